/*
 * Builds a fixed model of three root parts, a Skull and two arms, each carrying child pieces that
 * are tilted once in the constructor, and draws it by rendering only those three roots. No pose is
 * worked out from the entity, because func_225597_a_ is empty. The model moves only through
 * syncRotationsOnly, which copies the three angle fields from a BipedModel's parts onto Skull,
 * Arm_L and Arm_R. A caller therefore has to sync before each render; skipping it leaves whatever
 * angles were copied last. Pivot positions are never copied, so the roots stay where the
 * constructor put them.
 */
package net.galririx.crazy.models.morphs;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.Entity;

public class DiamondModel extends EntityModel<Entity> {
	/**
	 * Skull, Arm_L and Arm_R are the only roots; every cube_rN below is attached under one of them
	 * and is drawn only through its parent's render call. The fields are public and final, so
	 * outside code can change a part's angles but cannot replace the part.
	 */
	public final ModelRenderer Skull;
	/**
	 * cube_r1 to cube_r13 hang under Skull and cube_r14 to cube_r17 under the arms;
	 * syncRotationsOnly never writes to them, so their constructor tilts hold relative to
	 * whichever root moves.
	 */
	public final ModelRenderer cube_r1;
	public final ModelRenderer cube_r2;
	public final ModelRenderer cube_r3;
	public final ModelRenderer cube_r4;
	public final ModelRenderer cube_r5;
	public final ModelRenderer cube_r6;
	public final ModelRenderer cube_r7;
	public final ModelRenderer cube_r8;
	public final ModelRenderer cube_r9;
	public final ModelRenderer cube_r10;
	public final ModelRenderer cube_r11;
	public final ModelRenderer cube_r12;
	public final ModelRenderer cube_r13;
	public final ModelRenderer Arm_L;
	public final ModelRenderer cube_r14;
	public final ModelRenderer cube_r15;
	public final ModelRenderer Arm_R;
	public final ModelRenderer cube_r16;
	public final ModelRenderer cube_r17;

