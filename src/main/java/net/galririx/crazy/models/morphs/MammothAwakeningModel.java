/*
 * Builds a jointed box-part creature model and poses it each frame. The constructor attaches most
 * parts as children of seven root parts (body, both legs, both arms, head, scarf) and gives each
 * part a rest pivot and rest angles. Each frame, func_225597_a_ first calls resetAnimatedParts to
 * restore that rest pose, then adds idle sine sway, a walk cycle while the limbs move, and an
 * attack swing. Rendering draws only the roots, so children follow their parent's transform. The
 * rest values in the constructor, in resetAnimatedParts and in the animation's base angles must
 * change together.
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

public class MammothAwakeningModel<T extends LivingEntity> extends MorphModel<T> implements IHasArm
{
	/**
	 * Turns degrees into radians: head yaw and pitch arrive in degrees, while part angles are
	 * stored in radians.
	 */
	private static final float DEG_TO_RAD = 0.017453292F;

	/**
	 * Root of the torso chain: body2 hangs from it and the tail chain hangs from body2, so moving
	 * or turning body carries all of them.
	 */
	private final ModelRenderer body;
	private final ModelRenderer body2;
	private final ModelRenderer tail;
	private final ModelRenderer tail_r1;
	private final ModelRenderer rightLeg;
	private final ModelRenderer rightLeg2;
	private final ModelRenderer leftLeg;
	private final ModelRenderer leftLeg2;
	private final ModelRenderer rightArm;
	private final ModelRenderer rightArm2;
	private final ModelRenderer leftArm;
	private final ModelRenderer leftArm2;
	private final ModelRenderer head;
	private final ModelRenderer snout;
	private final ModelRenderer snout2;
	private final ModelRenderer snout3;
	private final ModelRenderer snout4;
	private final ModelRenderer snout5;
	/**
	 * Base of the left tusk chain on the head. snout7 and snout8 hang from it and are never
	 * animated themselves, so they only follow this part.
	 */
	private final ModelRenderer LeftTusk;
	private final ModelRenderer snout7;
	private final ModelRenderer snout8;
	private final ModelRenderer RightTusk;
	private final ModelRenderer snout12;
	private final ModelRenderer snout13;
	private final ModelRenderer leftEar;
	private final ModelRenderer leftEar_r1;
	private final ModelRenderer rightEar;
	private final ModelRenderer rightEar_r1;
	/**
	 * A root part rather than a child of body, so body sway and the attack twist do not move it;
	 * it moves only through its own angles.
	 */
	private final ModelRenderer Scarf;

	public MammothAwakeningModel()
	{
		super(1.0F);
		// Texture sheet size in pixels, which the texture offsets passed before each box refer to.
		field_78090_t = 128;
		field_78089_u = 128;

		// Torso (chest/belly)
		body = new ModelRenderer(this);
		// Every part is built the same way: set its pivot relative to its parent, attach it to
		// that parent, optionally set rest angles, then choose a texture offset and add a box
		// placed relative to the pivot. These pivots are repeated in resetAnimatedParts.
		body.func_78793_a(0.0F, -2.6F, 2.7F);
		body.func_78784_a(0, 0)
			.func_228303_a_(-9.0F, -10.0F, -7.0F, 18.0F, 14.0F, 12.0F, 0.0F, false);

		body2 = new ModelRenderer(this);
		body2.func_78793_a(0.0F, 13.8F, 0.3F);
		body.func_78792_a(body2);
		body2.func_78784_a(0, 26)
			.func_228303_a_(-7.5F, -10.0F, -6.75F, 15.0F, 10.0F, 9.0F, 0.0F, false);

		// Tail
		tail = new ModelRenderer(this);
		tail.func_78793_a(0.25F, -2.5F, 2.0F);
		body2.func_78792_a(tail);

		tail_r1 = new ModelRenderer(this);
		tail_r1.func_78793_a(-1.0F, -2.7F, 0.0F);
		tail.func_78792_a(tail_r1);

		// Legs (biped style)
		rightLeg = new ModelRenderer(this);
		rightLeg.func_78793_a(-4.0F, 11.1F, 1.0F);
		rightLeg.func_78784_a(74, 27)
			.func_228303_a_(-3.5F, 0.0F, -2.5F, 6.0F, 7.0F, 6.0F, 0.0F, false);

		rightLeg2 = new ModelRenderer(this);
		// The lower leg pivots 6.8 units below the upper leg's pivot, just inside the bottom of
		// the 7-unit-tall upper box, so bending it hinges near the joint.
		rightLeg2.func_78793_a(0.0F, 6.8F, 0.0F);
		rightLeg.func_78792_a(rightLeg2);
		rightLeg2.func_78784_a(20, 63)
			.func_228303_a_(-3.5F, 0.0F, -3.5F, 6.0F, 6.0F, 7.0F, 0.0F, false);

		leftLeg = new ModelRenderer(this);
		leftLeg.func_78793_a(5.0F, 11.1F, 1.0F);
		leftLeg.func_78784_a(20, 76)
			.func_228303_a_(-3.5F, 0.0F, -2.5F, 6.0F, 7.0F, 6.0F, 0.0F, false);

		leftLeg2 = new ModelRenderer(this);
		leftLeg2.func_78793_a(0.0F, 6.8F, 0.0F);
		leftLeg.func_78792_a(leftLeg2);
		leftLeg2.func_78784_a(74, 14)
			.func_228303_a_(-3.5F, 0.0F, -3.5F, 6.0F, 6.0F, 7.0F, 0.0F, false);

		// Arms
		rightArm = new ModelRenderer(this);
		rightArm.func_78793_a(-9.0F, -9.6F, 1.0F);
		rightArm.func_78784_a(34, 45)
			.func_228303_a_(-7.0F, -4.0F, -3.5F, 7.0F, 12.0F, 6.0F, 0.0F, false);

		rightArm2 = new ModelRenderer(this);
		rightArm2.func_78793_a(-2.5F, 7.8F, 0.0F);
		rightArm.func_78792_a(rightArm2);
		rightArm2.func_78784_a(60, 0)
			.func_228303_a_(-4.5F, 7.0F, -4.0F, 7.0F, 7.0F, 7.0F, 0.01F, false);
		rightArm2.func_78784_a(80, 58)
			.func_228303_a_(-3.5F, 0.0F, -3.5F, 5.0F, 7.0F, 6.0F, 0.01F, false);

		leftArm = new ModelRenderer(this);
		leftArm.func_78793_a(9.0F, -9.6F, 1.0F);
		leftArm.func_78784_a(48, 26)
			.func_228303_a_(0.0F, -4.0F, -3.5F, 7.0F, 12.0F, 6.0F, 0.0F, false);

		leftArm2 = new ModelRenderer(this);
		leftArm2.func_78793_a(2.5F, 7.8F, 0.0F);
		leftArm.func_78792_a(leftArm2);
		leftArm2.func_78784_a(44, 87)
			.func_228303_a_(-1.5F, 0.0F, -3.5F, 5.0F, 7.0F, 6.0F, 0.01F, false);
		leftArm2.func_78784_a(60, 44)
			.func_228303_a_(-2.5F, 7.0F, -4.0F, 7.0F, 7.0F, 7.0F, 0.01F, false);

		// Head
		head = new ModelRenderer(this);
		head.func_78793_a(0.0F, -12.2F, -3.0F);
		head.func_78784_a(0, 45)
			.func_228303_a_(-4.0F, -9.0F, -4.5F, 8.0F, 9.0F, 9.0F, 0.0F, false);
		head.func_78784_a(44, 79)
			.func_228303_a_(-4.5F, -9.0F, -5.5F, 9.0F, 3.0F, 5.0F, 0.0F, false);

		// Snout and tusks
		snout = new ModelRenderer(this);
		snout.func_78793_a(-0.125F, 5.875F, -4.625F);
		head.func_78792_a(snout);
		// Rest pitch in radians. func_225597_a_ uses the same -0.3927 as its base before adding
		// sway, so the two values must agree.
		setRotationAngle(snout, -0.3927F, 0.0F, 0.0F);
		snout.func_78784_a(88, 0)
			.func_228303_a_(-2.375F, -7.375F, -2.875F, 5.0F, 7.0F, 5.0F, 0.0F, false);

		snout2 = new ModelRenderer(this);
		snout2.func_78793_a(-0.125F, 2.875F, -0.625F);
		snout.func_78792_a(snout2);
		setRotationAngle(snout2, -0.3054F, 0.0F, 0.0F);

		snout3 = new ModelRenderer(this);
		snout3.func_78793_a(-0.75F, 2.75F, 2.75F);
		snout2.func_78792_a(snout3);
		setRotationAngle(snout3, -0.7854F, 0.0F, 0.0F);
		snout3.func_78784_a(46, 63)
			.func_228303_a_(0.0F, 5.0F, -3.0F, 2.0F, 5.0F, 2.0F, 0.0F, false);

		snout4 = new ModelRenderer(this);
		snout4.func_78793_a(-0.125F, 2.875F, -0.625F);
		snout.func_78792_a(snout4);
		setRotationAngle(snout4, -0.3054F, 0.0F, 0.0F);
		snout4.func_78784_a(98, 27)
			.func_228303_a_(-1.75F, -4.25F, -2.75F, 4.0F, 6.0F, 4.0F, 0.0F, false);

		snout5 = new ModelRenderer(this);
		snout5.func_78793_a(-0.25F, 1.25F, 0.75F);
		snout4.func_78792_a(snout5);
		setRotationAngle(snout5, -0.3491F, 0.0F, 0.0F);
		snout5.func_78784_a(60, 14)
			.func_228303_a_(-1.0F, 0.0F, -3.0F, 3.0F, 5.0F, 3.0F, 0.0F, false);

		LeftTusk = new ModelRenderer(this);
		LeftTusk.func_78793_a(5.5F, 3.3612F, -7.3137F);
		head.func_78792_a(LeftTusk);
		// The two tusks share the same pitch and have yaw and roll of opposite sign, so they angle
		// outward as a mirrored pair.
		setRotationAngle(LeftTusk, -1.1397F, -0.7863F, 0.4279F);
		LeftTusk.func_78784_a(60, 58)
			.func_228303_a_(-2.0F, -12.5486F, -2.1078F, 5.0F, 16.0F, 5.0F, 0.0F, false);

		snout7 = new ModelRenderer(this);
		snout7.func_78793_a(0.25F, 6.8472F, -0.5344F);
		LeftTusk.func_78792_a(snout7);
		setRotationAngle(snout7, -0.3054F, 0.0F, 0.0F);
		snout7.func_78784_a(0, 84)
			.func_228303_a_(-1.75F, -6.3959F, -2.4234F, 4.0F, 15.0F, 4.0F, 0.0F, false);

		snout8 = new ModelRenderer(this);
		snout8.func_78793_a(-0.25F, -0.8959F, 1.4266F);
		snout7.func_78792_a(snout8);
		setRotationAngle(snout8, -0.3491F, 0.0F, 0.0F);
		snout8.func_78784_a(17, 111)
			.func_228303_a_(-1.0F, 8.0F, -0.3F, 3.0F, 14.0F, 3.0F, 0.0F, false);

		RightTusk = new ModelRenderer(this);
		RightTusk.func_78793_a(-5.6667F, 3.3612F, -7.3137F);
		head.func_78792_a(RightTusk);
		setRotationAngle(RightTusk, -1.1397F, 0.7863F, -0.4279F);
		RightTusk.func_78784_a(0, 63)
			.func_228303_a_(-2.8333F, -12.5486F, -2.1078F, 5.0F, 16.0F, 5.0F, 0.0F, false);

		snout12 = new ModelRenderer(this);
		snout12.func_78793_a(-0.0833F, 6.8472F, -0.5344F);
		RightTusk.func_78792_a(snout12);
		setRotationAngle(snout12, -0.3054F, 0.0F, 0.0F);
		snout12.func_78784_a(0, 109)
			.func_228303_a_(-2.25F, -6.2579F, -2.4163F, 4.0F, 15.0F, 4.0F, 0.0F, false);

		snout13 = new ModelRenderer(this);
		snout13.func_78793_a(-0.25F, 13.8506F, -2.637F);
		snout12.func_78792_a(snout13);
		setRotationAngle(snout13, -0.3491F, 0.0F, 0.0F);
		snout13.func_78784_a(30, 111)
			.func_228303_a_(-1.5F, -7.0F, -1.5F, 3.0F, 14.0F, 3.0F, 0.0F, false);

		// Ears
		leftEar = new ModelRenderer(this);
		leftEar.func_78793_a(3.5F, -3.55F, 0.0F);
		head.func_78792_a(leftEar);

		leftEar_r1 = new ModelRenderer(this);
		leftEar_r1.func_78793_a(3.4F, -2.2F, -0.5F);
		leftEar.func_78792_a(leftEar_r1);
		setRotationAngle(leftEar_r1, 0.0F, 0.0F, 0.2182F);
		leftEar_r1.func_78784_a(88, 40)
			.func_228303_a_(-4.5F, -4.0F, -0.5F, 9.0F, 8.0F, 1.0F, 0.0F, false);

		rightEar = new ModelRenderer(this);
		rightEar.func_78793_a(-3.5F, -3.8F, -1.0F);
		head.func_78792_a(rightEar);

		rightEar_r1 = new ModelRenderer(this);
		rightEar_r1.func_78793_a(-3.5F, -2.0F, 0.5F);
		rightEar.func_78792_a(rightEar_r1);
		setRotationAngle(rightEar_r1, 0.0F, 0.0F, -0.2182F);
		rightEar_r1.func_78784_a(88, 49)
			.func_228303_a_(-4.5F, -4.0F, -0.5F, 9.0F, 8.0F, 1.0F, 0.0F, false);

		// Scarf cape
		Scarf = new ModelRenderer(this);
		Scarf.func_78793_a(0.0F, -15.0F, -5.0F);
		// Rest pitch of -0.6981 rad; the idle animation sways around this value.
		setRotationAngle(Scarf, -0.6981F, 0.0F, 0.0F);
		Scarf.func_78784_a(74, 80)
			.func_228303_a_(-27.0F, -24.0F, 0.0F, 27.0F, 48.0F, 0.0F, 0.0F, false);
		// The second plane starts at x 27 with width -27, so it covers x 0 to 27, the mirror image
		// of the first plane's -27 to 0. Together they form a 54-unit-wide, zero-depth sheet.
		Scarf.func_78784_a(128, 80)
			.func_228304_a_(27.0F, -24.0F, 0.0F, -27.0F, 48.0F, 0.0F, false);

		// Puts these parts in the inherited biped body, head, arm and leg slots, so inherited code
		// that reads those slots gets these parts.
		super.field_78115_e = body;
		super.field_78116_c = head;
		super.field_178723_h = rightArm;
		super.field_178724_i = leftArm;
		super.field_178721_j = rightLeg;
		super.field_178722_k = leftLeg;
	}

	@Override
	public void func_225597_a_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch)
	{
		// Restores the rest pose first. The head yaw, ear roll and scarf roll are later changed
		// with += or -=, and the walk branch writes only while moving, so without this reset those
		// values would build up each frame, or stride angles would stay after the entity stops.
		resetAnimatedParts();

		// Below 0.05, only the idle sway runs. For example, 0.03 skips the walk branch, while 0.5
		// runs it at half strength.
		boolean isMoving = limbSwingAmount > 0.05F;
		float movementStrength = MathHelper.func_76131_a(limbSwingAmount, 0.0F, 1.0F);
		// Two time-based sine waves, each in -1..1, drive the idle sway. Their periods are about
		// 105 ticks (2π/0.06) and 57 ticks (2π/0.11).
		float idleSlow = MathHelper.func_76126_a(ageInTicks * 0.06F);
		float idleMedium = MathHelper.func_76126_a(ageInTicks * 0.11F);
		float walk = limbSwing * 0.6662F;

		// The head follows only 35% of the yaw and 25% of the pitch. For example, a 40 degree yaw
		// becomes 40 × 0.01745 × 0.35 ≈ 0.244 rad, about 14 degrees.
		head.field_78796_g = netHeadYaw * DEG_TO_RAD * 0.35F;
		head.field_78795_f = headPitch * DEG_TO_RAD * 0.25F;

		// body and body2 pitch in opposite directions. Because body2 is a child of body, its own
		// angle partly cancels the body's tilt.
		body.field_78795_f = idleSlow * 0.015F;
		body2.field_78795_f = idleSlow * -0.012F;

		// Each snout segment's angle is its constructor rest angle plus a small sway, so the idle
		// motion swings around the built shape rather than around zero.
		snout.field_78795_f = -0.3927F + idleMedium * 0.035F;
		snout2.field_78795_f = -0.3054F + idleSlow * 0.025F;
		snout3.field_78795_f = -0.7854F + idleMedium * 0.035F;
		snout4.field_78795_f = -0.3054F + idleSlow * 0.025F;
		snout5.field_78795_f = -0.3491F + idleMedium * 0.03F;

		// The ears roll with opposite signs, so they flap symmetrically.
		leftEar.field_78808_h = idleSlow * 0.025F;
		rightEar.field_78808_h = -idleSlow * 0.025F;

		Scarf.field_78795_f = -0.6981F + idleSlow * 0.025F;
		Scarf.field_78808_h = idleMedium * 0.015F;

		if (isMoving)
		{
			// leftStep is cos(walk + π), which is always -rightStep. At walk 0 with strength 1,
			// rightStep is 1 and leftStep is -1, so the right leg pitches 0.45, the left leg
			// -0.45, the right arm -0.35 and the left arm 0.35.
			float rightStep = MathHelper.func_76134_b(walk) * movementStrength;
			float leftStep = MathHelper.func_76134_b(walk + (float) Math.PI) * movementStrength;

			rightLeg.field_78795_f = (rightStep * 0.45F);
			leftLeg.field_78795_f = (leftStep * 0.45F);

			// Each arm takes the opposite leg's step, giving the usual contralateral gait.
			rightArm.field_78795_f = (leftStep * 0.35F);
			leftArm.field_78795_f = (rightStep * 0.35F);

			// Lower segments bend against their upper segment at a smaller scale, so each limb
			// flexes rather than swinging stiffly.
			rightLeg2.field_78795_f = (-rightStep * 0.18F);
			leftLeg2.field_78795_f = (-leftStep * 0.18F);
			rightArm2.field_78795_f = (-leftStep * 0.14F);
			leftArm2.field_78795_f = (-rightStep * 0.14F);

			// This moves the body pivot's Y, not an angle. |sin| peaks twice per stride, so at
			// walk π/2 with strength 1 the pivot goes from -2.6 to -2.42. The body's children move
			// with it.
			body.field_78797_d = -2.6F + Math.abs(MathHelper.func_76126_a(walk)) * 0.18F * movementStrength;
			body.field_78808_h = MathHelper.func_76126_a(walk) * 0.025F * movementStrength;
			snout.field_78796_g = MathHelper.func_76126_a(walk) * 0.08F * movementStrength;
			// Phase offsets of 0.5 and 1.0 make the lower snout segments lag the upper one, so the
			// motion runs down the snout.
			snout4.field_78796_g = MathHelper.func_76126_a(walk + 0.5F) * 0.06F * movementStrength;
			snout5.field_78796_g = MathHelper.func_76126_a(walk + 1.0F) * 0.05F * movementStrength;
			// These add to the idle ear and scarf roll set above rather than replacing it.
			leftEar.field_78808_h += MathHelper.func_76126_a(walk) * 0.06F * movementStrength;
			rightEar.field_78808_h -= MathHelper.func_76126_a(walk) * 0.06F * movementStrength;
			Scarf.field_78808_h += MathHelper.func_76126_a(walk) * 0.035F * movementStrength;
		}

		// Copies the entity's swing progress. A value of 0 means no swing, and the attack block is
		// skipped.
		this.field_217112_c = entity.field_70733_aJ;
		if (this.field_217112_c > 0.0F)
		{
			// At swing 0.5, attackWave is sin(π/2) = 1 and twist is sin(√0.5 × 2π) × 0.18 ≈ -0.964
			// × 0.18 ≈ -0.174. The right arm then pitches 0.65 further back than its walk angle,
			// and the head gets 60% of the body twist.
			float attackWave = MathHelper.func_76126_a(this.field_217112_c * (float) Math.PI);
			float twist = MathHelper.func_76126_a(MathHelper.func_76129_c(this.field_217112_c) * ((float) Math.PI * 2F)) * 0.18F;
			body.field_78796_g = twist;
			head.field_78796_g += twist * 0.6F;
			rightArm.field_78795_f += attackWave * -0.65F;
			leftArm.field_78795_f += attackWave * 0.25F;
			snout.field_78795_f += attackWave * -0.22F;
			snout4.field_78795_f += attackWave * -0.16F;
			snout5.field_78795_f += attackWave * -0.12F;
			// The tusks are set from their rest pitch rather than added to, so repeated frames do
			// not build up the offset.
			LeftTusk.field_78795_f = -1.1397F + attackWave * -0.08F;
			RightTusk.field_78795_f = -1.1397F + attackWave * -0.08F;
		}
	}

	/**
	 * Repeats the constructor's pivots and rest angles for the parts the animation changes, plus
	 * the tail parts. Parts that are never animated, such as snout7 or the ear boxes, keep their
	 * built values without being reset.
	 */
	private void resetAnimatedParts()
	{
		body.func_78793_a(0.0F, -2.6F, 2.7F);
		setRotationAngle(body, 0.0F, 0.0F, 0.0F);
		body2.func_78793_a(0.0F, 13.8F, 0.3F);
		setRotationAngle(body2, 0.0F, 0.0F, 0.0F);
		tail.func_78793_a(0.25F, -2.5F, 2.0F);
		setRotationAngle(tail, 0.0F, 0.0F, 0.0F);
		tail_r1.func_78793_a(-1.0F, -2.7F, 0.0F);
		setRotationAngle(tail_r1, 0.0F, 0.0F, 0.0F);
		rightLeg.func_78793_a(-4.0F, 11.1F, 1.0F);
		setRotationAngle(rightLeg, 0.0F, 0.0F, 0.0F);
		rightLeg2.func_78793_a(0.0F, 6.8F, 0.0F);
		setRotationAngle(rightLeg2, 0.0F, 0.0F, 0.0F);
		leftLeg.func_78793_a(5.0F, 11.1F, 1.0F);
		setRotationAngle(leftLeg, 0.0F, 0.0F, 0.0F);
		leftLeg2.func_78793_a(0.0F, 6.8F, 0.0F);
		setRotationAngle(leftLeg2, 0.0F, 0.0F, 0.0F);
		rightArm.func_78793_a(-9.0F, -9.6F, 1.0F);
		setRotationAngle(rightArm, 0.0F, 0.0F, 0.0F);
		rightArm2.func_78793_a(-2.5F, 7.8F, 0.0F);
		setRotationAngle(rightArm2, 0.0F, 0.0F, 0.0F);
		leftArm.func_78793_a(9.0F, -9.6F, 1.0F);
		setRotationAngle(leftArm, 0.0F, 0.0F, 0.0F);
		leftArm2.func_78793_a(2.5F, 7.8F, 0.0F);
		setRotationAngle(leftArm2, 0.0F, 0.0F, 0.0F);
		head.func_78793_a(0.0F, -12.2F, -3.0F);
		setRotationAngle(head, 0.0F, 0.0F, 0.0F);
		snout.func_78793_a(-0.125F, 5.875F, -4.625F);
		setRotationAngle(snout, -0.3927F, 0.0F, 0.0F);
		snout2.func_78793_a(-0.125F, 2.875F, -0.625F);
		setRotationAngle(snout2, -0.3054F, 0.0F, 0.0F);
		snout3.func_78793_a(-0.75F, 2.75F, 2.75F);
		setRotationAngle(snout3, -0.7854F, 0.0F, 0.0F);
		snout4.func_78793_a(-0.125F, 2.875F, -0.625F);
		setRotationAngle(snout4, -0.3054F, 0.0F, 0.0F);
		snout5.func_78793_a(-0.25F, 1.25F, 0.75F);
		setRotationAngle(snout5, -0.3491F, 0.0F, 0.0F);
		LeftTusk.func_78793_a(5.5F, 3.3612F, -7.3137F);
		setRotationAngle(LeftTusk, -1.1397F, -0.7863F, 0.4279F);
		RightTusk.func_78793_a(-5.6667F, 3.3612F, -7.3137F);
		setRotationAngle(RightTusk, -1.1397F, 0.7863F, -0.4279F);
		leftEar.func_78793_a(3.5F, -3.55F, 0.0F);
		setRotationAngle(leftEar, 0.0F, 0.0F, 0.0F);
		rightEar.func_78793_a(-3.5F, -3.8F, -1.0F);
		setRotationAngle(rightEar, 0.0F, 0.0F, 0.0F);
		Scarf.func_78793_a(0.0F, -15.0F, -5.0F);
		setRotationAngle(Scarf, -0.6981F, 0.0F, 0.0F);
	}

	@Override
	public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha)
	{
		// Only the seven roots are drawn. Every other part is a child of one of them and is drawn
		// through its parent using the parent's transform.
		body.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		rightLeg.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		leftLeg.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		rightArm.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		leftArm.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		head.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		Scarf.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
	}

	@Override
	public void func_225599_a_(HandSide side, MatrixStack poseStack)
	{
		// Applies the chosen arm's pivot and rotation to the stack, then scales to 0.65 and rolls
		// ±20 degrees around Z by side. Next it turns -90 degrees around Y and moves the held item
		// by (0, 0.25, -0.15) in that scaled, rotated frame, so reordering these steps changes
		// where the item lands. The stack is not pushed here; the caller owns it.
		func_187074_a(side).func_228307_a_(poseStack);
		// Scale down and rotate toward the hand
		poseStack.func_227862_a_(0.65F, 0.65F, 0.65F);
		poseStack.func_227863_a_(Vector3f.field_229183_f_.func_229187_a_(side == HandSide.RIGHT ? -20.0F : 20.0F));
		poseStack.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(-90.0F));
		poseStack.func_227861_a_(0, 0.25, -0.15);
	}

	@Override
	public ModelRenderer func_187074_a(HandSide side)
	{
		// Any side other than LEFT returns the right arm.
		return side == HandSide.LEFT ? this.leftArm : this.rightArm;
	}

	@Override
	public void renderFirstPersonArm(MatrixStack matrixStack, IVertexBuilder vertex, int packedLight, int overlay,
			float red, float green, float blue, float alpha, HandSide side)
	{
		// The push here and the pop at the end leave the caller's stack unchanged. The arm is
		// drawn with whatever angles the last func_225597_a_ call left on it.
		matrixStack.func_227860_a_();
		if (side == HandSide.RIGHT)
		{
			// The x offset is mirrored between sides (-0.45 for right, 0.45 for left). Rotating
			// -270 degrees around Y is the same as +90 degrees, then a ±10 degree Z tilt is
			// applied before drawing the arm and its lower segment.
			matrixStack.func_227861_a_(-0.45, -0.35, -0.35);
			matrixStack.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(-270.0F));
			matrixStack.func_227863_a_(Vector3f.field_229183_f_.func_229187_a_(10.0F));
			this.rightArm.func_228309_a_(matrixStack, vertex, packedLight, overlay, red, green, blue, alpha);
		}
		else
		{
			matrixStack.func_227861_a_(0.45, -0.35, -0.35);
			matrixStack.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(-270.0F));
			matrixStack.func_227863_a_(Vector3f.field_229183_f_.func_229187_a_(-10.0F));
			this.leftArm.func_228309_a_(matrixStack, vertex, packedLight, overlay, red, green, blue, alpha);
		}
		matrixStack.func_227865_b_();
	}

	@Override
	public void renderFirstPersonLeg(MatrixStack matrixStack, IVertexBuilder vertex, int packedLight, int overlay,
			float red, float green, float blue, float alpha, HandSide side)
	{
		// Pushes a stack entry that the pop at the end removes, so these transforms do not leak to
		// the caller.
		matrixStack.func_227860_a_();
		if (side == HandSide.RIGHT)
		{
			// Rotations come before the translation here, so the (-0.1, -0.9, ±0.2) offset is
			// applied along the rotated axes, unlike the arm method.
			matrixStack.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(50.0F));
			matrixStack.func_227863_a_(Vector3f.field_229179_b_.func_229187_a_(35.0F));
			matrixStack.func_227861_a_(-0.1, -0.9, 0.2);
			this.rightLeg.func_228309_a_(matrixStack, vertex, packedLight, overlay, red, green, blue, alpha);
		}
		else
		{
			matrixStack.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(140.0F));
			matrixStack.func_227863_a_(Vector3f.field_229179_b_.func_229187_a_(-20.0F));
			matrixStack.func_227861_a_(-0.1, -0.9, -0.2);
			this.leftLeg.func_228309_a_(matrixStack, vertex, packedLight, overlay, red, green, blue, alpha);
		}
		matrixStack.func_227865_b_();
	}

	/**
	 * Overwrites all three angles at once. It is used both to build rest poses and to restore them
	 * in resetAnimatedParts.
	 */
	public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z)
	{
		modelRenderer.field_78795_f = x;
		modelRenderer.field_78796_g = y;
		modelRenderer.field_78808_h = z;
	}
}
