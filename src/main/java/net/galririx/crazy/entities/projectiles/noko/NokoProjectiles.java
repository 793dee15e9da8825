/*
 * Declares the shroom bullet entity type through CrazyFruitsRegistry and, on the client only,
 * binds a glowing sphere renderer to it. ShroomBulletProjectile's spawning constructor reads
 * SHROOM_BULLET, so the type has to be registered before any bullet is fired.
 */
package net.galririx.crazy.entities.projectiles.noko;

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

import xyz.pixelatedw.mineminenomi.models.abilities.SphereModel;
import xyz.pixelatedw.mineminenomi.renderers.abilities.AbilityProjectileRenderer;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class NokoProjectiles {

    /**
     * ShroomBulletProjectile::new resolves to its (EntityType, World) constructor; 0.5F, 0.5F go
     * to func_220321_a and "crazyfruits:shroom_bullet" is the id passed to func_206830_a.
     */
    public static final RegistryObject<EntityType<Entity>> SHROOM_BULLET = CrazyFruitsRegistry.registerEntityType("Shroom Bullet", () -> CrazyFruitsRegistry.createEntityType(ShroomBulletProjectile::new).func_220321_a(0.5F, 0.5F).func_206830_a("crazyfruits:shroom_bullet"));

    @OnlyIn(Dist.CLIENT)
    @SubscribeEvent
    public static void registerEntityRenderers(FMLClientSetupEvent event) {
        // SHROOM_BULLET.get() needs the type to be registered already, which holds by client
        // setup; the sphere uses the "mushroom" texture at half scale.
        RenderingRegistry.registerEntityRenderingHandler(SHROOM_BULLET.get(), new AbilityProjectileRenderer.Factory(new SphereModel()).setGlowing().setTexture("mushroom").setScale(0.5D));
    }

}
