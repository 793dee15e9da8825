/*
 * Builds a mole-shaped morph body as a tree of boxes under a single root part, poses that tree
 * every frame, and draws either the whole tree or a single limb. The constructor gives each part a
 * pivot relative to its parent, attaches it as a child, sets any fixed tilt in radians and cuts
 * its boxes from the texture. The pose method first calls resetAnimatedParts and then writes walk,
 * look, idle and attack rotations, some of them added with +=, onto the restored defaults.
 * Whole-body drawing and held-item placement go through the root Mole, while the first-person
 * methods draw one arm or leg subtree on its own.
 */
package net.galririx.crazy.models.morphs;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.entity.model.IHasArm;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.HandSide;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.vector.Vector3f;

import xyz.pixelatedw.mineminenomi.api.morph.MorphModel;

/**
 * Generic over the living entity wearing the morph so the pose method can read that entity's swing
 * progress; implementing IHasArm lets held items be placed through func_225599_a_.
 */
public class MoleAwakeningModel<T extends LivingEntity> extends MorphModel<T> implements IHasArm
{
	/**
	 * Root of the part tree, pivoted 4 units down; every other part is reached through it, so
	 * drawing or transforming it carries the whole body.
	 */
	private final ModelRenderer Mole;
	private final ModelRenderer head;
	/**
	 * Pivot that groups the snout pieces, so the idle bob on its X angle moves the whole snout at
	 * once.
	 */
	private final ModelRenderer mouth3;
	private final ModelRenderer mouth4;
	private final ModelRenderer mouth5_r1;
	private final ModelRenderer mouth2;
	private final ModelRenderer mouth1;
	private final ModelRenderer mouth5;
	private final ModelRenderer mouth6;
	private final ModelRenderer body;
	private final ModelRenderer body2;
	private final ModelRenderer rightArm;
	private final ModelRenderer rightArm_r1;
	private final ModelRenderer rightArm_r2;
	private final ModelRenderer rightArm_r3;
	private final ModelRenderer rightArm_r4;
	private final ModelRenderer rightArm_r5;
	/**
	 * Holds two small arm pieces that are turned 45° (π/4) about Y as a group; bone2 is the
	 * mirrored counterpart on the left arm.
	 */
	private final ModelRenderer bone;
	private final ModelRenderer rightArm_r6;
	private final ModelRenderer rightArm_r7;
	private final ModelRenderer rightArm2;
	private final ModelRenderer rightHand;
	private final ModelRenderer rightClaw1;
	private final ModelRenderer rightClaw1b;
	private final ModelRenderer rightClaw1c;
	private final ModelRenderer rightClaw2;
	private final ModelRenderer rightClaw2b;
	private final ModelRenderer rightClaw2c;
	private final ModelRenderer rightClaw3;
	private final ModelRenderer rightClaw3b;
	private final ModelRenderer rightClaw3c;
	private final ModelRenderer rightClaw4;
	private final ModelRenderer rightClaw4_1;
	private final ModelRenderer leftArm;
	private final ModelRenderer leftArm_r1;
	private final ModelRenderer leftArm_r2;
	private final ModelRenderer leftArm_r3;
	private final ModelRenderer leftArm_r4;
	private final ModelRenderer leftArm_r5;
	private final ModelRenderer leftArm2;
	private final ModelRenderer leftHand;
	private final ModelRenderer leftClaw1;
	private final ModelRenderer leftClaw1b;
	private final ModelRenderer leftClaw1c;
	private final ModelRenderer leftClaw2;
	private final ModelRenderer leftClaw2b;
	private final ModelRenderer leftClaw2c;
	private final ModelRenderer leftClaw3;
	private final ModelRenderer leftClaw3b;
	private final ModelRenderer leftClaw3c;
	private final ModelRenderer leftClaw4;
	private final ModelRenderer leftClaw4b;
	private final ModelRenderer bone2;
	private final ModelRenderer leftArm_r6;
	private final ModelRenderer leftArm_r7;
	private final ModelRenderer leftLeg;
	private final ModelRenderer leftFoot;
	private final ModelRenderer leftFootClaw1;
	private final ModelRenderer leftFootClaw1_r1;
	private final ModelRenderer leftFootClaw2;
	private final ModelRenderer leftFootClaw3;
	private final ModelRenderer leftFootClaw4;
	private final ModelRenderer leftFootClaw5;
	private final ModelRenderer leftFootClaw1_r2;
	private final ModelRenderer rightLeg;
	private final ModelRenderer rightFoot2;
	private final ModelRenderer rightFootClaw1;
	private final ModelRenderer rightFootClaw1_r1;
	private final ModelRenderer rightFootClaw2;
	private final ModelRenderer rightFootClaw3;
	private final ModelRenderer rightFootClaw4;
	/**
	 * Group holding cube_r1, which carries the two flat scarf panels; the pose method sways this
	 * group about Y.
	 */
	private final ModelRenderer Scarf;
	private final ModelRenderer cube_r1;
	
