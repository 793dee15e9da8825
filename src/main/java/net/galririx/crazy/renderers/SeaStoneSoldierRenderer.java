/*
 * Renders the sea stone soldier mob as a plain biped using the vanilla zombie texture, with a
 * half-block shadow.
 */
package net.galririx.crazy.renderers;

import net.galririx.crazy.entities.SeaStoneSoldierEntity;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraft.util.ResourceLocation;

public class SeaStoneSoldierRenderer extends MobRenderer<SeaStoneSoldierEntity, BipedModel<SeaStoneSoldierEntity>>
{
	private static final ResourceLocation TEXTURE = new ResourceLocation("minecraft", "textures/entity/zombie/zombie.png");

	public SeaStoneSoldierRenderer(EntityRendererManager renderManager)
	{
		// The 0 is the biped model's inflation and 0.5 is the shadow radius.
		super(renderManager, new BipedModel(0), 0.5F);
	}
	 
	@Override
	public ResourceLocation func_110775_a(SeaStoneSoldierEntity entity)
	{
		return TEXTURE;
	}
	
}
