/*
 * Builds a fixed, unanimated humanoid bison morph out of ModelRenderer boxes and draws it. The
 * constructor creates every part and sets its pivot, rotation and textured boxes, nesting most
 * parts under ten root parts. The render method then draws only those roots, and each root draws
 * its children with its own transform applied. The rotation hook is empty, so every angle set in
 * the constructor stays the same from frame to frame.
 */
package net.galririx.crazy.models.morphs;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.HandSide;

import xyz.pixelatedw.mineminenomi.api.morph.MorphModel;

/**
 * Each field is one part, assigned once in the constructor. Only the ten parts drawn in the render
 * method are roots; the rest reach the screen through their parent.
 */
public class BisonHeavyAwakeningModel extends MorphModel<LivingEntity> {
    private final ModelRenderer LeftHorn3;
    private final ModelRenderer Lefthorn4;
    private final ModelRenderer Righthorn3;
    private final ModelRenderer Righthorn4;
    private final ModelRenderer rightLeg5;
    private final ModelRenderer rightLeg2;
    private final ModelRenderer rightLeg3;
    private final ModelRenderer rightFeet;
    private final ModelRenderer leftLeg5;
    private final ModelRenderer leftLeg2;
    private final ModelRenderer leftLeg3;
    private final ModelRenderer leftFeet;
    private final ModelRenderer upperBody;
    private final ModelRenderer hunch;
    private final ModelRenderer rightShoulder;
    private final ModelRenderer leftShoulder;
    private final ModelRenderer neck;
    private final ModelRenderer Chest;
    private final ModelRenderer head3;
    private final ModelRenderer leftHorn1;
    private final ModelRenderer leftHorn2;
    private final ModelRenderer rightHorn1;
    private final ModelRenderer rightHorn2;
    private final ModelRenderer Ears;
    private final ModelRenderer Arms;
    private final ModelRenderer LeftHand1;
    private final ModelRenderer Leftclaw;
    private final ModelRenderer Righthand;
    private final ModelRenderer Rightclaw;
    private final ModelRenderer RightShoulder2;
    private final ModelRenderer LeftShoulder2;
    private final ModelRenderer LeftRings;
    private final ModelRenderer RightRings;
    private final ModelRenderer Smoke;
    private final ModelRenderer cube_r1;

