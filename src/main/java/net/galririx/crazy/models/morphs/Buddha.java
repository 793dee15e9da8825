/*
 * Builds a textured box model as a tree of parts under one root part, animates that tree every
 * frame on a 40-tick loop, and exposes its two forward arms for placing held items. The
 * constructor creates every part with its pivot, base rotation and boxes, then superSetParts hands
 * the body, arms and legs to the inherited fields. Each frame, func_225597_a_ first calls
 * resetAnimatedParts to return to the constructor pose, then adds a bob, arm sway and a spinning
 * back piece. func_225598_a_ draws the whole tree from the root, and func_225599_a_ applies the
 * root and arm transforms to place an item.
 */
package net.galririx.crazy.models.morphs;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.entity.model.IHasArm;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.HandSide;
import net.minecraft.util.math.vector.Vector3f;

import xyz.pixelatedw.mineminenomi.api.morph.MorphModel;

/**
 * The part fields are the only state. They are created once in the constructor and then changed in
 * place every frame, so drawing always sees whatever pose the last func_225597_a_ call left.
 */
public class Buddha<T extends LivingEntity> extends MorphModel<T> implements IHasArm {
	private final ModelRenderer Buddha;
	private final ModelRenderer Head;
	private final ModelRenderer Body;
	private final ModelRenderer LeftLeg;
	/**
	 * Each cube_r field is a fixed sub-piece attached to exactly one limb part declared just above
	 * it, so it follows that limb's pivot and rotation rather than moving on its own.
	 */
	private final ModelRenderer cube_r1;
	private final ModelRenderer cube_r2;
	private final ModelRenderer cube_r3;
	private final ModelRenderer RightLeg;
	private final ModelRenderer cube_r4;
	private final ModelRenderer cube_r5;
	private final ModelRenderer cube_r6;
	private final ModelRenderer LeftMiddleArm;
	private final ModelRenderer cube_r7;
	private final ModelRenderer cube_r8;
	private final ModelRenderer cube_r9;
	private final ModelRenderer RightMiddleArm;
	private final ModelRenderer cube_r10;
	private final ModelRenderer cube_r11;
	private final ModelRenderer cube_r12;
	private final ModelRenderer LeftTopArm;
	private final ModelRenderer cube_r13;
	private final ModelRenderer cube_r14;
	private final ModelRenderer cube_r15;
	private final ModelRenderer RightTopArm;
	private final ModelRenderer cube_r16;
	private final ModelRenderer cube_r17;
	private final ModelRenderer cube_r18;
	private final ModelRenderer LeftArm;
	private final ModelRenderer cube_r19;
	private final ModelRenderer cube_r20;
	private final ModelRenderer cube_r21;
	private final ModelRenderer RightArm;
	private final ModelRenderer cube_r22;
	private final ModelRenderer cube_r23;
	private final ModelRenderer cube_r24;
	private final ModelRenderer RightBottomArm;
	private final ModelRenderer cube_r25;
	private final ModelRenderer cube_r26;
	private final ModelRenderer cube_r27;
	private final ModelRenderer LeftBottomArm;
	private final ModelRenderer cube_r28;
	private final ModelRenderer cube_r29;
	private final ModelRenderer cube_r30;
	private final ModelRenderer Pentagram;
	private final ModelRenderer cube_r31;
	private final ModelRenderer cube_r32;
	private final ModelRenderer Scarf;

