/*
 * Builds and animates a jointed block model for the MorphModel base. The constructor assembles a
 * tree of ModelRenderer nodes, each with a pivot, a fixed rotation set through setRotationAngle,
 * and boxes cut from a 128 by 128 texture. func_225598_a_ draws the eight root nodes, and every
 * other node is drawn through its parent. func_225597_a_ rewrites angles on the head, legs, arms,
 * mouths, wings and tail from the walk and age inputs, so its poses only show if it runs before
 * drawing. The two first-person methods each draw one limb after moving the caller's MatrixStack.
 */
package net.galririx.crazy.models.morphs;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.HandSide;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.vector.Vector3f;

import xyz.pixelatedw.mineminenomi.api.morph.MorphModel;

public class MAYBEFIXEDGLEEOK<T extends LivingEntity> extends MorphModel<T> {

    /**
     * One field per node of the part tree. Eight named parts are roots; PantsUpperleg,
     * Pantsupperleg2, Tail, upperMouth and lowerMouth are children of roots; every cube_r node is
     * a child of one of these. Each node has only one rotation, so boxes that need their own angle
     * sit in their own cube_r node.
     */
    private final ModelRenderer Rightleg;
    private final ModelRenderer cube_r1;
    private final ModelRenderer cube_r2;
    private final ModelRenderer cube_r3;
    private final ModelRenderer cube_r4;
    private final ModelRenderer PantsUpperleg;
    private final ModelRenderer cube_r5;
    private final ModelRenderer cube_r6;
    private final ModelRenderer Leftleg;
    private final ModelRenderer cube_r7;
    private final ModelRenderer cube_r8;
    private final ModelRenderer cube_r9;
    private final ModelRenderer cube_r10;
    private final ModelRenderer Pantsupperleg2;
    private final ModelRenderer cube_r11;
    private final ModelRenderer cube_r12;
    private final ModelRenderer Torso;
    private final ModelRenderer cube_r13;
    private final ModelRenderer cube_r14;
    private final ModelRenderer cube_r15;
    private final ModelRenderer cube_r16;
    private final ModelRenderer cube_r17;
    private final ModelRenderer cube_r18;
    private final ModelRenderer cube_r19;
    private final ModelRenderer cube_r20;
    private final ModelRenderer cube_r21;
    private final ModelRenderer cube_r22;
    private final ModelRenderer cube_r23;
    private final ModelRenderer cube_r24;
    private final ModelRenderer cube_r25;
    private final ModelRenderer Tail;
    private final ModelRenderer cube_r26;
    private final ModelRenderer cube_r27;
    private final ModelRenderer cube_r28;
    private final ModelRenderer cube_r29;
    private final ModelRenderer cube_r30;
    private final ModelRenderer cube_r31;
    private final ModelRenderer cube_r32;
    private final ModelRenderer cube_r33;
    private final ModelRenderer cube_r34;
    private final ModelRenderer Head;
    private final ModelRenderer upperMouth;
    private final ModelRenderer cube_r35;
    private final ModelRenderer cube_r36;
    private final ModelRenderer lowerMouth;
    private final ModelRenderer cube_r37;
    private final ModelRenderer cube_r38;
    private final ModelRenderer LeftArm;
    private final ModelRenderer cube_r39;
    private final ModelRenderer cube_r40;
    private final ModelRenderer cube_r41;
    private final ModelRenderer cube_r42;
    private final ModelRenderer cube_r43;
    private final ModelRenderer cube_r44;
    private final ModelRenderer cube_r45;
    private final ModelRenderer RightArm;
    private final ModelRenderer cube_r46;
    private final ModelRenderer cube_r47;
    private final ModelRenderer cube_r48;
    private final ModelRenderer cube_r49;
    private final ModelRenderer cube_r50;
    private final ModelRenderer cube_r51;
    private final ModelRenderer cube_r52;
    private final ModelRenderer cube_r53;
    private final ModelRenderer Rightwing;
    private final ModelRenderer cube_r54;
    private final ModelRenderer Leftwing;
    private final ModelRenderer cube_r55;

