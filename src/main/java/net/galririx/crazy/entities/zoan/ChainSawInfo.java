/*
 * Describes the 'chainsaw' morph form, named with ChainSawMan's unlocalized name. It supplies no
 * model; on the client it returns a ChainSawRenderer factory built around this info object.
 */
package net.galririx.crazy.entities.zoan;

import net.galririx.crazy.abilities.sou.ChainSawMan;
import net.galririx.crazy.renderers.morphs.ChainSawRenderer;
import net.minecraft.entity.LivingEntity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.client.registry.IRenderFactory;

import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;
import xyz.pixelatedw.mineminenomi.api.morph.MorphModel;

public class ChainSawInfo extends MorphInfo
{

	@OnlyIn(Dist.CLIENT)
	@Override
	public IRenderFactory getRendererFactory(LivingEntity entity)
	{
		return new ChainSawRenderer.Factory(this);
	}
	
	
	@Override
	public String getForm() 
	{
		return "chainsaw";
	}
	
	@Override
	public String getDisplayName() 
	{
		return ChainSawMan.INSTANCE.getUnlocalizedName();
	}
	
	/**
	 * No model is built here. The entity's look comes from the renderer factory above.
	 */
	@Override
	public MorphModel getModel() 
	{
		return null;
	}

}
