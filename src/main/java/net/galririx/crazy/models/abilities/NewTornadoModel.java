package net.galririx.crazy.models.abilities;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.galririx.crazy.entities.NewTornadoEntity;
import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.client.renderer.model.ModelRenderer;

/**
 * A funnel of five square rings stacked on one root, narrow at the ground and wide at the top.
 * Each ring turns about Y with the age passed in, the higher ones faster, so the funnel twists as
 * it spins. The renderer draws it twice, once with the age negated, for the counter-rotating
 * inner shell.
 */
public class NewTornadoModel extends EntityModel<NewTornadoEntity>
{
	private static final int RINGS = 5;

	private final ModelRenderer funnel;
	private final ModelRenderer[] rings = new ModelRenderer[RINGS];

	public NewTornadoModel()
	{
		field_78090_t = 64;
		field_78089_u = 64;

		funnel = new ModelRenderer(this);
		funnel.func_78793_a(0.0F, 24.0F, 0.0F);

		for (int i = 0; i < RINGS; i++)
		{
			// Ring i is 4 + 4i pixels wide and 5 high, so the stack spans 25 pixels upward.
			float half = 2.0F + i * 2.0F;
			float width = half * 2.0F;
			ModelRenderer ring = new ModelRenderer(this);
			ring.func_78793_a(0.0F, -i * 5.0F, 0.0F);
			funnel.func_78792_a(ring);
			ring.func_78784_a(0, i * 10).func_228303_a_(-half, -5.0F, -half, width, 5.0F, width, 0.0F, false);
			this.rings[i] = ring;
		}
	}

	/**
	 * Only ageInTicks is read. A ring turns 0.15 rad per tick times (1 + its index / 2), so the top
	 * ring spins three times as fast as the bottom one.
	 */
	@Override
	public void func_225597_a_(NewTornadoEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch)
	{
		for (int i = 0; i < RINGS; i++)
			this.rings[i].field_78796_g = ageInTicks * 0.15F * (1.0F + i / 2.0F);
	}

	@Override
	public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha)
	{
		funnel.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
	}
}
