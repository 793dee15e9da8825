/*
 * Builds an entity model from a tree of renderers under one root, Rhino, with all pivots, boxes
 * and texture offsets fixed in the constructor for a 128 by 128 texture. On each frame the
 * rotation setup first puts the animated parts back into their built pose, then adds walk swing,
 * idle breathing, scarf sway and an attack pose chosen by the entity's stats capability. Angles
 * are built with += on top of that reset pose, so the reset must come first in every setup call.
 * The full render draws only the root, which carries every child, while hand placement and the
 * first-person arm and leg methods apply their own matrix moves to a single limb between a push
 * and a pop.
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
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;

/**
 * Implements IHasArm so that code placing a held item can ask for an arm renderer and a hand
 * transform; the type bound lets the setup read the held item, swing progress and stats of any
 * living entity.
 */
public class SaiHeavyAwakeningModel<T extends LivingEntity> extends MorphModel<T> implements IHasArm {
    /**
     * Root of the part tree: every other renderer is added under it, directly or through Head,
     * Horn, a limb or Scarf, so drawing it draws the whole model and its quarter turn about Y
     * moves every child.
     */
    private final ModelRenderer Rhino;
    private final ModelRenderer Head;
    /**
     * Renderers with an _r suffix only carry a fixed tilt for their boxes; the animation never
     * changes them, so they keep their constructor angles and move only with their parent.
     */
    private final ModelRenderer leftEar_r1;
    private final ModelRenderer rightEar_r1;
    private final ModelRenderer Horn;
    private final ModelRenderer horn3_r1;
    private final ModelRenderer horn2_r1;
    private final ModelRenderer horn6_r1;
    private final ModelRenderer horn5_r1;
    private final ModelRenderer horn4_r1;
    private final ModelRenderer horn3_r2;
    private final ModelRenderer horn2_r2;
    private final ModelRenderer Body;
    private final ModelRenderer LeftArm;
    private final ModelRenderer cube_r1;
    private final ModelRenderer cube_r2;
    private final ModelRenderer cube_r3;
    private final ModelRenderer RightLeg;
    private final ModelRenderer cube_r4;
    private final ModelRenderer cube_r5;
    private final ModelRenderer cube_r6;
    private final ModelRenderer RightArm;
    private final ModelRenderer cube_r7;
    private final ModelRenderer cube_r8;
    private final ModelRenderer cube_r9;
    private final ModelRenderer LeftLeg;
    private final ModelRenderer cube_r10;
    private final ModelRenderer cube_r11;
    private final ModelRenderer cube_r12;
    private final ModelRenderer Scarf;
    private final ModelRenderer cube_r13;
    private final ModelRenderer cube_r14;

