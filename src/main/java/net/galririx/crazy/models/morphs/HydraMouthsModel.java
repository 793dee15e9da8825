/*
 * Builds a fixed entity model on a 256 by 256 texture: three heads with horns, mouths and jaws,
 * three bent necks, and a base. The constructor creates each ModelRenderer, sets its pivot,
 * attaches it to a parent where needed, sets its rotation through setRotationAngle and adds its
 * textured boxes. Render draws only the root parts, and each root draws its children, so a child's
 * pose is its parent's transform composed with its own pivot and angles. The per-frame angle hook
 * is empty, so the pose built in the constructor is the one drawn on every frame.
 */
package net.galririx.crazy.models.morphs;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.Entity;

/**
 * Every part is a final field so the constructor can build the hierarchy once and render can reach
 * the roots. Many of these fields are children that render never names, because their parents draw
 * them.
 */
public class HydraMouthsModel extends EntityModel<Entity> {
	private final ModelRenderer head;
	private final ModelRenderer head2;
	private final ModelRenderer leftHorn4;
	private final ModelRenderer leftHorn5;
	private final ModelRenderer leftHorn6;
	/**
	 * Extra child under leftHorn6 that carries the horn's tip box with its own small tilt.
	 * leftHorn3_r1 and leftHorn3_r3 fill the same slot in the other two left-horn chains.
	 */
	private final ModelRenderer leftHorn3_r2;
	private final ModelRenderer rightHorn4;
	private final ModelRenderer rightHorn5;
	private final ModelRenderer rightHorn6;
	private final ModelRenderer mouth2;
	private final ModelRenderer jaw2;
	private final ModelRenderer leftHorn;
	private final ModelRenderer leftHorn2;
	private final ModelRenderer leftHorn3;
	private final ModelRenderer leftHorn3_r1;
	private final ModelRenderer rightHorn;
	private final ModelRenderer rightHorn2;
	private final ModelRenderer rightHorn3;
	private final ModelRenderer mouth;
	private final ModelRenderer jaw;
	private final ModelRenderer head3;
	private final ModelRenderer leftHorn7;
	private final ModelRenderer leftHorn8;
	private final ModelRenderer leftHorn9;
	private final ModelRenderer leftHorn3_r3;
	private final ModelRenderer rightHorn7;
	private final ModelRenderer rightHorn8;
	private final ModelRenderer rightHorn9;
	private final ModelRenderer mouth3;
	private final ModelRenderer jaw3;
	/**
	 * Each neck is a chain: a root, a tilted cube, a segment, a tilted cube, a second segment, a
	 * tilted cube, then a connection bar. Each link hangs off the one before it.
	 */
	private final ModelRenderer Neck1;
	private final ModelRenderer cube_r1;
	private final ModelRenderer NeckSegmant1;
	private final ModelRenderer cube_r2;
	private final ModelRenderer NeckSegmant1_2;
	private final ModelRenderer cube_r3;
	private final ModelRenderer NeckConnection1;
	private final ModelRenderer Neck2;
	private final ModelRenderer cube_r4;
	private final ModelRenderer NeckSegmant2;
	private final ModelRenderer cube_r5;
	private final ModelRenderer NeckSegmant2_2;
	private final ModelRenderer cube_r6;
	private final ModelRenderer NeckConnection2;
	private final ModelRenderer Neck3;
	private final ModelRenderer cube_r7;
	private final ModelRenderer NeckSegmant3;
	private final ModelRenderer cube_r8;
	private final ModelRenderer NeckSegmant3_2;
	private final ModelRenderer cube_r9;
	private final ModelRenderer NeckConnection3;
	private final ModelRenderer Base;
	private final ModelRenderer cube_r10;
	private final ModelRenderer Base2;
	private final ModelRenderer head4;
	private final ModelRenderer body;
	private final ModelRenderer leftArm;
	private final ModelRenderer rightArm;
	private final ModelRenderer leftLeg;
	private final ModelRenderer rightLeg;
	private final ModelRenderer head5;
	private final ModelRenderer body2;
	private final ModelRenderer leftArm2;
	private final ModelRenderer rightArm2;
	private final ModelRenderer leftLeg2;
	private final ModelRenderer rightLeg2;

