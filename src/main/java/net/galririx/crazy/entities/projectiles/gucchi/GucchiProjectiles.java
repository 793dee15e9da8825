/*
 * Registers the PIXELS entity type, built from PixelBurstProjectile. On client setup it binds that
 * type to the shared AbilityProjectileRenderer, which draws a CubeModel with the "glitch" texture.
 * PixelBurstProjectile's thrower constructor reads PIXELS.get(), so this entry must be resolved
 * before any such projectile is spawned.
 */
package net.galririx.crazy.entities.projectiles.gucchi;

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

import xyz.pixelatedw.mineminenomi.models.abilities.CubeModel;
import xyz.pixelatedw.mineminenomi.renderers.abilities.AbilityProjectileRenderer;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class GucchiProjectiles {

    public static final RegistryObject<EntityType<Entity>> PIXELS = CrazyFruitsRegistry.registerEntityType("Pixel", () -> CrazyFruitsRegistry.createEntityType(PixelBurstProjectile::new).func_220321_a(0.5f, 0.5f).func_206830_a("crazyfruits:pixel"));

    /**
     * Client-only, because rendering classes are absent on a dedicated server.
     */
    @OnlyIn(Dist.CLIENT)
    @SubscribeEvent
    public static void registerEntityRenderers(FMLClientSetupEvent event) {
        // No setScale call is made here, unlike the HONEY_TRAP renderer.
        RenderingRegistry.registerEntityRenderingHandler((EntityType) PIXELS.get(), (IRenderFactory) new AbilityProjectileRenderer.Factory((EntityModel) new CubeModel()).setTexture("glitch"));
    }

}