    public SaiHeavyAwakeningModel() {
        super(1.0F);
        // Texture size is 128 by 128, and every texture offset below is read against that size.
        this.field_78090_t = 128;
        this.field_78089_u = 128;

        Rhino = new ModelRenderer(this);
        // The pivot and the 1.5708 rad (90°) yaw are repeated exactly in resetAnimatedParts; if
        // either copy changes without the other, the model snaps to a different pose after its
        // first frame.
        Rhino.func_78793_a(-0.0209F, 0.9292F, 0.9066F);
        setRotationAngle(Rhino, 0.0F, 1.5708F, 0.0F);


        Head = new ModelRenderer(this);
        Head.func_78793_a(2.2516F, -6.8915F, -0.1703F);
        Rhino.func_78792_a(Head);
        // The last float grows the box by that amount on every side; these three head boxes all
        // start at z -3.3088 with depth 7, so the 0.01 and 0.02 keep their side faces from lying
        // exactly on each other.
        Head.func_78784_a(0, 55).func_228303_a_(-3.3321F, -7.9479F, -3.3088F, 8.0F, 8.0F, 7.0F, 0.01F, false);
        Head.func_78784_a(44, 43).func_228303_a_(1.4539F, -5.5106F, -3.3088F, 10.0F, 6.0F, 7.0F, 0.02F, false);
        Head.func_78784_a(54, 67).func_228303_a_(1.0783F, -8.7931F, -3.3088F, 5.0F, 2.0F, 7.0F, 0.0F, false);

        leftEar_r1 = new ModelRenderer(this);
        leftEar_r1.func_78793_a(2.8842F, -8.3214F, 3.1474F);
        Head.func_78792_a(leftEar_r1);
        // The two ears tilt 0.4363 rad (25°) about X in opposite directions, so they lean away
        // from each other across the head.
        setRotationAngle(leftEar_r1, -0.4363F, 0.0F, 0.0F);
        leftEar_r1.func_78784_a(0, 93).func_228303_a_(-0.5F, -1.5F, -1.0F, 1.0F, 3.0F, 2.0F, 0.0F, false);

        rightEar_r1 = new ModelRenderer(this);
        rightEar_r1.func_78793_a(2.8728F, -8.2971F, -2.6757F);
        Head.func_78792_a(rightEar_r1);
        setRotationAngle(rightEar_r1, 0.4363F, 0.0F, 0.0F);
        rightEar_r1.func_78784_a(92, 37).func_228303_a_(-0.5F, -1.5F, -1.0F, 1.0F, 3.0F, 2.0F, 0.0F, false);

        Horn = new ModelRenderer(this);
        Horn.func_78793_a(11.5916F, -4.9153F, 0.2355F);
        Head.func_78792_a(Horn);
        // Horn pivots near the front end of the head, which extends along +x, and leans 0.6109 rad
        // (35°) about Z; resetAnimatedParts restores this same angle.
        setRotationAngle(Horn, 0.0F, 0.0F, 0.6109F);
        Horn.func_78784_a(80, 39).func_228303_a_(-0.7057F, 0.8041F, -1.0443F, 4.0F, 2.0F, 2.0F, 0.0F, false);
        Horn.func_78784_a(24, 92).func_228303_a_(-2.5731F, -4.0975F, -1.0443F, 2.0F, 5.0F, 2.0F, 0.01F, false);

        // The prong pieces below share two pivots, one at z 4.0807 and one at z -4.0443, with yaw
        // signs opposite between the groups, so they spread to either side of the central horn.
        horn3_r1 = new ModelRenderer(this);
        horn3_r1.func_78793_a(0.1106F, 0.1033F, 4.0807F);
        Horn.func_78792_a(horn3_r1);
        setRotationAngle(horn3_r1, -0.4279F, -0.7863F, 0.5724F);
        horn3_r1.func_78784_a(92, 19).func_228303_a_(-0.0246F, 0.0227F, -1.0F, 4.0F, 2.0F, 2.0F, 0.0F, false);

        horn2_r1 = new ModelRenderer(this);
        horn2_r1.func_78793_a(0.1106F, 0.1033F, 4.0807F);
        Horn.func_78792_a(horn2_r1);
        setRotationAngle(horn2_r1, -0.7002F, -0.5724F, 0.9995F);
        horn2_r1.func_78784_a(92, 23).func_228303_a_(-0.7501F, -3.8762F, -1.0F, 2.0F, 5.0F, 2.0F, 0.01F, false);

        horn6_r1 = new ModelRenderer(this);
        horn6_r1.func_78793_a(0.1106F, 0.1033F, 4.0807F);
        Horn.func_78792_a(horn6_r1);
        setRotationAngle(horn6_r1, 0.0F, -0.8727F, 0.0F);
        horn6_r1.func_78784_a(84, 92).func_228303_a_(-2.4337F, -4.2008F, -1.0F, 2.0F, 5.0F, 2.0F, 0.01F, false);

        horn5_r1 = new ModelRenderer(this);
        horn5_r1.func_78793_a(-0.1394F, 0.1033F, -4.0443F);
        Horn.func_78792_a(horn5_r1);
        setRotationAngle(horn5_r1, 0.0F, 0.7854F, 0.0F);
        horn5_r1.func_78784_a(92, 92).func_228303_a_(-2.4337F, -4.2008F, -1.0F, 2.0F, 5.0F, 2.0F, 0.01F, false);

        horn4_r1 = new ModelRenderer(this);
        horn4_r1.func_78793_a(-0.1394F, 0.1033F, -4.0443F);
        Horn.func_78792_a(horn4_r1);
        setRotationAngle(horn4_r1, 0.6155F, 0.5236F, 0.9553F);
        horn4_r1.func_78784_a(92, 65).func_228303_a_(-0.7501F, -3.8762F, -1.0F, 2.0F, 5.0F, 2.0F, 0.01F, false);

        horn3_r2 = new ModelRenderer(this);
        horn3_r2.func_78793_a(1.0104F, -0.6931F, -0.0443F);
        Horn.func_78792_a(horn3_r2);
        setRotationAngle(horn3_r2, 0.0F, 0.0F, 0.7854F);
        horn3_r2.func_78784_a(92, 30).func_228303_a_(-1.0F, -2.5F, -1.0F, 2.0F, 5.0F, 2.0F, 0.01F, false);

        horn2_r2 = new ModelRenderer(this);
        horn2_r2.func_78793_a(0.8744F, 1.8041F, -5.0581F);
        Horn.func_78792_a(horn2_r2);
        setRotationAngle(horn2_r2, 0.3999F, 0.6956F, 0.583F);
        horn2_r2.func_78784_a(92, 15).func_228303_a_(-2.0F, -1.0F, -1.0F, 4.0F, 2.0F, 2.0F, 0.0F, false);

        Body = new ModelRenderer(this);
        Body.func_78793_a(-1.0422F, 2.7375F, 0.0209F);
        Rhino.func_78792_a(Body);
        Body.func_78784_a(44, 29).func_228303_a_(-5.1667F, 4.3333F, -4.5F, 9.0F, 5.0F, 9.0F, 0.0F, false);
        Body.func_78784_a(0, 29).func_228303_a_(-6.1667F, -9.6667F, -5.5F, 11.0F, 15.0F, 11.0F, 0.0F, false);
        Body.func_78784_a(0, 0).func_228303_a_(-4.1667F, -10.6667F, -8.5F, 11.0F, 12.0F, 17.0F, 0.0F, false);

        // Head and Horn extend along +x inside Rhino, so arms and legs are separated along z:
        // LeftArm sits at z 7.7209 and RightArm at z -7.9541.
        LeftArm = new ModelRenderer(this);
        LeftArm.func_78793_a(-1.2089F, -3.5292F, 7.7209F);
        Rhino.func_78792_a(LeftArm);
        LeftArm.func_78784_a(30, 56).func_228303_a_(-2.0F, -3.9F, 0.3F, 6.0F, 11.0F, 6.0F, 0.0F,
                false);
        LeftArm.func_78784_a(78, 43).func_228303_a_(-1.2F, 6.6F, 0.8F, 5.0F, 7.0F, 4.0F, 0.0F, false);
        LeftArm.func_78784_a(54, 56).func_228303_a_(-1.7F, 10.6F, -0.2F, 6.0F, 5.0F, 6.0F, 0.0F,
                false);

        // Three small spikes on the upper arm; cube_r1 and cube_r2 share the X tilt and take
        // opposite Y and Z tilts, so they fan out on either side of cube_r3.
        cube_r1 = new ModelRenderer(this);
        cube_r1.func_78793_a(3.0F, -4.4F, 6.3F);
        LeftArm.func_78792_a(cube_r1);
        setRotationAngle(cube_r1, -0.5087F, 0.1298F, 0.228F);
        cube_r1.func_78784_a(46, 93).func_228303_a_(-0.5F, -1.5F, -0.5F, 1.0F, 3.0F, 1.0F, 0.0F,
                false);

        cube_r2 = new ModelRenderer(this);
        cube_r2.func_78793_a(-1.0F, -4.4F, 6.3F);
        LeftArm.func_78792_a(cube_r2);
        setRotationAngle(cube_r2, -0.5087F, -0.1298F, -0.228F);
        cube_r2.func_78784_a(42, 93).func_228303_a_(-0.5F, -1.5F, -0.5F, 1.0F, 3.0F, 1.0F, 0.0F,
                false);

        cube_r3 = new ModelRenderer(this);
        cube_r3.func_78793_a(1.0F, -4.4F, 6.55F);
        LeftArm.func_78792_a(cube_r3);
        setRotationAngle(cube_r3, -0.5236F, 0.0F, 0.0F);
        cube_r3.func_78784_a(32, 92).func_228303_a_(-0.5F, -1.5F, -0.5F, 1.0F, 3.0F, 1.0F, 0.0F,
                false);


        // Boxes stack from y -0.5 at the top down to the foot at 9.75 to 11.75, with the pivot at
        // the top, so a Z rotation swings the whole leg about the hip.
        RightLeg = new ModelRenderer(this);
        RightLeg.func_78793_a(-1.2972F, 11.0708F, -2.8104F);
        Rhino.func_78792_a(RightLeg);
        RightLeg.func_78784_a(20, 73).func_228303_a_(-2.8117F, 9.75F, -3.1687F, 7.0F, 2.0F, 5.0F,
                0.0F, false);
        RightLeg.func_78784_a(0, 70).func_228303_a_(-2.9117F, -0.5F, -3.1687F, 5.0F, 6.0F, 5.0F,
                0.0F, false);
        // Negative inflation shrinks the shin slightly, keeping it inside the boxes it overlaps
        // above (4.75 to 5.5) and below (9.75 to 10.75).
        RightLeg.func_78784_a(78, 65).func_228303_a_(-2.3617F, 4.75F, -2.1687F, 4.0F, 6.0F, 3.0F,
                -0.01F, false);
        RightLeg.func_78784_a(20, 70).func_228303_a_(3.7133F, 10.75F, -1.1687F, 3.0F, 1.0F, 1.0F,
                0.0F, false);

        // Two toe pieces at the front of the foot, turned ±0.4363 rad about Y so they point away
        // from each other.
        cube_r4 = new ModelRenderer(this);
        cube_r4.func_78793_a(4.9633F, 11.25F, -2.6687F);
        RightLeg.func_78792_a(cube_r4);
        setRotationAngle(cube_r4, 0.0F, 0.4363F, 0.0F);
        cube_r4.func_78784_a(92, 72).func_228303_a_(-1.0F, -0.5F, -0.5F, 2.0F, 1.0F, 1.0F, 0.0F,
                false);

        cube_r5 = new ModelRenderer(this);
        cube_r5.func_78793_a(4.9633F, 11.25F, 1.3313F);
        RightLeg.func_78792_a(cube_r5);
        setRotationAngle(cube_r5, 0.0F, -0.4363F, 0.0F);
        cube_r5.func_78784_a(78, 74).func_228303_a_(-1.0F, -0.5F, -0.5F, 2.0F, 1.0F, 1.0F, 0.0F,
                false);

        cube_r6 = new ModelRenderer(this);
        cube_r6.func_78793_a(-3.0367F, 9.25F, -0.6687F);
        RightLeg.func_78792_a(cube_r6);
        setRotationAngle(cube_r6, 0.0F, 0.0F, -0.7854F);
        cube_r6.func_78784_a(84, 89).func_228303_a_(-0.5F, -1.0F, -0.5F, 1.0F, 2.0F, 1.0F, 0.0F,
                false);

        // RightArm uses the same three box sizes as LeftArm, and its forearm reuses texture offset
        // (78, 43), so both forearms show the same texture region.
        RightArm = new ModelRenderer(this);
        RightArm.func_78793_a(-0.1089F, -3.5292F, -7.9541F);
        Rhino.func_78792_a(RightArm);
        RightArm.func_78784_a(78, 43).func_228303_a_(-2.3F, 6.6F, -4.525F, 5.0F, 7.0F, 4.0F, 0.0F,
                false);
        RightArm.func_78784_a(56, 17).func_228303_a_(-2.8F, 10.6F, -5.525F, 6.0F, 5.0F, 6.0F, 0.0F,
                false);
        RightArm.func_78784_a(56, 0).func_228303_a_(-3.1F, -3.9F, -6.025F, 6.0F, 11.0F, 6.0F, 0.0F,
                false);

        cube_r7 = new ModelRenderer(this);
        cube_r7.func_78793_a(1.9F, -4.4F, -6.025F);
        RightArm.func_78792_a(cube_r7);
        // These spikes repeat the left arm's with the X tilt sign flipped, matching the arm's
        // place on the other side of z.
        setRotationAngle(cube_r7, 0.5087F, -0.1298F, 0.228F);
        cube_r7.func_78784_a(54, 93).func_228303_a_(-0.5F, -1.5F, -0.5F, 1.0F, 3.0F, 1.0F, 0.0F,
                false);

        cube_r8 = new ModelRenderer(this);
        cube_r8.func_78793_a(-2.1F, -4.4F, -6.025F);
        RightArm.func_78792_a(cube_r8);
        setRotationAngle(cube_r8, 0.5087F, 0.1298F, -0.228F);
        cube_r8.func_78784_a(50, 93).func_228303_a_(-0.5F, -1.5F, -0.5F, 1.0F, 3.0F, 1.0F, 0.0F,
                false);

        cube_r9 = new ModelRenderer(this);
        cube_r9.func_78793_a(-0.1F, -4.4F, -6.275F);
        RightArm.func_78792_a(cube_r9);
        setRotationAngle(cube_r9, 0.5236F, 0.0F, 0.0F);
        cube_r9.func_78784_a(6, 93).func_228303_a_(-0.5F, -1.5F, -0.5F, 1.0F, 3.0F, 1.0F, 0.0F,
                false);

        // LeftLeg sits 6 units from RightLeg along z; its upper box starts at y -0.75 and its shin
        // at 4.5, a quarter unit higher than on the right leg.
        LeftLeg = new ModelRenderer(this);
        LeftLeg.func_78793_a(-1.2972F, 11.0708F, 3.1896F);
        Rhino.func_78792_a(LeftLeg);
        LeftLeg.func_78784_a(64, 76).func_228303_a_(-2.8117F, 9.75F, -2.1687F, 7.0F, 2.0F, 5.0F,
                0.0F, false);
        LeftLeg.func_78784_a(44, 76).func_228303_a_(-2.9117F, -0.75F, -2.1687F, 5.0F, 6.0F, 5.0F,
                0.0F, false);
        LeftLeg.func_78784_a(80, 0).func_228303_a_(-2.4117F, 4.5F, -1.1687F, 4.0F, 6.0F, 3.0F,
                -0.01F, false);
        LeftLeg.func_78784_a(44, 73).func_228303_a_(3.7133F, 10.75F, -0.1687F, 3.0F, 1.0F, 1.0F,
                0.0F, false);

        cube_r10 = new ModelRenderer(this);
        cube_r10.func_78793_a(4.9633F, 11.25F, 2.3313F);
        LeftLeg.func_78792_a(cube_r10);
        setRotationAngle(cube_r10, 0.0F, -0.4363F, 0.0F);
        cube_r10.func_78784_a(36, 93).func_228303_a_(-1.0F, -0.5F, -0.5F, 2.0F, 1.0F, 1.0F, 0.0F,
                false);

        cube_r11 = new ModelRenderer(this);
        cube_r11.func_78793_a(4.9633F, 11.25F, -1.6687F);
        LeftLeg.func_78792_a(cube_r11);
        setRotationAngle(cube_r11, 0.0F, 0.4363F, 0.0F);
        cube_r11.func_78784_a(94, 0).func_228303_a_(-1.0F, -0.5F, -0.5F, 2.0F, 1.0F, 1.0F, 0.0F,
                false);

        cube_r12 = new ModelRenderer(this);
        cube_r12.func_78793_a(-2.7867F, 9.25F, 0.3313F);
        LeftLeg.func_78792_a(cube_r12);
        setRotationAngle(cube_r12, 0.0F, 0.0F, -0.7854F);
        cube_r12.func_78784_a(60, 87).func_228303_a_(-0.5F, -1.0F, -0.5F, 1.0F, 2.0F, 1.0F, 0.0F,
                false);

        // Scarf holds no boxes itself, only the two flat panels below, and is tilted 0.7854 rad
        // (45°) about Z, the angle the sway is later added to.
        Scarf = new ModelRenderer(this);
        Scarf.func_78793_a(2.7028F, -10.9292F, 0.0034F);
        Rhino.func_78792_a(Scarf);
        setRotationAngle(Scarf, 0.0F, 0.0F, 0.7854F);


        cube_r13 = new ModelRenderer(this);
        cube_r13.func_78793_a(0.0F, 0.0F, -8.5F);
        Scarf.func_78792_a(cube_r13);
        setRotationAngle(cube_r13, 0.0F, -1.5708F, 0.0F);
        // A height of 0 makes this a flat 17 by 29 sheet; the two sheets sit 8.5 to either side of
        // the Scarf pivot along z, and each is turned -90° about Y.
        cube_r13.func_78784_a(-13, 99).func_228303_a_(-8.5F, 0.0F, -14.5F, 17.0F, 0.0F, 29.0F,
                0.0F, false);

        cube_r14 = new ModelRenderer(this);
        cube_r14.func_78793_a(0.0F, 0.0F, 8.5F);
        Scarf.func_78792_a(cube_r14);
        setRotationAngle(cube_r14, 0.0F, -1.5708F, 0.0F);
        cube_r14.func_78784_a(22, 99).func_228303_a_(-8.5F, 0.0F, -14.5F, 17.0F, 0.0F, 29.0F, 0.0F,
                false);

        // Puts the parts into the inherited head, body, arm and leg fields, so code that reads
        // those fields reaches these renderers.
        this.field_78115_e = Body;
        this.field_78116_c = Head;
        this.field_178723_h = RightArm;
        this.field_178724_i = LeftArm;
        this.field_178721_j = RightLeg;
        this.field_178722_k = LeftLeg;
    }

