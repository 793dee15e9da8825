/*
 * Builds a skeleton-shaped morph model out of nested ModelRenderer parts and animates it once per
 * frame. The constructor creates the parts and hangs them under six roots: Skull, LeftArm,
 * RightArm, LeftLeg, RightLeg and Body. It then records the rest position and rotation of the
 * declared parts in defaultPose. func_225597_a_ first restores that record and then adds head
 * tracking, idle drift, breathing, a walk cycle and a punch, so the += offsets start from rest
 * each frame. func_225598_a_ draws the six roots, and the first-person methods and func_225599_a_
 * reuse the arm chains. animatePunchStuck reads field_217112_c, which func_225597_a_ sets from the
 * entity.
 */
package net.galririx.crazy.models.morphs;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.HandSide;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.vector.Vector3f;

import xyz.pixelatedw.mineminenomi.api.morph.MorphModel;

/**
 * T is the LivingEntity being drawn. func_225597_a_ and animatePunchStuck query it through this
 * typed parameter, and each part below belongs to this one model instance.
 */
public class SkeletonModel<T extends LivingEntity> extends MorphModel<T> {
    /**
     * Each part is final and is assigned once in the constructor. cacheDefaultPose finds them by
     * reflection over this class's declared fields, so a new ModelRenderer field added here is
     * picked up for pose resets. Parts inherited from the superclass are not picked up.
     */
    private final ModelRenderer Skull;
    /**
     * Jaw_r1 to Jaw_r10 and Cranium_r1 are all children of Skull. They move with Skull and have no
     * animation of their own.
     */
    private final ModelRenderer Jaw_r1;
    private final ModelRenderer Jaw_r2;
    private final ModelRenderer Jaw_r3;
    private final ModelRenderer Jaw_r4;
    private final ModelRenderer Jaw_r5;
    private final ModelRenderer Jaw_r6;
    private final ModelRenderer Jaw_r7;
    private final ModelRenderer Jaw_r8;
    private final ModelRenderer Jaw_r9;
    private final ModelRenderer Jaw_r10;
    private final ModelRenderer Cranium_r1;
    /**
     * LeftArm is the arm paired with HandSide.RIGHT in the attack code of func_225597_a_, in
     * renderFirstPersonArm and in func_225599_a_. Keep those three in step if the pairing changes.
     */
    private final ModelRenderer LeftArm;
    private final ModelRenderer Lowerarm_L;
    private final ModelRenderer cube_r1;
    private final ModelRenderer cube_r2;
    private final ModelRenderer cube_r3;
    private final ModelRenderer Hand_L;
    private final ModelRenderer Fingers;
    private final ModelRenderer cube_r4;
    private final ModelRenderer Wrist_L;
    private final ModelRenderer Shoulder_L;
    private final ModelRenderer cube_r5;
    /**
     * RightArm is the arm used for HandSide.LEFT in the same three places. animatePunchStuck pairs
     * sides the other way round, with LEFT selecting LeftArm.
     */
    private final ModelRenderer RightArm;
    private final ModelRenderer Shoulder_R;
    private final ModelRenderer cube_r6;
    private final ModelRenderer Lowerarm_R;
    private final ModelRenderer cube_r7;
    private final ModelRenderer cube_r8;
    private final ModelRenderer cube_r9;
    private final ModelRenderer Hand_R;
    private final ModelRenderer Fingers2;
    private final ModelRenderer cube_r10;
    private final ModelRenderer Wrist_R;
    /**
     * LeftLeg and RightLeg are separate roots, not children of Body. Body's breathing and roll
     * therefore do not carry them, and func_225597_a_ moves them itself.
     */
    private final ModelRenderer LeftLeg;
    private final ModelRenderer cube_r11;
    private final ModelRenderer Lower_Leg_L;
    private final ModelRenderer cube_r12;
    private final ModelRenderer Foot_L;
    private final ModelRenderer cube_r13;
    private final ModelRenderer cube_r14;
    private final ModelRenderer cube_r15;
    private final ModelRenderer RightLeg;
    private final ModelRenderer cube_r16;
    private final ModelRenderer Lower_Leg_R;
    private final ModelRenderer cube_r17;
    private final ModelRenderer Foot_R;
    private final ModelRenderer cube_r18;
    private final ModelRenderer cube_r19;
    private final ModelRenderer cube_r20;
    /**
     * Body is a root. Neck, Heart, Collar_Bone, Spinal_Cord, Ribcage and Pelvis hang under it and
     * turn with it. Skull and the four limbs do not.
     */
    private final ModelRenderer Body;
    private final ModelRenderer Neck;
    private final ModelRenderer cube_r21;
    private final ModelRenderer Heart;
    private final ModelRenderer Bandage;
    private final ModelRenderer cube_r22;
    private final ModelRenderer cube_r23;
    private final ModelRenderer Collar_Bone;
    private final ModelRenderer cube_r24;
    private final ModelRenderer cube_r25;
    private final ModelRenderer Spinal_Cord;
    private final ModelRenderer Spine_Segment_1;
    private final ModelRenderer cube_r26;
    private final ModelRenderer Spine_Segment_2;
    private final ModelRenderer cube_r27;
    private final ModelRenderer Spine_Segment_3;
    private final ModelRenderer cube_r28;
    /**
     * Ribcage groups ten rib sets, Ribs_R_1 to Ribs_R_5 and Ribs_L_1 to Ribs_L_5. func_225597_a_
     * pitches it on top of Body's own pitch.
     */
    private final ModelRenderer Ribcage;
    private final ModelRenderer Ribs_R_1;
    private final ModelRenderer cube_r29;
    private final ModelRenderer cube_r30;
    private final ModelRenderer cube_r31;
    private final ModelRenderer cube_r32;
    private final ModelRenderer Ribs_R_2;
    private final ModelRenderer cube_r33;
    private final ModelRenderer cube_r34;
    private final ModelRenderer cube_r35;
    private final ModelRenderer cube_r36;
    private final ModelRenderer Ribs_R_3;
    private final ModelRenderer cube_r37;
    private final ModelRenderer cube_r38;
    private final ModelRenderer cube_r39;
    private final ModelRenderer cube_r40;
    private final ModelRenderer Ribs_R_4;
    private final ModelRenderer cube_r41;
    private final ModelRenderer cube_r42;
    private final ModelRenderer cube_r43;
    private final ModelRenderer cube_r44;
    private final ModelRenderer Ribs_R_5;
    private final ModelRenderer cube_r45;
    private final ModelRenderer cube_r46;
    private final ModelRenderer cube_r47;
    private final ModelRenderer cube_r48;
    private final ModelRenderer Ribs_L_1;
    private final ModelRenderer cube_r49;
    private final ModelRenderer cube_r50;
    private final ModelRenderer cube_r51;
    private final ModelRenderer cube_r52;
    private final ModelRenderer Ribs_L_2;
    private final ModelRenderer cube_r53;
    private final ModelRenderer cube_r54;
    private final ModelRenderer cube_r55;
    private final ModelRenderer cube_r56;
    private final ModelRenderer Ribs_L_3;
    private final ModelRenderer cube_r57;
    private final ModelRenderer cube_r58;
    private final ModelRenderer cube_r59;
    private final ModelRenderer cube_r60;
    private final ModelRenderer Ribs_L_4;
    private final ModelRenderer cube_r61;
    private final ModelRenderer cube_r62;
    private final ModelRenderer cube_r63;
    private final ModelRenderer cube_r64;
    private final ModelRenderer Ribs_L_5;
    private final ModelRenderer cube_r65;
    private final ModelRenderer cube_r66;
    private final ModelRenderer cube_r67;
    private final ModelRenderer cube_r68;
    private final ModelRenderer Pelvis;
    private final ModelRenderer cube_r69;
    private final ModelRenderer cube_r70;

