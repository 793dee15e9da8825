/*
 * Builds a multi-part creature model and poses and draws it. The constructor assembles a tree of
 * ModelRenderer parts, each given a pivot, fixed angles and boxes. Eight root parts (two legs,
 * torso, head, two arms, two wings) are drawn directly; every other part hangs under one of them
 * and follows its transform. func_225597_a_ writes per-frame angles into the roots and into the
 * tail and jaw parts, and func_225598_a_ draws whatever angles are stored at that moment. The
 * first-person methods move the caller's matrix stack and then draw a single part.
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
 * Generic over the living entity being posed; all geometry is built once in the constructor, and
 * afterwards only rotation angles on the parts are changed.
 */
public class FixedGleeokModel<T extends LivingEntity> extends MorphModel<T> {
	/**
	 * Root for one leg: it holds three toe boxes, the claw and shin children cube_r1 to cube_r4
	 * and the PantsUpperleg group, so the swing set on it in func_225597_a_ moves all of them
	 * together.
	 */
	private final ModelRenderer Rightleg;
	private final ModelRenderer cube_r1;
	private final ModelRenderer cube_r2;
	private final ModelRenderer cube_r3;
	private final ModelRenderer cube_r4;
	/**
	 * Grouping node at zero offset with no boxes of its own, so cube_r5 and cube_r6 share one
	 * transform under Rightleg.
	 */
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
	/**
	 * Torso carries its own boxes plus cube_r13 to cube_r25 and the whole Tail subtree, so the
	 * tail follows any transform applied to the torso.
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
	/**
	 * Tail is a child of Torso; func_225597_a_ sways it about Y, while cube_r26 to cube_r34 keep
	 * the fixed angles set in the constructor.
	 */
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
	 * Head has no boxes of its own; all head geometry hangs under upperMouth and lowerMouth, whose
	 * X angles are animated separately from the head's yaw and pitch.
	 */
	private final ModelRenderer Head;
	private final ModelRenderer upperMouth;
	private final ModelRenderer cube_r35;
	private final ModelRenderer cube_r36;
	private final ModelRenderer lowerMouth;
	private final ModelRenderer cube_r37;
	private final ModelRenderer cube_r38;
	/**
	 * LeftArm and Rightarm are roots, and they are also the only parts renderFirstPersonArm draws.
	 */
	private final ModelRenderer LeftArm;
	private final ModelRenderer cube_r39;
	private final ModelRenderer cube_r40;
	private final ModelRenderer cube_r41;
	private final ModelRenderer cube_r42;
	private final ModelRenderer Rightarm;
	private final ModelRenderer cube_r43;
	private final ModelRenderer cube_r44;
	private final ModelRenderer cube_r45;
	private final ModelRenderer cube_r46;
	private final ModelRenderer cube_r47;
	private final ModelRenderer cube_r48;
	/**
	 * Each wing root holds one flat sheet; the animated angles go on the root, so the sheet's own
	 * fixed Y tilt is kept.
	 */
	private final ModelRenderer Rightwing;
	private final ModelRenderer cube_r49;
	private final ModelRenderer Leftwing;
	private final ModelRenderer cube_r50;