	public HydraMouthsModel() {
		// Every texture offset below, plus the UV strip its box needs, must fit in this 256 by 256
		// size. The jaw's 4 by 2 by 7 box needs a strip 2*(7+4)=22 wide, so its offset of 234 ends
		// exactly at 256.
		field_78090_t = 256;
		field_78089_u = 256;

		head = new ModelRenderer(this);
		// Box offsets are relative to this pivot. x -3..2 maps to -2.5..2.5, y -3..1 maps to
		// -15..-11, and z -6..-1 maps to -20.5..-15.5. That makes (-2.5, -15, -20.5) the box's
		// front-top-left corner.
		head.func_78793_a(0.5F, -12.0F, -14.5F);
		// The 5 by 5 by 4 box uses a UV strip 2*(5+5)=20 wide and 5+4=9 tall, so it covers u
		// 202..222 and v 46..55. head2 and head3 reuse the same region.
		head.func_78784_a(202, 46).func_228303_a_(-3.0F, -3.0F, -6.0F, 5.0F, 4.0F, 5.0F, 0.0F, false);

		head2 = new ModelRenderer(this);
		head2.func_78793_a(-10.5F, -8.0F, -16.5F);
		// Rotation angles are in radians, and 0.5672 is about 32.5 degrees about the vertical
		// axis. head3 uses the negated angle with a pivot on the other side, so the two outer
		// heads mirror each other.
		setRotationAngle(head2, 0.0F, 0.5672F, 0.0F);
		head2.func_78784_a(202, 46).func_228303_a_(-3.0F, -3.0F, -6.0F, 5.0F, 4.0F, 5.0F, 0.0F, false);

		leftHorn4 = new ModelRenderer(this);
		leftHorn4.func_78793_a(1.0F, -2.0F, -2.5F);
		// Attaching the horn to head2 makes its pivot relative to head2's pivot, so head2's turn
		// carries the horn with it. The top-level leftHorn reuses these angles, but its pivot is
		// given directly in model space.
		head2.func_78792_a(leftHorn4);
		// 0.8727 and 0.9599 radians are about 50 and 55 degrees. The matching right horn keeps the
		// X angle and negates Y and Z to mirror this one.
		setRotationAngle(leftHorn4, 0.8727F, 0.9599F, 0.1222F);
		leftHorn4.func_78784_a(35, 5).func_228303_a_(-2.0F, 0.0F, 0.0F, 2.0F, 2.0F, 3.0F, 0.0F, false);

		leftHorn5 = new ModelRenderer(this);
		// The pivot sits 2.8 units along the parent's z, just short of the parent box's 3-unit
		// depth. The next segment therefore starts near the end of this one, and its angles add to
		// the parent's.
		leftHorn5.func_78793_a(0.0F, 0.0F, 2.8F);
		leftHorn4.func_78792_a(leftHorn5);
		setRotationAngle(leftHorn5, -0.4363F, 0.1222F, 0.0F);
		leftHorn5.func_78784_a(241, 0).func_228303_a_(-2.0F, 0.0F, 0.0F, 2.0F, 2.0F, 3.0F, 0.0F, false);

		leftHorn6 = new ModelRenderer(this);
		leftHorn6.func_78793_a(-1.3145F, 0.4024F, 2.5599F);
		leftHorn5.func_78792_a(leftHorn6);
		// No box is added here, so this part contributes only its pivot and rotation. The visible
		// tip comes from its child leftHorn3_r2.
		setRotationAngle(leftHorn6, -0.2967F, -0.0524F, 0.0F);


		leftHorn3_r2 = new ModelRenderer(this);
		leftHorn3_r2.func_78793_a(-0.142F, 0.2276F, -0.077F);
		leftHorn6.func_78792_a(leftHorn3_r2);
		setRotationAngle(leftHorn3_r2, 0.0873F, 0.0F, 0.0F);
		// The 1 by 3 by 1 tip box needs a strip 2*(1+1)=4 wide and 1+3=4 tall, so u runs from 252
		// to exactly 256 and v from 1 to 5.
		leftHorn3_r2.func_78784_a(252, 1).func_228303_a_(0.1012F, -2.3755F, -1.03F, 1.0F, 3.0F, 1.0F, 0.0F, false);

		rightHorn4 = new ModelRenderer(this);
		rightHorn4.func_78793_a(-2.0F, -2.0F, -2.5F);
		head2.func_78792_a(rightHorn4);
		setRotationAngle(rightHorn4, 0.8727F, -0.9599F, -0.1222F);
		rightHorn4.func_78784_a(230, 0).func_228303_a_(0.0F, 0.0F, 0.0F, 2.0F, 2.0F, 3.0F, 0.0F, false);

		rightHorn5 = new ModelRenderer(this);
		rightHorn5.func_78793_a(0.0F, 0.0F, 2.8F);
		rightHorn4.func_78792_a(rightHorn5);
		setRotationAngle(rightHorn5, -0.4363F, 0.1222F, 0.0F);
		rightHorn5.func_78784_a(241, 0).func_228303_a_(0.0F, 0.0F, 0.0F, 2.0F, 2.0F, 3.0F, 0.0F, false);

		rightHorn6 = new ModelRenderer(this);
		// The pivot coincides with the parent's pivot, so the tip box is placed only by its own
		// offset (0.4, -2.5, 1.9), turned by the chained angles.
		rightHorn6.func_78793_a(0.0F, 0.0F, 0.0F);
		rightHorn5.func_78792_a(rightHorn6);
		setRotationAngle(rightHorn6, -0.2967F, 0.0524F, 0.0F);
		rightHorn6.func_78784_a(252, 1).func_228303_a_(0.4F, -2.5F, 1.9F, 1.0F, 3.0F, 1.0F, 0.0F, false);

		mouth2 = new ModelRenderer(this);
		// mouth2 and jaw2 share a pivot at the corner (-3, -3, -6) of head2's box. The jaw's
		// 0.4363 radian tilt (about 25 degrees) swings about that corner while the mouth stays
		// unrotated relative to head2.
		mouth2.func_78793_a(-3.0F, -3.0F, -6.0F);
		head2.func_78792_a(mouth2);
		// The 5 by 2 by 10 box needs a strip 2*(10+5)=30 wide and 10+2=12 tall, covering u
		// 216..246 and v 43..55.
		mouth2.func_78784_a(216, 43).func_228303_a_(-0.5F, 3.9F, -6.4F, 5.0F, 2.0F, 10.0F, 0.0F, false);

		jaw2 = new ModelRenderer(this);
		jaw2.func_78793_a(-3.0F, -3.0F, -6.0F);
		head2.func_78792_a(jaw2);
		setRotationAngle(jaw2, 0.4363F, 0.0F, 0.0F);
		jaw2.func_78784_a(234, 46).func_228303_a_(0.5F, 7.0F, -5.5F, 4.0F, 2.0F, 7.0F, 0.0F, false);

		leftHorn = new ModelRenderer(this);
		// These horns, mouth and jaw for the centre head are roots placed in model space rather
		// than children of head. Moving or rotating head therefore leaves them where they are.
		leftHorn.func_78793_a(1.5F, -14.0F, -17.0F);
		setRotationAngle(leftHorn, 0.8727F, 0.9599F, 0.1222F);
		leftHorn.func_78784_a(35, 5).func_228303_a_(-2.0F, 0.0F, 0.0F, 2.0F, 2.0F, 3.0F, 0.0F, false);

		leftHorn2 = new ModelRenderer(this);
		leftHorn2.func_78793_a(0.0F, 0.0F, 2.8F);
		leftHorn.func_78792_a(leftHorn2);
		setRotationAngle(leftHorn2, -0.4363F, 0.1222F, 0.0F);
		leftHorn2.func_78784_a(241, 0).func_228303_a_(-2.0F, 0.0F, 0.0F, 2.0F, 2.0F, 3.0F, 0.0F, false);

		leftHorn3 = new ModelRenderer(this);
		leftHorn3.func_78793_a(-1.3145F, 0.4024F, 2.5599F);
		leftHorn2.func_78792_a(leftHorn3);
		setRotationAngle(leftHorn3, -0.2967F, -0.0524F, 0.0F);

		leftHorn3_r1 = new ModelRenderer(this);
		leftHorn3_r1.func_78793_a(-0.142F, 0.2276F, -0.077F);
		leftHorn3.func_78792_a(leftHorn3_r1);
		setRotationAngle(leftHorn3_r1, 0.0873F, 0.0F, 0.0F);
		leftHorn3_r1.func_78784_a(252, 1).func_228303_a_(0.1012F, -2.3755F, -1.03F, 1.0F, 3.0F, 1.0F, 0.0F, false);

		rightHorn = new ModelRenderer(this);
		rightHorn.func_78793_a(-1.5F, -14.0F, -17.0F);
		setRotationAngle(rightHorn, 0.8727F, -0.9599F, -0.1222F);
		rightHorn.func_78784_a(230, 0).func_228303_a_(0.0F, 0.0F, 0.0F, 2.0F, 2.0F, 3.0F, 0.0F, false);

		rightHorn2 = new ModelRenderer(this);
		rightHorn2.func_78793_a(0.0F, 0.0F, 2.8F);
		rightHorn.func_78792_a(rightHorn2);
		setRotationAngle(rightHorn2, -0.4363F, 0.1222F, 0.0F);
		rightHorn2.func_78784_a(241, 0).func_228303_a_(0.0F, 0.0F, 0.0F, 2.0F, 2.0F, 3.0F, 0.0F, false);

		rightHorn3 = new ModelRenderer(this);
		rightHorn3.func_78793_a(0.0F, 0.0F, 0.0F);
		rightHorn2.func_78792_a(rightHorn3);
		setRotationAngle(rightHorn3, -0.2967F, 0.0524F, 0.0F);
		rightHorn3.func_78784_a(252, 1).func_228303_a_(0.4F, -2.5F, 1.9F, 1.0F, 3.0F, 1.0F, 0.0F, false);

		mouth = new ModelRenderer(this);
		// The pivot (-2.5, -15, -20.5) equals the front-top-left corner of head's box worked out
		// above. This matches how mouth2 sits at head2's box corner.
		mouth.func_78793_a(-2.5F, -15.0F, -20.5F);
		mouth.func_78784_a(216, 43).func_228303_a_(-0.5F, 3.9F, -6.4F, 5.0F, 2.0F, 10.0F, 0.0F, false);

		jaw = new ModelRenderer(this);
		jaw.func_78793_a(-2.5F, -15.0F, -20.5F);
		setRotationAngle(jaw, 0.4363F, 0.0F, 0.0F);
		jaw.func_78784_a(234, 46).func_228303_a_(0.5F, 7.0F, -5.5F, 4.0F, 2.0F, 7.0F, 0.0F, false);

		head3 = new ModelRenderer(this);
		// Pivots at x -10.5 and 12.5 lie 11.5 units either side of x = 1. Together with the
		// opposite Y angle, this mirrors head2.
		head3.func_78793_a(12.5F, -8.0F, -15.5F);
		setRotationAngle(head3, 0.0F, -0.5672F, 0.0F);
		head3.func_78784_a(202, 46).func_228303_a_(-3.0F, -3.0F, -6.0F, 5.0F, 4.0F, 5.0F, 0.0F, false);

		leftHorn7 = new ModelRenderer(this);
		leftHorn7.func_78793_a(1.0F, -2.0F, -2.5F);
		head3.func_78792_a(leftHorn7);
		setRotationAngle(leftHorn7, 0.8727F, 0.9599F, 0.1222F);
		leftHorn7.func_78784_a(35, 5).func_228303_a_(-2.0F, 0.0F, 0.0F, 2.0F, 2.0F, 3.0F, 0.0F, false);

		leftHorn8 = new ModelRenderer(this);
		leftHorn8.func_78793_a(0.0F, 0.0F, 2.8F);
		leftHorn7.func_78792_a(leftHorn8);
		setRotationAngle(leftHorn8, -0.4363F, 0.1222F, 0.0F);
		leftHorn8.func_78784_a(241, 0).func_228303_a_(-2.0F, 0.0F, 0.0F, 2.0F, 2.0F, 3.0F, 0.0F, false);

		leftHorn9 = new ModelRenderer(this);
		leftHorn9.func_78793_a(-1.3145F, 0.4024F, 2.5599F);
		leftHorn8.func_78792_a(leftHorn9);
		setRotationAngle(leftHorn9, -0.2967F, -0.0524F, 0.0F);

		leftHorn3_r3 = new ModelRenderer(this);
		leftHorn3_r3.func_78793_a(-0.142F, 0.2276F, -0.077F);
		leftHorn9.func_78792_a(leftHorn3_r3);
		setRotationAngle(leftHorn3_r3, 0.0873F, 0.0F, 0.0F);
		leftHorn3_r3.func_78784_a(252, 1).func_228303_a_(0.1012F, -2.3755F, -1.03F, 1.0F, 3.0F, 1.0F, 0.0F, false);

		rightHorn7 = new ModelRenderer(this);
		rightHorn7.func_78793_a(-2.0F, -2.0F, -2.5F);
		head3.func_78792_a(rightHorn7);
		setRotationAngle(rightHorn7, 0.8727F, -0.9599F, -0.1222F);
		rightHorn7.func_78784_a(230, 0).func_228303_a_(0.0F, 0.0F, 0.0F, 2.0F, 2.0F, 3.0F, 0.0F, false);

		rightHorn8 = new ModelRenderer(this);
		rightHorn8.func_78793_a(0.0F, 0.0F, 2.8F);
		rightHorn7.func_78792_a(rightHorn8);
		setRotationAngle(rightHorn8, -0.4363F, 0.1222F, 0.0F);
		rightHorn8.func_78784_a(241, 0).func_228303_a_(0.0F, 0.0F, 0.0F, 2.0F, 2.0F, 3.0F, 0.0F, false);

		rightHorn9 = new ModelRenderer(this);
		rightHorn9.func_78793_a(0.0F, 0.0F, 0.0F);
		rightHorn8.func_78792_a(rightHorn9);
		setRotationAngle(rightHorn9, -0.2967F, 0.0524F, 0.0F);
		rightHorn9.func_78784_a(252, 1).func_228303_a_(0.4F, -2.5F, 1.9F, 1.0F, 3.0F, 1.0F, 0.0F, false);

		mouth3 = new ModelRenderer(this);
		mouth3.func_78793_a(-3.0F, -3.0F, -6.0F);
		head3.func_78792_a(mouth3);
		mouth3.func_78784_a(216, 43).func_228303_a_(-0.5F, 3.9F, -6.4F, 5.0F, 2.0F, 10.0F, 0.0F, false);

		jaw3 = new ModelRenderer(this);
		jaw3.func_78793_a(-3.0F, -3.0F, -6.0F);
		head3.func_78792_a(jaw3);
		setRotationAngle(jaw3, 0.4363F, 0.0F, 0.0F);
		jaw3.func_78784_a(234, 46).func_228303_a_(0.5F, 7.0F, -5.5F, 4.0F, 2.0F, 7.0F, 0.0F, false);

		Neck1 = new ModelRenderer(this);
		// The root pivot sits low at y 35, and the children use large negative y offsets to climb
		// back up toward the heads.
		Neck1.func_78793_a(0.0F, 35.0F, -7.0F);


		cube_r1 = new ModelRenderer(this);
		// Neck1 has no rotation, so this pivot lands at (0, 4, 4) in model space. The -0.48 radian
		// tilt (about 27.5 degrees) then leans the 6-unit box.
		cube_r1.func_78793_a(0.0F, -31.0F, 11.0F);
		Neck1.func_78792_a(cube_r1);
		setRotationAngle(cube_r1, -0.48F, 0.0F, 0.0F);
		cube_r1.func_78784_a(133, 146).func_228303_a_(-1.0F, -6.0F, -1.0F, 2.0F, 6.0F, 2.0F, 0.0F, false);

		NeckSegmant1 = new ModelRenderer(this);
		NeckSegmant1.func_78793_a(0.0F, 0.0F, 0.0F);
		// The segment has a zero pivot and no rotation, so it pivots at Neck1's point. A rotation
		// set here would swing every later part of this neck about y 35.
		Neck1.func_78792_a(NeckSegmant1);


		cube_r2 = new ModelRenderer(this);
		cube_r2.func_78793_a(0.0F, -34.0F, 14.0F);
		NeckSegmant1.func_78792_a(cube_r2);
		setRotationAngle(cube_r2, 0.0873F, 0.0F, 0.0F);
		cube_r2.func_78784_a(141, 151).func_228303_a_(-1.0F, -8.0F, -1.0F, 2.0F, 8.0F, 2.0F, 0.0F, false);

		NeckSegmant1_2 = new ModelRenderer(this);
		NeckSegmant1_2.func_78793_a(0.0F, 0.0F, 0.0F);
		NeckSegmant1.func_78792_a(NeckSegmant1_2);


		cube_r3 = new ModelRenderer(this);
		cube_r3.func_78793_a(0.0F, -41.0F, 14.0F);
		NeckSegmant1_2.func_78792_a(cube_r3);
		setRotationAngle(cube_r3, 0.7854F, 0.0F, 0.0F);
		cube_r3.func_78784_a(88, 159).func_228303_a_(-1.0F, -7.0F, -1.0F, 2.0F, 7.0F, 2.0F, 0.0F, false);

		NeckConnection1 = new ModelRenderer(this);
		NeckConnection1.func_78793_a(0.0F, 0.0F, 0.0F);
		NeckSegmant1_2.func_78792_a(NeckConnection1);
		// Through the zero-pivot chain this bar is offset only by Neck1's pivot. Its y -47 lands
		// at -12, the same height as head's pivot, and its z -11..10 maps to -18..3. The 2 by 2 by
		// 21 box uses a strip 2*(21+2)=46 wide, covering u 15..61 and v 169..192.
		NeckConnection1.func_78784_a(15, 169).func_228303_a_(-1.0F, -47.0F, -11.0F, 2.0F, 2.0F, 21.0F, 0.0F, false);
		// A second, 2-unit cube on the same part is drawn in the same pass as the bar. Its 8 by 4
		// strip covers u 85..93 and v 165..169.
		NeckConnection1.func_78784_a(85, 165).func_228303_a_(-1.0F, -47.0F, 5.0F, 2.0F, 2.0F, 2.0F, 0.0F, false);

		Neck2 = new ModelRenderer(this);
		Neck2.func_78793_a(7.0F, 38.0F, -12.0F);
		// Neck2 turns 0.3491 radians (about 20 degrees) about the vertical line through (7, 38,
		// -12). Its children sit 16 units to negative x before that turn, so they sweep around
		// that point.
		setRotationAngle(Neck2, 0.0F, 0.3491F, 0.0F);


		cube_r4 = new ModelRenderer(this);
		cube_r4.func_78793_a(-16.0F, -31.0F, 11.0F);
		Neck2.func_78792_a(cube_r4);
		setRotationAngle(cube_r4, -0.48F, 0.0F, 0.0F);
		cube_r4.func_78784_a(133, 146).func_228303_a_(-1.0F, -6.0F, -1.0F, 2.0F, 6.0F, 2.0F, 0.0F, false);

		NeckSegmant2 = new ModelRenderer(this);
		NeckSegmant2.func_78793_a(0.0F, 0.0F, 0.0F);
		Neck2.func_78792_a(NeckSegmant2);


		cube_r5 = new ModelRenderer(this);
		cube_r5.func_78793_a(-16.0F, -34.0F, 14.0F);
		NeckSegmant2.func_78792_a(cube_r5);
		// This 0.3927 radian tilt (about 22.5 degrees) differs from Neck1's matching cube, which
		// uses 0.0873. The three necks are shaped independently, not copied.
		setRotationAngle(cube_r5, 0.3927F, 0.0F, 0.0F);
		cube_r5.func_78784_a(141, 151).func_228303_a_(-1.0F, -8.0F, -1.0F, 2.0F, 8.0F, 2.0F, 0.0F, false);

		NeckSegmant2_2 = new ModelRenderer(this);
		NeckSegmant2_2.func_78793_a(0.0F, 0.0F, 0.0F);
		NeckSegmant2.func_78792_a(NeckSegmant2_2);


		cube_r6 = new ModelRenderer(this);
		cube_r6.func_78793_a(-16.0F, -41.0F, 11.0F);
		NeckSegmant2_2.func_78792_a(cube_r6);
		setRotationAngle(cube_r6, 0.6981F, 0.0F, 0.0F);
		cube_r6.func_78784_a(88, 159).func_228303_a_(-1.0F, -7.0F, -1.0F, 2.0F, 7.0F, 2.0F, 0.0F, false);

		NeckConnection2 = new ModelRenderer(this);
		NeckConnection2.func_78793_a(0.0F, 0.0F, 0.0F);
		NeckSegmant2_2.func_78792_a(NeckConnection2);
		NeckConnection2.func_78784_a(83, 163).func_228303_a_(-17.0F, -47.0F, 5.0F, 2.0F, 2.0F, 2.0F, 0.0F, false);
		// Both boxes use the same texture regions as Neck1's bar and cube. Only the offsets
		// change, shifting x by -16 to follow this neck's layout.
		NeckConnection2.func_78784_a(15, 169).func_228303_a_(-17.0F, -47.0F, -15.0F, 2.0F, 2.0F, 21.0F, 0.0F, false);

		Neck3 = new ModelRenderer(this);
		Neck3.func_78793_a(-4.0F, 38.0F, -11.0F);
		// This root mirrors Neck2 with the opposite 0.3491 radian turn. Its children are offset to
		// positive x by 13 instead of -16.
		setRotationAngle(Neck3, 0.0F, -0.3491F, 0.0F);


		cube_r7 = new ModelRenderer(this);
		cube_r7.func_78793_a(13.0F, -31.0F, 11.0F);
		Neck3.func_78792_a(cube_r7);
		setRotationAngle(cube_r7, -0.48F, 0.0F, 0.0F);
		cube_r7.func_78784_a(133, 146).func_228303_a_(-1.0F, -6.0F, -1.0F, 2.0F, 6.0F, 2.0F, 0.0F, false);

		NeckSegmant3 = new ModelRenderer(this);
		NeckSegmant3.func_78793_a(0.0F, 0.0F, 0.0F);
		Neck3.func_78792_a(NeckSegmant3);


		cube_r8 = new ModelRenderer(this);
		cube_r8.func_78793_a(13.0F, -34.0F, 14.0F);
		NeckSegmant3.func_78792_a(cube_r8);
		setRotationAngle(cube_r8, 0.3927F, 0.0F, 0.0F);
		cube_r8.func_78784_a(141, 151).func_228303_a_(-1.0F, -8.0F, -1.0F, 2.0F, 8.0F, 2.0F, 0.0F, false);

		NeckSegmant3_2 = new ModelRenderer(this);
		NeckSegmant3_2.func_78793_a(0.0F, 0.0F, 0.0F);
		NeckSegmant3.func_78792_a(NeckSegmant3_2);


		cube_r9 = new ModelRenderer(this);
		cube_r9.func_78793_a(13.0F, -41.0F, 11.0F);
		NeckSegmant3_2.func_78792_a(cube_r9);
		setRotationAngle(cube_r9, 0.6981F, 0.0F, 0.0F);
		cube_r9.func_78784_a(88, 159).func_228303_a_(-1.0F, -7.0F, -1.0F, 2.0F, 7.0F, 2.0F, 0.0F, false);

		NeckConnection3 = new ModelRenderer(this);
		NeckConnection3.func_78793_a(0.0F, 0.0F, 0.0F);
		NeckSegmant3_2.func_78792_a(NeckConnection3);
		NeckConnection3.func_78784_a(83, 163).func_228303_a_(12.0F, -47.0F, 5.0F, 2.0F, 2.0F, 2.0F, 0.0F, false);
		NeckConnection3.func_78784_a(15, 169).func_228303_a_(12.0F, -47.0F, -15.0F, 2.0F, 2.0F, 21.0F, 0.0F, false);

		Base = new ModelRenderer(this);
		// Base2 adds no offset, so its box at y -21..-15 sits at 3..9 in model space. It is just
		// below head2 and head3, whose pivots are at -8.
		Base.func_78793_a(0.0F, 24.0F, 0.0F);


		cube_r10 = new ModelRenderer(this);
		cube_r10.func_78793_a(5.0F, -19.0F, 2.0F);
		Base.func_78792_a(cube_r10);
		// cube_r10's pivot lands at (5, 5, 2). The -0.9163 radian tilt (about 52.5 degrees) leans
		// the 12 by 2 by 6 plate, whose strip 2*(6+12)=36 wide covers u 129..165 and v 140..148.
		setRotationAngle(cube_r10, -0.9163F, 0.0F, 0.0F);
		cube_r10.func_78784_a(129, 140).func_228303_a_(-11.0F, -2.0F, -1.0F, 12.0F, 2.0F, 6.0F, 0.0F, false);

		Base2 = new ModelRenderer(this);
		Base2.func_78793_a(0.0F, 0.0F, 0.0F);
		Base.func_78792_a(Base2);
		Base2.func_78784_a(21, 176).func_228303_a_(-6.0F, -21.0F, 1.0F, 12.0F, 6.0F, 3.0F, 0.0F, false);

		head4 = new ModelRenderer(this);
		head4.func_78793_a(0.0F, 0.0F, 0.0F);


		body = new ModelRenderer(this);
		body.func_78793_a(0.0F, 0.0F, 0.0F);


		leftArm = new ModelRenderer(this);
		// Arm pivots sit at x ±5 and leg pivots at x ±1.95, y 12. The second set below repeats the
		// same values.
		leftArm.func_78793_a(5.0F, 2.0F, 0.0F);


		rightArm = new ModelRenderer(this);
		rightArm.func_78793_a(-5.0F, 2.0F, 0.0F);


		leftLeg = new ModelRenderer(this);
		leftLeg.func_78793_a(1.95F, 12.0F, 0.0F);


		rightLeg = new ModelRenderer(this);
		rightLeg.func_78793_a(-1.95F, 12.0F, 0.0F);


		head5 = new ModelRenderer(this);
		head5.func_78793_a(0.0F, 0.0F, 0.0F);


		body2 = new ModelRenderer(this);
		body2.func_78793_a(0.0F, 0.0F, 0.0F);


		leftArm2 = new ModelRenderer(this);
		leftArm2.func_78793_a(5.0F, 2.0F, 0.0F);


		rightArm2 = new ModelRenderer(this);
		rightArm2.func_78793_a(-5.0F, 2.0F, 0.0F);


		leftLeg2 = new ModelRenderer(this);
		leftLeg2.func_78793_a(1.95F, 12.0F, 0.0F);


		rightLeg2 = new ModelRenderer(this);
		rightLeg2.func_78793_a(-1.95F, 12.0F, 0.0F);

	}

