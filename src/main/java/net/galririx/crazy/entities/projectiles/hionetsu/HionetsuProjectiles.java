/*
 * Registers the Lava Bomb projectile's entity type through CartRegistry and, on the client only,
 * gives it a cube-model renderer. The class is an EventBusSubscriber on the MOD bus, so Forge
 * calls the static registerEntityRenderers during client setup. That method reads the same
 * NEW_RYUSEI_KAZAN registry object that LavaBombProjectile's player constructor uses as its type.
 */
package net.galririx.crazy.entities.projectiles.hionetsu;

import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.entity.EntityType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.fml.client.registry.IRenderFactory;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.mrmagicalcart.cartaddon.cartapi.CartRegistry;

import xyz.pixelatedw.mineminenomi.models.abilities.CubeModel;
import xyz.pixelatedw.mineminenomi.renderers.abilities.AbilityProjectileRenderer;

@Mod.EventBusSubscriber(bus=Mod.EventBusSubscriber.Bus.MOD)
public class HionetsuProjectiles 
{
	/**
	 * Built lazily from the supplier: a LavaBombProjectile factory, 4.5f by 4.5f passed to
	 * func_220321_a, and the id string passed to func_206830_a. Both the renderer below and
	 * LavaBombProjectile read it through get().
	 */
	public static final RegistryObject<EntityType<LavaBombProjectile>> NEW_RYUSEI_KAZAN = (RegistryObject<EntityType<LavaBombProjectile>>)CartRegistry.registerEntityType("Lava Bomb", () -> (EntityType<LavaBombProjectile>)((EntityType.Builder) CartRegistry.createEntityType(LavaBombProjectile::new)).func_220321_a(4.5f, 4.5f).func_206830_a("crimszsaddon:lava_bomb"));
	
	/**
	 * OnlyIn(Dist.CLIENT) keeps this renderer code out of dedicated-server runs.
	 */
	@OnlyIn(value=Dist.CLIENT)
    @SubscribeEvent
    public static void registerEntityRenderers(final FMLClientSetupEvent event) 
    {
        // get() needs the type to be registered already, which Forge does before client setup. The
        // renderer draws a cube textured "daifunka", scaled by 15 and shifted by 0.125 on the
        // second axis.
        RenderingRegistry.registerEntityRenderingHandler((EntityType)NEW_RYUSEI_KAZAN.get(), (IRenderFactory)((AbilityProjectileRenderer.Factory)((AbilityProjectileRenderer.Factory)((AbilityProjectileRenderer.Factory<LavaBombProjectile>)new AbilityProjectileRenderer.Factory((EntityModel)new CubeModel<LavaBombProjectile>()).setTexture("daifunka")).setScale(15D)).setTranslate(0D, 0.125D, 0D)));
    }
}
