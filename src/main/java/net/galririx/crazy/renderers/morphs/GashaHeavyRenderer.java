/*
 * Sets up the client-side renderer for the heavy Gasha morph by reusing ZoanMorphRenderer and
 * reshaping only its layer list. After any HeldItemLayer is dropped, func_177094_a receives these
 * in order: the aura layer, the armor layer, the cape layer, the elytra layer, GashaHeavyLayer,
 * seven race-feature layers and finally the Curios layer. Among the renderers shown here, it is
 * the only one that adds CapeLayer, ElytraLayer, LunarianFeaturesLayer and SkyFolkFeaturesLayer.
 * The nested Factory stores one MorphInfo and builds a new renderer from it on each request.
 */
package net.galririx.crazy.renderers.morphs;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.galririx.crazy.renderers.layers.morphs.GashaHeavyLayer;
import net.minecraft.client.entity.player.AbstractClientPlayerEntity;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.client.renderer.entity.layers.BipedArmorLayer;
import net.minecraft.client.renderer.entity.layers.CapeLayer;
import net.minecraft.client.renderer.entity.layers.ElytraLayer;
import net.minecraft.client.renderer.entity.layers.HeldItemLayer;
import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.client.registry.IRenderFactory;
import net.mrmagicalcart.cartaddon.renderers.layers.CyborgFeaturesLayer;
import net.mrmagicalcart.cartaddon.renderers.layers.FishmanFeaturesLayer;
import net.mrmagicalcart.cartaddon.renderers.layers.LunarianFeaturesLayer;
import net.mrmagicalcart.cartaddon.renderers.layers.OniFeaturesLayer;
import net.mrmagicalcart.cartaddon.renderers.layers.SantoryuFeatureLayer;
import net.mrmagicalcart.cartaddon.renderers.layers.SkyFolkFeaturesLayer;

import top.theillusivec4.curios.client.render.CuriosLayer;

import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;
import xyz.pixelatedw.mineminenomi.api.morph.MorphModel;
import xyz.pixelatedw.mineminenomi.renderers.layers.AuraLayer;
import xyz.pixelatedw.mineminenomi.renderers.layers.MinkFeaturesLayer;
import xyz.pixelatedw.mineminenomi.renderers.morphs.ZoanMorphRenderer;

@OnlyIn(Dist.CLIENT)
public class GashaHeavyRenderer<T extends AbstractClientPlayerEntity, M extends MorphModel> extends ZoanMorphRenderer<T, M>
{

	public GashaHeavyRenderer(EntityRendererManager renderManager, MorphInfo info)
	{
		super(renderManager, info);
		// No HeldItemLayer or PartialZoanHeldItemLayer is added back afterwards, so this form
		// draws no held item through these layers.
		this.removeLayer(HeldItemLayer.class);
		
		this.func_177094_a(new AuraLayer<>(this));
		this.func_177094_a(new BipedArmorLayer<>(this, new BipedModel(0.5F), new BipedModel(1.0F)));
		// These two vanilla player layers let the heavy form show a player's cape and elytra on
		// the morph model.
		this.func_177094_a(new CapeLayer(this));
        this.func_177094_a(new ElytraLayer(this));
		this.func_177094_a(new GashaHeavyLayer<>(this));
		
		//modded features
        this.func_177094_a(new OniFeaturesLayer(this));
        // Lunarian and SkyFolk feature layers come from the same addon package as the Oni,
        // Fishman, Cyborg and Santoryu layers around them.
        this.func_177094_a(new LunarianFeaturesLayer(this));
        this.func_177094_a(new MinkFeaturesLayer(this));
        this.func_177094_a(new SkyFolkFeaturesLayer(this));
        this.func_177094_a(new FishmanFeaturesLayer(this));
        this.func_177094_a(new CyborgFeaturesLayer(this));
		this.func_177094_a(new SantoryuFeatureLayer(this));
		
		// Curios: add curios layers
		this.func_177094_a(new CuriosLayer(this));
	}

	@Override
	public void func_225623_a_(AbstractClientPlayerEntity entity, float entityYaw, float partialTicks, MatrixStack matrixStack, IRenderTypeBuffer buffer, int packedLight)
	{
		// Passes through to ZoanMorphRenderer unchanged, so every frame is drawn only by the
		// superclass and the layers set up above.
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
			// Every call yields a new GashaHeavyRenderer, and all of them share this factory's
			// MorphInfo.
			return new GashaHeavyRenderer(manager, this.info);
		}
	}

}