    /**
     * Each subtree is built top-down. A part is created, given pivot coordinates with func_78793_a
     * and registered under its parent with func_78792_a. It then gets a rest rotation through
     * setRotationAngle and boxes through func_78784_a(...).func_228303_a_(...). The order of the
     * last two steps does not matter, because setRotationAngle only writes rotation fields.
     */
    public SkeletonModel() {
        super(1.0f);
        // Both values are assigned before the first new ModelRenderer(this), so each part is
        // created after they are in place.
        this.field_78090_t = 256;
        this.field_78089_u = 256;

        // Skull is placed at (0, -118, -3). Eight of its eleven children pitch by 0.48 rad (about
        // 27.5 degrees). Jaw_r9 uses 0.0436 rad and Cranium_r1 uses 0.2182 rad, which gives the
        // pieces different tilts.
        Skull = new ModelRenderer(this);
        Skull.func_78793_a(0.0f, -118.0f, -3.0f);
        Jaw_r1 = new ModelRenderer(this);
        Jaw_r1.func_78793_a(-10.0f, -3.0f, -4.0f);
        Skull.func_78792_a(Jaw_r1);
        this.setRotationAngle(Jaw_r1, 0.48f, 0.0f, 0.0f);
        // Each of these jaw boxes has zero width, which makes it a flat panel. The pair shares y,
        // z and size and differs only in x (1 versus 19), so one pivot and one rotation drive a
        // mirrored left and right sliver.
        Jaw_r1.func_78784_a(168, 197).func_228303_a_(1.0f, -2.0f, -1.0f, 0.0f, 2.0f, 4.0f, 0.1f, false);
        Jaw_r1.func_78784_a(74, 194).func_228303_a_(19.0f, -2.0f, -1.0f, 0.0f, 2.0f, 4.0f, 0.1f, false);
        Jaw_r2 = new ModelRenderer(this);
        Jaw_r2.func_78793_a(-10.0f, -5.0f, -3.0f);
        Skull.func_78792_a(Jaw_r2);
        this.setRotationAngle(Jaw_r2, 0.48f, 0.0f, 0.0f);
        Jaw_r2.func_78784_a(64, 52).func_228303_a_(1.0f, -2.0f, -1.0f, 0.0f, 2.0f, 2.0f, 0.1f, false);
        Jaw_r2.func_78784_a(64, 48).func_228303_a_(19.0f, -2.0f, -1.0f, 0.0f, 2.0f, 2.0f, 0.1f, false);
        Jaw_r3 = new ModelRenderer(this);
        Jaw_r3.func_78793_a(-9.0f, -2.0f, -10.0f);
        Skull.func_78792_a(Jaw_r3);
        this.setRotationAngle(Jaw_r3, 0.48f, 0.0f, 0.0f);
        Jaw_r3.func_78784_a(68, 57).func_228303_a_(1.0f, -2.0f, -1.0f, 0.0f, 2.0f, 1.0f, 0.1f, false);
        Jaw_r3.func_78784_a(68, 51).func_228303_a_(18.0f, -2.0f, -1.0f, 0.0f, 2.0f, 1.0f, 0.1f, false);
        Jaw_r4 = new ModelRenderer(this);
        Jaw_r4.func_78793_a(-10.0f, -4.0f, -6.0f);
        Skull.func_78792_a(Jaw_r4);
        this.setRotationAngle(Jaw_r4, 0.48f, 0.0f, 0.0f);
        Jaw_r4.func_78784_a(68, 54).func_228303_a_(1.0f, -2.0f, -1.0f, 0.0f, 2.0f, 1.0f, 0.1f, false);
        Jaw_r4.func_78784_a(68, 48).func_228303_a_(19.0f, -2.0f, -1.0f, 0.0f, 2.0f, 1.0f, 0.1f, false);
        Jaw_r5 = new ModelRenderer(this);
        Jaw_r5.func_78793_a(-10.0f, 0.0f, -8.0f);
        Skull.func_78792_a(Jaw_r5);
        this.setRotationAngle(Jaw_r5, 0.48f, 0.0f, 0.0f);
        Jaw_r5.func_78784_a(176, 197).func_228303_a_(1.0f, -2.0f, -1.0f, 0.0f, 2.0f, 4.0f, 0.0f, false);
        Jaw_r5.func_78784_a(70, 175).func_228303_a_(19.0f, -2.0f, -1.0f, 0.0f, 2.0f, 4.0f, 0.0f, false);
        Jaw_r6 = new ModelRenderer(this);
        Jaw_r6.func_78793_a(-10.0f, 2.0f, -13.0f);
        Skull.func_78792_a(Jaw_r6);
        this.setRotationAngle(Jaw_r6, 0.48f, 0.0f, 0.0f);
        Jaw_r6.func_78784_a(184, 197).func_228303_a_(1.0f, -2.0f, -1.0f, 0.0f, 2.0f, 4.0f, 0.0f, false);
        // The middle box here is 2 x 2 with zero depth. That turns it to face forward, unlike the
        // two side panels, which have zero width.
        Jaw_r6.func_78784_a(64, 59).func_228303_a_(17.0f, -2.0f, -1.0f, 2.0f, 2.0f, 0.0f, 0.1f, false);
        Jaw_r6.func_78784_a(20, 159).func_228303_a_(19.0f, -2.0f, -1.0f, 0.0f, 2.0f, 4.0f, 0.0f, false);
        Jaw_r7 = new ModelRenderer(this);
        Jaw_r7.func_78793_a(-8.0f, 0.0f, -14.0f);
        Skull.func_78792_a(Jaw_r7);
        this.setRotationAngle(Jaw_r7, 0.48f, 0.0f, 0.0f);
        Jaw_r7.func_78784_a(64, 93).func_228303_a_(-1.0f, -2.0f, -1.0f, 2.0f, 2.0f, 0.0f, 0.1f, false);
        Jaw_r7.func_78784_a(64, 85).func_228303_a_(15.0f, -2.0f, -1.0f, 2.0f, 2.0f, 0.0f, 0.1f, false);
        Jaw_r8 = new ModelRenderer(this);
        Jaw_r8.func_78793_a(2.0f, 2.0f, -14.0f);
        Skull.func_78792_a(Jaw_r8);
        this.setRotationAngle(Jaw_r8, 0.48f, 0.0f, 0.0f);
        Jaw_r8.func_78784_a(64, 97).func_228303_a_(-1.0f, -2.0f, -1.0f, 2.0f, 2.0f, 0.0f, 0.1f, false);
        // Jaw_r8 carries a row of 2 x 2 x 0 tiles at x = -11, -9, -5, -1 and 3 under one pivot.
        // Jaw_r9 below adds three more at a much smaller tilt, so the two rows sit at different
        // angles.
        Jaw_r8.func_78784_a(64, 95).func_228303_a_(-5.0f, -2.0f, -1.0f, 2.0f, 2.0f, 0.0f, 0.1f, false);
        Jaw_r8.func_78784_a(64, 91).func_228303_a_(-9.0f, -2.0f, -1.0f, 2.0f, 2.0f, 0.0f, 0.1f, false);
        Jaw_r8.func_78784_a(64, 89).func_228303_a_(-11.0f, -2.0f, -1.0f, 2.0f, 2.0f, 0.0f, 0.1f, false);
        Jaw_r8.func_78784_a(64, 87).func_228303_a_(3.0f, -2.0f, -1.0f, 2.0f, 2.0f, 0.0f, 0.1f, false);
        Jaw_r9 = new ModelRenderer(this);
        Jaw_r9.func_78793_a(4.0f, -1.0f, -13.0f);
        Skull.func_78792_a(Jaw_r9);
        this.setRotationAngle(Jaw_r9, 0.0436f, 0.0f, 0.0f);
        Jaw_r9.func_78784_a(64, 103).func_228303_a_(-1.0f, -2.0f, -1.0f, 2.0f, 2.0f, 0.0f, 0.1f, false);
        Jaw_r9.func_78784_a(64, 101).func_228303_a_(-9.0f, -2.0f, -1.0f, 2.0f, 2.0f, 0.0f, 0.1f, false);
        Jaw_r9.func_78784_a(64, 99).func_228303_a_(-5.0f, -2.0f, -1.0f, 2.0f, 2.0f, 0.0f, 0.1f, false);
        Jaw_r10 = new ModelRenderer(this);
        Jaw_r10.func_78793_a(8.0f, 7.0f, -10.0f);
        Skull.func_78792_a(Jaw_r10);
        this.setRotationAngle(Jaw_r10, 0.48f, 0.0f, 0.0f);
        // This is the one solid jaw block. Its box starts at x = -17 from a pivot at x = 8 and is
        // 18 wide, so it spans x -9 to 9 and is centred on Skull's axis.
        Jaw_r10.func_78784_a(0, 62).func_228303_a_(-17.0f, -6.0f, -1.0f, 18.0f, 6.0f, 17.0f, 0.0f, false);
        Cranium_r1 = new ModelRenderer(this);
        Cranium_r1.func_78793_a(7.0f, -3.0f, -13.0f);
        Skull.func_78792_a(Cranium_r1);
        this.setRotationAngle(Cranium_r1, 0.2182f, 0.0f, 0.0f);
        // The cranium box follows the same pattern: pivot x 7, start -15, width 16, so it spans x
        // -8 to 8, centred like the jaw block.
        Cranium_r1.func_78784_a(0, 32).func_228303_a_(-15.0f, -14.0f, -1.0f, 16.0f, 14.0f, 16.0f, 0.1f, false);

        // LeftArm sits on the negative-x side at (-20, -111, -10). Its two boxes are a 6-unit cube
        // and an 8 x 37 x 6 bar. Pitching LeftArm in func_225597_a_ swings the whole chain below
        // it about this point.
        LeftArm = new ModelRenderer(this);
        LeftArm.func_78793_a(-20.0f, -111.0f, -10.0f);
        LeftArm.func_78784_a(168, 93).func_228303_a_(-10.0f, 3.0f, -8.0f, 6.0f, 6.0f, 6.0f, 0.0f, false);
        LeftArm.func_78784_a(80, 108).func_228303_a_(-12.0f, 2.0f, -2.0f, 8.0f, 37.0f, 6.0f, 0.0f, false);
        Lowerarm_L = new ModelRenderer(this);
        // Adding this pivot to LeftArm's gives (20 - 20, 121 - 111, 10 - 10) = (0, 10, 0). The
        // children below can therefore be written near model-space coordinates; at rest, cube_r1
        // at (-25, -61, -15) lands 10 units lower than written. Shoulder_L uses the same offset.
        Lowerarm_L.func_78793_a(20.0f, 121.0f, 10.0f);
        LeftArm.func_78792_a(Lowerarm_L);
        cube_r1 = new ModelRenderer(this);
        cube_r1.func_78793_a(-25.0f, -61.0f, -15.0f);
        Lowerarm_L.func_78792_a(cube_r1);
        // The forearm pieces use small three-axis rest rotations. cube_r7 and cube_r8 on the right
        // forearm reuse exactly these angles.
        this.setRotationAngle(cube_r1, -0.22f, -0.1278f, 0.0285f);
        cube_r1.func_78784_a(166, 143).func_228303_a_(-6.0f, -20.0f, -1.0f, 7.0f, 20.0f, 2.0f, 0.1f, false);
        cube_r2 = new ModelRenderer(this);
        cube_r2.func_78793_a(-26.0f, -60.0f, -11.0f);
        Lowerarm_L.func_78792_a(cube_r2);
        this.setRotationAngle(cube_r2, -0.2376f, -0.0362f, -0.0143f);
        cube_r2.func_78784_a(0, 159).func_228303_a_(-5.0f, -20.0f, -1.0f, 6.0f, 20.0f, 4.0f, 0.0f, false);
        cube_r3 = new ModelRenderer(this);
        cube_r3.func_78793_a(-25.0f, -80.0f, -11.0f);
        Lowerarm_L.func_78792_a(cube_r3);
        this.setRotationAngle(cube_r3, -0.2182f, 0.0f, 0.0f);
        cube_r3.func_78784_a(80, 19).func_228303_a_(-7.0f, -2.0f, -1.0f, 8.0f, 2.0f, 7.0f, 0.0f, false);
        Hand_L = new ModelRenderer(this);
        // Hand_L hangs under Lowerarm_L, and func_225599_a_ walks LeftArm, then Lowerarm_L, then
        // Hand_L. Moving Hand_L to another parent would change where that transform ends up.
        Hand_L.func_78793_a(-26.0f, -56.0f, -13.0f);
        Lowerarm_L.func_78792_a(Hand_L);
        Hand_L.func_78784_a(142, 24).func_228303_a_(-5.0f, -3.0f, -1.0f, 7.0f, 6.0f, 4.0f, 0.0f, false);
        Fingers = new ModelRenderer(this);
        // The x and y of this pivot cancel most of Hand_L's (26 - 26 = 0, 54 - 56 = -2), which is
        // why the finger boxes carry large coordinates such as (-27, -54, -14). The whole set
        // tilts by -0.4363 rad, about -25 degrees.
        Fingers.func_78793_a(26.0f, 54.0f, -13.0f);
        Hand_L.func_78792_a(Fingers);
        this.setRotationAngle(Fingers, -0.4363f, 0.0f, 0.0f);
        // Nine boxes form a grid. Columns sit at x -27, -30 and -32, the last one 1 wide. Rows sit
        // at y -54 and -48, 4 or 5 tall, with a 2 x 2 x 2 knuckle row at y -50 between them.
        Fingers.func_78784_a(192, 112).func_228303_a_(-27.0f, -54.0f, -14.0f, 2.0f, 4.0f, 4.0f, 0.0f, false);
        Fingers.func_78784_a(192, 120).func_228303_a_(-30.0f, -54.0f, -14.0f, 2.0f, 4.0f, 4.0f, 0.0f, false);
        Fingers.func_78784_a(194, 47).func_228303_a_(-32.0f, -54.0f, -14.0f, 1.0f, 4.0f, 4.0f, 0.0f, false);
        Fingers.func_78784_a(120, 192).func_228303_a_(-27.0f, -48.0f, -14.0f, 2.0f, 4.0f, 4.0f, 0.0f, false);
        Fingers.func_78784_a(28, 130).func_228303_a_(-30.0f, -48.0f, -14.0f, 2.0f, 5.0f, 4.0f, 0.0f, false);
        Fingers.func_78784_a(12, 193).func_228303_a_(-32.0f, -48.0f, -14.0f, 1.0f, 5.0f, 4.0f, 0.0f, false);
        Fingers.func_78784_a(88, 28).func_228303_a_(-27.0f, -50.0f, -13.0f, 2.0f, 2.0f, 2.0f, 0.0f, false);
        Fingers.func_78784_a(96, 28).func_228303_a_(-30.0f, -50.0f, -13.0f, 2.0f, 2.0f, 2.0f, 0.0f, false);
        Fingers.func_78784_a(64, 38).func_228303_a_(-32.0f, -50.0f, -13.0f, 1.0f, 2.0f, 2.0f, 0.0f, false);
        // This is a single extra box at x -23, rolled -0.1745 rad (about -10 degrees), set apart
        // from the three finger columns.
        cube_r4 = new ModelRenderer(this);
        cube_r4.func_78793_a(-23.0f, -51.0f, -13.0f);
        Fingers.func_78792_a(cube_r4);
        this.setRotationAngle(cube_r4, 0.0f, 0.0f, -0.1745f);
        cube_r4.func_78784_a(124, 169).func_228303_a_(-1.0f, -4.0f, -1.0f, 2.0f, 4.0f, 4.0f, 0.0f, false);
        Wrist_L = new ModelRenderer(this);
        Wrist_L.func_78793_a(-1.0f, -3.0f, 0.0f);
        Hand_L.func_78792_a(Wrist_L);
        Wrist_L.func_78784_a(136, 167).func_228303_a_(-4.0f, -3.0f, -3.0f, 7.0f, 3.0f, 7.0f, 0.0f, false);
        // Shoulder_L uses the same (0, 10, 0) net offset as Lowerarm_L. Its box in cube_r5 rolls
        // 0.3491 rad (20 degrees), and cube_r6 on the right rolls -0.3491, so the shoulders mirror
        // each other.
        Shoulder_L = new ModelRenderer(this);
        Shoulder_L.func_78793_a(20.0f, 121.0f, 10.0f);
        LeftArm.func_78792_a(Shoulder_L);
        cube_r5 = new ModelRenderer(this);
        cube_r5.func_78793_a(-22.0f, -114.0f, -14.0f);
        Shoulder_L.func_78792_a(cube_r5);
        this.setRotationAngle(cube_r5, 0.0f, 0.0f, 0.3491f);
        cube_r5.func_78784_a(140, 57).func_228303_a_(-8.0f, -9.0f, -1.0f, 9.0f, 9.0f, 9.0f, 0.0f, false);

        // RightArm sits on the positive-x side at (20, -111, -10), with the same box sizes as
        // LeftArm. Its children are built in a different order but with matching offsets.
        RightArm = new ModelRenderer(this);
        RightArm.func_78793_a(20.0f, -111.0f, -10.0f);
        RightArm.func_78784_a(168, 105).func_228303_a_(2.0f, 3.0f, -8.0f, 6.0f, 6.0f, 6.0f, 0.0f, false);
        RightArm.func_78784_a(108, 108).func_228303_a_(2.0f, 2.0f, -2.0f, 8.0f, 37.0f, 6.0f, 0.0f, false);
        Shoulder_R = new ModelRenderer(this);
        // RightArm's pivot plus this one also gives (0, 10, 0), matching the left arm chain.
        Shoulder_R.func_78793_a(-20.0f, 121.0f, 10.0f);
        RightArm.func_78792_a(Shoulder_R);
        cube_r6 = new ModelRenderer(this);
        cube_r6.func_78793_a(26.0f, -117.0f, -14.0f);
        Shoulder_R.func_78792_a(cube_r6);
        this.setRotationAngle(cube_r6, 0.0f, 0.0f, -0.3491f);
        cube_r6.func_78784_a(140, 75).func_228303_a_(-8.0f, -9.0f, -1.0f, 9.0f, 9.0f, 9.0f, 0.0f, false);
        Lowerarm_R = new ModelRenderer(this);
        Lowerarm_R.func_78793_a(-20.0f, 121.0f, 10.0f);
        RightArm.func_78792_a(Lowerarm_R);
        cube_r7 = new ModelRenderer(this);
        cube_r7.func_78793_a(28.0f, -61.0f, -15.0f);
        Lowerarm_R.func_78792_a(cube_r7);
        this.setRotationAngle(cube_r7, -0.22f, -0.1278f, 0.0285f);
        cube_r7.func_78784_a(166, 165).func_228303_a_(-6.0f, -20.0f, -1.0f, 7.0f, 20.0f, 2.0f, 0.1f, false);
        cube_r8 = new ModelRenderer(this);
        cube_r8.func_78793_a(29.0f, -60.0f, -11.0f);
        Lowerarm_R.func_78792_a(cube_r8);
        this.setRotationAngle(cube_r8, -0.2376f, -0.0362f, -0.0143f);
        cube_r8.func_78784_a(164, 18).func_228303_a_(-5.0f, -20.0f, -1.0f, 6.0f, 20.0f, 4.0f, 0.0f, false);
        cube_r9 = new ModelRenderer(this);
        cube_r9.func_78793_a(29.0f, -80.0f, -11.0f);
        Lowerarm_R.func_78792_a(cube_r9);
        this.setRotationAngle(cube_r9, -0.2182f, 0.0f, 0.0f);
        cube_r9.func_78784_a(164, 42).func_228303_a_(-7.0f, -2.0f, -1.0f, 8.0f, 2.0f, 7.0f, 0.0f, false);
        Hand_R = new ModelRenderer(this);
        Hand_R.func_78793_a(26.0f, -59.0f, -14.0f);
        Lowerarm_R.func_78792_a(Hand_R);
        Hand_R.func_78784_a(168, 129).func_228303_a_(-4.0f, 0.0f, 0.0f, 7.0f, 6.0f, 4.0f, 0.0f, false);
        // This is the same nine-box grid as Fingers, but the narrow column moves from x -32 to x
        // -24, and cube_r10 rolls +0.1745 where cube_r4 rolls -0.1745. The right hand mirrors the
        // left.
        Fingers2 = new ModelRenderer(this);
        Fingers2.func_78793_a(27.0f, 57.0f, -12.0f);
        Hand_R.func_78792_a(Fingers2);
        this.setRotationAngle(Fingers2, -0.4363f, 0.0f, 0.0f);
        Fingers2.func_78784_a(144, 192).func_228303_a_(-27.0f, -54.0f, -14.0f, 2.0f, 4.0f, 4.0f, 0.0f, false);
        Fingers2.func_78784_a(156, 192).func_228303_a_(-30.0f, -54.0f, -14.0f, 2.0f, 4.0f, 4.0f, 0.0f, false);
        Fingers2.func_78784_a(64, 194).func_228303_a_(-24.0f, -54.0f, -14.0f, 1.0f, 4.0f, 4.0f, 0.0f, false);
        Fingers2.func_78784_a(0, 193).func_228303_a_(-27.0f, -48.0f, -14.0f, 2.0f, 4.0f, 4.0f, 0.0f, false);
        Fingers2.func_78784_a(52, 192).func_228303_a_(-30.0f, -48.0f, -14.0f, 2.0f, 5.0f, 4.0f, 0.0f, false);
        Fingers2.func_78784_a(194, 38).func_228303_a_(-24.0f, -48.0f, -14.0f, 1.0f, 5.0f, 4.0f, 0.0f, false);
        Fingers2.func_78784_a(28, 139).func_228303_a_(-27.0f, -50.0f, -13.0f, 2.0f, 2.0f, 2.0f, 0.0f, false);
        Fingers2.func_78784_a(142, 34).func_228303_a_(-30.0f, -50.0f, -13.0f, 2.0f, 2.0f, 2.0f, 0.0f, false);
        Fingers2.func_78784_a(64, 42).func_228303_a_(-24.0f, -50.0f, -13.0f, 1.0f, 2.0f, 2.0f, 0.0f, false);
        cube_r10 = new ModelRenderer(this);
        cube_r10.func_78793_a(-32.0f, -51.0f, -13.0f);
        Fingers2.func_78792_a(cube_r10);
        this.setRotationAngle(cube_r10, 0.0f, 0.0f, 0.1745f);
        cube_r10.func_78784_a(132, 192).func_228303_a_(-1.0f, -4.0f, -1.0f, 2.0f, 4.0f, 4.0f, 0.0f, false);
        Wrist_R = new ModelRenderer(this);
        Wrist_R.func_78793_a(4.0f, 2.0f, 2.0f);
        Hand_R.func_78792_a(Wrist_R);
        Wrist_R.func_78784_a(20, 168).func_228303_a_(-8.0f, -5.0f, -4.0f, 7.0f, 3.0f, 7.0f, 0.0f, false);

        // LeftLeg is a root at (-14, -51, 0). Its first box spans y -5 to 16 (start -5, height
        // 21), and the second starts at y 16, so the two stack without a gap.
        LeftLeg = new ModelRenderer(this);
        LeftLeg.func_78793_a(-14.0f, -51.0f, 0.0f);
        LeftLeg.func_78784_a(70, 38).func_228303_a_(-6.0f, -5.0f, -8.0f, 7.0f, 21.0f, 14.0f, 0.0f, false);
        LeftLeg.func_78784_a(136, 143).func_228303_a_(-5.0f, 16.0f, -6.0f, 6.0f, 15.0f, 9.0f, 0.0f, false);
        cube_r11 = new ModelRenderer(this);
        cube_r11.func_78793_a(1.0f, 40.0f, -6.0f);
        LeftLeg.func_78792_a(cube_r11);
        this.setRotationAngle(cube_r11, 0.1309f, 0.0f, 0.0f);
        cube_r11.func_78784_a(102, 151).func_228303_a_(-7.0f, -9.0f, -1.0f, 8.0f, 9.0f, 9.0f, 0.1f, false);
        // Lower_Leg_L rests pitched by 0.1745 rad (10 degrees). animateLocomotionStuck adds a
        // delayed pitch to it, and it carries the foot and cube_r12 with it.
        Lower_Leg_L = new ModelRenderer(this);
        Lower_Leg_L.func_78793_a(-1.0f, 43.0f, -3.0f);
        LeftLeg.func_78792_a(Lower_Leg_L);
        this.setRotationAngle(Lower_Leg_L, 0.1745f, 0.0f, 0.0f);
        // These fractional coordinates line up with cube_r12 below. Its pivot y 17.7446 is -3.2554
        // + 21, and its z -3.4894 is -4.4894 + 1. Change them together.
        Lower_Leg_L.func_78784_a(112, 57).func_228303_a_(-3.0f, -3.2554f, -4.4894f, 5.0f, 29.0f, 9.0f, 0.0f, false);
        cube_r12 = new ModelRenderer(this);
        cube_r12.func_78793_a(-2.0f, 17.7446f, -3.4894f);
        Lower_Leg_L.func_78792_a(cube_r12);
        this.setRotationAngle(cube_r12, 0.0f, 0.0f, -0.2618f);
        cube_r12.func_78784_a(58, 144).func_228303_a_(-1.0f, -22.0f, -1.0f, 2.0f, 22.0f, 9.0f, 0.0f, false);
        Foot_L = new ModelRenderer(this);
        Foot_L.func_78793_a(-2.0f, 32.0f, 3.0f);
        Lower_Leg_L.func_78792_a(Foot_L);
        Foot_L.func_78784_a(146, 177).func_228303_a_(0.0f, -9.0f, 2.0f, 4.0f, 4.0f, 5.0f, 0.1f, false);
        // The three toe groups all pitch by 0.1309 rad (7.5 degrees). Only their pivots and boxes
        // differ.
        cube_r13 = new ModelRenderer(this);
        cube_r13.func_78793_a(-3.0f, -1.0f, -17.0f);
        Foot_L.func_78792_a(cube_r13);
        this.setRotationAngle(cube_r13, 0.1309f, 0.0f, 0.0f);
        cube_r13.func_78784_a(190, 189).func_228303_a_(-1.0f, -3.0f, -1.0f, 2.0f, 3.0f, 5.0f, 0.0f, false);
        cube_r13.func_78784_a(174, 189).func_228303_a_(2.0f, -3.0f, -1.0f, 3.0f, 3.0f, 5.0f, 0.0f, false);
        cube_r14 = new ModelRenderer(this);
        cube_r14.func_78793_a(5.0f, -1.0f, -16.0f);
        Foot_L.func_78792_a(cube_r14);
        this.setRotationAngle(cube_r14, 0.1309f, 0.0f, 0.0f);
        cube_r14.func_78784_a(192, 99).func_228303_a_(-2.0f, -3.0f, -1.0f, 3.0f, 3.0f, 4.0f, 0.0f, false);
        cube_r15 = new ModelRenderer(this);
        cube_r15.func_78793_a(5.0f, -1.0f, -12.0f);
        Foot_L.func_78792_a(cube_r15);
        this.setRotationAngle(cube_r15, 0.1309f, 0.0f, 0.0f);
        cube_r15.func_78784_a(80, 0).func_228303_a_(-9.0f, -3.0f, -1.0f, 10.0f, 3.0f, 16.0f, 0.0f, false);

        RightLeg = new ModelRenderer(this);
        RightLeg.func_78793_a(14.0f, -51.0f, 0.0f);
        RightLeg.func_78784_a(70, 73).func_228303_a_(-2.0f, -5.0f, -8.0f, 7.0f, 21.0f, 14.0f, 0.0f, false);
        RightLeg.func_78784_a(28, 144).func_228303_a_(-2.0f, 16.0f, -6.0f, 6.0f, 15.0f, 9.0f, 0.0f, false);
        cube_r16 = new ModelRenderer(this);
        cube_r16.func_78793_a(4.0f, 40.0f, -6.0f);
        RightLeg.func_78792_a(cube_r16);
        this.setRotationAngle(cube_r16, 0.1309f, 0.0f, 0.0f);
        cube_r16.func_78784_a(164, 0).func_228303_a_(-7.0f, -9.0f, -1.0f, 8.0f, 9.0f, 9.0f, 0.1f, false);
        Lower_Leg_R = new ModelRenderer(this);
        // Lower_Leg_R follows the left shin's pattern. cube_r17's pivot y 16.5138 is -4.4862 + 21,
        // and its z -6.5567 is -7.5567 + 1, so the same coupling holds on this side.
        Lower_Leg_R.func_78793_a(-1.0f, 43.0f, 0.0f);
        RightLeg.func_78792_a(Lower_Leg_R);
        this.setRotationAngle(Lower_Leg_R, 0.1745f, 0.0f, 0.0f);
        Lower_Leg_R.func_78784_a(0, 121).func_228303_a_(-2.0f, -4.4862f, -7.5567f, 5.0f, 29.0f, 9.0f, 0.0f, false);
        cube_r17 = new ModelRenderer(this);
        cube_r17.func_78793_a(2.0f, 16.5138f, -6.5567f);
        Lower_Leg_R.func_78792_a(cube_r17);
        this.setRotationAngle(cube_r17, 0.0f, 0.0f, 0.2618f);
        cube_r17.func_78784_a(80, 151).func_228303_a_(-1.0f, -22.0f, -1.0f, 2.0f, 22.0f, 9.0f, 0.0f, false);
        Foot_R = new ModelRenderer(this);
        Foot_R.func_78793_a(-2.0f, 31.0f, 0.0f);
        Lower_Leg_R.func_78792_a(Foot_R);
        Foot_R.func_78784_a(88, 189).func_228303_a_(0.0f, -8.0f, 2.0f, 4.0f, 4.0f, 5.0f, 0.1f, false);
        cube_r18 = new ModelRenderer(this);
        cube_r18.func_78793_a(7.0f, 0.0f, -17.0f);
        Foot_R.func_78792_a(cube_r18);
        this.setRotationAngle(cube_r18, 0.1309f, 0.0f, 0.0f);
        cube_r18.func_78784_a(38, 192).func_228303_a_(-1.0f, -3.0f, -1.0f, 2.0f, 3.0f, 5.0f, 0.0f, false);
        cube_r18.func_78784_a(22, 190).func_228303_a_(-5.0f, -3.0f, -1.0f, 3.0f, 3.0f, 5.0f, 0.0f, false);
        cube_r19 = new ModelRenderer(this);
        cube_r19.func_78793_a(0.0f, 0.0f, -16.0f);
        Foot_R.func_78792_a(cube_r19);
        this.setRotationAngle(cube_r19, 0.1309f, 0.0f, 0.0f);
        cube_r19.func_78784_a(192, 92).func_228303_a_(-2.0f, -3.0f, -1.0f, 3.0f, 3.0f, 4.0f, 0.0f, false);
        cube_r20 = new ModelRenderer(this);
        cube_r20.func_78793_a(7.0f, 0.0f, -12.0f);
        Foot_R.func_78792_a(cube_r20);
        this.setRotationAngle(cube_r20, 0.1309f, 0.0f, 0.0f);
        cube_r20.func_78784_a(112, 38).func_228303_a_(-9.0f, -3.0f, -1.0f, 10.0f, 3.0f, 16.0f, 0.0f, false);

        // Body is a root at (0, -93, 0). Neck, Spinal_Cord, Ribcage and Pelvis each use pivot y
        // 103, a net offset of (0, 10, 0). Heart uses 107, a net of (0, 14, 0).
        Body = new ModelRenderer(this);
        Body.func_78793_a(0.0f, -93.0f, 0.0f);
        Neck = new ModelRenderer(this);
        Neck.func_78793_a(0.0f, 103.0f, 0.0f);
        Body.func_78792_a(Neck);
        cube_r21 = new ModelRenderer(this);
        cube_r21.func_78793_a(2.0f, -119.0f, 0.0f);
        Neck.func_78792_a(cube_r21);
        // The neck pitches by 0.48 rad, the same angle as most jaw pieces.
        this.setRotationAngle(cube_r21, 0.48f, 0.0f, 0.0f);
        cube_r21.func_78784_a(40, 85).func_228303_a_(-5.0f, -14.0f, -1.0f, 6.0f, 14.0f, 6.0f, 0.0f, false);

        Heart = new ModelRenderer(this);
        Heart.func_78793_a(0.0f, 107.0f, 0.0f);
        Body.func_78792_a(Heart);
        // Heart's boxes are placed directly in its frame with no rotation. Some use a different
        // final box argument (0.0, 0.1 or 0.2) from their neighbours.
        Heart.func_78784_a(112, 95).func_228303_a_(-15.0f, -117.0f, -6.0f, 7.0f, 8.0f, 5.0f, 0.0f, false);
        Heart.func_78784_a(168, 117).func_228303_a_(-15.0f, -113.0f, -7.0f, 4.0f, 4.0f, 8.0f, 0.1f, false);
        Heart.func_78784_a(64, 56).func_228303_a_(-13.0f, -115.0f, -7.0f, 1.0f, 2.0f, 1.0f, 0.1f, false);
        Heart.func_78784_a(64, 46).func_228303_a_(-12.0f, -115.0f, -7.0f, 2.0f, 1.0f, 1.0f, 0.1f, false);
        Heart.func_78784_a(28, 121).func_228303_a_(-8.0f, -118.0f, -6.0f, 1.0f, 4.0f, 5.0f, 0.1f, false);
        Heart.func_78784_a(48, 168).func_228303_a_(-10.0f, -120.0f, -4.0f, 2.0f, 3.0f, 3.0f, 0.1f, false);
        Heart.func_78784_a(80, 28).func_228303_a_(-10.0f, -119.0f, -6.0f, 2.0f, 2.0f, 2.0f, 0.1f, false);
        Heart.func_78784_a(106, 192).func_228303_a_(-12.0f, -118.0f, -6.0f, 2.0f, 1.0f, 5.0f, 0.2f, false);
        Heart.func_78784_a(192, 106).func_228303_a_(-14.0f, -118.0f, -6.0f, 2.0f, 1.0f, 5.0f, 0.0f, false);

        // Bandage sits at (0, 0, 0) with no rotation, so its two children are placed as if
        // directly in Heart's frame. cube_r22 rolls 2.3562 rad (135 degrees) and cube_r23 rolls
        // 0.3927 rad (22.5 degrees).
        Bandage = new ModelRenderer(this);
        Bandage.func_78793_a(0.0f, 0.0f, 0.0f);
        Heart.func_78792_a(Bandage);
        cube_r22 = new ModelRenderer(this);
        cube_r22.func_78793_a(-13.0f, -115.0f, -7.0f);
        Bandage.func_78792_a(cube_r22);
        this.setRotationAngle(cube_r22, 0.0f, 0.0f, 2.3562f);
        cube_r22.func_78784_a(-5, 1).func_228303_a_(-7.0f, -2.0f, -1.0f, 8.0f, 2.0f, 1.0f, 0.0f, false);
        cube_r23 = new ModelRenderer(this);
        cube_r23.func_78793_a(-8.0f, -114.0f, -6.0f);
        Bandage.func_78792_a(cube_r23);
        this.setRotationAngle(cube_r23, 0.0f, 0.0f, 0.3927f);
        cube_r23.func_78784_a(-4, 2).func_228303_a_(-7.0f, -2.0f, -1.0f, 8.0f, 2.0f, 0.0f, 0.0f, false);

        // Adding Body's pivot places Collar_Bone at (8, -129, -20). Its 36-wide bar runs from x
        // -27 in its own frame. The two angled pieces yaw by -0.9599 and +0.9599 rad (55 degrees)
        // to mirror each other. animateBreathing pitches this part.
        Collar_Bone = new ModelRenderer(this);
        Collar_Bone.func_78793_a(8.0f, -36.0f, -20.0f);
        Body.func_78792_a(Collar_Bone);
        Collar_Bone.func_78784_a(64, 32).func_228303_a_(-27.0f, 17.0f, 10.0f, 36.0f, 3.0f, 3.0f, 0.0f, false);
        cube_r24 = new ModelRenderer(this);
        cube_r24.func_78793_a(-12.0f, 20.0f, 21.0f);
        Collar_Bone.func_78792_a(cube_r24);
        this.setRotationAngle(cube_r24, 0.0f, -0.9599f, 0.0f);
        cube_r24.func_78784_a(164, 51).func_228303_a_(-11.0f, -3.0f, -1.0f, 12.0f, 3.0f, 3.0f, 0.0f, false);
        cube_r25 = new ModelRenderer(this);
        cube_r25.func_78793_a(3.0f, 20.0f, 13.0f);
        Collar_Bone.func_78792_a(cube_r25);
        this.setRotationAngle(cube_r25, 0.0f, 0.9599f, 0.0f);
        cube_r25.func_78784_a(110, 24).func_228303_a_(-11.0f, -3.0f, -1.0f, 12.0f, 3.0f, 3.0f, 0.0f, false);

        // The three spine segments sit at zero offset. Their single 8 x 16 x 8 boxes are pivoted
        // at y -72, -88 and -104. Those are 16 apart, equal to the box height of 16, so the
        // segments stack end to end. Their pitches (-0.1745, 0.0436, 0.2182) bend the column.
        Spinal_Cord = new ModelRenderer(this);
        Spinal_Cord.func_78793_a(0.0f, 103.0f, 0.0f);
        Body.func_78792_a(Spinal_Cord);
        Spine_Segment_1 = new ModelRenderer(this);
        Spine_Segment_1.func_78793_a(0.0f, 0.0f, 0.0f);
        Spinal_Cord.func_78792_a(Spine_Segment_1);
        cube_r26 = new ModelRenderer(this);
        cube_r26.func_78793_a(3.0f, -72.0f, 0.0f);
        Spine_Segment_1.func_78792_a(cube_r26);
        this.setRotationAngle(cube_r26, -0.1745f, 0.0f, 0.0f);
        cube_r26.func_78784_a(132, 0).func_228303_a_(-7.0f, -16.0f, -1.0f, 8.0f, 16.0f, 8.0f, 0.0f, false);
        Spine_Segment_2 = new ModelRenderer(this);
        Spine_Segment_2.func_78793_a(0.0f, 0.0f, 0.0f);
        Spinal_Cord.func_78792_a(Spine_Segment_2);
        cube_r27 = new ModelRenderer(this);
        cube_r27.func_78793_a(3.0f, -88.0f, 3.0f);
        Spine_Segment_2.func_78792_a(cube_r27);
        this.setRotationAngle(cube_r27, 0.0436f, 0.0f, 0.0f);
        cube_r27.func_78784_a(136, 95).func_228303_a_(-7.0f, -16.0f, -1.0f, 8.0f, 16.0f, 8.0f, 0.0f, false);
        Spine_Segment_3 = new ModelRenderer(this);
        Spine_Segment_3.func_78793_a(0.0f, 0.0f, 0.0f);
        Spinal_Cord.func_78792_a(Spine_Segment_3);
        cube_r28 = new ModelRenderer(this);
        cube_r28.func_78793_a(3.0f, -104.0f, 2.0f);
        Spine_Segment_3.func_78792_a(cube_r28);
        this.setRotationAngle(cube_r28, 0.2182f, 0.0f, 0.0f);
        cube_r28.func_78784_a(136, 119).func_228303_a_(-7.0f, -16.0f, -1.0f, 8.0f, 16.0f, 8.0f, 0.0f, false);

        // Ribs_R_1 to Ribs_R_3 drop by y 0, -6 and -12 with no tilt. Ribs_R_4 and Ribs_R_5 drop by
        // -19 and -25, move z by 10 and tilt 0.1309 rad. The left sets use z 13 for their lower
        // two.
        Ribcage = new ModelRenderer(this);
        Ribcage.func_78793_a(0.0f, 103.0f, 0.0f);
        Body.func_78792_a(Ribcage);
        Ribs_R_1 = new ModelRenderer(this);
        Ribs_R_1.func_78793_a(0.0f, 0.0f, 0.0f);
        Ribcage.func_78792_a(Ribs_R_1);
        cube_r29 = new ModelRenderer(this);
        // The rib sets repeat the same four pivots (x 13, 19, 20, 12) and the same four rotations
        // and differ only in texture offsets. A change to one rib shape must be made in all five
        // right-side sets.
        cube_r29.func_78793_a(13.0f, -90.0f, -17.0f);
        Ribs_R_1.func_78792_a(cube_r29);
        // The x and z values close to -3.14 rad turn the box about half a revolution on those
        // axes, combined with the yaw. The left side reuses them with only the yaw negated.
        this.setRotationAngle(cube_r29, -3.1379f, 0.6985f, -3.1269f);
        cube_r29.func_78784_a(48, 175).func_228303_a_(-8.0f, -3.0f, -1.0f, 9.0f, 3.0f, 2.0f, 0.0f, false);
        cube_r30 = new ModelRenderer(this);
        cube_r30.func_78793_a(19.0f, -90.0f, -11.0f);
        Ribs_R_1.func_78792_a(cube_r30);
        this.setRotationAngle(cube_r30, -3.1306f, 1.3093f, -3.1187f);
        cube_r30.func_78784_a(102, 174).func_228303_a_(-8.0f, -3.0f, -1.0f, 9.0f, 3.0f, 2.0f, 0.0f, false);
        cube_r31 = new ModelRenderer(this);
        cube_r31.func_78793_a(20.0f, -90.0f, -2.0f);
        Ribs_R_1.func_78792_a(cube_r31);
        this.setRotationAngle(cube_r31, -0.0035f, 0.6105f, 0.0103f);
        cube_r31.func_78784_a(102, 169).func_228303_a_(-8.0f, -3.0f, -1.0f, 9.0f, 3.0f, 2.0f, 0.0f, false);
        cube_r32 = new ModelRenderer(this);
        cube_r32.func_78793_a(12.0f, -90.0f, 3.0f);
        Ribs_R_1.func_78792_a(cube_r32);
        this.setRotationAngle(cube_r32, -0.0029f, 0.2178f, 0.0117f);
        cube_r32.func_78784_a(110, 19).func_228303_a_(-8.0f, -3.0f, -1.0f, 9.0f, 3.0f, 2.0f, 0.0f, false);
        Ribs_R_2 = new ModelRenderer(this);
        Ribs_R_2.func_78793_a(0.0f, -6.0f, 0.0f);
        Ribcage.func_78792_a(Ribs_R_2);
        cube_r33 = new ModelRenderer(this);
        cube_r33.func_78793_a(13.0f, -90.0f, -17.0f);
        Ribs_R_2.func_78792_a(cube_r33);
        this.setRotationAngle(cube_r33, -3.1379f, 0.6985f, -3.1269f);
        cube_r33.func_78784_a(176, 72).func_228303_a_(-8.0f, -3.0f, -1.0f, 9.0f, 3.0f, 2.0f, 0.0f, false);
        cube_r34 = new ModelRenderer(this);
        cube_r34.func_78793_a(19.0f, -90.0f, -11.0f);
        Ribs_R_2.func_78792_a(cube_r34);
        this.setRotationAngle(cube_r34, -3.1306f, 1.3093f, -3.1187f);
        cube_r34.func_78784_a(176, 67).func_228303_a_(-8.0f, -3.0f, -1.0f, 9.0f, 3.0f, 2.0f, 0.0f, false);
        cube_r35 = new ModelRenderer(this);
        cube_r35.func_78793_a(20.0f, -90.0f, -2.0f);
        Ribs_R_2.func_78792_a(cube_r35);
        this.setRotationAngle(cube_r35, -0.0035f, 0.6105f, 0.0103f);
        cube_r35.func_78784_a(176, 62).func_228303_a_(-8.0f, -3.0f, -1.0f, 9.0f, 3.0f, 2.0f, 0.0f, false);
        cube_r36 = new ModelRenderer(this);
        cube_r36.func_78793_a(12.0f, -90.0f, 3.0f);
        Ribs_R_2.func_78792_a(cube_r36);
        this.setRotationAngle(cube_r36, -0.0029f, 0.2178f, 0.0117f);
        cube_r36.func_78784_a(176, 57).func_228303_a_(-8.0f, -3.0f, -1.0f, 9.0f, 3.0f, 2.0f, 0.0f, false);
        Ribs_R_3 = new ModelRenderer(this);
        Ribs_R_3.func_78793_a(0.0f, -12.0f, 0.0f);
        Ribcage.func_78792_a(Ribs_R_3);
        cube_r37 = new ModelRenderer(this);
        cube_r37.func_78793_a(13.0f, -90.0f, -17.0f);
        Ribs_R_3.func_78792_a(cube_r37);
        this.setRotationAngle(cube_r37, -3.1379f, 0.6985f, -3.1269f);
        cube_r37.func_78784_a(124, 177).func_228303_a_(-8.0f, -3.0f, -1.0f, 9.0f, 3.0f, 2.0f, 0.0f, false);
        cube_r38 = new ModelRenderer(this);
        cube_r38.func_78793_a(19.0f, -90.0f, -11.0f);
        Ribs_R_3.func_78792_a(cube_r38);
        this.setRotationAngle(cube_r38, -3.1306f, 1.3093f, -3.1187f);
        cube_r38.func_78784_a(176, 87).func_228303_a_(-8.0f, -3.0f, -1.0f, 9.0f, 3.0f, 2.0f, 0.0f, false);
        cube_r39 = new ModelRenderer(this);
        cube_r39.func_78793_a(20.0f, -90.0f, -2.0f);
        Ribs_R_3.func_78792_a(cube_r39);
        this.setRotationAngle(cube_r39, -0.0035f, 0.6105f, 0.0103f);
        cube_r39.func_78784_a(176, 82).func_228303_a_(-8.0f, -3.0f, -1.0f, 9.0f, 3.0f, 2.0f, 0.0f, false);
        cube_r40 = new ModelRenderer(this);
        cube_r40.func_78793_a(12.0f, -90.0f, 3.0f);
        Ribs_R_3.func_78792_a(cube_r40);
        this.setRotationAngle(cube_r40, -0.0029f, 0.2178f, 0.0117f);
        cube_r40.func_78784_a(176, 77).func_228303_a_(-8.0f, -3.0f, -1.0f, 9.0f, 3.0f, 2.0f, 0.0f, false);
        Ribs_R_4 = new ModelRenderer(this);
        Ribs_R_4.func_78793_a(0.0f, -19.0f, 10.0f);
        Ribcage.func_78792_a(Ribs_R_4);
        this.setRotationAngle(Ribs_R_4, 0.1309f, 0.0f, 0.0f);
        cube_r41 = new ModelRenderer(this);
        cube_r41.func_78793_a(13.0f, -90.0f, -17.0f);
        Ribs_R_4.func_78792_a(cube_r41);
        this.setRotationAngle(cube_r41, -3.1379f, 0.6985f, -3.1269f);
        cube_r41.func_78784_a(64, 182).func_228303_a_(-8.0f, -3.0f, -1.0f, 9.0f, 3.0f, 2.0f, 0.0f, false);
        cube_r42 = new ModelRenderer(this);
        cube_r42.func_78793_a(19.0f, -90.0f, -11.0f);
        Ribs_R_4.func_78792_a(cube_r42);
        this.setRotationAngle(cube_r42, -3.1306f, 1.3093f, -3.1187f);
        cube_r42.func_78784_a(42, 180).func_228303_a_(-8.0f, -3.0f, -1.0f, 9.0f, 3.0f, 2.0f, 0.0f, false);
        cube_r43 = new ModelRenderer(this);
        cube_r43.func_78793_a(20.0f, -90.0f, -2.0f);
        Ribs_R_4.func_78792_a(cube_r43);
        this.setRotationAngle(cube_r43, -0.0035f, 0.6105f, 0.0103f);
        cube_r43.func_78784_a(102, 179).func_228303_a_(-8.0f, -3.0f, -1.0f, 9.0f, 3.0f, 2.0f, 0.0f, false);
        cube_r44 = new ModelRenderer(this);
        cube_r44.func_78793_a(12.0f, -90.0f, 3.0f);
        Ribs_R_4.func_78792_a(cube_r44);
        this.setRotationAngle(cube_r44, -0.0029f, 0.2178f, 0.0117f);
        cube_r44.func_78784_a(20, 178).func_228303_a_(-8.0f, -3.0f, -1.0f, 9.0f, 3.0f, 2.0f, 0.0f, false);
        Ribs_R_5 = new ModelRenderer(this);
        Ribs_R_5.func_78793_a(0.0f, -25.0f, 10.0f);
        Ribcage.func_78792_a(Ribs_R_5);
        this.setRotationAngle(Ribs_R_5, 0.1309f, 0.0f, 0.0f);
        cube_r45 = new ModelRenderer(this);
        cube_r45.func_78793_a(13.0f, -90.0f, -17.0f);
        Ribs_R_5.func_78792_a(cube_r45);
        this.setRotationAngle(cube_r45, -3.1379f, 0.6985f, -3.1269f);
        cube_r45.func_78784_a(184, 23).func_228303_a_(-8.0f, -3.0f, -1.0f, 9.0f, 3.0f, 2.0f, 0.0f, false);
        cube_r46 = new ModelRenderer(this);
        cube_r46.func_78793_a(19.0f, -90.0f, -11.0f);
        Ribs_R_5.func_78792_a(cube_r46);
        this.setRotationAngle(cube_r46, -3.1306f, 1.3093f, -3.1187f);
        cube_r46.func_78784_a(184, 18).func_228303_a_(-8.0f, -3.0f, -1.0f, 9.0f, 3.0f, 2.0f, 0.0f, false);
        cube_r47 = new ModelRenderer(this);
        cube_r47.func_78793_a(20.0f, -90.0f, -2.0f);
        Ribs_R_5.func_78792_a(cube_r47);
        this.setRotationAngle(cube_r47, -0.0035f, 0.6105f, 0.0103f);
        cube_r47.func_78784_a(0, 183).func_228303_a_(-8.0f, -3.0f, -1.0f, 9.0f, 3.0f, 2.0f, 0.0f, false);
        cube_r48 = new ModelRenderer(this);
        cube_r48.func_78793_a(12.0f, -90.0f, 3.0f);
        Ribs_R_5.func_78792_a(cube_r48);
        this.setRotationAngle(cube_r48, -0.0029f, 0.2178f, 0.0117f);
        cube_r48.func_78784_a(124, 182).func_228303_a_(-8.0f, -3.0f, -1.0f, 9.0f, 3.0f, 2.0f, 0.0f, false);

        // The left ribs mirror the right. Their pivots use x -18, -21, -5 and -14, and each
        // rotation keeps the x and z values but negates the yaw, for example 0.6985 becomes
        // -0.6985.
        Ribs_L_1 = new ModelRenderer(this);
        Ribs_L_1.func_78793_a(0.0f, 0.0f, 0.0f);
        Ribcage.func_78792_a(Ribs_L_1);
        cube_r49 = new ModelRenderer(this);
        cube_r49.func_78793_a(-18.0f, -90.0f, -13.0f);
        Ribs_L_1.func_78792_a(cube_r49);
        this.setRotationAngle(cube_r49, -3.1379f, -0.6985f, -3.1269f);
        cube_r49.func_78784_a(184, 139).func_228303_a_(-8.0f, -3.0f, -1.0f, 9.0f, 3.0f, 2.0f, 0.0f, false);
        cube_r50 = new ModelRenderer(this);
        cube_r50.func_78793_a(-21.0f, -90.0f, -4.0f);
        Ribs_L_1.func_78792_a(cube_r50);
        this.setRotationAngle(cube_r50, -3.1306f, -1.3093f, -3.1187f);
        cube_r50.func_78784_a(86, 184).func_228303_a_(-8.0f, -3.0f, -1.0f, 9.0f, 3.0f, 2.0f, 0.0f, false);
        cube_r51 = new ModelRenderer(this);
        cube_r51.func_78793_a(-5.0f, -90.0f, 4.0f);
        Ribs_L_1.func_78792_a(cube_r51);
        this.setRotationAngle(cube_r51, -0.0029f, -0.2178f, 0.0117f);
        cube_r51.func_78784_a(184, 28).func_228303_a_(-8.0f, -3.0f, -1.0f, 9.0f, 3.0f, 2.0f, 0.0f, false);
        cube_r52 = new ModelRenderer(this);
        cube_r52.func_78793_a(-14.0f, -90.0f, 2.0f);
        Ribs_L_1.func_78792_a(cube_r52);
        this.setRotationAngle(cube_r52, -0.0035f, -0.6105f, 0.0103f);
        cube_r52.func_78784_a(184, 33).func_228303_a_(-8.0f, -3.0f, -1.0f, 9.0f, 3.0f, 2.0f, 0.0f, false);
        Ribs_L_2 = new ModelRenderer(this);
        Ribs_L_2.func_78793_a(0.0f, -6.0f, 0.0f);
        Ribcage.func_78792_a(Ribs_L_2);
        cube_r53 = new ModelRenderer(this);
        cube_r53.func_78793_a(-18.0f, -90.0f, -13.0f);
        Ribs_L_2.func_78792_a(cube_r53);
        this.setRotationAngle(cube_r53, -3.1379f, -0.6985f, -3.1269f);
        cube_r53.func_78784_a(184, 159).func_228303_a_(-8.0f, -3.0f, -1.0f, 9.0f, 3.0f, 2.0f, 0.0f, false);
        cube_r54 = new ModelRenderer(this);
        cube_r54.func_78793_a(-21.0f, -90.0f, -4.0f);
        Ribs_L_2.func_78792_a(cube_r54);
        this.setRotationAngle(cube_r54, -3.1306f, -1.3093f, -3.1187f);
        cube_r54.func_78784_a(184, 154).func_228303_a_(-8.0f, -3.0f, -1.0f, 9.0f, 3.0f, 2.0f, 0.0f, false);
        cube_r55 = new ModelRenderer(this);
        cube_r55.func_78793_a(-5.0f, -90.0f, 4.0f);
        Ribs_L_2.func_78792_a(cube_r55);
        this.setRotationAngle(cube_r55, -0.0029f, -0.2178f, 0.0117f);
        cube_r55.func_78784_a(184, 149).func_228303_a_(-8.0f, -3.0f, -1.0f, 9.0f, 3.0f, 2.0f, 0.0f, false);
        cube_r56 = new ModelRenderer(this);
        cube_r56.func_78793_a(-14.0f, -90.0f, 2.0f);
        Ribs_L_2.func_78792_a(cube_r56);
        this.setRotationAngle(cube_r56, -0.0035f, -0.6105f, 0.0103f);
        cube_r56.func_78784_a(184, 144).func_228303_a_(-8.0f, -3.0f, -1.0f, 9.0f, 3.0f, 2.0f, 0.0f, false);
        Ribs_L_3 = new ModelRenderer(this);
        Ribs_L_3.func_78793_a(0.0f, -12.0f, 0.0f);
        Ribcage.func_78792_a(Ribs_L_3);
        cube_r57 = new ModelRenderer(this);
        cube_r57.func_78793_a(-18.0f, -90.0f, -13.0f);
        Ribs_L_3.func_78792_a(cube_r57);
        this.setRotationAngle(cube_r57, -3.1379f, -0.6985f, -3.1269f);
        cube_r57.func_78784_a(184, 179).func_228303_a_(-8.0f, -3.0f, -1.0f, 9.0f, 3.0f, 2.0f, 0.0f, false);
        cube_r58 = new ModelRenderer(this);
        cube_r58.func_78793_a(-21.0f, -90.0f, -4.0f);
        Ribs_L_3.func_78792_a(cube_r58);
        this.setRotationAngle(cube_r58, -3.1306f, -1.3093f, -3.1187f);
        cube_r58.func_78784_a(184, 174).func_228303_a_(-8.0f, -3.0f, -1.0f, 9.0f, 3.0f, 2.0f, 0.0f, false);
        cube_r59 = new ModelRenderer(this);
        cube_r59.func_78793_a(-5.0f, -90.0f, 4.0f);
        Ribs_L_3.func_78792_a(cube_r59);
        this.setRotationAngle(cube_r59, -0.0029f, -0.2178f, 0.0117f);
        cube_r59.func_78784_a(184, 169).func_228303_a_(-8.0f, -3.0f, -1.0f, 9.0f, 3.0f, 2.0f, 0.0f, false);
        cube_r60 = new ModelRenderer(this);
        cube_r60.func_78793_a(-14.0f, -90.0f, 2.0f);
        Ribs_L_3.func_78792_a(cube_r60);
        this.setRotationAngle(cube_r60, -0.0035f, -0.6105f, 0.0103f);
        cube_r60.func_78784_a(184, 164).func_228303_a_(-8.0f, -3.0f, -1.0f, 9.0f, 3.0f, 2.0f, 0.0f, false);
        Ribs_L_4 = new ModelRenderer(this);
        Ribs_L_4.func_78793_a(0.0f, -19.0f, 13.0f);
        Ribcage.func_78792_a(Ribs_L_4);
        this.setRotationAngle(Ribs_L_4, 0.1309f, 0.0f, 0.0f);
        cube_r61 = new ModelRenderer(this);
        cube_r61.func_78793_a(-18.0f, -90.0f, -13.0f);
        Ribs_L_4.func_78792_a(cube_r61);
        this.setRotationAngle(cube_r61, -3.1379f, -0.6985f, -3.1269f);
        cube_r61.func_78784_a(108, 187).func_228303_a_(-8.0f, -3.0f, -1.0f, 9.0f, 3.0f, 2.0f, 0.0f, false);
        cube_r62 = new ModelRenderer(this);
        cube_r62.func_78793_a(-21.0f, -90.0f, -4.0f);
        Ribs_L_4.func_78792_a(cube_r62);
        this.setRotationAngle(cube_r62, -3.1306f, -1.3093f, -3.1187f);
        cube_r62.func_78784_a(44, 187).func_228303_a_(-8.0f, -3.0f, -1.0f, 9.0f, 3.0f, 2.0f, 0.0f, false);
        cube_r63 = new ModelRenderer(this);
        cube_r63.func_78793_a(-5.0f, -90.0f, 4.0f);
        Ribs_L_4.func_78792_a(cube_r63);
        this.setRotationAngle(cube_r63, -0.0029f, -0.2178f, 0.0117f);
        cube_r63.func_78784_a(22, 185).func_228303_a_(-8.0f, -3.0f, -1.0f, 9.0f, 3.0f, 2.0f, 0.0f, false);
        cube_r64 = new ModelRenderer(this);
        cube_r64.func_78793_a(-14.0f, -90.0f, 2.0f);
        Ribs_L_4.func_78792_a(cube_r64);
        this.setRotationAngle(cube_r64, -0.0035f, -0.6105f, 0.0103f);
        cube_r64.func_78784_a(184, 184).func_228303_a_(-8.0f, -3.0f, -1.0f, 9.0f, 3.0f, 2.0f, 0.0f, false);
        Ribs_L_5 = new ModelRenderer(this);
        Ribs_L_5.func_78793_a(0.0f, -25.0f, 13.0f);
        Ribcage.func_78792_a(Ribs_L_5);
        this.setRotationAngle(Ribs_L_5, 0.1309f, 0.0f, 0.0f);
        cube_r65 = new ModelRenderer(this);
        cube_r65.func_78793_a(-18.0f, -90.0f, -13.0f);
        Ribs_L_5.func_78792_a(cube_r65);
        this.setRotationAngle(cube_r65, -3.1379f, -0.6985f, -3.1269f);
        cube_r65.func_78784_a(66, 189).func_228303_a_(-8.0f, -3.0f, -1.0f, 9.0f, 3.0f, 2.0f, 0.0f, false);
        cube_r66 = new ModelRenderer(this);
        cube_r66.func_78793_a(-21.0f, -90.0f, -4.0f);
        Ribs_L_5.func_78792_a(cube_r66);
        this.setRotationAngle(cube_r66, -3.1306f, -1.3093f, -3.1187f);
        cube_r66.func_78784_a(0, 188).func_228303_a_(-8.0f, -3.0f, -1.0f, 9.0f, 3.0f, 2.0f, 0.0f, false);
        cube_r67 = new ModelRenderer(this);
        cube_r67.func_78793_a(-5.0f, -90.0f, 4.0f);
        Ribs_L_5.func_78792_a(cube_r67);
        this.setRotationAngle(cube_r67, -0.0029f, -0.2178f, 0.0117f);
        cube_r67.func_78784_a(152, 187).func_228303_a_(-8.0f, -3.0f, -1.0f, 9.0f, 3.0f, 2.0f, 0.0f, false);
        cube_r68 = new ModelRenderer(this);
        cube_r68.func_78793_a(-14.0f, -90.0f, 2.0f);
        Ribs_L_5.func_78792_a(cube_r68);
        this.setRotationAngle(cube_r68, -0.0035f, -0.6105f, 0.0103f);
        cube_r68.func_78784_a(130, 187).func_228303_a_(-8.0f, -3.0f, -1.0f, 9.0f, 3.0f, 2.0f, 0.0f, false);

        // The pelvis block spans x -12 to 12, centred. Its two side pieces roll -0.2618 and
        // +0.2618 rad (15 degrees) to mirror each other.
        Pelvis = new ModelRenderer(this);
        Pelvis.func_78793_a(0.0f, 103.0f, 0.0f);
        Body.func_78792_a(Pelvis);
        Pelvis.func_78784_a(0, 0).func_228303_a_(-12.0f, -72.0f, -8.0f, 24.0f, 16.0f, 16.0f, 0.0f, false);
        cube_r69 = new ModelRenderer(this);
        cube_r69.func_78793_a(-11.0f, -55.0f, -7.0f);
        Pelvis.func_78792_a(cube_r69);
        this.setRotationAngle(cube_r69, 0.0f, 0.0f, -0.2618f);
        cube_r69.func_78784_a(40, 108).func_228303_a_(-3.0f, -20.0f, -1.0f, 4.0f, 20.0f, 16.0f, 0.1f, false);
        cube_r70 = new ModelRenderer(this);
        cube_r70.func_78793_a(12.0f, -55.0f, -7.0f);
        Pelvis.func_78792_a(cube_r70);
        this.setRotationAngle(cube_r70, 0.0f, 0.0f, 0.2618f);
        cube_r70.func_78784_a(0, 85).func_228303_a_(-3.0f, -20.0f, -1.0f, 4.0f, 20.0f, 16.0f, 0.1f, false);

        // snapshot the rest pose once every part has been built
        cacheDefaultPose();
    }

