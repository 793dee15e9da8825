/*
 * Builds the client-side renderer for the chainsaw morph on top of ZoanMorphRenderer, and only
 * changes its layer list. The superclass does all the drawing. The constructor drops any
 * HeldItemLayer, then passes func_177094_a the aura layer, the armor layer, ChainSawLayer and five
 * race-feature layers in a fixed sequence. The nested Factory keeps one MorphInfo and hands it to
 * every renderer it creates.
 */
package net.galririx.crazy.renderers.morphs;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.galririx.crazy.renderers.layers.morphs.ChainSawLayer;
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
public class ChainSawRenderer<T extends AbstractClientPlayerEntity, M extends MorphModel> extends ZoanMorphRenderer<T, M>
{

	public ChainSawRenderer(EntityRendererManager renderManager, MorphInfo info)
	{
		super(renderManager, info);
		// HeldItemLayer is removed by class and no held-item layer is added back below, so this
		// morph shows no held item through these layers.
		this.removeLayer(HeldItemLayer.class);
		
		this.func_177094_a(new AuraLayer<>(this));
		
		// Vanilla BipedArmorLayer takes an inner and an outer armor model, and 0.5F and 1.0F are
		// the sizes passed for them.
		this.func_177094_a(new BipedArmorLayer<>(this, new BipedModel(0.5F), new BipedModel(1.0F)));
		this.func_177094_a(new ChainSawLayer<>(this));
		
		//modded features
		this.func_177094_a(new OniFeaturesLayer<>(this));
		this.func_177094_a(new MinkFeaturesLayer<>(this));
		this.func_177094_a(new FishmanFeaturesLayer<>(this));
		this.func_177094_a(new CyborgFeaturesLayer<>(this));
		this.func_177094_a(new SantoryuFeatureLayer<>(this));
	}

	@Override
	public void func_225623_a_(AbstractClientPlayerEntity entity, float entityYaw, float partialTicks, MatrixStack matrixStack, IRenderTypeBuffer buffer, int packedLight)
	{
		// Passes straight through to ZoanMorphRenderer with the same arguments and adds no
		// per-frame work.
		super.func_225623_a_(entity, entityYaw, partialTicks, matrixStack, buffer, packedLight);
	}
	
	public static class Factory<T extends PlayerEntity> implements IRenderFactory<T>
	{
		private MorphInfo info;

		public Factory(MorphInfo info)
		{
			this.info = info;
		}

		@Override
		public EntityRenderer<? super T> createRenderFor(EntityRendererManager manager)
		{
			// Each call builds a separate renderer, and all of them share the single MorphInfo
			// this factory was given.
			return new ChainSawRenderer(manager, this.info);
		}
	}

}
