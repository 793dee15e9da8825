/*
 * Builds a textured part tree with a head and neck, two arms, two legs, a jointed tail, a body and
 * a flat Scarf, and poses it each frame from limb-swing, age, head-angle and entity values. The
 * constructor creates every ModelRenderer and uses func_78792_a to link each child under one of
 * eight roots: head, leftArm, rightArm, rightLeg, leftLeg, tail, body and Scarf. It also sets
 * fixed positions, boxes and tilts. func_225597_a_ first calls resetAnimatedParts to return the
 * roots and the tail chain to their constructor values, then adds breathing, head tracking, a
 * diagonal walk cycle, tail sway and a swing response on top. func_225598_a_ draws the eight
 * roots, while func_225599_a_, func_187074_a and the two first-person methods pick out a single
 * arm or leg; setRotationAngle is the shared helper that writes all three angle fields at once.
 */
package net.galririx.crazy.models.morphs;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.entity.model.IHasArm;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.HandSide;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.vector.Vector3f;

import xyz.pixelatedw.mineminenomi.api.morph.MorphModel;

/**
 * Generic over the entity type only so func_225597_a_ can receive it; the only entity value it
 * reads is field_70733_aJ. The IHasArm methods below expose the two arm roots.
 */
public class BrachiosaurusAwakeningModel<T extends LivingEntity> extends MorphModel<T> implements IHasArm {
    /**
     * Converts the degree inputs headPitch and netHeadYaw to the radian scale of the angle fields;
     * as a float it is about 0.017453.
     */
    private static final float DEG_TO_RAD = (float) Math.PI / 180F;

	/**
	 * Root of the head branch: headBase, Skull, the mouth parts, neck and spine all hang beneath
	 * it, so any angle written to head turns all of them together.
	 */
	private final ModelRenderer head;
	private final ModelRenderer headBase;
	private final ModelRenderer headBase3_r1;
	private final ModelRenderer headBase1_r1;
	private final ModelRenderer Skull;
	private final ModelRenderer cube_r1;
	private final ModelRenderer TopMouth;
	private final ModelRenderer cube_r2;
	private final ModelRenderer cube_r3;
	private final ModelRenderer cube_r4;
	private final ModelRenderer cube_r5;
	private final ModelRenderer cube_r6;
	private final ModelRenderer cube_r7;
	/**
	 * The only jaw piece that func_225597_a_ rotates. Its resting x angle of -0.2618 appears in
	 * the constructor, in resetAnimatedParts and in both animation formulas, so all four must
	 * change together.
	 */
	private final ModelRenderer BottomMouth;
	private final ModelRenderer cube_r8;
	private final ModelRenderer cube_r9;
	private final ModelRenderer cube_r10;
	private final ModelRenderer cube_r11;
	private final ModelRenderer cube_r12;
	private final ModelRenderer lowerMouth;
	private final ModelRenderer lowerTeeth;
	private final ModelRenderer upperMouth;
	private final ModelRenderer upperTeeth;
	private final ModelRenderer neck;
	private final ModelRenderer neck5_r1;
	private final ModelRenderer neck4_r1;
	private final ModelRenderer neck3_r1;
	private final ModelRenderer neck2_r1;
	private final ModelRenderer spine;
	/**
	 * The arm roots are not children of body, so the breathing offset on body does not move them,
	 * and func_225597_a_ sets their angles independently.
	 */
	private final ModelRenderer leftArm;
	private final ModelRenderer ArmBones;
	private final ModelRenderer cube_r13;
	private final ModelRenderer cube_r14;
	private final ModelRenderer cube_r15;
	private final ModelRenderer cube_r16;
	private final ModelRenderer cube_r17;
	private final ModelRenderer cube_r18;
	private final ModelRenderer leftArm2_r1;
	private final ModelRenderer leftArm1_r1;
	private final ModelRenderer rightArm;
	private final ModelRenderer ArmBones2;
	private final ModelRenderer cube_r19;
	private final ModelRenderer cube_r20;
	private final ModelRenderer cube_r21;
	private final ModelRenderer cube_r22;
	private final ModelRenderer cube_r23;
	private final ModelRenderer cube_r24;
	private final ModelRenderer rightArm2_r1;
	private final ModelRenderer rightArm1_r1;
	private final ModelRenderer rightLeg;
	private final ModelRenderer rightLeg2_r1;
	private final ModelRenderer rightLeg1_r1;
	private final ModelRenderer leftLeg;
	private final ModelRenderer leftLeg2_r1;
	private final ModelRenderer leftLeg1_r1;
	/**
	 * Top of the four-link chain tail → tail2 → bone → bone2; each link gets a smaller share of
	 * the same sway angle.
	 */
	private final ModelRenderer tail;
	private final ModelRenderer tail_r1;
	private final ModelRenderer tail_r2;
	private final ModelRenderer tail_r3;
	private final ModelRenderer tail2;
	private final ModelRenderer tail4_r1;
	private final ModelRenderer tail3_r1;
	private final ModelRenderer tail2_r1;
	private final ModelRenderer bone;
	private final ModelRenderer tail5_r1;
	private final ModelRenderer tail4_r2;
	private final ModelRenderer tail3_r2;
	private final ModelRenderer bone2;
	private final ModelRenderer tail8_r1;
	private final ModelRenderer tail7_r1;
	private final ModelRenderer tail6_r1;
	private final ModelRenderer tail5_r2;
	private final ModelRenderer tail4_r3;
	/**
	 * Root of the torso. Its y position is what func_225597_a_ moves for breathing, and that
	 * carries Spine2, Spine3 and their cubes with it.
	 */
	private final ModelRenderer body;
	private final ModelRenderer Spine2;
	private final ModelRenderer cube_r25;
	private final ModelRenderer cube_r26;
	private final ModelRenderer cube_r27;
	private final ModelRenderer cube_r28;
	private final ModelRenderer cube_r29;
	private final ModelRenderer cube_r30;
	private final ModelRenderer cube_r31;
	private final ModelRenderer Spine3;
	private final ModelRenderer cube_r32;
	private final ModelRenderer cube_r33;
	private final ModelRenderer cube_r34;
	private final ModelRenderer cube_r35;
	private final ModelRenderer cube_r36;
	/**
	 * A root, not a child of head or body, so head turns and breathing never reach it; only its
	 * own small bob and roll in func_225597_a_ move it.
	 */
	private final ModelRenderer Scarf;
	private final ModelRenderer cube_r37;

