/*
 * Registers the crude wave and oil shots entity types through CrazyFruitsRegistry and, during
 * client setup on the mod bus, binds a cube-model renderer to each one. Both projectile classes
 * look up their type through these fields when they spawn, so the types must be registered before
 * any ability fires them.
 */
package net.galririx.crazy.entities.projectiles.seki;

import net.galririx.crazy.api.enums.CrazyFruitsRegistry;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

import xyz.pixelatedw.mineminenomi.models.abilities.CubeModel;
import xyz.pixelatedw.mineminenomi.renderers.abilities.AbilityProjectileRenderer;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class SekiProjectiles {
    /**
     * The supplier defers building the type until registration; the factory uses
     * CrudeWaveProjectile's (EntityType, World) constructor.
     */
    public static final RegistryObject<EntityType<Entity>> CRUDE_WAVE = CrazyFruitsRegistry.registerEntityType(
            "Crude Wave",
            () -> CrazyFruitsRegistry.createEntityType(CrudeWaveProjectile::new)
                    .func_220321_a(4.0F, 5.0F)
                    .func_206830_a("crazyfruits:crude_wave"));

    /**
     * Same pattern, using OilSpitsProjectile's factory constructor and a smaller 0.75 size.
     */
    public static final RegistryObject<EntityType<Entity>> OIL_SHOTS = CrazyFruitsRegistry.registerEntityType(
            "Oil Shots",
            () -> CrazyFruitsRegistry.createEntityType(OilSpitsProjectile::new)
                    .func_220321_a(0.75F, 0.75F)
                    .func_206830_a("crazyfruits:oil_shots"));

    /**
     * Runs only on the client distribution; the get() calls need both registry objects to be
     * filled by then.
     */
    @OnlyIn(Dist.CLIENT)
    @SubscribeEvent
    public static void registerEntityRenderers(FMLClientSetupEvent event) {
        // Both renderers share one color but differ in scale: 8, 10, 0.5 for the wave against 1,
        // 1, 5 for the shots.
        RenderingRegistry.registerEntityRenderingHandler((EntityType) CRUDE_WAVE.get(), new AbilityProjectileRenderer.Factory(new CubeModel())
                .setColor("#281E15")
                .setScale(8, 10, 0.5));

        RenderingRegistry.registerEntityRenderingHandler((EntityType) OIL_SHOTS.get(), new AbilityProjectileRenderer.Factory(new CubeModel())
                .setColor("#281E15")
                .setScale(1, 1, 5));
    }
}
