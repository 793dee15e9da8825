/*
 * Registers two entity types in the shared entity-type register. It supplies an attribute set for
 * the soldier type and, during client setup, binds a renderer to each type. Forge calls the two
 * handlers because the class subscribes to the mod event bus. Their RegistryObject.get calls need
 * the register attached by register(eventBus) before those events fire. Two helpers pair an entity
 * type with a spawn egg of the same name and differ only in the egg's first color.
 */
package net.galririx.crazy.init;

import java.util.function.Supplier;

import net.galririx.crazy.api.enums.CrazyFruitsRegistry;
import net.galririx.crazy.entities.NewTornadoEntity;
import net.galririx.crazy.entities.SeaStoneSoldierEntity;
import net.galririx.crazy.renderers.SeaStoneSoldierRenderer;
import net.galririx.crazy.renderers.abilities.NewTornadoRenderer;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.item.Item;
import net.minecraft.item.ItemGroup;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

import xyz.pixelatedw.mineminenomi.config.WorldEventsConfig;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class CrazyEntities {

    /**
     * Registers the type first, then an egg whose supplier holds the RegistryObject rather than
     * the type itself. This lets the egg refer to a type that is not yet built. The colors are
     * parsed from the hex strings on every supplier call.
     */
    private static <T extends Entity> RegistryObject<EntityType<T>> registerFactionlessWithSpawnEgg(String name, Supplier<EntityType<T>> supp) {
        RegistryObject<EntityType<T>> reg = CrazyFruitsRegistry.registerEntityType(name, supp);
        CrazyFruitsRegistry.registerSpawnEggItem(name, () -> new ForgeSpawnEggItem(reg, WyHelper.hexToRGB("#fbbf4c").getRGB(), WyHelper.hexToRGB("#F7F7F7").getRGB(), new Item.Properties().func_200916_a(ItemGroup.field_78026_f)));
        return reg;
    }

    /**
     * Same steps as the factionless helper; only the egg's first color differs.
     */
    private static <T extends Entity> RegistryObject<EntityType<T>> registerMarineWithSpawnEgg(String name, Supplier<EntityType<T>> supp) {
        RegistryObject<EntityType<T>> reg = CrazyFruitsRegistry.registerEntityType(name, supp);
        CrazyFruitsRegistry.registerSpawnEggItem(name, () -> new ForgeSpawnEggItem(reg, WyHelper.hexToRGB("#024a81").getRGB(), WyHelper.hexToRGB("#F7F7F7").getRGB(), new Item.Properties().func_200916_a(ItemGroup.field_78026_f)));
        return reg;

    }

    /**
     * Gives the soldier type the attribute set built from SeaStoneSoldierEntity.createAttributes.
     * SEA_STONE_SOLDIER.get() must resolve here, which needs the entity register to have run.
     */
    @SubscribeEvent
    public static void onEntityAttributeCreation(EntityAttributeCreationEvent event) {
        event.put(SEA_STONE_SOLDIER.get(), SeaStoneSoldierEntity.createAttributes().func_233813_a_());
    }

    /**
     * Client-only. The tornado type gets a renderer Factory instance, while the soldier type gets
     * the SeaStoneSoldierRenderer constructor reference.
     */
    @OnlyIn(Dist.CLIENT)
    @SubscribeEvent
    public static void registerEntityRenderers(FMLClientSetupEvent event) {
        RenderingRegistry.registerEntityRenderingHandler(NEW_TORNADO.get(), new NewTornadoRenderer.Factory());
        RenderingRegistry.registerEntityRenderingHandler(SEA_STONE_SOLDIER.get(), SeaStoneSoldierRenderer::new);
    }

    public static void setupSpawnRules() {
        if (WorldEventsConfig.SPAWN_WORLD_HUMANOIDS.get()) {
            // no spawn rules are registered yet
        }


    }

    /**
     * Loading the class for this call runs both field initializers below, so both types are queued
     * before the register is attached.
     */
    public static void register(IEventBus eventBus) {
        CrazyFruitsRegistry.ENTITY_TYPES.register(eventBus);
    }

    /**
     * Hitbox of 1.5 by 3 blocks; the builder is handed the id string given as the last argument.
     */
    public static final RegistryObject<EntityType<Entity>> NEW_TORNADO = CrazyFruitsRegistry.registerEntityType("New Tornado", () -> CrazyFruitsRegistry.createEntityType(NewTornadoEntity::new).func_220321_a(1.5F, 3F).func_206830_a("sampleuser:new_tornado"));

    /**
     * Hitbox of 0.6 by 1.95 blocks; the builder is handed the id "crazyfruits:sea_stone_soldier".
     */
    public static final RegistryObject<EntityType<SeaStoneSoldierEntity>> SEA_STONE_SOLDIER = CrazyFruitsRegistry.registerEntityType("Sea Stone Soldier", () -> CrazyFruitsRegistry.createEntityType(SeaStoneSoldierEntity::new).func_220321_a(0.6F, 1.95F).func_206830_a("crazyfruits:sea_stone_soldier"));


}
