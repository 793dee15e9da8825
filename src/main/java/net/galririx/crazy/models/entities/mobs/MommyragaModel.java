/*
 * Builds a fixed multi-part body out of ModelRenderer boxes for a MorphModel, then draws it. The
 * constructor creates every part exactly once. Seven root parts (RightLeg, LeftLeg, Body, LeftArm,
 * RightArm, Head, Robe) receive boxes directly. Every numbered cube_r part, plus Hair and Wheel,
 * is handed to a parent through func_78792_a and tilted with setRotationAngle. func_225598_a_ then
 * passes one matrix stack, buffer, light, overlay and colour to each of the seven roots in a fixed
 * order. No method here reads the entity, so the angles set in the constructor stay as they are
 * unless a caller uses the public setRotationAngle.
 */
package net.galririx.crazy.models.entities.mobs;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.HandSide;

import xyz.pixelatedw.mineminenomi.api.morph.MorphModel;

/**
 * T is bound to LivingEntity only so it can be passed on to MorphModel; no method in this class
 * reads T.
 */
public class MommyragaModel<T extends LivingEntity> extends MorphModel<T>
{

	/**
	 * All 76 fields are final and each is assigned once in the constructor. Only the seven roots
	 * are passed to func_225598_a_; every other field is reached only through the parent it was
	 * given to with func_78792_a.
	 */
	private final ModelRenderer RightLeg;
	private final ModelRenderer cube_r1;
	private final ModelRenderer cube_r2;
	private final ModelRenderer LeftLeg;
	private final ModelRenderer cube_r3;
	private final ModelRenderer cube_r4;
	private final ModelRenderer Body;
	private final ModelRenderer cube_r5;
	private final ModelRenderer cube_r6;
	private final ModelRenderer cube_r7;
	private final ModelRenderer cube_r8;
	private final ModelRenderer cube_r9;
	private final ModelRenderer cube_r10;
	private final ModelRenderer LeftArm;
	private final ModelRenderer RightArm;
	private final ModelRenderer Head;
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
	/**
	 * Child of Head, holding a single box. Its pivot is (0, 0, 0) relative to Head, so it shares
	 * Head's origin.
	 */
	private final ModelRenderer Hair;
	/**
	 * Child of Head that carries the large flat ring structure. It has eleven boxes of its own and
	 * the children cube_r32 to cube_r64.
	 */
	private final ModelRenderer Wheel;
	private final ModelRenderer cube_r32;
	private final ModelRenderer cube_r33;
	private final ModelRenderer cube_r34;
	private final ModelRenderer cube_r35;
	private final ModelRenderer cube_r36;
	private final ModelRenderer cube_r37;
	private final ModelRenderer cube_r38;
	private final ModelRenderer cube_r39;
	private final ModelRenderer cube_r40;
	private final ModelRenderer cube_r41;
	private final ModelRenderer cube_r42;
	private final ModelRenderer cube_r43;
	private final ModelRenderer cube_r44;
	private final ModelRenderer cube_r45;
	private final ModelRenderer cube_r46;
	private final ModelRenderer cube_r47;
	private final ModelRenderer cube_r48;
	private final ModelRenderer cube_r49;
	private final ModelRenderer cube_r50;
	private final ModelRenderer cube_r51;
	private final ModelRenderer cube_r52;
	private final ModelRenderer cube_r53;
	private final ModelRenderer cube_r54;
	private final ModelRenderer cube_r55;
	private final ModelRenderer cube_r56;
	private final ModelRenderer cube_r57;
	private final ModelRenderer cube_r58;
	private final ModelRenderer cube_r59;
	private final ModelRenderer cube_r60;
	private final ModelRenderer cube_r61;
	private final ModelRenderer cube_r62;
	private final ModelRenderer cube_r63;
	private final ModelRenderer cube_r64;
	/**
	 * Root part built last in the constructor and drawn last in func_225598_a_. It has one box of
	 * its own and the children cube_r65 to cube_r67.
	 */
	private final ModelRenderer Robe;
	private final ModelRenderer cube_r65;
	private final ModelRenderer cube_r66;
	private final ModelRenderer cube_r67;