    public BisonHeavyAwakeningModel() {
        super(1);

        // The texture sheet is 128 by 64 pixels, and every texture offset below must keep its
        // box's unwrapped faces inside it. For example, a 2x1x1 box at u 122 spans 2*(2+1)=6
        // pixels and ends exactly at 128.
        this.field_78090_t = 128;
        this.field_78089_u = 64;

        this.LeftHorn3 = new ModelRenderer(this);
        // Root part: its pivot and its z rotation of 2.2253 radians (about 127.5 degrees) apply
        // both to the box below and to Lefthorn4, which is attached next.
        this.LeftHorn3.func_78793_a(4.0f, -11.0f, 4.0f);
        this.setRotationAngle(LeftHorn3, 0.0f, 0.0f, 2.2253f);
        this.LeftHorn3.func_78784_a(-1, 26).func_228303_a_(0.0f, -2.0f, -8.0f, 4.0f, 1.0f, 1.0f, 0.0f, false);

        this.Lefthorn4 = new ModelRenderer(this);
        this.Lefthorn4.func_78793_a(0.0f, 0.0f, -2.0f);
        // Once attached, Lefthorn4's pivot is relative to LeftHorn3, so its -0.7418 radian turn
        // adds to the parent's rotation instead of replacing it.
        this.LeftHorn3.func_78792_a(Lefthorn4);
        this.setRotationAngle(Lefthorn4, 0.0f, 0.0f, -0.7418f);
        this.Lefthorn4.func_78784_a(122, 0).func_228303_a_(-0.7f, -1.5f, -6.0f, 2.0f, 1.0f, 1.0f, 0.01f, false);

        this.Righthorn3 = new ModelRenderer(this);
        this.Righthorn3.func_78793_a(23.0f, -33.0f, 0.0f);
        // Righthorn3 and Righthorn4 use the same angle magnitudes as the left horn pair, with both
        // signs flipped.
        this.setRotationAngle(Righthorn3, 0.0f, 0.0f, -2.2253f);
        this.Righthorn3.func_78784_a(-1, 26).func_228303_a_(-5.0f, -37.0f, -4.0f, 4.0f, 1.0f, 1.0f, 0.0f, false);

        this.Righthorn4 = new ModelRenderer(this);
        this.Righthorn4.func_78793_a(50.0f, -22.0f, 2.0f);
        this.Righthorn3.func_78792_a(Righthorn4);
        this.setRotationAngle(Righthorn4, 0.0f, 0.0f, 0.7418f);
        this.Righthorn4.func_78784_a(122, 0).func_228303_a_(-47.7f, 23.5f, -6.0f, 2.0f, 1.0f, 1.0f, 0.01f, false);

        this.rightLeg5 = new ModelRenderer(this);
        this.rightLeg5.func_78793_a(-3.0f, 11.6f, 0.5f);
        this.setRotationAngle(rightLeg5, -0.3491f, 0.0f, 0.0f);
        // Each leg segment is two 3-wide boxes, one unit apart in x, that share one texture
        // offset. Here -1.5..1.5 and -0.5..2.5 overlap into a single block 4 units wide.
        this.rightLeg5.func_78784_a(9, 30).func_228303_a_(-1.5f, 0.0f, -1.5f, 3.0f, 7.0f, 3.0f, 0.0f, false);
        this.rightLeg5.func_78784_a(9, 30).func_228303_a_(-0.5f, 0.0f, -1.5f, 3.0f, 7.0f, 3.0f, 0.0f, false);

        this.rightLeg2 = new ModelRenderer(this);
        this.rightLeg2.func_78793_a(0.0f, 5.9802f, 1.1124f);
        // The chain rightLeg5 > rightLeg2 > rightLeg3 > rightFeet nests each segment in the one
        // before, so their x rotations add up. The sum is -0.3491 + 1.8151 - 2.0071 + 0.5236 =
        // -0.0175 radians, which leaves the foot with almost no net x tilt.
        this.rightLeg5.func_78792_a(rightLeg2);
        this.setRotationAngle(rightLeg2, 1.8151f, 0.0f, 0.0f);
        this.rightLeg2.func_78784_a(9, 41).func_228303_a_(-1.0f, -0.5326f, -0.7283f, 2.0f, 4.0f, 2.0f, 0.0f, false);
        this.rightLeg2.func_78784_a(9, 41).func_228303_a_(0.0f, -0.5326f, -0.7283f, 2.0f, 4.0f, 2.0f, 0.0f, false);

        this.rightLeg3 = new ModelRenderer(this);
        this.rightLeg3.func_78793_a(0.0f, 0.2827f, 6.0278f);
        this.rightLeg2.func_78792_a(rightLeg3);
        this.setRotationAngle(rightLeg3, -2.0071f, 0.0f, 0.0f);
        // A grow of -0.01 shrinks this box slightly, while the foot boxes grow by 0.01, so the
        // faces where the two meet do not coincide exactly.
        this.rightLeg3.func_78784_a(0, 30).func_228303_a_(-1.0f, 3.1f, 4.8f, 2.0f, 6.0f, 2.0f, -0.01f, false);
        this.rightLeg3.func_78784_a(0, 30).func_228303_a_(0.0f, 3.1f, 4.8f, 2.0f, 6.0f, 2.0f, -0.01f, false);

        this.rightFeet = new ModelRenderer(this);
        this.rightFeet.func_78793_a(0.0f, 0.0f, 0.0f);
        this.rightLeg3.func_78792_a(rightFeet);
        this.setRotationAngle(rightFeet, 0.5236f, 0.0f, 0.0f);
        this.rightFeet.func_78784_a(0, 39).func_228303_a_(-1.0f, 10.25f, -0.5044f, 2.0f, 2.0f, 2.0f, 0.01f, false);
        this.rightFeet.func_78784_a(0, 39).func_228303_a_(0.0f, 10.25f, -0.5044f, 2.0f, 2.0f, 2.0f, 0.01f, false);

        this.leftLeg5 = new ModelRenderer(this);
        this.leftLeg5.func_78793_a(3.5f, 11.6f, 1.0f);
        this.setRotationAngle(leftLeg5, -0.3491f, 0.0f, 0.0f);
        // On this side the two boxes span -2..1 and -3..0, which overlap into x -3..1.
        this.leftLeg5.func_78784_a(9, 30).func_228303_a_(-2.0f, 0.0f, -2.0f, 3.0f, 7.0f, 3.0f, 0.0f, false);
        this.leftLeg5.func_78784_a(9, 30).func_228303_a_(-3.0f, 0.0f, -2.0f, 3.0f, 7.0f, 3.0f, 0.0f, false);

        this.leftLeg2 = new ModelRenderer(this);
        // Unlike rightLeg2, this joint pivots at its parent's origin and carries its offset in the
        // box coordinates instead.
        this.leftLeg2.func_78793_a(0.0f, 0.0f, 0.0f);
        this.leftLeg5.func_78792_a(leftLeg2);
        this.setRotationAngle(leftLeg2, 1.8151f, 0.0f, 0.0f);
        this.leftLeg2.func_78784_a(9, 41).func_228303_a_(-1.5f, -1.5f, -6.8f, 2.0f, 4.0f, 2.0f, 0.0f, false);
        this.leftLeg2.func_78784_a(9, 41).func_228303_a_(-2.5f, -1.5f, -6.8f, 2.0f, 4.0f, 2.0f, 0.0f, false);

        this.leftLeg3 = new ModelRenderer(this);
        this.leftLeg3.func_78793_a(0.0f, -0.163f, 0.2021f);
        this.leftLeg2.func_78792_a(leftLeg3);
        this.setRotationAngle(leftLeg3, -2.0071f, 0.0f, 0.0f);
        this.leftLeg3.func_78784_a(0, 30).func_228303_a_(-1.5f, 3.5143f, 4.5288f, 2.0f, 6.0f, 2.0f, -0.01f, false);
        this.leftLeg3.func_78784_a(0, 30).func_228303_a_(-2.5f, 3.5143f, 4.5288f, 2.0f, 6.0f, 2.0f, -0.01f, false);

        this.leftFeet = new ModelRenderer(this);
        this.leftFeet.func_78793_a(0.0f, 0.0f, 0.0f);
        this.leftLeg3.func_78792_a(leftFeet);
        this.setRotationAngle(leftFeet, 0.5236f, 0.0f, 0.0f);
        this.leftFeet.func_78784_a(0, 39).func_228303_a_(-1.5f, 10.5f, -1.0f, 2.0f, 2.0f, 2.0f, 0.01f, false);
        this.leftFeet.func_78784_a(0, 39).func_228303_a_(-2.5f, 10.5f, -1.0f, 2.0f, 2.0f, 2.0f, 0.01f, false);

        this.upperBody = new ModelRenderer(this);
        // upperBody has no box of its own. It only groups hunch, the shoulders, neck and Chest, so
        // the render method draws all of them with one call and shifts them by its z pivot of 3.
        this.upperBody.func_78793_a(0.0f, 0.0f, 3.0f);

        this.hunch = new ModelRenderer(this);
        this.hunch.func_78793_a(0.0f, 0.0f, 0.0f);
        this.upperBody.func_78792_a(hunch);
        // 0.4189 radians (about 24 degrees) tilts the hunch about the x axis relative to
        // upperBody.
        this.setRotationAngle(hunch, 0.4189f, 0.0f, 0.0f);
        this.hunch.func_78784_a(50, 0).func_228303_a_(-4.5f, -1.0f, -4.5f, 9.0f, 10.0f, 6.0f, 0.0f, false);

        this.rightShoulder = new ModelRenderer(this);
        this.rightShoulder.func_78793_a(-3.5f, 4.0f, 0.0f);
        this.upperBody.func_78792_a(rightShoulder);
        // The two shoulders turn 0.2618 radians (15 degrees) about z in opposite directions.
        this.setRotationAngle(rightShoulder, 0.0f, 0.0f, -0.2618f);
        this.rightShoulder.func_78784_a(83, 0).func_228303_a_(-2.0f, -6.0f, -4.0f, 6.0f, 7.0f, 4.0f, 0.0f, false);

        this.leftShoulder = new ModelRenderer(this);
        this.leftShoulder.func_78793_a(0.0f, 0.0f, 0.0f);
        this.upperBody.func_78792_a(leftShoulder);
        this.setRotationAngle(leftShoulder, 0.0f, 0.0f, 0.2618f);
        this.leftShoulder.func_78784_a(83, 0).func_228303_a_(1.5f, -3.0f, -4.0f, 6.0f, 7.0f, 4.0f, 0.0f, false);

        this.neck = new ModelRenderer(this);
        this.neck.func_78793_a(0.0f, 0.0f, 0.0f);
        this.upperBody.func_78792_a(neck);
        this.setRotationAngle(neck, 0.4887f, 0.0f, 0.0f);
        this.neck.func_78784_a(83, 12).func_228303_a_(-3.5f, -4.0f, -2.0f, 7.0f, 7.0f, 4.0f, 0.0f, false);

        this.Chest = new ModelRenderer(this);
        this.Chest.func_78793_a(0.0f, 0.0f, 0.0f);
        this.upperBody.func_78792_a(Chest);
        // Chest is the only upperBody child without a rotation. Its 0.1 grow enlarges the 8x8x4
        // box by 0.1 on every side.
        this.Chest.func_78784_a(19, 1).func_228303_a_(-4.0f, 0.0f, -5.0f, 8.0f, 8.0f, 4.0f, 0.1f, false);

        this.head3 = new ModelRenderer(this);
        // head3 is its own root rather than a child of neck, so neck's tilt does not move it.
        // Texture offset 38,47 with an 8x8x8 box spans u 38..70 and v 47..63, which stays inside
        // the 64-pixel height.
        this.head3.func_78793_a(0.0f, -8.0f, 4.0f);
        this.head3.func_78784_a(38, 47).func_228303_a_(-4.0f, 0.0f, -8.0f, 8.0f, 8.0f, 8.0f, 0.1f, false);

        this.leftHorn1 = new ModelRenderer(this);
        this.leftHorn1.func_78793_a(0.0f, 0.0f, 0.0f);
        this.head3.func_78792_a(leftHorn1);
        this.setRotationAngle(leftHorn1, 0.0f, 0.0f, -0.733f);
        this.leftHorn1.func_78784_a(115, 0).func_228303_a_(1.0f, 1.0f, -6.0f, 2.0f, 1.0f, 1.0f, 0.0f, false);

        this.leftHorn2 = new ModelRenderer(this);
        this.leftHorn2.func_78793_a(0.0f, 0.0f, 0.0f);
        this.leftHorn1.func_78792_a(leftHorn2);
        // leftHorn2 turns a further -1.2217 radians on top of leftHorn1's -0.733, for about -1.95
        // radians in total. The right horn pair uses the same values with a positive sign.
        this.setRotationAngle(leftHorn2, 0.0f, 0.0f, -1.2217f);
        this.leftHorn2.func_78784_a(122, 0).func_228303_a_(-0.7f, 2.5f, -6.0f, 2.0f, 1.0f, 1.0f, 0.01f, false);

        this.rightHorn1 = new ModelRenderer(this);
        this.rightHorn1.func_78793_a(0.0f, 0.0f, 0.0f);
        this.head3.func_78792_a(rightHorn1);
        this.setRotationAngle(rightHorn1, 0.0f, 0.0f, 0.733f);
        this.rightHorn1.func_78784_a(115, 0).func_228303_a_(-3.0f, 1.0f, -6.0f, 2.0f, 1.0f, 1.0f, 0.0f, false);

        this.rightHorn2 = new ModelRenderer(this);
        this.rightHorn2.func_78793_a(0.0f, 0.0f, 0.0f);
        this.rightHorn1.func_78792_a(rightHorn2);
        this.setRotationAngle(rightHorn2, 0.0f, 0.0f, 1.2217f);
        this.rightHorn2.func_78784_a(122, 0).func_228303_a_(-1.3f, 2.5f, -6.0f, 2.0f, 1.0f, 1.0f, 0.01f, false);

        this.Ears = new ModelRenderer(this);
        this.Ears.func_78793_a(0.0f, 0.0f, 0.0f);
        this.head3.func_78792_a(Ears);
        // Both ear boxes have zero depth, so each is a flat 2x2 plane. They sit just outside the
        // head's x range of -4..4, at 4..6 and -6..-4.
        this.Ears.func_78784_a(0, 14).func_228303_a_(4.0f, 2.0f, -3.0f, 2.0f, 2.0f, 0.0f, 0.0f, false);
        this.Ears.func_78784_a(0, 12).func_228303_a_(-6.0f, 2.0f, -3.0f, 2.0f, 2.0f, 0.0f, 0.0f, false);

        this.Arms = new ModelRenderer(this);
        // Arms is a root whose pivot is 24 units down, and its children use y values from -24 to
        // -10. For example, the shoulder cube at -24..-20 lands at model y 0..4, and the hand at
        // -16..-13 lands at 8..11.
        this.Arms.func_78793_a(0.0f, 24.0f, 0.0f);


        this.LeftHand1 = new ModelRenderer(this);
        this.LeftHand1.func_78793_a(0.0f, 0.0f, 0.0f);
        this.Arms.func_78792_a(LeftHand1);
        // A grow of 1.1 adds 1.1 on every side, so the 2x3x2 hand is drawn as 4.2x5.2x4.2.
        this.LeftHand1.func_78784_a(105, 35).func_228303_a_(-7.0f, -16.0f, -1.0f, 2.0f, 3.0f, 2.0f, 1.1f, false);

        this.Leftclaw = new ModelRenderer(this);
        this.Leftclaw.func_78793_a(0.0f, 0.0f, 0.0f);
        this.LeftHand1.func_78792_a(Leftclaw);
        // Claw boxes have zero width in x, so each is a flat plate in the y-z plane at x -8.
        this.Leftclaw.func_78784_a(0, 23).func_228303_a_(-8.0f, -13.0f, -2.0f, 0.0f, 2.0f, 4.0f, 0.0f, false);
        this.Leftclaw.func_78784_a(2, 25).func_228303_a_(-8.0f, -12.0f, -1.0f, 0.0f, 2.0f, 2.0f, 0.0f, false);

        this.Righthand = new ModelRenderer(this);
        this.Righthand.func_78793_a(0.0f, 0.0f, 0.0f);
        this.Arms.func_78792_a(Righthand);
        // Righthand and its claw mirror LeftHand1 across x: the hand spans 5..7 and the claw
        // plates sit at x 8.
        this.Righthand.func_78784_a(105, 35).func_228303_a_(5.0f, -16.0f, -1.0f, 2.0f, 3.0f, 2.0f, 1.1f, false);

        this.Rightclaw = new ModelRenderer(this);
        this.Rightclaw.func_78793_a(0.0f, 0.0f, 0.0f);
        this.Righthand.func_78792_a(Rightclaw);
        this.Rightclaw.func_78784_a(0, 23).func_228303_a_(8.0f, -13.0f, -2.0f, 0.0f, 2.0f, 4.0f, 0.0f, false);
        this.Rightclaw.func_78784_a(2, 25).func_228303_a_(8.0f, -12.0f, -1.0f, 0.0f, 2.0f, 2.0f, 0.0f, false);

        this.RightShoulder2 = new ModelRenderer(this);
        this.RightShoulder2.func_78793_a(0.0f, 0.0f, 0.0f);
        this.Arms.func_78792_a(RightShoulder2);
        this.RightShoulder2.func_78784_a(88, 15).func_228303_a_(-8.0f, -24.0f, -2.0f, 4.0f, 4.0f, 4.0f, 0.1f, false);

        this.LeftShoulder2 = new ModelRenderer(this);
        this.LeftShoulder2.func_78793_a(0.0f, 0.0f, 0.0f);
        this.Arms.func_78792_a(LeftShoulder2);
        this.LeftShoulder2.func_78784_a(88, 15).func_228303_a_(4.0f, -24.0f, -2.0f, 4.0f, 4.0f, 4.0f, 0.1f, false);

        this.LeftRings = new ModelRenderer(this);
        this.LeftRings.func_78793_a(-9.0f, 22.0f, 0.0f);
        // LeftRings and RightRings are roots with z tilts of +0.2618 and -0.2618 radians. Each
        // holds two 2x1x3 bands placed two units apart in y.
        this.setRotationAngle(LeftRings, 0.0f, 0.0f, 0.2618f);
        this.LeftRings.func_78784_a(8, 16).func_228303_a_(4.0f, -34.0f, -5.0f, 2.0f, 1.0f, 3.0f, 0.1f, false);
        this.LeftRings.func_78784_a(8, 16).func_228303_a_(4.0f, -36.0f, -5.0f, 2.0f, 1.0f, 3.0f, 0.1f, false);

        this.RightRings = new ModelRenderer(this);
        this.RightRings.func_78793_a(11.0f, 24.0f, 0.0f);
        this.setRotationAngle(RightRings, 0.0f, 0.0f, -0.2618f);
        this.RightRings.func_78784_a(8, 16).func_228303_a_(-7.0f, -36.0f, -5.0f, 2.0f, 1.0f, 3.0f, 0.1f, false);
        this.RightRings.func_78784_a(8, 16).func_228303_a_(-8.0f, -38.0f, -5.0f, 2.0f, 1.0f, 3.0f, 0.1f, false);

        this.Smoke = new ModelRenderer(this);
        // Smoke has no box of its own. It places and tilts cube_r1, so drawing Smoke is what draws
        // cube_r1.
        this.Smoke.func_78793_a(2.0f, 20.0f, -17.0f);
        this.setRotationAngle(Smoke, -0.3054f, 0.0f, 0.0f);


        this.cube_r1 = new ModelRenderer(this);
        this.cube_r1.func_78793_a(-3.0f, -22.0f, 7.0f);
        this.Smoke.func_78792_a(cube_r1);
        this.setRotationAngle(cube_r1, -0.4363f, 0.0f, 0.0f);
        this.cube_r1.func_78784_a(80, 23).func_228303_a_(21.0f, -21.0f, -1.0f, -20.0f, 21.0f, 0.0f, 0.0f, false);
        // This box has zero depth, which makes it a flat 20 by 21 panel.
        this.cube_r1.func_78784_a(40, 23).func_228303_a_(-19.0f, -21.0f, -1.0f, 20.0f, 21.0f, 0.0f, 0.0f, false);
    }