	/**
	 * Builds the full part tree in one pass. The pivot and rotation values used here are repeated
	 * in resetAnimatedParts and, for the lower arms, in func_225597_a_, so an edit here has to be
	 * copied there as well.
	 */
	public Buddha() {
		super(1.0F);
		// Both values are set before the first new ModelRenderer(this) below. The texture offsets
		// used later reach at most 34 across and 47 down, which fits inside 64.
		this.field_78090_t = 64;
		this.field_78089_u = 64;

		// Buddha is the root. Every other part reaches it through func_78792_a, either directly or
		// through a limb part, and func_225598_a_ draws only this root. Its second coordinate,
		// 10.0F, is the rest value that func_225597_a_ reduces by the wave.
		Buddha = new ModelRenderer(this);
		Buddha.func_78793_a(0.0F, 10.0F, -2.0F);


		Head = new ModelRenderer(this);
		Head.func_78793_a(-3.0F, 6.0F, 0.0F);
		Buddha.func_78792_a(Head);
		Head.func_78784_a(0, 0).func_228303_a_(1.0F, -11.1F, -0.5F, 4.0F, 4.0F, 4.0F, 0.0F, false);
		Head.func_78784_a(32, 0).func_228303_a_(0.5F, -11.4F, -1.0F, 5.0F, 1.0F, 5.0F, 0.0F, false);
		Head.func_78784_a(34, 1).func_228303_a_(1.0F, -12.15F, -0.5F, 4.0F, 1.0F, 4.0F, 0.0F, false);
		Head.func_78784_a(0, 19).func_228303_a_(1.5F, -7.1F, 0.5F, 3.0F, 1.0F, 2.0F, 0.0F, false);
		Head.field_78806_j = true;

		Body = new ModelRenderer(this);
		Body.func_78793_a(2.0F, 6.0F, 0.0F);
		Buddha.func_78792_a(Body);
		Body.func_78784_a(0, 14).func_228303_a_(-4.0F, -2.0F, 0.0F, 4.0F, 2.0F, 3.0F, 0.0F, false);
		Body.func_78784_a(10, 20).func_228303_a_(-3.5F, -0.85F, 0.5F, 3.0F, 1.0F, 2.0F, 0.0F, false);
		Body.func_78784_a(24, 26).func_228303_a_(-1.25F, -4.0F, 0.75F, 1.0F, 2.0F, 2.0F, 0.0F, false);
		Body.func_78784_a(20, 20).func_228303_a_(-3.25F, -4.0F, 0.25F, 2.0F, 2.0F, 2.0F, 0.0F, false);
		Body.func_78784_a(6, 31).func_228303_a_(-3.75F, -4.0F, 0.25F, 1.0F, 2.0F, 1.0F, 0.0F, false);
		Body.func_78784_a(0, 22).func_228303_a_(-3.25F, -4.0F, 0.75F, 2.0F, 2.0F, 2.0F, 0.0F, false);
		Body.func_78784_a(26, 16).func_228303_a_(-3.75F, -4.0F, 0.75F, 1.0F, 2.0F, 2.0F, 0.0F, false);
		Body.func_78784_a(30, 29).func_228303_a_(-1.25F, -4.0F, 0.25F, 1.0F, 2.0F, 1.0F, 0.0F, false);
		Body.func_78784_a(0, 8).func_228303_a_(-4.0F, -7.0F, 0.0F, 4.0F, 3.0F, 3.0F, 0.0F, false);

		LeftLeg = new ModelRenderer(this);
		LeftLeg.func_78793_a(1.5F, 5.5F, 0.5F);
		Buddha.func_78792_a(LeftLeg);


		// The sub-pieces get a fixed offset and rotation here and are never touched again: neither
		// resetAnimatedParts nor func_225597_a_ writes to any cube_r part, so only their parent
		// limbs move.
		cube_r1 = new ModelRenderer(this);
		cube_r1.func_78793_a(-3.9435F, -0.2581F, -1.3544F);
		LeftLeg.func_78792_a(cube_r1);
		this.setRotationAngle(cube_r1, 0.0983F, 0.1633F, -0.0106F);
		cube_r1.func_78784_a(0, 30).func_228303_a_(-1.0F, -0.5F, -0.5F, 2.0F, 1.0F, 1.0F, 0.0F, false);

		cube_r2 = new ModelRenderer(this);
		cube_r2.func_78793_a(0.309F, 0.4292F, -1.9599F);
		LeftLeg.func_78792_a(cube_r2);
		this.setRotationAngle(cube_r2, 0.1313F, 0.1382F, 0.2086F);
		cube_r2.func_78784_a(14, 8).func_228303_a_(-3.5F, -0.5F, -0.5F, 7.0F, 1.0F, 1.0F, 0.0F, false);

		cube_r3 = new ModelRenderer(this);
		cube_r3.func_78793_a(1.5F, 0.25F, -1.0F);
		LeftLeg.func_78792_a(cube_r3);
		this.setRotationAngle(cube_r3, 0.0F, 0.6109F, 0.2618F);
		cube_r3.func_78784_a(14, 14).func_228303_a_(-2.0F, -0.5F, -0.5F, 5.0F, 1.0F, 1.0F, 0.0F, false);

		RightLeg = new ModelRenderer(this);
		RightLeg.func_78793_a(-1.5F, 5.5F, 0.5F);
		Buddha.func_78792_a(RightLeg);


		cube_r4 = new ModelRenderer(this);
		cube_r4.func_78793_a(3.7572F, -0.1036F, -3.3172F);
		RightLeg.func_78792_a(cube_r4);
		this.setRotationAngle(cube_r4, 0.0603F, -0.0018F, -0.0465F);
		cube_r4.func_78784_a(8, 29).func_228303_a_(-1.0F, -0.5F, -0.5F, 2.0F, 1.0F, 1.0F, 0.0F, false);

		cube_r5 = new ModelRenderer(this);
		cube_r5.func_78793_a(2.925F, 0.45F, -3.8F);
		RightLeg.func_78792_a(cube_r5);
		this.setRotationAngle(cube_r5, 0.0509F, 0.1803F, -0.2257F);
		cube_r5.func_78784_a(14, 10).func_228303_a_(-7.0F, -1.0F, 0.0F, 7.0F, 1.0F, 1.0F, 0.0F, false);

		cube_r6 = new ModelRenderer(this);
		cube_r6.func_78793_a(0.5F, 0.5F, -0.5F);
		RightLeg.func_78792_a(cube_r6);
		this.setRotationAngle(cube_r6, 0.0F, -0.4363F, -0.2182F);
		cube_r6.func_78784_a(14, 12).func_228303_a_(-5.0F, -1.0F, 0.0F, 5.0F, 1.0F, 1.0F, 0.0F, false);

		// The middle, top and lower arm groups come in left and right pairs whose offsets and
		// rotations mirror each other. For example, cube_r9 and cube_r12 share 0.3491 with
		// opposite signs, and func_225597_a_ keeps the pairing by giving each side an
		// opposite-signed sway.
		LeftMiddleArm = new ModelRenderer(this);
		LeftMiddleArm.func_78793_a(1.65F, 0.75F, 2.0F);
		Buddha.func_78792_a(LeftMiddleArm);


		cube_r7 = new ModelRenderer(this);
		cube_r7.func_78793_a(6.1301F, 0.7391F, -2.5995F);
		LeftMiddleArm.func_78792_a(cube_r7);
		this.setRotationAngle(cube_r7, -2.3529F, -0.7887F, -2.1909F);
		cube_r7.func_78784_a(28, 2).func_228303_a_(-0.5F, -0.5F, -1.0F, 1.0F, 1.0F, 2.0F, 0.0F, false);

		cube_r8 = new ModelRenderer(this);
		cube_r8.func_78793_a(5.25F, 1.65F, -1.0F);
		LeftMiddleArm.func_78792_a(cube_r8);
		this.setRotationAngle(cube_r8, -2.73F, -1.0406F, 2.9684F);
		cube_r8.func_78784_a(26, 14).func_228303_a_(-1.5F, -0.5F, -0.5F, 3.0F, 1.0F, 1.0F, 0.0F, false);

		cube_r9 = new ModelRenderer(this);
		cube_r9.func_78793_a(2.5F, 0.9F, 0.0F);
		LeftMiddleArm.func_78792_a(cube_r9);
		this.setRotationAngle(cube_r9, 0.0F, 0.0F, 0.3491F);
		cube_r9.func_78784_a(16, 6).func_228303_a_(-2.5F, -0.5F, -0.5F, 5.0F, 1.0F, 1.0F, 0.0F, false);

		RightMiddleArm = new ModelRenderer(this);
		RightMiddleArm.func_78793_a(-1.75F, 0.75F, 2.0F);
		Buddha.func_78792_a(RightMiddleArm);


		cube_r10 = new ModelRenderer(this);
		cube_r10.func_78793_a(-6.0301F, 0.7391F, -2.5995F);
		RightMiddleArm.func_78792_a(cube_r10);
		this.setRotationAngle(cube_r10, 2.3529F, -0.7887F, -0.9507F);
		cube_r10.func_78784_a(28, 5).func_228303_a_(-0.5F, -0.5F, -1.0F, 1.0F, 1.0F, 2.0F, 0.0F, false);

		cube_r11 = new ModelRenderer(this);
		cube_r11.func_78793_a(-5.15F, 1.65F, -1.0F);
		RightMiddleArm.func_78792_a(cube_r11);
		this.setRotationAngle(cube_r11, 2.73F, -1.0406F, 0.1732F);
		cube_r11.func_78784_a(16, 26).func_228303_a_(-1.5F, -0.5F, -0.5F, 3.0F, 1.0F, 1.0F, 0.0F, false);

		cube_r12 = new ModelRenderer(this);
		cube_r12.func_78793_a(-2.4F, 0.9F, 0.0F);
		RightMiddleArm.func_78792_a(cube_r12);
		this.setRotationAngle(cube_r12, 0.0F, 0.0F, -0.3491F);
		cube_r12.func_78784_a(16, 4).func_228303_a_(-2.5F, -0.5F, -0.5F, 5.0F, 1.0F, 1.0F, 0.0F, false);

		LeftTopArm = new ModelRenderer(this);
		LeftTopArm.func_78793_a(-1.75F, -0.5F, 2.0F);
		Buddha.func_78792_a(LeftTopArm);


		cube_r13 = new ModelRenderer(this);
		cube_r13.func_78793_a(-5.15F, -2.5F, 0.0F);
		LeftTopArm.func_78792_a(cube_r13);
		this.setRotationAngle(cube_r13, 0.0F, 0.0F, 1.4835F);
		cube_r13.func_78784_a(30, 26).func_228303_a_(-0.5F, -1.0F, -0.5F, 1.0F, 2.0F, 1.0F, 0.0F, false);

		cube_r14 = new ModelRenderer(this);
		cube_r14.func_78793_a(-4.65F, -1.6F, 0.0F);
		LeftTopArm.func_78792_a(cube_r14);
		this.setRotationAngle(cube_r14, 0.0F, 0.0F, 1.5708F);
		cube_r14.func_78784_a(26, 12).func_228303_a_(-0.5F, -0.5F, -0.5F, 3.0F, 1.0F, 1.0F, 0.0F, false);

		cube_r15 = new ModelRenderer(this);
		cube_r15.func_78793_a(-2.65F, 0.4F, 0.0F);
		LeftTopArm.func_78792_a(cube_r15);
		this.setRotationAngle(cube_r15, 0.0F, 0.0F, -0.1309F);
		cube_r15.func_78784_a(16, 0).func_228303_a_(-2.5F, -0.5F, -0.5F, 5.0F, 1.0F, 1.0F, 0.0F, false);

		RightTopArm = new ModelRenderer(this);
		RightTopArm.func_78793_a(1.75F, -0.5F, 2.0F);
		Buddha.func_78792_a(RightTopArm);


		cube_r16 = new ModelRenderer(this);
		cube_r16.func_78793_a(5.15F, -2.5F, 0.0F);
		RightTopArm.func_78792_a(cube_r16);
		this.setRotationAngle(cube_r16, 0.0F, 0.0F, 1.6581F);
		cube_r16.func_78784_a(26, 30).func_228303_a_(-0.5F, -1.0F, -0.5F, 1.0F, 2.0F, 1.0F, 0.0F, false);

		cube_r17 = new ModelRenderer(this);
		cube_r17.func_78793_a(4.65F, -1.6F, 0.0F);
		RightTopArm.func_78792_a(cube_r17);
		this.setRotationAngle(cube_r17, 0.0F, 0.0F, 1.5708F);
		cube_r17.func_78784_a(0, 26).func_228303_a_(-0.5F, -0.5F, -0.5F, 3.0F, 1.0F, 1.0F, 0.0F, false);

		cube_r18 = new ModelRenderer(this);
		cube_r18.func_78793_a(2.65F, 0.4F, 0.0F);
		RightTopArm.func_78792_a(cube_r18);
		this.setRotationAngle(cube_r18, 0.0F, 0.0F, 0.1309F);
		cube_r18.func_78784_a(16, 2).func_228303_a_(-2.5F, -0.5F, -0.5F, 5.0F, 1.0F, 1.0F, 0.0F, false);

		LeftArm = new ModelRenderer(this);
		LeftArm.func_78793_a(1.5F, -0.75F, 0.5F);
		Buddha.func_78792_a(LeftArm);


		cube_r19 = new ModelRenderer(this);
		cube_r19.func_78793_a(-0.85F, 2.75F, -1.5F);
		LeftArm.func_78792_a(cube_r19);
		this.setRotationAngle(cube_r19, 0.0F, 0.0F, -0.2182F);
		cube_r19.func_78784_a(22, 30).func_228303_a_(-0.5F, -1.0F, -0.5F, 1.0F, 2.0F, 1.0F, 0.0F, false);

		cube_r20 = new ModelRenderer(this);
		cube_r20.func_78793_a(0.2475F, 3.9614F, -1.7089F);
		LeftArm.func_78792_a(cube_r20);
		this.setRotationAngle(cube_r20, -0.3806F, 0.0992F, 0.2427F);
		cube_r20.func_78784_a(24, 24).func_228303_a_(-1.5F, -0.5F, -0.5F, 3.0F, 1.0F, 1.0F, 0.0F, false);

		cube_r21 = new ModelRenderer(this);
		cube_r21.func_78793_a(1.0F, 2.25F, -1.0F);
		LeftArm.func_78792_a(cube_r21);
		this.setRotationAngle(cube_r21, -0.3897F, -0.05F, -0.121F);
		cube_r21.func_78784_a(12, 23).func_228303_a_(-0.5F, -2.5F, -0.5F, 1.0F, 5.0F, 1.0F, 0.0F, false);

		RightArm = new ModelRenderer(this);
		RightArm.func_78793_a(-1.5F, -0.75F, 0.5F);
		Buddha.func_78792_a(RightArm);


		cube_r22 = new ModelRenderer(this);
		cube_r22.func_78793_a(0.85F, 2.75F, -1.5F);
		RightArm.func_78792_a(cube_r22);
		this.setRotationAngle(cube_r22, 0.0F, 0.0F, 0.2182F);
		cube_r22.func_78784_a(30, 8).func_228303_a_(-0.5F, -1.0F, -0.5F, 1.0F, 2.0F, 1.0F, 0.0F, false);

		cube_r23 = new ModelRenderer(this);
		cube_r23.func_78793_a(-0.2525F, 3.9614F, -1.7089F);
		RightArm.func_78792_a(cube_r23);
		this.setRotationAngle(cube_r23, -0.3806F, -0.0992F, -0.2427F);
		cube_r23.func_78784_a(16, 24).func_228303_a_(-1.5F, -0.5F, -0.5F, 3.0F, 1.0F, 1.0F, 0.0F, false);

		cube_r24 = new ModelRenderer(this);
		cube_r24.func_78793_a(-1.0F, 2.25F, -1.0F);
		RightArm.func_78792_a(cube_r24);
		this.setRotationAngle(cube_r24, -0.3897F, 0.05F, 0.121F);
		cube_r24.func_78784_a(8, 23).func_228303_a_(-0.5F, -2.5F, -0.5F, 1.0F, 5.0F, 1.0F, 0.0F, false);

		// Unlike the other arm groups, the two lower arms have a nonzero base rotation. Those
		// three values appear again in resetAnimatedParts and in func_225597_a_, so changing them
		// here without changing both other places makes the pose snap between values.
		RightBottomArm = new ModelRenderer(this);
		RightBottomArm.func_78793_a(-1.0267F, 1.8464F, 2.3002F);
		Buddha.func_78792_a(RightBottomArm);
		this.setRotationAngle(RightBottomArm, 0.0894F, -0.3829F, -0.2355F);


		cube_r25 = new ModelRenderer(this);
		cube_r25.func_78793_a(-6.665F, 0.547F, -2.6406F);
		RightBottomArm.func_78792_a(cube_r25);
		this.setRotationAngle(cube_r25, 2.3529F, -0.7887F, -0.9507F);
		cube_r25.func_78784_a(16, 28).func_228303_a_(-0.5F, -0.5F, -1.0F, 1.0F, 1.0F, 2.0F, 0.0F, false);

		cube_r26 = new ModelRenderer(this);
		cube_r26.func_78793_a(-5.7849F, 1.4579F, -1.0411F);
		RightBottomArm.func_78792_a(cube_r26);
		this.setRotationAngle(cube_r26, 2.73F, -1.0406F, 0.1732F);
		cube_r26.func_78784_a(0, 28).func_228303_a_(-1.5F, -0.5F, -0.5F, 3.0F, 1.0F, 1.0F, 0.0F, false);

		cube_r27 = new ModelRenderer(this);
		cube_r27.func_78793_a(-3.0349F, 0.7079F, -0.0411F);
		RightBottomArm.func_78792_a(cube_r27);
		this.setRotationAngle(cube_r27, 0.0F, 0.0F, -0.3491F);
		cube_r27.func_78784_a(14, 16).func_228303_a_(-2.5F, -0.5F, -0.5F, 5.0F, 1.0F, 1.0F, 0.0F, false);

		LeftBottomArm = new ModelRenderer(this);
		LeftBottomArm.func_78793_a(1.2233F, 1.8464F, 2.3002F);
		Buddha.func_78792_a(LeftBottomArm);
		this.setRotationAngle(LeftBottomArm, 0.0894F, 0.3829F, 0.2355F);


		cube_r28 = new ModelRenderer(this);
		cube_r28.func_78793_a(6.4877F, 0.5863F, -2.7158F);
		LeftBottomArm.func_78792_a(cube_r28);
		this.setRotationAngle(cube_r28, -2.3529F, -0.7887F, -2.1909F);
		cube_r28.func_78784_a(28, 20).func_228303_a_(-0.5F, -0.5F, -1.0F, 1.0F, 1.0F, 2.0F, 0.0F, false);

		cube_r29 = new ModelRenderer(this);
		cube_r29.func_78793_a(5.6076F, 1.4972F, -1.1163F);
		LeftBottomArm.func_78792_a(cube_r29);
		this.setRotationAngle(cube_r29, -2.73F, -1.0406F, 2.9684F);
		cube_r29.func_78784_a(28, 0).func_228303_a_(-1.5F, -0.5F, -0.5F, 3.0F, 1.0F, 1.0F, 0.0F, false);

		cube_r30 = new ModelRenderer(this);
		cube_r30.func_78793_a(-0.1424F, -0.2528F, -0.1163F);
		LeftBottomArm.func_78792_a(cube_r30);
		this.setRotationAngle(cube_r30, 0.0F, 0.0F, 0.3491F);
		cube_r30.func_78784_a(14, 18).func_228303_a_(0.6611F, -0.5864F, -0.5F, 5.0F, 1.0F, 1.0F, 0.0F, false);

		// Pentagram holds two flat pieces, each given -3.1416 (a half turn) as its third rotation
		// and placed at x -7 and x 8. The parent's own third rotation is overwritten every frame
		// to spin the pair together.
		Pentagram = new ModelRenderer(this);
		Pentagram.func_78793_a(0.0F, -1.0F, 7.0F);
		Buddha.func_78792_a(Pentagram);


		cube_r31 = new ModelRenderer(this);
		cube_r31.func_78793_a(-7.0F, 1.0F, 0.0F);
		Pentagram.func_78792_a(cube_r31);
		this.setRotationAngle(cube_r31, 0.0F, 0.0F, -3.1416F);
		// Both sheets use the same box call with a third extent of 0. They differ only in pivot x
		// and texture column (19 versus 34).
		cube_r31.func_78784_a(19, 36).func_228303_a_(-7.0F, -12.0F, 0.0F, 15.0F, 28.0F, 0.0F, 0.0F, false);

		cube_r32 = new ModelRenderer(this);
		cube_r32.func_78793_a(8.0F, 1.0F, 0.0F);
		Pentagram.func_78792_a(cube_r32);
		this.setRotationAngle(cube_r32, 0.0F, 0.0F, -3.1416F);
		cube_r32.func_78784_a(34, 36).func_228303_a_(-7.0F, -12.0F, 0.0F, 15.0F, 28.0F, 0.0F, 0.0F, false);

		// Scarf's base tilt of -0.6981 on the first rotation is set here and restored in
		// resetAnimatedParts. func_225597_a_ never changes it, so the scarf keeps this fixed tilt
		// while it rides along with the root's bob.
		Scarf = new ModelRenderer(this);
		Scarf.func_78793_a(0.5F, -2.5F, 0.0F);
		Buddha.func_78792_a(Scarf);
		this.setRotationAngle(Scarf, -0.6981F, 0.0F, 0.0F);
		Scarf.func_78784_a(0, 47).func_228303_a_(-10.5F, -9.5F, 0.0F, 10.0F, 17.0F, 0.0F, 0.0F, false);
		Scarf.func_78784_a(20, 47).func_228303_a_(9.5F, -9.5F, 0.0F, -10.0F, 17.0F, 0.0F, 0.0F, false);
		
		// This call must stay after every part above is created. The parts are final fields, so
		// calling it earlier would copy null into the inherited fields.
		this.superSetParts();
	}
	