	/**
	 * Order matters in this constructor. A parent has to exist before func_78792_a attaches a
	 * child to it, and each final field must be assigned exactly once. Each child follows the same
	 * steps: create it, call func_78793_a, attach it, call setRotationAngle, then add its boxes.
	 */
	public MommyragaModel()
	{
		super(2.0F);
		
		// Both values are set to 256 before any ModelRenderer is created with this model. Every
		// integer pair passed to func_78784_a below stays between 4 and 229, under this 256.
		field_78090_t = 256;
		field_78089_u = 256;

		// RightLeg, LeftLeg, Body and Robe all get the same func_78793_a arguments (0, 24, 0), so
		// their box coordinates share one frame. The arms and the head use other values.
		RightLeg = new ModelRenderer(this);
		RightLeg.func_78793_a(0.0F, 24.0F, 0.0F);
		RightLeg.func_78784_a(110, 18).func_228303_a_(-7.0F, -12.0F, 1.0F, 4.0F, 10.0F, 3.0F, 0.0F, false);
		RightLeg.func_78784_a(56, 180).func_228303_a_(-7.0F, -2.0F, 2.0F, 4.0F, 2.0F, 1.0F, 0.0F, false);
		RightLeg.func_78784_a(38, 209).func_228303_a_(-8.0F, -19.0F, 1.0F, 6.0F, 7.0F, 4.0F, 0.0F, false);
		RightLeg.func_78784_a(72, 160).func_228303_a_(-9.0F, -25.0F, 1.0F, 8.0F, 6.0F, 6.0F, 0.0F, false);

		cube_r1 = new ModelRenderer(this);
		cube_r1.func_78793_a(-3.0F, -25.0F, 2.0F);
		RightLeg.func_78792_a(cube_r1);
		// Angles throughout this class are in radians. -0.3927 is -π/8, which is -22.5 degrees
		// around the first axis.
		setRotationAngle(cube_r1, -0.3927F, 0.0F, 0.0F);
		cube_r1.func_78784_a(63, 150).func_228303_a_(-3.0F, -2.0F, -1.0F, 4.0F, 2.0F, 6.0F, 0.0F, false);

		cube_r2 = new ModelRenderer(this);
		cube_r2.func_78793_a(-4.0F, 0.0F, 0.0F);
		RightLeg.func_78792_a(cube_r2);
		// 0.1745 rad is about 10 degrees. The 0.1F passed to func_228303_a_ here differs from the
		// 0.0F used by the plain leg boxes above.
		setRotationAngle(cube_r2, 0.1745F, 0.0F, 0.0F);
		cube_r2.func_78784_a(47, 163).func_228303_a_(-3.0F, -2.0F, -1.0F, 4.0F, 2.0F, 5.0F, 0.1F, false);

		// LeftLeg mirrors RightLeg across x = 0. Each box's first argument equals minus the sum of
		// the matching RightLeg box's first and fourth arguments, for example -(-7 + 4) = 3. All
		// other arguments stay the same. The child pivots mirror the same way: -3 becomes 5 and -4
		// becomes 6, because each child box starts at -3 with a fourth argument of 4. Editing one
		// leg without the other breaks that match.
		LeftLeg = new ModelRenderer(this);
		LeftLeg.func_78793_a(0.0F, 24.0F, 0.0F);
		LeftLeg.func_78784_a(66, 169).func_228303_a_(3.0F, -2.0F, 2.0F, 4.0F, 2.0F, 1.0F, 0.0F, false);
		LeftLeg.func_78784_a(152, 33).func_228303_a_(3.0F, -12.0F, 1.0F, 4.0F, 10.0F, 3.0F, 0.0F, false);
		LeftLeg.func_78784_a(25, 162).func_228303_a_(2.0F, -19.0F, 1.0F, 6.0F, 7.0F, 4.0F, 0.0F, false);
		LeftLeg.func_78784_a(88, 144).func_228303_a_(1.0F, -25.0F, 1.0F, 8.0F, 6.0F, 6.0F, 0.0F, false);

		cube_r3 = new ModelRenderer(this);
		cube_r3.func_78793_a(5.0F, -25.0F, 2.0F);
		LeftLeg.func_78792_a(cube_r3);
		setRotationAngle(cube_r3, -0.3927F, 0.0F, 0.0F);
		cube_r3.func_78784_a(70, 150).func_228303_a_(-3.0F, -2.0F, -1.0F, 4.0F, 2.0F, 6.0F, 0.0F, false);

		cube_r4 = new ModelRenderer(this);
		cube_r4.func_78793_a(6.0F, 0.0F, 0.0F);
		LeftLeg.func_78792_a(cube_r4);
		setRotationAngle(cube_r4, 0.1745F, 0.0F, 0.0F);
		cube_r4.func_78784_a(72, 170).func_228303_a_(-3.0F, -2.0F, -1.0F, 4.0F, 2.0F, 5.0F, 0.1F, false);

		// Body gets no boxes of its own. Everything it draws comes from its children cube_r5 to
		// cube_r10.
		Body = new ModelRenderer(this);
		Body.func_78793_a(0.0F, 24.0F, 0.0F);

		cube_r5 = new ModelRenderer(this);
		cube_r5.func_78793_a(-2.0F, -37.0F, -2.0F);
		Body.func_78792_a(cube_r5);
		setRotationAngle(cube_r5, -0.2618F, 0.0F, 0.0F);
		// With the pivot at x = -2, the two boxes start at -6 and 1 and are each 5 long in the
		// fourth argument. That places them at -6..-1 and 1..6, an even split around x = 0.
		cube_r5.func_78784_a(19, 149).func_228303_a_(-4.0F, -7.0F, -1.0F, 5.0F, 7.0F, 5.0F, 0.1F, false);
		cube_r5.func_78784_a(79, 154).func_228303_a_(3.0F, -7.0F, -1.0F, 5.0F, 7.0F, 5.0F, 0.1F, false);

		cube_r6 = new ModelRenderer(this);
		cube_r6.func_78793_a(5.0F, -34.0F, 2.0F);
		Body.func_78792_a(cube_r6);
		setRotationAngle(cube_r6, -0.0873F, 0.0F, 0.0F);
		cube_r6.func_78784_a(39, 174).func_228303_a_(-11.0F, -9.0F, -1.0F, 12.0F, 9.0F, 8.0F, 0.0F, false);

		cube_r7 = new ModelRenderer(this);
		cube_r7.func_78793_a(2.0F, -30.0F, 2.0F);
		Body.func_78792_a(cube_r7);
		setRotationAngle(cube_r7, -0.0873F, 0.0F, 0.0F);
		cube_r7.func_78784_a(45, 90).func_228303_a_(-5.0F, -6.0F, -1.0F, 6.0F, 6.0F, 7.0F, 0.0F, false);

		cube_r8 = new ModelRenderer(this);
		cube_r8.func_78793_a(-1.0F, -26.0F, 2.0F);
		Body.func_78792_a(cube_r8);
		// cube_r8 and cube_r9 share their first two angles but use opposite third angles (±0.3043
		// rad, about ±17.4 degrees), tilting them away from each other.
		setRotationAngle(cube_r8, -0.0832F, -0.0262F, 0.3043F);
		cube_r8.func_78784_a(35, 80).func_228303_a_(-4.0F, -6.0F, -1.0F, 5.0F, 6.0F, 6.0F, 0.0F, false);

		cube_r9 = new ModelRenderer(this);
		cube_r9.func_78793_a(4.0F, -26.0F, 2.0F);
		Body.func_78792_a(cube_r9);
		setRotationAngle(cube_r9, -0.0832F, -0.0262F, -0.3043F);
		cube_r9.func_78784_a(39, 89).func_228303_a_(-4.0F, -7.0F, -1.0F, 5.0F, 7.0F, 6.0F, 0.0F, false);

		cube_r10 = new ModelRenderer(this);
		cube_r10.func_78793_a(4.0F, -23.0F, 2.0F);
		Body.func_78792_a(cube_r10);
		setRotationAngle(cube_r10, 0.2618F, 0.0F, 0.0F);
		cube_r10.func_78784_a(79, 143).func_228303_a_(-9.0F, -4.0F, -1.0F, 10.0F, 4.0F, 7.0F, 0.0F, false);

		// The four LeftArm boxes form a chain along +x: first arguments -2, 4, 14 and 21 with
		// lengths 6, 9, 7 and 5 end at 4, 13, 21 and 26. The 1.1345 rad (65 degree) third angle
		// swings the whole chain around the pivot (7, -17, 0).
		LeftArm = new ModelRenderer(this);
		LeftArm.func_78793_a(7.0F, -17.0F, 0.0F);
		setRotationAngle(LeftArm, 0.0F, 0.0F, 1.1345F);
		LeftArm.func_78784_a(81, 153).func_228303_a_(-2.0F, -2.0F, 4.0F, 6.0F, 5.0F, 5.0F, 0.0F, false);
		LeftArm.func_78784_a(79, 85).func_228303_a_(4.0F, -1.0F, 5.0F, 9.0F, 3.0F, 3.0F, 0.5F, false);
		LeftArm.func_78784_a(63, 50).func_228303_a_(14.0F, -1.0F, 5.0F, 7.0F, 3.0F, 3.0F, 0.5F, false);
		LeftArm.func_78784_a(86, 144).func_228303_a_(21.0F, -2.0F, 4.0F, 5.0F, 5.0F, 5.0F, 0.0F, false);

		// RightArm runs the same chain toward -x, with the opposite angle of -1.1345 rad. Each box
		// shares the fractional offsets -4.8557 and -2.2381, so the chain reads -4.8557..1.1443,
		// -13.8557..-4.8557, -21.8557..-14.8557 and -26.8557..-21.8557. Moving one box means
		// shifting the others by the same amount to keep them touching.
		RightArm = new ModelRenderer(this);
		RightArm.func_78793_a(-6.0F, -17.0F, 6.0F);
		setRotationAngle(RightArm, 0.0F, 0.0F, -1.1345F);
		RightArm.func_78784_a(24, 140).func_228303_a_(-4.8557F, -2.2381F, -2.0F, 6.0F, 5.0F, 5.0F, 0.0F, false);
		RightArm.func_78784_a(69, 86).func_228303_a_(-13.8557F, -1.2381F, -1.0F, 9.0F, 3.0F, 3.0F, 0.5F, false);
		RightArm.func_78784_a(53, 81).func_228303_a_(-21.8557F, -1.2381F, -1.0F, 7.0F, 3.0F, 3.0F, 0.5F, false);
		RightArm.func_78784_a(66, 144).func_228303_a_(-26.8557F, -2.2381F, -2.0F, 5.0F, 5.0F, 5.0F, 0.0F, false);

		// Head owns two boxes and the children cube_r11 to cube_r31, Hair and Wheel. Rotating Head
		// therefore carries all of them along.
		Head = new ModelRenderer(this);
		Head.func_78793_a(0.0F, -19.0F, 5.0F);
		Head.func_78784_a(90, 166).func_228303_a_(-2.0F, -3.0F, -1.0F, 4.0F, 4.0F, 4.0F, 0.0F, false);
		Head.func_78784_a(4, 109).func_228303_a_(-4.0F, -10.0F, -3.0F, 8.0F, 7.0F, 8.0F, 0.0F, false);

		// cube_r11 to cube_r26 come in consecutive pairs, and each pair shares identical angles so
		// its two parts turn together. The first part of a pair has 0 as its fifth box argument.
		// The second is a 10 by 2 by 2 bar whose pivot differs by one step in y. Changing the
		// angles of only one part in a pair separates them.
		cube_r11 = new ModelRenderer(this);
		cube_r11.func_78793_a(17.0F, -5.0F, 3.0F);
		Head.func_78792_a(cube_r11);
		setRotationAngle(cube_r11, 0.0F, -0.6109F, 0.0F);
		cube_r11.func_78784_a(152, 208).func_228303_a_(-7.0F, 0.0F, -1.0F, 8.0F, 0.0F, 6.0F, 0.0F, false);

		cube_r12 = new ModelRenderer(this);
		cube_r12.func_78793_a(18.0F, -4.0F, 2.0F);
		Head.func_78792_a(cube_r12);
		setRotationAngle(cube_r12, 0.0F, -0.6109F, 0.0F);
		cube_r12.func_78784_a(78, 26).func_228303_a_(-9.0F, -2.0F, -1.0F, 10.0F, 2.0F, 2.0F, 0.0F, false);

		cube_r13 = new ModelRenderer(this);
		cube_r13.func_78793_a(10.0F, -5.0F, -1.0F);
		Head.func_78792_a(cube_r13);
		setRotationAngle(cube_r13, 0.0F, -0.0873F, 0.0F);
		cube_r13.func_78784_a(170, 219).func_228303_a_(-9.0F, 0.0F, -1.0F, 10.0F, 0.0F, 6.0F, 0.0F, false);

		cube_r14 = new ModelRenderer(this);
		cube_r14.func_78793_a(10.0F, -4.0F, -3.0F);
		Head.func_78792_a(cube_r14);
		setRotationAngle(cube_r14, 0.0F, -0.0873F, 0.0F);
		cube_r14.func_78784_a(77, 25).func_228303_a_(-9.0F, -2.0F, -1.0F, 10.0F, 2.0F, 2.0F, 0.0F, false);

		cube_r15 = new ModelRenderer(this);
		cube_r15.func_78793_a(-11.0F, -5.0F, -1.0F);
		Head.func_78792_a(cube_r15);
		// Mirrors cube_r11 and cube_r12, which use -0.6109 rad. This pair uses +0.6109 rad (35
		// degrees) on the second axis.
		setRotationAngle(cube_r15, 0.0F, 0.6109F, 0.0F);
		cube_r15.func_78784_a(185, 222).func_228303_a_(-7.0F, 0.0F, -1.0F, 8.0F, 0.0F, 6.0F, 0.0F, false);

		cube_r16 = new ModelRenderer(this);
		cube_r16.func_78793_a(-11.0F, -4.0F, -3.0F);
		Head.func_78792_a(cube_r16);
		setRotationAngle(cube_r16, 0.0F, 0.6109F, 0.0F);
		cube_r16.func_78784_a(88, 44).func_228303_a_(-9.0F, -2.0F, -1.0F, 10.0F, 2.0F, 2.0F, 0.0F, false);

		cube_r17 = new ModelRenderer(this);
		cube_r17.func_78793_a(-2.0F, -5.0F, -2.0F);
		Head.func_78792_a(cube_r17);
		setRotationAngle(cube_r17, 0.0F, 0.0873F, 0.0F);
		cube_r17.func_78784_a(172, 214).func_228303_a_(-9.0F, 0.0F, -1.0F, 10.0F, 0.0F, 6.0F, 0.0F, false);

		cube_r18 = new ModelRenderer(this);
		cube_r18.func_78793_a(-2.0F, -4.0F, -4.0F);
		Head.func_78792_a(cube_r18);
		setRotationAngle(cube_r18, 0.0F, 0.0873F, 0.0F);
		cube_r18.func_78784_a(88, 39).func_228303_a_(-9.0F, -2.0F, -1.0F, 10.0F, 2.0F, 2.0F, 0.0F, false);

		cube_r19 = new ModelRenderer(this);
		cube_r19.func_78793_a(-2.0F, -8.0F, -2.0F);
		Head.func_78792_a(cube_r19);
		setRotationAngle(cube_r19, 0.0189F, 0.0852F, 0.219F);
		cube_r19.func_78784_a(124, 74).func_228303_a_(-9.0F, 0.0F, -1.0F, 10.0F, 0.0F, 6.0F, 0.0F, false);

		cube_r20 = new ModelRenderer(this);
		cube_r20.func_78793_a(-2.0F, -7.0F, -4.0F);
		Head.func_78792_a(cube_r20);
		setRotationAngle(cube_r20, 0.0189F, 0.0852F, 0.219F);
		cube_r20.func_78784_a(90, 56).func_228303_a_(-9.0F, -2.0F, -1.0F, 10.0F, 2.0F, 2.0F, 0.0F, false);

		cube_r21 = new ModelRenderer(this);
		cube_r21.func_78793_a(-11.0F, -10.0F, -1.0F);
		Head.func_78792_a(cube_r21);
		// The angles (0.1504, 0.5944, 0.2643) reappear in cube_r23 and cube_r24 with the last two
		// signs flipped, setting those parts at the opposite slant.
		setRotationAngle(cube_r21, 0.1504F, 0.5944F, 0.2643F);
		cube_r21.func_78784_a(126, 86).func_228303_a_(-7.0F, 0.0F, -1.0F, 8.0F, 0.0F, 6.0F, 0.0F, false);

		cube_r22 = new ModelRenderer(this);
		cube_r22.func_78793_a(-11.0F, -9.0F, -3.0F);
		Head.func_78792_a(cube_r22);
		setRotationAngle(cube_r22, 0.1504F, 0.5944F, 0.2643F);
		cube_r22.func_78784_a(84, 42).func_228303_a_(-9.0F, -2.0F, -1.0F, 10.0F, 2.0F, 2.0F, 0.0F, false);

		cube_r23 = new ModelRenderer(this);
		cube_r23.func_78793_a(17.0F, -12.0F, 3.0F);
		Head.func_78792_a(cube_r23);
		setRotationAngle(cube_r23, 0.1504F, -0.5944F, -0.2643F);
		cube_r23.func_78784_a(124, 80).func_228303_a_(-9.0F, 0.0F, -1.0F, 10.0F, 0.0F, 6.0F, 0.0F, false);

		cube_r24 = new ModelRenderer(this);
		cube_r24.func_78793_a(18.0F, -11.0F, 2.0F);
		Head.func_78792_a(cube_r24);
		setRotationAngle(cube_r24, 0.1504F, -0.5944F, -0.2643F);
		cube_r24.func_78784_a(81, 53).func_228303_a_(-9.0F, -2.0F, -1.0F, 10.0F, 2.0F, 2.0F, 0.0F, false);

		cube_r25 = new ModelRenderer(this);
		cube_r25.func_78793_a(10.0F, -10.0F, -1.0F);
		Head.func_78792_a(cube_r25);
		setRotationAngle(cube_r25, 0.0189F, -0.0852F, -0.219F);
		cube_r25.func_78784_a(124, 68).func_228303_a_(-9.0F, 0.0F, -1.0F, 10.0F, 0.0F, 6.0F, 0.0F, false);

		cube_r26 = new ModelRenderer(this);
		cube_r26.func_78793_a(10.0F, -9.0F, -3.0F);
		Head.func_78792_a(cube_r26);
		setRotationAngle(cube_r26, 0.0189F, -0.0852F, -0.219F);
		cube_r26.func_78784_a(66, 56).func_228303_a_(-9.0F, -2.0F, -1.0F, 10.0F, 2.0F, 2.0F, 0.0F, false);

		// cube_r27 to cube_r31 step backwards from Head along z, with pivots at 33, 28, 20, 14 and
		// 5. Their first angles run from -0.48 rad (-27.5 degrees) at the far end to 0.1745 rad at
		// the near end.
		cube_r27 = new ModelRenderer(this);
		cube_r27.func_78793_a(-1.0F, -4.0F, 33.0F);
		Head.func_78792_a(cube_r27);
		setRotationAngle(cube_r27, -0.48F, 0.0F, 0.0F);
		// The fourth box argument is 0, and the seventh, -0.2F, is one of the negative values used
		// only in this chain.
		cube_r27.func_78784_a(173, 208).func_228303_a_(1.0F, -5.0F, -1.0F, 0.0F, 5.0F, 6.0F, -0.2F, false);

		cube_r28 = new ModelRenderer(this);
		cube_r28.func_78793_a(1.0F, -5.0F, 28.0F);
		Head.func_78792_a(cube_r28);
		setRotationAngle(cube_r28, -0.2618F, 0.0F, 0.0F);
		cube_r28.func_78784_a(193, 202).func_228303_a_(-3.0F, -5.0F, -1.0F, 4.0F, 5.0F, 8.0F, -0.2F, false);

		cube_r29 = new ModelRenderer(this);
		cube_r29.func_78793_a(1.0F, -7.0F, 20.0F);
		Head.func_78792_a(cube_r29);
		setRotationAngle(cube_r29, -0.2618F, 0.0F, 0.0F);
		cube_r29.func_78784_a(158, 199).func_228303_a_(-3.0F, -5.0F, -1.0F, 4.0F, 5.0F, 10.0F, 0.0F, false);

		cube_r30 = new ModelRenderer(this);
		cube_r30.func_78793_a(2.0F, -5.0F, 14.0F);
		Head.func_78792_a(cube_r30);
		setRotationAngle(cube_r30, 0.0873F, 0.0F, 0.0F);
		cube_r30.func_78784_a(204, 228).func_228303_a_(-5.0F, -7.0F, -1.0F, 6.0F, 7.0F, 10.0F, -0.2F, false);

		cube_r31 = new ModelRenderer(this);
		cube_r31.func_78793_a(2.0F, -3.0F, 5.0F);
		Head.func_78792_a(cube_r31);
		setRotationAngle(cube_r31, 0.1745F, 0.0F, 0.0F);
		cube_r31.func_78784_a(217, 229).func_228303_a_(-5.0F, -7.0F, -1.0F, 6.0F, 7.0F, 10.0F, 0.0F, false);

		Hair = new ModelRenderer(this);
		Hair.func_78793_a(0.0F, 0.0F, 0.0F);
		Head.func_78792_a(Hair);
		Hair.func_78784_a(178, 212).func_228303_a_(-4.0F, -10.0F, -3.0F, 8.0F, 7.0F, 8.0F, 0.2F, false);

		Wheel = new ModelRenderer(this);
		Wheel.func_78793_a(-2.0F, 0.0F, 1.0F);
		Head.func_78792_a(Wheel);
		// -0.1309 rad is -7.5 degrees around the first axis. As a child of Head, Wheel adds this
		// tilt on top of whatever angles Head has.
		setRotationAngle(Wheel, -0.1309F, 0.0F, 0.0F);
		// Wheel's own boxes form a cross around a 6 by 5 by 6 hub at (-1, -19, -2). Long thin bars
		// of 27 or 28 reach out along ±z and ±x. Caps of the same 6 by 5 by 6 shape sit at z = 30
		// and -35 and at x = -32 and 31.
		Wheel.func_78784_a(171, 156).func_228303_a_(-1.0F, -18.0F, 18.0F, 5.0F, 3.0F, 4.0F, 0.0F, false);
		Wheel.func_78784_a(156, 132).func_228303_a_(-1.0F, -18.0F, -24.0F, 6.0F, 3.0F, 4.0F, 0.0F, false);
		Wheel.func_78784_a(159, 146).func_228303_a_(0.0F, -17.0F, -29.0F, 4.0F, 1.0F, 27.0F, 0.0F, false);
		Wheel.func_78784_a(163, 142).func_228303_a_(0.0F, -17.0F, 4.0F, 4.0F, 1.0F, 27.0F, 0.0F, false);
		Wheel.func_78784_a(160, 165).func_228303_a_(-28.0F, -17.0F, -1.0F, 27.0F, 1.0F, 4.0F, 0.0F, false);
		Wheel.func_78784_a(164, 154).func_228303_a_(-1.0F, -19.0F, -2.0F, 6.0F, 5.0F, 6.0F, 0.0F, false);
		Wheel.func_78784_a(197, 149).func_228303_a_(-1.0F, -19.0F, 30.0F, 6.0F, 5.0F, 6.0F, 0.0F, false);
		Wheel.func_78784_a(175, 166).func_228303_a_(-32.0F, -19.0F, -2.0F, 6.0F, 5.0F, 6.0F, 0.0F, false);
		Wheel.func_78784_a(205, 169).func_228303_a_(31.0F, -19.0F, -2.0F, 6.0F, 5.0F, 6.0F, 0.0F, false);
		Wheel.func_78784_a(165, 166).func_228303_a_(5.0F, -17.0F, -1.0F, 28.0F, 1.0F, 4.0F, 0.0F, false);
		Wheel.func_78784_a(166, 161).func_228303_a_(-1.0F, -19.0F, -35.0F, 6.0F, 5.0F, 6.0F, 0.0F, false);

		// cube_r32 to cube_r64 are short ring segments, with every pivot at y = -15. Their x–z
		// pivots lie between about 18 and 25 from Wheel's origin, for example (25, 0) at 25 and
		// (-9, 16) at about 18.4. Each segment is turned only about the second axis so that its
		// length follows the ring. -1.5708 rad is -π/2.
		cube_r32 = new ModelRenderer(this);
		cube_r32.func_78793_a(-19.0F, -15.0F, 5.0F);
		Wheel.func_78792_a(cube_r32);
		setRotationAngle(cube_r32, 0.0F, -1.5708F, 0.0F);
		cube_r32.func_78784_a(153, 176).func_228303_a_(-7.0F, -3.0F, -1.0F, 8.0F, 3.0F, 4.0F, 0.0F, false);

		cube_r33 = new ModelRenderer(this);
		cube_r33.func_78793_a(-21.0F, -15.0F, -7.0F);
		Wheel.func_78792_a(cube_r33);
		// This run walks from pivot (-21, -7) to (-2, -23) while the second angle falls from
		// 1.3963 rad (80 degrees) through 62.5, 47.5, 35 and 27.5 to 15 degrees at cube_r38. Keep
		// pivot and angle changes in step, or a segment will point off the curve.
		setRotationAngle(cube_r33, 0.0F, 1.3963F, 0.0F);
		cube_r33.func_78784_a(164, 170).func_228303_a_(-5.0F, -3.0F, -1.0F, 6.0F, 3.0F, 4.0F, 0.0F, false);

		cube_r34 = new ModelRenderer(this);
		cube_r34.func_78793_a(-19.0F, -15.0F, -12.0F);
		Wheel.func_78792_a(cube_r34);
		setRotationAngle(cube_r34, 0.0F, 1.0908F, 0.0F);
		cube_r34.func_78784_a(162, 170).func_228303_a_(-5.0F, -3.0F, -1.0F, 6.0F, 3.0F, 4.0F, 0.0F, false);

		cube_r35 = new ModelRenderer(this);
		cube_r35.func_78793_a(-16.0F, -15.0F, -16.0F);
		Wheel.func_78792_a(cube_r35);
		setRotationAngle(cube_r35, 0.0F, 0.829F, 0.0F);
		cube_r35.func_78784_a(146, 159).func_228303_a_(-5.0F, -3.0F, -1.0F, 6.0F, 3.0F, 4.0F, 0.0F, false);

		cube_r36 = new ModelRenderer(this);
		cube_r36.func_78793_a(-12.0F, -15.0F, -19.0F);
		Wheel.func_78792_a(cube_r36);
		setRotationAngle(cube_r36, 0.0F, 0.6109F, 0.0F);
		cube_r36.func_78784_a(169, 165).func_228303_a_(-5.0F, -3.0F, -1.0F, 6.0F, 3.0F, 4.0F, 0.0F, false);

		cube_r37 = new ModelRenderer(this);
		cube_r37.func_78793_a(-7.0F, -15.0F, -22.0F);
		Wheel.func_78792_a(cube_r37);
		setRotationAngle(cube_r37, 0.0F, 0.48F, 0.0F);
		cube_r37.func_78784_a(165, 159).func_228303_a_(-5.0F, -3.0F, -1.0F, 6.0F, 3.0F, 4.0F, 0.0F, false);

		cube_r38 = new ModelRenderer(this);
		cube_r38.func_78793_a(-2.0F, -15.0F, -23.0F);
		Wheel.func_78792_a(cube_r38);
		setRotationAngle(cube_r38, 0.0F, 0.2618F, 0.0F);
		cube_r38.func_78784_a(156, 139).func_228303_a_(-5.0F, -3.0F, -1.0F, 6.0F, 3.0F, 4.0F, 0.0F, false);

		cube_r39 = new ModelRenderer(this);
		cube_r39.func_78793_a(22.0F, -14.0F, 23.0F);
		Wheel.func_78792_a(cube_r39);
		// The diagonal parts cube_r39 to cube_r46 all use ±0.6545 rad (37.5 degrees). cube_r39,
		// cube_r40, cube_r43 and cube_r44 are 6 by 5 by 6 caps. cube_r41 and cube_r42 are bars 29
		// long, and cube_r45 and cube_r46 are bars 27 long.
		setRotationAngle(cube_r39, 0.0F, 0.6545F, 0.0F);
		cube_r39.func_78784_a(197, 164).func_228303_a_(-5.0F, -5.0F, -1.0F, 6.0F, 5.0F, 6.0F, 0.0F, false);

		cube_r40 = new ModelRenderer(this);
		cube_r40.func_78793_a(-18.0F, -14.0F, -26.0F);
		Wheel.func_78792_a(cube_r40);
		setRotationAngle(cube_r40, 0.0F, 0.6545F, 0.0F);
		cube_r40.func_78784_a(167, 154).func_228303_a_(-5.0F, -5.0F, -1.0F, 6.0F, 5.0F, 6.0F, 0.0F, false);

		cube_r41 = new ModelRenderer(this);
		cube_r41.func_78793_a(5.0F, -16.0F, 2.0F);
		Wheel.func_78792_a(cube_r41);
		setRotationAngle(cube_r41, 0.0F, 0.6545F, 0.0F);
		cube_r41.func_78784_a(154, 146).func_228303_a_(-3.0F, -1.0F, -1.0F, 4.0F, 1.0F, 29.0F, 0.0F, false);

		cube_r42 = new ModelRenderer(this);
		cube_r42.func_78793_a(-16.0F, -16.0F, -21.0F);
		Wheel.func_78792_a(cube_r42);
		setRotationAngle(cube_r42, 0.0F, 0.6545F, 0.0F);
		cube_r42.func_78784_a(151, 153).func_228303_a_(-3.0F, -1.0F, -1.0F, 4.0F, 1.0F, 29.0F, 0.0F, false);

		cube_r43 = new ModelRenderer(this);
		cube_r43.func_78793_a(-13.0F, -14.0F, 24.0F);
		Wheel.func_78792_a(cube_r43);
		setRotationAngle(cube_r43, 0.0F, -0.6545F, 0.0F);
		cube_r43.func_78784_a(184, 146).func_228303_a_(-5.0F, -5.0F, -1.0F, 6.0F, 5.0F, 6.0F, 0.0F, false);

		cube_r44 = new ModelRenderer(this);
		cube_r44.func_78793_a(24.0F, -14.0F, -24.0F);
		Wheel.func_78792_a(cube_r44);
		setRotationAngle(cube_r44, 0.0F, -0.6545F, 0.0F);
		cube_r44.func_78784_a(188, 169).func_228303_a_(-5.0F, -5.0F, -1.0F, 6.0F, 5.0F, 6.0F, 0.0F, false);

		cube_r45 = new ModelRenderer(this);
		cube_r45.func_78793_a(1.0F, -16.0F, 4.0F);
		Wheel.func_78792_a(cube_r45);
		setRotationAngle(cube_r45, 0.0F, -0.6545F, 0.0F);
		cube_r45.func_78784_a(181, 151).func_228303_a_(-3.0F, -1.0F, -1.0F, 4.0F, 1.0F, 27.0F, 0.0F, false);

		cube_r46 = new ModelRenderer(this);
		cube_r46.func_78793_a(20.0F, -16.0F, -20.0F);
		Wheel.func_78792_a(cube_r46);
		setRotationAngle(cube_r46, 0.0F, -0.6545F, 0.0F);
		cube_r46.func_78784_a(157, 145).func_228303_a_(-3.0F, -1.0F, -1.0F, 4.0F, 1.0F, 27.0F, 0.0F, false);

		cube_r47 = new ModelRenderer(this);
		cube_r47.func_78793_a(5.0F, -15.0F, -21.0F);
		Wheel.func_78792_a(cube_r47);
		// cube_r47 to cube_r58 continue the ring from pivot (5, -21) round through (25, 0) to (8,
		// 18). Their angle drops from 2.8362 rad (162.5 degrees) through 157.5, 147.5, 130, 117.5,
		// 102.5, 80, 62.5, 47.5, 35 and 27.5 down to 15 degrees.
		setRotationAngle(cube_r47, 0.0F, 2.8362F, 0.0F);
		cube_r47.func_78784_a(163, 150).func_228303_a_(-5.0F, -3.0F, -1.0F, 6.0F, 3.0F, 4.0F, 0.0F, false);

		cube_r48 = new ModelRenderer(this);
		cube_r48.func_78793_a(10.0F, -15.0F, -19.0F);
		Wheel.func_78792_a(cube_r48);
		setRotationAngle(cube_r48, 0.0F, 2.7489F, 0.0F);
		cube_r48.func_78784_a(179, 154).func_228303_a_(-5.0F, -3.0F, -1.0F, 6.0F, 3.0F, 4.0F, 0.0F, false);

		cube_r49 = new ModelRenderer(this);
		cube_r49.func_78793_a(15.0F, -15.0F, -17.0F);
		Wheel.func_78792_a(cube_r49);
		setRotationAngle(cube_r49, 0.0F, 2.5744F, 0.0F);
		cube_r49.func_78784_a(176, 166).func_228303_a_(-5.0F, -3.0F, -1.0F, 6.0F, 3.0F, 4.0F, 0.0F, false);

		cube_r50 = new ModelRenderer(this);
		cube_r50.func_78793_a(19.0F, -15.0F, -14.0F);
		Wheel.func_78792_a(cube_r50);
		setRotationAngle(cube_r50, 0.0F, 2.2689F, 0.0F);
		cube_r50.func_78784_a(193, 152).func_228303_a_(-5.0F, -3.0F, -1.0F, 6.0F, 3.0F, 4.0F, 0.0F, false);

		cube_r51 = new ModelRenderer(this);
		cube_r51.func_78793_a(22.0F, -15.0F, -10.0F);
		Wheel.func_78792_a(cube_r51);
		setRotationAngle(cube_r51, 0.0F, 2.0508F, 0.0F);
		cube_r51.func_78784_a(184, 155).func_228303_a_(-5.0F, -3.0F, -1.0F, 6.0F, 3.0F, 4.0F, 0.0F, false);

		cube_r52 = new ModelRenderer(this);
		cube_r52.func_78793_a(24.0F, -15.0F, -5.0F);
		Wheel.func_78792_a(cube_r52);
		setRotationAngle(cube_r52, 0.0F, 1.789F, 0.0F);
		cube_r52.func_78784_a(180, 168).func_228303_a_(-5.0F, -3.0F, -1.0F, 6.0F, 3.0F, 4.0F, 0.0F, false);

		cube_r53 = new ModelRenderer(this);
		cube_r53.func_78793_a(25.0F, -15.0F, 0.0F);
		Wheel.func_78792_a(cube_r53);
		setRotationAngle(cube_r53, 0.0F, 1.3963F, 0.0F);
		cube_r53.func_78784_a(147, 161).func_228303_a_(-5.0F, -3.0F, -1.0F, 6.0F, 3.0F, 4.0F, 0.0F, false);

		cube_r54 = new ModelRenderer(this);
		cube_r54.func_78793_a(24.0F, -15.0F, 5.0F);
		Wheel.func_78792_a(cube_r54);
		setRotationAngle(cube_r54, 0.0F, 1.0908F, 0.0F);
		cube_r54.func_78784_a(170, 158).func_228303_a_(-5.0F, -3.0F, -1.0F, 6.0F, 3.0F, 4.0F, 0.0F, false);

		cube_r55 = new ModelRenderer(this);
		cube_r55.func_78793_a(22.0F, -15.0F, 9.0F);
		Wheel.func_78792_a(cube_r55);
		setRotationAngle(cube_r55, 0.0F, 0.829F, 0.0F);
		cube_r55.func_78784_a(160, 155).func_228303_a_(-5.0F, -3.0F, -1.0F, 6.0F, 3.0F, 4.0F, 0.0F, false);

		cube_r56 = new ModelRenderer(this);
		cube_r56.func_78793_a(18.0F, -15.0F, 13.0F);
		Wheel.func_78792_a(cube_r56);
		setRotationAngle(cube_r56, 0.0F, 0.6109F, 0.0F);
		cube_r56.func_78784_a(162, 153).func_228303_a_(-5.0F, -3.0F, -1.0F, 6.0F, 3.0F, 4.0F, 0.0F, false);

		cube_r57 = new ModelRenderer(this);
		cube_r57.func_78793_a(13.0F, -15.0F, 16.0F);
		Wheel.func_78792_a(cube_r57);
		setRotationAngle(cube_r57, 0.0F, 0.48F, 0.0F);
		cube_r57.func_78784_a(164, 150).func_228303_a_(-5.0F, -3.0F, -1.0F, 6.0F, 3.0F, 4.0F, 0.0F, false);

		cube_r58 = new ModelRenderer(this);
		cube_r58.func_78793_a(8.0F, -15.0F, 18.0F);
		Wheel.func_78792_a(cube_r58);
		setRotationAngle(cube_r58, 0.0F, 0.2618F, 0.0F);
		cube_r58.func_78784_a(178, 161).func_228303_a_(-5.0F, -3.0F, -1.0F, 6.0F, 3.0F, 4.0F, 0.0F, false);

		cube_r59 = new ModelRenderer(this);
		cube_r59.func_78793_a(-18.0F, -15.0F, 8.0F);
		Wheel.func_78792_a(cube_r59);
		// cube_r59 to cube_r64 close the remaining arc from (-18, 8) to (-1, 19) with negative
		// angles from -80 to -15 degrees. Their boxes are 5 long in the fourth argument instead of
		// 6.
		setRotationAngle(cube_r59, 0.0F, -1.3963F, 0.0F);
		cube_r59.func_78784_a(171, 148).func_228303_a_(-4.0F, -3.0F, -1.0F, 5.0F, 3.0F, 4.0F, 0.0F, false);

		cube_r60 = new ModelRenderer(this);
		cube_r60.func_78793_a(-16.0F, -15.0F, 11.0F);
		Wheel.func_78792_a(cube_r60);
		setRotationAngle(cube_r60, 0.0F, -1.0908F, 0.0F);
		cube_r60.func_78784_a(186, 145).func_228303_a_(-4.0F, -3.0F, -1.0F, 5.0F, 3.0F, 4.0F, 0.0F, false);

		cube_r61 = new ModelRenderer(this);
		cube_r61.func_78793_a(-13.0F, -15.0F, 14.0F);
		Wheel.func_78792_a(cube_r61);
		setRotationAngle(cube_r61, 0.0F, -0.829F, 0.0F);
		cube_r61.func_78784_a(185, 140).func_228303_a_(-4.0F, -3.0F, -1.0F, 5.0F, 3.0F, 4.0F, 0.0F, false);

		cube_r62 = new ModelRenderer(this);
		cube_r62.func_78793_a(-9.0F, -15.0F, 16.0F);
		Wheel.func_78792_a(cube_r62);
		setRotationAngle(cube_r62, 0.0F, -0.6109F, 0.0F);
		cube_r62.func_78784_a(185, 133).func_228303_a_(-4.0F, -3.0F, -1.0F, 5.0F, 3.0F, 4.0F, 0.0F, false);

		cube_r63 = new ModelRenderer(this);
		cube_r63.func_78793_a(-5.0F, -15.0F, 18.0F);
		Wheel.func_78792_a(cube_r63);
		setRotationAngle(cube_r63, 0.0F, -0.48F, 0.0F);
		cube_r63.func_78784_a(164, 146).func_228303_a_(-4.0F, -3.0F, -1.0F, 5.0F, 3.0F, 4.0F, 0.0F, false);

		cube_r64 = new ModelRenderer(this);
		cube_r64.func_78793_a(-1.0F, -15.0F, 19.0F);
		Wheel.func_78792_a(cube_r64);
		setRotationAngle(cube_r64, 0.0F, -0.2618F, 0.0F);
		cube_r64.func_78784_a(159, 160).func_228303_a_(-4.0F, -3.0F, -1.0F, 5.0F, 3.0F, 4.0F, 0.0F, false);

		Robe = new ModelRenderer(this);
		Robe.func_78793_a(0.0F, 24.0F, 0.0F);
		// Robe's own box and its children share the (0, 24, 0) frame with the legs and Body.
		Robe.func_78784_a(162, 60).func_228303_a_(-2.0F, -27.0F, -2.0F, 4.0F, 3.0F, 3.0F, 0.0F, false);

		cube_r65 = new ModelRenderer(this);
		cube_r65.func_78793_a(3.0F, -24.0F, -1.0F);
		Robe.func_78792_a(cube_r65);
		// 0.3054 rad is about 17.5 degrees on the third axis.
		setRotationAngle(cube_r65, 0.0F, 0.0F, 0.3054F);
		cube_r65.func_78784_a(164, 78).func_228303_a_(-2.0F, -2.0F, -1.0F, 3.0F, 2.0F, 3.0F, 0.0F, false);

		cube_r66 = new ModelRenderer(this);
		cube_r66.func_78793_a(2.0F, -13.0F, 0.0F);
		Robe.func_78792_a(cube_r66);
		setRotationAngle(cube_r66, -0.0873F, 0.0F, 0.0F);
		// The sixth box argument is 0 here, while the box is 7 and 13 in the other two sizes.
		cube_r66.func_78784_a(189, 60).func_228303_a_(-6.0F, -13.0F, -1.0F, 7.0F, 13.0F, 0.0F, 0.0F, false);

		cube_r67 = new ModelRenderer(this);
		cube_r67.func_78793_a(5.0F, -24.0F, 0.0F);
		Robe.func_78792_a(cube_r67);
		setRotationAngle(cube_r67, 0.1745F, 0.0F, 0.0F);
		cube_r67.func_78784_a(170, 63).func_228303_a_(-11.0F, -1.0F, -1.0F, 12.0F, 1.0F, 9.0F, 0.0F, false);
	}

	/**
	 * Only the seven roots are drawn, in this order, each with the same arguments. A new part is
	 * drawn by this method only if it is added to this list or attached beneath one of these roots
	 * with func_78792_a.
	 */
	@Override
	public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha)
	{
		RightLeg.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		LeftLeg.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		Body.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		LeftArm.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		RightArm.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		Head.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		Robe.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
	}

	/**
	 * Overwrites all three angle fields at once, so a call replaces any earlier angles rather than
	 * adding to them. Every call in the constructor goes through here, including the root calls
	 * for LeftArm and RightArm.
	 */
	public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z)
	{
		modelRenderer.field_78795_f = x;
		modelRenderer.field_78796_g = y;
		modelRenderer.field_78808_h = z;
	}

	/**
	 * Empty body, so nothing is drawn for either HandSide.
	 */
	@Override
	public void renderFirstPersonArm(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha, HandSide handSide)
	{}

	/**
	 * Empty body as well, so neither HandSide gets a leg drawn.
	 */
	@Override
	public void renderFirstPersonLeg(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha, HandSide handSide)
	{}
}