    /**
     * This field is declared after the constructor, but instance field initialisers run before the
     * constructor body, so the map exists when cacheDefaultPose is called. Keys are the part
     * objects and values are their rest snapshots.
     */
    private final Map<ModelRenderer, Pose> defaultPose = new HashMap<>();

    /**
     * Pose is an immutable copy of the six values the animation code touches. It holds the three
     * fields stored as x, y and z, and the three rotations written by setRotationAngle. Boxes and
     * texture offsets are not captured, and the shown code does not change them after
     * construction.
     */
    private static class Pose {
        final float x, y, z, xRot, yRot, zRot;
        Pose(ModelRenderer m) {
            this.x = m.field_78800_c;
            this.y = m.field_78797_d;
            this.z = m.field_78798_e;
            this.xRot = m.field_78795_f;
            this.yRot = m.field_78796_g;
            this.zRot = m.field_78808_h;
        }
        /**
         * apply overwrites all six values, discarding any offsets added since the last reset. It
         * writes only the given part; children are restored through their own map entries.
         */
        void apply(ModelRenderer m) {
            m.field_78800_c = this.x;
            m.field_78797_d = this.y;
            m.field_78798_e = this.z;
            m.field_78795_f = this.xRot;
            m.field_78796_g = this.yRot;
            m.field_78808_h = this.zRot;
        }
    }