	/**
	 * Points the inherited fields at this model's own parts, so anything that reads those fields
	 * gets the same Body, arm and leg parts that are drawn under the root.
	 */
	private void superSetParts() {
        this.field_78115_e = this.Body;
        // The head field gets a fresh part with no boxes and no parent. Anything applied through
        // it draws nothing and leaves the visible Head part unchanged.
        this.field_78116_c = new ModelRenderer(this);
        this.field_178724_i = this.LeftArm;
        this.field_178723_h = this.RightArm;
        this.field_178722_k = this.LeftLeg;
        this.field_178721_j = this.RightLeg;
     }

	/**
	 * Rebuilds the pose every frame from ageInTicks and the entity's swing value. It starts from
	 * resetAnimatedParts so that no motion builds up from earlier frames.
	 */
	@Override
	public void func_225597_a_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// Restores each animated part's pivot and rotation to its constructor value. Any field the
		// steps below leave unset therefore starts every frame from the rest pose, not from a
		// previous frame.
		this.resetAnimatedParts();

		// This is the loop length in ticks. One loop produces one full rise and fall of the wave
		// and one full pentagram turn.
		float cycleTicks = 40.0F;
		// Turns age into a phase in [0, 1) for non-negative ageInTicks. For example, ageInTicks 50
		// gives 50 % 40 = 10, then 10 / 40 = 0.25, the same phase as age 10.
		float time = (ageInTicks % cycleTicks) / cycleTicks;
		// Takes sine over half a period, so wave rises from 0 at phase 0 to 1 at phase 0.5 and
		// falls back toward 0, reaching about 0.7071 at phase 0.25. Because the wave is 0 at both
		// ends, nothing jumps when the phase wraps.
		float wave = (float) Math.sin(time * Math.PI);
		// 6.2831855 is 2π, so rotation runs from 0 up to just under one full turn in radians.
		// Phase 0.25 gives about 1.5708.
		float rotation = time * 6.2831855F;

