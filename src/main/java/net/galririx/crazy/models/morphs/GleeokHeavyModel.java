/*
 * Builds and animates a morph model for a living entity. The constructor assembles eight root
 * ModelRenderer parts: two legs, the torso, the head, two arms and two wings. Each root is made
 * from many small angled children, and the draw method renders only those roots, so every other
 * part is reached only through its parent's func_78792_a call. func_225597_a_ rewrites angle
 * fields on the roots, on Tail and on both mouth parts from limb motion, head turn and age.
 * setRotationAngle is the shared helper that writes a part's three angle fields. The two
 * first-person methods draw one arm or one leg alone after moving the caller's matrix stack.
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

/**
 * The type parameter only bounds the entity passed to func_225597_a_, and that method never reads
 * it. All 66 fields are final parts created once in the constructor. Later calls change only angle
 * fields on some of them, so the same objects carry the current pose from one call to the next.
 */
public class GleeokHeavyModel<T extends LivingEntity> extends MorphModel<T> {
    /**
     * Root of the first leg. cube_r1 to cube_r4 hang beneath it, and so does the PantsUpperleg
     * group with cube_r5 and cube_r6.
     */
    private final ModelRenderer Rightleg;
    private final ModelRenderer cube_r1;
    private final ModelRenderer cube_r2;
    private final ModelRenderer cube_r3;
    private final ModelRenderer cube_r4;
    private final ModelRenderer PantsUpperleg;
    private final ModelRenderer cube_r5;
    private final ModelRenderer cube_r6;
    /**
     * Counterpart root for the other leg: cube_r7 to cube_r10 hang beneath it, plus the
     * Pantsupperleg2 group with cube_r11 and cube_r12.
     */
    private final ModelRenderer Leftleg;
    private final ModelRenderer cube_r7;
    private final ModelRenderer cube_r8;
    private final ModelRenderer cube_r9;
    private final ModelRenderer cube_r10;
    private final ModelRenderer Pantsupperleg2;
    private final ModelRenderer cube_r11;
    private final ModelRenderer cube_r12;
    /**
     * Torso holds cube_r13 to cube_r25 and Tail. Tail in turn holds cube_r26 to cube_r34.
     */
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
    /**
     * Head's only children are upperMouth, which holds cube_r35 and cube_r36, and lowerMouth,
     * which holds cube_r37 and cube_r38.
     */
    private final ModelRenderer Head;
    private final ModelRenderer upperMouth;
    private final ModelRenderer cube_r35;
    private final ModelRenderer cube_r36;
    private final ModelRenderer lowerMouth;
    private final ModelRenderer cube_r37;
    private final ModelRenderer cube_r38;
    /**
     * LeftArm holds cube_r39 to cube_r45 and Rightarm holds cube_r46 to cube_r51. Each wing root
     * holds a single child: cube_r52 and cube_r53.
     */
    private final ModelRenderer LeftArm;
    private final ModelRenderer cube_r39;
    private final ModelRenderer cube_r40;
    private final ModelRenderer cube_r41;
    private final ModelRenderer cube_r42;
    private final ModelRenderer cube_r43;
    private final ModelRenderer cube_r44;
    private final ModelRenderer cube_r45;
    private final ModelRenderer Rightarm;
    private final ModelRenderer cube_r46;
    private final ModelRenderer cube_r47;
    private final ModelRenderer cube_r48;
    private final ModelRenderer cube_r49;
    private final ModelRenderer cube_r50;
    private final ModelRenderer cube_r51;
    private final ModelRenderer Rightwing;
    private final ModelRenderer cube_r52;
    private final ModelRenderer Leftwing;
    private final ModelRenderer cube_r53;