	/**
	 * Builds the whole tree once. Each parent is created before the parts that func_78792_a
	 * attaches to it. Only positions, boxes and fixed tilts are set here; per-frame motion comes
	 * from func_225597_a_, starting from the values that resetAnimatedParts restores.
	 */
	public BrachiosaurusAwakeningModel() {
		super(1.0F);
        // Both are set to 256 before any part is created from this model; the texture offsets
        // passed to func_78784_a further down reach as high as 207.
        this.field_78090_t = 256;
        this.field_78089_u = 256;

		// resetAnimatedParts writes (0, -8, -8.75) to head again on every frame, so changing this
		// value here alone has no effect once animation runs.
		this.head = new ModelRenderer(this);
		this.head.func_78793_a(0.0F, -8.0F, -8.75F);

		// A zero position puts headBase on head's own point, so its boxes are placed in head's
		// frame; Skull does the same relative to headBase.
		this.headBase = new ModelRenderer(this);
		this.headBase.func_78793_a(0.0F, 0.0F, 0.0F);
		this.head.func_78792_a(this.headBase);
        this.headBase.func_78784_a(128, 98).func_228303_a_(-2.5F, -11.75F, -9.0F, 5.0F, 6.0F, 3.0F, 0.01F, false);

		this.headBase3_r1 = new ModelRenderer(this);
		this.headBase3_r1.func_78793_a(0.0F, -14.0F, -12.0F);
		this.headBase.func_78792_a(this.headBase3_r1);
        this.headBase3_r1.func_78784_a(44, 130).func_228303_a_(-2.5F, 2.5F, 1.4272F, 5.0F, 5.0F, 2.0F, 0.0F, false);

		this.headBase1_r1 = new ModelRenderer(this);
		this.headBase1_r1.func_78793_a(0.0F, -14.0392F, -9.2777F);
		this.headBase.func_78792_a(this.headBase1_r1);
        this.headBase1_r1.func_78784_a(80, 114).func_228303_a_(-2.0F, 4.5008F, 0.4176F, 4.0F, 3.0F, 6.0F, 0.0F, false);

		// Holds the snout and frame boxes at zero offset from headBase. TopMouth and BottomMouth
		// hang under it, so they move with the skull.
		this.Skull = new ModelRenderer(this);
		this.Skull.func_78793_a(0.0F, 0.0F, 0.0F);
		this.headBase.func_78792_a(this.Skull);
        this.Skull.func_78784_a(78, 131).func_228303_a_(-3.75F, -12.0F, -8.0F, 1.0F, 8.0F, 2.0F, 0.0F, false);
        this.Skull.func_78784_a(30, 87).func_228303_a_(2.75F, -12.0F, -8.0F, 1.0F, 8.0F, 2.0F, 0.0F, false);
        this.Skull.func_78784_a(104, 80).func_228303_a_(-3.0F, -12.5F, -15.0F, 6.0F, 1.0F, 9.0F, 0.0F, false);
        this.Skull.func_78784_a(115, -1).func_228303_a_(-2.5F, -13.25F, -15.25F, 5.0F, 1.0F, 9.0F, 0.0F, false);
        this.Skull.func_78784_a(76, 123).func_228303_a_(-2.0F, -13.75F, -14.25F, 4.0F, 1.0F, 7.0F, 0.0F, false);
        this.Skull.func_78784_a(92, 131).func_228303_a_(-0.5F, -12.5F, -6.0F, 1.0F, 3.0F, 1.0F, 0.0F, false);
        this.Skull.func_78784_a(52, 114).func_228303_a_(-3.0F, -4.5F, -14.0F, 6.0F, 1.0F, 8.0F, 0.0F, false);
        this.Skull.func_78784_a(121, 119).func_228303_a_(-2.5F, -3.75F, -14.25F, 5.0F, 1.0F, 8.0F, 0.0F, false);
        this.Skull.func_78784_a(98, 125).func_228303_a_(-2.0F, -3.25F, -13.25F, 4.0F, 1.0F, 6.0F, 0.0F, false);

		// Tilted -0.5236 rad (about -30°) on x, unlike the upright boxes added directly to Skull.
		this.cube_r1 = new ModelRenderer(this);
		this.cube_r1.func_78793_a(-3.25F, -8.0F, -10.0F);
		this.Skull.func_78792_a(this.cube_r1);
		this.setRotationAngle(this.cube_r1, -0.5236F, 0.0F, 0.0F);
        this.cube_r1.func_78784_a(72, 131).func_228303_a_(-0.5F, -5.0F, -1.0F, 1.0F, 10.0F, 2.0F, 0.0F, false);
        this.cube_r1.func_78784_a(62, 97).func_228303_a_(6.0F, -5.0F, -1.0F, 1.0F, 10.0F, 2.0F, 0.0F, false);

		// Carries no boxes of its own. It only groups cube_r2 to cube_r7, so their fixed tilts
		// (0.685, or 0.6545 for cube_r7) are measured from one shared point.
		this.TopMouth = new ModelRenderer(this);
		this.TopMouth.func_78793_a(0.25F, -12.6119F, -14.765F);
		this.Skull.func_78792_a(this.TopMouth);

		this.cube_r2 = new ModelRenderer(this);
		this.cube_r2.func_78793_a(-0.25F, 3.25F, -3.5F);
		this.TopMouth.func_78792_a(this.cube_r2);
		this.setRotationAngle(this.cube_r2, 0.685F, 0.0F, 0.0F);
        this.cube_r2.func_78784_a(104, 90).func_228303_a_(-3.0F, -0.5F, -1.5F, 6.0F, 1.0F, 3.0F, 0.0F, false);

		this.cube_r3 = new ModelRenderer(this);
		this.cube_r3.func_78793_a(-1.0F, 3.5F, -3.5F);
		this.TopMouth.func_78792_a(this.cube_r3);
		this.setRotationAngle(this.cube_r3, 0.685F, 0.0F, 0.0F);
        this.cube_r3.func_78784_a(100, 135).func_228303_a_(2.0F, -0.5F, -1.5F, 1.0F, 1.0F, 1.0F, 0.0F, false);
        this.cube_r3.func_78784_a(84, 135).func_228303_a_(-1.5F, -0.5F, -1.5F, 1.0F, 1.0F, 1.0F, 0.0F, false);
        this.cube_r3.func_78784_a(108, 135).func_228303_a_(0.25F, -0.5F, -1.5F, 1.0F, 1.0F, 1.0F, 0.0F, false);

		this.cube_r4 = new ModelRenderer(this);
		this.cube_r4.func_78793_a(-0.5F, 3.25F, -2.5F);
		this.TopMouth.func_78792_a(this.cube_r4);
		this.setRotationAngle(this.cube_r4, 0.685F, 0.0F, 0.0F);
        this.cube_r4.func_78784_a(104, 135).func_228303_a_(-3.0F, -0.5F, -1.5F, 1.0F, 1.0F, 1.0F, 0.0F, false);
        this.cube_r4.func_78784_a(48, 128).func_228303_a_(2.5F, -0.5F, -1.5F, 1.0F, 1.0F, 1.0F, 0.0F, false);

		this.cube_r5 = new ModelRenderer(this);
		this.cube_r5.func_78793_a(-0.5F, 2.25F, -1.5F);
		this.TopMouth.func_78792_a(this.cube_r5);
		this.setRotationAngle(this.cube_r5, 0.685F, 0.0F, 0.0F);
        this.cube_r5.func_78784_a(96, 135).func_228303_a_(-3.0F, -0.5F, -1.5F, 1.0F, 1.0F, 1.0F, 0.0F, false);
        this.cube_r5.func_78784_a(134, 107).func_228303_a_(2.5F, -0.5F, -1.5F, 1.0F, 1.0F, 1.0F, 0.0F, false);

		this.cube_r6 = new ModelRenderer(this);
		this.cube_r6.func_78793_a(-0.5F, 1.25F, -0.5F);
		this.TopMouth.func_78792_a(this.cube_r6);
		this.setRotationAngle(this.cube_r6, 0.685F, 0.0F, 0.0F);
        this.cube_r6.func_78784_a(16, 129).func_228303_a_(-3.0F, -0.5F, -1.5F, 1.0F, 1.0F, 1.0F, 0.0F, false);
        this.cube_r6.func_78784_a(88, 135).func_228303_a_(2.5F, -0.5F, -1.5F, 1.0F, 1.0F, 1.0F, 0.0F, false);

		this.cube_r7 = new ModelRenderer(this);
		this.cube_r7.func_78793_a(2.25F, 0.4869F, 0.04F);
		this.TopMouth.func_78792_a(this.cube_r7);
		this.setRotationAngle(this.cube_r7, 0.6545F, 0.0F, 0.0F);
        this.cube_r7.func_78784_a(84, 131).func_228303_a_(-3.0F, -0.5F, -3.0F, 1.0F, 1.0F, 3.0F, 0.0F, false);
        this.cube_r7.func_78784_a(130, 76).func_228303_a_(-0.5F, -0.5F, -3.0F, 1.0F, 1.0F, 3.0F, 0.0F, false);
        this.cube_r7.func_78784_a(130, 23).func_228303_a_(-5.5F, -0.5F, -3.0F, 1.0F, 1.0F, 3.0F, 0.0F, false);

		// Starts at the same -0.2618 x angle (about -15°) that resetAnimatedParts and
		// func_225597_a_ use as its rest value. cube_r8 to cube_r12 each add a further -0.1745 on
		// the same axis, so their boxes sit at about -0.4363 in total while the jaw rests.
		this.BottomMouth = new ModelRenderer(this);
		this.BottomMouth.func_78793_a(0.0F, -4.75F, -13.75F);
		this.Skull.func_78792_a(this.BottomMouth);
		this.setRotationAngle(this.BottomMouth, -0.2618F, 0.0F, 0.0F);

		this.cube_r8 = new ModelRenderer(this);
		this.cube_r8.func_78793_a(-0.25F, -0.25F, -1.75F);
		this.BottomMouth.func_78792_a(this.cube_r8);
		this.setRotationAngle(this.cube_r8, -0.1745F, 0.0F, 0.0F);
        this.cube_r8.func_78784_a(44, 128).func_228303_a_(-3.0F, -0.5F, -3.0F, 1.0F, 1.0F, 1.0F, 0.0F, false);
        this.cube_r8.func_78784_a(108, 31).func_228303_a_(2.5F, -0.5F, -3.0F, 1.0F, 1.0F, 1.0F, 0.0F, false);

		this.cube_r9 = new ModelRenderer(this);
		this.cube_r9.func_78793_a(-0.25F, 0.0F, 0.25F);
		this.BottomMouth.func_78792_a(this.cube_r9);
		this.setRotationAngle(this.cube_r9, -0.1745F, 0.0F, 0.0F);
        this.cube_r9.func_78784_a(116, 94).func_228303_a_(-3.0F, -0.5F, -3.0F, 1.0F, 1.0F, 1.0F, 0.0F, false);
        this.cube_r9.func_78784_a(112, 31).func_228303_a_(2.5F, -0.5F, -3.0F, 1.0F, 1.0F, 1.0F, 0.0F, false);

		this.cube_r10 = new ModelRenderer(this);
		this.cube_r10.func_78793_a(1.5F, -0.4F, -2.75F);
		this.BottomMouth.func_78792_a(this.cube_r10);
		this.setRotationAngle(this.cube_r10, -0.1745F, 0.0F, 0.0F);
        this.cube_r10.func_78784_a(112, 94).func_228303_a_(-3.0F, -0.5F, -3.0F, 1.0F, 1.0F, 1.0F, 0.0F, false);
        this.cube_r10.func_78784_a(120, 31).func_228303_a_(-1.0F, -0.5F, -3.0F, 1.0F, 1.0F, 1.0F, 0.0F, false);

		this.cube_r11 = new ModelRenderer(this);
		this.cube_r11.func_78793_a(0.0F, 0.25F, 2.25F);
		this.BottomMouth.func_78792_a(this.cube_r11);
		this.setRotationAngle(this.cube_r11, -0.1745F, 0.0F, 0.0F);
        this.cube_r11.func_78784_a(108, 94).func_228303_a_(-3.0F, -0.5F, -3.0F, 1.0F, 1.0F, 1.0F, 0.0F, false);
        this.cube_r11.func_78784_a(116, 31).func_228303_a_(2.0F, -0.5F, -3.0F, 1.0F, 1.0F, 1.0F, 0.0F, false);

		this.cube_r12 = new ModelRenderer(this);
		this.cube_r12.func_78793_a(0.0F, 0.25F, -2.75F);
		this.BottomMouth.func_78792_a(this.cube_r12);
		this.setRotationAngle(this.cube_r12, -0.1745F, 0.0F, 0.0F);
        this.cube_r12.func_78784_a(52, 123).func_228303_a_(-3.0F, -0.5F, -3.0F, 6.0F, 1.0F, 6.0F, 0.0F, false);

		// lowerMouth and upperMouth hang directly from headBase, not from Skull, and none of their
		// parts is animated, so only BottomMouth opens and closes.
		this.lowerMouth = new ModelRenderer(this);
		this.lowerMouth.func_78793_a(0.0F, -6.6428F, -7.9671F);
		this.headBase.func_78792_a(this.lowerMouth);
        this.lowerMouth.func_78784_a(120, 76).func_228303_a_(-1.5F, 0.75F, -6.25F, 3.0F, 1.0F, 2.0F, 0.0F, false);
        this.lowerMouth.func_78784_a(116, 9).func_228303_a_(-2.0F, 0.75F, -4.25F, 4.0F, 1.0F, 2.0F, 0.0F, false);
        this.lowerMouth.func_78784_a(108, 28).func_228303_a_(-2.5F, 0.75F, -2.25F, 5.0F, 1.0F, 2.0F, 0.0F, false);

		// Several boxes here and in upperTeeth have one of their three sizes set to 0, so each
		// forms a flat plane rather than a solid.
		this.lowerTeeth = new ModelRenderer(this);
		this.lowerTeeth.func_78793_a(-0.004F, 0.7943F, -4.4955F);
		this.lowerMouth.func_78792_a(this.lowerTeeth);
        this.lowerTeeth.func_78784_a(22, 118).func_228303_a_(-1.756F, -0.5F, 0.4F, 0.0F, 1.0F, 2.0F, 0.0F, false);
        this.lowerTeeth.func_78784_a(22, 121).func_228303_a_(-1.256F, -0.5F, -1.6F, 0.0F, 1.0F, 2.0F, 0.0F, false);
        this.lowerTeeth.func_78784_a(118, 125).func_228303_a_(1.764F, -0.5F, 0.4F, 0.0F, 1.0F, 2.0F, 0.0F, false);
        this.lowerTeeth.func_78784_a(40, 131).func_228303_a_(1.244F, -0.5F, -1.6F, 0.0F, 1.0F, 2.0F, 0.0F, false);
        this.lowerTeeth.func_78784_a(76, 32).func_228303_a_(-1.496F, -0.5F, -1.6F, 3.0F, 1.0F, 0.0F, 0.0F, false);

		this.upperMouth = new ModelRenderer(this);
		this.upperMouth.func_78793_a(0.0F, -7.0F, -8.0F);
		this.headBase.func_78792_a(this.upperMouth);
        this.upperMouth.func_78784_a(130, 16).func_228303_a_(-2.0F, -2.4731F, -6.5535F, 4.0F, 3.0F, 4.0F, 0.0F, false);
        this.upperMouth.func_78784_a(58, 130).func_228303_a_(-2.5F, -2.9731F, -8.3035F, 5.0F, 4.0F, 2.0F, 0.01F, false);

		this.upperTeeth = new ModelRenderer(this);
		this.upperTeeth.func_78793_a(0.0F, -7.4731F, -3.5535F);
		this.upperMouth.func_78792_a(this.upperTeeth);
        this.upperTeeth.func_78784_a(16, 131).func_228303_a_(1.75F, 7.5F, -2.75F, 0.0F, 1.0F, 6.0F, 0.0F, false);
        this.upperTeeth.func_78784_a(28, 131).func_228303_a_(-1.75F, 7.5F, -2.75F, 0.0F, 1.0F, 6.0F, 0.0F, false);
        this.upperTeeth.func_78784_a(68, 32).func_228303_a_(-2.0F, 7.5F, -2.75F, 4.0F, 1.0F, 0.0F, 0.0F, false);

		// Offset -0.1878 on z from head; spine below adds +0.1878, which puts spine's boxes back
		// at head's own point.
		this.neck = new ModelRenderer(this);
		this.neck.func_78793_a(0.0F, 0.0F, -0.1878F);
		this.head.func_78792_a(this.neck);

		this.neck5_r1 = new ModelRenderer(this);
		this.neck5_r1.func_78793_a(0.0F, -0.3992F, 0.1235F);
		this.neck.func_78792_a(this.neck5_r1);
        this.neck5_r1.func_78784_a(124, 48).func_228303_a_(-2.5F, -3.0723F, -2.3627F, 5.0F, 2.0F, 5.0F, 0.0F, false);
        this.neck5_r1.func_78784_a(22, 124).func_228303_a_(-3.0F, -1.0723F, -0.8627F, 6.0F, 2.0F, 5.0F, 0.0F, false);
        this.neck5_r1.func_78784_a(122, 110).func_228303_a_(-3.5F, -0.0723F, 1.6373F, 7.0F, 6.0F, 4.0F, 0.0F, false);

		this.neck4_r1 = new ModelRenderer(this);
		this.neck4_r1.func_78793_a(0.0F, -1.9203F, -2.5618F);
		this.neck.func_78792_a(this.neck4_r1);
        this.neck4_r1.func_78784_a(128, 90).func_228303_a_(-2.0F, -3.7189F, -0.6203F, 4.0F, 3.0F, 5.0F, 0.0F, false);

		this.neck3_r1 = new ModelRenderer(this);
		this.neck3_r1.func_78793_a(0.0F, -5.3328F, -2.302F);
		this.neck.func_78792_a(this.neck3_r1);
        this.neck3_r1.func_78784_a(130, 9).func_228303_a_(-2.0F, -2.8466F, -1.9423F, 4.0F, 3.0F, 4.0F, -0.01F, false);

		this.neck2_r1 = new ModelRenderer(this);
		this.neck2_r1.func_78793_a(0.0F, -12.4513F, -7.0017F);
		this.neck.func_78792_a(this.neck2_r1);
        this.neck2_r1.func_78784_a(118, 128).func_228303_a_(-2.0F, 3.7432F, 1.1801F, 4.0F, 2.0F, 5.0F, 0.01F, false);

		// Its +0.1878 on z cancels neck's -0.1878, and neither part is rotated, so spine shares
		// head's origin exactly.
		this.spine = new ModelRenderer(this);
		this.spine.func_78793_a(0.0F, 0.0F, 0.1878F);
		this.neck.func_78792_a(this.spine);
        this.spine.func_78784_a(62, 109).func_228303_a_(-0.5F, -10.5F, -5.0F, 1.0F, 1.0F, 3.0F, 0.0F, false);
        this.spine.func_78784_a(122, 90).func_228303_a_(-0.5F, -9.5F, -2.9F, 1.0F, 1.0F, 2.0F, 0.0F, false);
        this.spine.func_78784_a(96, 132).func_228303_a_(-0.5F, -8.75F, -1.05F, 1.0F, 2.0F, 1.0F, 0.0F, false);
        this.spine.func_78784_a(100, 132).func_228303_a_(-0.5F, -7.5F, -0.55F, 1.0F, 2.0F, 1.0F, 0.0F, false);
        this.spine.func_78784_a(122, 93).func_228303_a_(-0.5F, -6.5F, 0.45F, 1.0F, 1.0F, 2.0F, 0.0F, false);
        this.spine.func_78784_a(104, 132).func_228303_a_(-0.5F, -5.5F, 1.45F, 1.0F, 2.0F, 1.0F, 0.0F, false);
        this.spine.func_78784_a(26, 105).func_228303_a_(-0.5F, -4.4F, 2.45F, 1.0F, 3.0F, 1.0F, 0.0F, false);
        this.spine.func_78784_a(104, 94).func_228303_a_(-0.5F, -2.4F, 3.45F, 1.0F, 1.0F, 1.0F, 0.0F, false);
        this.spine.func_78784_a(44, 124).func_228303_a_(-0.5F, -1.4F, 3.45F, 1.0F, 1.0F, 3.0F, 0.0F, false);
        this.spine.func_78784_a(26, 109).func_228303_a_(-0.5F, -0.4F, 5.45F, 1.0F, 3.0F, 1.0F, 0.0F, false);

		// The position (6.8586, -1.5, -1.4562) is repeated in resetAnimatedParts; the right arm
		// uses the same numbers with x negated.
		this.leftArm = new ModelRenderer(this);
		this.leftArm.func_78793_a(6.8586F, -1.5F, -1.4562F);

		// Placed relative to leftArm. With no arm rotation, it ends at 6.8586 + 9.1414 = 16 on x,
		// -1.5 - 3.4 = -4.9 on y and -1.4562 + 0.6562 = -0.8 on z. ArmBones2 reaches -16 on x in
		// the same way.
		this.ArmBones = new ModelRenderer(this);
		this.ArmBones.func_78793_a(9.1414F, -3.4F, 0.6562F);
		this.leftArm.func_78792_a(this.ArmBones);

		this.cube_r13 = new ModelRenderer(this);
		this.cube_r13.func_78793_a(-4.5F, 12.0F, 4.75F);
		this.ArmBones.func_78792_a(this.cube_r13);
		// -1.5708 rad is a quarter turn about y, so this box's length runs sideways compared with
		// the unrotated arm. The matching cubes under ArmBones2 use +1.5708 to turn the other way.
		this.setRotationAngle(this.cube_r13, 0.0F, -1.5708F, 0.0F);
        this.cube_r13.func_78784_a(13, 153).func_228303_a_(-0.5F, -11.5F, 0.0F, 1.0F, 20.0F, 1.0F, 0.0F, false);

		this.cube_r14 = new ModelRenderer(this);
		this.cube_r14.func_78793_a(-4.5F, 12.0F, -4.25F);
		this.ArmBones.func_78792_a(this.cube_r14);
		this.setRotationAngle(this.cube_r14, 0.0F, -1.5708F, 0.0F);
        this.cube_r14.func_78784_a(13, 153).func_228303_a_(-0.5F, -11.5F, 0.0F, 1.0F, 20.0F, 1.0F, 0.0F, false);

		this.cube_r15 = new ModelRenderer(this);
		this.cube_r15.func_78793_a(0.0F, 13.5F, 5.0F);
		this.ArmBones.func_78792_a(this.cube_r15);
		this.setRotationAngle(this.cube_r15, 0.0F, -1.5708F, 0.0F);
        this.cube_r15.func_78784_a(-4, 146).func_228303_a_(-10.5F, 6.5F, 0.0F, 11.0F, 2.0F, 8.0F, 0.0F, false);

		this.cube_r16 = new ModelRenderer(this);
		this.cube_r16.func_78793_a(0.0F, 12.0F, 0.0F);
		this.ArmBones.func_78792_a(this.cube_r16);
		this.setRotationAngle(this.cube_r16, 0.0F, -1.5708F, 0.0F);
        this.cube_r16.func_78784_a(13, 153).func_228303_a_(-0.5F, -11.5F, 0.0F, 1.0F, 20.0F, 1.0F, 0.0F, false);
        this.cube_r16.func_78784_a(4, 144).func_228303_a_(-0.5F, -12.5F, 0.0F, 1.0F, 1.0F, 10.0F, 0.0F, false);

		this.cube_r17 = new ModelRenderer(this);
		this.cube_r17.func_78793_a(-5.0F, 0.0F, 0.25F);
		this.ArmBones.func_78792_a(this.cube_r17);
		// 3.1416 about y is a half turn, which reverses the direction the box's z length points.
		this.setRotationAngle(this.cube_r17, 0.0F, 3.1416F, 0.0F);
        this.cube_r17.func_78784_a(4, 144).func_228303_a_(-0.5F, -0.5F, -5.0F, 1.0F, 1.0F, 10.0F, 0.0F, false);

		this.cube_r18 = new ModelRenderer(this);
		this.cube_r18.func_78793_a(-13.0F, -0.75F, 0.0F);
		this.ArmBones.func_78792_a(this.cube_r18);
		this.setRotationAngle(this.cube_r18, 0.0F, -1.5708F, 0.0F);
        this.cube_r18.func_78784_a(13, 153).func_228303_a_(-0.5F, -0.5F, -4.0F, 1.0F, 1.0F, 1.0F, 0.0F, false);

		this.leftArm2_r1 = new ModelRenderer(this);
		this.leftArm2_r1.func_78793_a(1.3406F, 11.3381F, 0.0091F);
		this.leftArm.func_78792_a(this.leftArm2_r1);
        this.leftArm2_r1.func_78784_a(108, 13).func_228303_a_(0.8009F, -4.5881F, -2.0528F, 5.0F, 9.0F, 6.0F, -0.01F, false);

		this.leftArm1_r1 = new ModelRenderer(this);
		this.leftArm1_r1.func_78793_a(1.6745F, 3.4646F, 0.0091F);
		this.leftArm.func_78792_a(this.leftArm1_r1);
        this.leftArm1_r1.func_78784_a(0, 87).func_228303_a_(-1.5331F, -6.4646F, -2.5528F, 8.0F, 11.0F, 7.0F, 0.0F, false);

		this.rightArm = new ModelRenderer(this);
		this.rightArm.func_78793_a(-6.8586F, -1.5F, -1.4562F);

		this.ArmBones2 = new ModelRenderer(this);
		this.ArmBones2.func_78793_a(-9.1414F, -3.4F, 0.6562F);
		this.rightArm.func_78792_a(this.ArmBones2);

		this.cube_r19 = new ModelRenderer(this);
		this.cube_r19.func_78793_a(4.5F, 12.0F, -4.25F);
		this.ArmBones2.func_78792_a(this.cube_r19);
		this.setRotationAngle(this.cube_r19, 0.0F, 1.5708F, 0.0F);
        // The last argument is true here and false on the matching left cube. Most of the
        // right-side bone cubes reuse the left side's offsets with x negated and the opposite y
        // turn.
        this.cube_r19.func_78784_a(13, 153).func_228303_a_(-0.5F, -11.5F, 0.0F, 1.0F, 20.0F, 1.0F, 0.0F, true);

		this.cube_r20 = new ModelRenderer(this);
		this.cube_r20.func_78793_a(0.0F, 12.0F, 0.0F);
		this.ArmBones2.func_78792_a(this.cube_r20);
		this.setRotationAngle(this.cube_r20, 0.0F, 1.5708F, 0.0F);
        this.cube_r20.func_78784_a(13, 153).func_228303_a_(-0.5F, -11.5F, 0.0F, 1.0F, 20.0F, 1.0F, 0.0F, true);
        this.cube_r20.func_78784_a(4, 144).func_228303_a_(-0.5F, -12.5F, 0.0F, 1.0F, 1.0F, 10.0F, 0.0F, true);

		this.cube_r21 = new ModelRenderer(this);
		this.cube_r21.func_78793_a(0.0F, 13.5F, 5.0F);
		this.ArmBones2.func_78792_a(this.cube_r21);
		this.setRotationAngle(this.cube_r21, 0.0F, 1.5708F, 0.0F);
        this.cube_r21.func_78784_a(13, 153).func_228303_a_(-0.5F, 6.5F, 0.0F, 11.0F, 2.0F, 8.0F, 0.0F, true);

		this.cube_r22 = new ModelRenderer(this);
		this.cube_r22.func_78793_a(4.5F, 12.0F, 4.75F);
		this.ArmBones2.func_78792_a(this.cube_r22);
		this.setRotationAngle(this.cube_r22, 0.0F, 1.5708F, 0.0F);
        this.cube_r22.func_78784_a(13, 153).func_228303_a_(-0.5F, -11.5F, 0.0F, 1.0F, 20.0F, 1.0F, 0.0F, true);

		this.cube_r23 = new ModelRenderer(this);
		this.cube_r23.func_78793_a(13.0F, -0.75F, 0.0F);
		this.ArmBones2.func_78792_a(this.cube_r23);
		this.setRotationAngle(this.cube_r23, 0.0F, 1.5708F, 0.0F);
        this.cube_r23.func_78784_a(13, 153).func_228303_a_(-0.5F, -0.5F, -4.0F, 1.0F, 1.0F, 1.0F, 0.0F, true);

		this.cube_r24 = new ModelRenderer(this);
		this.cube_r24.func_78793_a(5.0F, 0.0F, 0.25F);
		this.ArmBones2.func_78792_a(this.cube_r24);
		this.setRotationAngle(this.cube_r24, 0.0F, -3.1416F, 0.0F);
        this.cube_r24.func_78784_a(4, 144).func_228303_a_(-0.5F, -0.5F, -5.0F, 1.0F, 1.0F, 10.0F, 0.0F, true);

		// Unlike the bone cubes, the right arm's two solid segments keep false and use their own
		// offsets and texture spots, not a negated copy of the left ones.
		this.rightArm2_r1 = new ModelRenderer(this);
		this.rightArm2_r1.func_78793_a(-4.2895F, 11.3116F, -1.0365F);
		this.rightArm.func_78792_a(this.rightArm2_r1);
		this.rightArm2_r1.func_78784_a(100, 110).func_228303_a_(-2.8519F, -4.5616F, -1.2573F, 5.0F, 9.0F, 6.0F, -0.01F, false);

		this.rightArm1_r1 = new ModelRenderer(this);
		this.rightArm1_r1.func_78793_a(-3.9555F, 3.4382F, -1.0365F);
		this.rightArm.func_78792_a(this.rightArm1_r1);
		this.rightArm1_r1.func_78784_a(70, 96).func_228303_a_(-4.1859F, -6.4382F, -1.7573F, 8.0F, 11.0F, 7.0F, 0.0F, false);

		// Leg roots sit at x ±6.5, y 8, z -1, and resetAnimatedParts repeats these values. Both
		// boxes attach straight to the leg root, so swinging the root moves them about that point.
		this.rightLeg = new ModelRenderer(this);
		this.rightLeg.func_78793_a(-6.5F, 8.0F, -1.0F);
        this.rightLeg.func_78784_a(36, 69).func_228303_a_(-2.75F, 12.0F, -4.25F, 6.0F, 4.0F, 7.0F, 0.01F, false);
        this.rightLeg.func_78784_a(124, 38).func_228303_a_(-1.0F, 7.0F, -2.5F, 4.0F, 5.0F, 5.0F, 0.01F, false);

		this.rightLeg2_r1 = new ModelRenderer(this);
		this.rightLeg2_r1.func_78793_a(11.5F, 41.6483F, -27.1858F);
		this.rightLeg.func_78792_a(this.rightLeg2_r1);

		this.rightLeg1_r1 = new ModelRenderer(this);
		this.rightLeg1_r1.func_78793_a(11.5F, 27.0F, -35.0F);
		this.rightLeg.func_78792_a(this.rightLeg1_r1);

		this.leftLeg = new ModelRenderer(this);
		this.leftLeg.func_78793_a(6.5F, 8.0F, -1.0F);
        this.leftLeg.func_78784_a(26, 113).func_228303_a_(-3.25F, 12.0F, -4.25F, 6.0F, 4.0F, 7.0F, 0.01F, false);
        this.leftLeg.func_78784_a(124, 28).func_228303_a_(-3.0F, 7.0F, -2.5F, 4.0F, 5.0F, 5.0F, 0.01F, false);

		this.leftLeg2_r1 = new ModelRenderer(this);
		this.leftLeg2_r1.func_78793_a(11.5F, 41.6483F, -27.1858F);
		this.leftLeg.func_78792_a(this.leftLeg2_r1);

		this.leftLeg1_r1 = new ModelRenderer(this);
		this.leftLeg1_r1.func_78793_a(11.5F, 27.0F, -35.0F);
		this.leftLeg.func_78792_a(this.leftLeg1_r1);

		// The tail root at y 11.5, z 4.1667 is separate from body, so breathing does not move it.
		this.tail = new ModelRenderer(this);
		this.tail.func_78793_a(0.0F, 11.5F, 4.1667F);

		this.tail_r1 = new ModelRenderer(this);
		this.tail_r1.func_78793_a(-3.0F, 1.9F, 8.5833F);
		this.tail.func_78792_a(this.tail_r1);
		// tail_r1 to tail_r3 each tilt -0.3491 (about -20°) on x. These tilts are fixed and sit
		// inside tail, so the y sway set on tail turns all three as one group.
		this.setRotationAngle(this.tail_r1, -0.3491F, 0.0F, 0.0F);
        this.tail_r1.func_78784_a(100, 96).func_228303_a_(2.5F, 2.0F, -7.5F, 1.0F, 1.0F, 13.0F, -0.01F, false);

		this.tail_r2 = new ModelRenderer(this);
		this.tail_r2.func_78793_a(-3.0F, -4.9F, 8.5833F);
		this.tail.func_78792_a(this.tail_r2);
		this.setRotationAngle(this.tail_r2, -0.3491F, 0.0F, 0.0F);
        this.tail_r2.func_78784_a(100, 96).func_228303_a_(2.5F, 2.0F, -7.5F, 1.0F, 1.0F, 13.0F, -0.01F, false);

		this.tail_r3 = new ModelRenderer(this);
		this.tail_r3.func_78793_a(0.0F, 0.5F, 7.5833F);
		this.tail.func_78792_a(this.tail_r3);
		this.setRotationAngle(this.tail_r3, -0.3491F, 0.0F, 0.0F);
        this.tail_r3.func_78784_a(68, 13).func_228303_a_(-3.5F, -3.0F, -7.5F, 7.0F, 6.0F, 13.0F, -0.01F, false);

		// Sits 13.3333 behind tail's point. The sway written to tail2 is relative to tail, so the
		// two y angles add along the chain.
		this.tail2 = new ModelRenderer(this);
		this.tail2.func_78793_a(0.0F, 0.25F, 13.3333F);
		this.tail.func_78792_a(this.tail2);

		this.tail4_r1 = new ModelRenderer(this);
		this.tail4_r1.func_78793_a(-2.0F, 4.55F, 8.05F);
		this.tail2.func_78792_a(this.tail4_r1);
		this.setRotationAngle(this.tail4_r1, -0.1745F, 0.0F, 0.0F);
        this.tail4_r1.func_78784_a(0, 105).func_228303_a_(1.5F, 1.5F, -9.5F, 1.0F, 1.0F, 12.0F, -0.01F, false);

		this.tail3_r1 = new ModelRenderer(this);
		this.tail3_r1.func_78793_a(-2.0F, -1.2F, 9.3F);
		this.tail2.func_78792_a(this.tail3_r1);
		this.setRotationAngle(this.tail3_r1, -0.1745F, 0.0F, 0.0F);
        this.tail3_r1.func_78784_a(0, 105).func_228303_a_(1.5F, 1.5F, -9.5F, 1.0F, 1.0F, 12.0F, -0.01F, false);

		this.tail2_r1 = new ModelRenderer(this);
		this.tail2_r1.func_78793_a(0.0F, 3.5F, 7.5F);
		this.tail2.func_78792_a(this.tail2_r1);
		this.setRotationAngle(this.tail2_r1, -0.1745F, 0.0F, 0.0F);
        this.tail2_r1.func_78784_a(36, 80).func_228303_a_(-2.5F, -2.5F, -9.5F, 5.0F, 5.0F, 12.0F, -0.01F, false);

		// bone and bone2 continue the chain. Their tilted pieces (0.1309 under bone, -0.2182 to
		// 0.6109 under bone2) are fixed here, and only the links' y angles change per frame.
		this.bone = new ModelRenderer(this);
		this.bone.func_78793_a(0.0F, 3.1346F, 14.9663F);
		this.tail2.func_78792_a(this.bone);

		this.tail5_r1 = new ModelRenderer(this);
		this.tail5_r1.func_78793_a(-1.5F, 1.2F, -1.75F);
		this.bone.func_78792_a(this.tail5_r1);
		this.setRotationAngle(this.tail5_r1, 0.1309F, 0.0F, 0.0F);
        this.tail5_r1.func_78784_a(120, 65).func_228303_a_(1.0F, 1.0F, -4.0F, 1.0F, 1.0F, 10.0F, -0.01F, false);

		this.tail4_r2 = new ModelRenderer(this);
		this.tail4_r2.func_78793_a(-1.5F, -4.0F, 0.0F);
		this.bone.func_78792_a(this.tail4_r2);
		this.setRotationAngle(this.tail4_r2, 0.1309F, 0.0F, 0.0F);
        this.tail4_r2.func_78784_a(120, 65).func_228303_a_(1.0F, 1.0F, -4.0F, 1.0F, 1.0F, 10.0F, -0.01F, false);

		this.tail3_r2 = new ModelRenderer(this);
		this.tail3_r2.func_78793_a(0.0F, 0.0F, 0.0F);
		this.bone.func_78792_a(this.tail3_r2);
		this.setRotationAngle(this.tail3_r2, 0.1309F, 0.0F, 0.0F);
        this.tail3_r2.func_78784_a(30, 97).func_228303_a_(-2.0F, -2.0F, -6.0F, 4.0F, 4.0F, 12.0F, -0.01F, false);

		this.bone2 = new ModelRenderer(this);
		this.bone2.func_78793_a(-0.5F, -3.0F, 11.0F);
		this.bone.func_78792_a(this.bone2);

		this.tail8_r1 = new ModelRenderer(this);
		this.tail8_r1.func_78793_a(0.5F, -0.792F, 3.6131F);
		this.bone2.func_78792_a(this.tail8_r1);
		this.setRotationAngle(this.tail8_r1, -0.2182F, 0.0F, 0.0F);
        this.tail8_r1.func_78784_a(2, 131).func_228303_a_(-0.5F, -0.5F, -3.5F, 1.0F, 1.0F, 5.0F, -0.01F, false);

		this.tail7_r1 = new ModelRenderer(this);
		this.tail7_r1.func_78793_a(0.5F, 0.533F, 2.6131F);
		this.bone2.func_78792_a(this.tail7_r1);
		this.setRotationAngle(this.tail7_r1, 0.6109F, 0.0F, 0.0F);
        this.tail7_r1.func_78784_a(1, 130).func_228303_a_(-0.5F, -0.5F, -3.5F, 1.0F, 1.0F, 6.0F, -0.01F, false);

		this.tail6_r1 = new ModelRenderer(this);
		this.tail6_r1.func_78793_a(-1.0F, 1.0F, -0.5F);
		this.bone2.func_78792_a(this.tail6_r1);
		this.setRotationAngle(this.tail6_r1, 0.3054F, 0.0F, 0.0F);
        this.tail6_r1.func_78784_a(0, 129).func_228303_a_(1.0F, 1.0F, -7.0F, 1.0F, 1.0F, 7.0F, -0.01F, false);

		this.tail5_r2 = new ModelRenderer(this);
		this.tail5_r2.func_78793_a(-1.0F, -3.0F, 0.0F);
		this.bone2.func_78792_a(this.tail5_r2);
		this.setRotationAngle(this.tail5_r2, 0.3054F, 0.0F, 0.0F);
        this.tail5_r2.func_78784_a(0, 129).func_228303_a_(1.0F, 1.0F, -7.0F, 1.0F, 1.0F, 7.0F, -0.01F, false);

		this.tail4_r3 = new ModelRenderer(this);
		this.tail4_r3.func_78793_a(0.0F, 0.0F, 0.0F);
		this.bone2.func_78792_a(this.tail4_r3);
		this.setRotationAngle(this.tail4_r3, 0.3054F, 0.0F, 0.0F);
        this.tail4_r3.func_78784_a(0, 118).func_228303_a_(-1.0F, -1.0F, -6.0F, 3.0F, 3.0F, 8.0F, -0.01F, false);

		// func_225597_a_ subtracts the breathing offset from this y of 5.8571. Keep this value,
		// the one in resetAnimatedParts and the one in func_225597_a_ equal.
		this.body = new ModelRenderer(this);
		this.body.func_78793_a(0.0F, 5.8571F, -3.2143F);
        this.body.func_78784_a(0, 0).func_228303_a_(-8.5F, -7.8571F, -7.7857F, 17.0F, 16.0F, 17.0F, 0.0F, false);
        this.body.func_78784_a(0, 33).func_228303_a_(-8.0F, -9.3571F, -7.2857F, 16.0F, 2.0F, 16.0F, 0.0F, false);
        this.body.func_78784_a(64, 33).func_228303_a_(-7.5F, -10.1071F, -6.5357F, 15.0F, 1.0F, 15.0F, 0.0F, false);
        this.body.func_78784_a(64, 65).func_228303_a_(-7.0F, -10.8571F, -6.0357F, 14.0F, 1.0F, 14.0F, 0.0F, false);
        this.body.func_78784_a(0, 51).func_228303_a_(-8.0F, 7.1429F, -7.2857F, 16.0F, 2.0F, 16.0F, 0.0F, false);
        this.body.func_78784_a(64, 49).func_228303_a_(-7.5F, 8.8929F, -6.7857F, 15.0F, 1.0F, 15.0F, 0.0F, false);
        this.body.func_78784_a(68, 0).func_228303_a_(-6.0F, -11.8571F, -5.0357F, 12.0F, 1.0F, 12.0F, 0.0F, false);
        this.body.func_78784_a(0, 69).func_228303_a_(-7.0F, -6.8571F, -8.7857F, 14.0F, 14.0F, 4.0F, 0.0F, false);
        this.body.func_78784_a(70, 80).func_228303_a_(-6.5F, -5.8571F, -9.5357F, 13.0F, 12.0F, 4.0F, 0.0F, false);

		// Spine2 adds no offset or turn of its own, so its ridge boxes and cube_r25 to cube_r31
		// sit in body's frame and rise and fall with breathing.
		this.Spine2 = new ModelRenderer(this);
		this.Spine2.func_78793_a(0.0F, 0.0F, 0.0F);
		this.body.func_78792_a(this.Spine2);
        this.Spine2.func_78784_a(124, 55).func_228303_a_(-0.5F, -12.7571F, -0.0857F, 1.0F, 1.0F, 8.0F, 0.0F, false);
        this.Spine2.func_78784_a(128, 107).func_228303_a_(-0.5F, -11.7571F, 6.9143F, 1.0F, 1.0F, 2.0F, 0.0F, false);
        this.Spine2.func_78784_a(108, 132).func_228303_a_(-0.5F, -10.7571F, 7.9143F, 1.0F, 2.0F, 1.0F, 0.0F, false);
        this.Spine2.func_78784_a(112, 132).func_228303_a_(-0.5F, -10.0071F, 8.4143F, 1.0F, 2.0F, 1.0F, 0.0F, false);
        this.Spine2.func_78784_a(40, 134).func_228303_a_(-0.5F, -8.0071F, 8.6643F, 1.0F, 2.0F, 1.0F, 0.0F, false);
        this.Spine2.func_78784_a(134, 80).func_228303_a_(-0.5F, -6.0071F, 9.1643F, 1.0F, 2.0F, 1.0F, 0.0F, false);
        this.Spine2.func_78784_a(134, 83).func_228303_a_(-0.5F, -4.0071F, 9.1643F, 1.0F, 2.0F, 1.0F, 0.0F, false);
        this.Spine2.func_78784_a(134, 86).func_228303_a_(-0.5F, -2.0071F, 9.1643F, 1.0F, 2.0F, 1.0F, 0.0F, false);
        this.Spine2.func_78784_a(92, 134).func_228303_a_(-0.5F, -0.0071F, 9.1643F, 1.0F, 2.0F, 1.0F, 0.0F, false);

		this.cube_r25 = new ModelRenderer(this);
		this.cube_r25.func_78793_a(-4.5F, 0.0929F, -11.4357F);
		this.Spine2.func_78792_a(this.cube_r25);
		this.setRotationAngle(this.cube_r25, 0.0F, 1.5708F, 0.0F);
        this.cube_r25.func_78784_a(12, 152).func_228303_a_(-0.5F, -6.5F, -2.0F, 1.0F, 15.0F, 7.0F, 0.0F, true);

		this.cube_r26 = new ModelRenderer(this);
		this.cube_r26.func_78793_a(4.5F, 0.0929F, -11.4357F);
		this.Spine2.func_78792_a(this.cube_r26);
		this.setRotationAngle(this.cube_r26, 0.0F, -1.5708F, 0.0F);
        this.cube_r26.func_78784_a(8, 148).func_228303_a_(-0.5F, -6.5F, -2.0F, 1.0F, 15.0F, 6.0F, 0.0F, false);

		this.cube_r27 = new ModelRenderer(this);
		this.cube_r27.func_78793_a(-4.0F, -9.2571F, -8.3857F);
		this.Spine2.func_78792_a(this.cube_r27);
		// cube_r27 and cube_r29 form a pair: they share the 2.3562 (about 135°) x tilt and take
		// opposite z half turns, and the left one also has the mirror flag true.
		this.setRotationAngle(this.cube_r27, 2.3562F, 0.0F, -3.1416F);
        this.cube_r27.func_78784_a(5, 145).func_228303_a_(-0.5F, -0.5F, -4.5F, 1.0F, 1.0F, 9.0F, 0.0F, true);

		this.cube_r28 = new ModelRenderer(this);
		this.cube_r28.func_78793_a(-4.0F, -12.2571F, -3.5857F);
		this.Spine2.func_78792_a(this.cube_r28);
		this.setRotationAngle(this.cube_r28, 0.0F, -3.1416F, 0.0F);
        this.cube_r28.func_78784_a(5, 145).func_228303_a_(-0.5F, -0.5F, -7.0F, 1.0F, 1.0F, 9.0F, 0.0F, true);

		this.cube_r29 = new ModelRenderer(this);
		this.cube_r29.func_78793_a(4.0F, -9.2571F, -8.3857F);
		this.Spine2.func_78792_a(this.cube_r29);
		this.setRotationAngle(this.cube_r29, 2.3562F, 0.0F, 3.1416F);
        this.cube_r29.func_78784_a(5, 145).func_228303_a_(-0.5F, -0.5F, -4.5F, 1.0F, 1.0F, 9.0F, 0.0F, false);

		this.cube_r30 = new ModelRenderer(this);
		this.cube_r30.func_78793_a(4.0F, -12.2571F, -3.5857F);
		this.Spine2.func_78792_a(this.cube_r30);
		this.setRotationAngle(this.cube_r30, 0.0F, 3.1416F, 0.0F);
        this.cube_r30.func_78784_a(5, 145).func_228303_a_(-0.5F, -0.5F, -7.0F, 1.0F, 1.0F, 9.0F, 0.0F, false);

		this.cube_r31 = new ModelRenderer(this);
		this.cube_r31.func_78793_a(3.0F, -12.2571F, 2.4143F);
		this.Spine2.func_78792_a(this.cube_r31);
		this.setRotationAngle(this.cube_r31, 0.0F, -1.5708F, 0.0F);
        this.cube_r31.func_78784_a(0, 140).func_228303_a_(-0.5F, -0.5F, -4.0F, 1.0F, 1.0F, 14.0F, 0.0F, false);

		// A half turn about z maps x to -x and y to -y. Spine3 reuses the texture offsets of
		// Spine2's ridge, so the same ridge appears again in flipped form, offset by (0, 5.9599,
		// 0.5532) from Spine2.
		this.Spine3 = new ModelRenderer(this);
		this.Spine3.func_78793_a(0.0F, 5.9599F, 0.5532F);
		this.Spine2.func_78792_a(this.Spine3);
		this.setRotationAngle(this.Spine3, 0.0F, 0.0F, 3.1416F);
        this.Spine3.func_78784_a(124, 55).func_228303_a_(-0.5F, -6.967F, -2.6388F, 1.0F, 1.0F, 8.0F, 0.0F, false);
        this.Spine3.func_78784_a(128, 107).func_228303_a_(-0.5F, -5.967F, 4.3612F, 1.0F, 1.0F, 2.0F, 0.0F, false);
        this.Spine3.func_78784_a(108, 132).func_228303_a_(-0.5F, -4.967F, 5.3612F, 1.0F, 2.0F, 1.0F, 0.0F, false);
        this.Spine3.func_78784_a(112, 132).func_228303_a_(-0.5F, -4.217F, 5.8612F, 1.0F, 2.0F, 1.0F, 0.0F, false);
        this.Spine3.func_78784_a(40, 134).func_228303_a_(-0.5F, -2.217F, 6.1112F, 1.0F, 2.0F, 1.0F, 0.0F, false);
        this.Spine3.func_78784_a(134, 80).func_228303_a_(-0.5F, -0.217F, 6.6112F, 1.0F, 2.0F, 1.0F, 0.0F, false);
        this.Spine3.func_78784_a(134, 83).func_228303_a_(-0.5F, 1.783F, 6.6112F, 1.0F, 2.0F, 1.0F, 0.0F, false);
        this.Spine3.func_78784_a(134, 86).func_228303_a_(-0.5F, 3.783F, 6.6112F, 1.0F, 2.0F, 1.0F, 0.0F, false);
        this.Spine3.func_78784_a(92, 134).func_228303_a_(-0.5F, 5.783F, 6.6112F, 1.0F, 2.0F, 1.0F, 0.0F, false);

		this.cube_r32 = new ModelRenderer(this);
		this.cube_r32.func_78793_a(-3.5F, -3.267F, -10.7388F);
		this.Spine3.func_78792_a(this.cube_r32);
		this.setRotationAngle(this.cube_r32, 2.2951F, 0.0F, -3.1416F);
        this.cube_r32.func_78784_a(8, 148).func_228303_a_(-0.5F, -0.5F, -4.5F, 1.0F, 1.0F, 6.0F, 0.0F, true);

		this.cube_r33 = new ModelRenderer(this);
		this.cube_r33.func_78793_a(-4.0F, -6.467F, -6.1389F);
		this.Spine3.func_78792_a(this.cube_r33);
		this.setRotationAngle(this.cube_r33, 0.0F, -3.1416F, 0.0F);
        this.cube_r33.func_78784_a(4, 145).func_228303_a_(-1.5F, -0.5F, -7.0F, 2.0F, 1.0F, 9.0F, 0.0F, true);

		this.cube_r34 = new ModelRenderer(this);
		this.cube_r34.func_78793_a(3.5F, -3.267F, -10.7388F);
		this.Spine3.func_78792_a(this.cube_r34);
		this.setRotationAngle(this.cube_r34, 2.2951F, 0.0F, 3.1416F);
        this.cube_r34.func_78784_a(8, 148).func_228303_a_(-0.5F, -0.5F, -4.5F, 1.0F, 1.0F, 6.0F, 0.0F, false);

		this.cube_r35 = new ModelRenderer(this);
		this.cube_r35.func_78793_a(4.0F, -6.467F, -6.1389F);
		this.Spine3.func_78792_a(this.cube_r35);
		this.setRotationAngle(this.cube_r35, 0.0F, 3.1416F, 0.0F);
        this.cube_r35.func_78784_a(5, 145).func_228303_a_(-0.5F, -0.5F, -7.0F, 2.0F, 1.0F, 9.0F, 0.0F, false);

		this.cube_r36 = new ModelRenderer(this);
		this.cube_r36.func_78793_a(3.0F, -6.467F, -0.1388F);
		this.Spine3.func_78792_a(this.cube_r36);
		this.setRotationAngle(this.cube_r36, 0.0F, -1.5708F, 0.0F);
        this.cube_r36.func_78784_a(6, 146).func_228303_a_(-0.5F, -0.5F, -1.0F, 1.0F, 1.0F, 8.0F, 0.0F, false);

		// Scarf starts tilted 0.7854 (about 45°) on x. resetAnimatedParts restores that angle each
		// frame, and func_225597_a_ only changes its y position and z angle. Its box has a zero
		// height, making it a flat sheet.
		this.Scarf = new ModelRenderer(this);
		this.Scarf.func_78793_a(0.0F, -12.9602F, -5.0398F);
		this.setRotationAngle(this.Scarf, 0.7854F, 0.0F, 0.0F);
        this.Scarf.func_78784_a(21, 207).func_228303_a_(-31.5F, 0.0F, -24.5F, 32.0F, 0.0F, 49.0F, 0.0F, false);

		// The half turn about z maps x to -x. This sheet, placed at x -0.5 and spanning -32 to 0
		// before turning, ends up covering -0.5 to 31.5, while the parent sheet covers -31.5 to
		// 0.5. Together they reach from -31.5 to 31.5 on x with the same texture.
		this.cube_r37 = new ModelRenderer(this);
		this.cube_r37.func_78793_a(-0.5F, 0.0F, -24.5F);
		this.Scarf.func_78792_a(this.cube_r37);
		this.setRotationAngle(this.cube_r37, 0.0F, 0.0F, -3.1416F);
        this.cube_r37.func_78784_a(21, 207).func_228303_a_(-32.0F, 0.0F, 0.0F, 32.0F, 0.0F, 49.0F, 0.0F, false);

        // Six of the eight roots are stored in inherited fields; tail and Scarf are not, so
        // anything that works only through those fields sees neither of them.
        this.field_78115_e = this.body;
        this.field_78116_c = this.head;
        this.field_178724_i = this.leftArm;
        this.field_178723_h = this.rightArm;
        this.field_178722_k = this.leftLeg;
        this.field_178721_j = this.rightLeg;
	}

