/*
 * Registers the erase-cannon entity type and its client renderer on the mod event bus. The type is
 * built from the projectile's two-argument constructor with a 4 by 4 hitbox and an id. On client
 * setup it is drawn as a white, glowing, stretching cube model scaled by 3.
 */
package net.galririx.crazy.entities.projectiles.god;

import net.minecraft.entity.Entity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

import xyz.pixelatedw.mineminenomi.models.abilities.CubeModel;
import xyz.pixelatedw.mineminenomi.renderers.abilities.StretchingProjectileRenderer;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class GodProjectiles {

    /**
     * The builder call between the size and the id adds one more type property before the type is
     * named.
     */
    public static final RegistryObject<net.minecraft.entity.EntityType<Entity>> ERASE_CANNON = net.galririx.crazy.api.enums.CrazyFruitsRegistry.registerEntityType("Erase Cannon",
            () -> net.galririx.crazy.api.enums.CrazyFruitsRegistry.createEntityType(EraseCannonProjectile::new).func_220321_a(4.0F, 4.0F)
                    .func_220320_c()
                    .func_206830_a("crazyfruits:erase_cannon"));

    @OnlyIn(Dist.CLIENT)
    @SubscribeEvent
    public static void registerEntityRenderers(FMLClientSetupEvent e) {

        // The stretching cube renderer draws the beam's shape. It is white and glowing, scaled 3
        // on each axis, with a stretch scale of 5 by 5.
        RenderingRegistry.registerEntityRenderingHandler(ERASE_CANNON.get(), new StretchingProjectileRenderer.Factory<>(new CubeModel())
                .setStretchScale(5.0D, 5.0D)
                .setGlowing()
                 .setColor("#FFFFFF")
                 .setGlowing()
                 .setScale(3, 3, 3)
        );
    }
}