	/**
	 * The entity and motion values passed here are ignored. Because nothing writes any angle after
	 * construction, the model holds one pose regardless of the entity's state.
	 */
	@Override
	public void func_225597_a_(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// This model is not animated.
	}

	/**
	 * Each root gets the same matrix stack, buffer, light, overlay and colour values, and draws
	 * its own children. Horns and jaws under head2 and head3, and every neck segment, therefore
	 * need no call here. A part built without a parent must be listed here to be drawn.
	 */
	@Override
	public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		// The order only sets the draw sequence into the buffer. Each part pushes and pops its own
		// transform on the stack, so an earlier root does not shift a later one.
		head.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		head2.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		leftHorn.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		rightHorn.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		mouth.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		jaw.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		head3.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		Neck1.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		Neck2.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		Neck3.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		Base.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		head4.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		body.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		leftArm.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		rightArm.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		leftLeg.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		rightLeg.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		head5.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		body2.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		leftArm2.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		rightArm2.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		leftLeg2.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		rightLeg2.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
	}

	/**
	 * Overwrites all three angles, in radians, with the values given. In this class it is called
	 * only from the constructor. Calling it before or after adding boxes or children gives the
	 * same result, because the angles are read when the part is drawn.
	 */
	public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
		modelRenderer.field_78795_f = x;
		modelRenderer.field_78796_g = y;
		modelRenderer.field_78808_h = z;
	}
}
