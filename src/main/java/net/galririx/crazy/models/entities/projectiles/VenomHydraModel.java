/*
 * Builds a fixed, textured 3D model out of boxes for drawing an entity. The constructor creates
 * every part and places it by a pivot point and an optional rotation. Some parts are linked under
 * others, so a child's pivot and boxes are given in its parent's frame. Drawing walks only the
 * seven root parts, and the horns, jaw, finger sets and angled tail links are drawn through their
 * parents. The pose is set once at construction and the per-frame angle hook leaves it unchanged,
 * so every entity using this model looks the same each frame.
 */
package net.galririx.crazy.models.entities.projectiles;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.Entity;

/**
 * Typed on the base Entity class, so any entity can be drawn with it; no entity data is read
 * anywhere in the model.
 */
public class VenomHydraModel extends EntityModel<Entity> {
	/**
	 * Every part is assigned once in the constructor; the parts named cube_rN or ending in _r1 are
	 * children whose job is to hold a rotated box.
	 */
	private final ModelRenderer head;
	private final ModelRenderer leftHorn;
	private final ModelRenderer leftHorn2;
	private final ModelRenderer leftHorn3;
	private final ModelRenderer leftHorn3_r1;
	private final ModelRenderer mouth;
	private final ModelRenderer jaw;
	private final ModelRenderer rightHorn;
	private final ModelRenderer rightHorn2;
	private final ModelRenderer rightHorn3;
	private final ModelRenderer Tail;
	private final ModelRenderer cube_r1;
	private final ModelRenderer cube_r2;
	private final ModelRenderer cube_r3;
	private final ModelRenderer cube_r4;
	private final ModelRenderer Arm1;
	private final ModelRenderer cube_r5;
	private final ModelRenderer cube_r6;
	private final ModelRenderer cube_r7;
	private final ModelRenderer Arm2;
	private final ModelRenderer cube_r8;
	private final ModelRenderer Hand1;
	private final ModelRenderer Fingers;
	private final ModelRenderer Hand2;
	private final ModelRenderer Fingers2;
	private final ModelRenderer bb_main;

