/*
 * Builds a small jointed character and a separate cane as a model for the morph system, with all
 * geometry set up once in the constructor. Each part is a ModelRenderer passed to func_78792_a of
 * the part it hangs under, so the parts form a tree. Caine is the root of the body-and-head tree
 * and Cane stands alone. The draw method reaches every part only through those two roots.
 * setRotationAngle is a helper the constructor uses to fix the three stored angles of a few parts;
 * nothing here changes them after construction.
 */
package net.galririx.crazy.models.morphs;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.entity.model.IHasArm;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.HandSide;

import xyz.pixelatedw.mineminenomi.api.morph.MorphModel;

/**
 * Generic over any LivingEntity, so one class can back morphs for players and mobs alike. The type
 * keeps no per-entity state: every field is a part created once in the constructor.
 */
public class CaineModel<T extends LivingEntity> extends MorphModel<T> implements IHasArm {

	/**
	 * Root of the body-and-head tree; every field from Body down to LeftPupil is reachable from
	 * here through func_78792_a links.
	 */
	private final ModelRenderer Caine;
	private final ModelRenderer Body;
	private final ModelRenderer UpperBody;
	private final ModelRenderer RightArm;
	private final ModelRenderer RightUpperArm;
	private final ModelRenderer RightForeArm;
	private final ModelRenderer RightHand;
	private final ModelRenderer RightPalm;
	private final ModelRenderer RightFingers;
	private final ModelRenderer RightThumb;
	private final ModelRenderer RightPinky;
	private final ModelRenderer RightMiddle;
	private final ModelRenderer RightPointer;
	private final ModelRenderer LeftArm;
	private final ModelRenderer LeftUpperArm;
	private final ModelRenderer LeftForeArm;
	private final ModelRenderer LeftHand;
	private final ModelRenderer LeftPalm;
	private final ModelRenderer LeftFingers;
	private final ModelRenderer LeftPinky;
	private final ModelRenderer LeftPointer;
	private final ModelRenderer LeftMiddle;
	private final ModelRenderer LeftThumb;
	private final ModelRenderer MiddleTorso;
	private final ModelRenderer LowerHip;
	private final ModelRenderer LeftLeg;
	private final ModelRenderer LeftUpperLeg;
	private final ModelRenderer LeftLowerLeg;
	private final ModelRenderer LeftFoot;
	/**
	 * Helper parts on the feet; each is given the negative of its foot's 0.3927 tilt, so the two
	 * angles sum to zero about that axis.
	 */
	private final ModelRenderer cube_r1;
	private final ModelRenderer cube_r2;
	private final ModelRenderer RightLeg;
	private final ModelRenderer RightUpperLeg;
	private final ModelRenderer RightLowerLeg;
	private final ModelRenderer RightFoot;
	private final ModelRenderer cube_r3;
	private final ModelRenderer cube_r4;
	private final ModelRenderer RightShoulder;
	private final ModelRenderer LeftShoulder;
	private final ModelRenderer Head;
	private final ModelRenderer TopHat;
	private final ModelRenderer UpperMouth;
	private final ModelRenderer UpperTeeth;
	private final ModelRenderer LowerMouth;
	private final ModelRenderer LowerTeeth;
	private final ModelRenderer Eyes;
	private final ModelRenderer RightEye;
	private final ModelRenderer RightPupil;
	private final ModelRenderer LeftEye;
	private final ModelRenderer LeftPupil;
	/**
	 * Second root, drawn separately by func_225598_a_ and not linked into the Caine tree.
	 */
	private final ModelRenderer Cane;

