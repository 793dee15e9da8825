/*
 * Supplies the client renderer for the God morph. ZoanMorphRenderer does the drawing, and this
 * class only edits the layer list in its constructor. Any HeldItemLayer is removed, then the aura
 * layer, the armor layer, GodLayer and five race-feature layers go to func_177094_a in that
 * sequence. Its layer set matches ChainSawRenderer's, with GodLayer in place of ChainSawLayer. The
 * nested Factory carries one MorphInfo into each renderer it builds.
 */
package net.galririx.crazy.renderers.morphs;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.galririx.crazy.renderers.layers.morphs.GodLayer;
import net.minecraft.client.entity.player.AbstractClientPlayerEntity;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.client.renderer.entity.layers.BipedArmorLayer;
import net.minecraft.client.renderer.entity.layers.HeldItemLayer;
import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.client.registry.IRenderFactory;
import net.mrmagicalcart.cartaddon.renderers.layers.CyborgFeaturesLayer;
import net.mrmagicalcart.cartaddon.renderers.layers.FishmanFeaturesLayer;
import net.mrmagicalcart.cartaddon.renderers.layers.OniFeaturesLayer;
import net.mrmagicalcart.cartaddon.renderers.layers.SantoryuFeatureLayer;

import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;
import xyz.pixelatedw.mineminenomi.api.morph.MorphModel;
import xyz.pixelatedw.mineminenomi.renderers.layers.AuraLayer;
import xyz.pixelatedw.mineminenomi.renderers.layers.MinkFeaturesLayer;
import xyz.pixelatedw.mineminenomi.renderers.morphs.ZoanMorphRenderer;

@OnlyIn(Dist.CLIENT)
public class GodRenderer<T extends AbstractClientPlayerEntity, M extends MorphModel> extends
		ZoanMorphRenderer<T, M> {

	public GodRenderer(EntityRendererManager renderManager, MorphInfo info) {
		super(renderManager, info);
		// Nothing adds a held-item layer back here, so held items are not drawn through that layer
		// for this morph.
		this.removeLayer(HeldItemLayer.class);
		this.func_177094_a(new AuraLayer<>(this));
		// 0.5F and 1.0F are the sizes of the inner and outer armor models that vanilla
		// BipedArmorLayer expects.
		this.func_177094_a(new BipedArmorLayer<>(this, new BipedModel(0.5F), new BipedModel(1.0F)));
		this.func_177094_a(new GodLayer<>(this));

		// modded features
		this.func_177094_a(new OniFeaturesLayer<>(this));
		this.func_177094_a(new MinkFeaturesLayer<>(this));
		this.func_177094_a(new FishmanFeaturesLayer<>(this));
		this.func_177094_a(new CyborgFeaturesLayer<>(this));
		this.func_177094_a(new SantoryuFeatureLayer<>(this));
	}

	@Override
	public void func_225623_a_(AbstractClientPlayerEntity entity, float entityYaw,
			float partialTicks, MatrixStack matrixStack, IRenderTypeBuffer buffer,
			int packedLight) {
		// Adds nothing to the superclass render call, so drawing comes only from ZoanMorphRenderer
		// and the layers added above.
		super.func_225623_a_(entity, entityYaw, partialTicks, matrixStack, buffer, packedLight);
	}

	public static class Factory<T extends PlayerEntity> implements IRenderFactory<T> {
		private MorphInfo info;

		public Factory(MorphInfo info) {
			this.info = info;
		}

		@Override
		public EntityRenderer<? super T> createRenderFor(EntityRendererManager manager) {
			// Constructs a new GodRenderer on each call from the single stored MorphInfo.
			return new GodRenderer(manager, this.info);
		}
	}

}