    /**
     * Every node is made in the same order: create, set its pivot, attach it to its parent, set
     * its rotation, then add boxes. A child's pivot is given in its parent's space, and its boxes
     * are given relative to its own pivot, so moving a parent's pivot moves the whole branch.
     */
    public MAYBEFIXEDGLEEOK() {
        super(1.0F);
        // Both sizes are 128, and the texture offsets passed below, such as (82, 62) or (2, 101),
        // are read against this size.
        field_78090_t = 128;
        field_78089_u = 128;

        // Rightleg's built Y turn of 1.5708 is written again with the same value on every call to
        // func_225597_a_, so changing it here alone has no lasting effect.
        Rightleg = new ModelRenderer(this);
        Rightleg.func_78793_a(-2.7F, 11.6F, 6.0F);
        setRotationAngle(Rightleg, 0.0F, 1.5708F, 0.0F);
        // Each box call takes a corner (x, y, z), then sizes (width, height, depth), then an
        // inflate amount and a mirror flag; these three are 1 by 1 by 1 pieces fixed straight to
        // Rightleg with no rotation of their own.
        Rightleg.func_78784_a(38, 85).func_228303_a_(4.0206F, 10.4F, -1.2647F, 1.0F, 1.0F, 1.0F, 0.0F, false);
        Rightleg.func_78784_a(58, 85).func_228303_a_(4.0206F, 10.4F, -3.2647F, 1.0F, 1.0F, 1.0F, 0.0F, false);
        Rightleg.func_78784_a(62, 85).func_228303_a_(1.0206F, 10.4F, -4.2647F, 1.0F, 1.0F, 1.0F, 0.0F, false);

        // cube_r1 needs its own node only for its 0.2618 Z tilt; its box at (-3, -1, -1) lands
        // near the foot pieces because the pivot (3.0206, 11.4, -2.2647) is already at leg height.
        cube_r1 = new ModelRenderer(this);
        cube_r1.func_78793_a(3.0206F, 11.4F, -2.2647F);
        Rightleg.func_78792_a(cube_r1);
        setRotationAngle(cube_r1, 0.0F, 0.0F, 0.2618F);
        cube_r1.func_78784_a(74, 45).func_228303_a_(-3.0F, -1.0F, -1.0F, 4.0F, 1.0F, 3.0F, 0.0F, false);

        // The Y angle of -1.5708 cancels Rightleg's +1.5708 turn, so this peg faces as if unturned
        // before its -0.3491 Z tilt.
        cube_r2 = new ModelRenderer(this);
        cube_r2.func_78793_a(9.0206F, 10.4F, -5.2647F);
        Rightleg.func_78792_a(cube_r2);
        setRotationAngle(cube_r2, 0.0F, -1.5708F, -0.3491F);
        cube_r2.func_78784_a(82, 62).func_228303_a_(0.0F, -2.0F, 7.0F, 1.0F, 2.0F, 1.0F, 0.0F, false);

        // Two 1 by 2 by 1 boxes share one node because they share one -0.829 tilt; their z corners
        // of -1 and 1 space them two units apart.
        cube_r3 = new ModelRenderer(this);
        cube_r3.func_78793_a(6.0206F, 12.4F, -2.2647F);
        Rightleg.func_78792_a(cube_r3);
        setRotationAngle(cube_r3, 0.0F, 0.0F, -0.829F);
        cube_r3.func_78784_a(82, 59).func_228303_a_(0.0F, -2.0F, -1.0F, 1.0F, 2.0F, 1.0F, 0.0F, false);
        cube_r3.func_78784_a(82, 33).func_228303_a_(0.0F, -2.0F, 1.0F, 1.0F, 2.0F, 1.0F, 0.0F, false);

        cube_r4 = new ModelRenderer(this);
        cube_r4.func_78793_a(0.0206F, 10.4F, -1.2647F);
        Rightleg.func_78792_a(cube_r4);
        setRotationAngle(cube_r4, 0.0F, 0.0F, 0.6109F);
        cube_r4.func_78784_a(20, 42).func_228303_a_(-1.0F, -6.0F, -1.0F, 2.0F, 6.0F, 2.0F, 0.0F, false);

        // PantsUpperleg has its pivot at zero, no rotation and no boxes, so it only groups cube_r5
        // and cube_r6, whose pivots then read directly in Rightleg's space.
        PantsUpperleg = new ModelRenderer(this);
        PantsUpperleg.func_78793_a(0.0F, 0.0F, 0.0F);
        Rightleg.func_78792_a(PantsUpperleg);

        cube_r5 = new ModelRenderer(this);
        cube_r5.func_78793_a(0.0206F, 3.4F, -1.2647F);
        PantsUpperleg.func_78792_a(cube_r5);
        // The -0.1745 X tilt here is matched by +0.1745 on cube_r11 in the left leg, so the two
        // thigh pieces lean in opposite directions.
        setRotationAngle(cube_r5, -0.1745F, 0.0F, 0.0F);
        cube_r5.func_78784_a(74, 49).func_228303_a_(-1.0F, -5.0F, -1.0F, 2.0F, 5.0F, 3.0F, 0.0F, false);

        cube_r6 = new ModelRenderer(this);
        cube_r6.func_78793_a(5.0206F, 5.4F, -1.2647F);
        PantsUpperleg.func_78792_a(cube_r6);
        setRotationAngle(cube_r6, 0.0F, 0.0F, -0.7854F);
        cube_r6.func_78784_a(44, 66).func_228303_a_(-1.0F, -7.0F, -1.0F, 2.0F, 7.0F, 3.0F, 0.0F, false);

        // The box coordinates reuse Rightleg's x and y values, while the z values differ (for
        // example 3.3221 against -4.2647), so each leg's geometry was placed separately rather
        // than mirrored.
        Leftleg = new ModelRenderer(this);
        Leftleg.func_78793_a(2.7F, 11.6F, 6.0F);
        // These three angles only hold until func_225597_a_ first runs; after that Leftleg's Y and
        // Z match Rightleg's and only X changes with walking.
        setRotationAngle(Leftleg, -1.5708F, 1.3963F, -1.5708F);
        Leftleg.func_78784_a(34, 85).func_228303_a_(1.0338F, 10.4F, 3.3221F, 1.0F, 1.0F, 1.0F, 0.0F, false);
        Leftleg.func_78784_a(84, 55).func_228303_a_(4.0338F, 10.4F, 2.3221F, 1.0F, 1.0F, 1.0F, 0.0F, false);
        Leftleg.func_78784_a(82, 36).func_228303_a_(4.0338F, 10.4F, 0.3221F, 1.0F, 1.0F, 1.0F, 0.0F, false);

        cube_r7 = new ModelRenderer(this);
        cube_r7.func_78793_a(6.0338F, 12.4F, 1.3221F);
        Leftleg.func_78792_a(cube_r7);
        setRotationAngle(cube_r7, 0.0F, 0.0F, -0.829F);
        cube_r7.func_78784_a(22, 80).func_228303_a_(0.0F, -2.0F, -1.0F, 1.0F, 2.0F, 1.0F, 0.0F, false);
        cube_r7.func_78784_a(76, 81).func_228303_a_(0.0F, -2.0F, 1.0F, 1.0F, 2.0F, 1.0F, 0.0F, false);

        cube_r8 = new ModelRenderer(this);
        cube_r8.func_78793_a(9.0338F, 10.4F, 4.3221F);
        Leftleg.func_78792_a(cube_r8);
        setRotationAngle(cube_r8, 0.0F, -1.5708F, -0.3491F);
        cube_r8.func_78784_a(82, 30).func_228303_a_(0.0F, -2.0F, 7.0F, 1.0F, 2.0F, 1.0F, 0.0F, false);

        cube_r9 = new ModelRenderer(this);
        cube_r9.func_78793_a(3.0338F, 11.4F, 1.3221F);
        Leftleg.func_78792_a(cube_r9);
        setRotationAngle(cube_r9, 0.0F, 0.0F, 0.2618F);
        cube_r9.func_78784_a(74, 13).func_228303_a_(-3.0F, -1.0F, -1.0F, 4.0F, 1.0F, 3.0F, 0.0F, false);

        cube_r10 = new ModelRenderer(this);
        cube_r10.func_78793_a(0.0338F, 10.4F, 1.3221F);
        Leftleg.func_78792_a(cube_r10);
        setRotationAngle(cube_r10, 0.0F, 0.0F, 0.6109F);
        cube_r10.func_78784_a(52, 76).func_228303_a_(-1.0F, -6.0F, -1.0F, 2.0F, 6.0F, 2.0F, 0.0F, false);

        // Pantsupperleg2 plays the same grouping role for the left leg as PantsUpperleg does for
        // the right.
        Pantsupperleg2 = new ModelRenderer(this);
        Pantsupperleg2.func_78793_a(0.0F, 0.0F, 0.0F);
        Leftleg.func_78792_a(Pantsupperleg2);

        cube_r11 = new ModelRenderer(this);
        cube_r11.func_78793_a(0.0338F, 3.4F, 0.3221F);
        Pantsupperleg2.func_78792_a(cube_r11);
        setRotationAngle(cube_r11, 0.1745F, 0.0F, 0.0F);
        cube_r11.func_78784_a(42, 76).func_228303_a_(-1.0F, -5.0F, -1.0F, 2.0F, 5.0F, 3.0F, 0.0F, false);

        cube_r12 = new ModelRenderer(this);
        cube_r12.func_78793_a(5.0338F, 5.4F, 0.3221F);
        Pantsupperleg2.func_78792_a(cube_r12);
        setRotationAngle(cube_r12, 0.0F, 0.0F, -0.7854F);
        cube_r12.func_78784_a(54, 66).func_228303_a_(-1.0F, -7.0F, -1.0F, 2.0F, 7.0F, 3.0F, 0.0F, false);

        // Torso is never touched in func_225597_a_, so its built pivot and quarter turn stay for
        // the model's life, and anything added under it keeps a fixed pose unless animated
        // directly.
        Torso = new ModelRenderer(this);
        Torso.func_78793_a(-0.3118F, -5.721F, 5.557F);
        setRotationAngle(Torso, 0.0F, 1.5708F, 0.0F);
        // A size of 0 on one axis gives a flat sheet, not a solid; the 0.1 inflate on these thin
        // strips pushes them out past the boxes they sit on so both stay visible.
        Torso.func_78784_a(14, 83).func_228303_a_(1.557F, 12.721F, -2.6882F, 0.0F, 1.0F, 2.0F, 0.1F, false);
        Torso.func_78784_a(22, 83).func_228303_a_(1.557F, 10.721F, -2.6882F, 0.0F, 1.0F, 2.0F, 0.1F, false);
        Torso.func_78784_a(0, 84).func_228303_a_(1.557F, 8.721F, -2.6882F, 0.0F, 1.0F, 2.0F, 0.1F, false);
        Torso.func_78784_a(18, 83).func_228303_a_(1.557F, 12.721F, 1.3118F, 0.0F, 1.0F, 2.0F, 0.1F, false);
        Torso.func_78784_a(80, 83).func_228303_a_(1.557F, 10.721F, 1.3118F, 0.0F, 1.0F, 2.0F, 0.1F, false);
        Torso.func_78784_a(4, 84).func_228303_a_(1.557F, 8.721F, 1.3118F, 0.0F, 1.0F, 2.0F, 0.1F, false);
        Torso.func_78784_a(60, 77).func_228303_a_(1.557F, 3.721F, 2.3118F, 0.0F, 4.0F, 4.0F, 0.2F, false);
        Torso.func_78784_a(28, 77).func_228303_a_(1.557F, 3.721F, -5.6882F, 0.0F, 4.0F, 4.0F, 0.2F, false);
        // These two rows come in pairs at z -6.6882 and 5.3118, and -7.6882 and 5.3118, so
        // matching blocks sit on either side of the torso in its turned frame.
        Torso.func_78784_a(64, 72).func_228303_a_(-3.443F, 5.721F, -6.6882F, 5.0F, 3.0F, 2.0F, 0.0F, false);
        Torso.func_78784_a(52, 60).func_228303_a_(-3.443F, 3.721F, -7.6882F, 5.0F, 3.0F, 3.0F, 0.0F, false);
        Torso.func_78784_a(28, 72).func_228303_a_(-3.443F, 5.721F, 5.3118F, 5.0F, 3.0F, 2.0F, 0.0F, false);
        Torso.func_78784_a(0, 60).func_228303_a_(-3.443F, 3.721F, 5.3118F, 5.0F, 3.0F, 3.0F, 0.0F, false);
        Torso.func_78784_a(36, 77).func_228303_a_(-5.443F, 3.721F, 0.3118F, 3.0F, 8.0F, 0.0F, 0.0F, false);
        Torso.func_78784_a(28, 28).func_228303_a_(-2.443F, 13.721F, -3.6882F, 4.0F, 3.0F, 8.0F, 0.0F, false);
        Torso.func_78784_a(80, 40).func_228303_a_(-2.443F, 15.721F, 4.3118F, 4.0F, 2.0F, 1.0F, 0.0F, false);
        Torso.func_78784_a(80, 77).func_228303_a_(-2.443F, 15.721F, -4.6882F, 4.0F, 2.0F, 1.0F, 0.0F, false);
        Torso.func_78784_a(66, 47).func_228303_a_(-2.443F, 14.721F, -3.6882F, 4.0F, 1.0F, 0.0F, 0.1F, false);
        Torso.func_78784_a(52, 38).func_228303_a_(-2.443F, 14.721F, 4.3118F, 4.0F, 1.0F, 0.0F, 0.1F, false);
        Torso.func_78784_a(40, 50).func_228303_a_(-2.443F, 14.721F, -3.6882F, 0.0F, 1.0F, 8.0F, 0.1F, false);
        // The inflate of 0.11 here, against 0.1 on nearby strips, puts these small sheets just
        // outside the 0.1 layers they overlap.
        Torso.func_78784_a(14, 68).func_228303_a_(2.557F, 18.721F, -1.6882F, 0.0F, 1.0F, 1.0F, 0.11F, false);
        Torso.func_78784_a(14, 66).func_228303_a_(2.557F, 17.721F, 3.3118F, 0.0F, 1.0F, 1.0F, 0.11F, false);
        Torso.func_78784_a(50, 22).func_228303_a_(2.557F, 16.721F, -2.6882F, 0.0F, 2.0F, 1.0F, 0.11F, false);
        Torso.func_78784_a(50, 25).func_228303_a_(2.557F, 16.721F, 2.3118F, 0.0F, 1.0F, 1.0F, 0.11F, false);
        Torso.func_78784_a(86, 2).func_228303_a_(1.557F, 15.721F, -1.6882F, 1.0F, 1.0F, 1.0F, 0.11F, false);
        Torso.func_78784_a(86, 0).func_228303_a_(1.557F, 15.721F, 1.3118F, 1.0F, 1.0F, 1.0F, 0.11F, false);
        Torso.func_78784_a(10, 83).func_228303_a_(1.557F, 14.721F, -0.6882F, 0.0F, 1.0F, 2.0F, 0.2F, false);
        Torso.func_78784_a(50, 39).func_228303_a_(1.557F, 14.721F, -3.6882F, 0.0F, 1.0F, 8.0F, 0.1F, false);

        // cube_r13 to cube_r16 hold the same 3 by 2 by 4 box at pivots one unit apart in y, with Z
        // angles -0.2618, 0.1309, 0.3054 and 0.5672, which steps each copy further round from the
        // one below.
        cube_r13 = new ModelRenderer(this);
        cube_r13.func_78793_a(-0.443F, 4.721F, -0.6882F);
        Torso.func_78792_a(cube_r13);
        setRotationAngle(cube_r13, 0.0F, 0.0F, -0.2618F);
        cube_r13.func_78784_a(64, 66).func_228303_a_(-2.0F, -2.0F, -1.0F, 3.0F, 2.0F, 4.0F, 0.0F, false);

        cube_r14 = new ModelRenderer(this);
        cube_r14.func_78793_a(-1.443F, 3.721F, -0.6882F);
        Torso.func_78792_a(cube_r14);
        setRotationAngle(cube_r14, 0.0F, 0.0F, 0.1309F);
        cube_r14.func_78784_a(68, 20).func_228303_a_(-2.0F, -2.0F, -1.0F, 3.0F, 2.0F, 4.0F, 0.0F, false);

        cube_r15 = new ModelRenderer(this);
        cube_r15.func_78793_a(-1.443F, 2.721F, -0.6882F);
        Torso.func_78792_a(cube_r15);
        setRotationAngle(cube_r15, 0.0F, 0.0F, 0.3054F);
        cube_r15.func_78784_a(68, 26).func_228303_a_(-2.0F, -2.0F, -1.0F, 3.0F, 2.0F, 4.0F, 0.0F, false);

        cube_r16 = new ModelRenderer(this);
        cube_r16.func_78793_a(-0.443F, 1.721F, -0.6882F);
        Torso.func_78792_a(cube_r16);
        setRotationAngle(cube_r16, 0.0F, 0.0F, 0.5672F);
        cube_r16.func_78784_a(68, 32).func_228303_a_(-2.0F, -2.0F, -1.0F, 3.0F, 2.0F, 4.0F, 0.0F, false);

        cube_r17 = new ModelRenderer(this);
        cube_r17.func_78793_a(-0.443F, 0.721F, 0.3118F);
        Torso.func_78792_a(cube_r17);
        setRotationAngle(cube_r17, 0.0F, 0.0F, 0.5672F);
        cube_r17.func_78784_a(68, 81).func_228303_a_(-1.0F, -3.0F, -1.0F, 2.0F, 3.0F, 2.0F, 0.0F, false);

        // cube_r18 to cube_r22 are zero-depth sheets, so their Z angles only tilt flat shapes
        // within the sheet's own plane.
        cube_r18 = new ModelRenderer(this);
        cube_r18.func_78793_a(-3.443F, 3.721F, 1.3118F);
        Torso.func_78792_a(cube_r18);
        setRotationAngle(cube_r18, 0.0F, 0.0F, -0.5236F);
        cube_r18.func_78784_a(50, 48).func_228303_a_(-2.0F, -2.0F, -1.0F, 3.0F, 2.0F, 0.0F, 0.0F, false);

        cube_r19 = new ModelRenderer(this);
        cube_r19.func_78793_a(-4.443F, 2.721F, 1.3118F);
        Torso.func_78792_a(cube_r19);
        setRotationAngle(cube_r19, 0.0F, 0.0F, 0.2618F);
        cube_r19.func_78784_a(22, 78).func_228303_a_(-2.0F, -2.0F, -1.0F, 3.0F, 2.0F, 0.0F, 0.0F, false);

        cube_r20 = new ModelRenderer(this);
        cube_r20.func_78793_a(-3.443F, 1.721F, 1.3118F);
        Torso.func_78792_a(cube_r20);
        setRotationAngle(cube_r20, 0.0F, 0.0F, 0.6981F);
        cube_r20.func_78784_a(66, 45).func_228303_a_(-3.0F, -2.0F, -1.0F, 4.0F, 2.0F, 0.0F, 0.0F, false);

        cube_r21 = new ModelRenderer(this);
        cube_r21.func_78793_a(-1.443F, -0.279F, 1.3118F);
        Torso.func_78792_a(cube_r21);
        setRotationAngle(cube_r21, 0.0F, 0.0F, 0.6981F);
        cube_r21.func_78784_a(80, 43).func_228303_a_(-3.0F, -2.0F, -1.0F, 4.0F, 2.0F, 0.0F, 0.0F, false);

        cube_r22 = new ModelRenderer(this);
        cube_r22.func_78793_a(-2.443F, 0.721F, 1.3118F);
        Torso.func_78792_a(cube_r22);
        setRotationAngle(cube_r22, 0.0F, 0.0F, 0.6981F);
        cube_r22.func_78784_a(82, 28).func_228303_a_(-3.0F, -2.0F, -1.0F, 4.0F, 2.0F, 0.0F, 0.0F, false);

        // The 0.1 inflate makes this 4 by 4 by 10 box slightly larger than its stated size, enough
        // to cover the edges of the thinner pieces inside it.
        cube_r23 = new ModelRenderer(this);
        cube_r23.func_78793_a(-0.443F, 8.721F, -3.6882F);
        Torso.func_78792_a(cube_r23);
        setRotationAngle(cube_r23, 0.0F, 0.0F, 0.2618F);
        cube_r23.func_78784_a(0, 28).func_228303_a_(-3.0F, -4.0F, -1.0F, 4.0F, 4.0F, 10.0F, 0.1F, false);

        // cube_r24 and cube_r25 share a pivot height and use opposite X tilts, -0.1309 and 0.1309,
        // so the two 4 by 6 by 5 blocks lean apart symmetrically.
        cube_r24 = new ModelRenderer(this);
        cube_r24.func_78793_a(0.557F, 13.721F, -3.6882F);
        Torso.func_78792_a(cube_r24);
        setRotationAngle(cube_r24, -0.1309F, 0.0F, 0.0F);
        cube_r24.func_78784_a(40, 0).func_228303_a_(-3.0F, -6.0F, -1.0F, 4.0F, 6.0F, 5.0F, 0.0F, false);

        cube_r25 = new ModelRenderer(this);
        cube_r25.func_78793_a(0.557F, 13.721F, 4.3118F);
        Torso.func_78792_a(cube_r25);
        setRotationAngle(cube_r25, 0.1309F, 0.0F, 0.0F);
        cube_r25.func_78784_a(40, 11).func_228303_a_(-3.0F, -6.0F, -4.0F, 4.0F, 6.0F, 5.0F, 0.0F, false);

        // Tail is a child of Torso, so it inherits Torso's quarter turn; the wag in func_225597_a_
        // is then its own Y angle applied inside that turned frame, starting from zero since it is
        // built unrotated.
        Tail = new ModelRenderer(this);
        Tail.func_78793_a(-2.0321F, 13.6409F, 0.7544F);
        Torso.func_78792_a(Tail);
        Tail.func_78784_a(0, 51).func_228303_a_(-3.569F, -1.9002F, -2.7257F, 3.0F, 4.0F, 5.0F, 0.0F, false);

        // cube_r26 to cube_r29 are flat strips whose pivots step outward in x by about 3 to 5
        // units and which all carry a Z tilt near -0.26, with only the last also turned on Y.
        cube_r26 = new ModelRenderer(this);
        cube_r26.func_78793_a(-14.411F, 4.0801F, 0.5574F);
        Tail.func_78792_a(cube_r26);
        setRotationAngle(cube_r26, 0.0F, -0.5672F, -0.2618F);
        cube_r26.func_78784_a(74, 57).func_228303_a_(-6.0F, -2.0F, -1.0F, 7.0F, 2.0F, 0.0F, 0.0F, false);

        cube_r27 = new ModelRenderer(this);
        cube_r27.func_78793_a(-11.411F, 3.0801F, 0.5574F);
        Tail.func_78792_a(cube_r27);
        setRotationAngle(cube_r27, 0.0F, 0.0F, -0.2618F);
        cube_r27.func_78784_a(44, 64).func_228303_a_(-3.0F, -2.0F, -1.0F, 4.0F, 2.0F, 0.0F, 0.0F, false);

        cube_r28 = new ModelRenderer(this);
        cube_r28.func_78793_a(-7.411F, 1.0801F, 0.5574F);
        Tail.func_78792_a(cube_r28);
        setRotationAngle(cube_r28, 0.0F, 0.0F, -0.2618F);
        cube_r28.func_78784_a(80, 38).func_228303_a_(-5.0F, -2.0F, -1.0F, 6.0F, 2.0F, 0.0F, 0.0F, false);

        cube_r29 = new ModelRenderer(this);
        cube_r29.func_78793_a(-2.411F, -1.9199F, 0.5574F);
        Tail.func_78792_a(cube_r29);
        setRotationAngle(cube_r29, 0.0F, 0.0F, -0.48F);
        cube_r29.func_78784_a(78, 75).func_228303_a_(-5.0F, -2.0F, -1.0F, 6.0F, 2.0F, 0.0F, 0.0F, false);

        // These pivots sit far from the pieces they carry: the pivot y of 28.0801 plus the box
        // corner -22.9803 puts the box top near 5.1, so the box shape sits close to the tail while
        // its rotation centre does not, and small angle changes here move the box a long way.
        cube_r30 = new ModelRenderer(this);
        cube_r30.func_78793_a(-14.411F, 28.0801F, -5.4426F);
        Tail.func_78792_a(cube_r30);
        setRotationAngle(cube_r30, 0.0F, -0.4363F, -0.3491F);
        cube_r30.func_78784_a(14, 72).func_228303_a_(-2.1581F, -22.9803F, -1.2831F, 4.0F, 3.0F, 3.0F, 0.0F, false);

        cube_r31 = new ModelRenderer(this);
        cube_r31.func_78793_a(-11.411F, 28.0801F, -5.4426F);
        Tail.func_78792_a(cube_r31);
        setRotationAngle(cube_r31, 0.0F, -0.4363F, -0.3491F);
        cube_r31.func_78784_a(28, 39).func_228303_a_(-3.1581F, -24.9803F, -1.2831F, 5.0F, 5.0F, 6.0F, 0.0F, false);

        cube_r32 = new ModelRenderer(this);
        cube_r32.func_78793_a(-7.411F, 25.0801F, -1.4426F);
        Tail.func_78792_a(cube_r32);
        setRotationAngle(cube_r32, 0.0F, -0.4363F, -0.3491F);
        cube_r32.func_78784_a(58, 0).func_228303_a_(-4.1581F, -22.9803F, -1.2831F, 6.0F, 3.0F, 3.0F, 0.0F, false);

        cube_r33 = new ModelRenderer(this);
        cube_r33.func_78793_a(-2.411F, 23.0801F, -0.4426F);
        Tail.func_78792_a(cube_r33);
        setRotationAngle(cube_r33, 0.0F, -0.1309F, -0.3491F);
        cube_r33.func_78784_a(56, 54).func_228303_a_(-4.1581F, -22.9803F, -1.2831F, 6.0F, 3.0F, 3.0F, 0.0F, false);

        cube_r34 = new ModelRenderer(this);
        cube_r34.func_78793_a(2.589F, 21.0801F, -0.4426F);
        Tail.func_78792_a(cube_r34);
        setRotationAngle(cube_r34, 0.0F, 0.0F, -0.3491F);
        cube_r34.func_78784_a(56, 48).func_228303_a_(-4.1581F, -22.9803F, -1.2831F, 6.0F, 3.0F, 3.0F, 0.0F, false);

        // Head has no boxes of its own and only carries the two mouth parts; its built X of
        // -0.0142 is replaced every frame by headPitch in radians, which is 0 when the pitch is 0.
        Head = new ModelRenderer(this);
        Head.func_78793_a(-0.5118F, -5.721F, 5.557F);
        setRotationAngle(Head, -0.0142F, 0.0F, 0.0F);


        // The -0.1309 X built here is the same base value func_225597_a_ adds its idle motion to,
        // so changing one without the other makes the rest pose jump on the first animation call.
        upperMouth = new ModelRenderer(this);
        upperMouth.func_78793_a(0.0F, -2.0F, 5.0F);
        Head.func_78792_a(upperMouth);
        setRotationAngle(upperMouth, -0.1309F, 0.0F, 0.0F);
        upperMouth.func_78784_a(58, 6).func_228303_a_(-1.9355F, -2.0171F, -7.6065F, 5.0F, 4.0F, 3.0F, 0.3F, false);
        upperMouth.func_78784_a(68, 60).func_228303_a_(-1.4351F, -0.7279F, -10.5854F, 4.0F, 3.0F, 3.0F, 0.1F, false);
        upperMouth.func_78784_a(80, 80).func_228303_a_(-1.3934F, -1.0057F, -8.7509F, 4.0F, 2.0F, 1.0F, 0.1F, false);
        upperMouth.func_78784_a(58, 13).func_228303_a_(-0.9347F, 0.5612F, -14.5644F, 3.0F, 2.0F, 5.0F, 0.1F, false);
        // Zero-width, zero-depth and one-unit boxes in this run are tiny sheets placed along z
        // near -12.5, in front of the main upper block.
        upperMouth.func_78784_a(10, 7).func_228303_a_(-0.218F, -0.7593F, -7.6425F, 0.0F, 1.0F, 2.0F, 0.2F, false);
        upperMouth.func_78784_a(52, 59).func_228303_a_(1.3763F, 1.303F, -12.5719F, 2.0F, 1.0F, 0.0F, 0.0F, false);
        upperMouth.func_78784_a(14, 71).func_228303_a_(-4.7016F, 3.0064F, -12.5492F, 1.0F, 1.0F, 0.0F, 0.0F, false);
        upperMouth.func_78784_a(64, 38).func_228303_a_(4.2904F, 3.3852F, -12.542F, 1.0F, 1.0F, 0.0F, 0.0F, false);
        upperMouth.func_78784_a(50, 27).func_228303_a_(3.3334F, 2.3441F, -12.557F, 1.0F, 1.0F, 0.0F, 0.0F, false);
        upperMouth.func_78784_a(14, 70).func_228303_a_(-3.6604F, 2.0495F, -12.5625F, 1.0F, 1.0F, 0.0F, 0.0F, false);
        upperMouth.func_78784_a(74, 59).func_228303_a_(-2.6201F, 1.1347F, -12.5751F, 2.0F, 1.0F, 0.0F, 0.0F, false);

        // Pivot and box corners nearly cancel: 36.8673 plus -37.3329 gives about -0.47 in y, and
        // 19.9533 plus -31.2922 about -11.34 in z, so the box sits in the snout while the rotation
        // centre is roughly 48 units away. A 0.01 change in angle therefore moves these boxes by
        // about 0.48 units.
        cube_r35 = new ModelRenderer(this);
        cube_r35.func_78793_a(-1.1355F, 36.8673F, 19.9533F);
        upperMouth.func_78792_a(cube_r35);
        setRotationAngle(cube_r35, -0.1309F, 0.0F, 0.0F);
        cube_r35.func_78784_a(82, 20).func_228303_a_(2.8146F, -37.3329F, -31.2922F, 2.0F, 2.0F, 2.0F, 0.0F, false);
        cube_r35.func_78784_a(82, 24).func_228303_a_(-1.1819F, -37.4873F, -31.3595F, 2.0F, 2.0F, 2.0F, 0.0F, false);
        cube_r35.func_78784_a(0, 80).func_228303_a_(-1.1400F, -37.8006F, -30.8366F, 2.0F, 1.0F, 3.0F, 0.0F, false);
        cube_r35.func_78784_a(78, 71).func_228303_a_(2.8565F, -37.6462F, -30.7692F, 2.0F, 1.0F, 3.0F, 0.0F, false);

        // Same far pivot as cube_r35 but tilted -0.2182 instead of -0.1309, so its two boxes swing
        // further round that distant point.
        cube_r36 = new ModelRenderer(this);
        cube_r36.func_78793_a(-1.1355F, 36.8673F, 19.9533F);
        upperMouth.func_78792_a(cube_r36);
        setRotationAngle(cube_r36, -0.2182F, 0.0F, 0.0F);
        cube_r36.func_78784_a(12, 78).func_228303_a_(2.8150F, -36.2653F, -32.8985F, 2.0F, 2.0F, 3.0F, 0.0F, false);
        cube_r36.func_78784_a(78, 66).func_228303_a_(-1.1815F, -36.4131F, -32.9791F, 2.0F, 2.0F, 3.0F, 0.0F, false);

        // lowerMouth opens away from upperMouth through the sign of its 0.3054 X tilt;
        // func_225597_a_ keeps this value as the base it subtracts from.
        lowerMouth = new ModelRenderer(this);
        lowerMouth.func_78793_a(0.5F, -1.3F, -0.4F);
        Head.func_78792_a(lowerMouth);
        setRotationAngle(lowerMouth, 0.3054F, 0.0F, 0.0F);
        lowerMouth.func_78784_a(74, 17).func_228303_a_(-2.4421F, 0.2034F, -2.8811F, 5.0F, 1.0F, 2.0F, 0.0F, false);
        lowerMouth.func_78784_a(58, 20).func_228303_a_(-1.9421F, 0.2034F, -3.8811F, 4.0F, 1.0F, 1.0F, 0.0F, false);
        lowerMouth.func_78784_a(68, 77).func_228303_a_(-1.4421F, 0.2034F, -6.8811F, 3.0F, 1.0F, 3.0F, 0.0F, false);
        lowerMouth.func_78784_a(60, 38).func_228303_a_(-0.9421F, -0.5466F, -6.6311F, 2.0F, 1.0F, 0.0F, 0.0F, false);
        lowerMouth.func_78784_a(76, 0).func_228303_a_(-1.2421F, -0.5466F, -6.6311F, 0.0F, 1.0F, 5.0F, 0.0F, false);
        lowerMouth.func_78784_a(40, 22).func_228303_a_(1.3579F, -0.5466F, -6.6311F, 0.0F, 1.0F, 5.0F, 0.0F, false);

        // cube_r37 and cube_r38 use identical tiny angles and pivots 0.7 apart in x, with box x
        // corners of -0.9991 and 0.9991, placing two flat sheets on either side of the jaw.
        cube_r37 = new ModelRenderer(this);
        cube_r37.func_78793_a(-0.3319F, 1.8027F, -4.0659F);
        lowerMouth.func_78792_a(cube_r37);
        setRotationAngle(cube_r37, 0.0452F, 0.0039F, 0.0159F);
        cube_r37.func_78784_a(16, 55).func_228303_a_(-0.9991F, -1.0421F, -1.0008F, 0.0F, 2.0F, 2.0F, 0.0F, false);

        cube_r38 = new ModelRenderer(this);
        cube_r38.func_78793_a(0.3681F, 1.8027F, -4.0659F);
        lowerMouth.func_78792_a(cube_r38);
        setRotationAngle(cube_r38, 0.0452F, 0.0039F, 0.0159F);
        cube_r38.func_78784_a(16, 51).func_228303_a_(0.9991F, -0.9579F, -0.9992F, 0.0F, 2.0F, 2.0F, 0.0F, false);

        // LeftArm has no boxes and no built rotation, so its pivot only sets the shoulder point
        // that its X swing in func_225597_a_ turns about.
        LeftArm = new ModelRenderer(this);
        LeftArm.func_78793_a(7.0331F, 0.5727F, 6.4014F);


        cube_r39 = new ModelRenderer(this);
        cube_r39.func_78793_a(0.4669F, 2.4273F, -1.4014F);
        LeftArm.func_78792_a(cube_r39);
        setRotationAngle(cube_r39, 0.0F, 1.5708F, 0.2618F);
        cube_r39.func_78784_a(0, 66).func_228303_a_(-4.0F, -5.0F, -1.0F, 5.0F, 5.0F, 2.0F, 0.0F, false);

        // cube_r40 to cube_r45 share one pivot and differ only in rotation, since each distinct
        // angle needs a separate node.
        cube_r40 = new ModelRenderer(this);
        cube_r40.func_78793_a(1.9143F, 6.9249F, 0.0986F);
        LeftArm.func_78792_a(cube_r40);
        setRotationAngle(cube_r40, 0.0F, 1.5708F, 0.0F);
        cube_r40.func_78784_a(52, 30).func_228303_a_(-2.4474F, -9.4976F, -0.5F, 5.0F, 5.0F, 3.0F, 0.0F, false);
        cube_r40.func_78784_a(20, 86).func_228303_a_(-3.4474F, 5.5024F, -0.5F, 1.0F, 1.0F, 1.0F, 0.0F, false);
        cube_r40.func_78784_a(16, 86).func_228303_a_(2.5526F, 5.5024F, -2.5F, 1.0F, 1.0F, 1.0F, 0.0F, false);
        cube_r40.func_78784_a(12, 86).func_228303_a_(2.5526F, 5.5024F, -0.5F, 1.0F, 1.0F, 1.0F, 0.0F, false);
        cube_r40.func_78784_a(86, 10).func_228303_a_(2.5526F, 5.5024F, 1.5F, 1.0F, 1.0F, 1.0F, 0.0F, false);
        // Five of these boxes sit at y 5.5024, making a flat row of small cubes and one 5 by 1 by
        // 4 slab at the bottom of the arm.
        cube_r40.func_78784_a(34, 59).func_228303_a_(-2.4474F, 5.5024F, -1.5F, 5.0F, 1.0F, 4.0F, 0.0F, false);

        cube_r41 = new ModelRenderer(this);
        cube_r41.func_78793_a(1.9143F, 6.9249F, 0.0986F);
        LeftArm.func_78792_a(cube_r41);
        setRotationAngle(cube_r41, -1.5708F, 1.4835F, -1.5708F);
        cube_r41.func_78784_a(16, 64).func_228303_a_(-1.5805F, -2.4551F, -1.5F, 3.0F, 4.0F, 4.0F, 0.2F, false);

        cube_r42 = new ModelRenderer(this);
        cube_r42.func_78793_a(1.9143F, 6.9249F, 0.0986F);
        LeftArm.func_78792_a(cube_r42);
        setRotationAngle(cube_r42, -1.5708F, 1.309F, -1.5708F);
        cube_r42.func_78784_a(0, 73).func_228303_a_(-1.9244F, 1.7168F, -1.5F, 3.0F, 4.0F, 3.0F, 0.2F, false);

        cube_r43 = new ModelRenderer(this);
        cube_r43.func_78793_a(1.9143F, 6.9249F, 0.0986F);
        LeftArm.func_78792_a(cube_r43);
        setRotationAngle(cube_r43, 0.3491F, 0.0F, 0.0F);
        cube_r43.func_78784_a(84, 83).func_228303_a_(-0.5F, 6.996F, 1.0093F, 1.0F, 2.0F, 1.0F, 0.0F, false);

        // Two of the three boxes reuse texture offset (54, 84), so they show the same region of
        // the texture.
        cube_r44 = new ModelRenderer(this);
        cube_r44.func_78793_a(1.9143F, 6.9249F, 0.0986F);
        LeftArm.func_78792_a(cube_r44);
        setRotationAngle(cube_r44, -1.5708F, 0.7418F, -1.5708F);
        cube_r44.func_78784_a(54, 84).func_228303_a_(-2.4557F, 6.4251F, -0.5F, 1.0F, 2.0F, 1.0F, 0.0F, false);
        cube_r44.func_78784_a(54, 84).func_228303_a_(-2.4557F, 6.4251F, -2.5F, 1.0F, 2.0F, 1.0F, 0.0F, false);
        cube_r44.func_78784_a(84, 52).func_228303_a_(-2.4557F, 6.4251F, 1.5F, 1.0F, 2.0F, 1.0F, 0.0F, false);

        cube_r45 = new ModelRenderer(this);
        cube_r45.func_78793_a(1.9143F, 6.9249F, 0.0986F);
        LeftArm.func_78792_a(cube_r45);
        setRotationAngle(cube_r45, 1.5708F, 1.4399F, 1.5708F);
        cube_r45.func_78784_a(20, 50).func_228303_a_(-2.5256F, -4.6960F, -2.5F, 5.0F, 4.0F, 5.0F, 0.1F, false);

        // RightArm's pivot x is -10.9669 against LeftArm's 7.0331, so the two shoulders are not
        // placed symmetrically about zero.
        RightArm = new ModelRenderer(this);
        RightArm.func_78793_a(-10.9669F, 0.5727F, 6.4014F);


        // Uses the same 5 by 5 by 2 box and texture offset (0, 66) as LeftArm's cube_r39, but with
        // a Y of -1.5708 and no Z tilt.
        cube_r46 = new ModelRenderer(this);
        cube_r46.func_78793_a(3.4669F, 2.4273F, 1.5986F);
        RightArm.func_78792_a(cube_r46);
        setRotationAngle(cube_r46, 0.0F, -1.5708F, 0.0F);
        cube_r46.func_78784_a(0, 66).func_228303_a_(-4.0F, -5.0F, -1.0F, 5.0F, 5.0F, 2.0F, 0.0F, false);

        // cube_r47 holds only the upper 5 by 5 by 3 box that LeftArm keeps inside cube_r40, with
        // its own pivot at x -0.0857 and a 0.0436 Z tilt; the rest of that group is in cube_r52.
        cube_r47 = new ModelRenderer(this);
        cube_r47.func_78793_a(-0.0857F, 6.9249F, 0.0986F);
        RightArm.func_78792_a(cube_r47);
        setRotationAngle(cube_r47, 0.0F, 1.5708F, 0.0436F);
        cube_r47.func_78784_a(52, 30).func_228303_a_(-2.4474F, -9.4976F, -0.5F, 5.0F, 5.0F, 3.0F, 0.0F, false);

        cube_r48 = new ModelRenderer(this);
        cube_r48.func_78793_a(1.9143F, 6.9249F, 0.0986F);
        RightArm.func_78792_a(cube_r48);
        setRotationAngle(cube_r48, -1.5708F, 1.4835F, -1.5708F);
        cube_r48.func_78784_a(30, 64).func_228303_a_(-1.5805F, -2.4551F, -1.5F, 3.0F, 4.0F, 4.0F, 0.2F, false);

        cube_r49 = new ModelRenderer(this);
        cube_r49.func_78793_a(1.9143F, 6.9249F, 0.0986F);
        RightArm.func_78792_a(cube_r49);
        setRotationAngle(cube_r49, -1.5708F, 1.309F, -1.5708F);
        cube_r49.func_78784_a(74, 6).func_228303_a_(-1.9244F, 1.7168F, -1.5F, 3.0F, 4.0F, 3.0F, 0.2F, false);

        cube_r50 = new ModelRenderer(this);
        cube_r50.func_78793_a(1.9143F, 6.9249F, 0.0986F);
        RightArm.func_78792_a(cube_r50);
        setRotationAngle(cube_r50, 0.3491F, 0.0F, 0.0F);
        // cube_r50 reuses texture offset (82, 62), the same region given to cube_r2 on the right
        // leg.
        cube_r50.func_78784_a(82, 62).func_228303_a_(-0.5F, 6.996F, 1.0093F, 1.0F, 2.0F, 1.0F, 0.0F, false);

        cube_r51 = new ModelRenderer(this);
        cube_r51.func_78793_a(1.9143F, 6.9249F, 0.0986F);
        RightArm.func_78792_a(cube_r51);
        setRotationAngle(cube_r51, -1.5708F, 0.7418F, -1.5708F);
        cube_r51.func_78784_a(50, 84).func_228303_a_(-2.4557F, 6.4251F, -0.5F, 1.0F, 2.0F, 1.0F, 0.0F, false);
        cube_r51.func_78784_a(50, 84).func_228303_a_(-2.4557F, 6.4251F, -2.5F, 1.0F, 2.0F, 1.0F, 0.0F, false);
        cube_r51.func_78784_a(84, 49).func_228303_a_(-2.4557F, 6.4251F, 1.5F, 1.0F, 2.0F, 1.0F, 0.0F, false);

        cube_r52 = new ModelRenderer(this);
        cube_r52.func_78793_a(1.9143F, 6.9249F, 0.0986F);
        RightArm.func_78792_a(cube_r52);
        setRotationAngle(cube_r52, 0.0F, 1.5708F, 0.0F);
        cube_r52.func_78784_a(32, 82).func_228303_a_(-3.4474F, 5.5024F, -0.5F, 1.0F, 1.0F, 1.0F, 0.0F, false);
        cube_r52.func_78784_a(32, 83).func_228303_a_(2.5526F, 5.5024F, -2.5F, 1.0F, 1.0F, 1.0F, 0.0F, false);
        cube_r52.func_78784_a(8, 86).func_228303_a_(2.5526F, 5.5024F, -0.5F, 1.0F, 1.0F, 1.0F, 0.0F, false);
        cube_r52.func_78784_a(86, 8).func_228303_a_(2.5526F, 5.5024F, 1.5F, 1.0F, 1.0F, 1.0F, 0.0F, false);
        cube_r52.func_78784_a(16, 59).func_228303_a_(-2.4474F, 5.5024F, -1.5F, 5.0F, 1.0F, 4.0F, 0.0F, false);

        cube_r53 = new ModelRenderer(this);
        cube_r53.func_78793_a(1.9143F, 6.9249F, 0.0986F);
        RightArm.func_78792_a(cube_r53);
        setRotationAngle(cube_r53, 1.5708F, 1.4399F, 1.5708F);
        cube_r53.func_78784_a(0, 42).func_228303_a_(-2.5256F, -4.6960F, -2.5F, 5.0F, 4.0F, 5.0F, 0.1F, false);

        // Rightwing's Y of 1.5708 is written again by func_225597_a_, and its Z is replaced there
        // by the idle value each frame.
        Rightwing = new ModelRenderer(this);
        Rightwing.func_78793_a(5.2341F, 5.5F, 8.4692F);
        setRotationAngle(Rightwing, 0.0F, 1.5708F, 0.0F);


        cube_r54 = new ModelRenderer(this);
        cube_r54.func_78793_a(-0.5308F, 2.5F, 0.766F);
        Rightwing.func_78792_a(cube_r54);
        setRotationAngle(cube_r54, 0.0F, 0.2618F, 0.0F);
        // A 19 by 15 sheet with zero depth, so it draws as one flat panel.
        cube_r54.func_78784_a(-15, 2).func_228303_a_(-18.0F, -18.0F, -1.0F, 19.0F, 15.0F, 0.0F, 0.0F, false);

        // Leftwing's pivot differs from Rightwing's in both x and z, and its child's pivot differs
        // in all three axes, so the two wings are placed independently.
        Leftwing = new ModelRenderer(this);
        Leftwing.func_78793_a(-4.4223F, 5.5F, 8.7077F);
        setRotationAngle(Leftwing, 0.0F, 1.5708F, 0.0F);


        cube_r55 = new ModelRenderer(this);
        cube_r55.func_78793_a(-6.2923F, -11.5F,  -2.5777F);
        Leftwing.func_78792_a(cube_r55);
        setRotationAngle(cube_r55, 0.0F, -0.2618F, 0.0F);
        // Same 19 by 15 by 0 sheet size as cube_r54, read from texture offset (2, 101).
        cube_r55.func_78784_a(2, 101).func_228303_a_(-11.0F, -4.0F, 1.0F, 19.0F, 15.0F, 0.0F, 0.0F, false);
    }

