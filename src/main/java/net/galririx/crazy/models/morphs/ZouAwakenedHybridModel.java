/*
 * Builds a client-side box model of a four-legged creature with a tusked, big-eared head, a
 * layered body, a tail and a pair of flat sheets, all mapped onto a 256x256 texture. The
 * constructor creates each part, sets its pivot, angle and texture offset, adds its boxes, and
 * attaches sub-parts to a parent so they inherit the parent's pivot and rotation. Drawing starts
 * from six roots (head, the four legs and Body), and every other part is reached through them.
 * Angles are stored in radians by setRotationAngle, and the first-person arm and leg hooks draw
 * nothing.
 */
package net.galririx.crazy.models.morphs;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.entity.model.IHasArm;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.HandSide;

import xyz.pixelatedw.mineminenomi.api.morph.MorphModel;

public class ZouAwakenedHybridModel<T extends LivingEntity> extends MorphModel<T> implements IHasArm {
	/**
	 * Root part holding the tusks and ears as children; it has no box of its own, so it only
	 * places and turns them.
	 */
	public final ModelRenderer head;
	private final ModelRenderer rightTusk;
	private final ModelRenderer rightTusk2;
	private final ModelRenderer leftTusk;
	private final ModelRenderer leftTusk2;
	private final ModelRenderer leftEar;
	private final ModelRenderer rightEar;
	private final ModelRenderer rightRearLeg;
	/**
	 * Each cube_r part is an angled sub-piece attached as a child of the nearest named part above
	 * it in the constructor, so it moves with that part.
	 */
	private final ModelRenderer cube_r1;
	private final ModelRenderer cube_r2;
	private final ModelRenderer leftRearLeg;
	private final ModelRenderer cube_r3;
	private final ModelRenderer cube_r4;
	private final ModelRenderer rightFrontLeg;
	private final ModelRenderer cube_r5;
	private final ModelRenderer cube_r6;
	private final ModelRenderer cube_r7;
	private final ModelRenderer leftFrontLeg;
	private final ModelRenderer cube_r8;
	private final ModelRenderer cube_r9;
	private final ModelRenderer cube_r10;
	public final ModelRenderer Body;
	private final ModelRenderer cube_r11;
	private final ModelRenderer cube_r12;
	private final ModelRenderer cube_r13;
	private final ModelRenderer cube_r14;
	private final ModelRenderer cube_r15;
	private final ModelRenderer cube_r16;
	private final ModelRenderer Tail;
	private final ModelRenderer cube_r17;
	private final ModelRenderer cube_r18;
	/**
	 * Child of Body that carries cube_r19 as its own child.
	 */
	private final ModelRenderer Smoke;
	private final ModelRenderer cube_r19;