	/**
	 * Runs once to build the tree; the pivots and base rotations set here must agree with the
	 * values resetAnimatedParts writes back each frame, or a part jumps to the reset value from
	 * the first frame onward.
	 */
	public MoleAwakeningModel()
	{
		super(1f);

		// A box of size w×h×d at texture offset (u, v) takes 2(w+d) columns and d+h rows, so the
		// 1×1×2 toe at (0, 61) fills rows 61 to 64 and exactly reaches the 64-row height.
		field_78090_t = 64;
		field_78089_u = 64;

		Mole = new ModelRenderer(this);
		Mole.func_78793_a(0.0F, 4.0F, 0.0F);
		

		head = new ModelRenderer(this);
		head.func_78793_a(0.0F, 0.0F, 0.0F);
		Mole.func_78792_a(head);
		// The head box spans y −5 to 0, so it sits above its pivot and the look rotations turn it
		// about its base.
		head.func_78784_a(34, 0).func_228303_a_(-3.0F, -5.0F, -4.0F, 6.0F, 5.0F, 6.0F, 0.0F, false);
		

		mouth3 = new ModelRenderer(this);
		mouth3.func_78793_a(0.0F, -2.0F, -2.7F);
		head.func_78792_a(mouth3);
		

		mouth4 = new ModelRenderer(this);
		mouth4.func_78793_a(0.0F, 0.175F, -3.625F);
		mouth3.func_78792_a(mouth4);
		// −0.1309 rad is about −7.5° of downward snout tilt; the pose method adds its wobble to
		// this same base, so a change here also has to be made there and in resetAnimatedParts.
		this.setRotationAngle(mouth4, -0.1309F, 0.0F, 0.0F);
		// The last size argument of −0.01 shrinks the box by that amount on every face.
		mouth4.func_78784_a(50, 17).func_228303_a_(-1.0F, -0.625F, -0.375F, 2.0F, 2.0F, 3.0F, -0.01F, false);
		

		mouth5_r1 = new ModelRenderer(this);
		mouth5_r1.func_78793_a(0.0F, -0.375F, -1.125F);
		mouth4.func_78792_a(mouth5_r1);
		// This extra −0.3927 rad (about −22.5°) adds to the parent's −0.1309, giving the tip a
		// total tilt of about −0.5236 rad, or −30°.
		this.setRotationAngle(mouth5_r1, -0.3927F, 0.0F, 0.0F);
		mouth5_r1.func_78784_a(50, 38).func_228303_a_(-0.5F, -0.5F, -1.0F, 1.0F, 1.0F, 2.0F, -0.01F, false);
		

		mouth2 = new ModelRenderer(this);
		mouth2.func_78793_a(1.0F, 0.0F, 0.2F);
		mouth3.func_78792_a(mouth2);
		

		mouth1 = new ModelRenderer(this);
		mouth1.func_78793_a(-1.0F, 0.0F, 0.5F);
		mouth3.func_78792_a(mouth1);
		

		mouth5 = new ModelRenderer(this);
		mouth5.func_78793_a(-1.0F, 0.0F, 0.2F);
		mouth3.func_78792_a(mouth5);
		

		mouth6 = new ModelRenderer(this);
		mouth6.func_78793_a(1.0F, 0.0F, 0.5F);
		mouth3.func_78792_a(mouth6);
		

		body = new ModelRenderer(this);
		body.func_78793_a(0.0F, 1.5F, -0.25F);
		Mole.func_78792_a(body);
		body.func_78784_a(0, 0).func_228303_a_(-5.5F, -1.5F, -2.75F, 11.0F, 13.0F, 6.0F, 0.0F, false);
		

		body2 = new ModelRenderer(this);
		body2.func_78793_a(0.0F, -5.0F, -0.25F);
		body.func_78792_a(body2);
		// body2's pivot sits 5 units above body's, and its box starts 4 below that pivot, so it
		// begins 1 unit above body's pivot and overlaps the upper body box.
		body2.func_78784_a(0, 19).func_228303_a_(-5.0F, 4.0F, -3.0F, 10.0F, 12.0F, 7.0F, 0.0F, false);
		

		rightArm = new ModelRenderer(this);
		rightArm.func_78793_a(-5.4F, 2.0F, 0.0F);
		Mole.func_78792_a(rightArm);
		// The arm is turned −π/2 about Z and its pieces sit along negative X; the pose method
		// writes this Z angle as −1.5708 plus swing, so the base here has to match that constant.
		this.setRotationAngle(rightArm, 0.0F, 0.0F, -1.5708F);
		

		rightArm_r1 = new ModelRenderer(this);
		rightArm_r1.func_78793_a(-20.875F, 0.8F, 1.5F);
		rightArm.func_78792_a(rightArm_r1);
		// Combined with the arm's −1.5708, this 0.9163 leaves a net Z tilt of about −0.6545 rad;
		// its three boxes sit in a row spaced 1.5 apart along Z.
		this.setRotationAngle(rightArm_r1, 0.0F, 0.0F, 0.9163F);
		rightArm_r1.func_78784_a(12, 54).func_228303_a_(-0.8692F, -4.3042F, -0.5F, 1.0F, 3.0F, 1.0F, 0.0F, false);
		rightArm_r1.func_78784_a(28, 53).func_228303_a_(-0.8692F, -4.3042F, -2.0F, 1.0F, 3.0F, 1.0F, 0.0F, false);
		rightArm_r1.func_78784_a(12, 50).func_228303_a_(-0.8692F, -4.3042F, -3.5F, 1.0F, 3.0F, 1.0F, 0.0F, false);
		

		rightArm_r2 = new ModelRenderer(this);
		rightArm_r2.func_78793_a(-23.0F, -1.5F, 2.0F);
		rightArm.func_78792_a(rightArm_r2);
		// Each +π/2 child like this cancels the arm's base turn, so its boxes are drawn in the
		// body's orientation while its pivot still follows the arm as it swings.
		this.setRotationAngle(rightArm_r2, 0.0F, 0.0F, 1.5708F);
		rightArm_r2.func_78784_a(56, 28).func_228303_a_(-1.0F, -6.0F, -1.0F, 1.0F, 1.0F, 1.0F, 0.0F, false);
		rightArm_r2.func_78784_a(56, 26).func_228303_a_(-1.0F, -6.0F, -2.5F, 1.0F, 1.0F, 1.0F, 0.0F, false);
		rightArm_r2.func_78784_a(4, 56).func_228303_a_(-1.0F, -6.0F, -4.0F, 1.0F, 1.0F, 1.0F, 0.0F, false);
		

		rightArm_r3 = new ModelRenderer(this);
		rightArm_r3.func_78793_a(-22.0F, -0.5F, -0.5F);
		rightArm.func_78792_a(rightArm_r3);
		this.setRotationAngle(rightArm_r3, 0.0F, 0.0F, 1.5708F);
		rightArm_r3.func_78784_a(32, 47).func_228303_a_(-3.0F, -8.0F, -1.0F, 3.0F, 3.0F, 3.0F, 0.0F, false);
		

		rightArm_r4 = new ModelRenderer(this);
		rightArm_r4.func_78793_a(-12.0F, 0.0F, 0.0F);
		rightArm.func_78792_a(rightArm_r4);
		this.setRotationAngle(rightArm_r4, 0.0F, 0.0F, 1.5708F);
		rightArm_r4.func_78784_a(34, 35).func_228303_a_(-4.0F, -6.0F, -2.0F, 4.0F, 8.0F, 4.0F, 0.0F, false);
		

		rightArm_r5 = new ModelRenderer(this);
		rightArm_r5.func_78793_a(-4.0F, 0.0F, 0.0F);
		rightArm.func_78792_a(rightArm_r5);
		this.setRotationAngle(rightArm_r5, 0.0F, 0.0F, 1.5708F);
		rightArm_r5.func_78784_a(34, 11).func_228303_a_(-4.0F, -6.0F, -2.0F, 4.0F, 8.0F, 4.0F, 0.0F, false);
		

		bone = new ModelRenderer(this);
		bone.func_78793_a(-18.375F, 0.8F, -2.5F);
		rightArm.func_78792_a(bone);
		this.setRotationAngle(bone, 0.0F, -0.7854F, 0.0F);
		

		rightArm_r6 = new ModelRenderer(this);
		rightArm_r6.func_78793_a(-2.125F, -2.3F, 0.5F);
		bone.func_78792_a(rightArm_r6);
		// Inside the 45°-turned bone, this +π/2 again cancels the arm's Z turn, leaving only the
		// 45° Y turn on the box.
		this.setRotationAngle(rightArm_r6, 0.0F, 0.0F, 1.5708F);
		rightArm_r6.func_78784_a(56, 32).func_228303_a_(-1.0F, -5.4142F, -2.4142F, 1.0F, 1.0F, 1.0F, 0.0F, false);
		

		rightArm_r7 = new ModelRenderer(this);
		rightArm_r7.func_78793_a(0.0F, 0.0F, 0.0F);
		bone.func_78792_a(rightArm_r7);
		this.setRotationAngle(rightArm_r7, 0.0F, 0.0F, 0.9163F);
		rightArm_r7.func_78784_a(20, 55).func_228303_a_(-1.2258F, -3.8395F, -1.9142F, 1.0F, 3.0F, 1.0F, 0.0F, false);
		

		rightArm2 = new ModelRenderer(this);
		rightArm2.func_78793_a(-2.0F, 5.6F, 0.0F);
		rightArm.func_78792_a(rightArm2);
		

		rightHand = new ModelRenderer(this);
		rightHand.func_78793_a(-0.2F, 6.8F, 0.0F);
		rightArm2.func_78792_a(rightHand);
		

		rightClaw1 = new ModelRenderer(this);
		rightClaw1.func_78793_a(-6.6273F, -1.2306F, 1.5F);
		rightHand.func_78792_a(rightClaw1);
		

		rightClaw1b = new ModelRenderer(this);
		rightClaw1b.func_78793_a(0.0824F, 2.8796F, 0.0F);
		rightClaw1.func_78792_a(rightClaw1b);
		

		rightClaw1c = new ModelRenderer(this);
		rightClaw1c.func_78793_a(-0.2194F, 2.7529F, 0.5F);
		rightClaw1b.func_78792_a(rightClaw1c);
		

		rightClaw2 = new ModelRenderer(this);
		rightClaw2.func_78793_a(-6.6273F, -1.2306F, 0.25F);
		rightHand.func_78792_a(rightClaw2);
		

		rightClaw2b = new ModelRenderer(this);
		rightClaw2b.func_78793_a(0.0824F, 2.8796F, 0.0F);
		rightClaw2.func_78792_a(rightClaw2b);
		

		rightClaw2c = new ModelRenderer(this);
		rightClaw2c.func_78793_a(4.0306F, -6.2471F, 0.5F);
		rightClaw2b.func_78792_a(rightClaw2c);
		

		rightClaw3 = new ModelRenderer(this);
		rightClaw3.func_78793_a(-6.6273F, -1.2306F, -1.0F);
		rightHand.func_78792_a(rightClaw3);
		

		rightClaw3b = new ModelRenderer(this);
		rightClaw3b.func_78793_a(0.0824F, 2.8796F, 0.0F);
		rightClaw3.func_78792_a(rightClaw3b);
		

		rightClaw3c = new ModelRenderer(this);
		rightClaw3c.func_78793_a(4.0306F, -6.2471F, 0.5F);
		rightClaw3b.func_78792_a(rightClaw3c);
		

		rightClaw4 = new ModelRenderer(this);
		rightClaw4.func_78793_a(9.4363F, -7.7041F, -1.5F);
		rightHand.func_78792_a(rightClaw4);
		

		rightClaw4_1 = new ModelRenderer(this);
		rightClaw4_1.func_78793_a(0.4358F, 1.9296F, -0.7285F);
		rightClaw4.func_78792_a(rightClaw4_1);
		

		leftArm = new ModelRenderer(this);
		leftArm.func_78793_a(5.4F, 2.0F, 0.0F);
		Mole.func_78792_a(leftArm);
		// Mirror of the right arm: the pivot, base turn and child turns carry the opposite sign,
		// and the boxes run from x 0 outward rather than ending at 0, so they grow away from the
		// body on this side.
		this.setRotationAngle(leftArm, 0.0F, 0.0F, 1.5708F);
		

		leftArm_r1 = new ModelRenderer(this);
		leftArm_r1.func_78793_a(22.0F, -0.5F, -0.5F);
		leftArm.func_78792_a(leftArm_r1);
		this.setRotationAngle(leftArm_r1, 0.0F, 0.0F, -1.5708F);
		leftArm_r1.func_78784_a(16, 49).func_228303_a_(0.0F, -8.0F, -1.0F, 3.0F, 3.0F, 3.0F, 0.0F, false);
		

		leftArm_r2 = new ModelRenderer(this);
		leftArm_r2.func_78793_a(23.0F, -1.5F, -1.0F);
		leftArm.func_78792_a(leftArm_r2);
		this.setRotationAngle(leftArm_r2, 0.0F, 0.0F, -1.5708F);
		leftArm_r2.func_78784_a(56, 34).func_228303_a_(0.0F, -6.0F, -1.0F, 1.0F, 1.0F, 1.0F, 0.0F, false);
		leftArm_r2.func_78784_a(56, 30).func_228303_a_(0.0F, -6.0F, 0.5F, 1.0F, 1.0F, 1.0F, 0.0F, false);
		leftArm_r2.func_78784_a(8, 56).func_228303_a_(0.0F, -6.0F, 2.0F, 1.0F, 1.0F, 1.0F, 0.0F, false);
		

		leftArm_r3 = new ModelRenderer(this);
		leftArm_r3.func_78793_a(20.875F, 0.8F, -1.5F);
		leftArm.func_78792_a(leftArm_r3);
		this.setRotationAngle(leftArm_r3, 0.0F, 0.0F, -0.9163F);
		leftArm_r3.func_78784_a(24, 55).func_228303_a_(-0.1308F, -4.3042F, -0.5F, 1.0F, 3.0F, 1.0F, 0.0F, false);
		leftArm_r3.func_78784_a(16, 55).func_228303_a_(-0.1308F, -4.3042F, 1.0F, 1.0F, 3.0F, 1.0F, 0.0F, false);
		leftArm_r3.func_78784_a(28, 49).func_228303_a_(-0.1308F, -4.3042F, 2.5F, 1.0F, 3.0F, 1.0F, 0.0F, false);
		

		leftArm_r4 = new ModelRenderer(this);
		leftArm_r4.func_78793_a(12.0F, 0.0F, 0.0F);
		leftArm.func_78792_a(leftArm_r4);
		this.setRotationAngle(leftArm_r4, 0.0F, 0.0F, -1.5708F);
		leftArm_r4.func_78784_a(0, 38).func_228303_a_(0.0F, -6.0F, -2.0F, 4.0F, 8.0F, 4.0F, 0.0F, false);
		

		leftArm_r5 = new ModelRenderer(this);
		leftArm_r5.func_78793_a(4.0F, 0.0F, 0.0F);
		leftArm.func_78792_a(leftArm_r5);
		this.setRotationAngle(leftArm_r5, 0.0F, 0.0F, -1.5708F);
		leftArm_r5.func_78784_a(34, 23).func_228303_a_(0.0F, -6.0F, -2.0F, 4.0F, 8.0F, 4.0F, 0.0F, false);
		

		leftArm2 = new ModelRenderer(this);
		leftArm2.func_78793_a(2.0F, 5.6F, 0.0F);
		leftArm.func_78792_a(leftArm2);
		

		leftHand = new ModelRenderer(this);
		leftHand.func_78793_a(0.0F, 6.8F, 0.0F);
		leftArm2.func_78792_a(leftHand);
		

		leftClaw1 = new ModelRenderer(this);
		leftClaw1.func_78793_a(10.0391F, -7.4945F, 1.5F);
		leftHand.func_78792_a(leftClaw1);
		

		leftClaw1b = new ModelRenderer(this);
		leftClaw1b.func_78793_a(-0.5F, 2.95F, 0.0F);
		leftClaw1.func_78792_a(leftClaw1b);
		

		leftClaw1c = new ModelRenderer(this);
		leftClaw1c.func_78793_a(-11.2156F, -4.3342F, -0.75F);
		leftClaw1b.func_78792_a(leftClaw1c);
		

		leftClaw2 = new ModelRenderer(this);
		leftClaw2.func_78793_a(10.0391F, -7.4945F, 0.25F);
		leftHand.func_78792_a(leftClaw2);
		

		leftClaw2b = new ModelRenderer(this);
		leftClaw2b.func_78793_a(-0.5F, 2.95F, 0.0F);
		leftClaw2.func_78792_a(leftClaw2b);
		

		leftClaw2c = new ModelRenderer(this);
		leftClaw2c.func_78793_a(-11.2156F, -4.3342F, 0.5F);
		leftClaw2b.func_78792_a(leftClaw2c);
		

		leftClaw3 = new ModelRenderer(this);
		leftClaw3.func_78793_a(10.0391F, -7.4945F, -1.0F);
		leftHand.func_78792_a(leftClaw3);
		

		leftClaw3b = new ModelRenderer(this);
		leftClaw3b.func_78793_a(-0.5F, 2.95F, 0.0F);
		leftClaw3.func_78792_a(leftClaw3b);
		

		leftClaw3c = new ModelRenderer(this);
		leftClaw3c.func_78793_a(-1.2156F, 2.6658F, 0.5F);
		leftClaw3b.func_78792_a(leftClaw3c);
		

		leftClaw4 = new ModelRenderer(this);
		leftClaw4.func_78793_a(8.492F, -7.7291F, -1.5F);
		leftHand.func_78792_a(leftClaw4);
		

		leftClaw4b = new ModelRenderer(this);
		leftClaw4b.func_78793_a(0.4358F, 1.9296F, -0.7285F);
		leftClaw4.func_78792_a(leftClaw4b);
		

		bone2 = new ModelRenderer(this);
		bone2.func_78793_a(18.375F, 0.8F, -2.5F);
		leftArm.func_78792_a(bone2);
		// Turns the opposite way from bone about Y, so the two small arm pieces mirror across the
		// body.
		this.setRotationAngle(bone2, 0.0F, 0.7854F, 0.0F);
		

		leftArm_r6 = new ModelRenderer(this);
		leftArm_r6.func_78793_a(2.125F, -2.3F, 0.5F);
		bone2.func_78792_a(leftArm_r6);
		this.setRotationAngle(leftArm_r6, 0.0F, 0.0F, -1.5708F);
		leftArm_r6.func_78784_a(56, 36).func_228303_a_(0.0F, -5.4142F, -2.4142F, 1.0F, 1.0F, 1.0F, 0.0F, false);
		

		leftArm_r7 = new ModelRenderer(this);
		leftArm_r7.func_78793_a(0.0F, 0.0F, 0.0F);
		bone2.func_78792_a(leftArm_r7);
		this.setRotationAngle(leftArm_r7, 0.0F, 0.0F, -0.9163F);
		leftArm_r7.func_78784_a(0, 56).func_228303_a_(0.2258F, -3.8395F, -1.9142F, 1.0F, 3.0F, 1.0F, 0.0F, false);
		

		leftLeg = new ModelRenderer(this);
		leftLeg.func_78793_a(3.0F, 13.0F, 0.0F);
		Mole.func_78792_a(leftLeg);
		// The leg box hangs 7 units down from a hip pivot 13 below the root, so the X rotation in
		// the pose method swings it from the hip.
		leftLeg.func_78784_a(16, 38).func_228303_a_(-2.0F, 0.0F, -2.0F, 4.0F, 7.0F, 4.0F, 0.0F, false);
		

		leftFoot = new ModelRenderer(this);
		leftFoot.func_78793_a(0.0F, 5.5F, -1.9F);
		leftLeg.func_78792_a(leftFoot);
		leftFoot.func_78784_a(50, 22).func_228303_a_(-2.0F, 0.0F, -1.0F, 4.0F, 1.0F, 1.0F, -0.01F, false);
		

		leftFootClaw1 = new ModelRenderer(this);
		leftFootClaw1.func_78793_a(1.0F, 0.5768F, -0.2232F);
		leftFoot.func_78792_a(leftFootClaw1);
		

		leftFootClaw1_r1 = new ModelRenderer(this);
		leftFootClaw1_r1.func_78793_a(-4.5F, 1.1F, 2.3F);
		leftFootClaw1.func_78792_a(leftFootClaw1_r1);
		

		leftFootClaw2 = new ModelRenderer(this);
		leftFootClaw2.func_78793_a(0.0F, 0.4F, -0.4F);
		leftFoot.func_78792_a(leftFootClaw2);
		// Three toes laid side by side on the foot, at x −1, 0.1 and about 0.85; the third sits
		// slightly lower and further forward.
		leftFootClaw2.func_78784_a(50, 44).func_228303_a_(-1.0F, 0.0F, -2.0F, 1.0F, 1.0F, 2.0F, 0.0F, false);
		leftFootClaw2.func_78784_a(0, 61).func_228303_a_(0.1F, 0.0F, -2.0F, 1.0F, 1.0F, 2.0F, 0.0F, false);
		leftFootClaw2.func_78784_a(6, 61).func_228303_a_(0.8541F, 0.0077F, -2.2F, 1.0F, 1.0F, 2.0F, 0.0F, false);
		

		leftFootClaw3 = new ModelRenderer(this);
		leftFootClaw3.func_78793_a(0.0F, 0.4F, -0.4F);
		leftFoot.func_78792_a(leftFootClaw3);
		

		leftFootClaw4 = new ModelRenderer(this);
		leftFootClaw4.func_78793_a(0.0F, 0.4F, -0.4F);
		leftFoot.func_78792_a(leftFootClaw4);
		

		leftFootClaw5 = new ModelRenderer(this);
		leftFootClaw5.func_78793_a(-1.0F, 0.5768F, -0.2232F);
		leftFoot.func_78792_a(leftFootClaw5);
		

		leftFootClaw1_r2 = new ModelRenderer(this);
		leftFootClaw1_r2.func_78793_a(4.5F, 1.1F, 2.3F);
		leftFootClaw5.func_78792_a(leftFootClaw1_r2);
		// The pivot offsets cancel most of the box offset: relative to the foot, the toe lands at
		// x −1 + 4.5 − 5.4 = −1.9 and z −0.2232 + 2.3 − 4.3 ≈ −2.22, beside the other toes.
		leftFootClaw1_r2.func_78784_a(50, 41).func_228303_a_(-5.4F, -1.1F, -4.3F, 1.0F, 1.0F, 2.0F, 0.0F, false);
		

		rightLeg = new ModelRenderer(this);
		rightLeg.func_78793_a(-3.0F, 13.0F, 0.0F);
		Mole.func_78792_a(rightLeg);
		rightLeg.func_78784_a(28, 53).func_228303_a_(-2.0F, 0.0F, -2.0F, 4.0F, 7.0F, 4.0F, 0.0F, false);
		

		rightFoot2 = new ModelRenderer(this);
		rightFoot2.func_78793_a(0.0F, 5.5F, -1.9F);
		rightLeg.func_78792_a(rightFoot2);
		rightFoot2.func_78784_a(50, 24).func_228303_a_(-2.0F, 0.0F, -1.0F, 4.0F, 1.0F, 1.0F, -0.01F, false);
		

		rightFootClaw1 = new ModelRenderer(this);
		rightFootClaw1.func_78793_a(1.0F, 0.5768F, -0.2232F);
		rightFoot2.func_78792_a(rightFootClaw1);
		

		rightFootClaw1_r1 = new ModelRenderer(this);
		rightFootClaw1_r1.func_78793_a(-4.5F, 1.1F, 2.3F);
		rightFootClaw1.func_78792_a(rightFootClaw1_r1);
		// The same cancellation on the right foot puts this toe at x 1 − 4.5 + 4.4 = 0.9.
		rightFootClaw1_r1.func_78784_a(50, 26).func_228303_a_(4.4F, -1.1F, -4.3F, 1.0F, 1.0F, 2.0F, 0.0F, false);
		

		rightFootClaw2 = new ModelRenderer(this);
		rightFootClaw2.func_78793_a(0.0F, 0.4F, -0.4F);
		rightFoot2.func_78792_a(rightFootClaw2);
		rightFootClaw2.func_78784_a(50, 29).func_228303_a_(0.0F, 0.0F, -2.0F, 1.0F, 1.0F, 2.0F, 0.0F, false);
		

		rightFootClaw3 = new ModelRenderer(this);
		rightFootClaw3.func_78793_a(0.0F, 0.4F, -0.4F);
		rightFoot2.func_78792_a(rightFootClaw3);
		rightFootClaw3.func_78784_a(50, 32).func_228303_a_(-1.1F, 0.0F, -2.0F, 1.0F, 1.0F, 2.0F, 0.0F, false);
		

		rightFootClaw4 = new ModelRenderer(this);
		rightFootClaw4.func_78793_a(0.0F, 0.4F, -0.4F);
		rightFoot2.func_78792_a(rightFootClaw4);
		rightFootClaw4.func_78784_a(50, 35).func_228303_a_(-1.8541F, 0.0077F, -2.2F, 1.0F, 1.0F, 2.0F, 0.0F, false);
		

		Scarf = new ModelRenderer(this);
		Scarf.func_78793_a(0.0F, 0.0F, 0.0F);
		Mole.func_78792_a(Scarf);
		

		cube_r1 = new ModelRenderer(this);
		cube_r1.func_78793_a(4.0F, -2.0F, -0.5F);
		Scarf.func_78792_a(cube_r1);
		this.setRotationAngle(cube_r1, -0.7854F, 0.0F, 0.0F);
		// Two zero-depth 8×16 panels with the same texture offset, the first mirrored: after the
		// pivot's x of 4 they cover 0 to 8 and −8 to 0, so the halves meet at the centre as mirror
		// images, tilted −π/4 about X.
		cube_r1.func_78784_a(47, 48).func_228303_a_(-4.0F, -8.0F, -0.5F, 8.0F, 16.0F, 0.0F, 0.0F, true);
		cube_r1.func_78784_a(47, 48).func_228303_a_(-12.0F, -8.0F, -0.5F, 8.0F, 16.0F, 0.0F, 0.0F, false);
		

		// Stores the main parts in the inherited fields so that anything reading them through the
		// parent type reaches this model's parts.
		super.field_78115_e = body;
		super.field_78116_c = head;
		super.field_178723_h = rightArm;
		super.field_178724_i = leftArm;
		super.field_178721_j = rightLeg;
		super.field_178722_k = leftLeg;
	}
	/**
	 * Poses the tree for one frame from the entity's walk, look and age values; every value is
	 * either assigned outright or added after the reset, so calling it twice for the same inputs
	 * yields the same pose.
	 */
	@Override
	public void func_225597_a_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch)
	{
		// Must run first, because the += steps in the attack block would otherwise keep growing
		// from frame to frame.
		resetAnimatedParts();

		// Converts degrees to radians and keeps 35%, so a 90° head turn gives 90 × 0.01745 × 0.35
		// ≈ 0.55 rad and the head only partly follows the view.
		head.field_78796_g = netHeadYaw * 0.017453292519943295F * 0.35f;
		head.field_78795_f = headPitch * 0.017453292519943295F * 0.35f;

		float walk = limbSwing * 0.6662f;
		float armSwing = MathHelper.func_76134_b(walk) * limbSwingAmount;
		// cos(walk + π) equals −cos(walk), so the two sides always swing in opposition, and both
		// terms are 0 when limbSwingAmount is 0 while standing still.
		float oppositeArmSwing = MathHelper.func_76134_b(walk + (float) Math.PI) * limbSwingAmount;
		// Keeps the ±π/2 base turn and adds up to 0.35 rad of swing; with limbSwing 0 and amount 1
		// the right arm gets −1.5708 − 0.35 = −1.9208 and the left gets 1.9208.
		this.rightArm.field_78808_h = -1.5708f + (oppositeArmSwing * 0.35F);
		this.leftArm.field_78808_h = 1.5708f + (armSwing * 0.35F);
		// The right leg shares the left arm's phase and the left leg shares the right arm's,
		// giving an opposite arm-and-leg gait; at full swing amount the legs reach ±0.55 rad.
		this.rightLeg.field_78795_f = MathHelper.func_76134_b(walk) * 0.55F * limbSwingAmount;
		this.leftLeg.field_78795_f = MathHelper.func_76134_b(walk + (float) Math.PI) * 0.55F * limbSwingAmount;
		

		// Idle breathing and sway
		this.body.field_78795_f = MathHelper.func_76126_a(ageInTicks * 0.07F) * 0.025f;
		// The 0.6 phase offset makes the lower body lag behind the upper body's slow breathing at
		// the same 0.025 rad amplitude.
		this.body2.field_78795_f = MathHelper.func_76126_a(ageInTicks * 0.07F + 0.6f) * 0.025f;
		this.mouth3.field_78795_f = MathHelper.func_76126_a(ageInTicks * 0.12F) * 0.04f;
		// The snout wobble rides on the −0.1309 base tilt instead of replacing it.
		this.mouth4.field_78795_f = -0.1309f + (MathHelper.func_76126_a(ageInTicks * 0.16F) * 0.035f);
		this.rightHand.field_78795_f = MathHelper.func_76126_a(ageInTicks * 0.1F) * 0.07f;
		// The added π puts the left hand's sway half a cycle behind the right's, so the hands
		// alternate.
		this.leftHand.field_78795_f = MathHelper.func_76126_a(ageInTicks * 0.1F + (float) Math.PI) * 0.07f;
		this.Scarf.field_78796_g = MathHelper.func_76126_a(ageInTicks * 0.08F) * 0.04f;
		// The scarf panels flap around their −π/4 base tilt by up to 0.05 rad.
		this.cube_r1.field_78795_f = -0.7854f + (MathHelper.func_76126_a(ageInTicks * 0.12F) * 0.05f);
		

		// Copies the entity's attack progress into the inherited field; it is 0 when the entity is
		// not attacking, so the block below is skipped and only the walk and idle pose applies.
		this.field_217112_c = entity.field_70733_aJ;
		if (field_217112_c > 0f)
		{
			// sin(p·π) rises from 0 at p = 0 to 1 at p = 0.5 and falls back to 0 at p = 1, so the
			// arms sweep out and back once per attack.
			float swingProg = MathHelper.func_76126_a(field_217112_c * 3.1415927f);
			// sin(√p·2π)·0.2 peaks at +0.2 when √p = 0.25 (p = 0.0625) and at −0.2 when √p = 0.75
			// (p ≈ 0.56); the square root shifts the first twist early into the attack.
			float sqrtSwing = MathHelper.func_76126_a(MathHelper.func_76129_c(field_217112_c) * 3.1415927f * 2f) * 0.2f;

			this.body.field_78796_g = sqrtSwing;

			// The arms take the same twist as the torso so they turn with it; the += relies on
			// resetAnimatedParts having zeroed their Y angles earlier in this call.
			this.rightArm.field_78796_g += sqrtSwing;
			this.leftArm.field_78796_g += sqrtSwing;
			
			// Each arm is pushed further from its ±π/2 base in its own direction, the right by up
			// to 0.85 rad and the left by up to 0.65.
			this.rightArm.field_78808_h += swingProg * -0.85f;
			this.leftArm.field_78808_h += swingProg * 0.65f;
			this.rightHand.field_78795_f += swingProg * -0.35f;
			this.leftHand.field_78795_f += swingProg * -0.25f;
		}
	}
	
	// Restores the default pose of every animated part before the new frame is applied
	private void resetAnimatedParts()
	{
		// Restores the root and every part the pose method changes to the constructor's pivots and
		// base rotations, including the nonzero bases of mouth4, both arms and cube_r1.
		Mole.func_78793_a(0.0F, 4.0F, 0.0F);
		setRotationAngle(Mole, 0.0F, 0.0F, 0.0F);
		head.func_78793_a(0.0F, 0.0F, 0.0F);
		setRotationAngle(head, 0.0F, 0.0F, 0.0F);
		mouth3.func_78793_a(0.0F, -2F, -2.7F);
		setRotationAngle(mouth3, 0.0F, 0.0F, 0.0F);
		mouth4.func_78793_a(0.0F, 0.175F, -3.625F);
		setRotationAngle(mouth4, -0.1309F, 0.0F, 0.0F);
		body.func_78793_a(0.0F, 1.5F, -0.25F);
		setRotationAngle(body, 0.0F, 0.0F, 0.0F);
		body2.func_78793_a(0.0F, -5.0F, -0.25F);
		setRotationAngle(body2, 0.0F, 0.0F, 0.0F);
		rightArm.func_78793_a(-5.4F, 2.0F, 0.0F);
		setRotationAngle(rightArm, 0.0F, 0.0F, -1.5708F);
		rightHand.func_78793_a(-0.2F, 6.8F, 0.0F);
		setRotationAngle(rightHand, 0.0F, 0.0F, 0.0F);
		leftArm.func_78793_a(5.4F, 2.0F, 0.0F);
		setRotationAngle(leftArm, 0.0F, 0.0F, 1.5708F);
		leftHand.func_78793_a(0.0F, 6.8F, 0.0F);
		setRotationAngle(leftHand, 0.0F, 0.0F, 0.0F);
		leftLeg.func_78793_a(3.0F, 13.0F, 0.0F);
		setRotationAngle(leftLeg, 0.0F, 0.0F, 0.0F);
		rightLeg.func_78793_a(-3.0F, 13.0F, 0.0F);
		setRotationAngle(rightLeg, 0.0F, 0.0F, 0.0F);
		Scarf.func_78793_a(0.0F, 0.0F, 0.0F);
		setRotationAngle(Scarf, 0.0F, 0.0F, 0.0F);
		cube_r1.func_78793_a(4.0F, -2.0F, -0.5F);
		setRotationAngle(cube_r1, -0.7854F, 0.0F, 0.0F);
	}
	
	@Override
	public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha)
	{
		// Drawing the root also draws every descendant with the transforms accumulated down the
		// tree, so this one call renders the whole mole.
		Mole.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
	}

	@Override
	public void func_225599_a_(HandSide side, MatrixStack matrixStack)
	{
		// The root's transform goes on the stack before the arm's, because the arm's pivot is
		// relative to the root; the held item then follows the arm's current walk and attack
		// angles.
		this.Mole.func_228307_a_(matrixStack);
		this.func_187074_a(side).func_228307_a_(matrixStack);
		
		// Shrinks the item to 75%, turns it about Z by opposite angles per side so the two hands
		// mirror, then applies a fixed −90° Y turn and a small offset.
		matrixStack.func_227862_a_(0.75f, 0.75f, 0.75f);
		matrixStack.func_227863_a_(Vector3f.field_229183_f_.func_229187_a_(side == HandSide.RIGHT ? -90f : 90f));
		matrixStack.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(-90f));
		matrixStack.func_227861_a_(0, 0.35, -0.15);
	}
	
	public ModelRenderer func_187074_a(HandSide side)
	{
		// Any side other than LEFT yields rightArm.
		return (side == HandSide.LEFT ? this.leftArm : this.rightArm);
	}
	
	@Override
	public void renderFirstPersonArm(MatrixStack matrixStack, IVertexBuilder vertex, int packedLight, int overlay, float red, float green, float blue, float alpha, HandSide side)
	{
		// The push here and the pop at the end keep this method's translations and rotations from
		// reaching whatever is drawn afterwards.
		matrixStack.func_227860_a_();

		if (side == HandSide.RIGHT)
		{
			// The arm is drawn without the root, so its 4-unit drop is not applied and this
			// translation positions the arm instead; the left branch uses the mirrored x and Z
			// angle.
			matrixStack.func_227861_a_(-0.45, -0.25, -0.35);
			// −270° about Y is the same turn as +90°.
			matrixStack.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(-270.0F));
			matrixStack.func_227863_a_(Vector3f.field_229183_f_.func_229187_a_(-25.0F));
			rightArm.func_228309_a_(matrixStack, vertex, packedLight, overlay, red, green, blue, alpha);
		} 
		else
		{
			matrixStack.func_227861_a_(0.45, -0.25, -0.35);
			matrixStack.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(-270.0F));
			matrixStack.func_227863_a_(Vector3f.field_229183_f_.func_229187_a_(25.0F));
			leftArm.func_228309_a_(matrixStack, vertex, packedLight, overlay, red, green, blue, alpha);
		}

		matrixStack.func_227865_b_();
	}
	
	@Override
	public void renderFirstPersonLeg(MatrixStack matrixStack, IVertexBuilder vertex, int packedLight, int overlay, float red, float green, float blue, float alpha, HandSide side)
	{
		// Like the arm method, this draws only the chosen leg subtree between a push and a pop;
		// the two sides use different Y and X angles and differ in the sign of the Z offset.
		matrixStack.func_227860_a_();

		if (side == HandSide.RIGHT)
		{
			matrixStack.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(45.0F));
			matrixStack.func_227863_a_(Vector3f.field_229179_b_.func_229187_a_(35.0F));
			matrixStack.func_227861_a_(-0.15, -0.85, 0.15);
			rightLeg.func_228309_a_(matrixStack, vertex, packedLight, overlay, red, green, blue, alpha);
		} 
		else
		{
			matrixStack.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(135.0F));
			matrixStack.func_227863_a_(Vector3f.field_229179_b_.func_229187_a_(-20.0F));
			matrixStack.func_227861_a_(-0.15, -0.85, -0.15);
			leftLeg.func_228309_a_(matrixStack, vertex, packedLight, overlay, red, green, blue, alpha);
		}

		matrixStack.func_227865_b_();
	}
	
	/**
	 * Overwrites all three angles in radians; the constructor uses it for fixed tilts and
	 * resetAnimatedParts for defaults, while additive changes in the pose method use += on the
	 * fields directly.
	 */
	public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z)
	{
		modelRenderer.field_78795_f = x;
		modelRenderer.field_78796_g = y;
		modelRenderer.field_78808_h = z;
	}
}