	/**
	 * Each part follows one pattern: create it against this model, set its pivot in the parent's
	 * coordinates, attach it to the parent, set fixed angles through setRotationAngle, then add
	 * boxes whose corners are relative to that pivot, followed by size, inflation and a mirror
	 * flag. Parts only show up when drawn through one of the eight roots in func_225598_a_.
	 */
	public FixedGleeokModel() {
		super(1.0F);

		// Assigned before any ModelRenderer is created, because each part built from this model
		// takes the model's texture size when constructed; parts created earlier would not get
		// these values.
		this.field_78090_t = 128;
		this.field_78089_u = 128;

		this.Rightleg = new ModelRenderer(this);
		// The toe boxes sit 10.4 units below this pivot, so the X swing from func_225597_a_ moves
		// them along an arc of about that radius.
		this.Rightleg.func_78793_a(-1.7F, 11.6F, -1.0F);
		this.Rightleg.func_78784_a(38, 85).func_228303_a_(4.0206F, 10.4F, -1.2647F, 1.0F, 1.0F, 1.0F, 0.0F, false);
		this.Rightleg.func_78784_a(58, 85).func_228303_a_(4.0206F, 10.4F, -3.2647F, 1.0F, 1.0F, 1.0F, 0.0F, false);
		this.Rightleg.func_78784_a(62, 85).func_228303_a_(1.0206F, 10.4F, -4.2647F, 1.0F, 1.0F, 1.0F, 0.0F, false);

		this.cube_r1 = new ModelRenderer(this);
		this.cube_r1.func_78793_a(3.0206F, 11.4F, -2.2647F);
		this.Rightleg.func_78792_a(this.cube_r1);
		// Angles are in radians: 0.2618 is 15 degrees about Z, tilting the box around the pivot
		// set just above.
		this.setRotationAngle(this.cube_r1, 0.0F, 0.0F, 0.2618F);
		this.cube_r1.func_78784_a(74, 45).func_228303_a_(-3.0F, -1.0F, -1.0F, 4.0F, 1.0F, 3.0F, 0.0F, false);

		this.cube_r2 = new ModelRenderer(this);
		this.cube_r2.func_78793_a(9.0206F, 10.4F, -5.2647F);
		this.Rightleg.func_78792_a(this.cube_r2);
		// A -1.5708 (quarter turn) about Y turns this box's Z offset of 7 into an offset along X,
		// bringing it back from the distant pivot at x 9.02 toward the other toe boxes near x 1 to
		// 5.
		this.setRotationAngle(this.cube_r2, 0.0F, -1.5708F, -0.3491F);
		this.cube_r2.func_78784_a(82, 62).func_228303_a_(0.0F, -2.0F, 7.0F, 1.0F, 2.0F, 1.0F, 0.0F, false);

		this.cube_r3 = new ModelRenderer(this);
		this.cube_r3.func_78793_a(6.0206F, 12.4F, -2.2647F);
		this.Rightleg.func_78792_a(this.cube_r3);
		this.setRotationAngle(this.cube_r3, 0.0F, 0.0F, -0.829F);
		this.cube_r3.func_78784_a(82, 59).func_228303_a_(0.0F, -2.0F, -1.0F, 1.0F, 2.0F, 1.0F, 0.0F, false);
		this.cube_r3.func_78784_a(82, 33).func_228303_a_(0.0F, -2.0F, 1.0F, 1.0F, 2.0F, 1.0F, 0.0F, false);

		this.cube_r4 = new ModelRenderer(this);
		this.cube_r4.func_78793_a(0.0206F, 10.4F, -1.2647F);
		this.Rightleg.func_78792_a(this.cube_r4);
		this.setRotationAngle(this.cube_r4, 0.0F, 0.0F, 0.6109F);
		this.cube_r4.func_78784_a(20, 42).func_228303_a_(-1.0F, -6.0F, -1.0F, 2.0F, 6.0F, 2.0F, 0.0F, false);

		// No boxes and zero pivot: it only groups the thigh pieces so they inherit Rightleg's
		// transform together.
		this.PantsUpperleg = new ModelRenderer(this);
		this.PantsUpperleg.func_78793_a(0.0F, 0.0F, 0.0F);
		this.Rightleg.func_78792_a(this.PantsUpperleg);

		this.cube_r5 = new ModelRenderer(this);
		this.cube_r5.func_78793_a(0.0206F, 3.4F, -1.2647F);
		this.PantsUpperleg.func_78792_a(this.cube_r5);
		this.setRotationAngle(this.cube_r5, -0.1745F, 0.0F, 0.0F);
		this.cube_r5.func_78784_a(74, 49).func_228303_a_(-1.0F, -5.0F, -1.0F, 2.0F, 5.0F, 3.0F, 0.0F, false);

		this.cube_r6 = new ModelRenderer(this);
		this.cube_r6.func_78793_a(5.0206F, 5.4F, -1.2647F);
		this.PantsUpperleg.func_78792_a(this.cube_r6);
		this.setRotationAngle(this.cube_r6, 0.0F, 0.0F, -0.7854F);
		this.cube_r6.func_78784_a(44, 66).func_228303_a_(-1.0F, -7.0F, -1.0F, 2.0F, 7.0F, 3.0F, 0.0F, false);

		// Mirrors Rightleg on the other side: the Z offsets differ (for example 3.3221 here
		// against -1.2647), and the thigh cube_r11 tilts +0.1745 where Rightleg's cube_r5 tilts
		// -0.1745.
		this.Leftleg = new ModelRenderer(this);
		this.Leftleg.func_78793_a(-1.3F, 11.6F, 3.0F);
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

		// The Torso pivot sits 5.721 units above the origin, and its boxes start near +3.7 to
		// +18.7 in Y, which places them at about -2 to 13 in model space. The torso gets no
		// per-frame angles, so its zero angles stay fixed.
		this.Torso = new ModelRenderer(this);
		this.Torso.func_78793_a(-0.3118F, -5.721F, 0.557F);
		this.setRotationAngle(this.Torso, 0.0F, 0.0F, 0.0F);
		// A box with a zero size, like this 0×1×2 one, is a flat plane; the 0.1 argument inflates
		// it on every side, so these plates draw slightly outside the boxes they overlap.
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
		// A 3×8×0 plane with no inflation: a flat fin standing at z 0.3118 from the pivot.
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

		// cube_r13 to cube_r17 reuse one box shape at stepped pivots and rising Z angles (-0.2618
		// up to 0.5672), building a curve from straight segments; each angle is independent, so
		// changing one can open a gap in the chain.
		this.cube_r13 = new ModelRenderer(this);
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
		this.cube_r17.func_78793_a(-0.443F, 0.721F, 0.3118F);
		this.Torso.func_78792_a(this.cube_r17);
		this.setRotationAngle(this.cube_r17, 0.0F, 0.0F, 0.5672F);
		this.cube_r17.func_78784_a(68, 81).func_228303_a_(-1.0F, -3.0F, -1.0F, 2.0F, 3.0F, 2.0F, 0.0F, false);

		this.cube_r18 = new ModelRenderer(this);
		this.cube_r18.func_78793_a(-3.443F, 3.721F, 1.3118F);
		this.Torso.func_78792_a(this.cube_r18);
		this.setRotationAngle(this.cube_r18, 0.0F, 0.0F, -0.5236F);
		this.cube_r18.func_78784_a(50, 48).func_228303_a_(-2.0F, -2.0F, -1.0F, 3.0F, 2.0F, 0.0F, 0.0F, false);

		// cube_r18 to cube_r22 follow the same stepped pattern with zero-depth plates, all at z
		// 1.3118.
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
		this.cube_r23.func_78793_a(-0.443F, 8.721F, -3.6882F);
		this.Torso.func_78792_a(this.cube_r23);
		this.setRotationAngle(this.cube_r23, 0.0F, 0.0F, 0.2618F);
		// The largest torso block, 4×4×10 inflated by 0.1, tilted 15 degrees about Z around its
		// pivot.
		this.cube_r23.func_78784_a(0, 28).func_228303_a_(-3.0F, -4.0F, -1.0F, 4.0F, 4.0F, 10.0F, 0.1F, false);

		this.cube_r24 = new ModelRenderer(this);
		this.cube_r24.func_78793_a(0.557F, 13.721F, -3.6882F);
		this.Torso.func_78792_a(this.cube_r24);
		// cube_r24 and cube_r25 mirror each other front to back: equal and opposite X tilts of
		// 0.1309 (7.5 degrees), with pivots at z -3.6882 and 4.3118.
		this.setRotationAngle(this.cube_r24, -0.1309F, 0.0F, 0.0F);
		this.cube_r24.func_78784_a(40, 0).func_228303_a_(-3.0F, -6.0F, -1.0F, 4.0F, 6.0F, 5.0F, 0.0F, false);

		this.cube_r25 = new ModelRenderer(this);
		this.cube_r25.func_78793_a(0.557F, 13.721F, 4.3118F);
		this.Torso.func_78792_a(this.cube_r25);
		this.setRotationAngle(this.cube_r25, 0.1309F, 0.0F, 0.0F);
		this.cube_r25.func_78784_a(40, 11).func_228303_a_(-3.0F, -6.0F, -4.0F, 4.0F, 6.0F, 5.0F, 0.0F, false);

		this.Tail = new ModelRenderer(this);
		// The pivot is in Torso coordinates, and the tail yaw from func_225597_a_ turns every tail
		// piece about this one point.
		this.Tail.func_78793_a(-2.0321F, 13.6409F, 0.7544F);
		this.Torso.func_78792_a(this.Tail);
		this.Tail.func_78784_a(0, 51).func_228303_a_(-3.569F, -1.9002F, -2.7257F, 3.0F, 4.0F, 5.0F, 0.0F, false);

		this.cube_r26 = new ModelRenderer(this);
		// cube_r26 to cube_r29 step their pivots along -X (from -2.411 to -14.411) to lay flat
		// tail plates end to end; cube_r26 also turns -0.5672 about Y to bend the tip.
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
		// The pivots of cube_r30 to cube_r34 sit 21 to 28 units below the tail, while their boxes
		// start about 23 units above those pivots, so the boxes end up near the tail but rotate
		// about a distant point. cube_r30's box lies about 23 units from its pivot, so 0.01
		// radians of angle shifts it by about 0.23 units.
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

		// Head is a root, not a child of Torso, and its pivot is within 0.2 units of Torso's, so
		// turning the head never moves the body.
		this.Head = new ModelRenderer(this);
		this.Head.func_78793_a(-0.5118F, -5.721F, 0.557F);
		// func_225597_a_ replaces the Y and X angles every frame with the head yaw and pitch, so
		// only the Z tilt of -0.0142 set here persists.
		this.setRotationAngle(this.Head, 0.0F, -1.5708F, -0.0142F);


		this.upperMouth = new ModelRenderer(this);
		// upperMouth is pushed 5 units along Z, so snout boxes at Z -7.6 to -14.6 reach about 2.6
		// to 9.6 units past the head pivot on the other side.
		this.upperMouth.func_78793_a(0.0F, -2.0F, 5.0F);
		this.Head.func_78792_a(this.upperMouth);
		// -0.1309 is the resting upper-jaw angle; func_225597_a_ writes -0.1309 plus a small
		// oscillation into the same field, so both values have to change together.
		this.setRotationAngle(this.upperMouth, -0.1309F, 0.0F, 0.0F);
		this.upperMouth.func_78784_a(58, 6).func_228303_a_(-1.9355F, -2.0171F, -7.6065F, 5.0F, 4.0F, 3.0F, 0.3F, false);
		this.upperMouth.func_78784_a(68, 60).func_228303_a_(-1.4351F, -0.7279F, -10.5854F, 4.0F, 3.0F, 3.0F, 0.1F, false);
		this.upperMouth.func_78784_a(80, 80).func_228303_a_(-1.3934F, -1.0057F, -8.7509F, 4.0F, 2.0F, 1.0F, 0.1F, false);
		this.upperMouth.func_78784_a(58, 13).func_228303_a_(-0.9347F, 0.5612F, -14.5644F, 3.0F, 2.0F, 5.0F, 0.1F, false);
		// A 0×1×2 strip inflated by 0.2; several boxes after it are likewise zero-depth plates
		// along the jaw edge.
		this.upperMouth.func_78784_a(10, 7).func_228303_a_(-0.218F, -0.7593F, -7.6425F, 0.0F, 1.0F, 2.0F, 0.2F, false);
		this.upperMouth.func_78784_a(52, 59).func_228303_a_(1.3763F, 1.303F, -12.5719F, 2.0F, 1.0F, 0.0F, 0.0F, false);
		this.upperMouth.func_78784_a(14, 71).func_228303_a_(-4.7016F, 3.0064F, -12.5492F, 1.0F, 1.0F, 0.0F, 0.0F, false);
		this.upperMouth.func_78784_a(64, 38).func_228303_a_(4.2904F, 3.3852F, -12.542F, 1.0F, 1.0F, 0.0F, 0.0F, false);
		this.upperMouth.func_78784_a(50, 27).func_228303_a_(3.3334F, 2.3441F, -12.557F, 1.0F, 1.0F, 0.0F, 0.0F, false);
		this.upperMouth.func_78784_a(14, 70).func_228303_a_(-3.6604F, 2.0495F, -12.5625F, 1.0F, 1.0F, 0.0F, 0.0F, false);
		this.upperMouth.func_78784_a(74, 59).func_228303_a_(-2.6201F, 1.1347F, -12.5751F, 2.0F, 1.0F, 0.0F, 0.0F, false);

		this.cube_r35 = new ModelRenderer(this);
		// cube_r35 and cube_r36 share a pivot about 37 units below and 20 behind upperMouth, which
		// their box offsets near -37 and -31 cancel. The boxes sit roughly 49 units from that
		// pivot, so each 0.01 radians of angle moves them about half a unit.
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
		// Differs from cube_r35 only by angle (-0.2182 against -0.1309); because the pivot is so
		// far away, that 0.0873 radian gap places these boxes about 4 units from cube_r35's.
		this.setRotationAngle(this.cube_r36, -0.2182F, 0.0F, 0.0F);
		this.cube_r36.func_78784_a(12, 78).func_228303_a_(2.815F, -36.2653F, -32.8985F, 2.0F, 2.0F, 3.0F, 0.0F, false);
		this.cube_r36.func_78784_a(78, 66).func_228303_a_(-1.1815F, -36.4131F, -32.9791F, 2.0F, 2.0F, 3.0F, 0.0F, false);

		this.lowerMouth = new ModelRenderer(this);
		// The lowerMouth pivot is close to the head pivot, so its X angle opens and closes the jaw
		// about this point.
		this.lowerMouth.func_78793_a(0.5F, -1.3F, -0.4F);
		this.Head.func_78792_a(this.lowerMouth);
		// 0.3054 is the resting lower-jaw angle, and the same base appears in func_225597_a_; at
		// rest the jaws sit 0.3054 - (-0.1309) = 0.4363 radians (25 degrees) apart.
		this.setRotationAngle(this.lowerMouth, 0.3054F, 0.0F, 0.0F);
		this.lowerMouth.func_78784_a(74, 17).func_228303_a_(-2.4421F, 0.2034F, -2.8811F, 5.0F, 1.0F, 2.0F, 0.0F, false);
		this.lowerMouth.func_78784_a(58, 20).func_228303_a_(-1.9421F, 0.2034F, -3.8811F, 4.0F, 1.0F, 1.0F, 0.0F, false);
		this.lowerMouth.func_78784_a(68, 77).func_228303_a_(-1.4421F, 0.2034F, -6.8811F, 3.0F, 1.0F, 3.0F, 0.0F, false);
		this.lowerMouth.func_78784_a(60, 38).func_228303_a_(-0.9421F, -0.5466F, -6.6311F, 2.0F, 1.0F, 0.0F, 0.0F, false);
		this.lowerMouth.func_78784_a(76, 0).func_228303_a_(-1.2421F, -0.5466F, -6.6311F, 0.0F, 1.0F, 5.0F, 0.0F, false);
		this.lowerMouth.func_78784_a(40, 22).func_228303_a_(1.3579F, -0.5466F, -6.6311F, 0.0F, 1.0F, 5.0F, 0.0F, false);

		this.cube_r37 = new ModelRenderer(this);
		// cube_r37 and cube_r38 share the same small angles, have pivots 0.7 apart in X, and
		// offset their boxes to opposite sides (-0.9991 and 0.9991), giving two mirrored flat
		// pieces.
		this.cube_r37.func_78793_a(-0.3319F, 1.8027F, -4.0659F);
		this.lowerMouth.func_78792_a(this.cube_r37);
		this.setRotationAngle(this.cube_r37, 0.0452F, 0.0039F, 0.0159F);
		this.cube_r37.func_78784_a(16, 55).func_228303_a_(-0.9991F, -1.0421F, -1.0008F, 0.0F, 2.0F, 2.0F, 0.0F, false);

		this.cube_r38 = new ModelRenderer(this);
		this.cube_r38.func_78793_a(0.3681F, 1.8027F, -4.0659F);
		this.lowerMouth.func_78792_a(this.cube_r38);
		this.setRotationAngle(this.cube_r38, 0.0452F, 0.0039F, 0.0159F);
		this.cube_r38.func_78784_a(16, 51).func_228303_a_(0.9991F, -0.9579F, -0.9992F, 0.0F, 2.0F, 2.0F, 0.0F, false);

		// The LeftArm pivot is 10.4 units out along Z, and its hand boxes lie about 12.4 units
		// below it, so the arm swing from func_225597_a_ sweeps the hand along an arc of that
		// radius.
		this.LeftArm = new ModelRenderer(this);
		this.LeftArm.func_78793_a(-2.9669F, 0.5727F, 10.4014F);
		this.LeftArm.func_78784_a(34, 59).func_228303_a_(-0.5331F, 12.4273F, -1.4014F, 5.0F, 1.0F, 4.0F, 0.0F, false);
		this.LeftArm.func_78784_a(86, 10).func_228303_a_(4.4669F, 12.4273F, 1.5986F, 1.0F, 1.0F, 1.0F, 0.0F, false);
		this.LeftArm.func_78784_a(12, 86).func_228303_a_(4.4669F, 12.4273F, -0.4014F, 1.0F, 1.0F, 1.0F, 0.0F, false);
		this.LeftArm.func_78784_a(16, 86).func_228303_a_(4.4669F, 12.4273F, -2.4014F, 1.0F, 1.0F, 1.0F, 0.0F, false);
		this.LeftArm.func_78784_a(0, 73).func_228303_a_(-0.0101F, 8.6416F, -1.4014F, 3.0F, 4.0F, 3.0F, 0.2F, false);
		this.LeftArm.func_78784_a(16, 64).func_228303_a_(0.3338F, 4.4697F, -1.4014F, 3.0F, 4.0F, 4.0F, 0.2F, false);
		this.LeftArm.func_78784_a(52, 30).func_228303_a_(-0.5331F, -2.5727F, -0.4014F, 5.0F, 5.0F, 3.0F, 0.0F, false);
		this.LeftArm.func_78784_a(0, 66).func_228303_a_(-0.5331F, -2.5727F, -2.4014F, 5.0F, 5.0F, 2.0F, 0.0F, false);

		this.cube_r39 = new ModelRenderer(this);
		// cube_r39 to cube_r42 share one pivot and differ only in angles, so each box's position
		// comes from rotating its offset about the same point.
		this.cube_r39.func_78793_a(1.9143F, 6.9249F, 0.0986F);
		this.LeftArm.func_78792_a(this.cube_r39);
		this.setRotationAngle(this.cube_r39, 0.3491F, 0.0F, 0.0F);
		this.cube_r39.func_78784_a(84, 83).func_228303_a_(-0.5F, 6.996F, 1.0093F, 1.0F, 2.0F, 1.0F, 0.0F, false);

		this.cube_r40 = new ModelRenderer(this);
		this.cube_r40.func_78793_a(1.9143F, 6.9249F, 0.0986F);
		this.LeftArm.func_78792_a(this.cube_r40);
		this.setRotationAngle(this.cube_r40, 0.0F, 0.0F, -0.829F);
		this.cube_r40.func_78784_a(76, 84).func_228303_a_(-2.4557F, 6.4251F, -0.5F, 1.0F, 2.0F, 1.0F, 0.0F, false);
		this.cube_r40.func_78784_a(54, 84).func_228303_a_(-2.4557F, 6.4251F, -2.5F, 1.0F, 2.0F, 1.0F, 0.0F, false);
		this.cube_r40.func_78784_a(84, 52).func_228303_a_(-2.4557F, 6.4251F, 1.5F, 1.0F, 2.0F, 1.0F, 0.0F, false);

		this.cube_r41 = new ModelRenderer(this);
		this.cube_r41.func_78793_a(1.9143F, 6.9249F, 0.0986F);
		this.LeftArm.func_78792_a(this.cube_r41);
		// A quarter turn about Y makes this box's X offset act along Z relative to the shared
		// pivot.
		this.setRotationAngle(this.cube_r41, 0.0F, 1.5708F, 0.0F);
		this.cube_r41.func_78784_a(20, 86).func_228303_a_(-3.4474F, 5.5024F, -0.5F, 1.0F, 1.0F, 1.0F, 0.0F, false);

		this.cube_r42 = new ModelRenderer(this);
		this.cube_r42.func_78793_a(1.9143F, 6.9249F, 0.0986F);
		this.LeftArm.func_78792_a(this.cube_r42);
		this.setRotationAngle(this.cube_r42, 0.0F, 0.0F, 0.1309F);
		this.cube_r42.func_78784_a(20, 50).func_228303_a_(-2.5256F, -4.696F, -2.5F, 5.0F, 4.0F, 5.0F, 0.1F, false);

		this.Rightarm = new ModelRenderer(this);
		// Rightarm sits 6.58 units along -Z, on the opposite side from LeftArm's +10.4. Unlike
		// LeftArm, it builds its upper arm and forearm from the rotated children cube_r43,
		// cube_r44, cube_r47 and cube_r48 rather than from direct boxes.
		this.Rightarm.func_78793_a(-1.4502F, 0.5727F, -6.5819F);
		this.Rightarm.func_78784_a(52, 22).func_228303_a_(-2.5498F, -2.5727F, -3.4181F, 5.0F, 5.0F, 3.0F, 0.0F, false);
		this.Rightarm.func_78784_a(86, 4).func_228303_a_(2.4502F, 12.4273F, 0.5819F, 1.0F, 1.0F, 1.0F, 0.0F, false);
		this.Rightarm.func_78784_a(86, 6).func_228303_a_(2.4502F, 12.4273F, -1.4181F, 1.0F, 1.0F, 1.0F, 0.0F, false);
		this.Rightarm.func_78784_a(8, 86).func_228303_a_(-3.5498F, 12.4273F, -1.4181F, 1.0F, 1.0F, 1.0F, 0.0F, false);
		this.Rightarm.func_78784_a(16, 59).func_228303_a_(-2.5498F, 12.4273F, -3.4181F, 5.0F, 1.0F, 4.0F, 0.0F, false);
		this.Rightarm.func_78784_a(86, 8).func_228303_a_(2.4502F, 12.4273F, -3.4181F, 1.0F, 1.0F, 1.0F, 0.0F, false);

		this.cube_r43 = new ModelRenderer(this);
		this.cube_r43.func_78793_a(0.4502F, 8.4273F, -2.4181F);
		this.Rightarm.func_78792_a(this.cube_r43);
		this.setRotationAngle(this.cube_r43, 0.0F, 0.0F, -0.0873F);
		this.cube_r43.func_78784_a(30, 64).func_228303_a_(-2.0F, -4.0F, -1.0F, 3.0F, 4.0F, 4.0F, 0.2F, false);

		this.cube_r44 = new ModelRenderer(this);
		this.cube_r44.func_78793_a(1.4502F, 12.4273F, -1.4181F);
		this.Rightarm.func_78792_a(this.cube_r44);
		this.setRotationAngle(this.cube_r44, 0.0F, 0.0F, -0.2618F);
		this.cube_r44.func_78784_a(74, 6).func_228303_a_(-2.0F, -4.0F, -1.0F, 3.0F, 4.0F, 3.0F, 0.2F, false);

		this.cube_r45 = new ModelRenderer(this);
		this.cube_r45.func_78793_a(4.4502F, 14.4273F, -2.4181F);
		this.Rightarm.func_78792_a(this.cube_r45);
		this.setRotationAngle(this.cube_r45, 0.0F, 0.0F, -0.829F);
		this.cube_r45.func_78784_a(50, 84).func_228303_a_(0.0F, -2.0F, -1.0F, 1.0F, 2.0F, 1.0F, 0.0F, false);
		this.cube_r45.func_78784_a(46, 84).func_228303_a_(0.0F, -2.0F, 1.0F, 1.0F, 2.0F, 1.0F, 0.0F, false);
		this.cube_r45.func_78784_a(42, 84).func_228303_a_(0.0F, -2.0F, 3.0F, 1.0F, 2.0F, 1.0F, 0.0F, false);

		this.cube_r46 = new ModelRenderer(this);
		this.cube_r46.func_78793_a(2.4502F, 17.4273F, -1.4181F);
		this.Rightarm.func_78792_a(this.cube_r46);
		// As in cube_r2 and cube_r8 on the legs, a quarter turn about Y carries the Z offset of 7
		// sideways, and the 0.3491 X tilt is applied on top of it.
		this.setRotationAngle(this.cube_r46, 0.3491F, -1.5708F, 0.0F);
		this.cube_r46.func_78784_a(84, 49).func_228303_a_(0.0F, -2.0F, 7.0F, 1.0F, 2.0F, 1.0F, 0.0F, false);

		this.cube_r47 = new ModelRenderer(this);
		this.cube_r47.func_78793_a(1.4502F, 6.4273F, -2.4181F);
		this.Rightarm.func_78792_a(this.cube_r47);
		this.setRotationAngle(this.cube_r47, 0.0F, 0.0F, 0.1309F);
		this.cube_r47.func_78784_a(0, 42).func_228303_a_(-4.0F, -4.0F, -1.0F, 5.0F, 4.0F, 5.0F, 0.1F, false);

		this.cube_r48 = new ModelRenderer(this);
		this.cube_r48.func_78793_a(1.4502F, 2.4273F, 0.5819F);
		this.Rightarm.func_78792_a(this.cube_r48);
		this.setRotationAngle(this.cube_r48, 0.2618F, 0.0F, 0.0F);
		this.cube_r48.func_78784_a(66, 38).func_228303_a_(-4.0F, -5.0F, -1.0F, 5.0F, 5.0F, 2.0F, 0.0F, false);

		this.Rightwing = new ModelRenderer(this);
		// The zero Y and Z set here are overwritten in func_225597_a_ (Y with a quarter turn, Z
		// with the flap value), so changing them here has no effect once the model has been posed.
		this.Rightwing.func_78793_a(-2.7659F, 6.5F, 4.4692F);
		this.setRotationAngle(this.Rightwing, 0.0F, 0.0F, 0.0F);


		this.cube_r49 = new ModelRenderer(this);
		this.cube_r49.func_78793_a(-0.5308F, 2.5F, 0.766F);
		this.Rightwing.func_78792_a(this.cube_r49);
		this.setRotationAngle(this.cube_r49, 0.0F, 0.2618F, 0.0F);
		// One 19×15 sheet of zero depth; Leftwing's cube_r50 uses the opposite Y angle (-0.2618
		// against 0.2618), turning the two sheets in opposite directions.
		this.cube_r49.func_78784_a(-15, 2).func_228303_a_(-18.0F, -18.0F, -1.0F, 19.0F, 15.0F, 0.0F, 0.0F, false);

		this.Leftwing = new ModelRenderer(this);
		this.Leftwing.func_78793_a(-4.4223F, 5.5F, -4.2923F);
		this.setRotationAngle(this.Leftwing, 0.0F, 0.0F, 0.0F);


		this.cube_r50 = new ModelRenderer(this);
		this.cube_r50.func_78793_a(-6.2923F, -11.5F, -2.5777F);
		this.Leftwing.func_78792_a(this.cube_r50);
		this.setRotationAngle(this.cube_r50, 0.0F, -0.2618F, 0.0F);
		this.cube_r50.func_78784_a(2, 101).func_228303_a_(-11.0F, -4.0F, 1.0F, 19.0F, 15.0F, 0.0F, 0.0F, false);

	}

