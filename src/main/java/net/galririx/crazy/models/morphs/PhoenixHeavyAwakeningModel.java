/*
 * Builds a heavy morph body out of ModelRenderer parts and poses it each frame from the entity's
 * state. The constructor lays out six root parts: LegL, LegR, LeftWing, RightWing, Tail and Smoke.
 * Each root carries cube_r children attached through func_78792_a, and func_225598_a_ draws only
 * the six roots. func_225597_a_ first runs the MorphModel pass, then sways the tail with
 * ageInTicks and picks wing and leg poses by whether entity.func_233570_aj_() is true, adding
 * swing motion while field_70733_aJ is above zero. Angles stay in the parts between frames, so the
 * method resets LegR and the tail's y angle before it adds to them.
 */
package net.galririx.crazy.models.morphs;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.HandSide;
import net.minecraft.util.math.MathHelper;

import xyz.pixelatedw.mineminenomi.api.morph.MorphModel;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;

public class PhoenixHeavyAwakeningModel<T extends LivingEntity> extends MorphModel<T> {
    /**
     * LegL and LegR are roots; cube_r1 to cube_r4 hang under LegL and cube_r5 to cube_r8 under
     * LegR.
     */
    private final ModelRenderer LegL;
    private final ModelRenderer cube_r1;
    private final ModelRenderer cube_r2;
    private final ModelRenderer cube_r3;
    private final ModelRenderer cube_r4;
    private final ModelRenderer LegR;
    private final ModelRenderer cube_r5;
    private final ModelRenderer cube_r6;
    private final ModelRenderer cube_r7;
    private final ModelRenderer cube_r8;
    /**
     * LeftWing holds cube_r9 to cube_r20 and RightWing holds cube_r21 to cube_r32, twelve children
     * each, laid out as mirror images across x.
     */
    private final ModelRenderer LeftWing;
    private final ModelRenderer cube_r9;
    private final ModelRenderer cube_r10;
    private final ModelRenderer cube_r11;
    private final ModelRenderer cube_r12;
    private final ModelRenderer cube_r13;
    private final ModelRenderer cube_r14;
    private final ModelRenderer cube_r15;
    private final ModelRenderer cube_r16;
    private final ModelRenderer cube_r17;
    private final ModelRenderer cube_r18;
    private final ModelRenderer cube_r19;
    private final ModelRenderer cube_r20;
    private final ModelRenderer RightWing;
    private final ModelRenderer cube_r21;
    private final ModelRenderer cube_r22;
    private final ModelRenderer cube_r23;
    private final ModelRenderer cube_r24;
    private final ModelRenderer cube_r25;
    private final ModelRenderer cube_r26;
    private final ModelRenderer cube_r27;
    private final ModelRenderer cube_r28;
    private final ModelRenderer cube_r29;
    private final ModelRenderer cube_r30;
    private final ModelRenderer cube_r31;
    private final ModelRenderer cube_r32;
    /**
     * Tail holds the five fanned pieces cube_r33 to cube_r37; Smoke holds only cube_r38.
     */
    private final ModelRenderer Tail;
    private final ModelRenderer cube_r33;
    private final ModelRenderer cube_r34;
    private final ModelRenderer cube_r35;
    private final ModelRenderer cube_r36;
    private final ModelRenderer cube_r37;
    private final ModelRenderer Smoke;
    private final ModelRenderer cube_r38;