    /**
     * Order matters here: first the reset, then the idle motion that always runs, then the walk
     * terms, and last the swing block, which subtracts from or replaces values already written
     * above.
     */
    @Override
	public void func_225597_a_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// Parts whose values are not written below, such as head's position, the y angles of arms
		// and legs, and Scarf's x tilt, return to the constructor's numbers here instead of
		// keeping what an earlier frame left.
		this.resetAnimatedParts();
		// This sets only an upper bound: a limbSwingAmount of 1.4 becomes 1.0. A value of 0 leaves
		// walkAmount at 0 and zeroes every walk term below, so a model at rest shows only idle
		// motion.
		float walkAmount = Math.min(limbSwingAmount, 1.0F);
		// Scales limbSwing into the phase passed to func_76134_b and func_76126_a for the limbs; a
		// larger factor gives more cycles for the same limbSwing.
		float walk = limbSwing * 0.6662F;
		// Idle motion depends on ageInTicks alone, so it keeps running whether or not the limbs
		// swing.
		float idle = ageInTicks * 0.08F;
		// Shifts and scales the func_76126_a result: a result of 1 gives breath 1 and a result of
		// -1 gives 0, so breath stays within 0 to 1 as long as that result stays within ±1.
		float breath = MathHelper.func_76126_a(idle) * 0.5F + 0.5F;
        // Raises the body by up to 0.25: breath 0 leaves y at 5.8571 and breath 1 gives 5.6071.
        // Only body and its children move; head, arms, legs and tail are separate roots and stay
        // put.
        this.body.field_78797_d = 5.8571F - 0.25F * breath;
		// Scarf bobs by 0.35 times func_76126_a(ageInTicks × 0.09) around its constructor y of
		// -12.9602, on a rate independent of breath.
		this.Scarf.field_78797_d = -12.9602F + MathHelper.func_76126_a(ageInTicks * 0.09F) * 0.35F;
		this.Scarf.field_78808_h = MathHelper.func_76126_a(ageInTicks * 0.07F) * 0.03F;
		// Pitch follows the head input at 35 % strength, bounded to ±0.35. For example, headPitch
		// 30 gives 30 × 0.017453 × 0.35 ≈ 0.183, inside the bounds. A 0.04-scaled idle nod is
		// added after the bound, so the total can reach about 0.39.
		this.head.field_78795_f = MathHelper.func_76131_a(headPitch * DEG_TO_RAD * 0.35F, -0.35F, 0.35F) + MathHelper.func_76126_a(ageInTicks * 0.06F) * 0.04F;
		// Yaw uses 25 % of netHeadYaw, bounded to ±0.45: 60 gives about 0.262, while 120 gives
		// about 0.524 and is held at 0.45.
		this.head.field_78796_g = MathHelper.func_76131_a(netHeadYaw * DEG_TO_RAD * 0.25F, -0.45F, 0.45F);
		this.head.field_78808_h = MathHelper.func_76126_a(ageInTicks * 0.055F) * 0.015F;
		// The jaw rests at -0.2618 and wobbles by up to 0.035 with ageInTicks; the swing block
		// later replaces this value outright instead of adding to it.
		this.BottomMouth.field_78795_f = -0.2618F + MathHelper.func_76126_a(ageInTicks * 0.10F) * 0.035F;
		// Left arm and right leg share the phase walk, while right arm and left leg take walk +
		// PI, which gives a diagonal gait. Arms swing with amplitude 0.32 and legs with 0.28, both
		// scaled by walkAmount.
		this.leftArm.field_78795_f = MathHelper.func_76134_b(walk) * 0.32F * walkAmount;
		this.rightArm.field_78795_f = MathHelper.func_76134_b(walk + (float) Math.PI) * 0.32F * walkAmount;
		this.leftLeg.field_78795_f = MathHelper.func_76134_b(walk + (float) Math.PI) * 0.28F * walkAmount;
		this.rightLeg.field_78795_f = MathHelper.func_76134_b(walk) * 0.28F * walkAmount;
		// Small side rolls go with the swing: the left arm and right leg take +func_76126_a(walk)
		// and the other two take its negative, scaled by 0.035 for arms and 0.025 for legs.
		this.leftArm.field_78808_h = MathHelper.func_76126_a(walk) * 0.035F * walkAmount;
		this.rightArm.field_78808_h = -MathHelper.func_76126_a(walk) * 0.035F * walkAmount;
		this.leftLeg.field_78808_h = -MathHelper.func_76126_a(walk) * 0.025F * walkAmount;
		this.rightLeg.field_78808_h = MathHelper.func_76126_a(walk) * 0.025F * walkAmount;
		// One phase combines idle time and limbSwing. The amplitude is 0.08 at rest and rises to
		// 0.16 at walkAmount 1.
		float tailSway = MathHelper.func_76126_a(ageInTicks * 0.06F + limbSwing * 0.35F) * (0.08F + 0.08F * walkAmount);
		// Each link takes a smaller share (1, 0.75, 0.55, 0.35). Each link is a child of the one
		// before, and none has another turn after the reset, so the y angles add. At full walk
		// with a func_76126_a result of 1, the tip bone2 turns 0.16 + 0.12 + 0.088 + 0.056 =
		// 0.424.
		this.tail.field_78796_g = tailSway;
		this.tail2.field_78796_g = tailSway * 0.75F;
		this.bone.field_78796_g = tailSway * 0.55F;
		this.bone2.field_78796_g = tailSway * 0.35F;
        // The inherited field is refreshed from this entity on every call, so the check below
        // always sees the current entity's value.
        field_217112_c = entity.field_70733_aJ;
        // Skipped at 0, so the jaw keeps its idle wobble; any positive value adds the swing pose
        // on top of the walk cycle.
        if (this.field_217112_c > 0.0F) {
			// Example: a value of 0.5 gives func_76126_a(0.5 × PI). If that result is 1, head
			// pitch drops by 0.18, the jaw becomes -0.2618 + 0.15 = -0.1118, and each arm's x
			// angle drops by 0.12.
			float swing = MathHelper.func_76126_a(this.field_217112_c * (float) Math.PI);
			this.head.field_78795_f -= swing * 0.18F;
			// An assignment, not +=, so the idle wobble from above is dropped for as long as this
			// block runs.
			this.BottomMouth.field_78795_f = -0.2618F + swing * 0.15F;
			// Both arms move the same way here, unlike the opposite walk phases they are
			// subtracted from.
			this.leftArm.field_78795_f -= swing * 0.12F;
			this.rightArm.field_78795_f -= swing * 0.12F;
		}
	}

	// Restores the default pose of every animated part before the next frame's offsets are applied.
	private void resetAnimatedParts() {
		// Each value repeats the constructor's value for the same part. If only one of the two
		// places changes, the value here wins from the first animated frame on.
		this.head.func_78793_a(0.0F, -8.0F, -8.75F);
		this.setRotationAngle(this.head, 0.0F, 0.0F, 0.0F);
		this.BottomMouth.func_78793_a(0.0F, -4.75F, -13.75F);
		this.setRotationAngle(this.BottomMouth, -0.2618F, 0.0F, 0.0F);
		this.leftArm.func_78793_a(6.8586F, -1.5F, -1.4562F);
		this.setRotationAngle(this.leftArm, 0.0F, 0.0F, 0.0F);
		this.rightArm.func_78793_a(-6.8586F, -1.5F, -1.4562F);
		this.setRotationAngle(this.rightArm, 0.0F, 0.0F, 0.0F);
		this.rightLeg.func_78793_a(-6.5F, 8.0F, -1.0F);
		this.setRotationAngle(this.rightLeg, 0.0F, 0.0F, 0.0F);
		this.leftLeg.func_78793_a(6.5F, 8.0F, -1.0F);
		this.setRotationAngle(this.leftLeg, 0.0F, 0.0F, 0.0F);
		// The whole tail chain is reset because func_225597_a_ writes only y angles to it, which
		// brings x and z back to 0 each frame.
		this.tail.func_78793_a(0.0F, 11.5F, 4.1667F);
		this.setRotationAngle(this.tail, 0.0F, 0.0F, 0.0F);
		this.tail2.func_78793_a(0.0F, 0.25F, 13.3333F);
		this.setRotationAngle(this.tail2, 0.0F, 0.0F, 0.0F);
		this.bone.func_78793_a(0.0F, 3.1346F, 14.9663F);
		this.setRotationAngle(this.bone, 0.0F, 0.0F, 0.0F);
		this.bone2.func_78793_a(-0.5F, -3.0F, 11.0F);
		this.setRotationAngle(this.bone2, 0.0F, 0.0F, 0.0F);
        // body's angles are reset too, even though func_225597_a_ never turns it; after the reset,
        // only the y position written there changes it.
        this.body.func_78793_a(0.0F, 5.8571F, -3.2143F);
        this.setRotationAngle(this.body, 0.0F, 0.0F, 0.0F);
		// Scarf's x angle is restored to 0.7854, not 0, to match the constructor; func_225597_a_
		// then writes only its y position and z angle.
		this.Scarf.func_78793_a(0.0F, -12.9602F, -5.0398F);
		this.setRotationAngle(this.Scarf, 0.7854F, 0.0F, 0.0F);
    }

	/**
	 * Draws the eight roots with one matrix stack and the same light, overlay and colour values.
	 * Children are not listed because each root draws its own branch, so a part not reachable from
	 * these eight would not be drawn.
	 */
	@Override
    public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		this.head.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		this.leftArm.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		this.rightArm.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		this.rightLeg.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		this.leftLeg.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		this.tail.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
        this.body.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		this.Scarf.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
    }

    /**
     * Prepares matrixStack from the chosen arm's transform, so this frame's walk and swing angles
     * carry over, then scales, turns and shifts it. Each step acts in the frame left by the steps
     * before it, so the final shift is already scaled by 0.8 and turned; reordering the steps
     * moves the result.
     */
    @Override
    public void func_225599_a_(HandSide side, MatrixStack matrixStack) {
        ModelRenderer arm = func_187074_a(side);
        arm.func_228307_a_(matrixStack);
        // A uniform 0.8 scale shrinks every later offset, so the 0.25 shift below moves only 0.2
        // relative to the arm's frame.
        matrixStack.func_227862_a_(0.8F, 0.8F, 0.8F);
        // The right side turns -90 and any other side +90 about Vector3f.field_229181_d_, so the
        // two hands mirror each other.
        matrixStack.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(side == HandSide.RIGHT ? -90.0F : 90.0F));
        matrixStack.func_227863_a_(Vector3f.field_229179_b_.func_229187_a_(-20.0F));
        // The x offset follows the same side rule: -0.15 for RIGHT and 0.15 otherwise. The y and z
        // offsets are the same for both sides.
        matrixStack.func_227861_a_(side == HandSide.RIGHT ? -0.15D : 0.15D, 0.25D, -0.25D);
	}

	/**
	 * Any side other than LEFT returns the right arm; HandSide has only LEFT and RIGHT, so each
	 * side gets its own root.
	 */
	@Override
    public ModelRenderer func_187074_a(HandSide side) {
        return side == HandSide.LEFT ? this.leftArm : this.rightArm;
	}

    /**
     * Draws only the chosen arm root and its children (ArmBones or ArmBones2 plus the segment
     * boxes), using whatever angles the last func_225597_a_ call left on it.
     */
    public void renderFirstPersonArm(MatrixStack matrixStack, IVertexBuilder vertex, int packedLight, int overlay, float red, float green, float blue, float alpha, HandSide side) {
        this.func_187074_a(side).func_228309_a_(matrixStack, vertex, packedLight, overlay, red, green, blue, alpha);
	}

    /**
     * Follows the same pattern for legs with an explicit branch; any non-LEFT side draws the right
     * leg, matching func_187074_a's rule for arms.
     */
    public void renderFirstPersonLeg(MatrixStack matrixStack, IVertexBuilder vertex, int packedLight, int overlay, float red, float green, float blue, float alpha, HandSide side) {
        if (side == HandSide.LEFT) {
            this.leftLeg.func_228309_a_(matrixStack, vertex, packedLight, overlay, red, green, blue, alpha);
		} else {
            this.rightLeg.func_228309_a_(matrixStack, vertex, packedLight, overlay, red, green, blue, alpha);
		}
	}

	/**
	 * Replaces all three angles instead of adding to them. The constructor uses it for fixed tilts
	 * and resetAnimatedParts for rest angles, while func_225597_a_ writes single angle fields
	 * directly. field_78795_f takes x, field_78796_g takes y and field_78808_h takes z, and the
	 * animation relies on that mapping when it writes those fields.
	 */
	public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
        modelRenderer.field_78795_f = x;
        modelRenderer.field_78796_g = y;
        modelRenderer.field_78808_h = z;
	}
}
