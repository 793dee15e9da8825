/*
 * Builds a creature body from ModelRenderer parts and animates its legs, tail and body. The
 * constructor sets each part's pivot, rest angles and boxes, and hangs most parts under a few root
 * parts through func_78792_a. func_225598_a_ draws only those roots, all with the same light,
 * overlay and colour. func_225597_a_ rewrites the x and y angles of the legs and tail and the leg
 * and tail pivots, and it adds a body twist and a right-leg kick while the entity is swinging and
 * its stats report isBlackLeg. The part fields are the only state the two methods share, so the
 * next draw shows whatever the animation last wrote into them.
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

/**
 * T is bounded by LivingEntity because the animation calls LivingEntity members on the entity and
 * passes it to EntityStatsCapability.get.
 */
public class AllosaurusHeavyAwakeningModel<T extends LivingEntity> extends MorphModel<T> {

    /**
     * tail, tail2 and tail3 form a chain in which each segment is the child of the one before, so
     * their angles add up along the chain. The animation writes the x and y angles of all three
     * segments on every call.
     */
    private final ModelRenderer tail;
    private final ModelRenderer tail2;
    private final ModelRenderer tail3;
    /**
     * Each leg is a chain: the thigh holds leg2, leg2 holds the first foot part, that part holds
     * the second foot part, and the second foot part holds all four toes. The left and right
     * chains mirror each other in their pivots only.
     */
    private final ModelRenderer leftLeg;
    private final ModelRenderer leftLeg2;
    private final ModelRenderer leftFeet;
    private final ModelRenderer leftFeet2;
    private final ModelRenderer leftToe1;
    private final ModelRenderer leftToe2;
    private final ModelRenderer leftToe3;
    private final ModelRenderer leftToe4;
    private final ModelRenderer rightLeg;
    private final ModelRenderer rightLeg2;
    private final ModelRenderer rightFeet;
    private final ModelRenderer rightFeet2;
    private final ModelRenderer rightToe;
    private final ModelRenderer rightToe2;
    private final ModelRenderer rightToe3;
    private final ModelRenderer rightToe4;
    /**
     * These four parts are public. The constructor also places them in the inherited body, head
     * and arm slots. The two leg roots go into the leg slots but stay private.
     */
    public final ModelRenderer bodyScales;
    public final ModelRenderer headScales;
    /**
     * Headhorns and cube_r1 hang under headScales, so they appear only when headScales is drawn.
     */
    private final ModelRenderer Headhorns;
    private final ModelRenderer cube_r1;
    public final ModelRenderer leftArmScales;
    public final ModelRenderer rightArmScales;
    /**
     * The five bone groups are separate roots pivoted at y 24, and their boxes sit at large
     * negative y to offset that pivot. For example, BodyBones at 24 with a box at -26 puts the
     * box's top at y -2.
     */
    private final ModelRenderer BodyBones;
    private final ModelRenderer TailBones;
    private final ModelRenderer cube_r2;
    private final ModelRenderer TailBones2;
    private final ModelRenderer TailBones3;
    private final ModelRenderer TailBones4;
    private final ModelRenderer Tailtip;
    private final ModelRenderer cube_r3;
    private final ModelRenderer cube_r4;
    private final ModelRenderer JawBones;
    private final ModelRenderer cube_r5;
    private final ModelRenderer cube_r6;
    private final ModelRenderer LeftShoulderBone;
    private final ModelRenderer cube_r7;
    private final ModelRenderer cube_r8;
    private final ModelRenderer RightShoulderBone;
    private final ModelRenderer cube_r9;
    private final ModelRenderer cube_r10;
    /**
     * Smoke is a root pivoted at y 22 and holds one flat sheet through cube_r11.
     */
    private final ModelRenderer Smoke;
    private final ModelRenderer cube_r11;

