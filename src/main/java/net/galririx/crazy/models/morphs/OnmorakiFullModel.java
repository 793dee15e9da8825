/*
 * Builds a fixed morph model out of nested ModelRenderer parts and draws it. The constructor
 * creates each part, attaches most of them to a larger group (a leg, foot, body, tail, wing, head
 * or neck) through func_78792_a, tilts each piece with setRotationAngle, and gives it one or more
 * boxes through chained func_78784_a and func_228303_a_ calls. func_225598_a_ then draws only the
 * seven top-level groups, passing each one the same matrix stack, buffer, light, overlay and
 * colour arguments. Within this class, part values are written only during construction, and the
 * two first-person hooks draw nothing.
 */
package net.galririx.crazy.models.morphs;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.HandSide;

import xyz.pixelatedw.mineminenomi.api.morph.MorphModel;

/**
 * T only narrows the MorphModel type parameter; no member in this class reads an entity, so the
 * geometry is the same for every LivingEntity subtype.
 */
public class OnmorakiFullModel<T extends LivingEntity> extends MorphModel<T> {
	/**
	 * Each part is a final field assigned exactly once in the constructor. The cube_r fields are
	 * declared directly below the group that holds them: cube_r1 to cube_r4 hang off LeftLeg and
	 * cube_r5 to cube_r9 off LFoot, and so on down to cube_r79 under Smoke.
	 */
	private final ModelRenderer LeftLeg;
	private final ModelRenderer cube_r1;
	private final ModelRenderer cube_r2;
	private final ModelRenderer cube_r3;
	private final ModelRenderer cube_r4;
	/**
	 * LFoot is a sub-group of LeftLeg rather than a root, so it is drawn only through LeftLeg and
	 * has no call of its own in func_225598_a_.
	 */
	private final ModelRenderer LFoot;
	private final ModelRenderer cube_r5;
	private final ModelRenderer cube_r6;
	private final ModelRenderer cube_r7;
	private final ModelRenderer cube_r8;
	private final ModelRenderer cube_r9;
	private final ModelRenderer RightLeg;
	private final ModelRenderer cube_r10;
	private final ModelRenderer cube_r11;
	private final ModelRenderer cube_r12;
	private final ModelRenderer cube_r13;
	private final ModelRenderer RFoot;
	private final ModelRenderer cube_r14;
	private final ModelRenderer cube_r15;
	private final ModelRenderer cube_r16;
	private final ModelRenderer cube_r17;
	private final ModelRenderer cube_r18;
	private final ModelRenderer Body;
	private final ModelRenderer cube_r19;
	private final ModelRenderer cube_r20;
	private final ModelRenderer cube_r21;
	private final ModelRenderer cube_r22;
	private final ModelRenderer cube_r23;
	private final ModelRenderer cube_r24;
	private final ModelRenderer cube_r25;
	private final ModelRenderer cube_r26;
	/**
	 * TailFeathers sits inside Body at offset (0, 0, 0), so its feather pieces share Body's
	 * position and are drawn only when Body is drawn.
	 */
	private final ModelRenderer TailFeathers;
	private final ModelRenderer cube_r27;
	private final ModelRenderer cube_r28;
	private final ModelRenderer cube_r29;
	private final ModelRenderer cube_r30;
	private final ModelRenderer cube_r31;
	private final ModelRenderer cube_r32;
	private final ModelRenderer cube_r33;
	private final ModelRenderer cube_r34;
	private final ModelRenderer LeftWing;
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
	private final ModelRenderer RightWing;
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
	private final ModelRenderer Head;
	private final ModelRenderer cube_r65;
	private final ModelRenderer cube_r66;
	private final ModelRenderer cube_r67;
	private final ModelRenderer cube_r68;
	private final ModelRenderer cube_r69;
	private final ModelRenderer cube_r70;
	private final ModelRenderer cube_r71;
	private final ModelRenderer cube_r72;
	private final ModelRenderer cube_r73;
	/**
	 * Neck hangs off Head rather than Body, so it is drawn through Head's call in func_225598_a_
	 * and not through Body's.
	 */
	private final ModelRenderer Neck;
	private final ModelRenderer cube_r74;
	private final ModelRenderer cube_r75;
	private final ModelRenderer cube_r76;
	private final ModelRenderer cube_r77;
	private final ModelRenderer cube_r78;
	/**
	 * Smoke is a root group of its own with a single child piece, and it is the last group drawn.
	 */
	private final ModelRenderer Smoke;
	private final ModelRenderer cube_r79;

