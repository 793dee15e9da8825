/*
 * Registers one entity type, MOMMY, built from MommyEntity, and connects it to two mod-bus events.
 * On client setup it binds a MommyRenderer factory. On attribute creation it stores the attribute
 * set built from MommyEntity.createAttributes(). Both handlers call MOMMY.get(), so the registry
 * entry must be resolved before either event fires.
 */
package net.galririx.crazy.entities.projectiles.gokuin;

import net.galririx.crazy.api.enums.CrazyFruitsRegistry;
import net.galririx.crazy.entities.abilities.MommyEntity;
import net.galririx.crazy.renderers.entities.MommyRenderer;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class GokuinProjectiles {

    /**
     * The builder chain sits inside a supplier lambda, so it runs only when that supplier is
     * invoked, not when this field is initialized.
     */
    public static final RegistryObject<EntityType<Entity>> MOMMY = CrazyFruitsRegistry.registerEntityType("Mommy", () -> CrazyFruitsRegistry.createEntityType(MommyEntity::new).func_220321_a(3f, 5.5f).func_206830_a("crazyfruits:mommy"));

    @OnlyIn(Dist.CLIENT)
    @SubscribeEvent
    public static void registerEntityRenderers(FMLClientSetupEvent event) {
        RenderingRegistry.registerEntityRenderingHandler((EntityType) MOMMY.get(), new MommyRenderer.Factory());
    }

    @SubscribeEvent
    public static void onEntityAttributeCreation(EntityAttributeCreationEvent event) {
        event.put((EntityType) MOMMY.get(), MommyEntity.createAttributes().func_233813_a_());
    }
}