    /**
     * Finds parts by reflection instead of listing them by hand. setAccessible is required because
     * the fields are private. The instanceof test skips defaultPose itself and any other field
     * that is not a part. Calling this earlier would record rest values before setRotationAngle
     * runs, or skip fields still null.
     */
    private void cacheDefaultPose() {
        try {
            for (Field f : getClass().getDeclaredFields()) {
                f.setAccessible(true);
                Object o = f.get(this);
                if (o instanceof ModelRenderer) {
                    ModelRenderer mr = (ModelRenderer) o;
                    defaultPose.put(mr, new Pose(mr));
                }
            }
        } catch (Exception ignored) { }
    }

    /**
     * Brings each cached part, children included, back to rest. Map iteration order does not
     * matter, because each entry writes only its own part. Without this, a steady netHeadYaw of 30
     * degrees would add 0.5236 rad to Skull every frame, about 1.57 rad after three frames.
     */
    private void resetToDefaultPose() {
        for (Map.Entry<ModelRenderer, Pose> e : defaultPose.entrySet()) {
            e.getValue().apply(e.getKey());
        }
    }

    /**
     * Multiplies by pi / 180. For example, 90 degrees becomes 1.5707963 rad.
     */
    private static float degToRad(float deg) { return deg * 0.017453292F; }
    /**
     * Returns min below the range and max above it. A NaN input passes through unchanged, because
     * both comparisons are false.
     */
    private static float clamp(float v, float min, float max) {
        return v < min ? min : (v > max ? max : v);
    }

