package net.galririx.crazy.renderers.morphs;

import net.galririx.crazy.renderers.layers.morphs.UltraInstinctLayer;
import net.minecraft.client.entity.player.AbstractClientPlayerEntity;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.client.renderer.entity.layers.HeldItemLayer;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.client.registry.IRenderFactory;

import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;
import xyz.pixelatedw.mineminenomi.api.morph.MorphModel;
import xyz.pixelatedw.mineminenomi.renderers.layers.AuraLayer;
import xyz.pixelatedw.mineminenomi.renderers.morphs.ZoanMorphRenderer;

/**
 * Client-only renderer for the Ultra Instinct form: the player's own body, with the silver hair of
 * UltraInstinctLayer drawn over the head.
 */
@OnlyIn(Dist.CLIENT)
public class UltraInstinctMorphRenderer<T extends AbstractClientPlayerEntity, M extends MorphModel> extends ZoanMorphRenderer<T, M>
{
	public UltraInstinctMorphRenderer(EntityRendererManager renderManager, MorphInfo info, boolean hasSmallHands)
	{
		super(renderManager, info, hasSmallHands);
		// Removed and added back after the hair, so the held item is drawn last.
		this.removeLayer(HeldItemLayer.class);
		this.func_177094_a(new UltraInstinctLayer<>(this));
		this.func_177094_a(new HeldItemLayer<>(this));
		this.func_177094_a(new AuraLayer<>(this));
	}

	/**
	 * Keeps the MorphInfo and the skin's arm width until a manager is supplied.
	 */
	public static class Factory<T extends PlayerEntity> implements IRenderFactory<T>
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
			// Raw, as the player type is only known once the renderer is in use.
			return new UltraInstinctMorphRenderer(manager, this.info, this.hasSmallHands);
		}
	}
}