	public VenomHydraModel() {
		// Texture sheet size in pixels; the texture offset given before each box is read against
		// this 256 by 256 sheet.
		field_78090_t = 256;
		field_78089_u = 256;

		head = new ModelRenderer(this);
		// Model space has Y growing downward, and children's pivots are offsets from this point:
		// leftHorn's 1,-2,-2.5 lands at 1.5,15,-17.
		head.func_78793_a(0.5F, 17.0F, -14.5F);
		// Texture offset, then the box: the first three numbers are its corner relative to the
		// pivot, the next three its size, then zero inflation and no mirroring.
		head.func_78784_a(23, 146).func_228303_a_(-4.0F, -4.0F, -6.0F, 6.0F, 5.0F, 6.0F, 0.0F, false);

		leftHorn = new ModelRenderer(this);
		leftHorn.func_78793_a(1.0F, -2.0F, -2.5F);
		head.func_78792_a(leftHorn);
		// Angles are radians about X, Y and Z and turn the part with all its children around its
		// pivot; rightHorn uses the same X angle with Y and Z negated to mirror it.
		setRotationAngle(leftHorn, 0.8727F, 0.9599F, 0.1222F);
		leftHorn.func_78784_a(0, 15).func_228303_a_(-3.0F, -1.0F, 0.0F, 3.0F, 3.0F, 4.0F, 0.0F, false);

		leftHorn2 = new ModelRenderer(this);
		// A pivot Z of 2.8 lies inside the parent's 4-deep box, so the two segments overlap by 1.2
		// and show no gap when bent.
		leftHorn2.func_78793_a(0.0F, 0.0F, 2.8F);
		leftHorn.func_78792_a(leftHorn2);
		setRotationAngle(leftHorn2, -0.4363F, 0.1222F, 0.0F);
		leftHorn2.func_78784_a(206, 10).func_228303_a_(-3.0F, -1.0F, 0.0F, 3.0F, 3.0F, 4.0F, 0.0F, false);

		leftHorn3 = new ModelRenderer(this);
		leftHorn3.func_78793_a(-1.3145F, 0.4024F, 2.5599F);
		leftHorn2.func_78792_a(leftHorn3);
		// This part has no box of its own and only adds a bend; the tip box hangs on leftHorn3_r1
		// so it can take one more small tilt.
		setRotationAngle(leftHorn3, -0.2967F, -0.0524F, 0.0F);


		leftHorn3_r1 = new ModelRenderer(this);
		leftHorn3_r1.func_78793_a(-0.142F, 0.2276F, -0.077F);
		leftHorn3.func_78792_a(leftHorn3_r1);
		setRotationAngle(leftHorn3_r1, 0.0873F, 0.0F, 0.0F);
		leftHorn3_r1.func_78784_a(217, 11).func_228303_a_(-0.8988F, -3.3755F, -1.03F, 2.0F, 4.0F, 2.0F, 0.0F, false);

		mouth = new ModelRenderer(this);
		mouth.func_78793_a(-2.0F, -3.0F, -6.0F);
		head.func_78792_a(mouth);
		mouth.func_78784_a(213, 42).func_228303_a_(-2.5F, 2.9F, -6.4F, 7.0F, 3.0F, 11.0F, 0.0F, false);

		jaw = new ModelRenderer(this);
		jaw.func_78793_a(-3.0F, -3.0F, -6.0F);
		head.func_78792_a(jaw);
		// Only the jaw is tilted about X, which separates it from the level mouth box, though both
		// hang from the head at nearly the same pivot.
		setRotationAngle(jaw, 0.4363F, 0.0F, 0.0F);
		jaw.func_78784_a(232, 45).func_228303_a_(-0.5F, 6.0F, -5.5F, 5.0F, 3.0F, 8.0F, 0.0F, false);

		rightHorn = new ModelRenderer(this);
		rightHorn.func_78793_a(-2.0F, -2.0F, -2.5F);
		head.func_78792_a(rightHorn);
		setRotationAngle(rightHorn, 0.8727F, -0.9599F, -0.1222F);
		rightHorn.func_78784_a(128, 151).func_228303_a_(-1.0F, -1.0F, 0.0F, 3.0F, 3.0F, 4.0F, 0.0F, false);

		rightHorn2 = new ModelRenderer(this);
		rightHorn2.func_78793_a(0.0F, 0.0F, 2.8F);
		rightHorn.func_78792_a(rightHorn2);
		setRotationAngle(rightHorn2, -0.4363F, 0.1222F, 0.0F);
		rightHorn2.func_78784_a(139, 151).func_228303_a_(-1.0F, -1.0F, 0.0F, 3.0F, 3.0F, 4.0F, 0.0F, false);

		rightHorn3 = new ModelRenderer(this);
		// Unlike the left side, this tip shares its parent's pivot and carries its box directly,
		// with the box's Z offset of 1.9 placing it.
		rightHorn3.func_78793_a(0.0F, 0.0F, 0.0F);
		rightHorn2.func_78792_a(rightHorn3);
		setRotationAngle(rightHorn3, -0.2967F, 0.0524F, 0.0F);
		rightHorn3.func_78784_a(150, 152).func_228303_a_(-0.6F, -3.5F, 1.9F, 2.0F, 4.0F, 2.0F, 0.0F, false);

		Tail = new ModelRenderer(this);
		// With the root at Y 24 and the boxes at negative Y, the tail rises from that level; its
		// straight boxes leave 5-unit gaps that the angled children below fill.
		Tail.func_78793_a(0.0F, 24.0F, 0.0F);
		Tail.func_78784_a(20, 175).func_228303_a_(-6.0F, -10.0F, -12.0F, 11.0F, 10.0F, 6.0F, 0.0F, false);
		Tail.func_78784_a(20, 175).func_228303_a_(-6.0F, -10.0F, -1.0F, 11.0F, 10.0F, 6.0F, 0.0F, false);
		Tail.func_78784_a(20, 175).func_228303_a_(-6.0F, -10.0F, 10.0F, 11.0F, 10.0F, 6.0F, 0.0F, false);
		Tail.func_78784_a(24, 177).func_228303_a_(-5.0F, -9.0F, 16.0F, 9.0F, 8.0F, 4.0F, 0.0F, false);
		Tail.func_78784_a(28, 179).func_228303_a_(-4.0F, -8.0F, 20.0F, 7.0F, 6.0F, 2.0F, 0.0F, false);
		Tail.func_78784_a(27, 176).func_228303_a_(-3.0F, -7.0F, 22.0F, 5.0F, 4.0F, 5.0F, 0.0F, false);
		Tail.func_78784_a(27, 176).func_228303_a_(-3.0F, -7.0F, 31.0F, 5.0F, 4.0F, 5.0F, 0.0F, false);
		Tail.func_78784_a(27, 176).func_228303_a_(-3.0F, -7.0F, 41.0F, 5.0F, 4.0F, 5.0F, 0.0F, false);

		cube_r1 = new ModelRenderer(this);
		cube_r1.func_78793_a(4.0F, 0.0F, -5.0F);
		Tail.func_78792_a(cube_r1);
		// Pivot 4,0,-5 and a box spanning X -10 to 1 and Z -1 to 5 put it at X -6 to 5 and Z -6 to
		// 0 in Tail space, bridging the straight boxes at Z -12 to -6 and -1 to 5.
		setRotationAngle(cube_r1, 0.0F, -0.1745F, 0.0F);
		cube_r1.func_78784_a(20, 175).func_228303_a_(-10.0F, -10.0F, -1.0F, 11.0F, 10.0F, 6.0F, 0.0F, false);

		cube_r2 = new ModelRenderer(this);
		cube_r2.func_78793_a(4.0F, 0.0F, 5.0F);
		Tail.func_78792_a(cube_r2);
		setRotationAngle(cube_r2, 0.0F, 0.1309F, 0.0F);
		cube_r2.func_78784_a(20, 175).func_228303_a_(-10.0F, -10.0F, -1.0F, 11.0F, 10.0F, 6.0F, 0.0F, false);

		cube_r3 = new ModelRenderer(this);
		// Same bridging for the thin end: cube_r4 covers Z 27 to 32 and cube_r3 covers Z 36 to 41,
		// between the 5-deep boxes starting at 22, 31 and 41, with opposite Y turns.
		cube_r3.func_78793_a(1.0F, -3.0F, 37.0F);
		Tail.func_78792_a(cube_r3);
		setRotationAngle(cube_r3, 0.0F, 0.2618F, 0.0F);
		cube_r3.func_78784_a(27, 176).func_228303_a_(-4.0F, -4.0F, -1.0F, 5.0F, 4.0F, 5.0F, 0.0F, false);

		cube_r4 = new ModelRenderer(this);
		cube_r4.func_78793_a(1.0F, -3.0F, 28.0F);
		Tail.func_78792_a(cube_r4);
		setRotationAngle(cube_r4, 0.0F, -0.2618F, 0.0F);
		cube_r4.func_78784_a(27, 176).func_228303_a_(-4.0F, -4.0F, -1.0F, 5.0F, 4.0F, 5.0F, 0.0F, false);

		Arm1 = new ModelRenderer(this);
		// The pivot sits far from the boxes and their offsets cancel it: the box at -10,-8,-46
		// lands at X -9 to -6, Y 13 to 17, Z -4 to 0, level with Arm2's box at X 5 to 8.
		Arm1.func_78793_a(1.0F, 21.0F, 42.0F);
		Arm1.func_78784_a(132, 148).func_228303_a_(-10.0F, -8.0F, -46.0F, 3.0F, 4.0F, 4.0F, 0.0F, false);
		Arm1.func_78784_a(133, 150).func_228303_a_(-14.0F, -7.0F, -45.0F, 4.0F, 2.0F, 2.0F, 0.0F, false);

		cube_r5 = new ModelRenderer(this);
		cube_r5.func_78793_a(13.0F, -2.0F, -44.0F);
		Arm1.func_78792_a(cube_r5);
		setRotationAngle(cube_r5, 0.0F, 0.0F, 1.2217F);
		cube_r5.func_78784_a(133, 150).func_228303_a_(-3.0F, -2.0F, -1.0F, 4.0F, 2.0F, 2.0F, 0.0F, false);

		cube_r6 = new ModelRenderer(this);
		cube_r6.func_78793_a(-16.0F, -4.0F, -44.0F);
		Arm1.func_78792_a(cube_r6);
		setRotationAngle(cube_r6, 0.0F, 0.0F, -1.2217F);
		cube_r6.func_78784_a(133, 150).func_228303_a_(-3.0F, -2.0F, -1.0F, 4.0F, 2.0F, 2.0F, 0.0F, false);

		cube_r7 = new ModelRenderer(this);
		cube_r7.func_78793_a(-14.0F, -5.0F, -44.0F);
		Arm1.func_78792_a(cube_r7);
		// The -0.3054 turn about Z mirrors cube_r8's +0.3054 on Arm2; turns about Z tilt these
		// pieces within the X-Y plane.
		setRotationAngle(cube_r7, 0.0F, 0.0F, -0.3054F);
		cube_r7.func_78784_a(133, 150).func_228303_a_(-3.0F, -2.0F, -1.0F, 4.0F, 2.0F, 2.0F, 0.0F, false);

		Arm2 = new ModelRenderer(this);
		Arm2.func_78793_a(0.0F, 24.0F, 0.0F);
		Arm2.func_78784_a(132, 148).func_228303_a_(5.0F, -11.0F, -4.0F, 3.0F, 4.0F, 4.0F, 0.0F, false);
		Arm2.func_78784_a(133, 150).func_228303_a_(8.0F, -10.0F, -3.0F, 4.0F, 2.0F, 2.0F, 0.0F, false);

		cube_r8 = new ModelRenderer(this);
		cube_r8.func_78793_a(14.0F, -7.0F, -2.0F);
		Arm2.func_78792_a(cube_r8);
		setRotationAngle(cube_r8, 0.0F, 0.0F, 0.3054F);
		cube_r8.func_78784_a(133, 150).func_228303_a_(-3.0F, -2.0F, -1.0F, 4.0F, 2.0F, 2.0F, 0.0F, false);

		Hand1 = new ModelRenderer(this);
		// A pivot X of -18 puts this palm at X -20 to -14, opposite Hand2's palm at 12 to 18; both
		// palms are one unit thick at Y 19.
		Hand1.func_78793_a(-18.0F, 24.0F, 0.0F);
		Hand1.func_78784_a(129, 145).func_228303_a_(-2.0F, -5.0F, -5.0F, 6.0F, 1.0F, 6.0F, 0.0F, false);

		Fingers = new ModelRenderer(this);
		// A zero pivot keeps the finger boxes in the hand's own frame, so they read like the
		// palm's coordinates and follow any change to Hand1.
		Fingers.func_78793_a(0.0F, 0.0F, 0.0F);
		Hand1.func_78792_a(Fingers);
		Fingers.func_78784_a(133, 145).func_228303_a_(-2.0F, -4.0F, 0.0F, 2.0F, 4.0F, 1.0F, 0.0F, false);
		Fingers.func_78784_a(133, 145).func_228303_a_(-2.0F, -4.0F, -2.0F, 2.0F, 4.0F, 1.0F, 0.0F, false);
		Fingers.func_78784_a(133, 145).func_228303_a_(-2.0F, -4.0F, -4.0F, 2.0F, 4.0F, 1.0F, 0.0F, false);
		Fingers.func_78784_a(133, 145).func_228303_a_(1.0F, -4.0F, -5.0F, 2.0F, 4.0F, 1.0F, 0.0F, false);

		Hand2 = new ModelRenderer(this);
		Hand2.func_78793_a(0.0F, 24.0F, 0.0F);
		Hand2.func_78784_a(129, 145).func_228303_a_(12.0F, -5.0F, -5.0F, 6.0F, 1.0F, 6.0F, 0.0F, false);

		Fingers2 = new ModelRenderer(this);
		Fingers2.func_78793_a(0.0F, 0.0F, 0.0F);
		Hand2.func_78792_a(Fingers2);
		// The fingers sit at the palm's outer edge, X 16 to 18, with the fourth at 13 to 15 and Z
		// -5, mirroring Hand1's fingers at absolute X -20 to -18 and -17 to -15.
		Fingers2.func_78784_a(133, 145).func_228303_a_(16.0F, -4.0F, 0.0F, 2.0F, 4.0F, 1.0F, 0.0F, false);
		Fingers2.func_78784_a(133, 145).func_228303_a_(16.0F, -4.0F, -2.0F, 2.0F, 4.0F, 1.0F, 0.0F, false);
		Fingers2.func_78784_a(133, 145).func_228303_a_(16.0F, -4.0F, -4.0F, 2.0F, 4.0F, 1.0F, 0.0F, false);
		Fingers2.func_78784_a(133, 145).func_228303_a_(13.0F, -4.0F, -5.0F, 2.0F, 4.0F, 1.0F, 0.0F, false);

		bb_main = new ModelRenderer(this);
		bb_main.func_78793_a(0.0F, 24.0F, 0.0F);
		// A single small box on the center line, spanning Y 17 to 20 and Z -16 to -12.
		bb_main.func_78784_a(26, 3).func_228303_a_(-1.0F, -7.0F, -16.0F, 2.0F, 3.0F, 4.0F, 0.0F, false);
	}

	/**
	 * Leaves every angle as the constructor set it, so limb swing, age, head yaw and head pitch
	 * have no effect on the pose.
	 */
	@Override
	public void func_225597_a_(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
	}

	/**
	 * Draws each root part with the caller's matrix stack, light, overlay and color; each root
	 * draws its own children, so a part attached under another listed here would be drawn twice.
	 */
	@Override
	public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		head.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		Tail.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		Arm1.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		Arm2.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		Hand1.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		Hand2.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		bb_main.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
	}

	/**
	 * Writes the three rotation fields directly in radians; within this class it is called only
	 * while parts are being built, before anything is drawn.
	 */
	public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
		modelRenderer.field_78795_f = x;
		modelRenderer.field_78796_g = y;
		modelRenderer.field_78808_h = z;
	}
}