	/**
	 * Each block follows a fixed order: create the part, give func_78793_a its three values,
	 * attach it to its parent, set its angles, then add boxes. The parent must already be assigned
	 * when func_78792_a is called on it, which is why every group is built before its children.
	 */
	public OnmorakiFullModel() {
		// The 1.0f is handed straight to MorphModel; nothing in this class reads it again.
		super(1.0f);
		
		// Both values are 256. Every offset pair passed to func_78784_a below stays within 256:
		// the first value runs from 4 to 210, and the second from 24 to 210.
		field_78090_t = 256;
		field_78089_u = 256;

		LeftLeg = new ModelRenderer(this);
		// LeftLeg gets -14 as its first value and RightLeg gets +14, so the two leg groups sit
		// opposite each other. Both get 24 as the second value.
		LeftLeg.func_78793_a(-14.0F, 24.0F, 0.0F);
		

		cube_r1 = new ModelRenderer(this);
		cube_r1.func_78793_a(3.0F, -20.0F, -3.0F);
		LeftLeg.func_78792_a(cube_r1);
		// setRotationAngle writes -0.1309 into field_78795_f and 0 into the other two fields, so
		// this piece is tilted around one axis only. Most pieces in the legs, body and head follow
		// the same single-axis pattern.
		setRotationAngle(cube_r1, -0.1309F, 0.0F, 0.0F);
		// The seventh float, 0.3F, is non-zero only here and in cube_r11; every other box in the
		// model passes 0.0F. The two pieces also share offset (33, 171) and the sizes 8, 8, 6.
		cube_r1.func_78784_a(33, 171).func_228303_a_(-7.0F, -8.0F, -1.0F, 8.0F, 8.0F, 6.0F, 0.3F, false);

		cube_r2 = new ModelRenderer(this);
		cube_r2.func_78793_a(3.0F, -24.0F, 3.0F);
		LeftLeg.func_78792_a(cube_r2);
		setRotationAngle(cube_r2, 0.6545F, 0.0F, 0.0F);
		cube_r2.func_78784_a(16, 154).func_228303_a_(-7.0F, -8.0F, -1.0F, 8.0F, 8.0F, 23.0F, 0.0F, false);

		cube_r3 = new ModelRenderer(this);
		cube_r3.func_78793_a(2.0F, -20.0F, 3.0F);
		LeftLeg.func_78792_a(cube_r3);
		setRotationAngle(cube_r3, -0.1309F, 0.0F, 0.0F);
		// cube_r3 and cube_r12 are built from identical numbers. cube_r4 and cube_r13 match except
		// for the offset pair, which is (20, 154) here and (29, 157) there.
		cube_r3.func_78784_a(18, 154).func_228303_a_(-5.0F, -6.0F, -1.0F, 6.0F, 6.0F, 23.0F, 0.0F, false);

		cube_r4 = new ModelRenderer(this);
		cube_r4.func_78793_a(1.0F, -5.0F, 6.0F);
		LeftLeg.func_78792_a(cube_r4);
		setRotationAngle(cube_r4, 0.6981F, 0.0F, 0.0F);
		cube_r4.func_78784_a(20, 154).func_228303_a_(-3.0F, -4.0F, -1.0F, 4.0F, 4.0F, 23.0F, 0.0F, false);

		LFoot = new ModelRenderer(this);
		LFoot.func_78793_a(0.0F, 0.0F, 0.0F);
		LeftLeg.func_78792_a(LFoot);
		

		cube_r5 = new ModelRenderer(this);
		cube_r5.func_78793_a(-3.0F, -1.0F, 1.0F);
		LFoot.func_78792_a(cube_r5);
		setRotationAngle(cube_r5, 1.3963F, 0.0F, 0.0F);
		// Three boxes on one part share this part's single angle. They differ only in the first
		// float (1, 3 and 5), which places copies 2 apart. In each of them the fourth float is 0.
		cube_r5.func_78784_a(145, 67).func_228303_a_(1.0F, -2.0F, -1.0F, 0.0F, 2.0F, 1.0F, 0.0F, false);
		cube_r5.func_78784_a(145, 67).func_228303_a_(3.0F, -2.0F, -1.0F, 0.0F, 2.0F, 1.0F, 0.0F, false);
		cube_r5.func_78784_a(145, 67).func_228303_a_(5.0F, -2.0F, -1.0F, 0.0F, 2.0F, 1.0F, 0.0F, false);

		cube_r6 = new ModelRenderer(this);
		cube_r6.func_78793_a(-3.0F, -1.0F, 0.0F);
		LFoot.func_78792_a(cube_r6);
		setRotationAngle(cube_r6, 0.5672F, 0.0F, 0.0F);
		// The same three-copy pattern repeats with second and fifth floats of -3 and 3 instead of
		// -2 and 2, under a smaller angle of 0.5672.
		cube_r6.func_78784_a(145, 67).func_228303_a_(1.0F, -3.0F, -1.0F, 0.0F, 3.0F, 1.0F, 0.0F, false);
		cube_r6.func_78784_a(145, 67).func_228303_a_(3.0F, -3.0F, -1.0F, 0.0F, 3.0F, 1.0F, 0.0F, false);
		cube_r6.func_78784_a(145, 67).func_228303_a_(5.0F, -3.0F, -1.0F, 0.0F, 3.0F, 1.0F, 0.0F, false);

		cube_r7 = new ModelRenderer(this);
		cube_r7.func_78793_a(1.0F, -4.0F, -1.0F);
		LFoot.func_78792_a(cube_r7);
		// At 1.5708, this is the largest angle set on any foot piece.
		setRotationAngle(cube_r7, 1.5708F, 0.0F, 0.0F);
		cube_r7.func_78784_a(208, 172).func_228303_a_(-3.0F, -2.0F, -1.0F, 4.0F, 2.0F, 3.0F, 0.0F, false);

		cube_r8 = new ModelRenderer(this);
		cube_r8.func_78793_a(0.0F, -5.0F, 4.0F);
		LFoot.func_78792_a(cube_r8);
		setRotationAngle(cube_r8, 0.6109F, 0.0F, 0.0F);
		cube_r8.func_78784_a(157, 182).func_228303_a_(-1.0F, -2.0F, -1.0F, 2.0F, 2.0F, 2.0F, 0.0F, false);

		cube_r9 = new ModelRenderer(this);
		cube_r9.func_78793_a(0.0F, -4.0F, 0.0F);
		LFoot.func_78792_a(cube_r9);
		setRotationAngle(cube_r9, 0.6109F, 0.0F, 0.0F);
		cube_r9.func_78784_a(40, 172).func_228303_a_(-1.0F, -2.0F, -1.0F, 2.0F, 2.0F, 5.0F, 0.0F, false);

		RightLeg = new ModelRenderer(this);
		RightLeg.func_78793_a(14.0F, 24.0F, 0.0F);
		

		// The RightLeg children are declared in a different order than LeftLeg's. cube_r10 has the
		// same box and angle as cube_r2 but a first value of 4 instead of 3, and cube_r11 likewise
		// differs from cube_r1 only in that value.
		cube_r10 = new ModelRenderer(this);
		cube_r10.func_78793_a(4.0F, -24.0F, 3.0F);
		RightLeg.func_78792_a(cube_r10);
		setRotationAngle(cube_r10, 0.6545F, 0.0F, 0.0F);
		cube_r10.func_78784_a(16, 154).func_228303_a_(-7.0F, -8.0F, -1.0F, 8.0F, 8.0F, 23.0F, 0.0F, false);

		cube_r11 = new ModelRenderer(this);
		cube_r11.func_78793_a(4.0F, -20.0F, -3.0F);
		RightLeg.func_78792_a(cube_r11);
		setRotationAngle(cube_r11, -0.1309F, 0.0F, 0.0F);
		cube_r11.func_78784_a(33, 171).func_228303_a_(-7.0F, -8.0F, -1.0F, 8.0F, 8.0F, 6.0F, 0.3F, false);

		cube_r12 = new ModelRenderer(this);
		cube_r12.func_78793_a(3.0F, -20.0F, 3.0F);
		RightLeg.func_78792_a(cube_r12);
		setRotationAngle(cube_r12, -0.1309F, 0.0F, 0.0F);
		cube_r12.func_78784_a(18, 154).func_228303_a_(-5.0F, -6.0F, -1.0F, 6.0F, 6.0F, 23.0F, 0.0F, false);

		cube_r13 = new ModelRenderer(this);
		cube_r13.func_78793_a(1.0F, -5.0F, 6.0F);
		RightLeg.func_78792_a(cube_r13);
		setRotationAngle(cube_r13, 0.6981F, 0.0F, 0.0F);
		cube_r13.func_78784_a(29, 157).func_228303_a_(-3.0F, -4.0F, -1.0F, 4.0F, 4.0F, 23.0F, 0.0F, false);

		RFoot = new ModelRenderer(this);
		RFoot.func_78793_a(0.0F, 0.0F, 0.0F);
		RightLeg.func_78792_a(RFoot);
		

		cube_r14 = new ModelRenderer(this);
		cube_r14.func_78793_a(-3.0F, -1.0F, 1.0F);
		RFoot.func_78792_a(cube_r14);
		setRotationAngle(cube_r14, 1.3963F, 0.0F, 0.0F);
		// RFoot repeats LFoot's numbers except the offset pair. RFoot uses (147, 77) where LFoot
		// uses (145, 67), and its pieces cube_r16 to cube_r18 also have different offsets from
		// cube_r7 to cube_r9.
		cube_r14.func_78784_a(147, 77).func_228303_a_(1.0F, -2.0F, -1.0F, 0.0F, 2.0F, 1.0F, 0.0F, false);
		cube_r14.func_78784_a(147, 77).func_228303_a_(3.0F, -2.0F, -1.0F, 0.0F, 2.0F, 1.0F, 0.0F, false);
		cube_r14.func_78784_a(147, 77).func_228303_a_(5.0F, -2.0F, -1.0F, 0.0F, 2.0F, 1.0F, 0.0F, false);

		cube_r15 = new ModelRenderer(this);
		cube_r15.func_78793_a(-3.0F, -1.0F, 0.0F);
		RFoot.func_78792_a(cube_r15);
		setRotationAngle(cube_r15, 0.5672F, 0.0F, 0.0F);
		cube_r15.func_78784_a(147, 77).func_228303_a_(1.0F, -3.0F, -1.0F, 0.0F, 3.0F, 1.0F, 0.0F, false);
		cube_r15.func_78784_a(147, 77).func_228303_a_(3.0F, -3.0F, -1.0F, 0.0F, 3.0F, 1.0F, 0.0F, false);
		cube_r15.func_78784_a(147, 77).func_228303_a_(5.0F, -3.0F, -1.0F, 0.0F, 3.0F, 1.0F, 0.0F, false);

		cube_r16 = new ModelRenderer(this);
		cube_r16.func_78793_a(1.0F, -4.0F, -1.0F);
		RFoot.func_78792_a(cube_r16);
		setRotationAngle(cube_r16, 1.5708F, 0.0F, 0.0F);
		cube_r16.func_78784_a(184, 168).func_228303_a_(-3.0F, -2.0F, -1.0F, 4.0F, 2.0F, 3.0F, 0.0F, false);

		cube_r17 = new ModelRenderer(this);
		cube_r17.func_78793_a(0.0F, -5.0F, 4.0F);
		RFoot.func_78792_a(cube_r17);
		setRotationAngle(cube_r17, 0.6109F, 0.0F, 0.0F);
		cube_r17.func_78784_a(171, 180).func_228303_a_(-1.0F, -2.0F, -1.0F, 2.0F, 2.0F, 2.0F, 0.0F, false);

		cube_r18 = new ModelRenderer(this);
		cube_r18.func_78793_a(0.0F, -4.0F, 0.0F);
		RFoot.func_78792_a(cube_r18);
		setRotationAngle(cube_r18, 0.6109F, 0.0F, 0.0F);
		cube_r18.func_78784_a(49, 175).func_228303_a_(-1.0F, -2.0F, -1.0F, 2.0F, 2.0F, 5.0F, 0.0F, false);

		Body = new ModelRenderer(this);
		// Body's second value, -20, places it above the legs' 24. Its children then add their own
		// values, for example cube_r22 at -29 and cube_r23 at -25.
		Body.func_78793_a(0.0F, -20.0F, 18.0F);
		

		cube_r19 = new ModelRenderer(this);
		cube_r19.func_78793_a(14.0F, 5.0F, -11.0F);
		Body.func_78792_a(cube_r19);
		setRotationAngle(cube_r19, 0.0436F, 0.0F, 0.0F);
		// Body pieces differ only in position, angle, offset and size. None of them uses a
		// non-zero seventh float or a true mirror flag.
		cube_r19.func_78784_a(145, 160).func_228303_a_(-28.0F, -7.0F, -1.0F, 29.0F, 7.0F, 12.0F, 0.0F, false);

		cube_r20 = new ModelRenderer(this);
		cube_r20.func_78793_a(15.0F, -1.0F, -30.0F);
		Body.func_78792_a(cube_r20);
		setRotationAngle(cube_r20, -0.6109F, 0.0F, 0.0F);
		cube_r20.func_78784_a(133, 152).func_228303_a_(-30.0F, -7.0F, -1.0F, 31.0F, 7.0F, 12.0F, 0.0F, false);

		cube_r21 = new ModelRenderer(this);
		cube_r21.func_78793_a(5.0F, -2.0F, -16.0F);
		Body.func_78792_a(cube_r21);
		setRotationAngle(cube_r21, 0.0873F, 0.0F, 0.0F);
		cube_r21.func_78784_a(18, 172).func_228303_a_(-12.0F, -7.0F, -1.0F, 13.0F, 7.0F, 24.0F, 0.0F, false);

		cube_r22 = new ModelRenderer(this);
		cube_r22.func_78793_a(-1.0F, -29.0F, -34.0F);
		Body.func_78792_a(cube_r22);
		setRotationAngle(cube_r22, -0.3927F, 0.0F, 0.0F);
		// cube_r22 and cube_r23 pass 0 as the fourth float, like the foot claws and cube_r66. They
		// differ in the second value (-29 versus -25) and in the last size float (18 versus 24).
		cube_r22.func_78784_a(144, 59).func_228303_a_(1.0F, -5.0F, -1.0F, 0.0F, 5.0F, 18.0F, 0.0F, false);

		cube_r23 = new ModelRenderer(this);
		cube_r23.func_78793_a(-1.0F, -25.0F, -36.0F);
		Body.func_78792_a(cube_r23);
		setRotationAngle(cube_r23, -0.3927F, 0.0F, 0.0F);
		cube_r23.func_78784_a(147, 53).func_228303_a_(1.0F, -5.0F, -1.0F, 0.0F, 5.0F, 24.0F, 0.0F, false);

		cube_r24 = new ModelRenderer(this);
		cube_r24.func_78793_a(5.0F, -18.0F, -36.0F);
		Body.func_78792_a(cube_r24);
		setRotationAngle(cube_r24, -0.3927F, 0.0F, 0.0F);
		cube_r24.func_78784_a(141, 59).func_228303_a_(-12.0F, -7.0F, -1.0F, 13.0F, 7.0F, 24.0F, 0.0F, false);

		cube_r25 = new ModelRenderer(this);
		cube_r25.func_78793_a(15.0F, -8.0F, -36.0F);
		Body.func_78792_a(cube_r25);
		setRotationAngle(cube_r25, -0.3927F, 0.0F, 0.0F);
		// cube_r25 and cube_r26 are the widest Body boxes, with fourth floats of 31 and 33.
		cube_r25.func_78784_a(10, 147).func_228303_a_(-30.0F, -9.0F, -1.0F, 31.0F, 9.0F, 22.0F, 0.0F, false);

		cube_r26 = new ModelRenderer(this);
		cube_r26.func_78793_a(16.0F, 0.0F, -16.0F);
		Body.func_78792_a(cube_r26);
		setRotationAngle(cube_r26, -0.2618F, 0.0F, 0.0F);
		cube_r26.func_78784_a(8, 147).func_228303_a_(-32.0F, -10.0F, -1.0F, 33.0F, 10.0F, 22.0F, 0.0F, false);

		TailFeathers = new ModelRenderer(this);
		TailFeathers.func_78793_a(0.0F, 0.0F, 0.0F);
		Body.func_78792_a(TailFeathers);
		

		cube_r27 = new ModelRenderer(this);
		cube_r27.func_78793_a(13.0F, 3.0F, 10.0F);
		TailFeathers.func_78792_a(cube_r27);
		// The tail pieces are the only ones whose angles use all three fields at once. Their left
		// and right pairs flip the sign of the last two angles: cube_r31 has (-0.2657, -0.1685,
		// 0.0456) and cube_r32 has (-0.2657, 0.1685, -0.0456).
		setRotationAngle(cube_r27, -0.2706F, 0.2527F, -0.0692F);
		// The sixth float is 0 for cube_r27 to cube_r29, while cube_r30 to cube_r33 pass 4 in that
		// position with otherwise similar numbers.
		cube_r27.func_78784_a(168, 161).func_228303_a_(-9.0F, 0.0F, -1.0F, 10.0F, 0.0F, 25.0F, 0.0F, false);

		cube_r28 = new ModelRenderer(this);
		cube_r28.func_78793_a(5.0F, 3.0F, 12.0F);
		TailFeathers.func_78792_a(cube_r28);
		setRotationAngle(cube_r28, -0.2628F, -0.0843F, 0.0226F);
		cube_r28.func_78784_a(165, 153).func_228303_a_(-9.0F, 0.0F, -1.0F, 10.0F, 0.0F, 25.0F, 0.0F, false);

		cube_r29 = new ModelRenderer(this);
		cube_r29.func_78793_a(-4.0F, 3.0F, 12.0F);
		TailFeathers.func_78792_a(cube_r29);
		setRotationAngle(cube_r29, -0.2778F, -0.3367F, 0.0939F);
		cube_r29.func_78784_a(136, 155).func_228303_a_(-6.0F, 0.0F, -1.0F, 7.0F, 0.0F, 25.0F, 0.0F, false);

		cube_r30 = new ModelRenderer(this);
		cube_r30.func_78793_a(-10.0F, 4.0F, 11.0F);
		TailFeathers.func_78792_a(cube_r30);
		setRotationAngle(cube_r30, -0.2778F, -0.3367F, 0.0939F);
		cube_r30.func_78784_a(9, 28).func_228303_a_(-6.0F, -4.0F, -1.0F, 7.0F, 4.0F, 25.0F, 0.0F, false);

		cube_r31 = new ModelRenderer(this);
		cube_r31.func_78793_a(-2.0F, 4.0F, 12.0F);
		TailFeathers.func_78792_a(cube_r31);
		setRotationAngle(cube_r31, -0.2657F, -0.1685F, 0.0456F);
		cube_r31.func_78784_a(10, 26).func_228303_a_(-6.0F, -4.0F, -1.0F, 7.0F, 4.0F, 25.0F, 0.0F, false);

		cube_r32 = new ModelRenderer(this);
		cube_r32.func_78793_a(6.0F, 4.0F, 12.0F);
		TailFeathers.func_78792_a(cube_r32);
		setRotationAngle(cube_r32, -0.2657F, 0.1685F, -0.0456F);
		cube_r32.func_78784_a(4, 28).func_228303_a_(-6.0F, -4.0F, -1.0F, 7.0F, 4.0F, 25.0F, 0.0F, false);

		cube_r33 = new ModelRenderer(this);
		cube_r33.func_78793_a(15.0F, 4.0F, 10.0F);
		TailFeathers.func_78792_a(cube_r33);
		setRotationAngle(cube_r33, -0.2778F, 0.3367F, -0.0939F);
		cube_r33.func_78784_a(7, 24).func_228303_a_(-6.0F, -4.0F, -1.0F, 7.0F, 4.0F, 25.0F, 0.0F, false);

		cube_r34 = new ModelRenderer(this);
		cube_r34.func_78793_a(15.0F, 4.0F, 0.0F);
		TailFeathers.func_78792_a(cube_r34);
		setRotationAngle(cube_r34, -0.2618F, 0.0F, 0.0F);
		// cube_r34 is the only tail piece with no second or third angle, and its sizes 31, 8, 12
		// are close to Body's cube_r19.
		cube_r34.func_78784_a(11, 33).func_228303_a_(-30.0F, -8.0F, -1.0F, 31.0F, 8.0F, 12.0F, 0.0F, false);

		LeftWing = new ModelRenderer(this);
		// LeftWing is a root group, not a child of Body, so moving or tilting Body leaves the
		// wings where they are. Each wing has its own call in func_225598_a_.
		LeftWing.func_78793_a(-15.0F, -28.0F, -5.0F);
		

		cube_r35 = new ModelRenderer(this);
		cube_r35.func_78793_a(-55.0F, -4.0F, -7.0F);
		LeftWing.func_78792_a(cube_r35);
		// Left-wing pieces use positive second angles such as 0.2618, while the matching
		// right-wing pieces use the negative value, e.g. cube_r51 at -0.2618. Their first values
		// step outward: -28, -42 and -55 here, against 27, 42, 56 and 70 on the right.
		setRotationAngle(cube_r35, 0.0F, 0.2618F, 0.0F);
		cube_r35.func_78784_a(149, 162).func_228303_a_(-15.0F, 0.0F, -1.0F, 16.0F, 0.0F, 27.0F, 0.0F, false);

		cube_r36 = new ModelRenderer(this);
		cube_r36.func_78793_a(-42.0F, -4.0F, -8.0F);
		LeftWing.func_78792_a(cube_r36);
		setRotationAngle(cube_r36, 0.0F, 0.2618F, 0.0F);
		cube_r36.func_78784_a(149, 162).func_228303_a_(-15.0F, 0.0F, -1.0F, 16.0F, 0.0F, 27.0F, 0.0F, false);

		cube_r37 = new ModelRenderer(this);
		cube_r37.func_78793_a(-28.0F, -4.0F, -11.0F);
		LeftWing.func_78792_a(cube_r37);
		setRotationAngle(cube_r37, 0.0F, 0.2618F, 0.0F);
		cube_r37.func_78784_a(149, 162).func_228303_a_(-15.0F, 0.0F, -1.0F, 16.0F, 0.0F, 27.0F, 0.0F, false);

		cube_r38 = new ModelRenderer(this);
		cube_r38.func_78793_a(-1.0F, -4.0F, -9.0F);
		LeftWing.func_78792_a(cube_r38);
		// cube_r38 and cube_r49 are the inner pieces and turn the opposite way from the rest of
		// this wing. They use -0.4363 and -0.5236, which cube_r50 and cube_r64 mirror as +0.4363
		// and +0.5236.
		setRotationAngle(cube_r38, 0.0F, -0.4363F, 0.0F);
		cube_r38.func_78784_a(154, 162).func_228303_a_(-10.0F, 0.0F, -1.0F, 11.0F, 0.0F, 27.0F, 0.0F, false);

		cube_r39 = new ModelRenderer(this);
		cube_r39.func_78793_a(-15.0F, -4.0F, -14.0F);
		LeftWing.func_78792_a(cube_r39);
		setRotationAngle(cube_r39, 0.0F, 0.1309F, 0.0F);
		cube_r39.func_78784_a(151, 162).func_228303_a_(-13.0F, 0.0F, -1.0F, 14.0F, 0.0F, 27.0F, 0.0F, false);

		cube_r40 = new ModelRenderer(this);
		cube_r40.func_78793_a(-13.0F, -2.0F, -11.0F);
		LeftWing.func_78792_a(cube_r40);
		setRotationAngle(cube_r40, 0.0F, 0.0873F, 0.0F);
		// cube_r40 and cube_r41 take offset (161, 36), while cube_r42 to cube_r44 and every
		// matching right-wing piece take (147, 41), although all of these use the same box sizes.
		cube_r40.func_78784_a(161, 36).func_228303_a_(-1.0F, -4.0F, -1.0F, 2.0F, 4.0F, 27.0F, 0.0F, false);

		cube_r41 = new ModelRenderer(this);
		cube_r41.func_78793_a(-28.0F, -2.0F, -9.0F);
		LeftWing.func_78792_a(cube_r41);
		setRotationAngle(cube_r41, 0.0F, 0.3054F, 0.0F);
		cube_r41.func_78784_a(161, 36).func_228303_a_(-1.0F, -4.0F, -1.0F, 2.0F, 4.0F, 27.0F, 0.0F, false);

		cube_r42 = new ModelRenderer(this);
		cube_r42.func_78793_a(-43.0F, -2.0F, -8.0F);
		LeftWing.func_78792_a(cube_r42);
		setRotationAngle(cube_r42, 0.0F, 0.3054F, 0.0F);
		cube_r42.func_78784_a(147, 41).func_228303_a_(-1.0F, -4.0F, -1.0F, 2.0F, 4.0F, 27.0F, 0.0F, false);

		cube_r43 = new ModelRenderer(this);
		cube_r43.func_78793_a(-57.0F, -2.0F, -8.0F);
		LeftWing.func_78792_a(cube_r43);
		setRotationAngle(cube_r43, 0.0F, 0.3054F, 0.0F);
		cube_r43.func_78784_a(147, 41).func_228303_a_(-1.0F, -4.0F, -1.0F, 2.0F, 4.0F, 27.0F, 0.0F, false);

		cube_r44 = new ModelRenderer(this);
		cube_r44.func_78793_a(-69.0F, -2.0F, -4.0F);
		LeftWing.func_78792_a(cube_r44);
		setRotationAngle(cube_r44, 0.0F, 0.3054F, 0.0F);
		cube_r44.func_78784_a(147, 41).func_228303_a_(-1.0F, -4.0F, -1.0F, 2.0F, 4.0F, 27.0F, 0.0F, false);

		cube_r45 = new ModelRenderer(this);
		cube_r45.func_78793_a(-56.0F, -2.0F, -11.0F);
		LeftWing.func_78792_a(cube_r45);
		setRotationAngle(cube_r45, 0.0F, 0.1309F, 0.0F);
		// cube_r45 to cube_r49 all add the same 16 by 4 by 6 box with offset (31, 155). Only
		// position and angle separate them, and the right wing repeats this with cube_r60 to
		// cube_r64.
		cube_r45.func_78784_a(31, 155).func_228303_a_(-15.0F, -4.0F, -1.0F, 16.0F, 4.0F, 6.0F, 0.0F, false);

		cube_r46 = new ModelRenderer(this);
		cube_r46.func_78793_a(-44.0F, -2.0F, -13.0F);
		LeftWing.func_78792_a(cube_r46);
		setRotationAngle(cube_r46, 0.0F, 0.1309F, 0.0F);
		cube_r46.func_78784_a(31, 155).func_228303_a_(-15.0F, -4.0F, -1.0F, 16.0F, 4.0F, 6.0F, 0.0F, false);

		cube_r47 = new ModelRenderer(this);
		cube_r47.func_78793_a(-29.0F, -2.0F, -15.0F);
		LeftWing.func_78792_a(cube_r47);
		setRotationAngle(cube_r47, 0.0F, 0.1309F, 0.0F);
		cube_r47.func_78784_a(31, 155).func_228303_a_(-15.0F, -4.0F, -1.0F, 16.0F, 4.0F, 6.0F, 0.0F, false);

		cube_r48 = new ModelRenderer(this);
		cube_r48.func_78793_a(-14.0F, -2.0F, -17.0F);
		LeftWing.func_78792_a(cube_r48);
		setRotationAngle(cube_r48, 0.0F, 0.1309F, 0.0F);
		cube_r48.func_78784_a(31, 155).func_228303_a_(-15.0F, -4.0F, -1.0F, 16.0F, 4.0F, 6.0F, 0.0F, false);

		cube_r49 = new ModelRenderer(this);
		cube_r49.func_78793_a(1.0F, -2.0F, -9.0F);
		LeftWing.func_78792_a(cube_r49);
		setRotationAngle(cube_r49, 0.0F, -0.5236F, 0.0F);
		cube_r49.func_78784_a(31, 155).func_228303_a_(-15.0F, -4.0F, -1.0F, 16.0F, 4.0F, 6.0F, 0.0F, false);

		RightWing = new ModelRenderer(this);
		// RightWing's first value is 16 where LeftWing's is -15. The other two values, -28 and -5,
		// match.
		RightWing.func_78793_a(16.0F, -28.0F, -5.0F);
		

		cube_r50 = new ModelRenderer(this);
		cube_r50.func_78793_a(10.0F, -4.0F, -10.0F);
		RightWing.func_78792_a(cube_r50);
		setRotationAngle(cube_r50, 0.0F, 0.4363F, 0.0F);
		// Right-wing flat pieces pass 0 as the sixth float, the same as the left wing's cube_r35
		// to cube_r39.
		cube_r50.func_78784_a(154, 162).func_228303_a_(-10.0F, 0.0F, -1.0F, 11.0F, 0.0F, 27.0F, 0.0F, false);

		cube_r51 = new ModelRenderer(this);
		cube_r51.func_78793_a(70.0F, -4.0F, -3.0F);
		RightWing.func_78792_a(cube_r51);
		setRotationAngle(cube_r51, 0.0F, -0.2618F, 0.0F);
		cube_r51.func_78784_a(151, 162).func_228303_a_(-13.0F, 0.0F, -1.0F, 14.0F, 0.0F, 27.0F, 0.0F, false);

		cube_r52 = new ModelRenderer(this);
		cube_r52.func_78793_a(56.0F, -4.0F, -6.0F);
		RightWing.func_78792_a(cube_r52);
		setRotationAngle(cube_r52, 0.0F, -0.2618F, 0.0F);
		cube_r52.func_78784_a(151, 162).func_228303_a_(-13.0F, 0.0F, -1.0F, 14.0F, 0.0F, 27.0F, 0.0F, false);

		cube_r53 = new ModelRenderer(this);
		cube_r53.func_78793_a(42.0F, -4.0F, -8.0F);
		RightWing.func_78792_a(cube_r53);
		setRotationAngle(cube_r53, 0.0F, -0.2618F, 0.0F);
		cube_r53.func_78784_a(151, 162).func_228303_a_(-13.0F, 0.0F, -1.0F, 14.0F, 0.0F, 27.0F, 0.0F, false);

		cube_r54 = new ModelRenderer(this);
		cube_r54.func_78793_a(27.0F, -4.0F, -11.0F);
		RightWing.func_78792_a(cube_r54);
		setRotationAngle(cube_r54, 0.0F, -0.1309F, 0.0F);
		cube_r54.func_78784_a(151, 162).func_228303_a_(-13.0F, 0.0F, -1.0F, 14.0F, 0.0F, 27.0F, 0.0F, false);

		cube_r55 = new ModelRenderer(this);
		cube_r55.func_78793_a(13.0F, -2.0F, -12.0F);
		RightWing.func_78792_a(cube_r55);
		setRotationAngle(cube_r55, 0.0F, -0.0873F, 0.0F);
		cube_r55.func_78784_a(147, 41).func_228303_a_(-1.0F, -4.0F, -1.0F, 2.0F, 4.0F, 27.0F, 0.0F, false);

		cube_r56 = new ModelRenderer(this);
		cube_r56.func_78793_a(29.0F, -2.0F, -9.0F);
		RightWing.func_78792_a(cube_r56);
		setRotationAngle(cube_r56, 0.0F, -0.3054F, 0.0F);
		cube_r56.func_78784_a(147, 41).func_228303_a_(-1.0F, -4.0F, -1.0F, 2.0F, 4.0F, 27.0F, 0.0F, false);

		cube_r57 = new ModelRenderer(this);
		cube_r57.func_78793_a(45.0F, -2.0F, -9.0F);
		RightWing.func_78792_a(cube_r57);
		setRotationAngle(cube_r57, 0.0F, -0.3054F, 0.0F);
		cube_r57.func_78784_a(147, 41).func_228303_a_(-1.0F, -4.0F, -1.0F, 2.0F, 4.0F, 27.0F, 0.0F, false);

		cube_r58 = new ModelRenderer(this);
		cube_r58.func_78793_a(59.0F, -2.0F, -7.0F);
		RightWing.func_78792_a(cube_r58);
		setRotationAngle(cube_r58, 0.0F, -0.3054F, 0.0F);
		cube_r58.func_78784_a(147, 41).func_228303_a_(-1.0F, -4.0F, -1.0F, 2.0F, 4.0F, 27.0F, 0.0F, false);

		cube_r59 = new ModelRenderer(this);
		cube_r59.func_78793_a(73.0F, -2.0F, -4.0F);
		RightWing.func_78792_a(cube_r59);
		setRotationAngle(cube_r59, 0.0F, -0.3054F, 0.0F);
		cube_r59.func_78784_a(147, 41).func_228303_a_(-1.0F, -4.0F, -1.0F, 2.0F, 4.0F, 27.0F, 0.0F, false);

		cube_r60 = new ModelRenderer(this);
		cube_r60.func_78793_a(74.0F, -2.0F, -8.0F);
		RightWing.func_78792_a(cube_r60);
		setRotationAngle(cube_r60, 0.0F, -0.1309F, 0.0F);
		cube_r60.func_78784_a(31, 155).func_228303_a_(-15.0F, -4.0F, -1.0F, 16.0F, 4.0F, 6.0F, 0.0F, false);

		cube_r61 = new ModelRenderer(this);
		cube_r61.func_78793_a(60.0F, -2.0F, -10.0F);
		RightWing.func_78792_a(cube_r61);
		setRotationAngle(cube_r61, 0.0F, -0.1309F, 0.0F);
		cube_r61.func_78784_a(31, 155).func_228303_a_(-15.0F, -4.0F, -1.0F, 16.0F, 4.0F, 6.0F, 0.0F, false);

		cube_r62 = new ModelRenderer(this);
		cube_r62.func_78793_a(44.0F, -2.0F, -12.0F);
		RightWing.func_78792_a(cube_r62);
		setRotationAngle(cube_r62, 0.0F, -0.1309F, 0.0F);
		cube_r62.func_78784_a(31, 155).func_228303_a_(-15.0F, -4.0F, -1.0F, 16.0F, 4.0F, 6.0F, 0.0F, false);

		cube_r63 = new ModelRenderer(this);
		cube_r63.func_78793_a(28.0F, -2.0F, -14.0F);
		RightWing.func_78792_a(cube_r63);
		setRotationAngle(cube_r63, 0.0F, -0.1309F, 0.0F);
		cube_r63.func_78784_a(31, 155).func_228303_a_(-15.0F, -4.0F, -1.0F, 16.0F, 4.0F, 6.0F, 0.0F, false);

		cube_r64 = new ModelRenderer(this);
		cube_r64.func_78793_a(11.0F, -2.0F, -15.0F);
		RightWing.func_78792_a(cube_r64);
		setRotationAngle(cube_r64, 0.0F, 0.5236F, 0.0F);
		cube_r64.func_78784_a(31, 155).func_228303_a_(-15.0F, -4.0F, -1.0F, 16.0F, 4.0F, 6.0F, 0.0F, false);

		Head = new ModelRenderer(this);
		// Head sits at second value -36, the highest of the root groups apart from Smoke's -57.
		// Its children add large negative values down to -48.
		Head.func_78793_a(0.0F, -36.0F, -16.0F);
		

		cube_r65 = new ModelRenderer(this);
		cube_r65.func_78793_a(7.0F, -4.0F, -43.0F);
		Head.func_78792_a(cube_r65);
		setRotationAngle(cube_r65, 0.5236F, 0.0F, 0.0F);
		// cube_r65 has the largest last size float in the model, 32. Its angle of 0.5236 is
		// applied around the first axis only.
		cube_r65.func_78784_a(148, 42).func_228303_a_(-15.0F, -7.0F, -1.0F, 16.0F, 7.0F, 32.0F, 0.0F, false);

		cube_r66 = new ModelRenderer(this);
		cube_r66.func_78793_a(-1.0F, -48.0F, -37.0F);
		Head.func_78792_a(cube_r66);
		setRotationAngle(cube_r66, 0.2618F, 0.0F, 0.0F);
		// cube_r66 passes 0 as the fourth float. It shares angle 0.2618 with cube_r67 to cube_r70
		// and cube_r72, so those pieces lean together.
		cube_r66.func_78784_a(166, 70).func_228303_a_(1.0F, -7.0F, -1.0F, 0.0F, 7.0F, 6.0F, 0.0F, false);

		cube_r67 = new ModelRenderer(this);
		cube_r67.func_78793_a(0.0F, -41.0F, -39.0F);
		Head.func_78792_a(cube_r67);
		setRotationAngle(cube_r67, 0.2618F, 0.0F, 0.0F);
		cube_r67.func_78784_a(160, 66).func_228303_a_(-1.0F, -7.0F, -1.0F, 2.0F, 7.0F, 10.0F, 0.0F, false);

		cube_r68 = new ModelRenderer(this);
		cube_r68.func_78793_a(1.0F, -34.0F, -44.0F);
		Head.func_78792_a(cube_r68);
		setRotationAngle(cube_r68, 0.2618F, 0.0F, 0.0F);
		cube_r68.func_78784_a(151, 59).func_228303_a_(-3.0F, -7.0F, -1.0F, 4.0F, 7.0F, 17.0F, 0.0F, false);

		cube_r69 = new ModelRenderer(this);
		cube_r69.func_78793_a(1.0F, -20.0F, -48.0F);
		Head.func_78792_a(cube_r69);
		setRotationAngle(cube_r69, 0.2618F, 0.0F, 0.0F);
		cube_r69.func_78784_a(152, 42).func_228303_a_(-3.0F, -15.0F, -1.0F, 4.0F, 15.0F, 25.0F, 0.0F, false);

		cube_r70 = new ModelRenderer(this);
		cube_r70.func_78793_a(7.0F, -14.0F, -48.0F);
		Head.func_78792_a(cube_r70);
		setRotationAngle(cube_r70, 0.2618F, 0.0F, 0.0F);
		cube_r70.func_78784_a(131, 51).func_228303_a_(-15.0F, -7.0F, -1.0F, 16.0F, 7.0F, 25.0F, 0.0F, false);

		cube_r71 = new ModelRenderer(this);
		cube_r71.func_78793_a(6.0F, -13.0F, -18.0F);
		Head.func_78792_a(cube_r71);
		setRotationAngle(cube_r71, 0.48F, 0.0F, 0.0F);
		cube_r71.func_78784_a(22, 39).func_228303_a_(-13.0F, -8.0F, -1.0F, 14.0F, 8.0F, 13.0F, 0.0F, false);

		cube_r72 = new ModelRenderer(this);
		cube_r72.func_78793_a(5.0F, -20.0F, -31.0F);
		Head.func_78792_a(cube_r72);
		setRotationAngle(cube_r72, 0.2618F, 0.0F, 0.0F);
		cube_r72.func_78784_a(27, 140).func_228303_a_(-11.0F, -15.0F, -1.0F, 12.0F, 15.0F, 25.0F, 0.0F, false);

		cube_r73 = new ModelRenderer(this);
		cube_r73.func_78793_a(8.0F, -20.0F, -25.0F);
		Head.func_78792_a(cube_r73);
		setRotationAngle(cube_r73, 0.1309F, 0.0F, 0.0F);
		// cube_r73 takes the largest box on the Head, 18 by 15 by 25, with its own smaller angle
		// of 0.1309.
		cube_r73.func_78784_a(31, 210).func_228303_a_(-17.0F, -15.0F, -1.0F, 18.0F, 15.0F, 25.0F, 0.0F, false);

		Neck = new ModelRenderer(this);
		// Neck's values (0, 60, 16) set against Head's (0, -36, -16) total (0, 24, 0), the same
		// second value the legs use. The Neck pieces then bring themselves back up with second
		// values between -53 and -72.
		Neck.func_78793_a(0.0F, 60.0F, 16.0F);
		Head.func_78792_a(Neck);
		

		cube_r74 = new ModelRenderer(this);
		cube_r74.func_78793_a(7.0F, -53.0F, -24.0F);
		Neck.func_78792_a(cube_r74);
		setRotationAngle(cube_r74, 0.1745F, 0.0F, 0.0F);
		cube_r74.func_78784_a(6, 26).func_228303_a_(-16.0F, -10.0F, -1.0F, 17.0F, 10.0F, 16.0F, 0.0F, false);

		cube_r75 = new ModelRenderer(this);
		cube_r75.func_78793_a(5.0F, -72.0F, -27.0F);
		Neck.func_78792_a(cube_r75);
		setRotationAngle(cube_r75, 0.2182F, 0.0F, 0.0F);
		cube_r75.func_78784_a(27, 173).func_228303_a_(-11.0F, -9.0F, -1.0F, 12.0F, 9.0F, 10.0F, 0.0F, false);

		cube_r76 = new ModelRenderer(this);
		cube_r76.func_78793_a(-1.0F, -59.0F, -29.0F);
		Neck.func_78792_a(cube_r76);
		setRotationAngle(cube_r76, 0.3927F, 0.0F, 0.0F);
		// cube_r76 is the flat Neck piece, with a fourth float of 0. The other Neck pieces use 12
		// or 17 in that position.
		cube_r76.func_78784_a(152, 149).func_228303_a_(1.0F, -16.0F, -1.0F, 0.0F, 16.0F, 10.0F, 0.0F, false);

		cube_r77 = new ModelRenderer(this);
		cube_r77.func_78793_a(5.0F, -59.0F, -22.0F);
		Neck.func_78792_a(cube_r77);
		setRotationAngle(cube_r77, 0.3927F, 0.0F, 0.0F);
		cube_r77.func_78784_a(27, 173).func_228303_a_(-11.0F, -14.0F, -1.0F, 12.0F, 14.0F, 10.0F, 0.0F, false);

		cube_r78 = new ModelRenderer(this);
		cube_r78.func_78793_a(5.0F, -55.0F, -19.0F);
		Neck.func_78792_a(cube_r78);
		setRotationAngle(cube_r78, 0.5672F, 0.0F, 0.0F);
		cube_r78.func_78784_a(27, 173).func_228303_a_(-11.0F, -6.0F, -1.0F, 12.0F, 6.0F, 10.0F, 0.0F, false);

		Smoke = new ModelRenderer(this);
		// Smoke's values (0, -57, -13) are independent of Head's because Smoke is a root, so
		// changing Head does not move it.
		Smoke.func_78793_a(0.0F, -57.0F, -13.0F);
		

		cube_r79 = new ModelRenderer(this);
		cube_r79.func_78793_a(23.0F, 20.0F, -21.0F);
		Smoke.func_78792_a(cube_r79);
		setRotationAngle(cube_r79, -0.829F, 0.0F, 0.0F);
		// This one box is 50 by 50 with a sixth float of 0, and it is tilted -0.829 around the
		// first axis only. It is the largest piece in the model.
		cube_r79.func_78784_a(144, 201).func_228303_a_(-49.0F, -50.0F, -1.0F, 50.0F, 50.0F, 0.0F, 0.0F, false);
	}