    /**
     * Builds the fixed geometry once. Of the parts built here, func_225597_a_ later changes only
     * Tail, LegR and the two wings; every other part keeps the pose set in this constructor.
     */
    public PhoenixHeavyAwakeningModel() {
        super(1.0F);
        // Both values are set before the first part is built from this model, so keep them ahead
        // of the new ModelRenderer(this) calls; the texture offsets used below go as high as 174
        // and 215, inside 256.
        this.field_78090_t = 256;
        this.field_78089_u = 256;

        // LegL is never changed in func_225597_a_, so it keeps this constructor pose every frame.
        this.LegL = new ModelRenderer(this);
        this.LegL.func_78793_a(-1.0F, -14.0F, -7.0F);
        // This box passes 1.0 as its seventh number, and so does the matching box on LegR; every
        // other box in the model passes 0.
        this.LegL.func_78784_a(26, 9).func_228303_a_(2.0F, 35.0F, 6.0F, 3.0F, 3.0F, 4.0F, 1.0F, false);
        this.LegL.func_78784_a(27, 10).func_228303_a_(2.0F, 35.0F, 11.0F, 3.0F, 2.0F, 3.0F, 0.0F, false);

        // Each child follows the same steps: create it, call func_78793_a, attach it with the
        // parent's func_78792_a, call setRotationAngle, then add boxes with func_78784_a and
        // func_228303_a_.
        this.cube_r1 = new ModelRenderer(this);
        this.cube_r1.func_78793_a(4.0F, 38.0F, 13.0F);
        this.LegL.func_78792_a(this.cube_r1);
        this.setRotationAngle(this.cube_r1, -0.2182F, 0.0F, 0.0F);
        this.cube_r1.func_78784_a(26, 215).func_228303_a_(-2.0F, -4.0F, -1.0F, 3.0F, 4.0F, 3.0F, 0.0F, false);

        this.cube_r2 = new ModelRenderer(this);
        this.cube_r2.func_78793_a(2.0F, 38.0F, 2.0F);
        this.LegL.func_78792_a(this.cube_r2);
        // cube_r2 gets two boxes whose numbers differ only in the first argument, 0 and 2; cube_r6
        // repeats this on LegR.
        this.setRotationAngle(this.cube_r2, 0.3927F, 0.0F, 0.0F);
        this.cube_r2.func_78784_a(29, 211).func_228303_a_(0.0F, -3.0F, -1.0F, 1.0F, 3.0F, 5.0F, 0.0F, false);
        this.cube_r2.func_78784_a(29, 211).func_228303_a_(2.0F, -3.0F, -1.0F, 1.0F, 3.0F, 5.0F, 0.0F, false);

        this.cube_r3 = new ModelRenderer(this);
        this.cube_r3.func_78793_a(5.0F, 32.0F, 6.0F);
        this.LegL.func_78792_a(this.cube_r3);
        this.setRotationAngle(this.cube_r3, 0.0F, 0.0F, 0.0F);
        this.cube_r3.func_78784_a(25, 9).func_228303_a_(-3.0F, -8.0F, -1.0F, 4.0F, 8.0F, 4.0F, 0.0F, false);

        this.cube_r4 = new ModelRenderer(this);
        this.cube_r4.func_78793_a(4.0F, 35.0F, 7.0F);
        this.LegL.func_78792_a(this.cube_r4);
        this.setRotationAngle(this.cube_r4, 0.2182F, 0.0F, 0.0F);
        this.cube_r4.func_78784_a(27, 9).func_228303_a_(-1.0F, -6.0F, -1.0F, 2.0F, 6.0F, 4.0F, 0.0F, false);

        // LegR repeats LegL with every x moved: the root by -1 and each child pivot by -5 (cube_r1
        // at 4 becomes cube_r5 at -1). Angles stay the same and the last argument stays false. Its
        // pivot y of -14 is the value func_225597_a_ restores each frame.
        this.LegR = new ModelRenderer(this);
        this.LegR.func_78793_a(-2.0F, -14.0F, -7.0F);
        this.LegR.func_78784_a(31, 7).func_228303_a_(-3.0F, 35.0F, 6.0F, 3.0F, 3.0F, 4.0F, 1.0F, false);
        this.LegR.func_78784_a(32, 8).func_228303_a_(-3.0F, 35.0F, 11.0F, 3.0F, 2.0F, 3.0F, 0.0F, false);

        this.cube_r5 = new ModelRenderer(this);
        this.cube_r5.func_78793_a(-1.0F, 38.0F, 13.0F);
        this.LegR.func_78792_a(this.cube_r5);
        this.setRotationAngle(this.cube_r5, -0.2182F, 0.0F, 0.0F);
        this.cube_r5.func_78784_a(30, 212).func_228303_a_(-2.0F, -4.0F, -1.0F, 3.0F, 4.0F, 3.0F, 0.0F, false);

        this.cube_r6 = new ModelRenderer(this);
        this.cube_r6.func_78793_a(-3.0F, 38.0F, 2.0F);
        this.LegR.func_78792_a(this.cube_r6);
        this.setRotationAngle(this.cube_r6, 0.3927F, 0.0F, 0.0F);
        this.cube_r6.func_78784_a(36, 209).func_228303_a_(0.0F, -3.0F, -1.0F, 1.0F, 3.0F, 5.0F, 0.0F, false);
        this.cube_r6.func_78784_a(36, 209).func_228303_a_(2.0F, -3.0F, -1.0F, 1.0F, 3.0F, 5.0F, 0.0F, false);

        this.cube_r7 = new ModelRenderer(this);
        this.cube_r7.func_78793_a(0.0F, 32.0F, 6.0F);
        this.LegR.func_78792_a(this.cube_r7);
        this.setRotationAngle(this.cube_r7, 0.0F, 0.0F, 0.0F);
        this.cube_r7.func_78784_a(30, 7).func_228303_a_(-3.0F, -8.0F, -1.0F, 4.0F, 8.0F, 4.0F, 0.0F, false);

        this.cube_r8 = new ModelRenderer(this);
        this.cube_r8.func_78793_a(-1.0F, 35.0F, 7.0F);
        this.LegR.func_78792_a(this.cube_r8);
        this.setRotationAngle(this.cube_r8, 0.2182F, 0.0F, 0.0F);
        this.cube_r8.func_78784_a(32, 7).func_228303_a_(-1.0F, -6.0F, -1.0F, 2.0F, 6.0F, 4.0F, 0.0F, false);

        this.LeftWing = new ModelRenderer(this);
        this.LeftWing.func_78793_a(5.0F, 6.0F, 0.0F);
        // func_225597_a_ replaces these starting angles. It writes x on the ground, x and y when
        // airborne with no horizontal movement, and y and z when airborne and moving.
        this.setRotationAngle(this.LeftWing, -0.1602F, 0.2316F, 0.1231F);

        this.cube_r9 = new ModelRenderer(this);
        this.cube_r9.func_78793_a(23.0F, -34.0F, 11.0F);
        this.LeftWing.func_78792_a(this.cube_r9);
        // Every LeftWing child uses y 0.1848 and z 0.5394 and differs only in its x angle: -1.1269
        // here, -1.1705 on cube_r14, -0.5596 on cube_r13 and -0.2978 on the rest.
        this.setRotationAngle(this.cube_r9, -1.1269F, 0.1848F, 0.5394F);
        this.cube_r9.func_78784_a(24, 55).func_228303_a_(-5.0F, -34.0F, -1.0F, 6.0F, 34.0F, 8.0F, 0.0F, false);

        this.cube_r10 = new ModelRenderer(this);
        this.cube_r10.func_78793_a(19.0F, -28.0F, 3.0F);
        this.LeftWing.func_78792_a(this.cube_r10);
        this.setRotationAngle(this.cube_r10, -0.2978F, 0.1848F, 0.5394F);
        this.cube_r10.func_78784_a(16, 205).func_228303_a_(-7.0F, -25.0F, -1.0F, 8.0F, 25.0F, 9.0F, 0.0F, false);

        this.cube_r11 = new ModelRenderer(this);
        this.cube_r11.func_78793_a(19.0F, -25.0F, 11.0F);
        this.LeftWing.func_78792_a(this.cube_r11);
        this.setRotationAngle(this.cube_r11, -0.2978F, 0.1848F, 0.5394F);
        this.cube_r11.func_78784_a(14, 203).func_228303_a_(-7.0F, -7.0F, -1.0F, 8.0F, 7.0F, 11.0F, 0.0F, false);

        this.cube_r12 = new ModelRenderer(this);
        this.cube_r12.func_78793_a(16.0F, -22.0F, 11.0F);
        this.LeftWing.func_78792_a(this.cube_r12);
        this.setRotationAngle(this.cube_r12, -0.2978F, 0.1848F, 0.5394F);
        this.cube_r12.func_78784_a(24, 55).func_228303_a_(-5.0F, -15.0F, -1.0F, 6.0F, 15.0F, 8.0F, 0.0F, false);

        this.cube_r13 = new ModelRenderer(this);
        this.cube_r13.func_78793_a(9.0F, -15.0F, 5.0F);
        this.LeftWing.func_78792_a(this.cube_r13);
        this.setRotationAngle(this.cube_r13, -0.5596F, 0.1848F, 0.5394F);
        this.cube_r13.func_78784_a(26, 55).func_228303_a_(-3.0F, -14.0F, -1.0F, 4.0F, 14.0F, 8.0F, 0.0F, false);

        this.cube_r14 = new ModelRenderer(this);
        this.cube_r14.func_78793_a(8.0F, -15.0F, -2.0F);
        this.LeftWing.func_78792_a(this.cube_r14);
        this.setRotationAngle(this.cube_r14, -1.1705F, 0.1848F, 0.5394F);
        this.cube_r14.func_78784_a(26, 55).func_228303_a_(-3.0F, -11.0F, -1.0F, 4.0F, 11.0F, 8.0F, 0.0F, false);

        this.cube_r15 = new ModelRenderer(this);
        this.cube_r15.func_78793_a(28.0F, -38.0F, 37.0F);
        this.LeftWing.func_78792_a(this.cube_r15);
        this.setRotationAngle(this.cube_r15, -0.2978F, 0.1848F, 0.5394F);
        // cube_r15 to cube_r19 use texture offsets 160,6 and 163,9 and pass 0 as the fourth
        // func_228303_a_ argument. The other wing pieces reuse 24,55, 26,55, 16,205 and 14,203.
        this.cube_r15.func_78784_a(160, 6).func_228303_a_(1.0F, -8.0F, -1.0F, 0.0F, 8.0F, 28.0F, 0.0F, false);

        this.cube_r16 = new ModelRenderer(this);
        this.cube_r16.func_78793_a(19.0F, -30.0F, 25.0F);
        this.LeftWing.func_78792_a(this.cube_r16);
        this.setRotationAngle(this.cube_r16, -0.2978F, 0.1848F, 0.5394F);
        this.cube_r16.func_78784_a(160, 6).func_228303_a_(1.0F, -16.0F, -1.0F, 0.0F, 16.0F, 28.0F, 0.0F, false);

        this.cube_r17 = new ModelRenderer(this);
        this.cube_r17.func_78793_a(13.0F, -22.0F, 16.0F);
        this.LeftWing.func_78792_a(this.cube_r17);
        this.setRotationAngle(this.cube_r17, -0.2978F, 0.1848F, 0.5394F);
        this.cube_r17.func_78784_a(160, 6).func_228303_a_(1.0F, -16.0F, -1.0F, 0.0F, 16.0F, 28.0F, 0.0F, false);

        this.cube_r18 = new ModelRenderer(this);
        this.cube_r18.func_78793_a(5.0F, -11.0F, 10.0F);
        this.LeftWing.func_78792_a(this.cube_r18);
        this.setRotationAngle(this.cube_r18, -0.2978F, 0.1848F, 0.5394F);
        this.cube_r18.func_78784_a(160, 6).func_228303_a_(1.0F, -16.0F, -1.0F, 0.0F, 16.0F, 28.0F, 0.0F, false);

        this.cube_r19 = new ModelRenderer(this);
        this.cube_r19.func_78793_a(-2.0F, -1.0F, 3.0F);
        this.LeftWing.func_78792_a(this.cube_r19);
        this.setRotationAngle(this.cube_r19, -0.2978F, 0.1848F, 0.5394F);
        this.cube_r19.func_78784_a(163, 9).func_228303_a_(1.0F, -16.0F, -1.0F, 0.0F, 16.0F, 25.0F, 0.0F, false);

        this.cube_r20 = new ModelRenderer(this);
        this.cube_r20.func_78793_a(0.0F, -3.0F, -5.0F);
        this.LeftWing.func_78792_a(this.cube_r20);
        this.setRotationAngle(this.cube_r20, -0.2978F, 0.1848F, 0.5394F);
        this.cube_r20.func_78784_a(26, 55).func_228303_a_(-3.0F, -16.0F, -1.0F, 4.0F, 16.0F, 8.0F, 0.0F, false);

        this.RightWing = new ModelRenderer(this);
        this.RightWing.func_78793_a(-5.0F, 6.0F, 0.0F);
        // RightWing mirrors LeftWing. Pivot y and z are the same and pivot x is negated, and the y
        // and z angles are negated while the x angle of -0.1602 stays. func_225597_a_ keeps this
        // symmetry by writing the negated left values on the right when airborne.
        this.setRotationAngle(this.RightWing, -0.1602F, -0.2316F, -0.1231F);


        this.cube_r21 = new ModelRenderer(this);
        this.cube_r21.func_78793_a(-23.0F, -34.0F, 11.0F);
        this.RightWing.func_78792_a(this.cube_r21);
        this.setRotationAngle(this.cube_r21, -1.1269F, -0.1848F, -0.5394F);
        // Each right child negates its left twin's pivot x and its y and z angles and passes true
        // as the last argument. It also shifts the first box number so the spans mirror: cube_r9
        // starts at -5 and cube_r21 at -1 with the same 6, giving -5..1 and -1..5 about 0.
        this.cube_r21.func_78784_a(24, 55).func_228303_a_(-1.0F, -34.0F, -1.0F, 6.0F, 34.0F, 8.0F, 0.0F, true);

        this.cube_r22 = new ModelRenderer(this);
        this.cube_r22.func_78793_a(-19.0F, -28.0F, 3.0F);
        this.RightWing.func_78792_a(this.cube_r22);
        this.setRotationAngle(this.cube_r22, -0.2978F, -0.1848F, -0.5394F);
        this.cube_r22.func_78784_a(16, 205).func_228303_a_(-1.0F, -25.0F, -1.0F, 8.0F, 25.0F, 9.0F, 0.0F, true);

        this.cube_r23 = new ModelRenderer(this);
        this.cube_r23.func_78793_a(-19.0F, -25.0F, 11.0F);
        this.RightWing.func_78792_a(this.cube_r23);
        this.setRotationAngle(this.cube_r23, -0.2978F, -0.1848F, -0.5394F);
        this.cube_r23.func_78784_a(14, 203).func_228303_a_(-1.0F, -7.0F, -1.0F, 8.0F, 7.0F, 11.0F, 0.0F, true);

        this.cube_r24 = new ModelRenderer(this);
        this.cube_r24.func_78793_a(-16.0F, -22.0F, 11.0F);
        this.RightWing.func_78792_a(this.cube_r24);
        this.setRotationAngle(this.cube_r24, -0.2978F, -0.1848F, -0.5394F);
        this.cube_r24.func_78784_a(24, 55).func_228303_a_(-1.0F, -15.0F, -1.0F, 6.0F, 15.0F, 8.0F, 0.0F, true);

        this.cube_r25 = new ModelRenderer(this);
        this.cube_r25.func_78793_a(-9.0F, -15.0F, 5.0F);
        this.RightWing.func_78792_a(this.cube_r25);
        this.setRotationAngle(this.cube_r25, -0.5596F, -0.1848F, -0.5394F);
        this.cube_r25.func_78784_a(26, 55).func_228303_a_(-1.0F, -14.0F, -1.0F, 4.0F, 14.0F, 8.0F, 0.0F, true);

        this.cube_r26 = new ModelRenderer(this);
        this.cube_r26.func_78793_a(-8.0F, -15.0F, -2.0F);
        this.RightWing.func_78792_a(this.cube_r26);
        this.setRotationAngle(this.cube_r26, -1.1705F, -0.1848F, -0.5394F);
        this.cube_r26.func_78784_a(26, 55).func_228303_a_(-1.0F, -11.0F, -1.0F, 4.0F, 11.0F, 8.0F, 0.0F, true);

        this.cube_r27 = new ModelRenderer(this);
        this.cube_r27.func_78793_a(-28.0F, -38.0F, 37.0F);
        this.RightWing.func_78792_a(this.cube_r27);
        this.setRotationAngle(this.cube_r27, -0.2978F, -0.1848F, -0.5394F);
        this.cube_r27.func_78784_a(160, 6).func_228303_a_(-1.0F, -8.0F, -1.0F, 0.0F, 8.0F, 28.0F, 0.0F, true);

        this.cube_r28 = new ModelRenderer(this);
        this.cube_r28.func_78793_a(-19.0F, -30.0F, 25.0F);
        this.RightWing.func_78792_a(this.cube_r28);
        this.setRotationAngle(this.cube_r28, -0.2978F, -0.1848F, -0.5394F);
        this.cube_r28.func_78784_a(160, 6).func_228303_a_(-1.0F, -16.0F, -1.0F, 0.0F, 16.0F, 28.0F, 0.0F, true);

        this.cube_r29 = new ModelRenderer(this);
        this.cube_r29.func_78793_a(-13.0F, -22.0F, 16.0F);
        this.RightWing.func_78792_a(this.cube_r29);
        this.setRotationAngle(this.cube_r29, -0.2978F, -0.1848F, -0.5394F);
        this.cube_r29.func_78784_a(160, 6).func_228303_a_(-1.0F, -16.0F, -1.0F, 0.0F, 16.0F, 28.0F, 0.0F, true);

        this.cube_r30 = new ModelRenderer(this);
        this.cube_r30.func_78793_a(-5.0F, -11.0F, 10.0F);
        this.RightWing.func_78792_a(this.cube_r30);
        this.setRotationAngle(this.cube_r30, -0.2978F, -0.1848F, -0.5394F);
        this.cube_r30.func_78784_a(160, 6).func_228303_a_(-1.0F, -16.0F, -1.0F, 0.0F, 16.0F, 28.0F, 0.0F, true);

        this.cube_r31 = new ModelRenderer(this);
        this.cube_r31.func_78793_a(2.0F, -1.0F, 3.0F);
        this.RightWing.func_78792_a(this.cube_r31);
        this.setRotationAngle(this.cube_r31, -0.2978F, -0.1848F, -0.5394F);
        this.cube_r31.func_78784_a(163, 9).func_228303_a_(-1.0F, -16.0F, -1.0F, 0.0F, 16.0F, 25.0F, 0.0F, true);

        this.cube_r32 = new ModelRenderer(this);
        // A pivot x of 0 stays 0 when negated, so cube_r20 and cube_r32 share a pivot and differ
        // only in angle signs and box start.
        this.cube_r32.func_78793_a(0.0F, -3.0F, -5.0F);
        this.RightWing.func_78792_a(this.cube_r32);
        this.setRotationAngle(this.cube_r32, -0.2978F, -0.1848F, -0.5394F);
        this.cube_r32.func_78784_a(26, 55).func_228303_a_(-1.0F, -16.0F, -1.0F, 4.0F, 16.0F, 8.0F, 0.0F, true);

        this.Tail = new ModelRenderer(this);
        // Tail gets no angles here; func_225597_a_ assigns its y and x angles every frame, and all
        // five children move with it.
        this.Tail.func_78793_a(0.0F, 10.0F, 1.0F);


        this.cube_r33 = new ModelRenderer(this);
        this.cube_r33.func_78793_a(-5.0F, 2.0F, 1.0F);
        this.Tail.func_78792_a(this.cube_r33);
        // The five tail pieces share box numbers and texture and fan out by pivot x (-5, -2, 0, 3,
        // 5) and y angle (-0.3491, -0.1309, 0, 0.1309, 0.3491, about ±20° and ±7.5°). cube_r34 and
        // cube_r35 also tilt -0.0436 on x and cube_r36 tilts 0.0873.
        this.setRotationAngle(this.cube_r33, 0.0F, -0.3491F, 0.0F);
        this.cube_r33.func_78784_a(86, 165).func_228303_a_(-3.0F, 0.0F, -1.0F, 4.0F, 0.0F, 60.0F, 0.0F, false);

        this.cube_r34 = new ModelRenderer(this);
        this.cube_r34.func_78793_a(-2.0F, 2.0F, 1.0F);
        this.Tail.func_78792_a(this.cube_r34);
        this.setRotationAngle(this.cube_r34, -0.0436F, -0.1309F, 0.0F);
        this.cube_r34.func_78784_a(86, 165).func_228303_a_(-3.0F, 0.0F, -1.0F, 4.0F, 0.0F, 60.0F, 0.0F, false);

        this.cube_r35 = new ModelRenderer(this);
        this.cube_r35.func_78793_a(3.0F, 2.0F, 1.0F);
        this.Tail.func_78792_a(this.cube_r35);
        this.setRotationAngle(this.cube_r35, -0.0436F, 0.1309F, 0.0F);
        this.cube_r35.func_78784_a(86, 165).func_228303_a_(-3.0F, 0.0F, -1.0F, 4.0F, 0.0F, 60.0F, 0.0F, false);

        this.cube_r36 = new ModelRenderer(this);
        this.cube_r36.func_78793_a(0.0F, 2.0F, 1.0F);
        this.Tail.func_78792_a(this.cube_r36);
        this.setRotationAngle(this.cube_r36, 0.0873F, 0.0F, 0.0F);
        this.cube_r36.func_78784_a(86, 165).func_228303_a_(-3.0F, 0.0F, -1.0F, 4.0F, 0.0F, 60.0F, 0.0F, false);

        this.cube_r37 = new ModelRenderer(this);
        this.cube_r37.func_78793_a(5.0F, 2.0F, 1.0F);
        this.Tail.func_78792_a(this.cube_r37);
        this.setRotationAngle(this.cube_r37, 0.0F, 0.3491F, 0.0F);
        this.cube_r37.func_78784_a(86, 165).func_228303_a_(-3.0F, 0.0F, -1.0F, 4.0F, 0.0F, 60.0F, 0.0F, false);

        // Smoke and its only child cube_r38 are never touched in func_225597_a_, so they are drawn
        // with the 0.1309 and -0.9163 x angles set here.
        this.Smoke = new ModelRenderer(this);
        this.Smoke.func_78793_a(1.0F, 68.0F, 19.0F);
        this.setRotationAngle(this.Smoke, 0.1309F, 0.0F, 0.0F);


        this.cube_r38 = new ModelRenderer(this);
        this.cube_r38.func_78793_a(18.0F, -56.0F, -21.0F);
        this.Smoke.func_78792_a(this.cube_r38);
        this.setRotationAngle(this.cube_r38, -0.9163F, 0.0F, 0.0F);
        this.cube_r38.func_78784_a(174, 213).func_228303_a_(-39.0F, -40.0F, -1.0F, 40.0F, 40.0F, 0.0F, 0.0F, false);
    }