    /**
     * Builds the whole part tree once. Nothing here depends on any entity, so the geometry stays
     * fixed and only the angles that func_225597_a_ rewrites change afterwards.
     */
    public GleeokHeavyModel() {
        super(1.0F);
        // Both 128 values are assigned before the first new ModelRenderer(this), so every part is
        // constructed from a model that already holds them. Keep this order when adding parts.
        this.field_78090_t = 128;
        this.field_78089_u = 128;

        // Every part below follows one sequence: create it from this model, place its pivot with
        // func_78793_a, and hand it to its parent's func_78792_a (roots skip this step). Then set
        // its start angles with setRotationAngle and add boxes through func_78784_a and
        // func_228303_a_. A part left out of func_78792_a and out of func_225598_a_ is never
        // drawn.
        this.Rightleg = new ModelRenderer(this);
        this.Rightleg.func_78793_a(-2.7F, 11.6F, 6.0F);
        // 1.5708 radians is a quarter turn (1.5708 × 180/π ≈ 90.0 degrees). func_225597_a_ writes
        // this same y value and a zero z back on every call, and replaces the zero x with the walk
        // swing. So this line sets the pose only until the first func_225597_a_ call.
        this.setRotationAngle(this.Rightleg, 0.0F, 1.5708F, 0.0F);
        // The three boxes attached directly to the root all use 10.4 as their second coordinate
        // and differ only in the first and third. Leftleg's three root boxes use the same 10.4.
        this.Rightleg.func_78784_a(38, 85).func_228303_a_(4.0206F, 10.4F, -1.2647F, 1.0F, 1.0F, 1.0F, 0.0F, false);
        this.Rightleg.func_78784_a(58, 85).func_228303_a_(4.0206F, 10.4F, -3.2647F, 1.0F, 1.0F, 1.0F, 0.0F, false);
        this.Rightleg.func_78784_a(62, 85).func_228303_a_(1.0206F, 10.4F, -4.2647F, 1.0F, 1.0F, 1.0F, 0.0F, false);

        this.cube_r1 = new ModelRenderer(this);
        this.cube_r1.func_78793_a(3.0206F, 11.4F, -2.2647F);
        this.Rightleg.func_78792_a(this.cube_r1);
        // Each child's angle is set after it is attached. That order is free to change, because
        // setRotationAngle only writes three fields on the part.
        this.setRotationAngle(this.cube_r1, 0.0F, 0.0F, 0.2618F);
        this.cube_r1.func_78784_a(74, 45).func_228303_a_(-3.0F, -1.0F, -1.0F, 4.0F, 1.0F, 3.0F, 0.0F, false);

        this.cube_r2 = new ModelRenderer(this);
        this.cube_r2.func_78793_a(9.0206F, 10.4F, -5.2647F);
        this.Rightleg.func_78792_a(this.cube_r2);
        // cube_r2 combines a negative quarter turn on y with -0.3491 on z. cube_r8 on Leftleg
        // repeats exactly these angles and this box. cube_r49 on Rightarm uses the same box, with
        // 0.3491 on x in place of -0.3491 on z.
        this.setRotationAngle(this.cube_r2, 0.0F, -1.5708F, -0.3491F);
        this.cube_r2.func_78784_a(82, 62).func_228303_a_(0.0F, -2.0F, 7.0F, 1.0F, 2.0F, 1.0F, 0.0F, false);

        this.cube_r3 = new ModelRenderer(this);
        this.cube_r3.func_78793_a(6.0206F, 12.4F, -2.2647F);
        this.Rightleg.func_78792_a(this.cube_r3);
        // Two boxes share cube_r3's single pivot and its -0.829 z angle, so they turn as one.
        // Their third offsets, -1 and 1, keep them two units apart. cube_r7 repeats this pair on
        // the other leg.
        this.setRotationAngle(this.cube_r3, 0.0F, 0.0F, -0.829F);
        this.cube_r3.func_78784_a(82, 59).func_228303_a_(0.0F, -2.0F, -1.0F, 1.0F, 2.0F, 1.0F, 0.0F, false);
        this.cube_r3.func_78784_a(82, 33).func_228303_a_(0.0F, -2.0F, 1.0F, 1.0F, 2.0F, 1.0F, 0.0F, false);

        this.cube_r4 = new ModelRenderer(this);
        this.cube_r4.func_78793_a(0.0206F, 10.4F, -1.2647F);
        this.Rightleg.func_78792_a(this.cube_r4);
        this.setRotationAngle(this.cube_r4, 0.0F, 0.0F, 0.6109F);
        // cube_r4 and its Leftleg twin cube_r10 share the 0.6109 z angle and the same box sizes,
        // but read different texture offsets, (20, 42) against (52, 76).
        this.cube_r4.func_78784_a(20, 42).func_228303_a_(-1.0F, -6.0F, -1.0F, 2.0F, 6.0F, 2.0F, 0.0F, false);

        this.PantsUpperleg = new ModelRenderer(this);
        // PantsUpperleg has a zero pivot, zero angles and no boxes; it only groups cube_r5 and
        // cube_r6 under Rightleg. Removing it or its func_78792_a call would stop those two
        // children from being drawn.
        this.PantsUpperleg.func_78793_a(0.0F, 0.0F, 0.0F);
        this.Rightleg.func_78792_a(this.PantsUpperleg);

        this.cube_r5 = new ModelRenderer(this);
        this.cube_r5.func_78793_a(0.0206F, 3.4F, -1.2647F);
        this.PantsUpperleg.func_78792_a(this.cube_r5);
        // cube_r5 tilts by -0.1745 on x, while its Leftleg counterpart cube_r11 uses +0.1745. This
        // is the only pair of matching leg parts whose angles differ in sign.
        this.setRotationAngle(this.cube_r5, -0.1745F, 0.0F, 0.0F);
        this.cube_r5.func_78784_a(74, 49).func_228303_a_(-1.0F, -5.0F, -1.0F, 2.0F, 5.0F, 3.0F, 0.0F, false);

        this.cube_r6 = new ModelRenderer(this);
        this.cube_r6.func_78793_a(5.0206F, 5.4F, -1.2647F);
        this.PantsUpperleg.func_78792_a(this.cube_r6);
        // cube_r6 and its counterpart cube_r12 both use -0.7854 on z with identical boxes, so
        // editing one leg's part leaves the other unchanged.
        this.setRotationAngle(this.cube_r6, 0.0F, 0.0F, -0.7854F);
        this.cube_r6.func_78784_a(44, 66).func_228303_a_(-1.0F, -7.0F, -1.0F, 2.0F, 7.0F, 3.0F, 0.0F, false);

        this.Leftleg = new ModelRenderer(this);
        // Leftleg's pivot mirrors Rightleg's on the first axis (2.7 against -2.7) and shares 11.6
        // and 6.0. Both roots start from the same quarter turn on y, which func_225597_a_ also
        // reapplies to both.
        this.Leftleg.func_78793_a(2.7F, 11.6F, 6.0F);
        this.setRotationAngle(this.Leftleg, 0.0F, 1.5708F, 0.0F);
        this.Leftleg.func_78784_a(34, 85).func_228303_a_(1.0338F, 10.4F, 3.3221F, 1.0F, 1.0F, 1.0F, 0.0F, false);
        this.Leftleg.func_78784_a(84, 55).func_228303_a_(4.0338F, 10.4F, 2.3221F, 1.0F, 1.0F, 1.0F, 0.0F, false);
        this.Leftleg.func_78784_a(82, 36).func_228303_a_(4.0338F, 10.4F, 0.3221F, 1.0F, 1.0F, 1.0F, 0.0F, false);

        this.cube_r7 = new ModelRenderer(this);
        this.cube_r7.func_78793_a(6.0338F, 12.4F, 1.3221F);
        this.Leftleg.func_78792_a(this.cube_r7);
        this.setRotationAngle(this.cube_r7, 0.0F, 0.0F, -0.829F);
        this.cube_r7.func_78784_a(22, 80).func_228303_a_(0.0F, -2.0F, -1.0F, 1.0F, 2.0F, 1.0F, 0.0F, false);
        this.cube_r7.func_78784_a(76, 81).func_228303_a_(0.0F, -2.0F, 1.0F, 1.0F, 2.0F, 1.0F, 0.0F, false);

        this.cube_r8 = new ModelRenderer(this);
        this.cube_r8.func_78793_a(9.0338F, 10.4F, 4.3221F);
        this.Leftleg.func_78792_a(this.cube_r8);
        this.setRotationAngle(this.cube_r8, 0.0F, -1.5708F, -0.3491F);
        this.cube_r8.func_78784_a(82, 30).func_228303_a_(0.0F, -2.0F, 7.0F, 1.0F, 2.0F, 1.0F, 0.0F, false);

        this.cube_r9 = new ModelRenderer(this);
        this.cube_r9.func_78793_a(3.0338F, 11.4F, 1.3221F);
        this.Leftleg.func_78792_a(this.cube_r9);
        this.setRotationAngle(this.cube_r9, 0.0F, 0.0F, 0.2618F);
        this.cube_r9.func_78784_a(74, 13).func_228303_a_(-3.0F, -1.0F, -1.0F, 4.0F, 1.0F, 3.0F, 0.0F, false);

        this.cube_r10 = new ModelRenderer(this);
        this.cube_r10.func_78793_a(0.0338F, 10.4F, 1.3221F);
        this.Leftleg.func_78792_a(this.cube_r10);
        this.setRotationAngle(this.cube_r10, 0.0F, 0.0F, 0.6109F);
        this.cube_r10.func_78784_a(52, 76).func_228303_a_(-1.0F, -6.0F, -1.0F, 2.0F, 6.0F, 2.0F, 0.0F, false);

        this.Pantsupperleg2 = new ModelRenderer(this);
        // Pantsupperleg2 plays the same grouping role for cube_r11 and cube_r12 that PantsUpperleg
        // plays on the other leg: zero pivot, no angle, no boxes.
        this.Pantsupperleg2.func_78793_a(0.0F, 0.0F, 0.0F);
        this.Leftleg.func_78792_a(this.Pantsupperleg2);

        this.cube_r11 = new ModelRenderer(this);
        this.cube_r11.func_78793_a(0.0338F, 3.4F, 0.3221F);
        this.Pantsupperleg2.func_78792_a(this.cube_r11);
        this.setRotationAngle(this.cube_r11, 0.1745F, 0.0F, 0.0F);
        this.cube_r11.func_78784_a(42, 76).func_228303_a_(-1.0F, -5.0F, -1.0F, 2.0F, 5.0F, 3.0F, 0.0F, false);

        this.cube_r12 = new ModelRenderer(this);
        this.cube_r12.func_78793_a(5.0338F, 5.4F, 0.3221F);
        this.Pantsupperleg2.func_78792_a(this.cube_r12);
        this.setRotationAngle(this.cube_r12, 0.0F, 0.0F, -0.7854F);
        this.cube_r12.func_78784_a(54, 66).func_228303_a_(-1.0F, -7.0F, -1.0F, 2.0F, 7.0F, 3.0F, 0.0F, false);

        this.Torso = new ModelRenderer(this);
        // Torso takes the same quarter turn on y as the legs, but func_225597_a_ never writes any
        // Torso angle, so this constructor value stays fixed. Tail is the only Torso child whose
        // angle is animated.
        this.Torso.func_78793_a(-0.3118F, -5.721F, 5.557F);
        this.setRotationAngle(this.Torso, 0.0F, 1.5708F, 0.0F);
        // Torso holds 27 boxes of its own. Their final float argument takes 0.0, 0.1, 0.11 or 0.2
        // across these calls, and the boolean is false in every box call of the model.
        this.Torso.func_78784_a(14, 83).func_228303_a_(1.557F, 12.721F, -2.6882F, 0.0F, 1.0F, 2.0F, 0.1F, false);
        this.Torso.func_78784_a(22, 83).func_228303_a_(1.557F, 10.721F, -2.6882F, 0.0F, 1.0F, 2.0F, 0.1F, false);
        this.Torso.func_78784_a(0, 84).func_228303_a_(1.557F, 8.721F, -2.6882F, 0.0F, 1.0F, 2.0F, 0.1F, false);
        this.Torso.func_78784_a(18, 83).func_228303_a_(1.557F, 12.721F, 1.3118F, 0.0F, 1.0F, 2.0F, 0.1F, false);
        this.Torso.func_78784_a(80, 83).func_228303_a_(1.557F, 10.721F, 1.3118F, 0.0F, 1.0F, 2.0F, 0.1F, false);
        this.Torso.func_78784_a(4, 84).func_228303_a_(1.557F, 8.721F, 1.3118F, 0.0F, 1.0F, 2.0F, 0.1F, false);
        this.Torso.func_78784_a(60, 77).func_228303_a_(1.557F, 3.721F, 2.3118F, 0.0F, 4.0F, 4.0F, 0.2F, false);
        this.Torso.func_78784_a(28, 77).func_228303_a_(1.557F, 3.721F, -5.6882F, 0.0F, 4.0F, 4.0F, 0.2F, false);
        this.Torso.func_78784_a(64, 72).func_228303_a_(-3.443F, 5.721F, -6.6882F, 5.0F, 3.0F, 2.0F, 0.0F, false);
        this.Torso.func_78784_a(52, 60).func_228303_a_(-3.443F, 3.721F, -7.6882F, 5.0F, 3.0F, 3.0F, 0.0F, false);
        this.Torso.func_78784_a(28, 72).func_228303_a_(-3.443F, 5.721F, 5.3118F, 5.0F, 3.0F, 2.0F, 0.0F, false);
        this.Torso.func_78784_a(0, 60).func_228303_a_(-3.443F, 3.721F, 5.3118F, 5.0F, 3.0F, 3.0F, 0.0F, false);
        this.Torso.func_78784_a(36, 77).func_228303_a_(-5.443F, 3.721F, 0.3118F, 3.0F, 8.0F, 0.0F, 0.0F, false);
        this.Torso.func_78784_a(28, 28).func_228303_a_(-2.443F, 13.721F, -3.6882F, 4.0F, 3.0F, 8.0F, 0.0F, false);
        this.Torso.func_78784_a(80, 40).func_228303_a_(-2.443F, 15.721F, 4.3118F, 4.0F, 2.0F, 1.0F, 0.0F, false);
        this.Torso.func_78784_a(80, 77).func_228303_a_(-2.443F, 15.721F, -4.6882F, 4.0F, 2.0F, 1.0F, 0.0F, false);
        this.Torso.func_78784_a(66, 47).func_228303_a_(-2.443F, 14.721F, -3.6882F, 4.0F, 1.0F, 0.0F, 0.1F, false);
        this.Torso.func_78784_a(52, 38).func_228303_a_(-2.443F, 14.721F, 4.3118F, 4.0F, 1.0F, 0.0F, 0.1F, false);
        this.Torso.func_78784_a(40, 50).func_228303_a_(-2.443F, 14.721F, -3.6882F, 0.0F, 1.0F, 8.0F, 0.1F, false);
        this.Torso.func_78784_a(14, 68).func_228303_a_(2.557F, 18.721F, -1.6882F, 0.0F, 1.0F, 1.0F, 0.11F, false);
        this.Torso.func_78784_a(14, 66).func_228303_a_(2.557F, 17.721F, 3.3118F, 0.0F, 1.0F, 1.0F, 0.11F, false);
        this.Torso.func_78784_a(50, 22).func_228303_a_(2.557F, 16.721F, -2.6882F, 0.0F, 2.0F, 1.0F, 0.11F, false);
        this.Torso.func_78784_a(50, 25).func_228303_a_(2.557F, 16.721F, 2.3118F, 0.0F, 1.0F, 1.0F, 0.11F, false);
        this.Torso.func_78784_a(86, 2).func_228303_a_(1.557F, 15.721F, -1.6882F, 1.0F, 1.0F, 1.0F, 0.11F, false);
        this.Torso.func_78784_a(86, 0).func_228303_a_(1.557F, 15.721F, 1.3118F, 1.0F, 1.0F, 1.0F, 0.11F, false);
        this.Torso.func_78784_a(10, 83).func_228303_a_(1.557F, 14.721F, -0.6882F, 0.0F, 1.0F, 2.0F, 0.2F, false);
        this.Torso.func_78784_a(50, 39).func_228303_a_(1.557F, 14.721F, -3.6882F, 0.0F, 1.0F, 8.0F, 0.1F, false);

        this.cube_r13 = new ModelRenderer(this);
        // cube_r13 to cube_r16 each get a box with identical offsets (-2, -2, -1) and sizes (3, 2,
        // 4). Only their pivots and z angles differ: -0.2618, 0.1309, 0.3054 and 0.5672. To move
        // one, edit its pivot or angle, not the box.
        this.cube_r13.func_78793_a(-0.443F, 4.721F, -0.6882F);
        this.Torso.func_78792_a(this.cube_r13);
        this.setRotationAngle(this.cube_r13, 0.0F, 0.0F, -0.2618F);
        this.cube_r13.func_78784_a(64, 66).func_228303_a_(-2.0F, -2.0F, -1.0F, 3.0F, 2.0F, 4.0F, 0.0F, false);

        this.cube_r14 = new ModelRenderer(this);
        this.cube_r14.func_78793_a(-1.443F, 3.721F, -0.6882F);
        this.Torso.func_78792_a(this.cube_r14);
        this.setRotationAngle(this.cube_r14, 0.0F, 0.0F, 0.1309F);
        this.cube_r14.func_78784_a(68, 20).func_228303_a_(-2.0F, -2.0F, -1.0F, 3.0F, 2.0F, 4.0F, 0.0F, false);

        this.cube_r15 = new ModelRenderer(this);
        this.cube_r15.func_78793_a(-1.443F, 2.721F, -0.6882F);
        this.Torso.func_78792_a(this.cube_r15);
        this.setRotationAngle(this.cube_r15, 0.0F, 0.0F, 0.3054F);
        this.cube_r15.func_78784_a(68, 26).func_228303_a_(-2.0F, -2.0F, -1.0F, 3.0F, 2.0F, 4.0F, 0.0F, false);

        this.cube_r16 = new ModelRenderer(this);
        this.cube_r16.func_78793_a(-0.443F, 1.721F, -0.6882F);
        this.Torso.func_78792_a(this.cube_r16);
        this.setRotationAngle(this.cube_r16, 0.0F, 0.0F, 0.5672F);
        this.cube_r16.func_78784_a(68, 32).func_228303_a_(-2.0F, -2.0F, -1.0F, 3.0F, 2.0F, 4.0F, 0.0F, false);

        this.cube_r17 = new ModelRenderer(this);
        // cube_r17 reuses cube_r16's 0.5672 z angle but sits one unit higher on the second axis
        // and one unit further on the third, with a smaller 2×3×2 box.
        this.cube_r17.func_78793_a(-0.443F, 0.721F, 0.3118F);
        this.Torso.func_78792_a(this.cube_r17);
        this.setRotationAngle(this.cube_r17, 0.0F, 0.0F, 0.5672F);
        this.cube_r17.func_78784_a(68, 81).func_228303_a_(-1.0F, -3.0F, -1.0F, 2.0F, 3.0F, 2.0F, 0.0F, false);

        this.cube_r18 = new ModelRenderer(this);
        // cube_r18 to cube_r22 all sit at third pivot coordinate 1.3118 and use boxes whose third
        // size is 0. cube_r20, cube_r21 and cube_r22 share both the 0.6981 z angle and the same
        // box, differing only by pivot.
        this.cube_r18.func_78793_a(-3.443F, 3.721F, 1.3118F);
        this.Torso.func_78792_a(this.cube_r18);
        this.setRotationAngle(this.cube_r18, 0.0F, 0.0F, -0.5236F);
        this.cube_r18.func_78784_a(50, 48).func_228303_a_(-2.0F, -2.0F, -1.0F, 3.0F, 2.0F, 0.0F, 0.0F, false);

        this.cube_r19 = new ModelRenderer(this);
        this.cube_r19.func_78793_a(-4.443F, 2.721F, 1.3118F);
        this.Torso.func_78792_a(this.cube_r19);
        this.setRotationAngle(this.cube_r19, 0.0F, 0.0F, 0.2618F);
        this.cube_r19.func_78784_a(22, 78).func_228303_a_(-2.0F, -2.0F, -1.0F, 3.0F, 2.0F, 0.0F, 0.0F, false);

        this.cube_r20 = new ModelRenderer(this);
        this.cube_r20.func_78793_a(-3.443F, 1.721F, 1.3118F);
        this.Torso.func_78792_a(this.cube_r20);
        this.setRotationAngle(this.cube_r20, 0.0F, 0.0F, 0.6981F);
        this.cube_r20.func_78784_a(66, 45).func_228303_a_(-3.0F, -2.0F, -1.0F, 4.0F, 2.0F, 0.0F, 0.0F, false);

        this.cube_r21 = new ModelRenderer(this);
        this.cube_r21.func_78793_a(-1.443F, -0.279F, 1.3118F);
        this.Torso.func_78792_a(this.cube_r21);
        this.setRotationAngle(this.cube_r21, 0.0F, 0.0F, 0.6981F);
        this.cube_r21.func_78784_a(80, 43).func_228303_a_(-3.0F, -2.0F, -1.0F, 4.0F, 2.0F, 0.0F, 0.0F, false);

        this.cube_r22 = new ModelRenderer(this);
        this.cube_r22.func_78793_a(-2.443F, 0.721F, 1.3118F);
        this.Torso.func_78792_a(this.cube_r22);
        this.setRotationAngle(this.cube_r22, 0.0F, 0.0F, 0.6981F);
        this.cube_r22.func_78784_a(82, 28).func_228303_a_(-3.0F, -2.0F, -1.0F, 4.0F, 2.0F, 0.0F, 0.0F, false);

        this.cube_r23 = new ModelRenderer(this);
        // cube_r23 carries the longest box in the torso (10 along the third size) with a 0.1 final
        // argument. It is turned by the same 0.2618 on z used by cube_r1 and cube_r9.
        this.cube_r23.func_78793_a(-0.443F, 8.721F, -3.6882F);
        this.Torso.func_78792_a(this.cube_r23);
        this.setRotationAngle(this.cube_r23, 0.0F, 0.0F, 0.2618F);
        this.cube_r23.func_78784_a(0, 28).func_228303_a_(-3.0F, -4.0F, -1.0F, 4.0F, 4.0F, 10.0F, 0.1F, false);

        this.cube_r24 = new ModelRenderer(this);
        // cube_r24 and cube_r25 form a pair. Their pivots are at third coordinate -3.6882 and
        // 4.3118, their x angles are -0.1309 and +0.1309, and their box third offsets are -1 and
        // -4. So each is tilted in the opposite sense on x.
        this.cube_r24.func_78793_a(0.557F, 13.721F, -3.6882F);
        this.Torso.func_78792_a(this.cube_r24);
        this.setRotationAngle(this.cube_r24, -0.1309F, 0.0F, 0.0F);
        this.cube_r24.func_78784_a(40, 0).func_228303_a_(-3.0F, -6.0F, -1.0F, 4.0F, 6.0F, 5.0F, 0.0F, false);

        this.cube_r25 = new ModelRenderer(this);
        this.cube_r25.func_78793_a(0.557F, 13.721F, 4.3118F);
        this.Torso.func_78792_a(this.cube_r25);
        this.setRotationAngle(this.cube_r25, 0.1309F, 0.0F, 0.0F);
        this.cube_r25.func_78784_a(40, 11).func_228303_a_(-3.0F, -6.0F, -4.0F, 4.0F, 6.0F, 5.0F, 0.0F, false);

        this.Tail = new ModelRenderer(this);
        // Tail is attached under Torso, not drawn as a root, and gets no setRotationAngle call.
        // func_225597_a_ writes only its y angle, and its x and z angles are written nowhere in
        // this class.
        this.Tail.func_78793_a(-2.0321F, 13.6409F, 0.7544F);
        this.Torso.func_78792_a(this.Tail);
        this.Tail.func_78784_a(0, 51).func_228303_a_(-3.569F, -1.9002F, -2.7257F, 3.0F, 4.0F, 5.0F, 0.0F, false);

        this.cube_r26 = new ModelRenderer(this);
        // cube_r26 to cube_r29 are placed at first pivot coordinates -14.411, -11.411, -7.411 and
        // -2.411, each holding a box whose third size is 0. Hanging from Tail, all four receive
        // Tail's y sway together.
        this.cube_r26.func_78793_a(-14.411F, 4.0801F, 0.5574F);
        this.Tail.func_78792_a(this.cube_r26);
        this.setRotationAngle(this.cube_r26, 0.0F, -0.5672F, -0.2618F);
        this.cube_r26.func_78784_a(74, 57).func_228303_a_(-6.0F, -2.0F, -1.0F, 7.0F, 2.0F, 0.0F, 0.0F, false);

        this.cube_r27 = new ModelRenderer(this);
        this.cube_r27.func_78793_a(-11.411F, 3.0801F, 0.5574F);
        this.Tail.func_78792_a(this.cube_r27);
        this.setRotationAngle(this.cube_r27, 0.0F, 0.0F, -0.2618F);
        this.cube_r27.func_78784_a(44, 64).func_228303_a_(-3.0F, -2.0F, -1.0F, 4.0F, 2.0F, 0.0F, 0.0F, false);

        this.cube_r28 = new ModelRenderer(this);
        this.cube_r28.func_78793_a(-7.411F, 1.0801F, 0.5574F);
        this.Tail.func_78792_a(this.cube_r28);
        this.setRotationAngle(this.cube_r28, 0.0F, 0.0F, -0.2618F);
        this.cube_r28.func_78784_a(80, 38).func_228303_a_(-5.0F, -2.0F, -1.0F, 6.0F, 2.0F, 0.0F, 0.0F, false);

        this.cube_r29 = new ModelRenderer(this);
        this.cube_r29.func_78793_a(-2.411F, -1.9199F, 0.5574F);
        this.Tail.func_78792_a(this.cube_r29);
        this.setRotationAngle(this.cube_r29, 0.0F, 0.0F, -0.48F);
        this.cube_r29.func_78784_a(78, 75).func_228303_a_(-5.0F, -2.0F, -1.0F, 6.0F, 2.0F, 0.0F, 0.0F, false);

        this.cube_r30 = new ModelRenderer(this);
        // cube_r30 to cube_r34 put their pivots 21 to 28 units out along the second axis, then
        // offset their boxes about -23 to -25 back along it, so pivot and offset largely cancel.
        // Shifting a pivot without the matching box offset moves the box by the same amount.
        // cube_r30, cube_r31 and cube_r32 share the angles (0, -0.4363, -0.3491).
        this.cube_r30.func_78793_a(-14.411F, 28.0801F, -5.4426F);
        this.Tail.func_78792_a(this.cube_r30);
        this.setRotationAngle(this.cube_r30, 0.0F, -0.4363F, -0.3491F);
        this.cube_r30.func_78784_a(14, 72).func_228303_a_(-2.1581F, -22.9803F, -1.2831F, 4.0F, 3.0F, 3.0F, 0.0F, false);

        this.cube_r31 = new ModelRenderer(this);
        this.cube_r31.func_78793_a(-11.411F, 28.0801F, -5.4426F);
        this.Tail.func_78792_a(this.cube_r31);
        this.setRotationAngle(this.cube_r31, 0.0F, -0.4363F, -0.3491F);
        this.cube_r31.func_78784_a(28, 39).func_228303_a_(-3.1581F, -24.9803F, -1.2831F, 5.0F, 5.0F, 6.0F, 0.0F, false);

        this.cube_r32 = new ModelRenderer(this);
        this.cube_r32.func_78793_a(-7.411F, 25.0801F, -1.4426F);
        this.Tail.func_78792_a(this.cube_r32);
        this.setRotationAngle(this.cube_r32, 0.0F, -0.4363F, -0.3491F);
        this.cube_r32.func_78784_a(58, 0).func_228303_a_(-4.1581F, -22.9803F, -1.2831F, 6.0F, 3.0F, 3.0F, 0.0F, false);

        this.cube_r33 = new ModelRenderer(this);
        this.cube_r33.func_78793_a(-2.411F, 23.0801F, -0.4426F);
        this.Tail.func_78792_a(this.cube_r33);
        this.setRotationAngle(this.cube_r33, 0.0F, -0.1309F, -0.3491F);
        this.cube_r33.func_78784_a(56, 54).func_228303_a_(-4.1581F, -22.9803F, -1.2831F, 6.0F, 3.0F, 3.0F, 0.0F, false);

        this.cube_r34 = new ModelRenderer(this);
        this.cube_r34.func_78793_a(2.589F, 21.0801F, -0.4426F);
        this.Tail.func_78792_a(this.cube_r34);
        this.setRotationAngle(this.cube_r34, 0.0F, 0.0F, -0.3491F);
        this.cube_r34.func_78784_a(56, 48).func_228303_a_(-4.1581F, -22.9803F, -1.2831F, 6.0F, 3.0F, 3.0F, 0.0F, false);

        this.Head = new ModelRenderer(this);
        // Head has no boxes of its own and draws only through upperMouth and lowerMouth. Its
        // -0.0142 x angle and zero y angle last only until func_225597_a_, which overwrites both
        // from headPitch and netHeadYaw on every call.
        this.Head.func_78793_a(-0.5118F, -5.721F, 5.557F);
        this.setRotationAngle(this.Head, -0.0142F, 0.0F, 0.0F);


        this.upperMouth = new ModelRenderer(this);
        // upperMouth starts at -0.1309 on x, and func_225597_a_ reapplies -0.1309 plus the idle
        // term. This constant and that one must change together, or the first animated call will
        // shift the rest pose.
        this.upperMouth.func_78793_a(0.0F, -2.0F, 5.0F);
        this.Head.func_78792_a(this.upperMouth);
        this.setRotationAngle(this.upperMouth, -0.1309F, 0.0F, 0.0F);
        this.upperMouth.func_78784_a(58, 6).func_228303_a_(-1.9355F, -2.0171F, -7.6065F, 5.0F, 4.0F, 3.0F, 0.3F, false);
        this.upperMouth.func_78784_a(68, 60).func_228303_a_(-1.4351F, -0.7279F, -10.5854F, 4.0F, 3.0F, 3.0F, 0.1F, false);
        this.upperMouth.func_78784_a(80, 80).func_228303_a_(-1.3934F, -1.0057F, -8.7509F, 4.0F, 2.0F, 1.0F, 0.1F, false);
        this.upperMouth.func_78784_a(58, 13).func_228303_a_(-0.9347F, 0.5612F, -14.5644F, 3.0F, 2.0F, 5.0F, 0.1F, false);
        this.upperMouth.func_78784_a(10, 7).func_228303_a_(-0.218F, -0.7593F, -7.6425F, 0.0F, 1.0F, 2.0F, 0.2F, false);
        this.upperMouth.func_78784_a(52, 59).func_228303_a_(1.3763F, 1.303F, -12.5719F, 2.0F, 1.0F, 0.0F, 0.0F, false);
        this.upperMouth.func_78784_a(14, 71).func_228303_a_(-4.7016F, 3.0064F, -12.5492F, 1.0F, 1.0F, 0.0F, 0.0F, false);
        this.upperMouth.func_78784_a(64, 38).func_228303_a_(4.2904F, 3.3852F, -12.542F, 1.0F, 1.0F, 0.0F, 0.0F, false);
        this.upperMouth.func_78784_a(50, 27).func_228303_a_(3.3334F, 2.3441F, -12.557F, 1.0F, 1.0F, 0.0F, 0.0F, false);
        this.upperMouth.func_78784_a(14, 70).func_228303_a_(-3.6604F, 2.0495F, -12.5625F, 1.0F, 1.0F, 0.0F, 0.0F, false);
        this.upperMouth.func_78784_a(74, 59).func_228303_a_(-2.6201F, 1.1347F, -12.5751F, 2.0F, 1.0F, 0.0F, 0.0F, false);

        this.cube_r35 = new ModelRenderer(this);
        // cube_r35 and cube_r36 share a far pivot (36.8673, 19.9533) that their box offsets, near
        // -37 and -31 to -33, largely cancel. The two differ in x angle, -0.1309 against -0.2182,
        // and each holds a left and right pair of boxes about four units apart on the first axis.
        this.cube_r35.func_78793_a(-1.1355F, 36.8673F, 19.9533F);
        this.upperMouth.func_78792_a(this.cube_r35);
        this.setRotationAngle(this.cube_r35, -0.1309F, 0.0F, 0.0F);
        this.cube_r35.func_78784_a(82, 20).func_228303_a_(2.8146F, -37.3329F, -31.2922F, 2.0F, 2.0F, 2.0F, 0.0F, false);
        this.cube_r35.func_78784_a(82, 24).func_228303_a_(-1.1819F, -37.4873F, -31.3595F, 2.0F, 2.0F, 2.0F, 0.0F, false);
        this.cube_r35.func_78784_a(0, 80).func_228303_a_(-1.14F, -37.8006F, -30.8366F, 2.0F, 1.0F, 3.0F, 0.0F, false);
        this.cube_r35.func_78784_a(78, 71).func_228303_a_(2.8565F, -37.6462F, -30.7692F, 2.0F, 1.0F, 3.0F, 0.0F, false);

        this.cube_r36 = new ModelRenderer(this);
        this.cube_r36.func_78793_a(-1.1355F, 36.8673F, 19.9533F);
        this.upperMouth.func_78792_a(this.cube_r36);
        this.setRotationAngle(this.cube_r36, -0.2182F, 0.0F, 0.0F);
        this.cube_r36.func_78784_a(12, 78).func_228303_a_(2.815F, -36.2653F, -32.8985F, 2.0F, 2.0F, 3.0F, 0.0F, false);
        this.cube_r36.func_78784_a(78, 66).func_228303_a_(-1.1815F, -36.4131F, -32.9791F, 2.0F, 2.0F, 3.0F, 0.0F, false);

        this.lowerMouth = new ModelRenderer(this);
        // lowerMouth's 0.3054 rest angle on x is repeated in func_225597_a_, which subtracts 0.9
        // of the idle term from it. Keep the two values equal for the same reason as upperMouth.
        this.lowerMouth.func_78793_a(0.5F, -1.3F, -0.4F);
        this.Head.func_78792_a(this.lowerMouth);
        this.setRotationAngle(this.lowerMouth, 0.3054F, 0.0F, 0.0F);
        this.lowerMouth.func_78784_a(74, 17).func_228303_a_(-2.4421F, 0.2034F, -2.8811F, 5.0F, 1.0F, 2.0F, 0.0F, false);
        this.lowerMouth.func_78784_a(58, 20).func_228303_a_(-1.9421F, 0.2034F, -3.8811F, 4.0F, 1.0F, 1.0F, 0.0F, false);
        this.lowerMouth.func_78784_a(68, 77).func_228303_a_(-1.4421F, 0.2034F, -6.8811F, 3.0F, 1.0F, 3.0F, 0.0F, false);
        this.lowerMouth.func_78784_a(60, 38).func_228303_a_(-0.9421F, -0.5466F, -6.6311F, 2.0F, 1.0F, 0.0F, 0.0F, false);
        this.lowerMouth.func_78784_a(76, 0).func_228303_a_(-1.2421F, -0.5466F, -6.6311F, 0.0F, 1.0F, 5.0F, 0.0F, false);
        this.lowerMouth.func_78784_a(40, 22).func_228303_a_(1.3579F, -0.5466F, -6.6311F, 0.0F, 1.0F, 5.0F, 0.0F, false);

        this.cube_r37 = new ModelRenderer(this);
        // cube_r37 and cube_r38 take identical small angles and pivots 0.7 apart on the first
        // axis. Their box first offsets are -0.9991 and 0.9991, placing the two flat boxes on
        // opposite sides.
        this.cube_r37.func_78793_a(-0.3319F, 1.8027F, -4.0659F);
        this.lowerMouth.func_78792_a(this.cube_r37);
        this.setRotationAngle(this.cube_r37, 0.0452F, 0.0039F, 0.0159F);
        this.cube_r37.func_78784_a(16, 55).func_228303_a_(-0.9991F, -1.0421F, -1.0008F, 0.0F, 2.0F, 2.0F, 0.0F, false);

        this.cube_r38 = new ModelRenderer(this);
        this.cube_r38.func_78793_a(0.3681F, 1.8027F, -4.0659F);
        this.lowerMouth.func_78792_a(this.cube_r38);
        this.setRotationAngle(this.cube_r38, 0.0452F, 0.0039F, 0.0159F);
        this.cube_r38.func_78784_a(16, 51).func_228303_a_(0.9991F, -0.9579F, -0.9992F, 0.0F, 2.0F, 2.0F, 0.0F, false);

        this.LeftArm = new ModelRenderer(this);
        // LeftArm's root angles are all zero and it has no boxes. The quarter turn on y that
        // Rightarm takes at its root is given here to children such as cube_r39 and cube_r40. That
        // is why func_225597_a_ resets LeftArm's y to 0 but Rightarm's to 1.5708.
        this.LeftArm.func_78793_a(7.0331F, 0.5727F, 6.4014F);
        this.setRotationAngle(this.LeftArm, 0.0F, 0.0F, 0.0F);


        this.cube_r39 = new ModelRenderer(this);
        this.cube_r39.func_78793_a(0.4669F, 2.4273F, -1.4014F);
        this.LeftArm.func_78792_a(this.cube_r39);
        this.setRotationAngle(this.cube_r39, 0.0F, 1.5708F, 0.2618F);
        this.cube_r39.func_78784_a(0, 66).func_228303_a_(-4.0F, -5.0F, -1.0F, 5.0F, 5.0F, 2.0F, 0.0F, false);

        this.cube_r40 = new ModelRenderer(this);
        // cube_r40 holds six boxes: one at -9.4976 on the second axis and five at 5.5024, with
        // four of those five being 1×1×1.
        this.cube_r40.func_78793_a(1.9143F, 6.9249F, 0.0986F);
        this.LeftArm.func_78792_a(this.cube_r40);
        this.setRotationAngle(this.cube_r40, 0.0F, 1.5708F, 0.0F);
        this.cube_r40.func_78784_a(52, 30).func_228303_a_(-2.4474F, -9.4976F, -0.5F, 5.0F, 5.0F, 3.0F, 0.0F, false);
        this.cube_r40.func_78784_a(20, 86).func_228303_a_(-3.4474F, 5.5024F, -0.5F, 1.0F, 1.0F, 1.0F, 0.0F, false);
        this.cube_r40.func_78784_a(16, 86).func_228303_a_(2.5526F, 5.5024F, -2.5F, 1.0F, 1.0F, 1.0F, 0.0F, false);
        this.cube_r40.func_78784_a(12, 86).func_228303_a_(2.5526F, 5.5024F, -0.5F, 1.0F, 1.0F, 1.0F, 0.0F, false);
        this.cube_r40.func_78784_a(86, 10).func_228303_a_(2.5526F, 5.5024F, 1.5F, 1.0F, 1.0F, 1.0F, 0.0F, false);
        this.cube_r40.func_78784_a(34, 59).func_228303_a_(-2.4474F, 5.5024F, -1.5F, 5.0F, 1.0F, 4.0F, 0.0F, false);

        this.cube_r41 = new ModelRenderer(this);
        // cube_r41 to cube_r45 reuse cube_r40's pivot (1.9143, 6.9249, 0.0986) exactly, so all six
        // share one turning point and differ only in angles and boxes. Moving that point means
        // editing six identical calls.
        this.cube_r41.func_78793_a(1.9143F, 6.9249F, 0.0986F);
        this.LeftArm.func_78792_a(this.cube_r41);
        this.setRotationAngle(this.cube_r41, -1.5708F, 1.4835F, -1.5708F);
        this.cube_r41.func_78784_a(16, 64).func_228303_a_(-1.5805F, -2.4551F, -1.5F, 3.0F, 4.0F, 4.0F, 0.2F, false);

        this.cube_r42 = new ModelRenderer(this);
        this.cube_r42.func_78793_a(1.9143F, 6.9249F, 0.0986F);
        this.LeftArm.func_78792_a(this.cube_r42);
        this.setRotationAngle(this.cube_r42, -1.5708F, 1.309F, -1.5708F);
        this.cube_r42.func_78784_a(0, 73).func_228303_a_(-1.9245F, 1.7168F, -1.5F, 3.0F, 4.0F, 3.0F, 0.2F, false);

        this.cube_r43 = new ModelRenderer(this);
        this.cube_r43.func_78793_a(1.9143F, 6.9249F, 0.0986F);
        this.LeftArm.func_78792_a(this.cube_r43);
        this.setRotationAngle(this.cube_r43, 0.3491F, 0.0F, 0.0F);
        this.cube_r43.func_78784_a(84, 83).func_228303_a_(-0.5F, 6.996F, 1.0093F, 1.0F, 2.0F, 1.0F, 0.0F, false);

        this.cube_r44 = new ModelRenderer(this);
        this.cube_r44.func_78793_a(1.9143F, 6.9249F, 0.0986F);
        this.LeftArm.func_78792_a(this.cube_r44);
        this.setRotationAngle(this.cube_r44, -1.5708F, 0.7418F, -1.5708F);
        this.cube_r44.func_78784_a(76, 84).func_228303_a_(-2.4557F, 6.4251F, -0.5F, 1.0F, 2.0F, 1.0F, 0.0F, false);
        this.cube_r44.func_78784_a(54, 84).func_228303_a_(-2.4557F, 6.4251F, -2.5F, 1.0F, 2.0F, 1.0F, 0.0F, false);
        this.cube_r44.func_78784_a(84, 52).func_228303_a_(-2.4557F, 6.4251F, 1.5F, 1.0F, 2.0F, 1.0F, 0.0F, false);

        this.cube_r45 = new ModelRenderer(this);
        this.cube_r45.func_78793_a(1.9143F, 6.9249F, 0.0986F);
        this.LeftArm.func_78792_a(this.cube_r45);
        this.setRotationAngle(this.cube_r45, 1.5708F, 1.4399F, 1.5708F);
        this.cube_r45.func_78784_a(20, 50).func_228303_a_(-2.5257F, -4.696F, -2.5F, 5.0F, 4.0F, 5.0F, 0.1F, false);

        this.Rightarm = new ModelRenderer(this);
        // Rightarm sits at -7.4502 on the first axis against LeftArm's 7.0331. Unlike LeftArm, it
        // holds six boxes directly and carries the quarter turn on its own y angle.
        this.Rightarm.func_78793_a(-7.4502F, 0.5727F, 6.4181F);
        this.setRotationAngle(this.Rightarm, 0.0F, 1.5708F, 0.0F);
        this.Rightarm.func_78784_a(52, 22).func_228303_a_(-2.5498F, -2.5727F, -3.4181F, 5.0F, 5.0F, 3.0F, 0.0F, false);
        this.Rightarm.func_78784_a(86, 4).func_228303_a_(2.4502F, 12.4273F, 0.5819F, 1.0F, 1.0F, 1.0F, 0.0F, false);
        this.Rightarm.func_78784_a(86, 6).func_228303_a_(2.4502F, 12.4273F, -1.4181F, 1.0F, 1.0F, 1.0F, 0.0F, false);
        this.Rightarm.func_78784_a(8, 86).func_228303_a_(-3.5498F, 12.4273F, -1.4181F, 1.0F, 1.0F, 1.0F, 0.0F, false);
        this.Rightarm.func_78784_a(16, 59).func_228303_a_(-2.5498F, 12.4273F, -3.4181F, 5.0F, 1.0F, 4.0F, 0.0F, false);
        this.Rightarm.func_78784_a(86, 8).func_228303_a_(2.4502F, 12.4273F, -3.4181F, 1.0F, 1.0F, 1.0F, 0.0F, false);

        this.cube_r46 = new ModelRenderer(this);
        // cube_r46, cube_r47 and cube_r50 turn only on z (-0.0873, -0.2618, 0.1309). cube_r51
        // turns only on x.
        this.cube_r46.func_78793_a(0.4502F, 8.4273F, -2.4181F);
        this.Rightarm.func_78792_a(this.cube_r46);
        this.setRotationAngle(this.cube_r46, 0.0F, 0.0F, -0.0873F);
        this.cube_r46.func_78784_a(30, 64).func_228303_a_(-2.0F, -4.0F, -1.0F, 3.0F, 4.0F, 4.0F, 0.2F, false);

        this.cube_r47 = new ModelRenderer(this);
        this.cube_r47.func_78793_a(1.4502F, 12.4273F, -1.4181F);
        this.Rightarm.func_78792_a(this.cube_r47);
        this.setRotationAngle(this.cube_r47, 0.0F, 0.0F, -0.2618F);
        this.cube_r47.func_78784_a(74, 6).func_228303_a_(-2.0F, -4.0F, -1.0F, 3.0F, 4.0F, 3.0F, 0.2F, false);

        this.cube_r48 = new ModelRenderer(this);
        // cube_r48's three boxes sit at third offsets -1, 1 and 3 under one -0.829 z angle, the
        // same angle cube_r3 and cube_r7 use for their two-box pairs.
        this.cube_r48.func_78793_a(4.4502F, 14.4273F, -2.4181F);
        this.Rightarm.func_78792_a(this.cube_r48);
        this.setRotationAngle(this.cube_r48, 0.0F, 0.0F, -0.829F);
        this.cube_r48.func_78784_a(50, 84).func_228303_a_(0.0F, -2.0F, -1.0F, 1.0F, 2.0F, 1.0F, 0.0F, false);
        this.cube_r48.func_78784_a(46, 84).func_228303_a_(0.0F, -2.0F, 1.0F, 1.0F, 2.0F, 1.0F, 0.0F, false);
        this.cube_r48.func_78784_a(42, 84).func_228303_a_(0.0F, -2.0F, 3.0F, 1.0F, 2.0F, 1.0F, 0.0F, false);

        this.cube_r49 = new ModelRenderer(this);
        this.cube_r49.func_78793_a(2.4502F, 17.4273F, -1.4181F);
        this.Rightarm.func_78792_a(this.cube_r49);
        this.setRotationAngle(this.cube_r49, 0.3491F, -1.5708F, 0.0F);
        this.cube_r49.func_78784_a(84, 49).func_228303_a_(0.0F, -2.0F, 7.0F, 1.0F, 2.0F, 1.0F, 0.0F, false);

        this.cube_r50 = new ModelRenderer(this);
        this.cube_r50.func_78793_a(1.4502F, 6.4273F, -2.4181F);
        this.Rightarm.func_78792_a(this.cube_r50);
        this.setRotationAngle(this.cube_r50, 0.0F, 0.0F, 0.1309F);
        this.cube_r50.func_78784_a(0, 42).func_228303_a_(-4.0F, -4.0F, -1.0F, 5.0F, 4.0F, 5.0F, 0.1F, false);

        this.cube_r51 = new ModelRenderer(this);
        this.cube_r51.func_78793_a(1.4502F, 2.4273F, 0.5819F);
        this.Rightarm.func_78792_a(this.cube_r51);
        this.setRotationAngle(this.cube_r51, 0.2618F, 0.0F, 0.0F);
        // cube_r51's box matches cube_r39's on LeftArm. cube_r51 turns by 0.2618 on x under a root
        // already turned on y, while cube_r39 carries both the y quarter turn and 0.2618 on z
        // itself.
        this.cube_r51.func_78784_a(66, 38).func_228303_a_(-4.0F, -5.0F, -1.0F, 5.0F, 5.0F, 2.0F, 0.0F, false);

        this.Rightwing = new ModelRenderer(this);
        // Rightwing has no boxes of its own; its only child cube_r52 holds the flat wing box.
        // func_225597_a_ writes the idle value into this root's z angle and resets its y to this
        // quarter turn.
        this.Rightwing.func_78793_a(5.2341F, 5.5F, 8.4692F);
        this.setRotationAngle(this.Rightwing, 0.0F, 1.5708F, 0.0F);


        this.cube_r52 = new ModelRenderer(this);
        this.cube_r52.func_78793_a(-0.5308F, 2.5F, 0.766F);
        this.Rightwing.func_78792_a(this.cube_r52);
        this.setRotationAngle(this.cube_r52, 0.0F, 0.2618F, 0.0F);
        // The wing boxes here and on cube_r53 both have sizes 19, 15 and 0, but different offsets,
        // and opposite y angles: +0.2618 here, -0.2618 on cube_r53.
        this.cube_r52.func_78784_a(-15, 2).func_228303_a_(-18.0F, -18.0F, -1.0F, 19.0F, 15.0F, 0.0F, 0.0F, false);

        this.Leftwing = new ModelRenderer(this);
        // Leftwing receives the negated idle value on z in func_225597_a_, so the two wings always
        // hold equal and opposite z angles.
        this.Leftwing.func_78793_a(-4.4223F, 5.5F, 8.7077F);
        this.setRotationAngle(this.Leftwing, 0.0F, 1.5708F, 0.0F);


        this.cube_r53 = new ModelRenderer(this);
        this.cube_r53.func_78793_a(-6.2923F, -11.5F, -2.5777F);
        this.Leftwing.func_78792_a(this.cube_r53);
        this.setRotationAngle(this.cube_r53, 0.0F, -0.2618F, 0.0F);
        this.cube_r53.func_78784_a(2, 101).func_228303_a_(-11.0F, -4.0F, 1.0F, 19.0F, 15.0F, 0.0F, 0.0F, false);
    }

