/*
 * Describes the partial 'moongod_hybrid' morph tied to TSUKI_TSUKI_NO_MI. It supplies a MoonGod
 * model and a renderer factory told whether the player uses the slim skin type. In first person it
 * hides the hand and keeps the leg. Its display name is a literal string, not an ability's
 * unlocalized name.
 */
package net.galririx.crazy.entities.zoan;

import com.mojang.blaze3d.matrix.MatrixStack;

import javax.annotation.Nullable;

import net.galririx.crazy.init.CrazyAbilities;
import net.galririx.crazy.models.morphs.MoonGod;
import net.galririx.crazy.renderers.morphs.MoonGodHybridMorphRenderer;
import net.minecraft.client.entity.player.AbstractClientPlayerEntity;
import net.minecraft.entity.LivingEntity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.client.registry.IRenderFactory;

import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;
import xyz.pixelatedw.mineminenomi.api.morph.MorphModel;
import xyz.pixelatedw.mineminenomi.items.AkumaNoMiItem;

public class MoonGodHybridMorphInfo extends MorphInfo
{

	@OnlyIn(Dist.CLIENT)
	@Override
	public IRenderFactory getRendererFactory(LivingEntity entity)
	{
		// Only client players are checked: the string func_175154_l returns must equal 'slim'. Any
		// other entity keeps isSlim false.
		boolean isSlim = false;
		if (entity instanceof AbstractClientPlayerEntity)
			isSlim = ((AbstractClientPlayerEntity) entity).func_175154_l().equals("slim");
		
		return new MoonGodHybridMorphRenderer.Factory<AbstractClientPlayerEntity>(this, isSlim);
	}
	
	@OnlyIn(Dist.CLIENT)
	@Override
	public MorphModel getModel() 
	{
		return new MoonGod<>();
	}
	
	@Nullable
	@Override
	public AkumaNoMiItem getDevilFruit()
	{
		return CrazyAbilities.TSUKI_TSUKI_NO_MI;
	}
	
	@Override
	public boolean isPartial()
	{
		return true;
	}
	
	@OnlyIn(Dist.CLIENT)
	@Override
	public boolean shouldRenderFirstPersonHand()
	{
		return false;
	}
	
	@OnlyIn(Dist.CLIENT)
	@Override
	public boolean shouldRenderFirstPersonLeg()
	{
		return true;
	}
	
	@OnlyIn(Dist.CLIENT)
	@Override
	public void preRenderCallback(LivingEntity entity, MatrixStack matrixStack, float partialTickTime) 
	{
		// A scale of 1.0 leaves the matrix unchanged, so the model draws at its own size.
		float scale = 1.0F;
		matrixStack.func_227862_a_(scale, scale, scale);
	}
	
	@Override
	public String getForm() 
	{
		return "moongod_hybrid";
	}
	
	@Override
	public String getDisplayName() 
	{
		return "Moon God Hybrid";
	}
	
	/**
	 * With no getSizes override here, this eye height of 0.5 is the only size value this form
	 * sets.
	 */
	@Override
	public double getEyeHeight()
    {
        return 0.5D;
    }
	
	@Override
	public float getShadowSize()
	{
		return 0.8F;
	}

}