	public DiamondModel() {
		// All texture offsets used below stay under 64 on both axes: the largest u is 50 and the
		// largest v is 43.
		field_78090_t = 64;
		field_78089_u = 64;

		Skull = new ModelRenderer(this);
		Skull.func_78793_a(0.0F, -4.0F, 0.0F);
		cube_r1 = new ModelRenderer(this);
		// Each child follows the same steps: create it, set its pivot, attach it to Skull, set its
		// fixed tilt, then add boxes. The tilt is stored on the renderer and not on the boxes, so
		// setting it before or after the boxes gives the same result.
		cube_r1.func_78793_a(0.0F, -9.0F, 0.0F);
		Skull.func_78792_a(cube_r1);
		// cube_r1, cube_r2 and cube_r3 share the X tilt of -0.6109F and differ in pivot and box
		// size, growing from 2 by 4 to 4 by 4 to 6 by 6 across the first two size arguments.
		setRotationAngle(cube_r1, -0.6109F, 0.0F, 0.0F);
		cube_r1.func_78784_a(48, 0).func_228303_a_(-1.0F, -4.0F, -1.0F, 2.0F, 4.0F, 1.0F, 0.0F, false);

		cube_r2 = new ModelRenderer(this);
		cube_r2.func_78793_a(1.0F, -6.0F, -2.0F);
		Skull.func_78792_a(cube_r2);
		setRotationAngle(cube_r2, -0.6109F, 0.0F, 0.0F);
		cube_r2.func_78784_a(44, 22).func_228303_a_(-3.0F, -4.0F, -1.0F, 4.0F, 4.0F, 1.0F, 0.0F, false);

		cube_r3 = new ModelRenderer(this);
		cube_r3.func_78793_a(2.0F, -2.0F, -5.0F);
		Skull.func_78792_a(cube_r3);
		setRotationAngle(cube_r3, -0.6109F, 0.0F, 0.0F);
		cube_r3.func_78784_a(32, 43).func_228303_a_(-5.0F, -6.0F, -1.0F, 6.0F, 6.0F, 1.0F, 0.0F, false);

		cube_r4 = new ModelRenderer(this);
		cube_r4.func_78793_a(3.0F, -2.0F, -6.0F);
		Skull.func_78792_a(cube_r4);
		// cube_r4 and cube_r5 are a mirrored pair with the same box and the same X angle, but the
		// Y and Z angles are negated (0.3352F against -0.3352F, 0.5208F against -0.5208F). Their
		// pivots sit at x 3 and x -1.
		setRotationAngle(cube_r4, -0.5208F, 0.3352F, 0.5208F);
		cube_r4.func_78784_a(46, 43).func_228303_a_(-3.0F, -5.0F, -1.0F, 4.0F, 5.0F, 1.0F, 0.1F, false);

		cube_r5 = new ModelRenderer(this);
		cube_r5.func_78793_a(-1.0F, -3.0F, -5.0F);
		Skull.func_78792_a(cube_r5);
		setRotationAngle(cube_r5, -0.5208F, -0.3352F, -0.5208F);
		cube_r5.func_78784_a(44, 16).func_228303_a_(-3.0F, -5.0F, -1.0F, 4.0F, 5.0F, 1.0F, 0.1F, false);

		cube_r6 = new ModelRenderer(this);
		cube_r6.func_78793_a(-4.0F, 4.0F, -3.0F);
		Skull.func_78792_a(cube_r6);
		// cube_r6 carries three boxes under one tilt of 0.1309F, half the 0.2618F used by cube_r7
		// to cube_r13, so changing this angle moves all three boxes together.
		setRotationAngle(cube_r6, 0.1309F, 0.0F, 0.0F);
		cube_r6.func_78784_a(12, 6).func_228303_a_(0.0F, -1.0F, -1.0F, 1.0F, 1.0F, 8.0F, 0.1F, false);
		cube_r6.func_78784_a(7, 0).func_228303_a_(7.0F, -1.0F, -1.0F, 1.0F, 1.0F, 8.0F, 0.1F, false);
		cube_r6.func_78784_a(8, 35).func_228303_a_(0.0F, 0.0F, -1.0F, 8.0F, 0.0F, 8.0F, 0.1F, false);

		cube_r7 = new ModelRenderer(this);
		cube_r7.func_78793_a(0.0F, 3.0F, -3.0F);
		Skull.func_78792_a(cube_r7);
		setRotationAngle(cube_r7, 0.2618F, 0.0F, 0.0F);
		cube_r7.func_78784_a(22, 17).func_228303_a_(-1.0F, -1.0F, -1.0F, 2.0F, 1.0F, 0.0F, 0.0F, false);
		cube_r7.func_78784_a(23, 15).func_228303_a_(-4.0F, -1.0F, -1.0F, 2.0F, 1.0F, 0.0F, 0.0F, false);
		cube_r7.func_78784_a(22, 15).func_228303_a_(-4.0F, -2.0F, -1.0F, 0.0F, 2.0F, 1.0F, 0.0F, false);
		cube_r7.func_78784_a(50, 14).func_228303_a_(4.0F, -2.0F, -1.0F, 0.0F, 2.0F, 1.0F, 0.0F, false);
		cube_r7.func_78784_a(47, 15).func_228303_a_(2.0F, -1.0F, -1.0F, 2.0F, 1.0F, 0.0F, 0.0F, false);

		cube_r8 = new ModelRenderer(this);
		cube_r8.func_78793_a(-5.0F, 3.0F, 2.0F);
		Skull.func_78792_a(cube_r8);
		setRotationAngle(cube_r8, 0.2618F, 0.0F, 0.0F);
		// cube_r8 to cube_r10 each hold two boxes at x 1.0F and 9.0F, 8 units apart, from pivots
		// at x -5. They differ only in pivot z (2, -1, 0) and in box sizes.
		cube_r8.func_78784_a(36, 13).func_228303_a_(1.0F, -1.0F, -1.0F, 0.0F, 1.0F, 2.0F, 0.0F, false);
		cube_r8.func_78784_a(21, 12).func_228303_a_(9.0F, -1.0F, -1.0F, 0.0F, 1.0F, 2.0F, 0.0F, false);

		cube_r9 = new ModelRenderer(this);
		cube_r9.func_78793_a(-5.0F, 3.0F, -1.0F);
		Skull.func_78792_a(cube_r9);
		setRotationAngle(cube_r9, 0.2618F, 0.0F, 0.0F);
		cube_r9.func_78784_a(22, 14).func_228303_a_(1.0F, -1.0F, -1.0F, 0.0F, 1.0F, 1.0F, 0.0F, false);
		cube_r9.func_78784_a(41, 14).func_228303_a_(9.0F, -1.0F, -1.0F, 0.0F, 1.0F, 1.0F, 0.0F, false);

		cube_r10 = new ModelRenderer(this);
		cube_r10.func_78793_a(-5.0F, 3.0F, 0.0F);
		Skull.func_78792_a(cube_r10);
		setRotationAngle(cube_r10, 0.2618F, 0.0F, 0.0F);
		cube_r10.func_78784_a(22, 15).func_228303_a_(1.0F, -2.0F, -1.0F, 0.0F, 2.0F, 1.0F, 0.0F, false);
		cube_r10.func_78784_a(24, 17).func_228303_a_(9.0F, -2.0F, -1.0F, 0.0F, 2.0F, 1.0F, 0.0F, false);

		cube_r11 = new ModelRenderer(this);
		cube_r11.func_78793_a(-4.0F, 2.0F, -3.0F);
		Skull.func_78792_a(cube_r11);
		setRotationAngle(cube_r11, 0.2618F, 0.0F, 0.0F);
		cube_r11.func_78784_a(23, 15).func_228303_a_(0.0F, -1.0F, -1.0F, 1.0F, 1.0F, 0.0F, 0.0F, false);
		cube_r11.func_78784_a(35, 14).func_228303_a_(7.0F, -1.0F, -1.0F, 1.0F, 1.0F, 0.0F, 0.0F, false);

		cube_r12 = new ModelRenderer(this);
		cube_r12.func_78793_a(3.0F, 4.0F, -3.0F);
		Skull.func_78792_a(cube_r12);
		setRotationAngle(cube_r12, 0.2618F, 0.0F, 0.0F);
		cube_r12.func_78784_a(14, 9).func_228303_a_(-7.0F, -1.0F, -1.0F, 8.0F, 1.0F, 1.0F, 0.1F, false);

		cube_r13 = new ModelRenderer(this);
		cube_r13.func_78793_a(3.0F, 3.0F, 4.0F);
		Skull.func_78792_a(cube_r13);
		setRotationAngle(cube_r13, 0.2618F, 0.0F, 0.0F);
		cube_r13.func_78784_a(0, 12).func_228303_a_(-7.0F, -3.0F, -1.0F, 8.0F, 3.0F, 1.0F, 0.1F, false);

		// The arms are roots rather than Skull children, so they are drawn by their own render
		// calls and moved separately by syncRotationsOnly. Both arms use the same five box shapes,
		// with different texture offsets and with pivots at x -7 and x 7.
		Arm_L = new ModelRenderer(this);
		Arm_L.func_78793_a(-7.0F, 3.0F, 0.0F);
		// The boxes stack down the arm from its pivot: the core runs from y -2 to 10, and the
		// overlays cover y -3 to 3, 3 to 9, 9 to 11 and 11 to 13, so the last one reaches past the
		// core.
		Arm_L.func_78784_a(0, 27).func_228303_a_(-2.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F, 0.0F, false);
		Arm_L.func_78784_a(0, 16).func_228303_a_(-3.0F, -3.0F, -2.0F, 6.0F, 6.0F, 5.0F, 0.1F, false);
		Arm_L.func_78784_a(32, 0).func_228303_a_(-2.0F, 3.0F, -2.0F, 4.0F, 6.0F, 4.0F, 0.1F, false);
		Arm_L.func_78784_a(32, 10).func_228303_a_(-3.0F, 9.0F, -2.0F, 6.0F, 2.0F, 4.0F, 0.1F, false);
		Arm_L.func_78784_a(0, 43).func_228303_a_(-2.0F, 11.0F, -2.0F, 4.0F, 2.0F, 4.0F, 0.1F, false);

		cube_r14 = new ModelRenderer(this);
		// cube_r14 to cube_r17 all reuse texture offset (21, 11), the same box and the same -0.48F
		// tilt, and only their pivots differ. This pair steps 4 in y and 4 in z, from (-1, 11, 3)
		// to (-1, 7, 7). Editing that texture region changes all four pieces.
		cube_r14.func_78793_a(-1.0F, 11.0F, 3.0F);
		Arm_L.func_78792_a(cube_r14);
		setRotationAngle(cube_r14, -0.48F, 0.0F, 0.0F);
		cube_r14.func_78784_a(21, 11).func_228303_a_(1.0F, -8.0F, -1.0F, 0.0F, 8.0F, 2.0F, 0.0F, false);

		cube_r15 = new ModelRenderer(this);
		cube_r15.func_78793_a(-1.0F, 7.0F, 7.0F);
		Arm_L.func_78792_a(cube_r15);
		setRotationAngle(cube_r15, -0.48F, 0.0F, 0.0F);
		cube_r15.func_78784_a(21, 11).func_228303_a_(1.0F, -8.0F, -1.0F, 0.0F, 8.0F, 2.0F, 0.0F, false);

		Arm_R = new ModelRenderer(this);
		Arm_R.func_78793_a(7.0F, 3.0F, 0.0F);
		Arm_R.func_78784_a(16, 27).func_228303_a_(-2.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F, 0.0F, false);
		Arm_R.func_78784_a(22, 16).func_228303_a_(-3.0F, -3.0F, -2.0F, 6.0F, 6.0F, 5.0F, 0.1F, false);
		Arm_R.func_78784_a(32, 27).func_228303_a_(-2.0F, 3.0F, -2.0F, 4.0F, 6.0F, 4.0F, 0.1F, false);
		Arm_R.func_78784_a(32, 37).func_228303_a_(-3.0F, 9.0F, -2.0F, 6.0F, 2.0F, 4.0F, 0.1F, false);
		Arm_R.func_78784_a(16, 43).func_228303_a_(-2.0F, 11.0F, -2.0F, 4.0F, 2.0F, 4.0F, 0.1F, false);

		cube_r16 = new ModelRenderer(this);
		// The Arm_R pair sits at x 0 instead of x -1, with pivots (0, 7, 6) and (0, 11, 2).
		cube_r16.func_78793_a(0.0F, 7.0F, 6.0F);
		Arm_R.func_78792_a(cube_r16);
		setRotationAngle(cube_r16, -0.48F, 0.0F, 0.0F);
		cube_r16.func_78784_a(21, 11).func_228303_a_(1.0F, -8.0F, -1.0F, 0.0F, 8.0F, 2.0F, 0.0F, false);

		cube_r17 = new ModelRenderer(this);
		cube_r17.func_78793_a(0.0F, 11.0F, 2.0F);
		Arm_R.func_78792_a(cube_r17);
		setRotationAngle(cube_r17, -0.48F, 0.0F, 0.0F);
		cube_r17.func_78784_a(21, 11).func_228303_a_(1.0F, -8.0F, -1.0F, 0.0F, 8.0F, 2.0F, 0.0F, false);
	}

