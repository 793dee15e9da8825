/*
 * Builds and poses a MorphModel made of ModelRenderer parts. The constructor assembles the part
 * tree and points the inherited body, head, arm and leg fields at its roots. On each call,
 * func_225597_a_ runs resetAnimatedParts to restore the constructor's offsets and rotations, then
 * layers idle, walking and swing motion on top. func_225598_a_ draws the seven root parts. Several
 * pose terms use += on rotations that nothing else assigns, so the reset has to come first.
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
 * T only needs to be a LivingEntity. The pose method reads field_70733_aJ, the stats capability
 * and func_184614_ca from it.
 */
public class BisonAwakeningModel<T extends LivingEntity> extends MorphModel<T> {

	/**
	 * Equals π/180 to the shown precision. The pose method scales netHeadYaw and headPitch by it
	 * before applying 75% of the result.
	 */
	private static final float DEG_TO_RAD = 0.017453292F;

	/**
	 * Only rightArm, leftArm, rightLeg, leftLeg, upperBody, head and Scarf are roots; every other
	 * part is attached below one of them in the constructor. Each part ending in _r1 or _r2 gets
	 * its rotation once in the constructor, and among them only cube_r1 is rewritten by the pose
	 * method.
	 */
	private final ModelRenderer rightArm;
	private final ModelRenderer rightArm_r1;
	private final ModelRenderer rightArm2;
	private final ModelRenderer rightHand;
	private final ModelRenderer rightArm3;
	private final ModelRenderer rightHand2;
	private final ModelRenderer rightHand_r1;
	private final ModelRenderer leftArm;
	private final ModelRenderer leftArm_r1;
	private final ModelRenderer leftArm2;
	private final ModelRenderer leftHand;
	private final ModelRenderer leftHand_r1;
	private final ModelRenderer leftArm3;
	private final ModelRenderer rightLeg;
	private final ModelRenderer rightLeg_r1;
	private final ModelRenderer rightLeg2;
	private final ModelRenderer rightLeg3;
	private final ModelRenderer rightFeet;
	private final ModelRenderer rightFeet_r1;
	private final ModelRenderer rightLeg4;
	private final ModelRenderer rightLeg_r2;
	private final ModelRenderer rightLeg5;
	private final ModelRenderer leftLeg;
	private final ModelRenderer leftLeg_r1;
	private final ModelRenderer leftLeg2;
	private final ModelRenderer leftLeg2_r1;
	private final ModelRenderer leftLeg3;
	private final ModelRenderer leftFeet;
	private final ModelRenderer leftFeet_r1;
	private final ModelRenderer upperBody;
	private final ModelRenderer lowerBody;
	private final ModelRenderer hunch;
	private final ModelRenderer hunch_r1;
	private final ModelRenderer rightShoulder;
	private final ModelRenderer leftShoulder;
	private final ModelRenderer neck;
	private final ModelRenderer head;
	private final ModelRenderer rightHorn1;
	private final ModelRenderer bone;
	private final ModelRenderer leftHorn4_r1;
	private final ModelRenderer leftHorn3_r1;
	private final ModelRenderer rightHorn2;
	private final ModelRenderer bone2;
	private final ModelRenderer rightHorn4_r1;
	private final ModelRenderer rightHorn3_r1;
	private final ModelRenderer Scarf;
	private final ModelRenderer cube_r1;