    /**
     * Builds the frame's pose in layers on top of the restored rest values: head, idle, breathing,
     * limbs, then attack. Every step adds to a field except Body's yaw during an attack, which is
     * assigned outright.
     */
    @Override
    public void func_225597_a_(T entity, float limbSwing, float limbSwingAmount,
                               float ageInTicks, float netHeadYaw, float headPitch) {

        // This must come first. Every line below uses += or -=, and without the reset those
        // offsets would add onto last frame's values.
        resetToDefaultPose();

        // Limits the walk strength: 1.3 becomes 1.0 and -0.2 becomes 0.0. At 0 the leg, arm and
        // hip-roll offsets below all vanish.
        float move = clamp(limbSwingAmount, 0.0F, 1.0F);
        // Whatever func_70051_ag returns selects the faster cadence and the larger amplitudes
        // further down.
        boolean running = entity.func_70051_ag();

        // --- HEAD follow (restrained so it doesn’t look broken) ---
        float yaw = degToRad(netHeadYaw);
        // Pitch is clamped to plus or minus 0.60 rad; yaw is passed through. For example,
        // headPitch 45 gives 0.7854 rad, cut to 0.60, while netHeadYaw 90 turns Skull the full
        // 1.5708 rad.
        float pitch = degToRad(headPitch);
        // keep the "creepy zombie" vibe, not twisted spine
        pitch = clamp(pitch, -0.60F, 0.60F);

        // These are added to Skull's rest rotation. Skull is a root, so Body's movement does not
        // turn the head.
        Skull.field_78796_g += yaw;
        Skull.field_78795_f += pitch;

        // tiny idle float (so it doesn’t feel frozen)
        Skull.field_78796_g += MathHelper.func_76126_a(ageInTicks * 0.03F) * 0.02F;
        // The roll wave advances 0.02 per tick against 0.03 for the yaw wave, so the two drift out
        // of step rather than tracing one fixed loop.
        Skull.field_78808_h += MathHelper.func_76126_a(ageInTicks * 0.02F) * 0.01F;

        // --- Passive undead breathing/drift ---
        float breath = MathHelper.func_76126_a(ageInTicks * 0.06F) * 1.20F;   // vertical float
        // Both waves use the same argument (ageInTicks * 0.06), so the rise and the tilt stay in
        // phase and differ only in scale.
        float breathRot = MathHelper.func_76126_a(ageInTicks * 0.06F) * 0.04F;

        // Skull and the four limbs are separate roots, so they are lifted here one by one.
        // Otherwise Body would bob away from them.
        Body.field_78797_d += breath;
        // The head gets 75 percent of the lift. At a breath of 1.2, Body rises 1.2 and Skull 0.9,
        // leaving a 0.3 gap between them.
        Skull.field_78797_d += breath * 0.75F;
        LeftArm.field_78797_d += breath;
        RightArm.field_78797_d += breath;
        LeftLeg.field_78797_d += breath;
        RightLeg.field_78797_d += breath;

        // Ribcage and Neck are children of Body, so their extra pitch stacks on top of Body's.
        // Ribcage ends up tilting about 1.8 times breathRot relative to the model.
        Body.field_78795_f += breathRot;
        Ribcage.field_78795_f += breathRot * 0.80F;
        Neck.field_78795_f += breathRot * 0.40F;

        // --- LEG/ARM movement (stuck vibe) ---
        float speed = running ? 0.90F : 0.60F;
        // Walking uses leg amplitude 0.70 and arm amplitude 0.40. Running raises these to 0.95 and
        // 0.55 and raises the cadence from 0.60 to 0.90.
        float legAmp = running ? 0.95F : 0.70F;
        float armAmp = running ? 0.55F : 0.40F;

        // The wave is scaled by the clamped move, so a standing entity keeps its legs at rest
        // whatever limbSwing holds.
        float leftLeg  = MathHelper.func_76134_b(limbSwing * speed) * legAmp * move;
        // Adding pi puts the right leg half a cycle behind the left, so the two swing in opposite
        // directions.
        float rightLeg = MathHelper.func_76134_b(limbSwing * speed + (float) Math.PI) * legAmp * move;

        LeftLeg.field_78795_f  += leftLeg;
        RightLeg.field_78795_f += rightLeg;

        // Each arm takes the phase of the opposite-side leg: LeftArm uses the +pi phase that
        // RightLeg uses.
        float leftArm  = MathHelper.func_76134_b(limbSwing * speed + (float) Math.PI) * armAmp * move;
        float rightArm = MathHelper.func_76134_b(limbSwing * speed) * armAmp * move;

        LeftArm.field_78795_f  += leftArm;
        RightArm.field_78795_f += rightArm;

        // zombie-arm sway (small, creepy)
        float sway = MathHelper.func_76126_a(ageInTicks * 0.07F) * 0.06F;
        float drift = MathHelper.func_76126_a(ageInTicks * 0.04F + 1.4F) * 0.04F;

        // Roll and yaw use opposite signs on the two arms so the sway mirrors across the body. The
        // drift wave starts 1.4 rad ahead of the sway wave so the two motions do not line up.
        LeftArm.field_78808_h  += sway * 0.60F;
        RightArm.field_78808_h -= sway * 0.60F;
        LeftArm.field_78796_g  += drift * 0.35F;
        RightArm.field_78796_g -= drift * 0.35F;

        // subtle body roll linked to walking (hollow “pulled by strings” feel)
        float hipRoll = MathHelper.func_76126_a(limbSwing * speed) * 0.06F * move;
        Body.field_78808_h += hipRoll;

        // --- Attack punch ---
        field_217112_c = entity.field_70733_aJ;
        if (field_217112_c > 0.0F) {
            float attack = field_217112_c;
            // This line assigns rather than adds, replacing Body's yaw. For example, at attack
            // 0.25 the square root is 0.5, so the wave argument is 0.5 * 2pi = pi. The result is
            // scaled by 0.08.
            Body.field_78796_g = MathHelper.func_76126_a(MathHelper.func_76129_c(attack) * 6.2831855F) * 0.08F;

            // The arms are not children of Body, so they are given its yaw by hand to turn with
            // the torso.
            LeftArm.field_78796_g += Body.field_78796_g;
            RightArm.field_78796_g += Body.field_78796_g;

            // These three lines compute 1 - (1 - attack)^4, an ease-out that rises fast early. At
            // attack 0.5 it gives 1 - 0.0625 = 0.9375.
            float easeOut = 1.0F - attack;
            easeOut = easeOut * easeOut * easeOut * easeOut;
            easeOut = 1.0F - easeOut;

            float swing = MathHelper.func_76126_a(easeOut * (float) Math.PI);
            // Recoil grows as the skull pitches up. If Skull's pitch is 0.2 here, -(0.2 - 0.7) *
            // 0.35 = 0.175, which is then scaled by the wave of attack * pi. It reads Skull after
            // the head and idle offsets above have been added.
            float recoil = MathHelper.func_76126_a(attack * (float) Math.PI) * -(Skull.field_78795_f - 0.7F) * 0.35F;

            HandSide main = entity.func_184591_cq();
            // HandSide.RIGHT selects LeftArm. This matches renderFirstPersonArm and
            // func_225599_a_, so the swinging arm is the one those methods draw and walk.
            ModelRenderer punchArm = main == HandSide.RIGHT ? LeftArm : RightArm;
            // This is subtracted from pitch, so a larger swing raises the arm further. The
            // punching arm also takes twice Body's yaw and a roll of up to -0.35 scaled by the
            // attack wave.
            punchArm.field_78795_f -= swing * 1.35F + recoil;
            punchArm.field_78796_g += Body.field_78796_g * 2.0F;
            punchArm.field_78808_h += MathHelper.func_76126_a(attack * (float) Math.PI) * -0.35F;

            // The other arm moves only slightly, by 10 percent of the swing in pitch plus a small
            // roll.
            ModelRenderer offArm = main == HandSide.RIGHT ? RightArm : LeftArm;
            offArm.field_78795_f += swing * 0.10F;
            offArm.field_78808_h += MathHelper.func_76126_a(attack * (float) Math.PI) * 0.08F;

            // The head turns back against the torso by 60 percent of Body's yaw. Skull is a root,
            // so this adjusts only the head.
            Skull.field_78796_g -= Body.field_78796_g * 0.6F;
        }
    }
    // ===== Undead-ness helpers (stiff zombie + locomotion support) =====
    private void animateBreathing(float ageInTicks) {
        // very subtle "dry" breathing - ribcage + collarbone
        float speed = 0.05F;
        // breath2 runs at half the speed of breath, so its cycle is twice as long. Collar_Bone,
        // driven by breath2, drifts out of step with the ribcage.
        float breath = MathHelper.func_76126_a(ageInTicks * speed) * 0.06F;
        float breath2 = MathHelper.func_76126_a(ageInTicks * speed * 0.5F) * 0.03F;

        // body rises/falls slightly
        this.Body.field_78795_f += breath * 0.18F;
        // With breath scaled by 0.06, Body rises at most about 0.108. That is much less than the
        // 1.2 lift applied in func_225597_a_.
        this.Body.field_78797_d += breath * 1.8F;

        this.Ribcage.field_78795_f += breath * 0.22F;
        // Collar_Bone is a child of Body, so this pitch adds to Body's. Ribcage likewise compounds
        // its 0.22 share with Body's 0.18.
        this.Collar_Bone.field_78795_f += breath2 * 0.18F;

        // head bobs along with the breath
        this.Skull.field_78797_d += breath * 0.9F;
    }

