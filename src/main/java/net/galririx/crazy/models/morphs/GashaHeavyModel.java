/*
 * Builds a rigid skeletal body out of textured boxes and draws it as four independent part trees:
 * a skull with jaw and cranium pieces, two arms with lower arms, hands and wrists, and a body
 * holding neck, collar, spine and ten rib groups. The constructor does all the work. It creates
 * each part, gives it a pivot through func_78793_a, attaches it to its parent through
 * func_78792_a, optionally sets its three angles with setRotationAngle, and adds boxes through
 * func_78784_a and func_228303_a_. After that, func_225598_a_ only walks the four roots. No code
 * in this class changes a part after construction, so every pose is fixed by the constructor's
 * literals.
 */
package net.galririx.crazy.models.morphs;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.entity.model.IHasArm;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.HandSide;

import xyz.pixelatedw.mineminenomi.api.morph.MorphModel;

public class GashaHeavyModel<T extends LivingEntity> extends MorphModel<T> implements IHasArm {

    /**
     * Root of the head tree; the ten Jaw_r parts and Cranium_r1 hang under it and move with it.
     */
    private final ModelRenderer Skull;
    /**
     * Jaw_r1 to Jaw_r10 are all children of Skull and hold only boxes, not further parts, so each
     * one is a leaf in the tree.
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

    /**
     * Leaf under Skull holding the single 16x14x16 head box.
     */
    private final ModelRenderer Cranium_r1;
    /**
     * Root of the left arm tree: LeftArm2 holds its own two boxes and parents Lowerarm_L and
     * Shoulder_L.
     */
    private final ModelRenderer LeftArm2;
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
     * Root of the right arm tree, built like LeftArm2 with the x signs flipped on its own pivot
     * and boxes; its sub-parts use their own literals rather than negated copies.
     */
    private final ModelRenderer RightArm2;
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
     * Root of the torso tree: Neck, Collar_Bone, Spinal_Cord and Ribcage are its direct children.
     */
    private final ModelRenderer Body2;
    private final ModelRenderer Neck;
    private final ModelRenderer cube_r11;
    private final ModelRenderer Collar_Bone;
    private final ModelRenderer cube_r12;
    private final ModelRenderer cube_r13;
    private final ModelRenderer Spinal_Cord;
    private final ModelRenderer Spine_Segment_2;
    private final ModelRenderer cube_r14;
    private final ModelRenderer Spine_Segment_3;
    private final ModelRenderer cube_r15;
    /**
     * Ribcage parents ten rib groups, Ribs_R_1 to Ribs_R_5 and Ribs_L_1 to Ribs_L_5, and each
     * group holds four leaf parts with one 9x3x2 box each.
     */
    private final ModelRenderer Ribcage;
    /**
     * cube_r16 to cube_r35 belong to the five right-side groups, four per group in the same pivot
     * and angle pattern.
     */
    private final ModelRenderer Ribs_R_1;
    private final ModelRenderer cube_r16;
    private final ModelRenderer cube_r17;
    private final ModelRenderer cube_r18;
    private final ModelRenderer cube_r19;
    private final ModelRenderer Ribs_R_2;
    private final ModelRenderer cube_r20;
    private final ModelRenderer cube_r21;
    private final ModelRenderer cube_r22;
    private final ModelRenderer cube_r23;
    private final ModelRenderer Ribs_R_3;
    private final ModelRenderer cube_r24;
    private final ModelRenderer cube_r25;
    private final ModelRenderer cube_r26;
    private final ModelRenderer cube_r27;
    private final ModelRenderer Ribs_R_4;
    private final ModelRenderer cube_r28;
    private final ModelRenderer cube_r29;
    private final ModelRenderer cube_r30;
    private final ModelRenderer cube_r31;
    private final ModelRenderer Ribs_R_5;
    private final ModelRenderer cube_r32;
    private final ModelRenderer cube_r33;
    private final ModelRenderer cube_r34;
    private final ModelRenderer cube_r35;
    /**
     * cube_r36 to cube_r55 belong to the five left-side groups, reusing the right side's angle
     * magnitudes with the Y angle negated.
     */
    private final ModelRenderer Ribs_L_1;
    private final ModelRenderer cube_r36;
    private final ModelRenderer cube_r37;
    private final ModelRenderer cube_r38;
    private final ModelRenderer cube_r39;
    private final ModelRenderer Ribs_L_2;
    private final ModelRenderer cube_r40;
    private final ModelRenderer cube_r41;
    private final ModelRenderer cube_r42;
    private final ModelRenderer cube_r43;
    private final ModelRenderer Ribs_L_3;
    private final ModelRenderer cube_r44;
    private final ModelRenderer cube_r45;
    private final ModelRenderer cube_r46;
    private final ModelRenderer cube_r47;
    private final ModelRenderer Ribs_L_4;
    private final ModelRenderer cube_r48;
    private final ModelRenderer cube_r49;
    private final ModelRenderer cube_r50;
    private final ModelRenderer cube_r51;
    private final ModelRenderer Ribs_L_5;
    private final ModelRenderer cube_r52;
    private final ModelRenderer cube_r53;
    private final ModelRenderer cube_r54;
    private final ModelRenderer cube_r55;