	public BisonAwakeningModel() {
		// The 128 values written next must agree with the texture coordinates used below, which
		// reach u 64 and v 93.
		super(1.0F);
		this.field_78090_t = 128;
		this.field_78089_u = 128;
		
		rightArm = new ModelRenderer(this);
		rightArm.func_78793_a(-5.0F, -2.6F, 0.0F);
		

		// rightArm_r1 carries the arm box, tilted 0.3927 on the third axis of setRotationAngle.
		// The left arm uses the same box tilted −0.3927.
		rightArm_r1 = new ModelRenderer(this);
		rightArm_r1.func_78793_a(-2.0F, 3.0F, 0.5F);
		rightArm.func_78792_a(rightArm_r1);
		setRotationAngle(rightArm_r1, 0.0F, 0.0F, 0.3927F);
		rightArm_r1.func_78784_a(34, 39).func_228303_a_(-2.0F, -4.0F, -2.5F, 4.0F, 8.0F, 5.0F, -0.01F, false);

		rightArm2 = new ModelRenderer(this);
		rightArm2.func_78793_a(-0.2445F, 0.052F, 0.0F);
		rightArm.func_78792_a(rightArm2);
		

		rightHand = new ModelRenderer(this);
		rightHand.func_78793_a(-2.5201F, 12.2906F, 0.25F);
		rightArm2.func_78792_a(rightHand);
		

		// On the right side the arm box and the hand branch (rightHand2 → rightHand_r1) both hang
		// from rightArm3. rightArm2 holds the 0.2445 offset. The left side swaps these roles, see
		// leftArm2 and leftArm3.
		rightArm3 = new ModelRenderer(this);
		rightArm3.func_78793_a(0.0F, 0.0F, 0.0F);
		rightArm.func_78792_a(rightArm3);
		rightArm3.func_78784_a(52, 39).func_228303_a_(-5.0F, 5.8F, -1.0F, 3.0F, 7.0F, 3.0F, 0.0F, true);

		rightHand2 = new ModelRenderer(this);
		rightHand2.func_78793_a(-3.9781F, 1.9722F, 0.0F);
		rightArm3.func_78792_a(rightHand2);
		

		rightHand_r1 = new ModelRenderer(this);
		rightHand_r1.func_78793_a(0.4781F, 12.1278F, 0.5288F);
		rightHand2.func_78792_a(rightHand_r1);
		setRotationAngle(rightHand_r1, 0.0F, 1.5708F, -0.3491F);
		rightHand_r1.func_78784_a(20, 61).func_228303_a_(-1.5F, -1.5F, -0.5F, 3.0F, 3.0F, 1.0F, 0.2F, true);

		leftArm = new ModelRenderer(this);
		leftArm.func_78793_a(5.0F, -2.6F, 0.0F);
		

		leftArm_r1 = new ModelRenderer(this);
		leftArm_r1.func_78793_a(2.0F, 3.0F, 0.5F);
		leftArm.func_78792_a(leftArm_r1);
		setRotationAngle(leftArm_r1, 0.0F, 0.0F, -0.3927F);
		leftArm_r1.func_78784_a(40, 0).func_228303_a_(-2.0F, -4.0F, -2.5F, 4.0F, 8.0F, 5.0F, -0.01F, false);

		// leftArm2 sits at zero offset and carries the hand branch, while leftArm3 takes the
		// +0.2445, 0.052 offset and the arm box. This mirrors rightArm3 and rightArm2 the other
		// way round, so resetAnimatedParts must keep each part's own offset.
		leftArm2 = new ModelRenderer(this);
		leftArm2.func_78793_a(0.0F, 0.0F, 0.0F);
		leftArm.func_78792_a(leftArm2);
		

		leftHand = new ModelRenderer(this);
		leftHand.func_78793_a(3.9781F, 1.9722F, 0.0F);
		leftArm2.func_78792_a(leftHand);
		

		leftHand_r1 = new ModelRenderer(this);
		leftHand_r1.func_78793_a(-0.7281F, 12.1278F, 0.5288F);
		leftHand.func_78792_a(leftHand_r1);
		setRotationAngle(leftHand_r1, 0.0F, -1.5708F, 0.3491F);
		leftHand_r1.func_78784_a(28, 61).func_228303_a_(-1.5F, -1.5F, -0.5F, 3.0F, 3.0F, 1.0F, 0.2F, true);

		leftArm3 = new ModelRenderer(this);
		leftArm3.func_78793_a(0.2445F, 0.052F, 0.0F);
		leftArm.func_78792_a(leftArm3);
		leftArm3.func_78784_a(36, 52).func_228303_a_(1.5F, 5.8F, -1.0F, 3.0F, 7.0F, 3.0F, 0.0F, true);

		rightLeg = new ModelRenderer(this);
		rightLeg.func_78793_a(-3.25F, 11.6F, 1.0F);
		

		// Both legs lean their upper box by −0.3491 on x and their lower piece by 0.48, with
		// mirrored x offsets.
		rightLeg_r1 = new ModelRenderer(this);
		rightLeg_r1.func_78793_a(0.25F, 3.0F, -0.5F);
		rightLeg.func_78792_a(rightLeg_r1);
		setRotationAngle(rightLeg_r1, -0.3491F, 0.0F, 0.0F);
		rightLeg_r1.func_78784_a(48, 52).func_228303_a_(-1.5F, -5.0F, -1.5F, 3.0F, 7.0F, 3.0F, 0.0F, false);

		// The right leg splits its lower pieces: the foot goes under rightLeg2 → rightLeg3, and
		// the angled and straight shin boxes go under rightLeg4. The pose method therefore drives
		// rightLeg2 and rightLeg4 with separate waves.
		rightLeg2 = new ModelRenderer(this);
		rightLeg2.func_78793_a(-0.25F, 0.0F, 0.0F);
		rightLeg.func_78792_a(rightLeg2);
		

		rightLeg3 = new ModelRenderer(this);
		rightLeg3.func_78793_a(0.0F, -0.163F, 0.2021F);
		rightLeg2.func_78792_a(rightLeg3);
		

		rightFeet = new ModelRenderer(this);
		rightFeet.func_78793_a(0.0F, 0.0F, 0.0F);
		rightLeg3.func_78792_a(rightFeet);
		rightFeet.func_78784_a(52, 49).func_228303_a_(-0.5F, 11.563F, -1.9521F, 2.0F, 1.0F, 2.0F, 0.01F, false);

		rightFeet_r1 = new ModelRenderer(this);
		rightFeet_r1.func_78793_a(3.5F, 12.276F, -1.4042F);
		rightFeet.func_78792_a(rightFeet_r1);
		setRotationAngle(rightFeet_r1, -0.1745F, 0.0F, 0.0F);
		rightFeet_r1.func_78784_a(60, 55).func_228303_a_(-4.0F, -4.063F, 0.2021F, 2.0F, 4.0F, 2.0F, 0.01F, false);

		rightLeg4 = new ModelRenderer(this);
		rightLeg4.func_78793_a(-0.25F, 0.0F, 0.0F);
		rightLeg.func_78792_a(rightLeg4);
		

		rightLeg_r2 = new ModelRenderer(this);
		rightLeg_r2.func_78793_a(0.5F, 5.5F, 0.45F);
		rightLeg4.func_78792_a(rightLeg_r2);
		setRotationAngle(rightLeg_r2, 0.48F, 0.0F, 0.0F);
		rightLeg_r2.func_78784_a(60, 49).func_228303_a_(-1.0F, -2.0F, -1.0F, 2.0F, 4.0F, 2.0F, 0.0F, false);

		rightLeg5 = new ModelRenderer(this);
		rightLeg5.func_78793_a(0.0F, -0.163F, 0.2021F);
		rightLeg4.func_78792_a(rightLeg5);
		rightLeg5.func_78784_a(12, 61).func_228303_a_(-0.5F, 6.5143F, -0.4712F, 2.0F, 3.0F, 2.0F, -0.01F, false);

		leftLeg = new ModelRenderer(this);
		leftLeg.func_78793_a(3.0F, 11.6F, 1.0F);
		

		leftLeg_r1 = new ModelRenderer(this);
		leftLeg_r1.func_78793_a(0.0F, 3.0F, -0.5F);
		leftLeg.func_78792_a(leftLeg_r1);
		setRotationAngle(leftLeg_r1, -0.3491F, 0.0F, 0.0F);
		leftLeg_r1.func_78784_a(0, 55).func_228303_a_(-1.5F, -5.0F, -1.5F, 3.0F, 7.0F, 3.0F, 0.0F, false);

		// The left leg keeps every lower piece under leftLeg2, which is why the pose method adds
		// both lower-leg waves onto leftLeg2.
		leftLeg2 = new ModelRenderer(this);
		leftLeg2.func_78793_a(0.5F, 0.0F, 0.0F);
		leftLeg.func_78792_a(leftLeg2);
		

		leftLeg2_r1 = new ModelRenderer(this);
		leftLeg2_r1.func_78793_a(-0.5F, 5.5F, 0.45F);
		leftLeg2.func_78792_a(leftLeg2_r1);
		setRotationAngle(leftLeg2_r1, 0.48F, 0.0F, 0.0F);
		leftLeg2_r1.func_78784_a(20, 45).func_228303_a_(-1.0F, -2.0F, -1.0F, 2.0F, 4.0F, 2.0F, 0.0F, false);

		leftLeg3 = new ModelRenderer(this);
		leftLeg3.func_78793_a(0.0F, -0.163F, 0.2021F);
		leftLeg2.func_78792_a(leftLeg3);
		leftLeg3.func_78784_a(58, 8).func_228303_a_(-1.5F, 6.5143F, -0.4712F, 2.0F, 3.0F, 2.0F, -0.01F, false);

		leftFeet = new ModelRenderer(this);
		leftFeet.func_78793_a(0.0F, 0.0F, 0.0F);
		leftLeg3.func_78792_a(leftFeet);
		leftFeet.func_78784_a(60, 61).func_228303_a_(-1.5F, 11.563F, -1.9521F, 2.0F, 1.0F, 2.0F, 0.01F, false);

		leftFeet_r1 = new ModelRenderer(this);
		leftFeet_r1.func_78793_a(-3.5F, 12.276F, -1.4042F);
		leftFeet.func_78792_a(leftFeet_r1);
		setRotationAngle(leftFeet_r1, -0.1745F, 0.0F, 0.0F);
		leftFeet_r1.func_78784_a(12, 55).func_228303_a_(2.0F, -4.063F, 0.2021F, 2.0F, 4.0F, 2.0F, 0.01F, false);

		// Root of the torso. lowerBody, hunch, shoulders and neck are children, so they follow its
		// 0.3927 lean and the yaw set in the pose method.
		upperBody = new ModelRenderer(this);
		upperBody.func_78793_a(0.0F, -2.0F, -4.0F);
		setRotationAngle(upperBody, 0.3927F, 0.0F, 0.0F);
		upperBody.func_78784_a(0, 13).func_228303_a_(-5.5F, 0.0F, -2.5F, 11.0F, 10.0F, 6.0F, 0.0F, false);
		upperBody.func_78784_a(0, 0).func_228303_a_(-5.0F, -1.5F, -1.5F, 10.0F, 3.0F, 10.0F, 0.0F, false);

		lowerBody = new ModelRenderer(this);
		lowerBody.func_78793_a(0.0F, 0.0F, 0.0F);
		upperBody.func_78792_a(lowerBody);
		lowerBody.func_78784_a(34, 29).func_228303_a_(-5.0F, 9.9F, -2.0F, 10.0F, 5.0F, 5.0F, 0.0F, false);

		hunch = new ModelRenderer(this);
		hunch.func_78793_a(0.0F, 0.0F, 0.0F);
		upperBody.func_78792_a(hunch);
		hunch.func_78784_a(0, 29).func_228303_a_(-5.5F, 1.0F, 3.5F, 11.0F, 10.0F, 6.0F, 0.0F, false);

		// hunch_r1 is pivoted at the hunch's far edge (y 11, z 5.5) and tilted back by −0.7243
		// relative to hunch.
		hunch_r1 = new ModelRenderer(this);
		hunch_r1.func_78793_a(0.0F, 11.0F, 5.5F);
		hunch.func_78792_a(hunch_r1);
		setRotationAngle(hunch_r1, -0.7243F, 0.0F, 0.0F);
		hunch_r1.func_78784_a(34, 13).func_228303_a_(-4.5F, -5.0F, -3.0F, 9.0F, 10.0F, 6.0F, 0.0F, false);

		rightShoulder = new ModelRenderer(this);
		rightShoulder.func_78793_a(-3.5F, 4.0F, 0.0F);
		upperBody.func_78792_a(rightShoulder);
		

		leftShoulder = new ModelRenderer(this);
		leftShoulder.func_78793_a(0.0F, 0.0F, 0.0F);
		upperBody.func_78792_a(leftShoulder);
		

		neck = new ModelRenderer(this);
		neck.func_78793_a(0.0F, 0.0F, 0.0F);
		upperBody.func_78792_a(neck);
		neck.func_78784_a(0, 45).func_228303_a_(-3.5F, 0.0F, -5.0F, 7.0F, 7.0F, 3.0F, 0.0F, false);

		// The head is a root rather than a child of upperBody. Torso lean and twist therefore do
		// not carry it, and the pose method copies part of the torso yaw onto it.
		head = new ModelRenderer(this);
		head.func_78793_a(0.0F, -1.0F, -3.0F);
		head.func_78784_a(20, 52).func_228303_a_(-2.0F, -2.0F, -7.0F, 4.0F, 5.0F, 4.0F, 0.0F, false);
		head.func_78784_a(28, 45).func_228303_a_(-1.0F, 0.5F, -7.5F, 2.0F, 1.0F, 1.0F, 0.0F, false);
		// Twelve boxes with zero depth, each 1 × 1, placed at z −7.25 just in front of the 4 × 5 ×
		// 4 head box, which ends at z −7.
		head.func_78784_a(28, 47).func_228303_a_(0.5F, 1.0F, -7.25F, 1.0F, 1.0F, 0.0F, 0.0F, false);
		head.func_78784_a(32, 47).func_228303_a_(1.0F, 1.5F, -7.25F, 1.0F, 1.0F, 0.0F, 0.0F, false);
		head.func_78784_a(30, 48).func_228303_a_(1.25F, 2.0F, -7.25F, 1.0F, 1.0F, 0.0F, 0.0F, false);
		head.func_78784_a(28, 49).func_228303_a_(1.0F, 2.75F, -7.25F, 1.0F, 1.0F, 0.0F, 0.0F, false);
		head.func_78784_a(32, 49).func_228303_a_(0.5F, 3.25F, -7.25F, 1.0F, 1.0F, 0.0F, 0.0F, false);
		head.func_78784_a(30, 50).func_228303_a_(0.0F, 3.75F, -7.25F, 1.0F, 1.0F, 0.0F, 0.0F, false);
		head.func_78784_a(30, 47).func_228303_a_(-1.0F, 3.75F, -7.25F, 1.0F, 1.0F, 0.0F, 0.0F, false);
		head.func_78784_a(28, 48).func_228303_a_(-1.5F, 1.0F, -7.25F, 1.0F, 1.0F, 0.0F, 0.0F, false);
		head.func_78784_a(32, 48).func_228303_a_(-2.0F, 1.5F, -7.25F, 1.0F, 1.0F, 0.0F, 0.0F, false);
		head.func_78784_a(30, 49).func_228303_a_(-2.25F, 2.0F, -7.25F, 1.0F, 1.0F, 0.0F, 0.0F, false);
		head.func_78784_a(28, 50).func_228303_a_(-2.0F, 2.75F, -7.25F, 1.0F, 1.0F, 0.0F, 0.0F, false);
		head.func_78784_a(32, 50).func_228303_a_(-1.5F, 3.25F, -7.25F, 1.0F, 1.0F, 0.0F, 0.0F, false);

		rightHorn1 = new ModelRenderer(this);
		rightHorn1.func_78793_a(0.0F, 1.0F, 0.0F);
		head.func_78792_a(rightHorn1);
		setRotationAngle(rightHorn1, 0.0F, 0.0F, 0.3491F);
		rightHorn1.func_78784_a(58, 4).func_228303_a_(-5.0F, -2.0F, -6.0F, 3.0F, 2.0F, 2.0F, 0.0F, false);

		// bone's +24.5 y offset nearly cancels its children's −25.9 and −27.9, leaving them at
		// −1.4 and −3.4 in rightHorn1's frame. The pieces named leftHorn*_r1 hang here, below
		// rightHorn1.
		bone = new ModelRenderer(this);
		bone.func_78793_a(-8.0F, 24.5F, 0.5F);
		rightHorn1.func_78792_a(bone);
		

		leftHorn4_r1 = new ModelRenderer(this);
		leftHorn4_r1.func_78793_a(2.5F, -25.9F, -5.5F);
		bone.func_78792_a(leftHorn4_r1);
		setRotationAngle(leftHorn4_r1, 0.48F, 0.0F, 0.4363F);
		leftHorn4_r1.func_78784_a(64, 13).func_228303_a_(-1.5F, -0.5F, -0.5F, 3.0F, 1.0F, 1.0F, 0.0F, false);

		leftHorn3_r1 = new ModelRenderer(this);
		leftHorn3_r1.func_78793_a(2.0F, -27.9F, -6.5F);
		bone.func_78792_a(leftHorn3_r1);
		setRotationAngle(leftHorn3_r1, 0.1243F, -0.51F, 1.7565F);
		leftHorn3_r1.func_78784_a(36, 62).func_228303_a_(-1.5F, -0.5F, -0.5F, 3.0F, 1.0F, 1.0F, 0.0F, false);

		rightHorn2 = new ModelRenderer(this);
		rightHorn2.func_78793_a(0.0F, 1.0F, 0.0F);
		head.func_78792_a(rightHorn2);
		setRotationAngle(rightHorn2, 0.0F, 0.0F, -0.3491F);
		rightHorn2.func_78784_a(58, 0).func_228303_a_(2.0F, -2.0F, -6.0F, 3.0F, 2.0F, 2.0F, 0.0F, false);

		// bone2 mirrors bone with x at +8 and negated y and z rotations on its children. The
		// rightHorn*_r1 pieces hang here, below rightHorn2.
		bone2 = new ModelRenderer(this);
		bone2.func_78793_a(8.0F, 24.5F, 0.5F);
		rightHorn2.func_78792_a(bone2);
		

		rightHorn4_r1 = new ModelRenderer(this);
		rightHorn4_r1.func_78793_a(-2.0F, -27.9F, -6.5F);
		bone2.func_78792_a(rightHorn4_r1);
		setRotationAngle(rightHorn4_r1, 0.1243F, 0.51F, -1.7565F);
		rightHorn4_r1.func_78784_a(52, 62).func_228303_a_(-1.5F, -0.5F, -0.5F, 3.0F, 1.0F, 1.0F, 0.0F, false);

		rightHorn3_r1 = new ModelRenderer(this);
		rightHorn3_r1.func_78793_a(-2.5F, -25.9F, -5.5F);
		bone2.func_78792_a(rightHorn3_r1);
		setRotationAngle(rightHorn3_r1, 0.48F, 0.0F, -0.4363F);
		rightHorn3_r1.func_78784_a(44, 62).func_228303_a_(-1.5F, -0.5F, -0.5F, 3.0F, 1.0F, 1.0F, 0.0F, false);

		// The Scarf box is 22 × 0 × 35, a flat sheet with no height. cube_r1 repeats the same size
		// and texture start (−12, 93), moved −11.5 on x and rotated by −3.1416 on the third axis.
		// The two sheets share one texture area.
		Scarf = new ModelRenderer(this);
		Scarf.func_78793_a(0.0F, -1.25F, -3.0F);
		setRotationAngle(Scarf, 0.9163F, 0.0F, 0.0F);
		Scarf.func_78784_a(-12, 93).func_228303_a_(0.0F, 0.0F, -16.5F, 22.0F, 0.0F, 35.0F, 0.0F, false);

		cube_r1 = new ModelRenderer(this);
		cube_r1.func_78793_a(-11.5F, 0.0F, 0.0F);
		Scarf.func_78792_a(cube_r1);
		setRotationAngle(cube_r1, 0.0F, 0.0F, -3.1416F);
		cube_r1.func_78784_a(-12, 93).func_228303_a_(-11.5F, 0.0F, -16.5F, 22.0F, 0.0F, 35.0F, 0.0F, false);

		// These assignments come last because the parts must already exist. Before this point the
		// inherited fields would not refer to this model's parts.
		super.field_78115_e = this.upperBody;
		super.field_78116_c = this.head;
		super.field_178723_h = this.rightArm;
		super.field_178724_i = this.leftArm;
		super.field_178721_j = this.rightLeg;
		super.field_178722_k = this.leftLeg;
	}