	/**
	 * Draws the model by handing the same arguments to each root group's func_228309_a_. Colour
	 * and alpha are passed through unchanged, so a caller's tint applies equally to all seven
	 * groups.
	 */
	@Override
	public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		// Only these seven roots appear here. LFoot, RFoot, TailFeathers, Neck and every cube_r
		// part are reached solely through the func_78792_a links made in the constructor. A new
		// part must therefore either be attached to one of these groups or get its own line here,
		// or it will not be drawn.
		LeftLeg.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		RightLeg.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		Body.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		LeftWing.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		RightWing.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		Head.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		Smoke.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
	}

	/**
	 * Overwrites all three angle fields, so a second call replaces earlier values instead of
	 * adding to them. In this class it is called exactly once per cube_r part, and never for the
	 * named groups, whose angles are left at whatever ModelRenderer starts with.
	 */
	public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
		modelRenderer.field_78795_f = x;
		modelRenderer.field_78796_g = y;
		modelRenderer.field_78808_h = z;
	}

	/**
	 * Empty body: nothing is drawn for either HandSide value, and every argument is ignored.
	 */
	@Override
	public void renderFirstPersonArm(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha, HandSide arm) {}

	/**
	 * Empty like renderFirstPersonArm, so this model contributes no first-person leg geometry
	 * whichever HandSide is passed.
	 */
	@Override
	public void renderFirstPersonLeg(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha, HandSide arm) {}

}
