/*
 * Client-side renderer for a morph that draws the player through ZoanMorphRenderer and adds three
 * layers on top. Unlike the sibling morph renderers, it takes no arm-width flag and leaves the
 * held-item layer where the parent put it. The factory holds the MorphInfo until a manager
 * arrives.
 */
package net.galririx.crazy.renderers.morphs;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.galririx.crazy.renderers.layers.morphs.RageArmLayer;
import net.minecraft.client.entity.player.AbstractClientPlayerEntity;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.client.renderer.entity.layers.BipedArmorLayer;
import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.client.registry.IRenderFactory;

import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;
import xyz.pixelatedw.mineminenomi.api.morph.MorphModel;
import xyz.pixelatedw.mineminenomi.renderers.layers.AuraLayer;
import xyz.pixelatedw.mineminenomi.renderers.morphs.ZoanMorphRenderer;

/**
 * Client-only renderer for the rage arm morph: the player as usual, with the enlarged right arm
 * drawn on top by RageArmLayer.
 */
@OnlyIn(Dist.CLIENT)
public class RageArmRenderer<T extends AbstractClientPlayerEntity, M extends MorphModel> extends ZoanMorphRenderer<T, M>
{

	public RageArmRenderer(EntityRendererManager renderManager, MorphInfo info)
	{
		super(renderManager, info);

		// Layers are added in a fixed order: aura first, armour next, and RageArmLayer last, so
		// the arm is drawn over any armour.
		this.func_177094_a(new AuraLayer<>(this));
		// The two biped models differ only in inflation, 0.5 and 1.0, which gives the inner and
		// outer armour shells.
		this.func_177094_a(new BipedArmorLayer<>(this, new BipedModel(0.5F), new BipedModel(1.0F)));
		this.func_177094_a(new RageArmLayer<>(this));
	}

	/**
	 * Passes straight to the parent, which draws the body and every layer added in the
	 * constructor.
	 */
	@Override
	public void func_225623_a_(AbstractClientPlayerEntity entity, float entityYaw, float partialTicks, MatrixStack matrixStack, IRenderTypeBuffer buffer, int packedLight)
	{
		super.func_225623_a_(entity, entityYaw, partialTicks, matrixStack, buffer, packedLight);
	}

	/**
	 * Keeps the MorphInfo until a manager is supplied and the renderer can be built.
	 */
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
			// The renderer is built raw, so its type parameters are left to the EntityRenderer<?
			// super T> return type.
			return new RageArmRenderer(manager, this.info);
		}
	}

}