	/**
	 * Poses the tree for one call. It resets, computes shared wave values, assigns idle and walk
	 * rotations, and then adds swing motion only while field_217112_c is positive.
	 */
	@Override
	public void func_225597_a_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// Must run first. The swing branch only adds (+=) to the rightArm, leftArm, rightLeg and
		// leftLeg y rotations, and nothing else assigns them. Without this reset those values
		// would keep growing across calls.
		this.resetAnimatedParts();

		// Every walk term below is multiplied by walkAmount. When walkAmount is 0, the legs and
		// torso yaw get no walk motion, and the arms keep only their ±idleWave * 0.025 term.
		float walkAmount = MathHelper.func_76131_a(limbSwingAmount, 0.0F, 1.0F);
		// Example: limbSwing 3 gives walk 1.9986, and this same value feeds every arm, leg and
		// torso walk term.
		float walk = limbSwing * 0.6662F;
		float idleWave = MathHelper.func_76126_a(ageInTicks * 0.08F);
		float idleWaveFast = MathHelper.func_76126_a(ageInTicks * 0.14F);
		// breath is added to both head pitch and torso pitch, so the head and body bob together.
		float breath = idleWave * 0.035F;

		// field_217112_c takes the entity's field_70733_aJ value; the swing branch below tests and
		// scales it.
		this.field_217112_c = entity.field_70733_aJ;

