/*
 * Registers the two Rage projectile entity types through CrazyFruitsRegistry and, on the client,
 * gives each its renderer during client setup. RageOutputProjectile and RageFistProjectile take
 * their types from RAGE_OUTPUT and RAGE_FIST in their player constructors, so these registry
 * objects must resolve before either projectile is built. Both renderers use the "rage" texture.
 */
package net.galririx.crazy.entities.projectiles.ika;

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

import xyz.pixelatedw.mineminenomi.models.abilities.SphereModel;
import xyz.pixelatedw.mineminenomi.models.entities.projectiles.FistModel;
import xyz.pixelatedw.mineminenomi.renderers.abilities.AbilityProjectileRenderer;

@Mod.EventBusSubscriber(bus=Mod.EventBusSubscriber.Bus.MOD)
public class IkaProjectiles 
{    
	/**
	 * Built from RageOutputProjectile::new, with 8f by 8f passed to func_220321_a (the larger
	 * hitbox of the two types) and the id set through func_206830_a.
	 */
	public static final RegistryObject<EntityType<Entity>> RAGE_OUTPUT = CrazyFruitsRegistry.registerEntityType("Rage Output", () -> ((EntityType.Builder) CrazyFruitsRegistry.createEntityType(RageOutputProjectile::new)).func_220321_a(8f, 8f).func_206830_a("crazyfruits:rage_output"));

	/**
	 * Built from RageFistProjectile's factory with a 5 by 5 hitbox.
	 */
	public static final RegistryObject<EntityType<Entity>> RAGE_FIST = CrazyFruitsRegistry.registerEntityType("Rage Fist", () -> ((EntityType.Builder) CrazyFruitsRegistry.createEntityType(RageFistProjectile::new)).func_220321_a(5, 5).func_206830_a("crazyfruits:rage_fist"));

	
	/**
	 * OnlyIn(Dist.CLIENT) keeps both renderer bindings off dedicated servers.
	 */
	@OnlyIn(value=Dist.CLIENT)
    @SubscribeEvent
    public static void registerEntityRenderers(final FMLClientSetupEvent event) 
    {
        // A sphere scaled by 30 on each axis and made glowing, drawn over an entity whose
        // registered hitbox is 8 by 8.
        RenderingRegistry.registerEntityRenderingHandler((EntityType)RAGE_OUTPUT.get(), (IRenderFactory)((AbilityProjectileRenderer.Factory)((AbilityProjectileRenderer.Factory)((AbilityProjectileRenderer.Factory<RageOutputProjectile>)new AbilityProjectileRenderer.Factory((EntityModel)new SphereModel()).setScale(30.0D, 30.0D, 30.0D)).setTexture("rage")).setGlowing()));
        // A fist model scaled by 13 on each axis, without the glow of the sphere above.
        RenderingRegistry.registerEntityRenderingHandler((EntityType)RAGE_FIST.get(), (IRenderFactory)((AbilityProjectileRenderer.Factory)((AbilityProjectileRenderer.Factory<RageFistProjectile>)new AbilityProjectileRenderer.Factory((EntityModel)new FistModel()).setTexture("rage")).setScale(13D, 13D, 13D)));
    }
}