	/**
	 * A null biped, or a biped with a null part, throws NullPointerException on the first read.
	 * Only the three roots are written, so the children keep their fixed tilts on top of the
	 * copied pose.
	 */
	public void syncRotationsOnly(BipedModel<?> biped) {
		this.Skull.field_78795_f = biped.field_78116_c.field_78795_f;
		this.Skull.field_78796_g = biped.field_78116_c.field_78796_g;
		this.Skull.field_78808_h = biped.field_78116_c.field_78808_h;
		this.Arm_L.field_78795_f = biped.field_178723_h.field_78795_f;
		// Each arm stands on the same side as the limb it follows, so all three angles are copied
		// unchanged, as for the Skull.
		this.Arm_L.field_78796_g = biped.field_178723_h.field_78796_g;
		this.Arm_L.field_78808_h = biped.field_178723_h.field_78808_h;
		this.Arm_R.field_78795_f = biped.field_178724_i.field_78795_f;
		this.Arm_R.field_78796_g = biped.field_178724_i.field_78796_g;
		this.Arm_R.field_78808_h = biped.field_178724_i.field_78808_h;
	}

	/**
	 * Every argument is ignored, so limbSwing, ageInTicks and the head angles have no effect on
	 * this model.
	 */
	@Override
	public void func_225597_a_(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw,
			float headPitch) {
	}

	/**
	 * Draws the three roots in order, all with the same light, overlay and colour. Children are
	 * drawn through their roots, so a new root part has to be added here or it is never drawn.
	 */
	@Override
	public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		Skull.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		Arm_L.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		Arm_R.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
	}

	/**
	 * Within this class it is called only from the constructor and only on child parts, which
	 * syncRotationsOnly never writes, so the values set here persist.
	 */
	public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
		modelRenderer.field_78795_f = x;
		modelRenderer.field_78796_g = y;
		modelRenderer.field_78808_h = z;
	}
}