		// Example: netHeadYaw 40 gives 40 * 0.017453292 * 0.75 ≈ 0.5236. The torso yaw share is
		// added to this later.
		this.head.field_78796_g = netHeadYaw * DEG_TO_RAD * 0.75F;
		this.head.field_78795_f = headPitch * DEG_TO_RAD * 0.75F + breath;
		// 0.3927 repeats the constructor lean, so when idle the torso only moves by breath around
		// its built pose.
		this.upperBody.field_78795_f = 0.3927F + breath;
		this.upperBody.field_78797_d = -2.0F + idleWave * 0.08F;
		this.hunch.field_78795_f = idleWave * 0.025F;
		this.neck.field_78795_f = -idleWave * 0.025F;
		this.head.field_78808_h = idleWaveFast * 0.015F;

		// The right arm uses walk + π where the left arm uses walk, and the legs swap that
		// pairing. Each arm therefore gets the same input as the opposite leg.
		this.rightArm.field_78795_f = MathHelper.func_76134_b(walk + (float) Math.PI) * 0.65F * walkAmount;
		this.leftArm.field_78795_f = MathHelper.func_76134_b(walk) * 0.65F * walkAmount;
		this.rightArm.field_78808_h = MathHelper.func_76134_b(walk + (float) Math.PI) * 0.1F * walkAmount + idleWave * 0.025F;
		this.leftArm.field_78808_h = MathHelper.func_76134_b(walk) * 0.1F * walkAmount - idleWave * 0.025F;