		// Reduces the root's second pivot coordinate from its rest value by up to one unit: 10 at
		// phase 0, about 9.29 at phase 0.25 and 9 at phase 0.5. Every attached part moves with the
		// root.
		this.Buddha.field_78797_d = 10.0F - wave;

		// 0.17453292 radians is 10 degrees, the peak sway each limb reaches when wave is 1.
		final float WING_ANGLE = 0.17453292F;

		// Left and right partners get opposite signs, so each pair moves as a mirror image. At
		// wave 0.7071 the magnitude is about 0.1234 radians.
		this.RightMiddleArm.field_78808_h = -WING_ANGLE * wave;
		this.LeftMiddleArm.field_78808_h = WING_ANGLE * wave;
		this.LeftTopArm.field_78808_h = -WING_ANGLE * wave;
		this.RightTopArm.field_78808_h = WING_ANGLE * wave;
		this.LeftLeg.field_78808_h = WING_ANGLE * wave;
		this.RightLeg.field_78808_h = -WING_ANGLE * wave;
		// Both forward arms shift from -0.75 at rest to -1.0 at wave 1, a change of a quarter
		// unit. The -0.75 matches the pivot set in the constructor and in resetAnimatedParts.
		this.LeftArm.field_78797_d = -0.75F - (wave * 0.25F);
		this.RightArm.field_78797_d = -0.75F - (wave * 0.25F);

