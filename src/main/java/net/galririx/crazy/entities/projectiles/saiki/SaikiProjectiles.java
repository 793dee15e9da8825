/*
 * Registers the magic bullet entity type for MagicProjectile and, during client setup, binds a
 * glowing coloured sphere renderer to it.
 */
package net.galririx.crazy.entities.projectiles.saiki;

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
public class SaikiProjectiles {

    /**
     * The display name is "Magic Bullets" and the id passed to func_206830_a is
     * "crazyfruits:magic_bullets"; MagicProjectile::new resolves to its (EntityType, World)
     * constructor, and 0.2F, 0.2F go to func_220321_a.
     */
    public static final RegistryObject<EntityType<Entity>> MAGIC = CrazyFruitsRegistry.registerEntityType("Magic Bullets", () -> CrazyFruitsRegistry.createEntityType(MagicProjectile::new).func_220321_a(0.2F, 0.2F).func_206830_a("crazyfruits:magic_bullets"));

    @OnlyIn(Dist.CLIENT)
    @SubscribeEvent
    public static void registerEntityRenderers(FMLClientSetupEvent event) {
        // MAGIC.get() needs the type to be registered already, which holds during client setup;
        // the sphere gets a uniform scale of 1 on all three axes and is drawn glowing.
        RenderingRegistry.registerEntityRenderingHandler(MAGIC.get(), new AbilityProjectileRenderer.Factory(new SphereModel()).setColor("#350808").setScale(1, 1, 1).setGlowing());
    }

}
