package net.galririx.crazy.models.entities.projectiles;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.Entity;

/**
 * A bone lying along the Z axis (the flight direction): a thin shaft with a double knob at each
 * end. The Bone Barrage renderer scales it by 10.
 */
public class Bone extends EntityModel<Entity> {
	private final ModelRenderer Bone;
	private final ModelRenderer FrontKnobs;
	private final ModelRenderer BackKnobs;

	public Bone() {
		field_78090_t = 32;
		field_78089_u = 32;

		Bone = new ModelRenderer(this);
		Bone.func_78793_a(0.0F, 24.0F, 0.0F);
		// Shaft, 2 x 2 x 10.
		Bone.func_78784_a(0, 0).func_228303_a_(-1.0F, -2.0F, -5.0F, 2.0F, 2.0F, 10.0F, 0.0F, false);

		FrontKnobs = new ModelRenderer(this);
		FrontKnobs.func_78793_a(0.0F, 0.0F, -5.0F);
		Bone.func_78792_a(FrontKnobs);
		FrontKnobs.func_78784_a(0, 12).func_228303_a_(-2.5F, -2.5F, -2.0F, 2.0F, 3.0F, 3.0F, 0.0F, false);
		FrontKnobs.func_78784_a(0, 12).func_228303_a_(0.5F, -2.5F, -2.0F, 2.0F, 3.0F, 3.0F, 0.0F, false);

		BackKnobs = new ModelRenderer(this);
		BackKnobs.func_78793_a(0.0F, 0.0F, 5.0F);
		Bone.func_78792_a(BackKnobs);
		BackKnobs.func_78784_a(0, 12).func_228303_a_(-2.5F, -2.5F, -1.0F, 2.0F, 3.0F, 3.0F, 0.0F, false);
		BackKnobs.func_78784_a(0, 12).func_228303_a_(0.5F, -2.5F, -1.0F, 2.0F, 3.0F, 3.0F, 0.0F, false);
	}

	@Override
	public void func_225597_a_(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
	}

	@Override
	public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		// The knobs are children of the shaft and render through it.
		Bone.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
	}
}