    /**
     * Draws the eight roots in a fixed order, passing the same light, overlay and colour values to
     * each; children such as Tail, the mouths and every cube_r node are drawn through these calls,
     * so a new root part shows only if it is added to this list.
     */
    @Override
    public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        Rightleg.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
        Leftleg.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
        Torso.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
        Head.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
        LeftArm.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
        RightArm.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
        Rightwing.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
        Leftwing.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
    }

    /**
     * Writes x, y and z into the three angle fields of the given node; the constructor uses it for
     * built poses, while func_225597_a_ writes the same fields directly.
     */
    public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
        modelRenderer.field_78795_f = x;
        modelRenderer.field_78796_g = y;
        modelRenderer.field_78808_h = z;
    }

    /**
     * Only one arm is drawn per call; the translate and the two rotations act on the passed stack
     * with no push or pop here, so they remain on it when the method returns.
     */
    @Override
    public void renderFirstPersonArm(MatrixStack matrixStack, IVertexBuilder vertex, int packedLight, int overlay, float red, float green, float blue, float alpha, HandSide side) {
        if (side == HandSide.RIGHT) {
            // 0.20000000298023224 is the float 0.2 widened to double; the left branch uses its
            // negation, so both arms shift by the same amount in X on opposite sides.
            matrixStack.func_227861_a_(0.20000000298023224, 0.5, -0.2);
            matrixStack.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(-15.0F));
            matrixStack.func_227863_a_(Vector3f.field_229183_f_.func_229187_a_(15.0F));
            RightArm.func_228309_a_(matrixStack, vertex, packedLight, overlay, red, green, blue, alpha);
        } else {
            // The left arm gets a different lift (-0.2 in Y instead of 0.5) and smaller rotations
            // of -5 on both axes instead of -15 and 15.
            matrixStack.func_227861_a_(-0.20000000298023224, -0.2, -0.2);
            matrixStack.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(-5.0F));
            matrixStack.func_227863_a_(Vector3f.field_229183_f_.func_229187_a_(-5.0F));
            LeftArm.func_228309_a_(matrixStack, vertex, packedLight, overlay, red, green, blue, alpha);
        }
    }

    /**
     * Draws this model's Rightleg and Leftleg. Like the arm method, it changes the caller's
     * stack.
     */
    @Override
    public void renderFirstPersonLeg(MatrixStack matrixStack, IVertexBuilder vertex, int packedLight, int overlay, float red, float green, float blue, float alpha, HandSide side) {
        // Both branches apply the same shift and a 1.5 scale, and differ only in the sign of the
        // 60 rotation and which leg is drawn.
        if (side == HandSide.RIGHT) {
            matrixStack.func_227861_a_(0.0, -1.2, 0.3);
            matrixStack.func_227862_a_(1.5F, 1.5F, 1.5F);
            matrixStack.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(-60.0F));
            Rightleg.func_228309_a_(matrixStack, vertex, packedLight, overlay, red, green, blue, alpha);
        } else {
            matrixStack.func_227861_a_(0.0, -1.2, 0.3);
            matrixStack.func_227862_a_(1.5F, 1.5F, 1.5F);
            matrixStack.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(60.0F));
            Leftleg.func_228309_a_(matrixStack, vertex, packedLight, overlay, red, green, blue, alpha);
        }
    }

    /**
     * Runs once per frame before drawing. Head, both legs, both arms, both mouths, both wings and
     * Tail get their angles here; Torso and every cube_r node keep their built angles. Leg, arm
     * and wing Y and Z are reset to fixed values each call, so only the angles computed here move.
     */
    @Override
    public void func_225597_a_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // Degrees become radians by multiplying by π/180: a netHeadYaw of 90 gives about 1.5708.
        // Head's Z is never written, so it stays at its built 0.
        Head.field_78796_g = netHeadYaw * ((float) Math.PI / 180F);
        Head.field_78795_f = headPitch * ((float) Math.PI / 180F);

        // limbSwing sets the phase of the walk cycle: at limbSwing 1, swing is 0.6662 radians.
        float swing = limbSwing * 0.6662f;
        // Limiting the amount to 0..1 caps every limb swing below at its full amplitude; at 0 the
        // legs and arms all rest at X 0.
        float walkAmp = MathHelper.func_76131_a(limbSwingAmount, 0.0F, 1.0F);


        // The two values are half a cycle apart, so they are always equal and opposite: with swing
        // 0 and walkAmp 1, one is cos 0 = 1 and the other cos π = -1.
        float leftLegSwing = MathHelper.func_76134_b(swing) * 1.0f * walkAmp;
        float rightLegSwing = MathHelper.func_76134_b(swing + (float) Math.PI) * 1.0f * walkAmp;

        // Rightleg takes the cos(swing) value and Leftleg the cos(swing + π) value, so the legs
        // always swing against each other with up to 1 radian each way.
        Rightleg.field_78795_f = leftLegSwing;
        Leftleg.field_78795_f = rightLegSwing;

        // Arms
        RightArm.field_78795_f = MathHelper.func_76134_b(swing + (float) Math.PI) * 0.6f * walkAmp;
        // Arms use 0.6 of the leg amplitude, and each arm moves in phase with the opposite leg:
        // LeftArm shares Rightleg's cos(swing) and RightArm shares Leftleg's cos(swing + π).
        LeftArm.field_78795_f = MathHelper.func_76134_b(swing) * 0.6f * walkAmp;

        // Varies between -0.06 and 0.06 and repeats every 2π / 0.1, about 63 ticks, whether or not
        // the entity is walking.
        float idle = MathHelper.func_76126_a(ageInTicks * 0.1f) * 0.06f;
        // The two mouth angles move in opposite directions: at idle 0.06, upperMouth goes to
        // -0.0709 and lowerMouth to 0.3054 - 0.054 = 0.2514.
        upperMouth.field_78795_f = -0.1309f + idle;
        lowerMouth.field_78795_f = 0.3054f - idle * 0.9f;

        // The wings reuse the idle value with opposite signs, so their Z angles stay mirrored and
        // in step with the mouth.
        float wing = idle;
        Rightwing.field_78808_h = wing;
        Leftwing.field_78808_h = -wing;

        // Tail
        float tailWag = MathHelper.func_76126_a(ageInTicks * 0.05f) * 0.15f;
        // Ranges over ±0.15 radians with a period of 2π / 0.05, about 126 ticks, twice as long as
        // the idle cycle; since Tail is built unrotated this is its whole Y angle.
        Tail.field_78796_g = tailWag;

        // Y and Z are rewritten on every call rather than left to the build. Rightleg keeps its
        // built quarter turn (1.5708 ≈ π/2). Leftleg is set to values it was not built with, so
        // its resting Y and Z can only be changed here.
        Rightleg.field_78796_g = 1.5708F;
        Rightleg.field_78808_h = 0.0f;

        Leftleg.field_78796_g = 1.5708F;
        Leftleg.field_78808_h = 0.0f;

        // Both arms were built with no rotation, so these zeros keep their Y and Z equal to the
        // built values and leave X as the only moving angle.
        RightArm.field_78796_g = 0.0f;
        RightArm.field_78808_h = 0.0f;

        // LeftArm stays unturned on Y, like RightArm.
        LeftArm.field_78796_g = 0.0f;
        LeftArm.field_78808_h = 0.0f;

        // Only Y is reset for the wings; their Z comes from the idle value above and their X keeps
        // its built 0.
        Rightwing.field_78796_g = 1.5708F;
        Leftwing.field_78796_g = 1.5708F;
    }
}