		this.rightLeg.field_78795_f = MathHelper.func_76134_b(walk) * 0.75F * walkAmount;
		this.leftLeg.field_78795_f = MathHelper.func_76134_b(walk + (float) Math.PI) * 0.75F * walkAmount;
		this.rightLeg.field_78808_h = MathHelper.func_76134_b(walk) * 0.045F * walkAmount;
		this.leftLeg.field_78808_h = MathHelper.func_76134_b(walk + (float) Math.PI) * 0.045F * walkAmount;

		// rightLeg2 (foot branch) and rightLeg4 (shin branch) lag the thigh by 0.8 and 1.2
		// respectively, each with its own amplitude.
		this.rightLeg2.field_78795_f = MathHelper.func_76134_b(walk + 0.8F) * 0.12F * walkAmount;
		this.leftLeg2.field_78795_f = MathHelper.func_76134_b(walk + (float) Math.PI + 0.8F) * 0.12F * walkAmount;
		this.rightLeg4.field_78795_f = MathHelper.func_76134_b(walk + 1.2F) * 0.10F * walkAmount;
		// The left side has no separate shin branch, so the 1.2-lag wave (amplitude 0.08) is
		// summed onto leftLeg2, on top of its 0.8-lag wave.
		this.leftLeg2.field_78795_f += MathHelper.func_76134_b(walk + (float) Math.PI + 1.2F) * 0.08F * walkAmount;

