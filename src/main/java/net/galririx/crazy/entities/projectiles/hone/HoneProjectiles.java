/*
 * Holds the BONE_SPIKES entity type and, on the client, binds a pillar-model renderer to it. Forge
 * calls registerEntityRenderers during client setup because the class subscribes to the MOD bus.
 * BoneSpikeEntity's player constructor reads the same registry object for its type.
 */
package net.galririx.crazy.entities.projectiles.hone;

import net.galririx.crazy.api.enums.CrazyFruitsRegistry;
import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.fml.client.registry.IRenderFactory;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

import xyz.pixelatedw.mineminenomi.entities.projectiles.kage.TsunoTokagePillarEntity;
import xyz.pixelatedw.mineminenomi.models.entities.projectiles.PillarModel;
import xyz.pixelatedw.mineminenomi.renderers.abilities.AbilityProjectileRenderer;

@Mod.EventBusSubscriber(bus=Mod.EventBusSubscriber.Bus.MOD)
public class HoneProjectiles 
{    
	/**
	 * The supplier builds the type from TsunoTokagePillarEntity::new, passes 1.5f by 1.5f to
	 * func_220321_a and sets the id string through func_206830_a.
	 */
	public static final RegistryObject<EntityType<Entity>> BONE_SPIKES = CrazyFruitsRegistry.registerEntityType("Bone Spikes", () -> ((EntityType.Builder) CrazyFruitsRegistry.createEntityType(TsunoTokagePillarEntity::new)).func_220321_a(1.5f, 1.5f).func_206830_a("crazyfruits:bone_spikes"));

	/**
	 * OnlyIn(Dist.CLIENT) keeps this model and renderer code off dedicated servers.
	 */
	@OnlyIn(value=Dist.CLIENT)
    @SubscribeEvent
    public static void registerEntityRenderers(final FMLClientSetupEvent event) 
    {
        // The pillar model is tinted with the hex colour "#E3DAC9" and scaled by 7.5 on every
        // axis.
        RenderingRegistry.registerEntityRenderingHandler((EntityType)BONE_SPIKES.get(), (IRenderFactory)((AbilityProjectileRenderer.Factory)((AbilityProjectileRenderer.Factory)new AbilityProjectileRenderer.Factory((EntityModel)new PillarModel()).setColor("#E3DAC9")).setScale(7.5D, 7.5D, 7.5D)));
    }
}