	public ZouAwakenedHybridModel() {
		super(1.0F);
		// Texture offsets must fit in this size, e.g. the 6x2x6 foot box at (103, 248) spans u 103
		// to 103+2*(6+6)=127 and v 248 to 248+6+2=256, exactly the bottom edge.
		this.field_78090_t = 256;
		this.field_78089_u = 256;

		this.head = new ModelRenderer(this);
		this.head.func_78793_a(0.0F, -21.0F, -14.0F);


		this.rightTusk = new ModelRenderer(this);
		this.rightTusk.func_78793_a(3.3F, 5.0F, 0.0F);
		// Being a child, its pivot (3.3, 5, 0) is relative to head's pivot, which puts it at (3.3,
		// -16, -14) in model space, since head has no rotation.
		this.head.func_78792_a(rightTusk);
		// Angles are radians: -0.3491 is about -20 degrees and -0.2094 about -12 degrees.
		this.setRotationAngle(rightTusk, -0.3491F, -0.2094F, 0.0F);
		this.rightTusk.func_78784_a(15, 21).func_228303_a_(-0.5F, 0.0F, -0.5F, 1.0F, 4.0F, 1.0F, 0.0F, false);

		this.rightTusk2 = new ModelRenderer(this);
		this.rightTusk2.func_78793_a(0.0F, 3.8F, 0.0F);
		// Hung 3.8 units down the 4-unit tusk and tilted a further -0.1745 rad (about -10 degrees)
		// on top of the parent's tilt, so the two segments form a bent tusk.
		this.rightTusk.func_78792_a(rightTusk2);
		this.setRotationAngle(rightTusk2, -0.1745F, 0.0F, 0.0F);
		this.rightTusk2.func_78784_a(15, 27).func_228303_a_(-0.5F, 0.0F, -0.5F, 1.0F, 4.0F, 1.0F, 0.0F, false);

		this.leftTusk = new ModelRenderer(this);
		this.leftTusk.func_78793_a(-3.3F, 5.0F, 0.0F);
		this.head.func_78792_a(leftTusk);
		this.setRotationAngle(leftTusk, -0.3491F, 0.2094F, 0.0F);
		this.leftTusk.func_78784_a(15, 21).func_228303_a_(-0.5F, 0.0F, -0.5F, 1.0F, 4.0F, 1.0F, 0.0F, false);

		this.leftTusk2 = new ModelRenderer(this);
		// Unlike rightTusk2, the offset is split between this pivot and the box origin below, so
		// the segment's position depends on both sets of numbers together.
		this.leftTusk2.func_78793_a(-0.039F, 5.5022F, 0.3754F);
		this.leftTusk.func_78792_a(leftTusk2);
		this.setRotationAngle(leftTusk2, -0.1745F, 0.0F, 0.0F);
		this.leftTusk2.func_78784_a(15, 27).func_228303_a_(-0.461F, -1.6998F, -1.2926F, 1.0F, 4.0F, 1.0F, 0.0F, false);

		this.leftEar = new ModelRenderer(this);
		this.leftEar.func_78793_a(3.0F, -0.5F, 1.5F);
		this.head.func_78792_a(leftEar);
		this.setRotationAngle(leftEar, -0.1368F, -0.4707F, 0.2946F);
		// Mirror flag true flips this ear's texture; the opposite ear keeps false and starts its
		// box at -6 so it extends outward on the other side.
		this.leftEar.func_78784_a(0, 21).func_228303_a_(0.0F, -4.5F, -0.5F, 6.0F, 9.0F, 1.0F, 0.0F, true);

		this.rightEar = new ModelRenderer(this);
		this.rightEar.func_78793_a(-3.0F, -0.5F, 1.5F);
		this.head.func_78792_a(rightEar);
		this.setRotationAngle(rightEar, -0.1368F, 0.4707F, -0.2946F);
		this.rightEar.func_78784_a(0, 21).func_228303_a_(-6.0F, -4.5F, -0.5F, 6.0F, 9.0F, 1.0F, 0.0F, false);

		this.rightRearLeg = new ModelRenderer(this);
		this.rightRearLeg.func_78793_a(-5.0F, 11.0F, 9.5F);
		// Legs are roots rather than children of Body, so the render method must draw each one
		// itself.
		this.rightRearLeg.func_78784_a(237, 187).func_228303_a_(-3.0F, -4.0F, -1.0F, 4.0F, 7.0F, 4.0F, 0.0F, false);
		this.rightRearLeg.func_78784_a(103, 248).func_228303_a_(-4.0F, 11.0F, -2.0F, 6.0F, 2.0F, 6.0F, 0.0F, false);

		this.cube_r1 = new ModelRenderer(this);
		this.cube_r1.func_78793_a(0.0F, 12.0F, 0.0F);
		this.rightRearLeg.func_78792_a(cube_r1);
		// 0.0436 rad is about 2.5 degrees.
		this.setRotationAngle(cube_r1, 0.0436F, 0.0F, 0.0F);
		// The 0.1 growth enlarges every side, drawing this 4x9x4 box at 4.2x9.2x4.2 while its
		// texture mapping stays that of 4x9x4.
		this.cube_r1.func_78784_a(16, 111).func_228303_a_(-3.0F, -9.0F, -1.0F, 4.0F, 9.0F, 4.0F, 0.1F, false);

		this.cube_r2 = new ModelRenderer(this);
		this.cube_r2.func_78793_a(-1.0F, -4.0F, -2.0F);
		this.rightRearLeg.func_78792_a(cube_r2);
		this.setRotationAngle(cube_r2, -0.3054F, 0.0F, 0.0698F);
		this.cube_r2.func_78784_a(12, 5).func_228303_a_(-2.0F, -6.0F, -1.0F, 3.0F, 6.0F, 6.0F, 0.0F, false);

		this.leftRearLeg = new ModelRenderer(this);
		// Mirrors the right rear leg across x: pivot x is +5 instead of -5 and the boxes shift by
		// +2.
		this.leftRearLeg.func_78793_a(5.0F, 11.0F, 9.5F);
		this.leftRearLeg.func_78784_a(12, 240).func_228303_a_(-1.0F, -4.0F, -1.0F, 4.0F, 7.0F, 4.0F, 0.0F, false);
		this.leftRearLeg.func_78784_a(103, 248).func_228303_a_(-2.0F, 11.0F, -2.0F, 6.0F, 2.0F, 6.0F, 0.0F, false);

		this.cube_r3 = new ModelRenderer(this);
		this.cube_r3.func_78793_a(2.0F, 12.0F, 0.0F);
		this.leftRearLeg.func_78792_a(cube_r3);
		this.setRotationAngle(cube_r3, 0.0436F, 0.0F, 0.0F);
		this.cube_r3.func_78784_a(49, 37).func_228303_a_(-3.0F, -9.0F, -1.0F, 4.0F, 9.0F, 4.0F, 0.1F, false);

		this.cube_r4 = new ModelRenderer(this);
		this.cube_r4.func_78793_a(2.0F, -4.0F, -2.0F);
		this.leftRearLeg.func_78792_a(cube_r4);
		this.setRotationAngle(cube_r4, -0.3054F, 0.0F, -0.0698F);
		this.cube_r4.func_78784_a(85, 62).func_228303_a_(-2.0F, -6.0F, -1.0F, 3.0F, 6.0F, 6.0F, 0.0F, false);

		this.rightFrontLeg = new ModelRenderer(this);
		this.rightFrontLeg.func_78793_a(-5.0F, 11.0F, -9.5F);
		this.rightFrontLeg.func_78784_a(145, 132).func_228303_a_(-3.0F, -6.0F, -1.0F, 6.0F, 7.0F, 6.0F, 0.0F, false);
		this.rightFrontLeg.func_78784_a(170, 121).func_228303_a_(-2.0F, 6.0F, 1.0F, 4.0F, 5.0F, 4.0F, 0.0F, false);
		this.rightFrontLeg.func_78784_a(103, 248).func_228303_a_(-3.0F, 11.0F, 0.0F, 6.0F, 2.0F, 6.0F, 0.0F, false);

		this.cube_r5 = new ModelRenderer(this);
		this.cube_r5.func_78793_a(-4.0F, -4.0F, -1.0F);
		this.rightFrontLeg.func_78792_a(cube_r5);
		// -0.3927 rad is about -22.5 degrees.
		this.setRotationAngle(cube_r5, -0.3927F, 0.0F, 0.0F);
		this.cube_r5.func_78784_a(173, 192).func_228303_a_(-1.0F, -7.0F, -1.0F, 2.0F, 7.0F, 6.0F, 0.0F, false);

		this.cube_r6 = new ModelRenderer(this);
		this.cube_r6.func_78793_a(1.0F, 3.0F, 1.0F);
		this.rightFrontLeg.func_78792_a(cube_r6);
		this.setRotationAngle(cube_r6, 0.1745F, 0.0F, 0.0F);
		this.cube_r6.func_78784_a(239, 8).func_228303_a_(-3.0F, -5.0F, -1.0F, 4.0F, 5.0F, 4.0F, 0.0F, false);

		this.cube_r7 = new ModelRenderer(this);
		this.cube_r7.func_78793_a(1.0F, 7.0F, 2.0F);
		this.rightFrontLeg.func_78792_a(cube_r7);
		this.setRotationAngle(cube_r7, 0.3054F, 0.0F, 0.0F);
		this.cube_r7.func_78784_a(91, 181).func_228303_a_(-3.0F, -5.0F, -1.0F, 4.0F, 5.0F, 4.0F, 0.0F, false);

		this.leftFrontLeg = new ModelRenderer(this);
		// Pivot y is 13 rather than 11, and the boxes below start 2 lower in local terms, so the
		// geometry lines up with the right leg: upper box top 13-8=5 versus 11-6=5, foot top
		// 13+9=22 versus 11+11=22.
		this.leftFrontLeg.func_78793_a(5.0F, 13.0F, -9.5F);
		this.leftFrontLeg.func_78784_a(204, 190).func_228303_a_(-3.0F, -8.0F, -1.0F, 6.0F, 7.0F, 6.0F, 0.0F, false);
		this.leftFrontLeg.func_78784_a(172, 194).func_228303_a_(-2.0F, 4.0F, 1.0F, 4.0F, 5.0F, 4.0F, 0.0F, false);
		this.leftFrontLeg.func_78784_a(103, 248).func_228303_a_(-3.0F, 9.0F, 0.0F, 6.0F, 2.0F, 6.0F, 0.0F, false);

		this.cube_r8 = new ModelRenderer(this);
		this.cube_r8.func_78793_a(1.0F, 1.0F, 1.0F);
		this.leftFrontLeg.func_78792_a(cube_r8);
		this.setRotationAngle(cube_r8, 0.1745F, 0.0F, 0.0F);
		this.cube_r8.func_78784_a(240, 31).func_228303_a_(-3.0F, -5.0F, -1.0F, 4.0F, 5.0F, 4.0F, 0.0F, false);

		this.cube_r9 = new ModelRenderer(this);
		this.cube_r9.func_78793_a(1.0F, 5.0F, 2.0F);
		this.leftFrontLeg.func_78792_a(cube_r9);
		this.setRotationAngle(cube_r9, 0.3054F, 0.0F, 0.0F);
		this.cube_r9.func_78784_a(145, 122).func_228303_a_(-3.0F, -5.0F, -1.0F, 4.0F, 5.0F, 4.0F, 0.0F, false);

		this.cube_r10 = new ModelRenderer(this);
		this.cube_r10.func_78793_a(4.0F, -6.0F, -1.0F);
		this.leftFrontLeg.func_78792_a(cube_r10);
		this.setRotationAngle(cube_r10, -0.3927F, 0.0F, 0.0F);
		this.cube_r10.func_78784_a(120, 58).func_228303_a_(-1.0F, -7.0F, -1.0F, 2.0F, 7.0F, 6.0F, 0.0F, false);

		this.Body = new ModelRenderer(this);
		// Boxes are placed relative to this pivot; the first spans local y -29 to -18, which is -5
		// to 6 in model space.
		this.Body.func_78793_a(0.0F, 24.0F, 0.0F);
		this.Body.func_78784_a(149, 23).func_228303_a_(-8.0F, -29.0F, -9.0F, 16.0F, 11.0F, 7.0F, 0.0F, false);
		this.Body.func_78784_a(214, 6).func_228303_a_(-6.0F, -27.0F, -2.0F, 12.0F, 8.0F, 9.0F, 0.0F, false);
		// Growth of 0.5 draws this 7x3x2 box at 8x4x3.
		this.Body.func_78784_a(184, 124).func_228303_a_(-4.0F, -29.0F, -12.0F, 7.0F, 3.0F, 2.0F, 0.5F, false);

		this.cube_r11 = new ModelRenderer(this);
		this.cube_r11.func_78793_a(4.0F, -14.0F, 10.0F);
		this.Body.func_78792_a(cube_r11);
		// 0.7854 rad is about 45 degrees.
		this.setRotationAngle(cube_r11, 0.7854F, 0.0F, 0.0F);
		this.cube_r11.func_78784_a(157, 13).func_228303_a_(-9.0F, -7.0F, -1.0F, 10.0F, 7.0F, 8.0F, 0.1F, false);

		this.cube_r12 = new ModelRenderer(this);
		this.cube_r12.func_78793_a(4.0F, -18.0F, -2.0F);
		this.Body.func_78792_a(cube_r12);
		this.setRotationAngle(cube_r12, -0.3491F, 0.0F, 0.0F);
		this.cube_r12.func_78784_a(197, 17).func_228303_a_(-9.0F, -4.0F, -1.0F, 10.0F, 4.0F, 13.0F, 0.0F, false);

		this.cube_r13 = new ModelRenderer(this);
		this.cube_r13.func_78793_a(3.0F, -19.0F, -10.0F);
		this.Body.func_78792_a(cube_r13);
		this.setRotationAngle(cube_r13, 0.1309F, 0.0F, 0.0F);
		this.cube_r13.func_78784_a(40, 33).func_228303_a_(-8.0F, -9.0F, -1.0F, 9.0F, 9.0F, 8.0F, 0.0F, false);

		this.cube_r14 = new ModelRenderer(this);
		this.cube_r14.func_78793_a(3.0F, -25.0F, -3.0F);
		this.Body.func_78792_a(cube_r14);
		this.setRotationAngle(cube_r14, -0.48F, 0.0F, 0.0F);
		this.cube_r14.func_78784_a(148, 76).func_228303_a_(-7.0F, -3.0F, -1.0F, 8.0F, 3.0F, 5.0F, 0.0F, false);

		this.cube_r15 = new ModelRenderer(this);
		this.cube_r15.func_78793_a(4.0F, -25.0F, 4.0F);
		this.Body.func_78792_a(cube_r15);
		this.setRotationAngle(cube_r15, 0.4363F, 0.0F, 0.0F);
		this.cube_r15.func_78784_a(41, 88).func_228303_a_(-9.0F, -3.0F, -1.0F, 10.0F, 3.0F, 5.0F, 0.0F, false);

		this.cube_r16 = new ModelRenderer(this);
		this.cube_r16.func_78793_a(6.0F, -19.0F, 6.0F);
		this.Body.func_78792_a(cube_r16);
		this.setRotationAngle(cube_r16, -0.1745F, 0.0F, 0.0F);
		this.cube_r16.func_78784_a(82, 108).func_228303_a_(-13.0F, -10.0F, -1.0F, 14.0F, 10.0F, 9.0F, 0.0F, false);

		this.Tail = new ModelRenderer(this);
		// Sits at Body's origin with no boxes, grouping cube_r17 and cube_r18 so a transform on
		// Tail moves both.
		this.Tail.func_78793_a(0.0F, 0.0F, 0.0F);
		this.Body.func_78792_a(Tail);


		this.cube_r17 = new ModelRenderer(this);
		// Relative to Tail and Body this places the piece at model y 7, z 17.
		this.cube_r17.func_78793_a(0.0F, -17.0F, 17.0F);
		this.Tail.func_78792_a(cube_r17);
		this.setRotationAngle(cube_r17, 0.1309F, 0.0F, 0.0F);
		this.cube_r17.func_78784_a(91, 87).func_228303_a_(-1.0F, -4.0F, -1.0F, 2.0F, 4.0F, 3.0F, 0.2F, false);

		this.cube_r18 = new ModelRenderer(this);
		this.cube_r18.func_78793_a(0.0F, -21.0F, 17.0F);
		this.Tail.func_78792_a(cube_r18);
		this.setRotationAngle(cube_r18, 0.1309F, 0.0F, 0.0F);
		this.cube_r18.func_78784_a(177, 176).func_228303_a_(-1.0F, -7.0F, -1.0F, 2.0F, 7.0F, 2.0F, 0.0F, false);

		this.Smoke = new ModelRenderer(this);
		// Relative to Body this pivot is model (0, 44, -36), and the -0.48 rad tilt is about -27.5
		// degrees.
		this.Smoke.func_78793_a(0.0F, 20.0F, -36.0F);
		this.Body.func_78792_a(Smoke);
		this.setRotationAngle(Smoke, -0.48F, 0.0F, 0.0F);
		// Depth 0 makes a flat 24x48 sheet covering local x -23 to 1 and y -91 to -43.
		this.Smoke.func_78784_a(8, 167).func_228303_a_(-23.0F, -91.0F, -1.0F, 24.0F, 48.0F, 0.0F, 0.0F, false);

		this.cube_r19 = new ModelRenderer(this);
		this.cube_r19.func_78793_a(2.0F, -43.0F, -2.0F);
		this.Smoke.func_78792_a(cube_r19);
		// A half turn (3.1416 rad) about Y maps the box x range -23..1 to -1..23; with pivot x 2
		// the sheet covers x 1 to 25 beside the first sheet, at the same z of -1 and y span -91 to
		// -43, using the same texture region but facing the opposite way.
		this.setRotationAngle(cube_r19, 0.0F, 3.1416F, 0.0F);
		this.cube_r19.func_78784_a(8, 167).func_228303_a_(-23.0F, -48.0F, -1.0F, 24.0F, 48.0F, 0.0F, 0.0F, false);
	}

	@Override
	public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		this.head.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		this.rightRearLeg.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		this.leftRearLeg.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		this.rightFrontLeg.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		this.leftFrontLeg.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		this.Body.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
	}

	/**
	 * Overwrites, rather than adds to, the part's three rotation angles; values are radians
	 * applied about the part's pivot.
	 */
	public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
		modelRenderer.field_78795_f = x;
		modelRenderer.field_78796_g = y;
		modelRenderer.field_78808_h = z;
	}

	@Override
	public void renderFirstPersonArm(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha, HandSide handSideIn) {

	}

	@Override
	public void renderFirstPersonLeg(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha, HandSide handSideIn) {

	}
}