    /**
     * Draws the six roots in a fixed order with the same buffer, light, overlay and colour. The
     * cube_r parts are not passed to func_228309_a_ here; each one was attached to a root with
     * func_78792_a in the constructor.
     */
    public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {

        this.LegL.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
        this.LegR.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
        this.LeftWing.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
        this.RightWing.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
        this.Tail.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
        this.Smoke.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
    }

    /**
     * Writes all three angle fields, so a 0 argument clears that axis rather than leaving it. The
     * constructor uses this for starting poses and func_225597_a_ uses it to zero LegR.
     */
    public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
        modelRenderer.field_78795_f = x;
        modelRenderer.field_78796_g = y;
        modelRenderer.field_78808_h = z;
    }


    /**
     * Empty body: a first-person arm request draws nothing from this model, whatever handSide is.
     */
    public void renderFirstPersonArm(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha, HandSide handSide) {
    }

    /**
     * Empty body as well, so first-person legs are not drawn either.
     */
    public void renderFirstPersonLeg(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha, HandSide handSide) {
    }


    /**
     * Poses the model each frame. The order of steps matters, because later steps add to values
     * that earlier steps reset or assign.
     */
    @Override
    public void func_225597_a_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // The MorphModel pass runs first, so field_78115_e, field_178723_h, field_178724_i,
        // field_178721_j and field_78116_c start from whatever it leaves when this method reads or
        // adjusts them.
        super.func_225597_a_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
        // Tail y and LegR are reset before anything adds to them. Without this, the += steps below
        // and the held-item offsets on LegR would pile up across frames. -14 matches the pivot y
        // set in the constructor.
        this.Tail.field_78796_g = 0.0F;
        this.LegR.field_78797_d = -14.0F;
        this.setRotationAngle(this.LegR, 0.0F, 0.0F, 0.0F);

        // Nine Math.sin terms are summed into Tail y. The ±0.04 pair cancels, as does one of the
        // 0.08 terms, leaving 2·sin(0.06t)/10 + 3·sin(0.08t)/10, which stays within ±0.5 and is 0
        // at ageInTicks 0. Compound assignment narrows each double back to float.
        this.Tail.field_78796_g += Math.sin(ageInTicks * 0.04) / 10.0;
        this.Tail.field_78795_f += Math.sin(ageInTicks * 0.01) / 8.0;

        this.Tail.field_78796_g -= Math.sin(ageInTicks * 0.08) / 10.0;
        this.Tail.field_78795_f -= Math.sin(ageInTicks * 0.05) / 8.0;

        this.Tail.field_78796_g += Math.sin(ageInTicks * 0.08) / 10.0;
        this.Tail.field_78795_f += Math.sin(ageInTicks * 0.05) / 8.0;

        this.Tail.field_78796_g += Math.sin(ageInTicks * 0.06) / 10.0;
        this.Tail.field_78795_f += Math.sin(ageInTicks * 0.02) / 5.0;

        this.Tail.field_78796_g += Math.sin(ageInTicks * 0.06) / 10.0;
        this.Tail.field_78795_f += Math.sin(ageInTicks * 0.02) / 5.0;

        this.Tail.field_78796_g -= Math.sin(ageInTicks * 0.04) / 10.0;
        this.Tail.field_78795_f -= Math.sin(ageInTicks * 0.01) / 5.0;

        this.Tail.field_78796_g += Math.sin(ageInTicks * 0.08) / 10.0;
        this.Tail.field_78795_f += Math.sin(ageInTicks * 0.05) / 8.0;

        this.Tail.field_78796_g += Math.sin(ageInTicks * 0.08) / 10.0;
        this.Tail.field_78795_f += Math.sin(ageInTicks * 0.05) / 8.0;

        this.Tail.field_78796_g += Math.sin(ageInTicks * 0.08) / 10.0;
        this.Tail.field_78795_f += Math.sin(ageInTicks * 0.05) / 8.0;

        this.Tail.field_78795_f = 0.5F * MathHelper.func_76134_b(ageInTicks * 0.2F) * 0.3F;
        this.Tail.field_78795_f = 0.2F * MathHelper.func_76134_b(ageInTicks * 0.3F) * 0.8F;
        this.Tail.field_78795_f = 0.2F * MathHelper.func_76134_b(ageInTicks * 0.4F) * 0.8F;

        this.Tail.field_78795_f = 0.5F * MathHelper.func_76134_b((ageInTicks * 0.2F) + (float) Math.PI) * 0.3F;
        this.Tail.field_78795_f = 0.2F * MathHelper.func_76134_b((ageInTicks * 0.3F) + (float) Math.PI) * 0.8F;
        this.Tail.field_78795_f = 0.2F * MathHelper.func_76134_b((ageInTicks * 0.4F) + (float) Math.PI) * 0.8F;

        this.Tail.field_78795_f = 0.2F * MathHelper.func_76134_b((ageInTicks * 0.3F) + (float) Math.PI) * 0.8F;
        this.Tail.field_78795_f = 0.2F * MathHelper.func_76134_b((ageInTicks * 0.4F) + (float) Math.PI) * 0.8F;

        // The airborne branch, taken when entity.func_233570_aj_() is false; the else branch
        // handles the grounded case.
        if (!entity.func_233570_aj_()) {
            // Sums the squared changes between field_70169_q and func_226277_ct_ and between
            // field_70166_s and func_226281_cx_. No square root is taken because the result is
            // only compared with 0; changes of 0.3 and 0.4 give 0.09 + 0.16 = 0.25.
            double speed = Math.pow(entity.field_70169_q - entity.func_226277_ct_(), 2) + Math.pow(entity.field_70166_s - entity.func_226281_cx_(), 2);

            // This is exactly 0 only when both changes are exactly 0, so any horizontal drift
            // picks the moving pose. Here the wings get opposite y angles around ±1.57 (about π/2)
            // and equal x angles around -1.57, each offset by the func_76134_b term divided by 3
            // or 5. Their z angles keep their previous values.
            if (speed == 0) {
                this.LeftWing.field_78796_g = 1.57F + MathHelper.func_76134_b((float) (entity.field_70173_aa * 0.2)) / 3;
                this.LeftWing.field_78795_f = -1.57F - MathHelper.func_76134_b((float) (entity.field_70173_aa * 0.2)) / 5;

                this.RightWing.field_78796_g = -1.57F - MathHelper.func_76134_b((float) (entity.field_70173_aa * 0.2)) / 3;
                this.RightWing.field_78795_f = -1.57F - MathHelper.func_76134_b((float) (entity.field_70173_aa * 0.2)) / 5;
            } else {
                this.LeftWing.field_78808_h = 0.99F + MathHelper.func_76134_b((float) (entity.field_70173_aa * 0.2));
                this.LeftWing.field_78796_g = MathHelper.func_76134_b((float) (entity.field_70173_aa * 0.2)) / 3;
                this.RightWing.field_78808_h = -0.99F - MathHelper.func_76134_b((float) (entity.field_70173_aa * 0.2));
                this.RightWing.field_78796_g = -MathHelper.func_76134_b((float) (entity.field_70173_aa * 0.2)) / 3;
            }
            // Runs when entity.func_184614_ca() is not func_190926_b(). LegR ends at pivot y -17
            // (the -14 restored above minus 3) with x -0.4 and y +0.8, and since LegR was reset
            // earlier in this call these offsets do not grow. field_178721_j is not reset in this
            // method, so its 0.15 drop applies to whatever value it holds after the MorphModel
            // pass.
            if (!entity.func_184614_ca().func_190926_b()) {
                this.field_178721_j.field_78795_f -= 0.15F;
                this.LegR.field_78797_d -= 3F;
                this.LegR.field_78795_f -= 0.4;
                this.LegR.field_78796_g += 0.8;
            }

            // field_217112_c is refreshed from entity.field_70733_aJ before the test. In the air
            // the swing is skipped whenever isBlackLeg() is true, whatever the entity holds.
            this.field_217112_c = entity.field_70733_aJ;
            if (this.field_217112_c > 0.0F && !EntityStatsCapability.get(entity).isBlackLeg()) {
                float swingProgress = entity.field_70733_aJ;
                // Both changes scale the swing by 2: at field_70733_aJ 0.5 the x angle drops by
                // 1.0 and the z angle rises by 1.0. swingProgress holds that same value.
                this.field_178721_j.field_78795_f -= entity.field_70733_aJ * 2;
                this.field_178721_j.field_78808_h += entity.field_70733_aJ * 2;
                // The body y angle is assigned here, not added. It is func_76126_a of
                // func_76129_c(swingProgress) times 2π, scaled by 0.2, and every arm step below
                // derives from it.
                this.field_78115_e.field_78796_g = MathHelper.func_76126_a(MathHelper.func_76129_c(swingProgress) * ((float) Math.PI * 2F)) * 0.2F;
                // The arm pivots x and z are set at radius 5 from the body angle. field_178724_i
                // gets the negatives of field_178723_h's values, so the two arms sit opposite each
                // other.
                this.field_178723_h.field_78798_e = MathHelper.func_76126_a(this.field_78115_e.field_78796_g) * 5.0F;
                this.field_178723_h.field_78800_c = -MathHelper.func_76134_b(this.field_78115_e.field_78796_g) * 5.0F;
                this.field_178724_i.field_78798_e = -MathHelper.func_76126_a(this.field_78115_e.field_78796_g) * 5.0F;
                this.field_178724_i.field_78800_c = MathHelper.func_76134_b(this.field_78115_e.field_78796_g) * 5.0F;
                // Both arms then turn by the body y angle, and only field_178724_i also takes it
                // on its x angle.
                this.field_178723_h.field_78796_g += this.field_78115_e.field_78796_g;
                this.field_178724_i.field_78796_g += this.field_78115_e.field_78796_g;
                this.field_178724_i.field_78795_f += this.field_78115_e.field_78796_g;
            }
        } else {
            // Grounded: the wing x angles copy the arm x angles, the right wing from
            // field_178723_h and the left from field_178724_i, so they depend on the pose already
            // on those arms.
            this.RightWing.field_78795_f = this.field_178723_h.field_78795_f;
            this.LeftWing.field_78795_f = this.field_178724_i.field_78795_f;

            this.field_217112_c = entity.field_70733_aJ;
            // Unlike the airborne test, a black-leg entity skips the swing here only when
            // func_184614_ca() is also func_190926_b().
            boolean isBlackLeg = EntityStatsCapability.get(entity).isBlackLeg() && entity.func_184614_ca().func_190926_b();

            // Only RightWing moves with the swing; LeftWing keeps its copied x angle and its
            // earlier y and z.
            if (this.field_217112_c > 0.0F && !isBlackLeg) {
                this.RightWing.field_78796_g += this.field_78115_e.field_78796_g;
                // f1 = 1 - (1 - p)^4, computed by two squarings. At p 0.5 this gives 1 - 0.0625 =
                // 0.9375, while p 0 gives 0 and p 1 gives 1, so f1 rises quickly early in the
                // swing.
                float f1 = 1.0F - this.field_217112_c;
                f1 = f1 * f1;
                f1 = f1 * f1;
                f1 = 1.0F - f1;
                float f2 = MathHelper.func_76126_a(f1 * (float) Math.PI);
                // f3 depends on how far the field_78116_c x angle is from 0.7: at exactly 0.7 the
                // term is 0, and otherwise it is scaled by 0.75 and the func_76126_a(p·π) factor.
                float f3 = MathHelper.func_76126_a(this.field_217112_c * (float) Math.PI) * -(this.field_78116_c.field_78795_f - 0.7F) * 0.75F;
                // RightWing y is reduced by its x angle (the copied arm angle) minus f2·1.5 + f3,
                // computed in double and cast back to float. These y and z steps add to the wing's
                // current values rather than assigning them.
                this.RightWing.field_78796_g -= (float) (this.RightWing.field_78795_f - (f2 * 1.5 + f3));
                this.RightWing.field_78808_h -= this.field_78115_e.field_78796_g * 2.0F;
                // Subtracting func_76126_a(p·π)·-0.9 adds 0.9 times that value to the z angle.
                this.RightWing.field_78808_h -= MathHelper.func_76126_a(this.field_217112_c * (float) Math.PI) * -0.9F;
            }

        }
    }


}