    /**
     * These offsets depend on ageInTicks alone and never on movement, so they run the same whether
     * the entity walks or stands. The values are added, so a reset has to come first.
     */
    private void animateCreepySway(float ageInTicks) {
        // arms sway slightly (zombie drift) - tuned subtle
        float sway1 = MathHelper.func_76126_a(ageInTicks * 0.07F) * 0.04F;
        // sway2 starts 1.3 rad ahead and runs slower than sway1, so arm yaw and arm roll do not
        // peak together.
        float sway2 = MathHelper.func_76126_a(ageInTicks * 0.05F + 1.3F) * 0.03F;

        this.LeftArm.field_78808_h += sway1 * 0.55F;
        this.RightArm.field_78808_h -= sway1 * 0.55F;

        this.LeftArm.field_78796_g += sway2 * 0.35F;
        this.RightArm.field_78796_g -= sway2 * 0.35F;

        // slight head tilt to sell "undead stare"
        this.Skull.field_78808_h += sway1 * 0.15F;
    }

    /**
     * Unlike func_225597_a_, this does not clamp limbSwingAmount, so values above 1 enlarge every
     * swing. Its walking leg amplitude is 1.05, against 0.70 in func_225597_a_.
     */
    private void animateLocomotionStuck(float limbSwing, float limbSwingAmount, float ageInTicks, boolean running) {
        // slow cadence + limited range + "stuck" joints
        float speed = running ? 0.90F : 0.55F;
        float legDegree = running ? 1.45F : 1.05F;
        float armDegree = running ? 1.10F : 0.85F;      // heavier arms

        // Slight lean so it reads like stumbling undead (not robotic)
        if (running) {
            // This lean is a fixed offset added only while running, on top of whatever Body and
            // Skull already hold.
            this.Body.field_78795_f += -0.18F; // forward lean
            this.Skull.field_78795_f += 0.06F;
        }

        // --- LEGS (same phase system) + knee follow-through ---
        float phaseL = limbSwing * speed;
        // The right leg is offset by pi, so it moves opposite to the left.
        float phaseR = limbSwing * speed + (float)Math.PI;

        float l = MathHelper.func_76134_b(phaseL) * legDegree * limbSwingAmount;
        float r = MathHelper.func_76134_b(phaseR) * legDegree * limbSwingAmount;

        // hips
        this.LeftLeg.field_78795_f  += l;
        this.RightLeg.field_78795_f += r;

        // knees (follow-through, slightly behind the hips)
        this.Lower_Leg_L.field_78795_f += MathHelper.func_76134_b(phaseL + 0.6F) * (legDegree * 0.55F) * limbSwingAmount;
        this.Lower_Leg_R.field_78795_f += MathHelper.func_76134_b(phaseR + 0.6F) * (legDegree * 0.55F) * limbSwingAmount;

        // --- ARM CHAIN (opposite phase, heavier follow) ---
        float leftUpper  = MathHelper.func_76134_b(phaseR) * armDegree * limbSwingAmount;
        float rightUpper = MathHelper.func_76134_b(phaseL) * armDegree * limbSwingAmount;

        // side is -1 for the left chain and +1 for the right. It shifts the wobble and sway waves
        // in applyArmChain by 2 rad between the arms so they do not move in unison.
        applyArmChain(this.LeftArm,  this.Lowerarm_L, leftUpper,  ageInTicks, -1.0F);
        applyArmChain(this.RightArm, this.Lowerarm_R, rightUpper, ageInTicks,  1.0F);

        // --- Hip "hitching" feel (undead stumble) ---
        float hip = MathHelper.func_76126_a(phaseL) * 0.12F * limbSwingAmount;
        this.Pelvis.field_78808_h += hip * 0.28F;
        this.Body.field_78808_h += hip * 0.20F;
    }