    /**
     * Draws the eight roots in a fixed order, passing the same stack, buffer, light, overlay and
     * colour to each. No push, pop or transform call appears between them. Tail, both mouths and
     * every cube_r part appear only because they were attached under one of these roots.
     */
    @Override
    public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        Rightleg.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
        Leftleg.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
        Torso.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
        Head.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
        LeftArm.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
        Rightarm.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
        Rightwing.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
        Leftwing.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
    }

    /**
     * Writes x, y and z into field_78795_f, field_78796_g and field_78808_h. func_225597_a_ writes
     * those same fields directly, so whichever write comes last wins. A null part throws
     * NullPointerException on the first assignment.
     */
    public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
        modelRenderer.field_78795_f = x;
        modelRenderer.field_78796_g = y;
        modelRenderer.field_78808_h = z;
    }

    /**
     * Draws one arm alone. The shift and the two turns go onto the caller's matrixStack with no
     * push or pop here, so they remain on it after the arm is drawn; restoring the stack is left
     * to the caller. The other arguments pass straight through to the part's func_228309_a_.
     */
    @Override
    public void renderFirstPersonArm(MatrixStack matrixStack, IVertexBuilder vertex, int packedLight, int overlay, float red, float green, float blue, float alpha, HandSide side) {
        // Only HandSide.RIGHT takes this branch. Any other value, including null, since == does
        // not dereference it, draws LeftArm.
        if (side == HandSide.RIGHT) {
            // Right arm: shift by (0.2, 0.5, -0.2), then -15 on field_229181_d_ followed by 15 on
            // field_229183_f_. The left branch shifts by (-0.2, -0.2, -0.2) and uses -5 for both
            // turns, so the two sides are not mirror images of each other.
            matrixStack.func_227861_a_(0.2F, 0.5F, -0.2D);
            matrixStack.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(-15));
            matrixStack.func_227863_a_(Vector3f.field_229183_f_.func_229187_a_(15));
            Rightarm.func_228309_a_(matrixStack, vertex, packedLight, overlay, red, green, blue, alpha);
        } else {
            matrixStack.func_227861_a_(-0.2F, -0.2D, -0.2D);
            matrixStack.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(-5));
            matrixStack.func_227863_a_(Vector3f.field_229183_f_.func_229187_a_(-5));
            LeftArm.func_228309_a_(matrixStack, vertex, packedLight, overlay, red, green, blue, alpha);
        }
    }

    /**
     * Draws one leg alone, under the same stack rule as renderFirstPersonArm. Both branches shift
     * by (0, -1.2, 0.3) and scale by 1.5 before turning; only the sign of the 60 differs, so the
     * two legs end up turned opposite ways by the same amount.
     */
    @Override
    public void renderFirstPersonLeg(MatrixStack matrixStack, IVertexBuilder vertex, int packedLight, int overlay, float red, float green, float blue, float alpha, HandSide side) {
        if (side == HandSide.RIGHT) {
            matrixStack.func_227861_a_(0.0D, -1.2D, 0.3D);
            // Scaling comes after the shift and before the turn. Everything drawn afterwards,
            // including the leg's own pivot offset, is enlarged by 1.5, while the earlier shift is
            // not.
            matrixStack.func_227862_a_(1.5F, 1.5F, 1.5F);
            matrixStack.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(-60));
            Rightleg.func_228309_a_(matrixStack, vertex, packedLight, overlay, red, green, blue, alpha);
        } else {
            matrixStack.func_227861_a_(0.0D, -1.2D, 0.3D);
            matrixStack.func_227862_a_(1.5F, 1.5F, 1.5F);
            matrixStack.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(60));
            Leftleg.func_228309_a_(matrixStack, vertex, packedLight, overlay, red, green, blue, alpha);
        }
    }

    /**
     * Sets pose angles from motion and age. Every write is an absolute value and no earlier angle
     * is read, so the result depends only on the five float inputs; the entity is unused.
     */
    @Override
    public void func_225597_a_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // Degrees to radians: netHeadYaw 90 gives 90 × π/180 ≈ 1.5708 on Head's y angle, and
        // headPitch -30 gives about -0.5236 on x. This replaces the constructor's -0.0142 on every
        // call, pitch 0 included.
        this.Head.field_78796_g = netHeadYaw * ((float) Math.PI / 180F);
        this.Head.field_78795_f = headPitch * ((float) Math.PI / 180F);

        // ambulaciones
        float swing = limbSwing * 0.6662F;
        // swing scales limbSwing by 0.6662. limbSwingAmount is clamped to 0..1, so an amount of
        // 1.4 acts as 1, and a negative amount gives walkAmp 0, which sets all four limb x angles
        // to 0.
        float walkAmp = MathHelper.func_76131_a(limbSwingAmount, 0F, 1F);

        // Worked case: limbSwing 1 and limbSwingAmount 0.5 give swing 0.6662 and cos(swing) ≈
        // 0.786. So Rightleg x ≈ 0.393 and Leftleg x ≈ -0.393; the added π flips the sign, keeping
        // the legs always opposite.
        this.Rightleg.field_78795_f = MathHelper.func_76134_b(swing) * 1.0F * walkAmp;
        this.Leftleg.field_78795_f = MathHelper.func_76134_b(swing + (float) Math.PI) * 1.0F * walkAmp;
        // Each arm is in phase with the opposite leg and scaled by 0.6. With the same inputs,
        // Rightarm x ≈ -0.786 × 0.6 × 0.5 ≈ -0.236 and LeftArm x ≈ 0.236. With walkAmp at most 1,
        // legs stay within ±1 radian and arms within ±0.6.
        this.Rightarm.field_78795_f = MathHelper.func_76134_b(swing + (float) Math.PI) * 0.6F * walkAmp;
        this.LeftArm.field_78795_f = MathHelper.func_76134_b(swing) * 0.6F * walkAmp;

        // hocico + alas
        float idle = MathHelper.func_76126_a(ageInTicks * 0.1F) * 0.06F;
        // idle is sin(ageInTicks × 0.1) × 0.06, repeating every 2π/0.1 ≈ 62.8 ticks within ±0.06.
        // upperMouth keeps its rest -0.1309 plus idle: at ageInTicks 15.708, idle is 0.06 and
        // upperMouth x is -0.0709.
        this.upperMouth.field_78795_f = -0.1309F + idle;
        // lowerMouth moves against upperMouth by 0.9 of idle around its rest 0.3054. The same idle
        // 0.06 gives 0.3054 - 0.054 = 0.2514, so the two parts turn in opposite directions at
        // once.
        this.lowerMouth.field_78795_f = 0.3054F - idle * 0.9F;

        // The wings reuse idle, so they share the mouth's period and amplitude. Their z values are
        // opposite in sign: 0.06 and -0.06 at that same tick.
        float wing = idle;
        this.Rightwing.field_78808_h = wing;
        this.Leftwing.field_78808_h = -wing;

        // cola
        this.Tail.field_78796_g = MathHelper.func_76126_a(ageInTicks * 0.05F) * 0.15F;

        // basePositions
        this.Rightleg.field_78796_g = 1.5708F;
        // The tail line above gives Tail's y angle sin(ageInTicks × 0.05) × 0.15. That is a slower
        // wave (period ≈ 125.7 ticks, range ±0.15) reaching 0.15 at ageInTicks 31.416. From the
        // previous line on, the y and z angles of the legs and arms go back to their constructor
        // values on each call, since the walk code above wrote only x.
        this.Rightleg.field_78808_h = 0.0F;
        this.Leftleg.field_78796_g = 1.5708F;
        this.Leftleg.field_78808_h = 0.0F;

        // Rightarm returns to 1.5708 on y but LeftArm to 0, each matching its constructor angle.
        // LeftArm's quarter turn lives in its children, so this difference keeps both arms in
        // their built pose.
        this.Rightarm.field_78796_g = 1.5708F;
        this.Rightarm.field_78808_h = 0.0F;
        this.LeftArm.field_78796_g = 0.0F;
        this.LeftArm.field_78808_h = 0.0F;

        // Only the wings' y is reset here. Their z was already set from idle above, and zeroing it
        // after that point would cancel the wing sway.
        this.Rightwing.field_78796_g = 1.5708F;
        this.Leftwing.field_78796_g = 1.5708F;
    }
}