    /**
     * Sets the pose for one frame from walk phase, age and the entity's swing progress; netHeadYaw
     * and headPitch are not read, so the head never follows the look direction.
     */
    @Override
    public void func_225597_a_(T entity, float limbSwing, float limbSwingAmount,
            float ageInTicks, float netHeadYaw, float headPitch) {
        // Without this reset the += updates below would add onto the previous frame's angles and
        // the limbs would drift further each frame.
        this.resetAnimatedParts();

        // s is 1, so the divisions by s below leave the swing amounts unchanged.
        float s = 1.0f;
        float a;

        // 팔 휘날리기
        this.RightArm.field_78808_h +=
                MathHelper.func_76134_b(limbSwing * 0.6662F + 3.1415927F)
                        * 0.8F * limbSwingAmount * 0.5F / s;
        // The right arm's cosine gets an extra π, so the arms swing in opposite phase about Z; for
        // limbSwing 0 and limbSwingAmount 1 the right arm gets cos(π)·0.4 = -0.4 rad and the left
        // arm +0.4 rad.
        this.LeftArm.field_78808_h +=
                MathHelper.func_76134_b(limbSwing * 0.6662F) * 0.8F * limbSwingAmount
                        * 0.5F / s;

        // 다리 펄럭이기
        this.RightLeg.field_78808_h +=
                MathHelper.func_76134_b(limbSwing * 0.6662F) * 0.7F * limbSwingAmount / s;
        // Each leg is in phase with the opposite arm; with the same inputs the right leg gets +0.7
        // rad and the left leg -0.7 rad, and both are 0 when limbSwingAmount is 0.
        this.LeftLeg.field_78808_h += MathHelper
                .func_76134_b(limbSwing * 0.6662F + 3.1415927F) * 0.7F * limbSwingAmount
                / s;

        // 주 손에 아이템을 들고 있을 때
        if (!entity.func_184614_ca().func_190926_b()) {
            // Only the main hand is checked and only RightArm moves, by -0.15 rad on Z, added on
            // top of the walk swing.
            a = -0.15F;
            this.RightArm.field_78808_h += a;
        }

        // 아이들 모션
        float breathe = MathHelper.func_76126_a(ageInTicks * 0.08F) * 0.04F;
        // Breathing is sin(ageInTicks·0.08)·0.04, a 0.04 rad nod about X that repeats about every
        // 78.5 ticks (2π / 0.08).
        this.Body.field_78795_f += breathe;
        // The head nods half as far; the scarf below sways 0.06 rad about Z with a period of about
        // 52.4 ticks (2π / 0.12).
        this.Head.field_78795_f += breathe * 0.5F;

        // 스카프 흔들림
        this.Scarf.field_78808_h += MathHelper.func_76126_a(ageInTicks * 0.12F) * 0.06F;

        // 공격 모션 - 흑각이면 발차기, 아니면 오른팔 휘두르기
        this.field_217112_c = entity.field_70733_aJ;
        // The swing progress is copied into the model before the branch, and the capability is
        // read every frame, even when no swing is running.
        boolean isBlackLeg = EntityStatsCapability.get(entity).isBlackLeg();

        // A progress of 0 means no swing, so the attack pose is skipped and the walk and idle
        // values stand.
        if (this.field_217112_c > 0.0F) {
            if (isBlackLeg) {
                // Body yaw is assigned, not added, which works only because the reset zeroed it;
                // for progress 0.5, sqrt gives 0.7071, times 2π is 4.443 rad, and sin(4.443)·0.2 ≈
                // -0.193.
                this.Body.field_78796_g =
                        MathHelper.func_76126_a(MathHelper.func_76129_c(this.field_217112_c) * 6.2831855F)
                                * 0.2F;
                // The left leg follows the body turn on both Y and X, while the right leg below
                // turns three times as far on Y.
                this.LeftLeg.field_78796_g += this.Body.field_78796_g;
                this.LeftLeg.field_78795_f += this.Body.field_78796_g;
                this.RightLeg.field_78796_g += this.Body.field_78796_g * 3.0F;
                // The kick is sin(progress·π)·-1.9, 0 at both ends of the swing and -1.9 rad on Z
                // at progress 0.5.
                this.RightLeg.field_78808_h +=
                        MathHelper.func_76126_a(this.field_217112_c * 3.1415927F) * -1.9F;
            } else {
                // Same body twist as the leg branch, but the arms follow it instead of the legs.
                this.Body.field_78796_g =
                        MathHelper.func_76126_a(MathHelper.func_76129_c(this.field_217112_c) * 6.2831855F)
                                * 0.2F;
                this.LeftArm.field_78796_g += this.Body.field_78796_g;
                this.LeftArm.field_78795_f += this.Body.field_78796_g;
                // These four steps compute 1 − (1 − progress)⁴, which rises fast early in the
                // swing; for 0.5 it gives 1 − 0.0625 = 0.9375.
                float f1 = 1.0F - this.field_217112_c;
                f1 *= f1;
                f1 *= f1;
                f1 = 1.0F - f1;
                // For progress 0.5, f2 = sin(0.9375π) ≈ 0.195 and f3 = sin(0.5π)·0.75 = 0.75.
                float f2 = MathHelper.func_76126_a(f1 * 3.1415927F);
                float f3 = MathHelper.func_76126_a(this.field_217112_c * 3.1415927F) * 0.75F;
                // Subtracting the current value minus the target leaves exactly the target, so the
                // X angle becomes -0.8·f2 + f3; for progress 0.5 that is -0.156 + 0.75 ≈ 0.594
                // rad.
                this.RightArm.field_78795_f -= (float) (this.RightArm.field_78795_f - (f2 * -0.8 + f3));
                // The right arm also takes the body's yaw and, on the next line, the same -1.9 rad
                // peak on Z that the kick uses for the leg.
                this.RightArm.field_78796_g += this.Body.field_78796_g;
                this.RightArm.field_78808_h +=
                        MathHelper.func_76126_a(this.field_217112_c * 3.1415927F) * -1.9F;
            }
        }
    }