    /**
     * lower is expected to be a child of upper, as Lowerarm_L is of LeftArm. The forearm's pitch
     * then stacks on the upper arm's. For example, an upperSwing of 0.5 gives the forearm 0.5 +
     * 0.325 before wobble.
     */
    private void applyArmChain(ModelRenderer upper, ModelRenderer lower, float upperSwing, float ageInTicks, float side) {
        // swing the shoulder/upper arm
        upper.field_78795_f += upperSwing;

        // lowerarm follows the upper arm at reduced strength
        lower.field_78795_f += upperSwing * 0.65F;

        // tiny delay wobble ("limp" feel)
        float wobble = MathHelper.func_76126_a(ageInTicks * 0.12F + side) * 0.02F;
        lower.field_78795_f += wobble;

        // subtle side sway
        float sway = MathHelper.func_76126_a(ageInTicks * 0.06F + side) * 0.02F;
        upper.field_78808_h += sway * 0.35F;
        lower.field_78808_h += sway * 0.15F;
    }
    /**
     * Returns early when field_217112_c is 0 or less, so it relies on that field having been set
     * first, as func_225597_a_ does. Here HandSide.LEFT selects LeftArm and Lowerarm_L.
     */
    private void animatePunchStuck(T entity, float ageInTicks) {
        if (this.field_217112_c <= 0.0F) return;

        float a = this.field_217112_c;
        float swing = MathHelper.func_76126_a(a * (float)Math.PI);
        // This is 1 - (1 - a)^2, a gentler ease-out than the fourth power used in func_225597_a_.
        // At a = 0.5 it gives 0.75, so the argument is 0.75pi, while swing's argument is 0.5pi.
        float swing2 = MathHelper.func_76126_a((1.0F - (1.0F - a) * (1.0F - a)) * (float)Math.PI);

        HandSide main = entity.func_184591_cq();
        boolean left = (main == HandSide.LEFT);

        ModelRenderer upper = left ? this.LeftArm : this.RightArm;
        ModelRenderer lower = left ? this.Lowerarm_L : this.Lowerarm_R;
        float side = left ? -1.0F : 1.0F;

        // - heavy, slow twist (more torque, less whip)
        this.Body.field_78796_g += side * swing2 * 0.18F;
        this.Skull.field_78796_g -= side * swing2 * 0.06F;

        // Both terms are negative, so the punch lowers pitch and lifts the arm forward. swing
        // supplies most of it (1.05) and swing2 adds 0.20.
        float punch = (-1.05F * swing) + (-0.20F * swing2);

        upper.field_78795_f += punch;
        upper.field_78796_g += side * 0.10F * swing2;
        upper.field_78808_h += side * 0.06F * swing2;

        // The forearm gets 70 percent of the punch on top of the upper arm's pitch, which it
        // inherits as a child.
        lower.field_78795_f += punch * 0.70F;

        // - the offhand stays “dead” basically locked
        ModelRenderer offUpper = left ? this.RightArm : this.LeftArm;
        ModelRenderer offLower = left ? this.Lowerarm_R : this.Lowerarm_L;
        // The other arm chain gets only small positive pitch offsets, scaled by swing2.
        offUpper.field_78795_f += 0.08F * swing2;
        offLower.field_78795_f += 0.05F * swing2;
    }
    /**
     * Offsets scale with limbSwingAmount, so the head settles to its other offsets when the entity
     * stops. At full swing the fixed terms tip Neck by -0.06 and Skull by -0.04 rad.
     */
    private void animateHeadFollow(float limbSwing, float limbSwingAmount, float ageInTicks, boolean running) {
        float speed = running ? 0.90F : 0.55F;

        float bob = MathHelper.func_76126_a(limbSwing * speed) * 0.10F * limbSwingAmount;
        // bob2 leads bob by 1.2 rad, so the vertical bob and the pitch nod peak at different
        // points of the stride.
        float bob2 = MathHelper.func_76126_a(limbSwing * speed + 1.2F) * 0.06F * limbSwingAmount;

        this.Skull.field_78797_d += bob * 1.2F;
        this.Skull.field_78795_f += bob2 * 0.10F;

        // keep head forward (not drifting sideways)
        this.Neck.field_78795_f += -0.06F * limbSwingAmount;
        this.Skull.field_78795_f += -0.04F * limbSwingAmount;

        // tiny "dead head" glide
        this.Skull.field_78796_g += MathHelper.func_76126_a(limbSwing * speed) * 0.03F * limbSwingAmount;
    }