    /**
     * Every field is final, so every part must be created here. A parent has to be built before
     * func_78792_a is called on it, otherwise the call fails on a null reference, which is why
     * each child block follows its parent's block.
     */
    public AllosaurusHeavyAwakeningModel() {
        super(100);
        field_78090_t = 128;
        field_78089_u = 128;

        tail = new ModelRenderer(this);
        // The pivot values 8.75 and 1.5 given here for tail are repeated in the animation's
        // non-crouch branch, so change both places together.
        tail.func_78793_a(0.0F, 8.75F, 1.5F);
        // This sets tail's rest angles. The animation method later adds its sway onto these rest
        // angles.
        setRotationAngle(tail, -0.1309F, 0.0F, 0.0F);
        tail.func_78784_a(25, 28).func_228303_a_(-3.0F, -5.7243F, -0.3916F, 6.0F, 6.0F, 10.0F, 0.0F, false);

        tail2 = new ModelRenderer(this);
        // tail2 pivots at z 10, which is the far end of tail's box: that box is 10 long and starts
        // at z -0.39. tail3 pivots at z 8, a little short of tail2's box end near z 9.4.
        tail2.func_78793_a(0.0F, 0.0F, 10.0F);
        tail.func_78792_a(tail2);
        // The rest pitches 0.0873 for tail2 and 0.0436 for tail3 reappear as base values in the
        // animation's sway lines, so keep both places in step.
        setRotationAngle(tail2, 0.0873F, 0.0F, 0.0F);
        tail2.func_78784_a(26, 45).func_228303_a_(-2.5F, -5.2471F, -0.6308F, 5.0F, 5.0F, 10.0F, 0.0F, false);

        tail3 = new ModelRenderer(this);
        tail3.func_78793_a(0.0F, 0.0F, 8.0F);
        tail2.func_78792_a(tail3);
        setRotationAngle(tail3, 0.0436F, 0.0F, 0.0F);
        tail3.func_78784_a(22, 61).func_228303_a_(-2.0F, -4.75F, 0.5F, 4.0F, 4.0F, 15.0F, 0.0F, false);

        leftLeg = new ModelRenderer(this);
        // The leg pivots sit at x 2.5 and -2.5. With the left box running from -0.5 to 2.5 and the
        // right box from -2.5 to 0.5, the thighs cover x 2 to 5 and x -5 to -2.
        leftLeg.func_78793_a(2.5F, 11.396F, 0.0604F);
        // Once the animation has run, it writes 0.2 plus a swing term here in place of 0.2182, and
        // -0.7 minus a swing term in place of leftLeg2's -0.6981. The rest pose after that uses
        // the rounded values.
        setRotationAngle(leftLeg, 0.2182F, 0.0F, 0.0F);
        leftLeg.func_78784_a(0, 34).func_228303_a_(-0.5F, -3.3918F, -2.0119F, 3.0F, 8.0F, 5.0F, 0.01F, false);

        leftLeg2 = new ModelRenderer(this);
        leftLeg2.func_78793_a(0.0F, 3.8013F, -0.0043F);
        leftLeg.func_78792_a(leftLeg2);
        setRotationAngle(leftLeg2, -0.6981F, 0.0F, 0.0F);
        leftLeg2.func_78784_a(1, 49).func_228303_a_(-0.5F, -1.4808F, -1.3065F, 3.0F, 9.0F, 4.0F, 0.0F, false);

        leftFeet = new ModelRenderer(this);
        // leftFeet pivots at x -14 while its box starts at x 13, so in leftLeg2's space the box
        // spans x -1 to 3, below the shin box at -0.5 to 2.5. The toes are placed at x from 12.3
        // to 16.8 for the same reason, which keeps them inside leftFeet2's box at 12.5 to 17.5.
        leftFeet.func_78793_a(-14.0F, 5.7326F, 2.6722F);
        leftLeg2.func_78792_a(leftFeet);
        setRotationAngle(leftFeet, 0.48F, 0.0F, 0.0F);
        leftFeet.func_78784_a(0, 63).func_228303_a_(13.0F, -0.5F, -4.5F, 4.0F, 3.0F, 5.0F, 0.0F, false);

        leftFeet2 = new ModelRenderer(this);
        leftFeet2.func_78793_a(0.0F, 0.5F, -3.0F);
        leftFeet.func_78792_a(leftFeet2);
        leftFeet2.func_78784_a(0, 72).func_228303_a_(12.5F, 0.0F, -2.5F, 5.0F, 2.0F, 5.0F, 0.01F, false);

        leftToe1 = new ModelRenderer(this);
        // The three front toes fan out at y angles -0.1745, 0 and 0.1745. leftToe4 sits behind
        // them at z 3.39 and tilts back by -0.5672 in x.
        leftToe1.func_78793_a(16.8372F, 1.3799F, -3.6384F);
        leftFeet2.func_78792_a(leftToe1);
        setRotationAngle(leftToe1, 0.0873F, -0.1745F, -0.0036F);
        leftToe1.func_78784_a(0, 80).func_228303_a_(-0.1632F, -0.957F, -1.5095F, 1.0F, 2.0F, 3.0F, 0.0F, false);

        leftToe2 = new ModelRenderer(this);
        leftToe2.func_78793_a(15.0F, 1.5361F, -3.8781F);
        leftFeet2.func_78792_a(leftToe2);
        setRotationAngle(leftToe2, 0.0873F, 0.0F, 0.0F);
        leftToe2.func_78784_a(0, 80).func_228303_a_(-0.5F, -1.2064F, -1.5019F, 1.0F, 2.0F, 3.0F, 0.0F, false);

        leftToe3 = new ModelRenderer(this);
        leftToe3.func_78793_a(12.3246F, 1.2317F, -3.7439F);
        leftFeet2.func_78792_a(leftToe3);
        setRotationAngle(leftToe3, 0.0873F, 0.1745F, 0.0F);
        leftToe3.func_78784_a(0, 80).func_228303_a_(-0.0868F, -0.957F, -1.5095F, 1.0F, 2.0F, 3.0F, 0.0F, false);

        leftToe4 = new ModelRenderer(this);
        leftToe4.func_78793_a(14.5F, -1.038F, 3.3855F);
        leftFeet2.func_78792_a(leftToe4);
        setRotationAngle(leftToe4, -0.5672F, 0.0F, 0.0F);
        leftToe4.func_78784_a(9, 81).func_228303_a_(0.0F, -0.2686F, -1.0783F, 1.0F, 1.0F, 3.0F, 0.0F, false);

        rightLeg = new ModelRenderer(this);
        rightLeg.func_78793_a(-2.5F, 11.396F, 0.0604F);
        setRotationAngle(rightLeg, 0.2182F, 0.0F, 0.0F);
        rightLeg.func_78784_a(0, 34).func_228303_a_(-2.5F, -3.3918F, -2.0119F, 3.0F, 8.0F, 5.0F, 0.01F, false);

        rightLeg2 = new ModelRenderer(this);
        // rightLeg2 pivots at x -2 while leftLeg2 pivots at 0, because the right thigh box runs
        // from -2.5 to 0.5. Shifting the shared -0.5 to 2.5 shin box by -2 moves it to -2.5 to
        // 0.5, directly under the thigh.
        rightLeg2.func_78793_a(-2.0F, 3.8013F, -0.0043F);
        rightLeg.func_78792_a(rightLeg2);
        setRotationAngle(rightLeg2, -0.6981F, 0.0F, 0.0F);
        rightLeg2.func_78784_a(1, 49).func_228303_a_(-0.5F, -1.4808F, -1.3065F, 3.0F, 9.0F, 4.0F, 0.0F, false);

        rightFeet = new ModelRenderer(this);
        // The right foot and toes reuse the left side's numbers unchanged. They are placed
        // relative to rightLeg2, so the -2 shift above carries them across with the shin.
        rightFeet.func_78793_a(-14.0F, 5.7326F, 2.6722F);
        rightLeg2.func_78792_a(rightFeet);
        setRotationAngle(rightFeet, 0.48F, 0.0F, 0.0F);
        rightFeet.func_78784_a(0, 63).func_228303_a_(13.0F, -0.5F, -4.5F, 4.0F, 3.0F, 5.0F, 0.0F, false);

        rightFeet2 = new ModelRenderer(this);
        rightFeet2.func_78793_a(0.0F, 0.5F, -3.0F);
        rightFeet.func_78792_a(rightFeet2);
        rightFeet2.func_78784_a(0, 72).func_228303_a_(12.5F, 0.0F, -2.5F, 5.0F, 2.0F, 5.0F, 0.01F, false);

        rightToe = new ModelRenderer(this);
        rightToe.func_78793_a(16.8372F, 1.3799F, -3.6384F);
        rightFeet2.func_78792_a(rightToe);
        setRotationAngle(rightToe, 0.0873F, -0.1745F, -0.0036F);
        rightToe.func_78784_a(0, 80).func_228303_a_(-0.1632F, -0.957F, -1.5095F, 1.0F, 2.0F, 3.0F, 0.0F, false);

        rightToe2 = new ModelRenderer(this);
        rightToe2.func_78793_a(15.0F, 1.5361F, -3.8781F);
        rightFeet2.func_78792_a(rightToe2);
        setRotationAngle(rightToe2, 0.0873F, 0.0F, 0.0F);
        rightToe2.func_78784_a(0, 80).func_228303_a_(-0.5F, -1.2064F, -1.5019F, 1.0F, 2.0F, 3.0F, 0.0F, false);

        rightToe3 = new ModelRenderer(this);
        rightToe3.func_78793_a(12.3246F, 1.2317F, -3.7439F);
        rightFeet2.func_78792_a(rightToe3);
        setRotationAngle(rightToe3, 0.0873F, 0.1745F, 0.0F);
        rightToe3.func_78784_a(0, 80).func_228303_a_(-0.0868F, -0.957F, -1.5095F, 1.0F, 2.0F, 3.0F, 0.0F, false);

        rightToe4 = new ModelRenderer(this);
        rightToe4.func_78793_a(14.5F, -1.038F, 3.3855F);
        rightFeet2.func_78792_a(rightToe4);
        setRotationAngle(rightToe4, -0.5672F, 0.0F, 0.0F);
        rightToe4.func_78784_a(9, 81).func_228303_a_(0.0F, -0.2686F, -1.0783F, 1.0F, 1.0F, 3.0F, 0.0F, false);

        bodyScales = new ModelRenderer(this);
        // Both bodyScales and headScales pivot at y -3. The body box then spans y -3 to 9 and the
        // head box y -11 to -3, which seats the head on top of the body.
        bodyScales.func_78793_a(0.0F, -3.0F, 0.0F);
        bodyScales.func_78784_a(0, 17).func_228303_a_(-4.0F, 0.0F, -2.0F, 8.0F, 12.0F, 4.0F, 0.01F, false);

        headScales = new ModelRenderer(this);
        headScales.func_78793_a(0.0F, -3.0F, 0.0F);
        headScales.func_78784_a(0, 0).func_228303_a_(-4.0F, -8.0F, -4.0F, 8.0F, 8.0F, 8.0F, 0.01F, false);

        Headhorns = new ModelRenderer(this);
        Headhorns.func_78793_a(0.0F, 0.0F, 0.0F);
        headScales.func_78792_a(Headhorns);
        // The two upright horns are flat boxes with zero depth at x 2 and x -3. They span y -14 to
        // -11, above the head box's top at y -8.
        Headhorns.func_78784_a(112, 117).func_228303_a_(2.0F, -14.0F, 0.0F, 1.0F, 3.0F, 0.0F, 0.0F, false);
        Headhorns.func_78784_a(112, 117).func_228303_a_(-3.0F, -14.0F, 0.0F, 1.0F, 3.0F, 0.0F, 0.0F, false);

        cube_r1 = new ModelRenderer(this);
        // cube_r1 pivots at x -3 and tilts back by -0.6981. Its two boxes at x 0 and x 5 therefore
        // land at x -3 and x 2, lining up with the upright horns.
        cube_r1.func_78793_a(-3.0F, -7.0F, -2.0F);
        Headhorns.func_78792_a(cube_r1);
        setRotationAngle(cube_r1, -0.6981F, 0.0F, 0.0F);
        cube_r1.func_78784_a(112, 117).func_228303_a_(0.0F, -5.0F, -1.0F, 1.0F, 5.0F, 0.0F, 0.0F, false);
        cube_r1.func_78784_a(112, 117).func_228303_a_(5.0F, -5.0F, -1.0F, 1.0F, 5.0F, 0.0F, 0.0F, false);

        leftArmScales = new ModelRenderer(this);
        // The arm pivots at x 5 and x -5 with boxes at -1 to 3 and -3 to 1 give spans of x 4 to 8
        // and x -8 to -4, just outside the body box at -4 to 4.
        leftArmScales.func_78793_a(5.0F, -1.0F, 0.0F);
        leftArmScales.func_78784_a(34, 4).func_228303_a_(-1.0F, -2.0F, -2.0F, 4.0F, 4.0F, 4.0F, 0.01F, false);

        rightArmScales = new ModelRenderer(this);
        rightArmScales.func_78793_a(-5.0F, -1.0F, 0.0F);
        rightArmScales.func_78784_a(34, 4).func_228303_a_(-3.0F, -2.0F, -2.0F, 4.0F, 4.0F, 4.0F, 0.01F, false);

        BodyBones = new ModelRenderer(this);
        BodyBones.func_78793_a(0.0F, 24.0F, 0.0F);
        // These five flat ribs land at y -2 to 2 and z 2, which is the back face of the body box,
        // whose z runs from -2 to 2.
        BodyBones.func_78784_a(54, 122).func_228303_a_(-2.0F, -26.0F, 2.0F, 4.0F, 1.0F, 1.0F, 0.0F, false);
        BodyBones.func_78784_a(59, 124).func_228303_a_(-1.0F, -25.0F, 2.0F, 2.0F, 1.0F, 0.0F, 0.0F, false);
        BodyBones.func_78784_a(59, 124).func_228303_a_(-1.0F, -23.0F, 2.0F, 2.0F, 1.0F, 0.0F, 0.0F, false);
        BodyBones.func_78784_a(51, 124).func_228303_a_(-2.0F, -24.0F, 2.0F, 4.0F, 1.0F, 0.0F, 0.0F, false);
        BodyBones.func_78784_a(51, 124).func_228303_a_(-2.0F, -22.0F, 2.0F, 4.0F, 1.0F, 0.0F, 0.0F, false);

        TailBones = new ModelRenderer(this);
        // TailBones2, TailBones3 and TailBones4 are each children of TailBones itself, not of one
        // another. Their pivots at z 6, 15 and 23 are all offsets from TailBones, and each has its
        // own small x tilt.
        TailBones.func_78793_a(0.0F, 24.0F, 0.0F);
        TailBones.func_78784_a(54, 122).func_228303_a_(-1.0F, -21.0F, 2.0F, 2.0F, 0.0F, 2.0F, 0.0F, false);
        TailBones.func_78784_a(53, 123).func_228303_a_(-2.0F, -21.0F, 3.0F, 4.0F, 0.0F, 1.0F, 0.0F, false);
        TailBones.func_78784_a(53, 123).func_228303_a_(-2.0F, -21.0F, 5.0F, 4.0F, 1.0F, 1.0F, 0.0F, false);
        TailBones.func_78784_a(53, 123).func_228303_a_(-2.0F, -21.0F, 7.0F, 4.0F, 1.0F, 1.0F, 0.0F, false);
        TailBones.func_78784_a(55, 123).func_228303_a_(-1.0F, -21.0F, 4.0F, 2.0F, 0.0F, 1.0F, 0.0F, false);
        TailBones.func_78784_a(55, 123).func_228303_a_(-1.0F, -21.0F, 6.0F, 2.0F, 0.0F, 1.0F, 0.0F, false);
        TailBones.func_78784_a(55, 123).func_228303_a_(-1.0F, -21.0F, 9.0F, 2.0F, 0.0F, 1.0F, 0.0F, false);
        TailBones.func_78784_a(55, 123).func_228303_a_(-1.0F, -21.0F, 8.0F, 2.0F, 0.0F, 1.0F, 0.0F, false);

        cube_r2 = new ModelRenderer(this);
        // cube_r2 tilts its single rib by -0.4363 in x, near the end of the first tail-bone run.
        cube_r2.func_78793_a(1.0F, -19.0F, 10.0F);
        TailBones.func_78792_a(cube_r2);
        setRotationAngle(cube_r2, -0.4363F, 0.0F, 0.0F);
        cube_r2.func_78784_a(53, 123).func_228303_a_(-3.0F, -2.0F, -1.0F, 4.0F, 2.0F, 1.0F, 0.0F, false);

        TailBones2 = new ModelRenderer(this);
        TailBones2.func_78793_a(0.0F, 0.0F, 6.0F);
        TailBones.func_78792_a(TailBones2);
        setRotationAngle(TailBones2, -0.1309F, 0.0F, 0.0F);
        TailBones2.func_78784_a(54, 122).func_228303_a_(-1.0F, -21.0F, 2.0F, 2.0F, 0.0F, 2.0F, 0.0F, false);
        TailBones2.func_78784_a(53, 123).func_228303_a_(-2.0F, -21.0F, 3.0F, 4.0F, 2.0F, 1.0F, 0.0F, false);
        TailBones2.func_78784_a(53, 123).func_228303_a_(-2.0F, -21.0F, 5.0F, 4.0F, 2.0F, 1.0F, 0.0F, false);
        TailBones2.func_78784_a(53, 123).func_228303_a_(-2.0F, -21.0F, 7.0F, 4.0F, 1.0F, 1.0F, 0.0F, false);
        TailBones2.func_78784_a(53, 123).func_228303_a_(-2.0F, -21.0F, 10.0F, 4.0F, 2.0F, 1.0F, 0.0F, false);
        TailBones2.func_78784_a(55, 123).func_228303_a_(-1.0F, -21.0F, 4.0F, 2.0F, 0.0F, 1.0F, 0.0F, false);
        TailBones2.func_78784_a(55, 123).func_228303_a_(-1.0F, -21.0F, 6.0F, 2.0F, 0.0F, 1.0F, 0.0F, false);
        TailBones2.func_78784_a(55, 123).func_228303_a_(-1.0F, -21.0F, 9.0F, 2.0F, 0.0F, 1.0F, 0.0F, false);
        TailBones2.func_78784_a(55, 123).func_228303_a_(-1.0F, -21.0F, 8.0F, 2.0F, 0.0F, 1.0F, 0.0F, false);

        TailBones3 = new ModelRenderer(this);
        TailBones3.func_78793_a(0.0F, 1.0F, 15.0F);
        TailBones.func_78792_a(TailBones3);
        setRotationAngle(TailBones3, -0.1309F, 0.0F, 0.0F);
        TailBones3.func_78784_a(54, 122).func_228303_a_(-1.0F, -21.0F, 2.0F, 2.0F, 0.0F, 2.0F, 0.0F, false);
        TailBones3.func_78784_a(53, 123).func_228303_a_(-2.0F, -21.0F, 3.0F, 4.0F, 2.0F, 1.0F, 0.0F, false);
        TailBones3.func_78784_a(53, 123).func_228303_a_(-2.0F, -21.0F, 5.0F, 4.0F, 2.0F, 1.0F, 0.0F, false);
        TailBones3.func_78784_a(53, 123).func_228303_a_(-2.0F, -21.0F, 7.0F, 4.0F, 1.0F, 1.0F, 0.0F, false);
        TailBones3.func_78784_a(53, 123).func_228303_a_(-2.0F, -21.0F, 10.0F, 4.0F, 2.0F, 1.0F, 0.0F, false);
        TailBones3.func_78784_a(55, 123).func_228303_a_(-1.0F, -21.0F, 4.0F, 2.0F, 0.0F, 1.0F, 0.0F, false);
        TailBones3.func_78784_a(55, 123).func_228303_a_(-1.0F, -21.0F, 6.0F, 2.0F, 0.0F, 1.0F, 0.0F, false);
        TailBones3.func_78784_a(55, 123).func_228303_a_(-1.0F, -21.0F, 9.0F, 2.0F, 0.0F, 1.0F, 0.0F, false);
        TailBones3.func_78784_a(55, 123).func_228303_a_(-1.0F, -21.0F, 8.0F, 2.0F, 0.0F, 1.0F, 0.0F, false);

        TailBones4 = new ModelRenderer(this);
        TailBones4.func_78793_a(0.0F, 2.0F, 23.0F);
        TailBones.func_78792_a(TailBones4);
        setRotationAngle(TailBones4, -0.0436F, 0.0F, 0.0F);
        TailBones4.func_78784_a(54, 122).func_228303_a_(-1.0F, -21.0F, 2.0F, 2.0F, 0.0F, 2.0F, 0.0F, false);
        TailBones4.func_78784_a(53, 123).func_228303_a_(-2.0F, -21.0F, 3.0F, 4.0F, 2.0F, 1.0F, 0.0F, false);
        TailBones4.func_78784_a(53, 123).func_228303_a_(-2.0F, -21.0F, 5.0F, 4.0F, 2.0F, 1.0F, 0.0F, false);
        TailBones4.func_78784_a(53, 123).func_228303_a_(-2.0F, -21.0F, 7.0F, 4.0F, 1.0F, 1.0F, 0.0F, false);
        TailBones4.func_78784_a(53, 123).func_228303_a_(-2.0F, -21.0F, 10.0F, 4.0F, 2.0F, 1.0F, 0.0F, false);
        TailBones4.func_78784_a(55, 123).func_228303_a_(-1.0F, -21.0F, 4.0F, 2.0F, 0.0F, 1.0F, 0.0F, false);
        TailBones4.func_78784_a(55, 123).func_228303_a_(-1.0F, -21.0F, 6.0F, 2.0F, 0.0F, 1.0F, 0.0F, false);
        TailBones4.func_78784_a(55, 123).func_228303_a_(-1.0F, -21.0F, 9.0F, 2.0F, 0.0F, 1.0F, 0.0F, false);
        TailBones4.func_78784_a(55, 123).func_228303_a_(-1.0F, -21.0F, 8.0F, 2.0F, 0.0F, 1.0F, 0.0F, false);

        Tailtip = new ModelRenderer(this);
        // Tailtip has a zero pivot under TailBones4, so it shares that frame. Its boxes run from z
        // 10 to 13, past TailBones4's last rib at z 10 to 11.
        Tailtip.func_78793_a(0.0F, 0.0F, 0.0F);
        TailBones4.func_78792_a(Tailtip);
        Tailtip.func_78784_a(54, 123).func_228303_a_(-1.0F, -20.0F, 10.0F, 2.0F, 2.0F, 2.0F, 0.0F, false);
        Tailtip.func_78784_a(55, 124).func_228303_a_(-1.0F, -18.0F, 12.0F, 2.0F, 0.0F, 1.0F, 0.0F, false);
        Tailtip.func_78784_a(55, 124).func_228303_a_(-1.0F, -20.0F, 12.0F, 2.0F, 0.0F, 1.0F, 0.0F, false);

        cube_r3 = new ModelRenderer(this);
        // cube_r3 and cube_r4 turn by +0.5236 and -0.5236 in y, which gives two mirrored flat
        // spikes at the tip.
        cube_r3.func_78793_a(-2.0F, -18.0F, 13.0F);
        Tailtip.func_78792_a(cube_r3);
        setRotationAngle(cube_r3, 0.0F, 0.5236F, 0.0F);
        cube_r3.func_78784_a(56, 123).func_228303_a_(1.0F, -2.0F, -1.0F, 0.0F, 2.0F, 2.0F, 0.0F, false);

        cube_r4 = new ModelRenderer(this);
        cube_r4.func_78793_a(0.0F, -18.0F, 12.0F);
        Tailtip.func_78792_a(cube_r4);
        setRotationAngle(cube_r4, 0.0F, -0.5236F, 0.0F);
        cube_r4.func_78784_a(56, 123).func_228303_a_(1.0F, -2.0F, -1.0F, 0.0F, 2.0F, 2.0F, 0.0F, false);

        JawBones = new ModelRenderer(this);
        JawBones.func_78793_a(0.0F, 24.0F, 0.0F);
        // After the 24 pivot, the jaw boxes at y -29 to -27 land at y -5 to -3, and their z from
        // -5 to 0 reaches one unit past the front of the head box. The whole group tilts by 0.0436
        // in x.
        setRotationAngle(JawBones, 0.0436F, 0.0F, 0.0F);
        JawBones.func_78784_a(9, 126).func_228303_a_(-5.0F, -29.0F, -1.0F, 1.0F, 1.0F, 1.0F, 0.0F, false);
        JawBones.func_78784_a(9, 126).func_228303_a_(4.0F, -29.0F, -1.0F, 1.0F, 1.0F, 1.0F, 0.0F, false);
        JawBones.func_78784_a(62, 128).func_228303_a_(5.0F, -28.0F, 0.0F, 0.0F, 1.0F, -4.0F, 0.0F, false);
        JawBones.func_78784_a(62, 128).func_228303_a_(-5.0F, -28.0F, 0.0F, 0.0F, 1.0F, -4.0F, 0.0F, false);
        JawBones.func_78784_a(57, 123).func_228303_a_(5.0F, -28.0F, -5.0F, 0.0F, 1.0F, 1.0F, 0.0F, false);
        JawBones.func_78784_a(57, 123).func_228303_a_(5.0F, -29.0F, -4.0F, 0.0F, 1.0F, 1.0F, 0.0F, false);
        JawBones.func_78784_a(57, 123).func_228303_a_(5.0F, -29.0F, -2.0F, 0.0F, 1.0F, 1.0F, 0.0F, false);
        JawBones.func_78784_a(57, 123).func_228303_a_(-5.0F, -29.0F, -2.0F, 0.0F, 1.0F, 1.0F, 0.0F, false);
        JawBones.func_78784_a(57, 123).func_228303_a_(-5.0F, -29.0F, -4.0F, 0.0F, 1.0F, 1.0F, 0.0F, false);
        JawBones.func_78784_a(57, 123).func_228303_a_(-5.0F, -28.0F, -5.0F, 0.0F, 1.0F, 1.0F, 0.0F, false);
        JawBones.func_78784_a(50, 124).func_228303_a_(-4.0F, -28.0F, -5.0F, 8.0F, 1.0F, 0.0F, 0.0F, false);
        JawBones.func_78784_a(57, 124).func_228303_a_(4.0F, -28.0F, -5.0F, 1.0F, 1.0F, 0.0F, 0.0F, false);
        JawBones.func_78784_a(57, 124).func_228303_a_(-5.0F, -29.0F, -5.0F, 1.0F, 1.0F, 0.0F, 0.0F, false);
        JawBones.func_78784_a(57, 124).func_228303_a_(-3.0F, -29.0F, -5.0F, 1.0F, 1.0F, 0.0F, 0.0F, false);
        JawBones.func_78784_a(57, 124).func_228303_a_(-1.0F, -29.0F, -5.0F, 1.0F, 1.0F, 0.0F, 0.0F, false);
        JawBones.func_78784_a(57, 124).func_228303_a_(1.0F, -29.0F, -5.0F, 1.0F, 1.0F, 0.0F, 0.0F, false);
        JawBones.func_78784_a(57, 124).func_228303_a_(3.0F, -29.0F, -5.0F, 1.0F, 1.0F, 0.0F, 0.0F, false);
        JawBones.func_78784_a(57, 124).func_228303_a_(-5.0F, -28.0F, -5.0F, 1.0F, 1.0F, 0.0F, 0.0F, false);

        cube_r5 = new ModelRenderer(this);
        cube_r5.func_78793_a(-4.0F, -27.0F, -4.0F);
        JawBones.func_78792_a(cube_r5);
        // cube_r5 and cube_r6 sit at x -4 and x 4 and turn by +0.7418 and -0.7418 in y, which
        // mirrors the two corner pieces of the jaw.
        setRotationAngle(cube_r5, 0.0F, 0.7418F, 0.0F);
        cube_r5.func_78784_a(56, 124).func_228303_a_(-1.0F, -1.0F, -1.0F, 2.0F, 1.0F, 0.0F, 0.0F, false);

        cube_r6 = new ModelRenderer(this);
        cube_r6.func_78793_a(4.0F, -27.0F, -4.0F);
        JawBones.func_78792_a(cube_r6);
        setRotationAngle(cube_r6, 0.0F, -0.7418F, 0.0F);
        cube_r6.func_78784_a(56, 124).func_228303_a_(-1.0F, -1.0F, -1.0F, 2.0F, 1.0F, 0.0F, 0.0F, false);

        LeftShoulderBone = new ModelRenderer(this);
        // After the 24 pivot, this box spans x -8 to -6 and y -4 to -3, over the arm that sits at
        // negative x. RightShoulderBone mirrors it at x 6 to 8.
        LeftShoulderBone.func_78793_a(0.0F, 24.0F, 0.0F);
        LeftShoulderBone.func_78784_a(52, 119).func_228303_a_(-8.0F, -28.0F, -2.0F, 2.0F, 1.0F, 4.0F, 0.0F, false);

        cube_r7 = new ModelRenderer(this);
        cube_r7.func_78793_a(-9.0F, -22.0F, 0.0F);
        LeftShoulderBone.func_78792_a(cube_r7);
        // A z angle of 1.5708 is a quarter turn, so each length-3 box stands upright along the
        // upper arm.
        setRotationAngle(cube_r7, 0.0F, 0.0F, 1.5708F);
        cube_r7.func_78784_a(53, 118).func_228303_a_(-2.0F, 0.0F, -1.0F, 3.0F, 0.0F, 2.0F, 0.0F, false);

        cube_r8 = new ModelRenderer(this);
        cube_r8.func_78793_a(-9.0F, -25.0F, 0.0F);
        LeftShoulderBone.func_78792_a(cube_r8);
        setRotationAngle(cube_r8, 0.0F, 0.0F, 1.5708F);
        cube_r8.func_78784_a(53, 121).func_228303_a_(-2.0F, -1.0F, -1.0F, 3.0F, 1.0F, 2.0F, 0.0F, false);

        RightShoulderBone = new ModelRenderer(this);
        RightShoulderBone.func_78793_a(0.0F, 24.0F, 0.0F);
        RightShoulderBone.func_78784_a(52, 119).func_228303_a_(6.0F, -28.0F, -2.0F, 2.0F, 1.0F, 4.0F, 0.0F, false);

        cube_r9 = new ModelRenderer(this);
        cube_r9.func_78793_a(8.0F, -25.0F, 0.0F);
        RightShoulderBone.func_78792_a(cube_r9);
        setRotationAngle(cube_r9, 0.0F, 0.0F, 1.5708F);
        cube_r9.func_78784_a(53, 121).func_228303_a_(-2.0F, -1.0F, -1.0F, 3.0F, 1.0F, 2.0F, 0.0F, false);

        cube_r10 = new ModelRenderer(this);
        cube_r10.func_78793_a(9.0F, -22.0F, 0.0F);
        RightShoulderBone.func_78792_a(cube_r10);
        setRotationAngle(cube_r10, 0.0F, 0.0F, 1.5708F);
        cube_r10.func_78784_a(53, 118).func_228303_a_(-2.0F, 0.0F, -1.0F, 3.0F, 0.0F, 2.0F, 0.0F, false);

        Smoke = new ModelRenderer(this);
        // cube_r11's box runs from x -24 with a width of 25 at pivot x 12, so the sheet spans x
        // -12 to 13, centred near 0. It is tilted by -0.6981 in x and has zero depth.
        Smoke.func_78793_a(0.0F, 22.0F, 0.0F);
        cube_r11 = new ModelRenderer(this);
        cube_r11.func_78793_a(12.0F, -21.0F, -5.0F);
        Smoke.func_78792_a(cube_r11);
        setRotationAngle(cube_r11, -0.6981F, 0.0F, 0.0F);
        cube_r11.func_78784_a(65, 70).func_228303_a_(-24.0F, -25.0F, -1.0F, 25.0F, 25.0F, 0.0F, 0.0F, false);

        // These assignments make the inherited slots point at the parts built here, so the
        // animation's writes through field_78115_e reach bodyScales and its reads of
        // field_178723_h see rightArmScales.
        this.field_78115_e = bodyScales; // body
        this.field_78116_c = headScales; // head
        this.field_178723_h = rightArmScales; // right arm
        this.field_178724_i = leftArmScales; // left arm
        this.field_178721_j = rightLeg; // right leg
        this.field_178722_k = leftLeg; // left leg
    }