    /**
     * Every final field is assigned exactly once here, and each parent is assigned before its
     * children attach to it. Moving an attach line above the line that creates its parent would
     * pass null into the tree. Pivot values are offsets from the parent pivot, so editing a
     * parent's pivot moves all of its children with it.
     */
    public GashaHeavyModel() {
        super(1.0f);
        // The two fields set to 256 here are the texture sheet's width and height for every box
        // below. Each func_78784_a offset must leave the box's unfolded footprint inside 256 by
        // 256, otherwise the box samples outside the sheet.
        this.field_78090_t = 256;
        this.field_78089_u = 256;

        Skull = new ModelRenderer(this);
        // The whole head tree hangs from this pivot, 40 units above the model origin on y and 3
        // units back on z.
        Skull.func_78793_a(0.0F, -40.0F, 3.0F);


        // Jaw_r1's pivot x of -10 plus box origins 1 and 19 puts its two planes at x -9 and x 9.
        // The same pivot-plus-origin pairing keeps Jaw_r2 to Jaw_r6 symmetric about x = 0.
        Jaw_r1 = new ModelRenderer(this);
        Jaw_r1.func_78793_a(-10.0F, -3.0F, -4.0F);
        Skull.func_78792_a(Jaw_r1);
        // 0.48 rad is about 27.5 degrees of tilt on X; most Jaw_r parts share it, so they lean
        // together as one surface.
        setRotationAngle(Jaw_r1, 0.48F, 0.0F, 0.0F);
        // The func_228303_a_ arguments are box origin x, y, z, then width, height and depth, then
        // a growth amount and a mirror flag. A width of 0 makes a flat plane. The unfolded texture
        // footprint is 2*(depth+width) wide and depth+height tall, so this 0x2x4 box covers u 145
        // to 153 and v 184 to 190. Jaw_r5 then starts at u 153 and Jaw_r6 at u 161, packed edge to
        // edge.
        Jaw_r1.func_78784_a(145, 184).func_228303_a_(1.0F, -2.0F, -1.0F, 0.0F, 2.0F, 4.0F, 0.1F, false);
        Jaw_r1.func_78784_a(74, 194).func_228303_a_(19.0F, -2.0F, -1.0F, 0.0F, 2.0F, 4.0F, 0.1F, false);

        Jaw_r2 = new ModelRenderer(this);
        Jaw_r2.func_78793_a(-10.0F, -5.0F, -3.0F);
        Skull.func_78792_a(Jaw_r2);
        setRotationAngle(Jaw_r2, 0.48F, 0.0F, 0.0F);
        // Footprint for 0x2x2 is 4 by 4, so this box covers v 52 to 56 while the next one covers v
        // 48 to 52; the two stack without overlap.
        Jaw_r2.func_78784_a(64, 52).func_228303_a_(1.0F, -2.0F, -1.0F, 0.0F, 2.0F, 2.0F, 0.1F, false);
        Jaw_r2.func_78784_a(64, 48).func_228303_a_(19.0F, -2.0F, -1.0F, 0.0F, 2.0F, 2.0F, 0.1F, false);

        Jaw_r3 = new ModelRenderer(this);
        Jaw_r3.func_78793_a(-9.0F, -2.0F, -10.0F);
        Skull.func_78792_a(Jaw_r3);
        setRotationAngle(Jaw_r3, 0.48F, 0.0F, 0.0F);
        Jaw_r3.func_78784_a(68, 57).func_228303_a_(1.0F, -2.0F, -1.0F, 0.0F, 2.0F, 1.0F, 0.1F, false);
        Jaw_r3.func_78784_a(68, 51).func_228303_a_(18.0F, -2.0F, -1.0F, 0.0F, 2.0F, 1.0F, 0.1F, false);

        Jaw_r4 = new ModelRenderer(this);
        Jaw_r4.func_78793_a(-10.0F, -4.0F, -6.0F);
        Skull.func_78792_a(Jaw_r4);
        setRotationAngle(Jaw_r4, 0.48F, 0.0F, 0.0F);
        Jaw_r4.func_78784_a(68, 54).func_228303_a_(1.0F, -2.0F, -1.0F, 0.0F, 2.0F, 1.0F, 0.1F, false);
        Jaw_r4.func_78784_a(68, 48).func_228303_a_(19.0F, -2.0F, -1.0F, 0.0F, 2.0F, 1.0F, 0.1F, false);

        Jaw_r5 = new ModelRenderer(this);
        Jaw_r5.func_78793_a(-10.0F, 0.0F, -8.0F);
        Skull.func_78792_a(Jaw_r5);
        setRotationAngle(Jaw_r5, 0.48F, 0.0F, 0.0F);
        // Jaw_r5 and the outer boxes of Jaw_r6 use growth 0.0 where Jaw_r1 to Jaw_r4 use 0.1, so
        // those boxes are drawn slightly smaller than their 0.1 neighbours.
        Jaw_r5.func_78784_a(153, 184).func_228303_a_(1.0F, -2.0F, -1.0F, 0.0F, 2.0F, 4.0F, 0.0F, false);
        Jaw_r5.func_78784_a(70, 175).func_228303_a_(19.0F, -2.0F, -1.0F, 0.0F, 2.0F, 4.0F, 0.0F, false);

        Jaw_r6 = new ModelRenderer(this);
        Jaw_r6.func_78793_a(-10.0F, 2.0F, -13.0F);
        Skull.func_78792_a(Jaw_r6);
        setRotationAngle(Jaw_r6, 0.48F, 0.0F, 0.0F);
        Jaw_r6.func_78784_a(161, 184).func_228303_a_(1.0F, -2.0F, -1.0F, 0.0F, 2.0F, 4.0F, 0.0F, false);
        // This 2x2x0 box is a plane with zero depth, facing along z, unlike the side planes around
        // it, which have zero width.
        Jaw_r6.func_78784_a(64, 59).func_228303_a_(17.0F, -2.0F, -1.0F, 2.0F, 2.0F, 0.0F, 0.1F, false);
        Jaw_r6.func_78784_a(20, 159).func_228303_a_(19.0F, -2.0F, -1.0F, 0.0F, 2.0F, 4.0F, 0.0F, false);

        Jaw_r7 = new ModelRenderer(this);
        Jaw_r7.func_78793_a(-8.0F, 0.0F, -14.0F);
        Skull.func_78792_a(Jaw_r7);
        setRotationAngle(Jaw_r7, 0.48F, 0.0F, 0.0F);
        // Pivot x -8 plus origins -1 and 15 spans x -9 to -7 and x 7 to 9, matching the outer
        // edges of the side planes above.
        Jaw_r7.func_78784_a(64, 93).func_228303_a_(-1.0F, -2.0F, -1.0F, 2.0F, 2.0F, 0.0F, 0.1F, false);
        Jaw_r7.func_78784_a(64, 85).func_228303_a_(15.0F, -2.0F, -1.0F, 2.0F, 2.0F, 0.0F, 0.1F, false);

        Jaw_r8 = new ModelRenderer(this);
        Jaw_r8.func_78793_a(2.0F, 2.0F, -14.0F);
        Skull.func_78792_a(Jaw_r8);
        setRotationAngle(Jaw_r8, 0.48F, 0.0F, 0.0F);
        // Five 2x2 planes at origins -11, -9, -5, -1 and 3 with pivot x 2 land at x -9, -7, -3, 1
        // and 5. Each uses its own v row, 87 to 97, 2 rows apart, because a 2x2x0 footprint is 2
        // tall.
        Jaw_r8.func_78784_a(64, 97).func_228303_a_(-1.0F, -2.0F, -1.0F, 2.0F, 2.0F, 0.0F, 0.1F, false);
        Jaw_r8.func_78784_a(64, 95).func_228303_a_(-5.0F, -2.0F, -1.0F, 2.0F, 2.0F, 0.0F, 0.1F, false);
        Jaw_r8.func_78784_a(64, 91).func_228303_a_(-9.0F, -2.0F, -1.0F, 2.0F, 2.0F, 0.0F, 0.1F, false);
        Jaw_r8.func_78784_a(64, 89).func_228303_a_(-11.0F, -2.0F, -1.0F, 2.0F, 2.0F, 0.0F, 0.1F, false);
        Jaw_r8.func_78784_a(64, 87).func_228303_a_(3.0F, -2.0F, -1.0F, 2.0F, 2.0F, 0.0F, 0.1F, false);

        Jaw_r9 = new ModelRenderer(this);
        Jaw_r9.func_78793_a(4.0F, -1.0F, -13.0F);
        Skull.func_78792_a(Jaw_r9);
        // Only 0.0436 rad, about 2.5 degrees, so these three planes stand almost upright, unlike
        // the 27.5 degree Jaw_r parts beside them.
        setRotationAngle(Jaw_r9, 0.0436F, 0.0F, 0.0F);
        Jaw_r9.func_78784_a(64, 103).func_228303_a_(-1.0F, -2.0F, -1.0F, 2.0F, 2.0F, 0.0F, 0.1F, false);
        Jaw_r9.func_78784_a(64, 101).func_228303_a_(-9.0F, -2.0F, -1.0F, 2.0F, 2.0F, 0.0F, 0.1F, false);
        Jaw_r9.func_78784_a(64, 99).func_228303_a_(-5.0F, -2.0F, -1.0F, 2.0F, 2.0F, 0.0F, 0.1F, false);

        Jaw_r10 = new ModelRenderer(this);
        Jaw_r10.func_78793_a(8.0F, 7.0F, -10.0F);
        Skull.func_78792_a(Jaw_r10);
        setRotationAngle(Jaw_r10, 0.48F, 0.0F, 0.0F);
        // Largest jaw box, 18x6x17; its footprint is 2*(17+18) = 70 wide and 23 tall, covering u 0
        // to 70 and v 62 to 85.
        Jaw_r10.func_78784_a(0, 62).func_228303_a_(-17.0F, -6.0F, -1.0F, 18.0F, 6.0F, 17.0F, 0.0F, false);

        Cranium_r1 = new ModelRenderer(this);
        Cranium_r1.func_78793_a(7.0F, -3.0F, -13.0F);
        Skull.func_78792_a(Cranium_r1);
        setRotationAngle(Cranium_r1, 0.2182F, 0.0F, 0.0F);
        // The 16x14x16 footprint is 64 wide and 30 tall, so it covers v 32 to 62, which is why
        // Jaw_r10 begins exactly at v 62.
        Cranium_r1.func_78784_a(0, 32).func_228303_a_(-15.0F, -14.0F, -1.0F, 16.0F, 14.0F, 16.0F, 0.1F, false);

        LeftArm2 = new ModelRenderer(this);
        // LeftArm2 has no rotation, so its children's pivots simply add to (-20, -33, -4) before
        // their own angles apply.
        LeftArm2.func_78793_a(-20.0F, -33.0F, -4.0F);
        LeftArm2.func_78784_a(168, 93).func_228303_a_(-10.0F, 3.0F, -8.0F, 6.0F, 6.0F, 6.0F, 0.0F, false);
        // 8x37x6 box hanging 37 units down from the arm pivot; it is the longest box in the arm.
        LeftArm2.func_78784_a(80, 108).func_228303_a_(-12.0F, 2.0F, -2.0F, 8.0F, 37.0F, 6.0F, 0.0F, false);

        Lowerarm_L = new ModelRenderer(this);
        // The large offsets (20, 88, -67) are mostly cancelled by the children's pivots near (-25,
        // -61 to -80, -11 to -15). Because the 60 degree tilt (1.0472 rad) applies between them,
        // the two sets cannot be changed independently without moving the lower arm.
        Lowerarm_L.func_78793_a(20.0F, 88.0F, -67.0F);
        LeftArm2.func_78792_a(Lowerarm_L);
        setRotationAngle(Lowerarm_L, -1.0472F, 0.0F, 0.0F);


        cube_r1 = new ModelRenderer(this);
        cube_r1.func_78793_a(-25.0F, -61.0F, -15.0F);
        Lowerarm_L.func_78792_a(cube_r1);
        // These are three-axis angles of about -12.6, -7.3 and 1.6 degrees; the same triple is
        // copied onto cube_r7 on the right side.
        setRotationAngle(cube_r1, -0.22F, -0.1278F, 0.0285F);
        cube_r1.func_78784_a(143, 130).func_228303_a_(-6.0F, -20.0F, -1.0F, 7.0F, 20.0F, 2.0F, 0.1F, false);

        cube_r2 = new ModelRenderer(this);
        cube_r2.func_78793_a(-26.0F, -60.0F, -11.0F);
        Lowerarm_L.func_78792_a(cube_r2);
        setRotationAngle(cube_r2, -0.2376F, -0.0362F, -0.0143F);
        cube_r2.func_78784_a(0, 159).func_228303_a_(-5.0F, -20.0F, -1.0F, 6.0F, 20.0F, 4.0F, 0.0F, false);

        cube_r3 = new ModelRenderer(this);
        cube_r3.func_78793_a(-25.0F, -80.0F, -11.0F);
        Lowerarm_L.func_78792_a(cube_r3);
        setRotationAngle(cube_r3, -0.2182F, 0.0F, 0.0F);
        cube_r3.func_78784_a(80, 19).func_228303_a_(-7.0F, -2.0F, -1.0F, 8.0F, 2.0F, 7.0F, 0.0F, false);

        Hand_L = new ModelRenderer(this);
        Hand_L.func_78793_a(-26.0F, -56.0F, -13.0F);
        Lowerarm_L.func_78792_a(Hand_L);
        // 1.3963 rad is an 80 degree turn about Y, and Fingers and Wrist_L inherit it.
        setRotationAngle(Hand_L, 0.0F, 1.3963F, 0.0F);
        // The fractional origin -5.5209 is repeated as the .5209 fraction in every Fingers and
        // Wrist_L box x, keeping their edges aligned with this box.
        Hand_L.func_78784_a(142, 24).func_228303_a_(-5.5209F, -3.0F, -3.9544F, 7.0F, 6.0F, 4.0F, 0.0F, false);

        Fingers = new ModelRenderer(this);
        // The pivot (26, 54, -13) against Hand_L's (-26, -56, -13) nets (0, -2, -26) before the 25
        // degree tilt (0.4363 rad) below, so the box origins near -27 and -52 carry the rest of
        // the placement.
        Fingers.func_78793_a(26.0F, 54.0F, -13.0F);
        Hand_L.func_78792_a(Fingers);
        setRotationAngle(Fingers, -0.4363F, 0.0F, 0.0F);
        Fingers.func_78784_a(192, 112).func_228303_a_(-27.5209F, -52.7514F, -16.6776F, 2.0F, 4.0F, 4.0F, 0.0F, false);
        Fingers.func_78784_a(192, 120).func_228303_a_(-30.5209F, -52.7514F, -16.6776F, 2.0F, 4.0F, 4.0F, 0.0F, false);
        // From here to the last zero-width box, the planes form four columns at x -23.5209,
        // -26.5209, -29.5209 and -32.5209, 3 units apart. Each column has a 0x2x4, a 0x5x3 and a
        // 0x1x2 plane, and the three sizes reuse texture offsets (194,120), (195,121) and
        // (196,122), so every column shows the same texels.
        Fingers.func_78784_a(195, 121).func_228303_a_(-23.5209F, -49.7514F, -15.6776F, 0.0F, 5.0F, 3.0F, 0.0F, false);
        Fingers.func_78784_a(196, 122).func_228303_a_(-23.5209F, -44.7514F, -14.6776F, 0.0F, 1.0F, 2.0F, 0.0F, false);
        Fingers.func_78784_a(194, 120).func_228303_a_(-23.5209F, -49.7514F, -16.6776F, 0.0F, 2.0F, 4.0F, 0.0F, false);
        Fingers.func_78784_a(194, 120).func_228303_a_(-26.5209F, -49.7514F, -16.6776F, 0.0F, 2.0F, 4.0F, 0.0F, false);
        Fingers.func_78784_a(196, 122).func_228303_a_(-26.5209F, -44.7514F, -14.6776F, 0.0F, 1.0F, 2.0F, 0.0F, false);
        Fingers.func_78784_a(195, 121).func_228303_a_(-26.5209F, -49.7514F, -15.6776F, 0.0F, 5.0F, 3.0F, 0.0F, false);
        Fingers.func_78784_a(194, 120).func_228303_a_(-29.5209F, -49.7514F, -16.6776F, 0.0F, 2.0F, 4.0F, 0.0F, false);
        Fingers.func_78784_a(196, 122).func_228303_a_(-29.5209F, -44.7514F, -14.6776F, 0.0F, 1.0F, 2.0F, 0.0F, false);
        Fingers.func_78784_a(195, 121).func_228303_a_(-29.5209F, -49.7514F, -15.6776F, 0.0F, 5.0F, 3.0F, 0.0F, false);
        Fingers.func_78784_a(194, 120).func_228303_a_(-32.5209F, -49.7514F, -16.6776F, 0.0F, 2.0F, 4.0F, 0.0F, false);
        Fingers.func_78784_a(196, 122).func_228303_a_(-32.5209F, -44.7514F, -14.6776F, 0.0F, 1.0F, 2.0F, 0.0F, false);
        Fingers.func_78784_a(195, 121).func_228303_a_(-32.5209F, -49.7514F, -15.6776F, 0.0F, 5.0F, 3.0F, 0.0F, false);
        // Only this box and the first two are solid; it is 1 unit wide against their 2.
        Fingers.func_78784_a(194, 47).func_228303_a_(-32.5209F, -52.7514F, -16.6776F, 1.0F, 4.0F, 4.0F, 0.0F, false);


        cube_r4 = new ModelRenderer(this);
        cube_r4.func_78793_a(-23.0F, -51.0F, -13.0F);
        Fingers.func_78792_a(cube_r4);
        // -0.1745 rad is a 10 degree roll on Z; the matching cube_r10 on the right hand uses
        // +0.1745.
        setRotationAngle(cube_r4, 0.0F, 0.0F, -0.1745F);
        cube_r4.func_78784_a(124, 169).func_228303_a_(-1.7298F, -2.8608F, -3.6776F, 2.0F, 4.0F, 4.0F, 0.0F, false);

        Wrist_L = new ModelRenderer(this);
        // Wrist_L has no angles of its own, so it takes Hand_L's 80 degree yaw unchanged.
        Wrist_L.func_78793_a(-1.0F, -3.0F, 0.0F);
        Hand_L.func_78792_a(Wrist_L);
        Wrist_L.func_78784_a(112, 154).func_228303_a_(-4.5209F, -3.0F, -5.9544F, 8.0F, 3.0F, 7.0F, 0.0F, false);

        Shoulder_L = new ModelRenderer(this);
        // Shoulder_L has no rotation, so its box position is a plain sum: x -20+20-22 = -22, y
        // -33+121-114 = -26, z -4+10-14 = -8.
        Shoulder_L.func_78793_a(20.0F, 121.0F, 10.0F);
        LeftArm2.func_78792_a(Shoulder_L);


        cube_r5 = new ModelRenderer(this);
        cube_r5.func_78793_a(-22.0F, -114.0F, -14.0F);
        Shoulder_L.func_78792_a(cube_r5);
        // 0.3491 rad is a 20 degree roll; Shoulder_R's cube_r6 uses -0.3491.
        setRotationAngle(cube_r5, 0.0F, 0.0F, 0.3491F);
        cube_r5.func_78784_a(140, 57).func_228303_a_(-8.0F, -9.0F, -1.0F, 9.0F, 9.0F, 9.0F, 0.0F, false);

        RightArm2 = new ModelRenderer(this);
        RightArm2.func_78793_a(20.0F, -33.0F, -4.0F);
        // These boxes mirror LeftArm2's by sign: origins 2 and 2 here against -10 and -12 there,
        // which with pivots of +20 and -20 spans x 22 to 30 on this side and -32 to -22 on the
        // other for the long box.
        RightArm2.func_78784_a(168, 105).func_228303_a_(2.0F, 3.0F, -8.0F, 6.0F, 6.0F, 6.0F, 0.0F, false);
        RightArm2.func_78784_a(108, 108).func_228303_a_(2.0F, 2.0F, -2.0F, 8.0F, 37.0F, 6.0F, 0.0F, false);

        Shoulder_R = new ModelRenderer(this);
        Shoulder_R.func_78793_a(-20.0F, 121.0F, 10.0F);
        RightArm2.func_78792_a(Shoulder_R);


        cube_r6 = new ModelRenderer(this);
        // Summed as for the left side: x 20-20+26 = 26, y -33+121-117 = -29, z -8.
        cube_r6.func_78793_a(26.0F, -117.0F, -14.0F);
        Shoulder_R.func_78792_a(cube_r6);
        setRotationAngle(cube_r6, 0.0F, 0.0F, -0.3491F);
        cube_r6.func_78784_a(140, 75).func_228303_a_(-8.0F, -9.0F, -1.0F, 9.0F, 9.0F, 9.0F, 0.0F, false);

        Lowerarm_R = new ModelRenderer(this);
        Lowerarm_R.func_78793_a(-2.0F, 46.0F, -84.0F);
        RightArm2.func_78792_a(Lowerarm_R);
        // The angles are -90, -20 and +90 degrees (1.5708 and 0.3491 rad), and the pivot is (-2,
        // 46, -84), neither a sign flip of Lowerarm_L's values. The children cube_r7 to cube_r9
        // still copy cube_r1 to cube_r3's angles, so the two lower arms must be edited separately.
        setRotationAngle(Lowerarm_R, -1.5708F, -0.3491F, 1.5708F);


        cube_r7 = new ModelRenderer(this);
        cube_r7.func_78793_a(28.0F, -61.0F, -15.0F);
        Lowerarm_R.func_78792_a(cube_r7);
        setRotationAngle(cube_r7, -0.22F, -0.1278F, 0.0285F);
        cube_r7.func_78784_a(143, 152).func_228303_a_(-6.0F, -20.0F, -1.0F, 7.0F, 20.0F, 2.0F, 0.1F, false);

        cube_r8 = new ModelRenderer(this);
        cube_r8.func_78793_a(29.0F, -60.0F, -11.0F);
        Lowerarm_R.func_78792_a(cube_r8);
        setRotationAngle(cube_r8, -0.2376F, -0.0362F, -0.0143F);
        cube_r8.func_78784_a(164, 18).func_228303_a_(-5.0F, -20.0F, -1.0F, 6.0F, 20.0F, 4.0F, 0.0F, false);

        cube_r9 = new ModelRenderer(this);
        cube_r9.func_78793_a(29.0F, -80.0F, -11.0F);
        Lowerarm_R.func_78792_a(cube_r9);
        setRotationAngle(cube_r9, -0.2182F, 0.0F, 0.0F);
        cube_r9.func_78784_a(164, 42).func_228303_a_(-7.0F, -2.0F, -1.0F, 8.0F, 2.0F, 7.0F, 0.0F, false);

        Hand_R = new ModelRenderer(this);
        Hand_R.func_78793_a(26.0F, -59.0F, -14.0F);
        Lowerarm_R.func_78792_a(Hand_R);
        // Unlike Hand_L, this hand has no angles and uses whole-number box origins, so Fingers2
        // and Wrist_R are placed only through Lowerarm_R's rotation.
        Hand_R.func_78784_a(168, 129).func_228303_a_(-4.0F, 0.0F, 0.0F, 7.0F, 6.0F, 4.0F, 0.0F, false);

        Fingers2 = new ModelRenderer(this);
        // The pivot (27, 57, -12) against Hand_R's (26, -59, -14) nets (53, -2, -26); the box x
        // origins near -24 to -32 bring the columns back over the hand.
        Fingers2.func_78793_a(27.0F, 57.0F, -12.0F);
        Hand_R.func_78792_a(Fingers2);
        setRotationAngle(Fingers2, -0.4363F, 0.0F, 0.0F);
        Fingers2.func_78784_a(144, 192).func_228303_a_(-27.0F, -54.0F, -14.0F, 2.0F, 4.0F, 4.0F, 0.0F, false);
        Fingers2.func_78784_a(133, 179).func_228303_a_(-30.0F, -54.0F, -14.0F, 2.0F, 4.0F, 4.0F, 0.0F, false);
        // The first three boxes are solid, at whole-number origins. The zero-width planes after
        // them reuse the same column x values and texture offsets as the left hand's, shifted 2
        // units up and 2 units forward.
        Fingers2.func_78784_a(64, 194).func_228303_a_(-24.0F, -54.0F, -14.0F, 1.0F, 4.0F, 4.0F, 0.0F, false);
        Fingers2.func_78784_a(194, 120).func_228303_a_(-23.5209F, -51.7514F, -14.6776F, 0.0F, 2.0F, 4.0F, 0.0F, false);
        Fingers2.func_78784_a(195, 121).func_228303_a_(-23.5209F, -51.7514F, -13.6776F, 0.0F, 5.0F, 3.0F, 0.0F, false);
        Fingers2.func_78784_a(195, 121).func_228303_a_(-26.5209F, -51.7514F, -13.6776F, 0.0F, 5.0F, 3.0F, 0.0F, false);
        Fingers2.func_78784_a(196, 122).func_228303_a_(-26.5209F, -46.7514F, -12.6776F, 0.0F, 1.0F, 2.0F, 0.0F, false);
        Fingers2.func_78784_a(196, 122).func_228303_a_(-23.5209F, -46.7514F, -12.6776F, 0.0F, 1.0F, 2.0F, 0.0F, false);
        Fingers2.func_78784_a(194, 120).func_228303_a_(-26.5209F, -51.7514F, -14.6776F, 0.0F, 2.0F, 4.0F, 0.0F, false);
        Fingers2.func_78784_a(194, 120).func_228303_a_(-29.5209F, -51.7514F, -14.6776F, 0.0F, 2.0F, 4.0F, 0.0F, false);
        Fingers2.func_78784_a(195, 121).func_228303_a_(-29.5209F, -51.7514F, -13.6776F, 0.0F, 5.0F, 3.0F, 0.0F, false);
        Fingers2.func_78784_a(196, 122).func_228303_a_(-29.5209F, -46.7514F, -12.6776F, 0.0F, 1.0F, 2.0F, 0.0F, false);
        Fingers2.func_78784_a(196, 122).func_228303_a_(-32.5209F, -46.7514F, -12.6776F, 0.0F, 1.0F, 2.0F, 0.0F, false);
        Fingers2.func_78784_a(195, 121).func_228303_a_(-32.5209F, -51.7514F, -13.6776F, 0.0F, 5.0F, 3.0F, 0.0F, false);
        Fingers2.func_78784_a(194, 120).func_228303_a_(-32.5209F, -51.7514F, -14.6776F, 0.0F, 2.0F, 4.0F, 0.0F, false);


        cube_r10 = new ModelRenderer(this);
        cube_r10.func_78793_a(-32.0F, -51.0F, -13.0F);
        Fingers2.func_78792_a(cube_r10);
        setRotationAngle(cube_r10, 0.0F, 0.0F, 0.1745F);
        // +10 degrees on Z, the opposite sign of cube_r4.
        cube_r10.func_78784_a(132, 192).func_228303_a_(-1.0F, -4.0F, -1.0F, 2.0F, 4.0F, 4.0F, 0.0F, false);

        Wrist_R = new ModelRenderer(this);
        Wrist_R.func_78793_a(4.0F, 2.0F, 2.0F);
        Hand_R.func_78792_a(Wrist_R);
        // Wrist_R's pivot (4, 2, 2) is offset from Hand_R, unlike Wrist_L's (-1, -3, 0), and its
        // box is 7 wide against Wrist_L's 8.
        Wrist_R.func_78784_a(20, 168).func_228303_a_(-8.0F, -5.0F, -4.0F, 7.0F, 3.0F, 7.0F, 0.0F, false);

        Body2 = new ModelRenderer(this);
        // The torso tree starts 15 units above the origin and 6 units back on z; every child below
        // adds to this.
        Body2.func_78793_a(0.0F, -15.0F, 6.0F);


        Neck = new ModelRenderer(this);
        // Neck, Spinal_Cord and Ribcage all sit at (0, 166, 0) from Body2, and their children
        // carry large negative y pivots that cancel it.
        Neck.func_78793_a(0.0F, 166.0F, 0.0F);
        Body2.func_78792_a(Neck);


        cube_r11 = new ModelRenderer(this);
        // Net y is -15+166-182 = -31, then a 27.5 degree tilt (0.48 rad), the same angle as most
        // jaw parts.
        cube_r11.func_78793_a(2.0F, -182.0F, 0.0F);
        Neck.func_78792_a(cube_r11);
        setRotationAngle(cube_r11, 0.48F, 0.0F, 0.0F);
        cube_r11.func_78784_a(40, 85).func_228303_a_(-5.0F, -14.0F, -1.0F, 6.0F, 14.0F, 6.0F, 0.0F, false);

        Collar_Bone = new ModelRenderer(this);
        Collar_Bone.func_78793_a(8.0F, 27.0F, -20.0F);
        Body2.func_78792_a(Collar_Bone);
        // The 36x3x3 box runs from x -27 to 9 from a pivot at x 8, so it spans x -19 to 17 from
        // Body2.
        Collar_Bone.func_78784_a(64, 32).func_228303_a_(-27.0F, -46.0F, 10.0F, 36.0F, 3.0F, 3.0F, 0.0F, false);


        cube_r12 = new ModelRenderer(this);
        cube_r12.func_78793_a(-12.0F, -43.0F, 21.0F);
        Collar_Bone.func_78792_a(cube_r12);
        // -0.9599 rad is a 55 degree yaw, and cube_r13 uses +0.9599, splaying the two 12-long
        // boxes in opposite directions.
        setRotationAngle(cube_r12, 0.0F, -0.9599F, 0.0F);
        cube_r12.func_78784_a(164, 51).func_228303_a_(-11.0F, -3.0F, -1.0F, 12.0F, 3.0F, 3.0F, 0.0F, false);

        cube_r13 = new ModelRenderer(this);
        cube_r13.func_78793_a(3.0F, -43.0F, 13.0F);
        Collar_Bone.func_78792_a(cube_r13);
        setRotationAngle(cube_r13, 0.0F, 0.9599F, 0.0F);
        cube_r13.func_78784_a(110, 24).func_228303_a_(-11.0F, -3.0F, -1.0F, 12.0F, 3.0F, 3.0F, 0.0F, false);

        Spinal_Cord = new ModelRenderer(this);
        Spinal_Cord.func_78793_a(0.0F, 166.0F, 0.0F);
        Body2.func_78792_a(Spinal_Cord);


        Spine_Segment_2 = new ModelRenderer(this);
        // Zero pivot and no angles, so this part only groups cube_r14 under Spinal_Cord.
        Spine_Segment_2.func_78793_a(0.0F, 0.0F, 0.0F);
        Spinal_Cord.func_78792_a(Spine_Segment_2);


        cube_r14 = new ModelRenderer(this);
        // Net y is -15+166-151 = 0 for this segment's pivot and 16 units higher for cube_r15's
        // -167. The two 16-tall boxes therefore stack end to end; the tilts differ, 2.5 degrees
        // here against 12.5 degrees (0.2182 rad) there.
        cube_r14.func_78793_a(3.0F, -151.0F, 3.0F);
        Spine_Segment_2.func_78792_a(cube_r14);
        setRotationAngle(cube_r14, 0.0436F, 0.0F, 0.0F);
        cube_r14.func_78784_a(136, 95).func_228303_a_(-7.0F, -16.0F, -1.0F, 8.0F, 16.0F, 8.0F, 0.0F, false);

        Spine_Segment_3 = new ModelRenderer(this);
        Spine_Segment_3.func_78793_a(0.0F, 0.0F, 0.0F);
        Spinal_Cord.func_78792_a(Spine_Segment_3);


        cube_r15 = new ModelRenderer(this);
        cube_r15.func_78793_a(3.0F, -167.0F, 2.0F);
        Spine_Segment_3.func_78792_a(cube_r15);
        setRotationAngle(cube_r15, 0.2182F, 0.0F, 0.0F);
        cube_r15.func_78784_a(136, 119).func_228303_a_(-7.0F, -16.0F, -1.0F, 8.0F, 16.0F, 8.0F, 0.0F, false);

        Ribcage = new ModelRenderer(this);
        Ribcage.func_78793_a(0.0F, 166.0F, 0.0F);
        Body2.func_78792_a(Ribcage);


        Ribs_R_1 = new ModelRenderer(this);
        // Zero pivot, so this group's ribs sit at the Ribcage level. Ribs_R_2 and Ribs_R_3 shift
        // their four ribs by -6 and -12 without angles, so the first three rows land at net y -2,
        // -8 and -14.
        Ribs_R_1.func_78793_a(0.0F, 0.0F, 0.0F);
        Ribcage.func_78792_a(Ribs_R_1);


        cube_r16 = new ModelRenderer(this);
        cube_r16.func_78793_a(13.0F, -153.0F, -17.0F);
        Ribs_R_1.func_78792_a(cube_r16);
        // X and Z near pi (-3.1379 and -3.1269 rad) flip the box over, and the Y angle of 0.6985
        // rad, about 40 degrees, turns it. cube_r17 uses the same flip with 1.3093 rad, 75
        // degrees. cube_r18 and cube_r19 skip the flip and turn 35 and 12.5 degrees.
        setRotationAngle(cube_r16, -3.1379F, 0.6985F, -3.1269F);
        // Every rib box in the ribcage has these same origin and 9x3x2 size; only the texture
        // offset differs between them.
        cube_r16.func_78784_a(48, 175).func_228303_a_(-8.0F, -3.0F, -1.0F, 9.0F, 3.0F, 2.0F, 0.0F, false);

        cube_r17 = new ModelRenderer(this);
        cube_r17.func_78793_a(19.0F, -153.0F, -11.0F);
        Ribs_R_1.func_78792_a(cube_r17);
        setRotationAngle(cube_r17, -3.1306F, 1.3093F, -3.1187F);
        cube_r17.func_78784_a(102, 174).func_228303_a_(-8.0F, -3.0F, -1.0F, 9.0F, 3.0F, 2.0F, 0.0F, false);

        cube_r18 = new ModelRenderer(this);
        cube_r18.func_78793_a(20.0F, -153.0F, -2.0F);
        Ribs_R_1.func_78792_a(cube_r18);
        setRotationAngle(cube_r18, -0.0035F, 0.6105F, 0.0103F);
        cube_r18.func_78784_a(102, 169).func_228303_a_(-8.0F, -3.0F, -1.0F, 9.0F, 3.0F, 2.0F, 0.0F, false);

        cube_r19 = new ModelRenderer(this);
        cube_r19.func_78793_a(12.0F, -153.0F, 3.0F);
        Ribs_R_1.func_78792_a(cube_r19);
        setRotationAngle(cube_r19, -0.0029F, 0.2178F, 0.0117F);
        cube_r19.func_78784_a(110, 19).func_228303_a_(-8.0F, -3.0F, -1.0F, 9.0F, 3.0F, 2.0F, 0.0F, false);

        Ribs_R_2 = new ModelRenderer(this);
        Ribs_R_2.func_78793_a(0.0F, -6.0F, 0.0F);
        Ribcage.func_78792_a(Ribs_R_2);


        cube_r20 = new ModelRenderer(this);
        cube_r20.func_78793_a(13.0F, -153.0F, -17.0F);
        Ribs_R_2.func_78792_a(cube_r20);
        setRotationAngle(cube_r20, -3.1379F, 0.6985F, -3.1269F);
        // The texture offsets for this group step down v by 5 (72, 67, 62, 57), one 9x3x2
        // footprint height, which is 2+3.
        cube_r20.func_78784_a(176, 72).func_228303_a_(-8.0F, -3.0F, -1.0F, 9.0F, 3.0F, 2.0F, 0.0F, false);

        cube_r21 = new ModelRenderer(this);
        cube_r21.func_78793_a(19.0F, -153.0F, -11.0F);
        Ribs_R_2.func_78792_a(cube_r21);
        setRotationAngle(cube_r21, -3.1306F, 1.3093F, -3.1187F);
        cube_r21.func_78784_a(176, 67).func_228303_a_(-8.0F, -3.0F, -1.0F, 9.0F, 3.0F, 2.0F, 0.0F, false);

        cube_r22 = new ModelRenderer(this);
        cube_r22.func_78793_a(20.0F, -153.0F, -2.0F);
        Ribs_R_2.func_78792_a(cube_r22);
        setRotationAngle(cube_r22, -0.0035F, 0.6105F, 0.0103F);
        cube_r22.func_78784_a(176, 62).func_228303_a_(-8.0F, -3.0F, -1.0F, 9.0F, 3.0F, 2.0F, 0.0F, false);

        cube_r23 = new ModelRenderer(this);
        cube_r23.func_78793_a(12.0F, -153.0F, 3.0F);
        Ribs_R_2.func_78792_a(cube_r23);
        setRotationAngle(cube_r23, -0.0029F, 0.2178F, 0.0117F);
        cube_r23.func_78784_a(176, 57).func_228303_a_(-8.0F, -3.0F, -1.0F, 9.0F, 3.0F, 2.0F, 0.0F, false);

        Ribs_R_3 = new ModelRenderer(this);
        Ribs_R_3.func_78793_a(0.0F, -12.0F, 0.0F);
        Ribcage.func_78792_a(Ribs_R_3);


        cube_r24 = new ModelRenderer(this);
        cube_r24.func_78793_a(13.0F, -153.0F, -17.0F);
        Ribs_R_3.func_78792_a(cube_r24);
        setRotationAngle(cube_r24, -3.1379F, 0.6985F, -3.1269F);
        cube_r24.func_78784_a(124, 177).func_228303_a_(-8.0F, -3.0F, -1.0F, 9.0F, 3.0F, 2.0F, 0.0F, false);

        cube_r25 = new ModelRenderer(this);
        cube_r25.func_78793_a(19.0F, -153.0F, -11.0F);
        Ribs_R_3.func_78792_a(cube_r25);
        setRotationAngle(cube_r25, -3.1306F, 1.3093F, -3.1187F);
        cube_r25.func_78784_a(176, 87).func_228303_a_(-8.0F, -3.0F, -1.0F, 9.0F, 3.0F, 2.0F, 0.0F, false);

        cube_r26 = new ModelRenderer(this);
        cube_r26.func_78793_a(20.0F, -153.0F, -2.0F);
        Ribs_R_3.func_78792_a(cube_r26);
        setRotationAngle(cube_r26, -0.0035F, 0.6105F, 0.0103F);
        cube_r26.func_78784_a(176, 82).func_228303_a_(-8.0F, -3.0F, -1.0F, 9.0F, 3.0F, 2.0F, 0.0F, false);

        cube_r27 = new ModelRenderer(this);
        cube_r27.func_78793_a(12.0F, -153.0F, 3.0F);
        Ribs_R_3.func_78792_a(cube_r27);
        setRotationAngle(cube_r27, -0.0029F, 0.2178F, 0.0117F);
        cube_r27.func_78784_a(176, 77).func_228303_a_(-8.0F, -3.0F, -1.0F, 9.0F, 3.0F, 2.0F, 0.0F, false);

        Ribs_R_4 = new ModelRenderer(this);
        // This group adds a 7.5 degree X tilt (0.1309 rad) and a z offset of 10. Because the tilt
        // acts before the children's -153 y offset, its rib positions no longer follow the plain
        // 6-unit sums of the first three rows.
        Ribs_R_4.func_78793_a(0.0F, -19.0F, 10.0F);
        Ribcage.func_78792_a(Ribs_R_4);
        setRotationAngle(Ribs_R_4, 0.1309F, 0.0F, 0.0F);


        cube_r28 = new ModelRenderer(this);
        cube_r28.func_78793_a(13.0F, -153.0F, -17.0F);
        Ribs_R_4.func_78792_a(cube_r28);
        setRotationAngle(cube_r28, -3.1379F, 0.6985F, -3.1269F);
        cube_r28.func_78784_a(64, 182).func_228303_a_(-8.0F, -3.0F, -1.0F, 9.0F, 3.0F, 2.0F, 0.0F, false);

        cube_r29 = new ModelRenderer(this);
        cube_r29.func_78793_a(19.0F, -153.0F, -11.0F);
        Ribs_R_4.func_78792_a(cube_r29);
        setRotationAngle(cube_r29, -3.1306F, 1.3093F, -3.1187F);
        cube_r29.func_78784_a(42, 180).func_228303_a_(-8.0F, -3.0F, -1.0F, 9.0F, 3.0F, 2.0F, 0.0F, false);

        cube_r30 = new ModelRenderer(this);
        cube_r30.func_78793_a(20.0F, -153.0F, -2.0F);
        Ribs_R_4.func_78792_a(cube_r30);
        setRotationAngle(cube_r30, -0.0035F, 0.6105F, 0.0103F);
        cube_r30.func_78784_a(102, 179).func_228303_a_(-8.0F, -3.0F, -1.0F, 9.0F, 3.0F, 2.0F, 0.0F, false);

        cube_r31 = new ModelRenderer(this);
        cube_r31.func_78793_a(12.0F, -153.0F, 3.0F);
        Ribs_R_4.func_78792_a(cube_r31);
        setRotationAngle(cube_r31, -0.0029F, 0.2178F, 0.0117F);
        cube_r31.func_78784_a(20, 178).func_228303_a_(-8.0F, -3.0F, -1.0F, 9.0F, 3.0F, 2.0F, 0.0F, false);

        Ribs_R_5 = new ModelRenderer(this);
        Ribs_R_5.func_78793_a(0.0F, -25.0F, 10.0F);
        Ribcage.func_78792_a(Ribs_R_5);
        setRotationAngle(Ribs_R_5, 0.1309F, 0.0F, 0.0F);


        cube_r32 = new ModelRenderer(this);
        cube_r32.func_78793_a(13.0F, -153.0F, -17.0F);
        Ribs_R_5.func_78792_a(cube_r32);
        setRotationAngle(cube_r32, -3.1379F, 0.6985F, -3.1269F);
        cube_r32.func_78784_a(184, 23).func_228303_a_(-8.0F, -3.0F, -1.0F, 9.0F, 3.0F, 2.0F, 0.0F, false);

        cube_r33 = new ModelRenderer(this);
        cube_r33.func_78793_a(19.0F, -153.0F, -11.0F);
        Ribs_R_5.func_78792_a(cube_r33);
        setRotationAngle(cube_r33, -3.1306F, 1.3093F, -3.1187F);
        cube_r33.func_78784_a(184, 18).func_228303_a_(-8.0F, -3.0F, -1.0F, 9.0F, 3.0F, 2.0F, 0.0F, false);

        cube_r34 = new ModelRenderer(this);
        cube_r34.func_78793_a(20.0F, -153.0F, -2.0F);
        Ribs_R_5.func_78792_a(cube_r34);
        setRotationAngle(cube_r34, -0.0035F, 0.6105F, 0.0103F);
        cube_r34.func_78784_a(0, 183).func_228303_a_(-8.0F, -3.0F, -1.0F, 9.0F, 3.0F, 2.0F, 0.0F, false);

        cube_r35 = new ModelRenderer(this);
        cube_r35.func_78793_a(12.0F, -153.0F, 3.0F);
        Ribs_R_5.func_78792_a(cube_r35);
        setRotationAngle(cube_r35, -0.0029F, 0.2178F, 0.0117F);
        cube_r35.func_78784_a(124, 182).func_228303_a_(-8.0F, -3.0F, -1.0F, 9.0F, 3.0F, 2.0F, 0.0F, false);

        Ribs_L_1 = new ModelRenderer(this);
        Ribs_L_1.func_78793_a(0.0F, 0.0F, 0.0F);
        Ribcage.func_78792_a(Ribs_L_1);


        cube_r36 = new ModelRenderer(this);
        // The left ribs use their own pivots, (-18, -13), (-21, -4), (-5, 4) and (-14, 2) in x and
        // z, not negated copies of the right-side ones, while their Y angles are the right side's
        // values negated.
        cube_r36.func_78793_a(-18.0F, -153.0F, -13.0F);
        Ribs_L_1.func_78792_a(cube_r36);
        setRotationAngle(cube_r36, -3.1379F, -0.6985F, -3.1269F);
        cube_r36.func_78784_a(184, 139).func_228303_a_(-8.0F, -3.0F, -1.0F, 9.0F, 3.0F, 2.0F, 0.0F, false);

        cube_r37 = new ModelRenderer(this);
        cube_r37.func_78793_a(-21.0F, -153.0F, -4.0F);
        Ribs_L_1.func_78792_a(cube_r37);
        setRotationAngle(cube_r37, -3.1306F, -1.3093F, -3.1187F);
        cube_r37.func_78784_a(86, 184).func_228303_a_(-8.0F, -3.0F, -1.0F, 9.0F, 3.0F, 2.0F, 0.0F, false);

        cube_r38 = new ModelRenderer(this);
        cube_r38.func_78793_a(-5.0F, -153.0F, 4.0F);
        Ribs_L_1.func_78792_a(cube_r38);
        setRotationAngle(cube_r38, -0.0029F, -0.2178F, 0.0117F);
        cube_r38.func_78784_a(184, 28).func_228303_a_(-8.0F, -3.0F, -1.0F, 9.0F, 3.0F, 2.0F, 0.0F, false);

        cube_r39 = new ModelRenderer(this);
        cube_r39.func_78793_a(-14.0F, -153.0F, 2.0F);
        Ribs_L_1.func_78792_a(cube_r39);
        setRotationAngle(cube_r39, -0.0035F, -0.6105F, 0.0103F);
        cube_r39.func_78784_a(184, 33).func_228303_a_(-8.0F, -3.0F, -1.0F, 9.0F, 3.0F, 2.0F, 0.0F, false);

        Ribs_L_2 = new ModelRenderer(this);
        // Plain -6 and -12 offsets, as on the right side, give left rows 1 to 3 the same net y
        // values -2, -8 and -14.
        Ribs_L_2.func_78793_a(0.0F, -6.0F, 0.0F);
        Ribcage.func_78792_a(Ribs_L_2);

        cube_r40 = new ModelRenderer(this);
        cube_r40.func_78793_a(-18.0F, -153.0F, -13.0F);
        Ribs_L_2.func_78792_a(cube_r40);
        setRotationAngle(cube_r40, -3.1379F, -0.6985F, -3.1269F);
        cube_r40.func_78784_a(161, 146).func_228303_a_(-8.0F, -3.0F, -1.0F, 9.0F, 3.0F, 2.0F, 0.0F, false);

        cube_r41 = new ModelRenderer(this);
        cube_r41.func_78793_a(-21.0F, -153.0F, -4.0F);
        Ribs_L_2.func_78792_a(cube_r41);
        setRotationAngle(cube_r41, -3.1306F, -1.3093F, -3.1187F);
        cube_r41.func_78784_a(161, 141).func_228303_a_(-8.0F, -3.0F, -1.0F, 9.0F, 3.0F, 2.0F, 0.0F, false);

        cube_r42 = new ModelRenderer(this);
        cube_r42.func_78793_a(-5.0F, -153.0F, 4.0F);
        Ribs_L_2.func_78792_a(cube_r42);
        setRotationAngle(cube_r42, -0.0029F, -0.2178F, 0.0117F);
        cube_r42.func_78784_a(161, 136).func_228303_a_(-8.0F, -3.0F, -1.0F, 9.0F, 3.0F, 2.0F, 0.0F, false);

        cube_r43 = new ModelRenderer(this);
        cube_r43.func_78793_a(-14.0F, -153.0F, 2.0F);
        Ribs_L_2.func_78792_a(cube_r43);
        setRotationAngle(cube_r43, -0.0035F, -0.6105F, 0.0103F);
        cube_r43.func_78784_a(184, 144).func_228303_a_(-8.0F, -3.0F, -1.0F, 9.0F, 3.0F, 2.0F, 0.0F, false);

        Ribs_L_3 = new ModelRenderer(this);
        Ribs_L_3.func_78793_a(0.0F, -12.0F, 0.0F);
        Ribcage.func_78792_a(Ribs_L_3);

        cube_r44 = new ModelRenderer(this);
        cube_r44.func_78793_a(-18.0F, -153.0F, -13.0F);
        Ribs_L_3.func_78792_a(cube_r44);
        setRotationAngle(cube_r44, -3.1379F, -0.6985F, -3.1269F);
        cube_r44.func_78784_a(161, 166).func_228303_a_(-8.0F, -3.0F, -1.0F, 9.0F, 3.0F, 2.0F, 0.0F, false);

        cube_r45 = new ModelRenderer(this);
        cube_r45.func_78793_a(-21.0F, -153.0F, -4.0F);
        Ribs_L_3.func_78792_a(cube_r45);
        setRotationAngle(cube_r45, -3.1306F, -1.3093F, -3.1187F);
        cube_r45.func_78784_a(161, 161).func_228303_a_(-8.0F, -3.0F, -1.0F, 9.0F, 3.0F, 2.0F, 0.0F, false);

        cube_r46 = new ModelRenderer(this);
        cube_r46.func_78793_a(-5.0F, -153.0F, 4.0F);
        Ribs_L_3.func_78792_a(cube_r46);
        setRotationAngle(cube_r46, -0.0029F, -0.2178F, 0.0117F);
        cube_r46.func_78784_a(161, 156).func_228303_a_(-8.0F, -3.0F, -1.0F, 9.0F, 3.0F, 2.0F, 0.0F, false);

        cube_r47 = new ModelRenderer(this);
        cube_r47.func_78793_a(-14.0F, -153.0F, 2.0F);
        Ribs_L_3.func_78792_a(cube_r47);
        setRotationAngle(cube_r47, -0.0035F, -0.6105F, 0.0103F);
        cube_r47.func_78784_a(161, 151).func_228303_a_(-8.0F, -3.0F, -1.0F, 9.0F, 3.0F, 2.0F, 0.0F, false);

        Ribs_L_4 = new ModelRenderer(this);
        // The left tilted groups use z 13 where Ribs_R_4 and Ribs_R_5 use z 10, so the two sides
        // sit 3 units apart in depth at the same tilt.
        Ribs_L_4.func_78793_a(0.0F, -19.0F, 13.0F);
        Ribcage.func_78792_a(Ribs_L_4);
        setRotationAngle(Ribs_L_4, 0.1309F, 0.0F, 0.0F);


        cube_r48 = new ModelRenderer(this);
        cube_r48.func_78793_a(-18.0F, -153.0F, -13.0F);
        Ribs_L_4.func_78792_a(cube_r48);
        setRotationAngle(cube_r48, -3.1379F, -0.6985F, -3.1269F);
        cube_r48.func_78784_a(108, 187).func_228303_a_(-8.0F, -3.0F, -1.0F, 9.0F, 3.0F, 2.0F, 0.0F, false);

        cube_r49 = new ModelRenderer(this);
        cube_r49.func_78793_a(-21.0F, -153.0F, -4.0F);
        Ribs_L_4.func_78792_a(cube_r49);
        setRotationAngle(cube_r49, -3.1306F, -1.3093F, -3.1187F);
        cube_r49.func_78784_a(44, 187).func_228303_a_(-8.0F, -3.0F, -1.0F, 9.0F, 3.0F, 2.0F, 0.0F, false);

        cube_r50 = new ModelRenderer(this);
        cube_r50.func_78793_a(-5.0F, -153.0F, 4.0F);
        Ribs_L_4.func_78792_a(cube_r50);
        setRotationAngle(cube_r50, -0.0029F, -0.2178F, 0.0117F);
        cube_r50.func_78784_a(22, 185).func_228303_a_(-8.0F, -3.0F, -1.0F, 9.0F, 3.0F, 2.0F, 0.0F, false);

        cube_r51 = new ModelRenderer(this);
        cube_r51.func_78793_a(-14.0F, -153.0F, 2.0F);
        Ribs_L_4.func_78792_a(cube_r51);
        setRotationAngle(cube_r51, -0.0035F, -0.6105F, 0.0103F);
        cube_r51.func_78784_a(161, 171).func_228303_a_(-8.0F, -3.0F, -1.0F, 9.0F, 3.0F, 2.0F, 0.0F, false);

        Ribs_L_5 = new ModelRenderer(this);
        Ribs_L_5.func_78793_a(0.0F, -25.0F, 13.0F);
        Ribcage.func_78792_a(Ribs_L_5);
        setRotationAngle(Ribs_L_5, 0.1309F, 0.0F, 0.0F);


        cube_r52 = new ModelRenderer(this);
        cube_r52.func_78793_a(-18.0F, -153.0F, -13.0F);
        Ribs_L_5.func_78792_a(cube_r52);
        setRotationAngle(cube_r52, -3.1379F, -0.6985F, -3.1269F);
        cube_r52.func_78784_a(66, 189).func_228303_a_(-8.0F, -3.0F, -1.0F, 9.0F, 3.0F, 2.0F, 0.0F, false);

        cube_r53 = new ModelRenderer(this);
        cube_r53.func_78793_a(-21.0F, -153.0F, -4.0F);
        Ribs_L_5.func_78792_a(cube_r53);
        setRotationAngle(cube_r53, -3.1306F, -1.3093F, -3.1187F);
        cube_r53.func_78784_a(0, 188).func_228303_a_(-8.0F, -3.0F, -1.0F, 9.0F, 3.0F, 2.0F, 0.0F, false);

        cube_r54 = new ModelRenderer(this);
        cube_r54.func_78793_a(-5.0F, -153.0F, 4.0F);
        Ribs_L_5.func_78792_a(cube_r54);
        setRotationAngle(cube_r54, -0.0029F, -0.2178F, 0.0117F);
        cube_r54.func_78784_a(129, 174).func_228303_a_(-8.0F, -3.0F, -1.0F, 9.0F, 3.0F, 2.0F, 0.0F, false);

        cube_r55 = new ModelRenderer(this);
        cube_r55.func_78793_a(-14.0F, -153.0F, 2.0F);
        Ribs_L_5.func_78792_a(cube_r55);
        setRotationAngle(cube_r55, -0.0035F, -0.6105F, 0.0103F);
        cube_r55.func_78784_a(130, 187).func_228303_a_(-8.0F, -3.0F, -1.0F, 9.0F, 3.0F, 2.0F, 0.0F, false);
    }

    /**
     * Only the four roots are drawn here; each one draws its attached children through the tree,
     * so a part created in the constructor but never attached would not appear. The same light,
     * overlay and colour values reach every box, and the call order sets the order in which the
     * buffer receives geometry.
     */
    @Override
    public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        Skull.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
        LeftArm2.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
        RightArm2.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
        Body2.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
    }

    /**
     * All three angles are overwritten on every call, so changing one axis needs the other two
     * passed back unchanged. The constructor calls this before adding boxes, but the angles apply
     * when the part is drawn, so the call order against the box calls does not matter.
     */
    public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
        modelRenderer.field_78795_f = x;
        modelRenderer.field_78796_g = y;
        modelRenderer.field_78808_h = z;
    }

    /**
     * No arm geometry is emitted for either HandSide, so any caller relying on this for a
     * first-person view gets nothing drawn.
     */
    @Override
    public void renderFirstPersonArm(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha, HandSide handSide) {}

    /**
     * Like renderFirstPersonArm, this emits no geometry for either HandSide.
     */
    @Override
    public void renderFirstPersonLeg(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha, HandSide handSide) {}

}