		// keep the base rotations, just add the wave
		this.RightBottomArm.field_78795_f = 0.0894F;
		this.RightBottomArm.field_78796_g = -0.3829F;
		// Adds the sway to the base third rotation instead of replacing it. At wave 1 this gives
		// -0.2355 - 0.1745 = -0.4100, and LeftBottomArm below mirrors it to +0.4100.
		this.RightBottomArm.field_78808_h = -0.2355F - (WING_ANGLE * wave);

		this.LeftBottomArm.field_78795_f = 0.0894F;
		this.LeftBottomArm.field_78796_g = 0.3829F;
		this.LeftBottomArm.field_78808_h = 0.2355F + (WING_ANGLE * wave);

		// pentagram makes one full turn per cycle, offset by a quarter turn
		this.Pentagram.field_78808_h = (float) Math.PI / 2f + rotation;

		// swing progress
		this.field_217112_c = entity.field_70733_aJ;

		// keep the head visible and unrotated
		this.Head.field_78806_j = true;
		this.Head.field_78795_f = 0.0F;
		this.Head.field_78796_g = 0.0F;
		this.Head.field_78808_h = 0.0F;

	} 
	 /**
	  * Every value here must equal its constructor counterpart. If a pivot or base rotation is
	  * edited in only one place, the first animated frame snaps the part to the other value. The
	  * cube_r parts are left out because nothing changes them after construction.
	  */
	 private void resetAnimatedParts() {
		        this.Buddha.func_78793_a(0.0F, 10.0F, -2.0F);
		        this.setRotationAngle(this.Buddha, 0.0F, 0.0F, 0.0F);

		        this.Head.func_78793_a(-3.0F, 6.0F, 0.0F);
		        this.setRotationAngle(this.Head, 0.0F, 0.0F, 0.0F);
		        this.Head.field_78806_j = true;

		        this.Body.func_78793_a(2.0F, 6.0F, 0.0F);
		        this.setRotationAngle(this.Body, 0.0F, 0.0F, 0.0F);

		        this.LeftLeg.func_78793_a(1.5F, 5.5F, 0.5F);
		        this.setRotationAngle(this.LeftLeg, 0.0F, 0.0F, 0.0F);
		        this.RightLeg.func_78793_a(-1.5F, 5.5F, 0.5F);
		        this.setRotationAngle(this.RightLeg, 0.0F, 0.0F, 0.0F);

		        this.LeftMiddleArm.func_78793_a(1.65F, 0.75F, 2.0F);
		        this.setRotationAngle(this.LeftMiddleArm, 0.0F, 0.0F, 0.0F);
		        this.RightMiddleArm.func_78793_a(-1.75F, 0.75F, 2.0F);
		        this.setRotationAngle(this.RightMiddleArm, 0.0F, 0.0F, 0.0F);

		        this.LeftTopArm.func_78793_a(-1.75F, -0.5F, 2.0F);
		        this.setRotationAngle(this.LeftTopArm, 0.0F, 0.0F, 0.0F);
		        this.RightTopArm.func_78793_a(1.75F, -0.5F, 2.0F);
		        this.setRotationAngle(this.RightTopArm, 0.0F, 0.0F, 0.0F);

		        this.LeftArm.func_78793_a(1.5F, -0.75F, 0.5F);
		        this.setRotationAngle(this.LeftArm, 0.0F, 0.0F, 0.0F);
		        this.RightArm.func_78793_a(-1.5F, -0.75F, 0.5F);
		        this.setRotationAngle(this.RightArm, 0.0F, 0.0F, 0.0F);

		        // These are the same base rotations given to the lower arms in the constructor.
		        // func_225597_a_ writes the first two again and builds its third rotation on top
		        // of 0.2355.
		        this.RightBottomArm.func_78793_a(-1.0267F, 1.8464F, 2.3002F);
		        this.setRotationAngle(this.RightBottomArm, 0.0894F, -0.3829F, -0.2355F);
		        this.LeftBottomArm.func_78793_a(1.2233F, 1.8464F, 2.3002F);
		        this.setRotationAngle(this.LeftBottomArm, 0.0894F, 0.3829F, 0.2355F);

		        this.Pentagram.func_78793_a(0.0F, -1.0F, 7.0F);
		        this.setRotationAngle(this.Pentagram, 0.0F, 0.0F, 0.0F);

		        this.Scarf.func_78793_a(0.5F, -2.5F, 0.0F);
		        this.setRotationAngle(this.Scarf, -0.6981F, 0.0F, 0.0F);
		    }
	/**
	 * Places a held item by applying, in this order: the root's func_228307_a_ transform, the
	 * chosen arm's func_228307_a_ transform, the 0.6 factor on all three axes, the two rotations
	 * built from 90.0F and 260.0F, and the final (0.2, 1.0, 0.1) offset. Each step acts in the
	 * frame left by the step before, so reordering them moves the item.
	 */
	@Override
    public void func_225599_a_(final HandSide side, final MatrixStack matrixStack) {
        this.Buddha.func_228307_a_(matrixStack);
        this.func_187074_a(side).func_228307_a_(matrixStack);
        matrixStack.func_227862_a_(0.6F, 0.6F, 0.6F);
        matrixStack.func_227863_a_(Vector3f.field_229183_f_.func_229187_a_(90.0F));
        matrixStack.func_227863_a_(Vector3f.field_229179_b_.func_229187_a_(260.0F));
        matrixStack.func_227861_a_(0.2, 1.0, 0.1);
    }
    
    /**
     * HandSide.LEFT gets LeftArm, and any other value gets RightArm. These are the same parts that
     * superSetParts stored in the inherited arm fields.
     */
    @Override
    public ModelRenderer func_187074_a(final HandSide side) {
        return (side == HandSide.LEFT) ? this.LeftArm : this.RightArm;
    }

    /**
     * The body is empty, so this call draws no first-person arm for this model.
     */
    @Override
    public void renderFirstPersonArm(final MatrixStack matrixStack, final IVertexBuilder vertex, final int packedLight, final int overlay, final float red, final float green, final float blue, final float alpha, final HandSide side) {
    }

    /**
     * The body is empty, so this call draws no first-person leg for this model.
     */
    @Override
    public void renderFirstPersonLeg(final MatrixStack matrixStack, final IVertexBuilder vertex, final int packedLight, final int overlay, final float red, final float green, final float blue, final float alpha, final HandSide side) {
    }
    
    /**
     * Draws only the root. Every other part reaches the buffer because the constructor attached it
     * under Buddha, so a new part that is not attached with func_78792_a will not appear. The
     * light, overlay and colour values are passed through unchanged.
     */
    public void func_225598_a_(final MatrixStack matrixStack, final IVertexBuilder buffer, final int packedLight, final int packedOverlay, final float red, final float green, final float blue, final float alpha) {
        this.Buddha.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
    }

    /**
     * Writes the three rotation fields in the x, y, z order of its arguments, with no clamping.
     * The constructor, resetAnimatedParts and the per-frame pose all use it, and func_225597_a_
     * also writes these fields directly.
     */
    public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
		modelRenderer.field_78795_f = x;
		modelRenderer.field_78796_g = y;
		modelRenderer.field_78808_h = z;
	}
}