    @Override
    public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay,
            float red, float green, float blue, float alpha) {
        // Only parts that were never passed to another part's func_78792_a are drawn here. tail2,
        // the feet, the toes, the horns, TailBones2 to 4, Tailtip and every cube_r part hang under
        // one of these roots, so a new root part also needs its own line in this method.
        tail.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);

        leftLeg.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
        rightLeg.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);

        bodyScales.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
        headScales.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);

        leftArmScales.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
        rightArmScales.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);


        BodyBones.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
        TailBones.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
        JawBones.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
        LeftShoulderBone.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
        RightShoulderBone.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);

        // Smoke is drawn last and receives the same colour and alpha as every other part.
        Smoke.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
    }

    /**
     * The method replaces all three angles at once, so passing 0 for an axis clears that axis
     * rather than keeping an earlier value. The animation treats the first angle as pitch and the
     * second as yaw.
     */
    public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
        modelRenderer.field_78795_f = x;
        modelRenderer.field_78796_g = y;
        modelRenderer.field_78808_h = z;
    }

    /**
     * The body is empty, so nothing is written to the buffer for either HandSide.
     */
    public void renderFirstPersonArm(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay,
            float red, float green, float blue, float alpha, HandSide sideIn) {
    }

    /**
     * The body is empty as well, so whichever HandSide is passed, no leg geometry is produced.
     */
    public void renderFirstPersonLeg(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay,
            float red, float green, float blue, float alpha, HandSide sideIn) {
    }

    /**
     * Besides setting angles, this method moves leg and tail pivots, which is how the crouch pose
     * is made. Each value is worked out from the arguments alone, except that the swing branch
     * also reads the current head and right-arm x angles.
     */
    @Override
    public void func_225597_a_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // f turns limbSwing into the leg phase. It is 0.5 normally and 0.7 when func_70051_ag
        // returns true, so at the same limbSwing the legs cycle 1.4 times as fast.
        float f = 0.5F;
        if (entity.func_70051_ag()) {
            f = 0.7F;
        }

        // Each thigh and shin pair shares one phase, and the left pair adds π to stay half a cycle
        // from the right. With limbSwingAmount 0 the swing terms drop out, leaving the thighs at
        // 0.2 and the shins at -0.7.
        this.rightLeg.field_78795_f = 0.2F + MathHelper.func_76134_b(limbSwing * f) * 0.5F * limbSwingAmount;
        this.rightLeg2.field_78795_f = -0.7F - MathHelper.func_76126_a(limbSwing * f) * 0.5F * limbSwingAmount;
        this.leftLeg.field_78795_f = 0.2F + MathHelper.func_76134_b(limbSwing * f + (float) Math.PI) * 0.5F * limbSwingAmount;
        this.leftLeg2.field_78795_f = -0.7F - MathHelper.func_76126_a(limbSwing * f + (float) Math.PI) * 0.5F * limbSwingAmount;
        
        // Each segment sways at its own rate, between 0.005 and 0.1 per tick, so the segments
        // never move in lockstep. Yaw stays within 0.05 and pitch within 0.1 of the rest angles.
        this.tail.field_78796_g = (float) (0.0F + Math.sin(ageInTicks * 0.01) / 20);
        this.tail.field_78795_f = (float) (-0.1309F + Math.sin(ageInTicks * 0.005) / 10);
        // The period follows from the rate: at 0.01 per tick one cycle takes about 628 ticks, and
        // at 0.1 about 63 ticks. tail3's yaw therefore cycles ten times as fast as tail's.
        this.tail2.field_78796_g = (float) (0.0F + Math.sin(ageInTicks * 0.09) / 20);
        this.tail2.field_78795_f = (float) (0.0873F + Math.sin(ageInTicks * 0.01) / 10);
        this.tail3.field_78796_g = (float) (0.0F + Math.sin(ageInTicks * 0.1) / 20);
        this.tail3.field_78795_f = (float) (0.0436F + Math.sin(ageInTicks * 0.05) / 10);

        // When func_226271_bk_ returns true, the leg pivots move from y 11.396 to 9.5 and from z
        // 0.0604 to 2.0. The tail pivot goes the other way in y, from 8.75 to 11, and back in z
        // from 1.5 to 3.9.
        if (entity.func_226271_bk_()) {
            this.rightLeg.field_78798_e = 2.0F;
            this.rightLeg.field_78797_d = 9.5F;

            this.leftLeg.field_78798_e = 2.0F;
            this.leftLeg.field_78797_d = 9.5F;
            this.tail.field_78798_e = 2.0F + 1.9F;
            this.tail.field_78797_d = 11.0F;
            
        } else {
            // This branch restores exactly the pivot values the constructor set. Both branches
            // must write all six fields, because nothing else in this class resets them after a
            // crouch.
            this.rightLeg.field_78798_e = 0.0604F;
            this.rightLeg.field_78797_d = 11.396F;

            this.leftLeg.field_78798_e = 0.0604F;
            this.leftLeg.field_78797_d = 11.396F;
            this.tail.field_78798_e = 1.5F;
            this.tail.field_78797_d = 8.75F;
        }

        // The entity's swing progress is copied on every call, so the test below does not see a
        // value left from an earlier frame. At 0 the whole kick branch is skipped.
        this.field_217112_c = entity.field_70733_aJ;
        // The stats are looked up on every call and not cached, so a change in isBlackLeg affects
        // the very next pose.
        boolean isBlackLeg = EntityStatsCapability.get(entity).isBlackLeg();
        if (this.field_217112_c > 0.0F && isBlackLeg) {
            // field_78115_e holds bodyScales, so this twists the body in y. The 0.2 factor keeps
            // the twist small, and the same value then feeds the legs' yaw.
            this.field_78115_e.field_78796_g = MathHelper.func_76126_a(MathHelper.func_76129_c(this.field_217112_c) * ((float) Math.PI * 2F)) * 0.2F;
            // Both legs turn with the body by taking its yaw as their own.
            this.rightLeg.field_78796_g = this.field_78115_e.field_78796_g;
            this.leftLeg.field_78796_g = this.field_78115_e.field_78796_g;

            // f11 equals 1 minus (1 minus p) to the fourth power. For p = 0.25 that gives 1 -
            // 0.3164 = 0.6836, for p = 0.5 it gives 0.9375, and for p = 1 it gives 1, so the value
            // climbs fast early in the swing and flattens near the end.
            float f11 = 1.0F - this.field_217112_c;
            f11 = f11 * f11;
            f11 = f11 * f11;
            f11 = 1.0F - f11;
            float f12 = MathHelper.func_76126_a(f11 * (float) Math.PI);
            // field_78116_c holds headScales. With a head x angle of 0 the multiplier is 0.7 ×
            // 0.75 = 0.525, and with a head x angle of 0.7 it is 0, so the head's tilt controls
            // how much f13 adds to the kick.
            float f13 = MathHelper.func_76126_a(this.field_217112_c * (float) Math.PI) * -(this.field_78116_c.field_78795_f - 0.7F) * 0.75F;
            // The kick angle is measured from field_178723_h, which holds rightArmScales, and it
            // replaces the walk angle written earlier in this call. leftLeg keeps its walk angle,
            // and the factor 1.5 weights the eased term f12 against f13.
            this.rightLeg.field_78795_f = (float) ((double) this.field_178723_h.field_78795_f - ((double) f12 * 1.5D + (double) f13));
            // Together with the earlier assignment, rightLeg ends with three times the body yaw. leftLeg
            // gets it only once.
            this.rightLeg.field_78796_g += this.field_78115_e.field_78796_g * 2.0F;
        }
    }
}
