/*
 * Declares the entity types for two projectiles through the shared registry helper, each with a
 * hit box size and an id, and on client setup binds a renderer factory to each. The static fields
 * hold deferred handles, so the renderer method only calls get() once setup runs, after
 * registration has filled them.
 */
package net.galririx.crazy.entities.projectiles.kagaku;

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
import xyz.pixelatedw.mineminenomi.models.abilities.SphereModel;
import xyz.pixelatedw.mineminenomi.renderers.abilities.AbilityProjectileRenderer;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class KagakuProjectiles
{
    /**
     * Sized 2.5 by 2.5, the same figure the sphere renderer below uses as its uniform scale.
     */
    public static final RegistryObject<EntityType<Entity>> ANTIMONY = CrazyFruitsRegistry.registerEntityType("Antimony",
            () -> CrazyFruitsRegistry.createEntityType(AntimonyProjectile::new)
                    .func_220321_a(2.5f, 2.5f)
                    .func_206830_a("crazyfruits:antimony"));

    public static final RegistryObject<EntityType<Entity>> PLUTONIUM = CrazyFruitsRegistry.registerEntityType("Plutonium",
            () -> CrazyFruitsRegistry.createEntityType(PlutoniumProjectile::new)
                    .func_220321_a(0.75f, 0.75f)
                    .func_206830_a("crazyfruits:plutonium"));


    
    /**
     * Runs on the client only. The plutonium cube is scaled 1, 1 and 5, so it is drawn five times
     * longer on its last axis than on the other two, while its hit box stays 0.75 square.
     */
    @OnlyIn(Dist.CLIENT)
    @SubscribeEvent
    public static void registerEntityRenderers(FMLClientSetupEvent e)
    {
        RenderingRegistry.registerEntityRenderingHandler(ANTIMONY.get(), new AbilityProjectileRenderer.Factory(new SphereModel())
                .setScale(2.5d).setColor("#C0C0C0"));

        RenderingRegistry.registerEntityRenderingHandler(PLUTONIUM.get(), new AbilityProjectileRenderer.Factory(new CubeModel())
                .setGlowing().setColor("#44FF00").setScale(1d, 1d, 5d));
    }
}