    /**
     * Restores pivot and angles of every part that the setup changes, using the same values as the
     * constructor; any change to a pivot or base angle there has to be repeated here.
     */
    private void resetAnimatedParts() {
        // Ears, horn prongs, spikes, toes and scarf panels are not listed because the setup never
        // changes them.
        this.Rhino.func_78793_a(-0.0209F, 0.9292F, 0.9066F);
        setRotationAngle(Rhino, 0.0F, 1.5708F, 0.0F);
        this.Head.func_78793_a(2.2516F, -6.8915F, -0.1703F);
        setRotationAngle(Head, 0.0F, 0.0F, 0.0F);
        this.Horn.func_78793_a(11.5916F, -4.9153F, 0.2355F);
        setRotationAngle(Horn, 0.0F, 0.0F, 0.6109F);
        this.Body.func_78793_a(-1.0422F, 2.7375F, 0.0209F);
        setRotationAngle(Body, 0.0F, 0.0F, 0.0F);
        this.LeftArm.func_78793_a(-1.2089F, -3.5292F, 7.7209F);
        setRotationAngle(LeftArm, 0.0F, 0.0F, 0.0F);
        this.RightArm.func_78793_a(-0.1089F, -3.5292F, -7.9541F);
        setRotationAngle(RightArm, 0.0F, 0.0F, 0.0F);
        this.RightLeg.func_78793_a(-1.2972F, 11.0708F, -2.8104F);
        setRotationAngle(RightLeg, 0.0F, 0.0F, 0.0F);
        this.LeftLeg.func_78793_a(-1.2972F, 11.0708F, 3.1896F);
        setRotationAngle(LeftLeg, 0.0F, 0.0F, 0.0F);
        this.Scarf.func_78793_a(2.7028F, -10.9292F, 0.0034F);
        setRotationAngle(Scarf, 0.0F, 0.0F, 0.7854F);
    }


