/*
 * Registers the entity types for two projectiles, the plasma cannon and the pressure cannon,
 * through CrazyFruitsRegistry, and on the client binds each type to a glowing cube-model renderer.
 * The static fields are filled when the class loads. The renderer method runs later, on client
 * setup, and reads them back with get(), so the registry must have populated them before then.
 */
package net.galririx.crazy.entities.projectiles.eneru;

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
import xyz.pixelatedw.mineminenomi.renderers.abilities.StretchingProjectileRenderer;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class EneruProjectiles {

    /**
     * The builder is handed a PlasmaCannonProjectile constructor reference and a 4 by 4 float
     * pair, and func_206830_a receives the namespaced id string.
     */
    public static final RegistryObject<EntityType<Entity>> PLASMA_CANNON = CrazyFruitsRegistry
            .registerEntityType("Plasma Cannon",
                    () -> CrazyFruitsRegistry.createEntityType((PlasmaCannonProjectile::new))
                            .func_220321_a(4F, 4F).func_220320_c()
                            .func_206830_a("crazyfruits:plasma_cannon"));
    /**
     * Unlike the plasma cannon, this builder skips the func_220320_c call and uses a 1 by 1 float
     * pair.
     */
    public static final RegistryObject<EntityType<Entity>> PRESSURE_CANNON = CrazyFruitsRegistry
            .registerEntityType("Pressure Cannon",
                    () -> CrazyFruitsRegistry.createEntityType((PressureCannonProjectile::new))
                            .func_220321_a(1F, 1F)
                            .func_206830_a("crazyfruits:pressurized_cannon"));

    @OnlyIn(Dist.CLIENT)
    @SubscribeEvent
    public static void registerEntityRenderers(final FMLClientSetupEvent event) {
        // A stretching renderer with stretch scale 5, scale 3 on every axis and a purple hex tint.
        RenderingRegistry.registerEntityRenderingHandler(PLASMA_CANNON.get(),
                new StretchingProjectileRenderer.Factory(new CubeModel())
                        .setStretchScale(5, 5)
                        .setGlowing()
                        .setColor("#5f007f")
                        .setScale(3, 3, 3));
        // A plain projectile renderer, tinted white and scaled 10 on every axis, over the same
        // cube model.
        RenderingRegistry.registerEntityRenderingHandler(PRESSURE_CANNON.get(),
                new AbilityProjectileRenderer.Factory(new CubeModel())
                        .setGlowing()
                        .setColor("#FFFFFF")
                        .setScale(10, 10, 10));
    }
}
