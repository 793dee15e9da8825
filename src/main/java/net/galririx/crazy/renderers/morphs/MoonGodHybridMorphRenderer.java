/*
 * Renders the moon-god hybrid morph as the Zoan model plus a cloud of pale light rays issued after
 * it each frame. The constructor drops the inherited held-item layer and adds a new one after
 * MoonGodHybridLayer. It also adds an aura layer and removes BodyCoatingLayer. Each render call
 * first lets ZoanMorphRenderer draw the entity, then renderLunarGlow emits the rays. renderModel
 * only wraps the superclass call in a balanced stack frame at scale 1.0. Unlike the other
 * factories here, this Factory also carries a hasSmallHands flag through to the three-argument
 * superclass constructor.
 */
package net.galririx.crazy.renderers.morphs;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import java.awt.Color;
import java.util.Random;

import net.galririx.crazy.renderers.layers.morphs.MoonGodHybridLayer;
import net.minecraft.client.entity.player.AbstractClientPlayerEntity;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.client.renderer.entity.layers.HeldItemLayer;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.math.vector.Matrix4f;
import net.minecraft.util.math.vector.Vector3f;
import net.minecraft.world.LightType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.client.registry.IRenderFactory;

import xyz.pixelatedw.mineminenomi.api.helpers.RendererHelper;
import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;
import xyz.pixelatedw.mineminenomi.api.morph.MorphModel;
import xyz.pixelatedw.mineminenomi.renderers.layers.AuraLayer;
import xyz.pixelatedw.mineminenomi.renderers.layers.BodyCoatingLayer;
import xyz.pixelatedw.mineminenomi.renderers.morphs.ZoanMorphRenderer;

@OnlyIn(Dist.CLIENT)
public class MoonGodHybridMorphRenderer extends ZoanMorphRenderer<AbstractClientPlayerEntity, MorphModel>
{
	public MoonGodHybridMorphRenderer(EntityRendererManager renderManager, MorphInfo info, boolean hasSmallHands)
	{
		super(renderManager, info, hasSmallHands);
		this.removeLayer(HeldItemLayer.class);

		// Because HeldItemLayer is removed first and added again right after this, the held-item
		// layer ends up after MoonGodHybridLayer in the list.
		this.func_177094_a(new MoonGodHybridLayer<>(this));

		// Held item
		this.func_177094_a(new HeldItemLayer<>(this));

		// Aura
		this.func_177094_a(new AuraLayer<>(this));

		// No body coating; the lunar glow is drawn in render
		this.removeLayer(BodyCoatingLayer.class);
	}

	@Override
	public void func_225623_a_(AbstractClientPlayerEntity entity, float entityYaw, float partialTicks, MatrixStack matrixStack, IRenderTypeBuffer buffer, int packedLight)
	{
		super.func_225623_a_(entity, entityYaw, partialTicks, matrixStack, buffer, packedLight);
		// The glow is issued only after the superclass has finished its own drawing for this
		// frame, using the same partialTicks, matrix stack and buffer.
		renderLunarGlow(entity, partialTicks, matrixStack, buffer);
	}

	private void renderLunarGlow(AbstractClientPlayerEntity entity, float partialTicks, MatrixStack matrixStack, IRenderTypeBuffer buffer)
	{
		matrixStack.func_227860_a_();
		// Two nested frames are opened, here and just before the loop, and the two func_227865_b_
		// calls at the end close both. The y arguments 1.25 and 0.35 together give 1.6.
		matrixStack.func_227861_a_(0.0D, 1.25D, 0.0D);

		int lightLevel = entity.func_130014_f_().func_226658_a_(LightType.SKY, entity.func_233580_cy_()) - entity.func_130014_f_().func_175657_ab();
		// The reading is the LightType.SKY value at the entity's position minus func_175657_ab,
		// floored at 8. A reading of 3 becomes 8, which gives 42 + 8*8 = 106 rays and alpha 18 + 8
		// = 26. A reading of 12 gives 138 rays and alpha 30.
		if (lightLevel < 8) lightLevel = 8;

		// The fixed seed 900 makes the generator return the same float sequence every frame, so
		// ray sizes, angles and offsets stay put and only randMovement changes over time. Each ray
		// uses eight floats in a fixed order, so reordering or adding calls reshuffles the whole
		// pattern.
		Random random = new Random(900L);
		float rays = 42.0F + lightLevel * 8.0F;
		// randMovement rises by 1 for each 420 added to field_70173_aa + partialTicks. Multiplied
		// by 90 below, the last angle of each ray advances 90 degrees per 420 ticks, which is a
		// full turn every 1680.
		float randMovement = (entity.field_70173_aa + partialTicks) / 420.0F;

		IVertexBuilder vertexBuilder = buffer.getBuffer(RenderType.func_228657_l_());
		matrixStack.func_227860_a_();
		matrixStack.func_227861_a_(0.0D, 0.35D, 0.0D);

		for (int i = 0; i < rays; ++i)
		{
			// size falls in [2.6, 5.4), and offsetX and offsetY are each size times a float in [0,
			// 1). For example, size 4.0 with a float of 0.5 gives an offset of 2.0.
			float size = 2.6F + random.nextFloat() * 2.8F;
			// No func_227865_b_ inside the loop undoes these six func_227863_a_ calls, so each
			// ray's transform builds on all earlier rays'. Only the two calls after the loop reset
			// it.
			matrixStack.func_227863_a_(Vector3f.field_229179_b_.func_229187_a_(random.nextFloat() * 360.0F));
			matrixStack.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(random.nextFloat() * 360.0F));
			matrixStack.func_227863_a_(Vector3f.field_229183_f_.func_229187_a_(random.nextFloat() * 360.0F));

			matrixStack.func_227863_a_(Vector3f.field_229179_b_.func_229187_a_(random.nextFloat() * 360.0F));
			matrixStack.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(random.nextFloat() * 360.0F));
			matrixStack.func_227863_a_(Vector3f.field_229183_f_.func_229187_a_(random.nextFloat() * 360.0F + randMovement * 90.0F));