	public CaineModel() {
		super(1.0F);
		
		// Both values are 64. Every integer pair passed to func_78784_a below stays under 64; the
		// largest are 50 and 55.
		this.field_78090_t = 64;
		this.field_78089_u = 64;

		Caine = new ModelRenderer(this);
		// Body and Head each add 1.0 back on z, so both sit at z = -1 + 1 = 0 in this root's
		// frame.
		Caine.func_78793_a(0.0F, 12.25F, -1.0F);


		Body = new ModelRenderer(this);
		Body.func_78793_a(0.0F, 0.75F, 1.0F);
		Caine.func_78792_a(Body);


		UpperBody = new ModelRenderer(this);
		UpperBody.func_78793_a(0.0F, -2.5F, 0.0F);
		Body.func_78792_a(UpperBody);
		// UpperBody anchors both arm chains, MiddleTorso and both shoulder pieces. Its first box
		// starts at x = -3 with extent 6, spanning -3 to 3, which is where the two arms are
		// placed.
		UpperBody.func_78784_a(0, 16).func_228303_a_(-3.0F, -1.0F, -2.0F, 6.0F, 3.0F, 4.0F, 0.0F, false);

		RightArm = new ModelRenderer(this);
		// RightArm and LeftArm mirror each other across x = 0 at -3 and +3. They add no boxes of
		// their own and only group the arm chain below.
		RightArm.func_78793_a(-3.0F, 0.25F, 0.0F);
		UpperBody.func_78792_a(RightArm);


		RightUpperArm = new ModelRenderer(this);
		RightUpperArm.func_78793_a(0.0F, 0.0F, 0.0F);
		RightArm.func_78792_a(RightUpperArm);
		// The right chain grows toward negative x. The box runs from -4 with extent 4, covering -4
		// to 0. RightForeArm is then placed at -4, so it begins exactly where this box ends.
		RightUpperArm.func_78784_a(38, 39).func_228303_a_(-4.0F, -0.5F, -0.5F, 4.0F, 1.0F, 1.0F, 0.0F, false);

		RightForeArm = new ModelRenderer(this);
		RightForeArm.func_78793_a(-4.0F, 0.0F, 0.0F);
		RightUpperArm.func_78792_a(RightForeArm);
		RightForeArm.func_78784_a(40, 48).func_228303_a_(-3.0F, -0.5F, -0.5F, 3.0F, 1.0F, 1.0F, 0.0F, false);
		RightForeArm.func_78784_a(48, 37).func_228303_a_(-3.0F, -1.0F, -1.0F, 1.0F, 2.0F, 2.0F, 0.0F, false);

		RightHand = new ModelRenderer(this);
		RightHand.func_78793_a(-2.5F, 0.0F, 0.0F);
		RightForeArm.func_78792_a(RightHand);
		// 3.1416 is π, a half turn about y, which flips the sign of x and z for every part below
		// RightHand. That is why the right fingers below use positive x and the thumb positive z,
		// yet mirror the left hand's layout once turned.
		setRotationAngle(RightHand, 0.0F, 3.1416F, 0.0F);


		RightPalm = new ModelRenderer(this);
		RightPalm.func_78793_a(1.5F, 0.5F, -0.5F);
		RightHand.func_78792_a(RightPalm);
		// Two boxes form the palm. The second starts at x = -0.875, which lines it up with the
		// 0.875 offset the finger parts use.
		RightPalm.func_78784_a(20, 50).func_228303_a_(-1.0F, -1.0F, 0.0F, 1.0F, 1.0F, 1.0F, 0.0F, false);
		RightPalm.func_78784_a(28, 37).func_228303_a_(-0.875F, -1.0F, -0.9F, 2.0F, 1.0F, 3.0F, 0.0F, false);

		// A zero offset and no boxes: RightFingers only groups the four finger parts so they can
		// be moved together.
		RightFingers = new ModelRenderer(this);
		RightFingers.func_78793_a(0.0F, 0.0F, 0.0F);
		RightPalm.func_78792_a(RightFingers);


		RightThumb = new ModelRenderer(this);
		// RightThumb sits at z = +1.75 in the turned frame. After the half turn this becomes about
		// -1.75, the same side as LeftThumb's box below.
		RightThumb.func_78793_a(0.125F, 0.0F, 1.75F);
		RightFingers.func_78792_a(RightThumb);
		RightThumb.func_78784_a(24, 49).func_228303_a_(-0.5F, -1.0F, -0.25F, 1.0F, 1.0F, 2.0F, 0.0F, false);

		RightPinky = new ModelRenderer(this);
		RightPinky.func_78793_a(0.875F, -0.5F, -0.5F);
		RightFingers.func_78792_a(RightPinky);
		RightPinky.func_78784_a(50, 9).func_228303_a_(0.0F, -0.5F, -0.75F, 2.0F, 1.0F, 1.0F, 0.0F, false);

		RightMiddle = new ModelRenderer(this);
		RightMiddle.func_78793_a(0.875F, -0.5F, 0.5F);
		RightFingers.func_78792_a(RightMiddle);
		RightMiddle.func_78784_a(50, 11).func_228303_a_(0.25F, -0.5F, -0.5F, 2.0F, 1.0F, 1.0F, 0.0F, false);

		RightPointer = new ModelRenderer(this);
		RightPointer.func_78793_a(0.875F, 0.0F, 1.75F);
		RightFingers.func_78792_a(RightPointer);
		RightPointer.func_78784_a(50, 13).func_228303_a_(0.0F, -1.0F, -0.5F, 2.0F, 1.0F, 1.0F, 0.0F, false);

		LeftArm = new ModelRenderer(this);
		LeftArm.func_78793_a(3.0F, 0.25F, 0.0F);
		UpperBody.func_78792_a(LeftArm);


		LeftUpperArm = new ModelRenderer(this);
		LeftUpperArm.func_78793_a(0.0F, 0.0F, 0.0F);
		LeftArm.func_78792_a(LeftUpperArm);
		// The box starts at x = -0.5 with extent 4, spanning -0.5 to 3.5. That is why LeftForeArm
		// is placed at 3.5 and not 4, unlike the right side.
		LeftUpperArm.func_78784_a(38, 37).func_228303_a_(-0.5F, -0.5F, -0.5F, 4.0F, 1.0F, 1.0F, 0.0F, false);

		LeftForeArm = new ModelRenderer(this);
		LeftForeArm.func_78793_a(3.5F, 0.0F, 0.0F);
		LeftUpperArm.func_78792_a(LeftForeArm);
		LeftForeArm.func_78784_a(40, 20).func_228303_a_(0.0F, -0.5F, -0.5F, 3.0F, 1.0F, 1.0F, 0.0F, false);
		LeftForeArm.func_78784_a(48, 16).func_228303_a_(2.0F, -1.0F, -1.0F, 1.0F, 2.0F, 2.0F, 0.0F, false);

		LeftHand = new ModelRenderer(this);
		// No rotation is set on LeftHand, so the left fingers keep their written signs. Compare
		// RightHand's half turn.
		LeftHand.func_78793_a(2.5F, 0.0F, 0.0F);
		LeftForeArm.func_78792_a(LeftHand);


		LeftPalm = new ModelRenderer(this);
		LeftPalm.func_78793_a(0.0F, 0.0F, 0.0F);
		LeftHand.func_78792_a(LeftPalm);
		LeftPalm.func_78784_a(0, 37).func_228303_a_(0.625F, -0.5F, -1.4F, 2.0F, 1.0F, 3.0F, 0.0F, false);
		LeftPalm.func_78784_a(16, 50).func_228303_a_(0.5F, -0.5F, -0.5F, 1.0F, 1.0F, 1.0F, 0.0F, false);

		LeftFingers = new ModelRenderer(this);
		LeftFingers.func_78793_a(0.0F, 0.0F, 0.0F);
		LeftPalm.func_78792_a(LeftFingers);


		LeftPinky = new ModelRenderer(this);
		// Pinky and pointer sit at z = +1 and -1 with the middle finger between at 0. All three
		// share x = 2.375, so the fingertips line up.
		LeftPinky.func_78793_a(2.375F, 0.0F, 1.0F);
		LeftFingers.func_78792_a(LeftPinky);
		LeftPinky.func_78784_a(50, 3).func_228303_a_(0.0F, -0.5F, -0.25F, 2.0F, 1.0F, 1.0F, 0.0F, false);

		LeftPointer = new ModelRenderer(this);
		LeftPointer.func_78793_a(2.375F, 0.0F, -1.0F);
		LeftFingers.func_78792_a(LeftPointer);
		LeftPointer.func_78784_a(50, 7).func_228303_a_(0.0F, -0.5F, -0.75F, 2.0F, 1.0F, 1.0F, 0.0F, false);

		LeftMiddle = new ModelRenderer(this);
		LeftMiddle.func_78793_a(2.375F, 0.0F, 0.0F);
		LeftFingers.func_78792_a(LeftMiddle);
		LeftMiddle.func_78784_a(50, 5).func_228303_a_(0.25F, -0.5F, -0.5F, 2.0F, 1.0F, 1.0F, 0.0F, false);

		LeftThumb = new ModelRenderer(this);
		// The thumb box runs toward negative z, from -1.75 to 0.25 around its offset of -1.25.
		// This places it on the pointer side of the hand.
		LeftThumb.func_78793_a(1.625F, 0.0F, -1.25F);
		LeftFingers.func_78792_a(LeftThumb);
		LeftThumb.func_78784_a(6, 49).func_228303_a_(-0.5F, -0.5F, -1.75F, 1.0F, 1.0F, 2.0F, 0.0F, false);

		MiddleTorso = new ModelRenderer(this);
		// MiddleTorso hangs 2.25 below UpperBody. Its many extra boxes each have one of the three
		// extent arguments at 0.
		MiddleTorso.func_78793_a(0.0F, 2.25F, 0.0F);
		UpperBody.func_78792_a(MiddleTorso);
		MiddleTorso.func_78784_a(0, 23).func_228303_a_(-2.5F, -1.25F, -1.5F, 5.0F, 3.0F, 3.0F, 0.0F, false);
		// These boxes step down in y from 1.75 to 5.75 in steps of 1 along x = ±2.5 and z = 1.5.
		// The same texture pairs, such as (0, 3) and (0, 4), are reused many times, so those
		// strips share texture pixels.
		MiddleTorso.func_78784_a(0, 3).func_228303_a_(-2.5F, 1.75F, -0.5F, 0.0F, 1.0F, 2.0F, 0.0F, false);
		MiddleTorso.func_78784_a(2, 3).func_228303_a_(2.5F, 1.75F, -0.5F, 0.0F, 1.0F, 2.0F, 0.0F, false);
		MiddleTorso.func_78784_a(2, 3).func_228303_a_(2.5F, 2.75F, -0.5F, 0.0F, 1.0F, 2.0F, 0.0F, false);
		MiddleTorso.func_78784_a(0, 3).func_228303_a_(2.5F, 3.75F, 0.5F, 0.0F, 1.0F, 1.0F, 0.0F, false);
		MiddleTorso.func_78784_a(0, 3).func_228303_a_(2.5F, 4.75F, 0.5F, 0.0F, 1.0F, 1.0F, 0.0F, false);
		MiddleTorso.func_78784_a(0, 3).func_228303_a_(2.5F, 5.75F, 0.5F, 0.0F, 1.0F, 1.0F, 0.0F, false);
		MiddleTorso.func_78784_a(0, 1).func_228303_a_(-2.5F, 1.75F, 1.5F, 2.0F, 1.0F, 0.0F, 0.0F, false);
		MiddleTorso.func_78784_a(0, 1).func_228303_a_(0.5F, 1.75F, 1.5F, 2.0F, 1.0F, 0.0F, 0.0F, false);
		MiddleTorso.func_78784_a(0, 1).func_228303_a_(-2.5F, 2.75F, 1.5F, 2.0F, 1.0F, 0.0F, 0.0F, false);
		MiddleTorso.func_78784_a(0, 1).func_228303_a_(0.5F, 2.75F, 1.5F, 2.0F, 1.0F, 0.0F, 0.0F, false);
		MiddleTorso.func_78784_a(0, 4).func_228303_a_(-2.5F, 3.75F, 1.5F, 1.0F, 1.0F, 0.0F, 0.0F, false);
		MiddleTorso.func_78784_a(0, 4).func_228303_a_(1.5F, 3.75F, 1.5F, 1.0F, 1.0F, 0.0F, 0.0F, false);
		MiddleTorso.func_78784_a(0, 4).func_228303_a_(-2.5F, 4.75F, 1.5F, 1.0F, 1.0F, 0.0F, 0.0F, false);
		MiddleTorso.func_78784_a(0, 4).func_228303_a_(1.5F, 4.75F, 1.5F, 1.0F, 1.0F, 0.0F, 0.0F, false);
		MiddleTorso.func_78784_a(0, 4).func_228303_a_(-2.5F, 5.75F, 1.5F, 1.0F, 1.0F, 0.0F, 0.0F, false);
		MiddleTorso.func_78784_a(0, 4).func_228303_a_(1.5F, 5.75F, 1.5F, 1.0F, 1.0F, 0.0F, 0.0F, false);
		MiddleTorso.func_78784_a(0, 3).func_228303_a_(-2.5F, 2.75F, -0.5F, 0.0F, 1.0F, 2.0F, 0.0F, false);
		MiddleTorso.func_78784_a(1, 3).func_228303_a_(-2.5F, 3.75F, 0.5F, 0.0F, 1.0F, 1.0F, 0.0F, false);
		MiddleTorso.func_78784_a(1, 3).func_228303_a_(-2.5F, 5.75F, 0.5F, 0.0F, 1.0F, 1.0F, 0.0F, false);
		MiddleTorso.func_78784_a(1, 3).func_228303_a_(-2.5F, 4.75F, 0.5F, 0.0F, 1.0F, 1.0F, 0.0F, false);

		LowerHip = new ModelRenderer(this);
		// LowerHip hangs 2.5 below MiddleTorso and anchors both legs. The legs follow the hip if
		// it is moved.
		LowerHip.func_78793_a(0.0F, 2.5F, 0.0F);
		MiddleTorso.func_78792_a(LowerHip);
		LowerHip.func_78784_a(10, 38).func_228303_a_(-1.5F, 1.0F, -1.0F, 3.0F, 1.0F, 2.0F, 0.0F, false);
		LowerHip.func_78784_a(28, 30).func_228303_a_(-2.0F, -1.25F, -1.5F, 4.0F, 3.0F, 3.0F, 0.0F, false);

		LeftLeg = new ModelRenderer(this);
		// Legs mirror each other at x = ±1.25 and share y = 1.5 and z = -0.5 under LowerHip.
		LeftLeg.func_78793_a(1.25F, 1.5F, -0.5F);
		LowerHip.func_78792_a(LeftLeg);


		LeftUpperLeg = new ModelRenderer(this);
		LeftUpperLeg.func_78793_a(0.0F, 0.0F, 0.0F);
		LeftLeg.func_78792_a(LeftUpperLeg);
		LeftUpperLeg.func_78784_a(16, 41).func_228303_a_(-0.5F, 0.0F, 0.0F, 1.0F, 3.0F, 1.0F, 0.0F, false);

		LeftLowerLeg = new ModelRenderer(this);
		// Placed at y = 3, the height of the upper-leg box (0 to 3), so the lower leg begins where
		// the upper leg ends.
		LeftLowerLeg.func_78793_a(0.0F, 3.0F, 0.0F);
		LeftUpperLeg.func_78792_a(LeftLowerLeg);
		LeftLowerLeg.func_78784_a(12, 49).func_228303_a_(-0.5F, 0.0F, 0.0F, 1.0F, 3.0F, 1.0F, 0.0F, false);

		LeftFoot = new ModelRenderer(this);
		// The foot is placed at y = 2, one unit above the lower-leg box's bottom at 3, so the two
		// overlap by one unit.
		LeftFoot.func_78793_a(0.0F, 2.0F, 0.0F);
		LeftLowerLeg.func_78792_a(LeftFoot);
		// 0.3927 is π/8, so the foot tilts 22.5 degrees about x. The cube_r parts under it undo
		// this with -0.3927.
		setRotationAngle(LeftFoot, 0.3927F, 0.0F, 0.0F);
		LeftFoot.func_78784_a(30, 49).func_228303_a_(-0.5F, 0.1091F, -1.4436F, 1.0F, 1.0F, 2.0F, 0.0F, false);

		cube_r1 = new ModelRenderer(this);
		cube_r1.func_78793_a(0.5F, 0.9182F, -0.3872F);
		LeftFoot.func_78792_a(cube_r1);
		// A net angle of 0.3927 - 0.3927 = 0 about x leaves this box square to the lower leg while
		// the foot box is tilted.
		setRotationAngle(cube_r1, -0.3927F, 0.0F, 0.0F);
		cube_r1.func_78784_a(16, 45).func_228303_a_(-1.0F, -1.0F, 0.0F, 1.0F, 1.0F, 1.0F, 0.0F, false);

		cube_r2 = new ModelRenderer(this);
		cube_r2.func_78793_a(0.5F, 1.4341F, -0.5936F);
		LeftFoot.func_78792_a(cube_r2);
		setRotationAngle(cube_r2, -0.3927F, 0.0F, 0.0F);
		cube_r2.func_78784_a(50, 32).func_228303_a_(-1.0F, -1.0F, 0.0F, 1.0F, 1.0F, 1.0F, 0.0F, false);

		RightLeg = new ModelRenderer(this);
		RightLeg.func_78793_a(-1.25F, 1.5F, -0.5F);
		LowerHip.func_78792_a(RightLeg);


		RightUpperLeg = new ModelRenderer(this);
		RightUpperLeg.func_78793_a(0.0F, 0.0F, 0.0F);
		RightLeg.func_78792_a(RightUpperLeg);
		RightUpperLeg.func_78784_a(16, 23).func_228303_a_(-0.5F, 0.0F, 0.0F, 1.0F, 3.0F, 1.0F, 0.0F, false);

		RightLowerLeg = new ModelRenderer(this);
		RightLowerLeg.func_78793_a(0.0F, 3.0F, 0.0F);
		RightUpperLeg.func_78792_a(RightLowerLeg);
		RightLowerLeg.func_78784_a(36, 49).func_228303_a_(-0.5F, 0.0F, 0.0F, 1.0F, 3.0F, 1.0F, 0.0F, false);

		RightFoot = new ModelRenderer(this);
		RightFoot.func_78793_a(0.0F, 2.0F, 0.0F);
		RightLowerLeg.func_78792_a(RightFoot);
		// Same 22.5-degree tilt and foot box as the left side, so both feet match in angle.
		setRotationAngle(RightFoot, 0.3927F, 0.0F, 0.0F);
		RightFoot.func_78784_a(0, 49).func_228303_a_(-0.5F, 0.1091F, -1.4436F, 1.0F, 1.0F, 2.0F, 0.0F, false);

		cube_r3 = new ModelRenderer(this);
		cube_r3.func_78793_a(0.5F, 0.9341F, -0.3936F);
		RightFoot.func_78792_a(cube_r3);
		setRotationAngle(cube_r3, -0.3927F, 0.0F, 0.0F);
		cube_r3.func_78784_a(16, 27).func_228303_a_(-1.0F, -1.0F, 0.0F, 1.0F, 1.0F, 1.0F, 0.0F, false);

		cube_r4 = new ModelRenderer(this);
		cube_r4.func_78793_a(0.5F, 1.4341F, -0.5936F);
		RightFoot.func_78792_a(cube_r4);
		setRotationAngle(cube_r4, -0.3927F, 0.0F, 0.0F);
		cube_r4.func_78784_a(24, 38).func_228303_a_(-1.0F, -1.0F, 0.0F, 1.0F, 1.0F, 1.0F, 0.0F, false);

		RightShoulder = new ModelRenderer(this);
		// Both shoulders share the offset (3, 2, -2) and differ only in box x. The right box spans
		// 3 - 6.5 = -3.5 to -2.5 and the left spans 3 - 0.5 = 2.5 to 3.5. In z both span -2 + 1 =
		// -1 to 1.
		RightShoulder.func_78793_a(3.0F, 2.0F, -2.0F);
		UpperBody.func_78792_a(RightShoulder);
		RightShoulder.func_78784_a(48, 24).func_228303_a_(-6.5F, -2.75F, 1.0F, 1.0F, 2.0F, 2.0F, 0.0F, false);

		LeftShoulder = new ModelRenderer(this);
		LeftShoulder.func_78793_a(3.0F, 2.0F, -2.0F);
		UpperBody.func_78792_a(LeftShoulder);
		LeftShoulder.func_78784_a(48, 20).func_228303_a_(-0.5F, -2.75F, 1.0F, 1.0F, 2.0F, 2.0F, 0.0F, false);

		Head = new ModelRenderer(this);
		// Head hangs from Caine, not Body, so it is a sibling of the body. Moving or turning Body
		// does not carry the head.
		Head.func_78793_a(0.0F, -4.0F, 1.0F);
		Caine.func_78792_a(Head);


		TopHat = new ModelRenderer(this);
		// TopHat is a child of Head and sits 9 units above it in y. Its brim box (5 by 1 by 5)
		// lies below its 4-unit crown box.
		TopHat.func_78793_a(-1.5F, -9.0F, 0.25F);
		Head.func_78792_a(TopHat);
		TopHat.func_78784_a(20, 16).func_228303_a_(-2.5F, 1.5F, -2.25F, 5.0F, 1.0F, 5.0F, 0.0F, false);
		TopHat.func_78784_a(20, 22).func_228303_a_(-2.0F, -2.0F, -1.75F, 4.0F, 4.0F, 4.0F, 0.0F, false);

		UpperMouth = new ModelRenderer(this);
		// UpperMouth and LowerMouth share this offset. Their 7 by 1 by 7 slabs span y -3.5 to -2.5
		// and 2.5 to 3.5, leaving a 5-unit gap that the eyes sit inside.
		UpperMouth.func_78793_a(0.0F, -2.75F, 0.0F);
		Head.func_78792_a(UpperMouth);


		UpperMouth.func_78784_a(0, 8).func_228303_a_(-3.5F, -3.5F, -5.0F, 7.0F, 1.0F, 7.0F, 0.0F, false);

		UpperTeeth = new ModelRenderer(this);
		UpperTeeth.func_78793_a(0.0F, -1.5F, -2.0F);
		UpperMouth.func_78792_a(UpperTeeth);
		// A half turn about z (π) flips y. The teeth box's 0 to 1 in y becomes -1 to 0, placing it
		// at -2.5 to -1.5, flush under the upper slab's bottom at -2.5. Without the turn it would
		// float one unit lower.
		setRotationAngle(UpperTeeth, 0.0F, 0.0F, -3.1416F);
		// The same three texture pairs are used again under LowerTeeth, so both rows of teeth
		// share texture pixels.
		UpperTeeth.func_78784_a(28, 36).func_228303_a_(-3.5F, 0.0F, -3.0F, 7.0F, 1.0F, 0.0F, 0.0F, false);
		UpperTeeth.func_78784_a(28, 8).func_228303_a_(3.5F, 0.0F, -3.0F, 0.0F, 1.0F, 7.0F, 0.0F, false);
		UpperTeeth.func_78784_a(0, 29).func_228303_a_(-3.5F, 0.0F, -3.0F, 0.0F, 1.0F, 7.0F, 0.0F, false);

		LowerMouth = new ModelRenderer(this);
		LowerMouth.func_78793_a(0.0F, -2.75F, 0.0F);
		Head.func_78792_a(LowerMouth);
		LowerMouth.func_78784_a(0, 0).func_228303_a_(-3.5F, 2.5F, -5.0F, 7.0F, 1.0F, 7.0F, 0.0F, false);

		LowerTeeth = new ModelRenderer(this);
		// Offset to the slab's corner (3.5, 2.5, -5). The boxes then span x -7 to 0, giving -3.5
		// to 3.5 across the slab, and y -1 to 0, giving 1.5 to 2.5, resting on the lower slab's
		// top at 2.5.
		LowerTeeth.func_78793_a(3.5F, 2.5F, -5.0F);
		LowerMouth.func_78792_a(LowerTeeth);
		LowerTeeth.func_78784_a(28, 36).func_228303_a_(-7.0F, -1.0F, 0.0F, 7.0F, 1.0F, 0.0F, 0.0F, false);
		LowerTeeth.func_78784_a(28, 8).func_228303_a_(0.0F, -1.0F, 0.0F, 0.0F, 1.0F, 7.0F, 0.0F, false);
		LowerTeeth.func_78784_a(0, 29).func_228303_a_(-7.0F, -1.0F, 0.0F, 0.0F, 1.0F, 7.0F, 0.0F, false);

		Eyes = new ModelRenderer(this);
		// Eyes has a zero offset and no boxes, so it only groups the two eyes.
		Eyes.func_78793_a(0.0F, 0.0F, 0.0F);
		Head.func_78792_a(Eyes);


		RightEye = new ModelRenderer(this);
		RightEye.func_78793_a(-2.0F, -3.0F, -0.75F);
		Eyes.func_78792_a(RightEye);
		// Eight 2-unit boxes start at every mix of -1.25 and -0.75 on x, y and z. Their union
		// spans -1.25 to 1.25, 2.5 units on each axis. Each box has its own texture pair.
		RightEye.func_78784_a(24, 45).func_228303_a_(-0.75F, -1.25F, -1.25F, 2.0F, 2.0F, 2.0F, 0.0F, false);
		RightEye.func_78784_a(40, 41).func_228303_a_(-1.25F, -1.25F, -1.25F, 2.0F, 2.0F, 2.0F, 0.0F, false);
		RightEye.func_78784_a(32, 41).func_228303_a_(-0.75F, -1.25F, -0.75F, 2.0F, 2.0F, 2.0F, 0.0F, false);
		RightEye.func_78784_a(24, 41).func_228303_a_(-1.25F, -1.25F, -0.75F, 2.0F, 2.0F, 2.0F, 0.0F, false);
		RightEye.func_78784_a(40, 16).func_228303_a_(-0.75F, -0.75F, -0.75F, 2.0F, 2.0F, 2.0F, 0.0F, false);
		RightEye.func_78784_a(8, 41).func_228303_a_(-1.25F, -0.75F, -0.75F, 2.0F, 2.0F, 2.0F, 0.0F, false);
		RightEye.func_78784_a(0, 41).func_228303_a_(-1.25F, -0.75F, -1.25F, 2.0F, 2.0F, 2.0F, 0.0F, false);
		RightEye.func_78784_a(32, 45).func_228303_a_(-0.75F, -0.75F, -1.25F, 2.0F, 2.0F, 2.0F, 0.0F, false);

		RightPupil = new ModelRenderer(this);
		// The pupil box runs from z = -1.3 to -0.3. The eye's front face is at -1.25, so the pupil
		// sticks out 0.05 in front of it.
		RightPupil.func_78793_a(0.5F, 0.5F, -1.3F);
		RightEye.func_78792_a(RightPupil);
		RightPupil.func_78784_a(50, 30).func_228303_a_(-1.0F, -1.0F, 0.0F, 1.0F, 1.0F, 1.0F, 0.0F, false);

		LeftEye = new ModelRenderer(this);
		LeftEye.func_78793_a(2.0F, -3.0F, -0.75F);
		Eyes.func_78792_a(LeftEye);
		LeftEye.func_78784_a(42, 0).func_228303_a_(-0.75F, -1.25F, -1.25F, 2.0F, 2.0F, 2.0F, 0.0F, false);
		LeftEye.func_78784_a(42, 4).func_228303_a_(-1.25F, -1.25F, -1.25F, 2.0F, 2.0F, 2.0F, 0.0F, false);
		LeftEye.func_78784_a(42, 8).func_228303_a_(-0.75F, -1.25F, -0.75F, 2.0F, 2.0F, 2.0F, 0.0F, false);
		LeftEye.func_78784_a(42, 12).func_228303_a_(-1.25F, -1.25F, -0.75F, 2.0F, 2.0F, 2.0F, 0.0F, false);
		LeftEye.func_78784_a(42, 29).func_228303_a_(-0.75F, -0.75F, -0.75F, 2.0F, 2.0F, 2.0F, 0.0F, false);
		LeftEye.func_78784_a(42, 33).func_228303_a_(-1.25F, -0.75F, -0.75F, 2.0F, 2.0F, 2.0F, 0.0F, false);
		LeftEye.func_78784_a(0, 45).func_228303_a_(-1.25F, -0.75F, -1.25F, 2.0F, 2.0F, 2.0F, 0.0F, false);
		LeftEye.func_78784_a(8, 45).func_228303_a_(-0.75F, -0.75F, -1.25F, 2.0F, 2.0F, 2.0F, 0.0F, false);

		LeftPupil = new ModelRenderer(this);
		LeftPupil.func_78793_a(0.5F, 0.5F, -1.3F);
		LeftEye.func_78792_a(LeftPupil);
		LeftPupil.func_78784_a(50, 28).func_228303_a_(-1.0F, -1.0F, 0.0F, 1.0F, 1.0F, 1.0F, 0.0F, false);

		// The cane is a separate root part, not attached to the body
		Cane = new ModelRenderer(this);
		// The coordinates are given without any parent, unlike every other part. The 1 by 8 by 1
		// shaft box spans y 16 to 24 around this 18 offset.
		Cane.func_78793_a(-6.5F, 18.0F, 0.5F);
		Cane.func_78784_a(40, 45).func_228303_a_(-1.0F, -3.0F, -1.0F, 2.0F, 1.0F, 2.0F, 0.0F, false);
		Cane.func_78784_a(16, 47).func_228303_a_(-1.0F, -5.5F, -1.0F, 2.0F, 1.0F, 2.0F, 0.0F, false);
		// A 3-unit cube spans y -5.25 to -2.25. Four thinner boxes sit on its sides and two 2 by 1
		// by 2 caps sit at its top and bottom, forming the head of the cane above the shaft.
		Cane.func_78784_a(36, 22).func_228303_a_(-1.5F, -5.25F, -1.5F, 3.0F, 3.0F, 3.0F, 0.0F, false);
		Cane.func_78784_a(48, 49).func_228303_a_(-1.0F, -4.75F, -1.75F, 2.0F, 2.0F, 1.0F, 0.0F, false);
		Cane.func_78784_a(50, 0).func_228303_a_(-1.0F, -4.75F, 0.75F, 2.0F, 2.0F, 1.0F, 0.0F, false);
		Cane.func_78784_a(48, 41).func_228303_a_(-1.75F, -4.75F, -1.0F, 1.0F, 2.0F, 2.0F, 0.0F, false);
		Cane.func_78784_a(48, 45).func_228303_a_(0.75F, -4.75F, -1.0F, 1.0F, 2.0F, 2.0F, 0.0F, false);
		Cane.func_78784_a(0, 55).func_228303_a_(-0.5F, -2.0F, -0.5F, 1.0F, 8.0F, 1.0F, 0.0F, false);
	}

	@Override
	public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight,
			int packedOverlay, float red, float green, float blue, float alpha) {
		// Caine is drawn first, then Cane, with the same matrix stack, light, overlay and colour.
		// A new root part that is never passed to func_78792_a needs its own call here, or it is
		// never drawn.
		Caine.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		Cane.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
	}

	/**
	 * Writes the three angles straight into three fields, replacing earlier values. Values used
	 * here are 0, ±3.1416 (π, a half turn) and ±0.3927 (π/8). Because it only writes fields,
	 * calling it before or after func_78792_a gives the same result.
	 */
	public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
		modelRenderer.field_78795_f = x;
		modelRenderer.field_78796_g = y;
		modelRenderer.field_78808_h = z;
	}

	@Override
	public void renderFirstPersonArm(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight,
			int packedOverlay, float red, float green, float blue, float alpha, HandSide side) {
		
	}

	@Override
	public void renderFirstPersonLeg(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight,
			int packedOverlay, float red, float green, float blue, float alpha, HandSide side) {
		
	}
}