    /**
     * Only the root is drawn; each child is reached through it, so a part that is not added under
     * Rhino is never drawn.
     */
    @Override
    public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight,
            int packedOverlay, float red, float green, float blue, float alpha) {
        this.Rhino.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue,
                alpha);
    }

    /**
     * Builds the matrix for an item held in the given hand, for the code that draws held items.
     */
    @Override
    public void func_225599_a_(HandSide sideIn, MatrixStack matrixStackIn) {
        // Rhino's transform must be applied before the arm's, because the arm pivot is given
        // inside Rhino's turned space.
        this.Rhino.func_228307_a_(matrixStackIn);
        this.func_187074_a(sideIn).func_228307_a_(matrixStackIn);

        // The item is scaled to 0.7, tilted ±20° about Z by side, turned -90° about Y and then
        // shifted, each step in the space left by the one before.
        matrixStackIn.func_227862_a_(0.7F, 0.7F, 0.7F);
        matrixStackIn.func_227863_a_(Vector3f.field_229183_f_.func_229187_a_(sideIn == HandSide.RIGHT ? -20 : 20));
        matrixStackIn.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(-90));
        matrixStackIn.func_227861_a_(-0.1D, 0.3D, -0.12D);
    }

    @Override
    public ModelRenderer func_187074_a(HandSide side) {
        // Any side other than LEFT yields RightArm.
        return side == HandSide.LEFT ? this.LeftArm : this.RightArm;
    }

    /**
     * Draws one arm alone for the first-person view, without Rhino, so the quarter turn it would
     * have given is applied here instead.
     */
    @Override
    public void renderFirstPersonArm(MatrixStack matrixStackIn, IVertexBuilder bufferIn,
            int packedLightIn, int packedOverlayIn, float red, float green, float blue, float alpha,
            HandSide side) {
        // The push here and the pop at the end keep the caller's matrix unchanged when this method
        // returns.
        matrixStackIn.func_227860_a_();

        if (side == HandSide.RIGHT) {
            matrixStackIn.func_227861_a_(-0.4D, -0.2D, -0.3D);
            // -270° about Y is the same turn as +90°, matching Rhino's 1.5708 rad yaw; the two
            // sides differ only in the sign of the x shift.
            matrixStackIn.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(-270.0F));
            matrixStackIn.func_227863_a_(Vector3f.field_229183_f_.func_229187_a_(10F));

            this.RightArm.func_228309_a_(matrixStackIn, bufferIn, packedLightIn, packedOverlayIn, red,
                    green, blue, alpha);
        } else {
            matrixStackIn.func_227861_a_(0.4D, -0.2D, -0.3D);
            matrixStackIn.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(-270.0F));
            matrixStackIn.func_227863_a_(Vector3f.field_229183_f_.func_229187_a_(10F));

            this.LeftArm.func_228309_a_(matrixStackIn, bufferIn, packedLightIn, packedOverlayIn, red,
                    green, blue, alpha);
        }

        matrixStackIn.func_227865_b_();

    }

    @Override
    public void renderFirstPersonLeg(MatrixStack matrixStackIn, IVertexBuilder bufferIn,
            int packedLightIn, int packedOverlayIn, float red, float green, float blue, float alpha,
            HandSide side) {

        // Push and pop bracket the moves so the caller's stack comes back as it was.
        matrixStackIn.func_227860_a_();

        // Each leg gets its own fixed angles (right: 50° about Y and 40° about X; left: 150° and
        // -20°), applied before the shift, so the shift happens in the rotated space.
        if (side == HandSide.RIGHT) {
            matrixStackIn.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(50F));
            matrixStackIn.func_227863_a_(Vector3f.field_229179_b_.func_229187_a_(40F));

            matrixStackIn.func_227861_a_(-0.1, -0.9, 0.2);
            this.RightLeg.func_228309_a_(matrixStackIn, bufferIn, packedLightIn, packedOverlayIn, red,
                    green, blue, alpha);
        } else {
            matrixStackIn.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(150F));
            matrixStackIn.func_227863_a_(Vector3f.field_229179_b_.func_229187_a_(-20F));

            matrixStackIn.func_227861_a_(-0.1, -0.9, -0.2);
            this.LeftLeg.func_228309_a_(matrixStackIn, bufferIn, packedLightIn, packedOverlayIn, red,
                    green, blue, alpha);
        }

        matrixStackIn.func_227865_b_();

    }

    /**
     * Overwrites all three angles rather than adding to them, so it sets a base pose; the frame
     * animation adds to that pose with += afterwards.
     */
    public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
        modelRenderer.field_78795_f = x;
        modelRenderer.field_78796_g = y;
        modelRenderer.field_78808_h = z;
    }
}
