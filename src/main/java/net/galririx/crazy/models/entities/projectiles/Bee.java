/*
 * Defines a small bee-shaped entity model on a 32×16 texture, built in the constructor from four
 * root parts named Legs, Head, Body and Wings. Legs holds its own pieces plus two back-leg
 * children, one placed as the 180° turn of the other. Body and Wings have no boxes of their own;
 * they only hold rotated children. Rendering draws the four roots in turn, and each root carries
 * its children. Left and right pieces throughout are mirrored about x = -1 rather than about 0.
 */
package net.galririx.crazy.models.entities.projectiles;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.Entity;

public class Bee extends EntityModel<Entity> {
	private final ModelRenderer Legs;
	private final ModelRenderer Backlegleft;
	private final ModelRenderer Backlegright;
	private final ModelRenderer Head;
	private final ModelRenderer Body;
	private final ModelRenderer cube_r1;
	private final ModelRenderer cube_r2;
	private final ModelRenderer Wings;
	private final ModelRenderer cube_r3;
	private final ModelRenderer cube_r4;

	public Bee() {
		field_78090_t = 32;
		field_78089_u = 16;

		Legs = new ModelRenderer(this);
		// Pivot at (0, 19, 3). All eight pieces have zero depth, making flat planes: four 1×1 and
		// four 1×3, in left/right pairs such as x 1..2 and -4..-3, at z -1 and z -2.
		Legs.func_78793_a(0.0F, 19.0F, 3.0F);
		Legs.func_78784_a(3, 2).func_228303_a_(1.0F, 0.0F, -1.0F, 1.0F, 1.0F, 0.0F, 0.0F, false);
		Legs.func_78784_a(3, 2).func_228303_a_(-4.0F, 0.0F, -1.0F, 1.0F, 1.0F, 0.0F, 0.0F, false);
		Legs.func_78784_a(3, 2).func_228303_a_(1.0F, 0.0F, -2.0F, 1.0F, 1.0F, 0.0F, 0.0F, false);
		Legs.func_78784_a(3, 2).func_228303_a_(-4.0F, 0.0F, -2.0F, 1.0F, 1.0F, 0.0F, 0.0F, false);
		Legs.func_78784_a(3, 2).func_228303_a_(2.0F, 1.0F, -1.0F, 1.0F, 3.0F, 0.0F, 0.0F, false);
		Legs.func_78784_a(3, 2).func_228303_a_(-5.0F, 1.0F, -1.0F, 1.0F, 3.0F, 0.0F, 0.0F, false);
		Legs.func_78784_a(3, 2).func_228303_a_(2.0F, 1.0F, -2.0F, 1.0F, 3.0F, 0.0F, 0.0F, false);
		Legs.func_78784_a(3, 2).func_228303_a_(-5.0F, 1.0F, -2.0F, 1.0F, 3.0F, 0.0F, 0.0F, false);

		Backlegleft = new ModelRenderer(this);
		Backlegleft.func_78793_a(0.0F, 0.0F, 0.0F);
		// The zero pivot means this child shares Legs' pivot exactly. Its three planes sit at z 1,
		// behind the others.
		Legs.func_78792_a(Backlegleft);
		Backlegleft.func_78784_a(3, 2).func_228303_a_(1.0F, 0.0F, 1.0F, 1.0F, 1.0F, 0.0F, 0.0F, false);
		Backlegleft.func_78784_a(2, 2).func_228303_a_(1.0F, 4.0F, 1.0F, 2.0F, 1.0F, 0.0F, 0.0F, false);
		Backlegleft.func_78784_a(3, 2).func_228303_a_(2.0F, 1.0F, 1.0F, 1.0F, 3.0F, 0.0F, 0.0F, false);

		Backlegright = new ModelRenderer(this);
		// These are the same three boxes as Backlegleft. The pivot (-2, 0, 2) plus the 180° turn
		// about Y maps a point (x, z) to (-2-x, 2-z). So x 1..2 becomes -4..-3 and z 1 stays at 1,
		// placing the copy on the opposite side of x = -1.
		Backlegright.func_78793_a(-2.0F, 0.0F, 2.0F);
		Legs.func_78792_a(Backlegright);
		setRotationAngle(Backlegright, 0.0F, 3.1416F, 0.0F);
		Backlegright.func_78784_a(3, 2).func_228303_a_(1.0F, 0.0F, 1.0F, 1.0F, 1.0F, 0.0F, 0.0F, false);
		Backlegright.func_78784_a(2, 2).func_228303_a_(1.0F, 4.0F, 1.0F, 2.0F, 1.0F, 0.0F, 0.0F, false);
		Backlegright.func_78784_a(3, 2).func_228303_a_(2.0F, 1.0F, 1.0F, 1.0F, 3.0F, 0.0F, 0.0F, false);

		Head = new ModelRenderer(this);
		// Head, Body and Wings all pivot at y 24, so their box y values are offsets from that
		// shared height.
		Head.func_78793_a(0.0F, 24.0F, 0.0F);
		Head.func_78784_a(-1, 1).func_228303_a_(-3.0F, -6.0F, -5.0F, 4.0F, 1.0F, 1.0F, 0.0F, false);
		// This is the main 6×3×4 head box. Its last argument, 0.1, inflates it slightly beyond its
		// nominal size.
		Head.func_78784_a(-1, 2).func_228303_a_(-4.0F, -8.0F, -4.0F, 6.0F, 3.0F, 4.0F, 0.1F, false);
		Head.func_78784_a(3, 1).func_228303_a_(1.0F, -8.0F, -5.0F, 0.0F, 1.0F, 1.0F, 0.0F, false);
		Head.func_78784_a(3, 1).func_228303_a_(1.0F, -9.0F, -5.0F, 0.0F, 1.0F, 1.0F, 0.0F, false);
		Head.func_78784_a(3, 1).func_228303_a_(-3.0F, -9.0F, -5.0F, 0.0F, 1.0F, 1.0F, 0.0F, false);
		Head.func_78784_a(3, 1).func_228303_a_(-3.0F, -8.0F, -10.0F, 0.0F, 1.0F, 1.0F, 0.0F, false);
		Head.func_78784_a(3, 1).func_228303_a_(1.0F, -8.0F, -10.0F, 0.0F, 1.0F, 1.0F, 0.0F, false);
		// Together with the 1×1 planes at z -10 and z -5, these 4-long strips form two unbroken
		// flat strips running from z -10 to -4, at x -3 and x 1.
		Head.func_78784_a(0, -2).func_228303_a_(-3.0F, -9.0F, -9.0F, 0.0F, 1.0F, 4.0F, 0.0F, false);
		Head.func_78784_a(0, -2).func_228303_a_(1.0F, -9.0F, -9.0F, 0.0F, 1.0F, 4.0F, 0.0F, false);
		Head.func_78784_a(3, 1).func_228303_a_(-3.0F, -8.0F, -5.0F, 0.0F, 1.0F, 1.0F, 0.0F, false);

		Body = new ModelRenderer(this);
		Body.func_78793_a(0.0F, 24.0F, 0.0F);


		cube_r1 = new ModelRenderer(this);
		cube_r1.func_78793_a(0.0F, -5.0F, 3.0F);
		Body.func_78792_a(cube_r1);
		// -0.3491 rad is about -20° about X, tilting this 4×3×7 rear box, which is also inflated
		// by 0.1.
		setRotationAngle(cube_r1, -0.3491F, 0.0F, 0.0F);
		cube_r1.func_78784_a(-7, -5).func_228303_a_(-3.0F, -3.0F, -1.0F, 4.0F, 3.0F, 7.0F, 0.1F, false);

		cube_r2 = new ModelRenderer(this);
		cube_r2.func_78793_a(0.0F, -5.0F, -1.0F);
		Body.func_78792_a(cube_r2);
		// -0.1745 rad is about -10°, half the tilt of the rear piece, applied to the front 4×4×6
		// box.
		setRotationAngle(cube_r2, -0.1745F, 0.0F, 0.0F);
		cube_r2.func_78784_a(-6, -4).func_228303_a_(-3.0F, -4.0F, -1.0F, 4.0F, 4.0F, 6.0F, 0.0F, false);

		Wings = new ModelRenderer(this);
		Wings.func_78793_a(0.0F, 24.0F, 0.0F);


		cube_r3 = new ModelRenderer(this);
		cube_r3.func_78793_a(-6.0F, -8.0F, 0.0F);
		Wings.func_78792_a(cube_r3);
		// The -0.2618 rad (about -15°) roll about Z is the negative of cube_r4's +0.2618, so the
		// two flat 0×5×6 planes lean to opposite sides. Both share a -10° pitch about X.
		setRotationAngle(cube_r3, -0.1745F, 0.0F, -0.2618F);
		cube_r3.func_78784_a(-2, -4).func_228303_a_(3.0F, -5.0F, -1.0F, 0.0F, 5.0F, 6.0F, 0.1F, false);

		cube_r4 = new ModelRenderer(this);
		cube_r4.func_78793_a(0.0F, -9.0F, 0.0F);
		Wings.func_78792_a(cube_r4);
		setRotationAngle(cube_r4, -0.1745F, 0.0F, 0.2618F);
		cube_r4.func_78784_a(-2, -4).func_228303_a_(1.0F, -5.0F, -1.0F, 0.0F, 5.0F, 6.0F, 0.1F, false);
	}

	@Override
	public void func_225597_a_(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
	}

	@Override
	public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		// Each root renders its children with its own transform, so the back legs and cube_r1 to
		// cube_r4 must not be drawn separately here.
		Legs.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		Head.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		Body.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		Wings.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
	}

	/**
	 * Writes radians about X, Y and Z, replacing earlier values. Every call in this class comes
	 * from the constructor, before any boxes are rendered.
	 */
	public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
		modelRenderer.field_78795_f = x;
		modelRenderer.field_78796_g = y;
		modelRenderer.field_78808_h = z;
	}
}
