/*
 * Draws NPC entities with a player-shaped model and one fixed texture, and supplies a Factory that
 * builds the renderer from a manager.
 */
package net.galririx.crazy.renderers.entities;

import net.galririx.crazy.entities.projectiles.caine.NPCEntity;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraft.client.renderer.entity.model.PlayerModel;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.client.registry.IRenderFactory;

import xyz.pixelatedw.mineminenomi.renderers.entities.HumanoidRenderer;

public class NPCRenderer extends HumanoidRenderer<NPCEntity, BipedModel<NPCEntity>> {

	public NPCRenderer(EntityRendererManager mgr) {
		// String.valueOf(0.8F) produces the text "0.8", which is passed on as the parent's third
		// argument.
		super(mgr, new PlayerModel<>(0.0F, false), String.valueOf(0.8F));
	}

	@Override
	public ResourceLocation func_110775_a(NPCEntity entity) {
		// A new location is built on each call and is the same for every entity, whatever its
		// state.
		return new ResourceLocation("crazyfruits", "textures/models/npc.png");
	}

	/**
	 * Builds one NPCRenderer per call from the given manager.
	 */
	public static class Factory implements IRenderFactory<NPCEntity> {
		@Override
		public EntityRenderer<? super NPCEntity> createRenderFor(EntityRendererManager manager) {
			return new NPCRenderer(manager);
		}

	}
}