			float offsetX = size * random.nextFloat();
			float offsetY = size * random.nextFloat();

			// The matrix is read after this ray's six rotations, so all three draw groups below
			// share the accumulated pose.
			Matrix4f matrix4f = matrixStack.func_227866_c_().func_227870_a_();

			// Only lunarCore's alpha depends on light, while softWhite stays at 0 and paleBlue at
			// 4. At the floor of 8, lunarCore's alpha is 26.
			int alpha = 18 + lightLevel;
			Color softWhite = new Color(235, 245, 255, 0);
			Color paleBlue = new Color(170, 215, 255, 4);
			Color lunarCore = new Color(245, 250, 255, alpha);

			// Each ray emits three groups that all start with drawA in softWhite and then pair
			// B/C, C/D and D/B, so every one of B, C and D is used twice per ray with offsetX and
			// offsetY.
			RendererHelper.drawA(vertexBuilder, matrix4f, softWhite);
			RendererHelper.drawB(vertexBuilder, matrix4f, offsetX, offsetY, paleBlue);
			RendererHelper.drawC(vertexBuilder, matrix4f, offsetX, offsetY, lunarCore);

			RendererHelper.drawA(vertexBuilder, matrix4f, softWhite);
			RendererHelper.drawC(vertexBuilder, matrix4f, offsetX, offsetY, paleBlue);
			RendererHelper.drawD(vertexBuilder, matrix4f, offsetX, offsetY, lunarCore);

			RendererHelper.drawA(vertexBuilder, matrix4f, softWhite);
			RendererHelper.drawD(vertexBuilder, matrix4f, offsetX, offsetY, lunarCore);
			RendererHelper.drawB(vertexBuilder, matrix4f, offsetX, offsetY, paleBlue);
		}

		matrixStack.func_227865_b_();
		matrixStack.func_227865_b_();
	}

	@Override
	protected void renderModel(AbstractClientPlayerEntity entity, MatrixStack matrixStack, int packedLight, IRenderTypeBuffer buffer, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch)
	{
		matrixStack.func_227860_a_();
		float scale = 1.0F;
		// Scale 1.0 on all three axes leaves the model at base size. The func_227860_a_ and
		// func_227865_b_ pair around the call keeps any change made here confined to the
		// superclass model pass.
		matrixStack.func_227862_a_(scale, scale, scale);
		super.renderModel(entity, matrixStack, packedLight, buffer, limbSwing, limbSwingAmount, partialTicks, ageInTicks, netHeadYaw, headPitch);
		matrixStack.func_227865_b_();
	}

	public static class Factory<T extends AbstractClientPlayerEntity> implements IRenderFactory<T>
	{
		private final MorphInfo info;
		private final boolean hasSmallHands;

		public Factory(MorphInfo info, boolean hasSmallHands)
		{
			this.info = info;
			this.hasSmallHands = hasSmallHands;
		}

		@Override
		public EntityRenderer<? super T> createRenderFor(EntityRendererManager manager)
		{
			// hasSmallHands goes unchanged into the three-argument ZoanMorphRenderer constructor,
			// alongside this factory's MorphInfo.
			return new MoonGodHybridMorphRenderer(manager, this.info, this.hasSmallHands);
		}
	}
}