    /**
     * Draws the six roots, and their children are drawn with them. A part added to the tree under
     * one of these roots appears without a change here. A new root would need its own line.
     */
    public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int light,
                               int packedOverlay, float r, float g, float b, float alpha) {
        this.Skull.func_228309_a_(matrixStack, buffer, light, packedOverlay, r, g, b, alpha);
        this.LeftArm.func_228309_a_(matrixStack, buffer, light, packedOverlay, r, g, b, alpha);
        this.RightArm.func_228309_a_(matrixStack, buffer, light, packedOverlay, r, g, b, alpha);
        this.LeftLeg.func_228309_a_(matrixStack, buffer, light, packedOverlay, r, g, b, alpha);
        this.RightLeg.func_228309_a_(matrixStack, buffer, light, packedOverlay, r, g, b, alpha);
        this.Body.func_228309_a_(matrixStack, buffer, light, packedOverlay, r, g, b, alpha);
    }

    /**
     * Overwrites all three rotation values rather than adding to them. The constructor uses it to
     * set rest angles, which cacheDefaultPose then records.
     */
    public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
        modelRenderer.field_78795_f = x;
        modelRenderer.field_78796_g = y;
        modelRenderer.field_78808_h = z;
    }

    /**
     * HandSide.RIGHT draws LeftArm and any other side draws RightArm. The passed overlay and
     * colour are not used: the arm is drawn with OverlayTexture.field_229196_a_ and colour 1.0.
     */
    public void renderFirstPersonArm(MatrixStack matrixStack, IVertexBuilder vertex,
                                     int light, int overlay, float r, float g, float b, float a,
                                     HandSide handSide) {
        if (handSide == HandSide.RIGHT) {
            // The stack is offset in place and is not restored here, so the change persists for
            // the caller. The right-hand case shifts -0.3 in x; the other case shifts +0.6.
            matrixStack.func_227861_a_(-0.3D, -0.15D, 0.0D);
            LeftArm.func_228309_a_(matrixStack, vertex, light, OverlayTexture.field_229196_a_,
                    1.0F, 1.0F, 1.0F, 1.0F);
        } else {
            matrixStack.func_227861_a_(0.6D, -0.15D, 0.0D);
            RightArm.func_228309_a_(matrixStack, vertex, light, OverlayTexture.field_229196_a_,
                    1.0F, 1.0F, 1.0F, 1.0F);
        }
    }

    /**
     * Both branches share the offset (0, -1.2, 0.3) and a 1.5 scale on all axes and differ only in
     * rotation sign and which part is drawn.
     */
    public void renderFirstPersonLeg(MatrixStack matrixStack, IVertexBuilder vertex,
                                     int light, int overlay, float r, float g, float b, float a,
                                     HandSide handSide) {
        if (handSide == HandSide.RIGHT) {
            matrixStack.func_227861_a_(0.0, -1.2D, 0.3D);
            matrixStack.func_227862_a_(1.5F, 1.5F, 1.5F);
            // Applies -60 degrees about Vector3f.field_229181_d_ for the right side and +60 for
            // the other, so the two legs angle symmetrically.
            matrixStack.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(-60F));
            // field_178721_j and field_178722_k are not declared in this class. cacheDefaultPose
            // does not record them, and func_225597_a_ does not pose them.
            this.field_178721_j.func_228309_a_(matrixStack, vertex, light, overlay, r, g, b, a);
        } else {
            matrixStack.func_227861_a_(0.0, -1.2D, 0.3D);
            matrixStack.func_227862_a_(1.5F, 1.5F, 1.5F);
            matrixStack.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(60F));
            this.field_178722_k.func_228309_a_(matrixStack, vertex, light, overlay, r, g, b, a);
        }
    }

    /**
     * Walks the stack down one arm chain, upper arm, then forearm, then hand, following the parent
     * order in the constructor. Skipping or reordering a step would place the end point elsewhere.
     * HandSide.RIGHT walks the LeftArm chain.
     */
    public void func_225599_a_(HandSide side, MatrixStack ms) {
        ModelRenderer arm = side == HandSide.RIGHT ? this.LeftArm : this.RightArm;
        ModelRenderer lowerarm = side == HandSide.RIGHT ? this.Lowerarm_L : this.Lowerarm_R;
        ModelRenderer hand = side == HandSide.RIGHT ? this.Hand_L : this.Hand_R;

        arm.func_228307_a_(ms);
        lowerarm.func_228307_a_(ms);
        hand.func_228307_a_(ms);

        float sign = side == HandSide.LEFT ? 1.0F : -1.0F;
        // The x term is sign * 0.0, which is 0 for either side, so the stack moves only by 0.20 in
        // y and -0.105 in z after the hand.
        ms.func_227861_a_(sign * 0.0D, 0.20D, -0.105D);
    }
}