	/**
	 * Draws only the eight roots; drawing a part also draws its children, so Tail and every cube_r
	 * part appear through their parents. The same stack, buffer, light, overlay and colour go to
	 * each root, so all parts share one tint and light value.
	 */
	@Override
	public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {

		this.Rightleg.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);

		this.Leftleg.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);

		this.Torso.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);

		this.Head.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);

		this.LeftArm.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);

		this.Rightarm.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);

		this.Rightwing.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);

		this.Leftwing.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
	}

	/**
	 * Stores the three angles as given, in radians, in X, Y, Z order; nothing is clamped or
	 * wrapped. Both the constructor and func_225597_a_ write these same fields, and the later
	 * write wins.
	 */
	public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
		modelRenderer.field_78795_f = x;
		modelRenderer.field_78796_g = y;
		modelRenderer.field_78808_h = z;
	}

	/**
	 * Draws one arm for the first-person view: the RIGHT side draws Rightarm, and any other value
	 * draws LeftArm. Nothing here pushes or pops the stack, so the translation and rotations stay
	 * applied to whatever the caller draws next on it.
	 */
	@Override
	public void renderFirstPersonArm(MatrixStack matrixStack, IVertexBuilder vertex, int packedLight, int combinedOverlay, float red, float green, float blue, float alpha, HandSide side) {
		if(side == HandSide.RIGHT) {
			// The shift is applied before the rotations, so the rotations below turn the arm about
			// this moved origin rather than the original one.
			matrixStack.func_227861_a_(0.2F, 0.5d, -0.2d);
			// Rotations of -15 and 15 about two preset Vector3f axes; rotations about different
			// axes do not commute, so swapping these two lines changes the final pose.
			matrixStack.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(-15.0F));
			matrixStack.func_227863_a_(Vector3f.field_229183_f_.func_229187_a_(15));
			this.Rightarm.func_228309_a_(matrixStack, vertex, packedLight, combinedOverlay, red, green, blue, alpha);
		}
		else {
			// The left side uses a different offset and rotations of -5, so the two arms are
			// placed asymmetrically rather than mirrored.
			matrixStack.func_227861_a_(-0.2F, -0.2d, -0.2d);
			matrixStack.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(-5.0F));
			matrixStack.func_227863_a_(Vector3f.field_229183_f_.func_229187_a_(-5));
			this.LeftArm.func_228309_a_(matrixStack, vertex, packedLight, combinedOverlay, red, green, blue, alpha);
		}
    }

	/**
	 * Same structure as renderFirstPersonArm, but it draws the leg parts held in inherited fields
	 * rather than Rightleg or Leftleg from this constructor; its translate, scale and rotation
	 * likewise remain on the caller's stack.
	 */
	@Override
	public void renderFirstPersonLeg(MatrixStack matrixStack, IVertexBuilder vertex, int packedLight, int combinedOverlay, float red, float green, float blue, float alpha, HandSide side) {
		if(side == HandSide.RIGHT) {
			matrixStack.func_227861_a_(0d, -1.2d, 0.3d);
			// The scale comes after the translation, so the -1.2 and 0.3 shifts are in unscaled
			// units, while the part itself is drawn 1.5 times larger.
			matrixStack.func_227862_a_(1.5f, 1.5f, 1.5f);
			// The two sides differ only in the sign of this 60 rotation.
			matrixStack.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(-60F));
			this.field_178721_j.func_228309_a_(matrixStack, vertex, packedLight, combinedOverlay, red, green, blue, alpha);
		}
		else {
			matrixStack.func_227861_a_(0d, -1.2d, 0.3d);
			matrixStack.func_227862_a_(1.5f, 1.5f, 1.5f);
			matrixStack.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(60F));
			this.field_178722_k.func_228309_a_(matrixStack, vertex, packedLight, combinedOverlay, red, green, blue, alpha);
		}
    }

	/**
	 * Every assignment here sets an absolute angle instead of adding to the old one, so repeated
	 * calls do not accumulate; parts not named here keep their constructor angles.
	 */
	@Override
	public void func_225597_a_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// Yaw and pitch arrive in degrees and are scaled by π/180: a netHeadYaw of 90 becomes
		// about 1.5708 radians.
		this.Head.field_78796_g = netHeadYaw * ((float)Math.PI / 180F);
		this.Head.field_78795_f = headPitch * ((float)Math.PI / 180F);
		// legSwing is the phase shared by all four limbs; one full cycle needs limbSwing to
		// advance by 2π/0.6662, about 9.43.
		float legSwing = limbSwing * 0.6662f;
		// Clamped to 0..1, so the amplitude never exceeds 1 radian for legs or 0.6 for arms; an
		// input of 2 still gives 1, and 0 holds all four limbs at an X angle of 0.
		float legAmount = MathHelper.func_76131_a(limbSwingAmount, 0.0F, 1.0F);
		// cos(legSwing) and cos(legSwing + π) have opposite signs: at legSwing 0 with full amount,
		// Rightleg gets 1 and Leftleg -1.
		this.Rightleg.field_78795_f = MathHelper.func_76134_b(legSwing) * 1.0f * legAmount;
		this.Leftleg.field_78795_f = MathHelper.func_76134_b(legSwing + (float)Math.PI) * 1.0F * legAmount;
		// Each arm takes the phase of the opposite leg, scaled by 0.6: at legSwing 0 with full
		// amount, Rightarm gets -0.6 and LeftArm 0.6.
		this.Rightarm.field_78795_f = MathHelper.func_76134_b(legSwing + (float)Math.PI) * 0.6f * legAmount;
		this.LeftArm.field_78795_f = MathHelper.func_76134_b(legSwing) * 0.6F * legAmount;

		// breathe runs between -0.06 and 0.06 with a period of 2π/0.1, about 62.8 ticks, and
		// drives both jaws and both wings.
		float breathe = MathHelper.func_76126_a(ageInTicks * 0.1F) * 0.06F;
		// The jaw bases equal the constructor angles, so at breathe 0 the head looks as built. The
		// lower jaw moves 0.9 times breathe the other way, so the gap between the jaws is 0.4363 -
		// 1.9 × breathe, from about 0.3223 to 0.5503 radians.
		this.upperMouth.field_78795_f = -0.1309f + breathe;
		this.lowerMouth.field_78795_f = 0.3054f - breathe * 0.9f;

		// The wings reuse the same value, so they move in step with the jaws; the opposite signs
		// on Z make the two sides mirror each other, by up to 0.06 radians each.
		float wingFlap = breathe;
		this.Rightwing.field_78808_h = wingFlap;
		this.Leftwing.field_78808_h = -wingFlap;

		// The tail sways at half the breathing rate, with a period of about 125.7 ticks, by up to
		// 0.15 radians about Y around Tail's pivot.
		this.Tail.field_78796_g = MathHelper.func_76126_a(ageInTicks * 0.05F) * 0.15F;

		// Y and Z of each limb are fixed every frame: a quarter turn (1.5708) about Y and zero Z,
		// which leaves the X swing written above as the only moving angle on each limb.
		this.Rightleg.field_78796_g = 1.5708F;
		this.Rightleg.field_78808_h = 0.0f;

		this.Leftleg.field_78796_g = 1.5708F;
		this.Leftleg.field_78808_h = 0.0f;

		this.Rightarm.field_78796_g = 1.5708F;
		this.Rightarm.field_78808_h = 0.0f;

		// LeftArm gets the same quarter turn on Y as the other limbs.
		this.LeftArm.field_78796_g = 1.5708F;
		this.LeftArm.field_78808_h = 0.0f;

		// The wings get the same quarter turn about Y; their Z already holds the flap value set
		// earlier in this method and is left unchanged.
		this.Rightwing.field_78796_g = 1.5708F;
		this.Leftwing.field_78796_g = 1.5708F;
	}
}