    /**
     * Left empty, so limb swing, age, head yaw and pitch never change any angle. The pose is
     * always the one the constructor set.
     */
    @Override
    public void func_225597_a_(LivingEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
    }

    /**
     * Draws only the ten root parts; every other part is reached through its parent. A new part
     * must therefore be attached to one of these roots or get its own call here, or it is never
     * drawn. All the calls share the same matrix stack, buffer, light, overlay and colour.
     */
    @Override
    public void func_225598_a_(MatrixStack matrixStack, final IVertexBuilder buffer, final int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        this.LeftHorn3.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
        this.Righthorn3.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);

        this.rightLeg5.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
        this.leftLeg5.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
        this.upperBody.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);

        //head

        this.head3.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);

        //arms

        this.Arms.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);

        this.LeftRings.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
        this.RightRings.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
        this.Smoke.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
    }

    /**
     * Overwrites the part's three rotation angles, in radians, rather than adding to them. Because
     * it only sets fields, calling it before or after attaching a child gives the same result.
     */
    private static void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
        modelRenderer.field_78795_f = x;
        modelRenderer.field_78796_g = y;
        modelRenderer.field_78808_h = z;
    }

    /**
     * Empty, so this model draws no arm in first person.
     */
    @Override
    public void renderFirstPersonArm(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha, HandSide handSide) {
    }

    /**
     * Empty, so this model draws no leg in first person.
     */
    @Override
    public void renderFirstPersonLeg(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha, HandSide handSide) {
    }
}