		this.upperBody.field_78796_g = MathHelper.func_76134_b(walk) * 0.045F * walkAmount;
		// Since the head is not a child of upperBody, 55% of the torso yaw is copied onto it by
		// hand so the head follows the torso.
		this.head.field_78796_g += this.upperBody.field_78796_g * 0.55F;

		// Scarf pitch = the 0.9163 base + a wave of ±0.045 + walkAmount * 0.060. At full walk it
		// rests near 0.9763.
		this.Scarf.field_78795_f = 0.9163F + MathHelper.func_76126_a(ageInTicks * 0.10F) * 0.045F + walkAmount * 0.060F;
		this.Scarf.field_78796_g = MathHelper.func_76126_a(ageInTicks * 0.07F) * 0.045F;
		// Keeps cube_r1 at its −3.1416 constructor rotation, plus a ±0.035 wave on the third axis.
		this.cube_r1.field_78808_h = -3.1416F + MathHelper.func_76126_a(ageInTicks * 0.09F) * 0.035F;

		if (this.field_217112_c > 0.0F) {
			// The leg variant applies only when the stats capability reports isBlackLeg and the
			// func_184614_ca item passes func_190926_b. Otherwise the arm variant runs.
			boolean isBlackLeg = EntityStatsCapability.get(entity).isBlackLeg() && entity.func_184614_ca().func_190926_b();
			// bodyTwist (amplitude 0.22) turns the torso and, at 45%, the head. Each branch then
			// scales it again for its limbs.
			float bodyTwist = MathHelper.func_76126_a(MathHelper.func_76129_c(this.field_217112_c) * ((float) Math.PI * 2F)) * 0.22F;
			this.upperBody.field_78796_g += bodyTwist;
			this.head.field_78796_g += bodyTwist * 0.45F;

			// Applies 1 − (1 − c)^4, where c is field_217112_c. Example: c = 0.5 gives 1 − 0.5 =
			// 0.5, then 0.25, then 0.0625, then 0.9375. The result feeds swing.
			float swingXRot = 1.0F - this.field_217112_c;
			swingXRot = swingXRot * swingXRot;
			swingXRot = swingXRot * swingXRot;
			swingXRot = 1.0F - swingXRot;
			float swing = MathHelper.func_76126_a(swingXRot * (float) Math.PI);
			// recoil depends on c directly, with amplitude 0.45, and adds to swing in the pitch
			// subtraction below.
			float recoil = MathHelper.func_76126_a(this.field_217112_c * (float) Math.PI) * 0.45F;

			// Leg variant: the right leg takes the main pitch (swing * 1.25 + recoil), twice
			// bodyTwist as yaw, and a roll of up to −0.75. The left leg gets smaller bodyTwist
			// shares.
			if (isBlackLeg) {
				this.rightLeg.field_78795_f -= swing * 1.25F + recoil;
				this.rightLeg.field_78796_g += bodyTwist * 2F;
				this.rightLeg.field_78808_h += MathHelper.func_76126_a(this.field_217112_c * (float) Math.PI) * -0.75F;
				this.leftLeg.field_78795_f += bodyTwist * 0.45F;
				this.leftLeg.field_78796_g += bodyTwist * 0.75F;
			} else {
				this.rightArm.field_78795_f -= swing * 1.15F + recoil;
				this.rightArm.field_78796_g += bodyTwist * 1.3F;
				this.rightArm.field_78808_h += MathHelper.func_76126_a(this.field_217112_c * (float) Math.PI) * -0.85F;
				this.leftArm.field_78795_f += bodyTwist * 0.35F;
				this.leftArm.field_78796_g += bodyTwist * 0.65F;
			}
		}
	}

	/**
	 * Restores the constructor's offset and rotation for each part the pose method writes, and
	 * also for rightArm2, rightArm3, leftArm2, leftArm3 and lowerBody. Values here must match the
	 * constructor. If one changes without the other, the part jumps from its built pose after the
	 * first pose call.
	 */
	private void resetAnimatedParts() {
		this.rightArm.func_78793_a(-5.0F, -2.6F, 0.0F);
		setRotationAngle(rightArm, 0.0F, 0.0F, 0.0F);
		this.rightArm2.func_78793_a(-0.2445F, 0.052F, 0.0F);
		setRotationAngle(rightArm2, 0.0F, 0.0F, 0.0F);
		this.rightArm3.func_78793_a(0.0F, 0.0F, 0.0F);
		setRotationAngle(rightArm3, 0.0F, 0.0F, 0.0F);
		this.leftArm.func_78793_a(5.0F, -2.6F, 0.0F);
		setRotationAngle(leftArm, 0.0F, 0.0F, 0.0F);
		this.leftArm2.func_78793_a(0.0F, 0.0F, 0.0F);
		setRotationAngle(leftArm2, 0.0F, 0.0F, 0.0F);
		this.leftArm3.func_78793_a(0.2445F, 0.052F, 0.0F);
		setRotationAngle(leftArm3, 0.0F, 0.0F, 0.0F);
		this.rightLeg.func_78793_a(-3.25F, 11.6F, 1.0F);
		setRotationAngle(rightLeg, 0.0F, 0.0F, 0.0F);
		this.rightLeg2.func_78793_a(-0.25F, 0.0F, 0.0F);
		setRotationAngle(rightLeg2, 0.0F, 0.0F, 0.0F);
		this.rightLeg4.func_78793_a(-0.25F, 0.0F, 0.0F);
		setRotationAngle(rightLeg4, 0.0F, 0.0F, 0.0F);
		this.leftLeg.func_78793_a(3.0F, 11.6F, 1.0F);
		setRotationAngle(leftLeg, 0.0F, 0.0F, 0.0F);
		this.leftLeg2.func_78793_a(0.5F, 0.0F, 0.0F);
		setRotationAngle(leftLeg2, 0.0F, 0.0F, 0.0F);
		this.upperBody.func_78793_a(0.0F, -2.0F, -4.0F);
		setRotationAngle(upperBody, 0.3927F, 0.0F, 0.0F);
		this.lowerBody.func_78793_a(0.0F, 0.0F, 0.0F);
		setRotationAngle(lowerBody, 0.0F, 0.0F, 0.0F);
		this.hunch.func_78793_a(0.0F, 0.0F, 0.0F);
		setRotationAngle(hunch, 0.0F, 0.0F, 0.0F);
		this.neck.func_78793_a(0.0F, 0.0F, 0.0F);
		setRotationAngle(neck, 0.0F, 0.0F, 0.0F);
		this.head.func_78793_a(0.0F, -1.0F, -3.0F);
		setRotationAngle(head, 0.0F, 0.0F, 0.0F);
		this.Scarf.func_78793_a(0.0F, -1.25F, -3.0F);
		setRotationAngle(Scarf, 0.9163F, 0.0F, 0.0F);
		this.cube_r1.func_78793_a(-11.5F, 0.0F, 0.0F);
		setRotationAngle(cube_r1, 0.0F, 0.0F, -3.1416F);
	}

	/**
	 * Draws exactly the seven parts the constructor never passes to another part's func_78792_a.
	 * Every other part is reached through one of these.
	 */
	@Override
	public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		this.rightArm.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		this.leftArm.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		this.rightLeg.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		this.leftLeg.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		this.upperBody.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		this.head.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		this.Scarf.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
	}

	/**
	 * Empty body: nothing is written to the buffer for either HandSide.
	 */
	@Override
	public void renderFirstPersonArm(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha, HandSide handSide) {}

	/**
	 * Empty body, like the arm method: nothing is written to the buffer.
	 */
	@Override
	public void renderFirstPersonLeg(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha, HandSide handSide) {}

	/**
	 * Assigns all three rotation fields at once: x goes to field_78795_f, y to field_78796_g and z
	 * to field_78808_h. The constructor and resetAnimatedParts use it, and the pose method writes
	 * the same fields directly.
	 */
	public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
		modelRenderer.field_78795_f = x;
		modelRenderer.field_78796_g = y;
		modelRenderer.field_78808_h = z;
	}
}
