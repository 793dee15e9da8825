package net.galririx.crazy.entities.projectiles.caine;

import net.galririx.crazy.api.enums.CrazyFruitsRegistry;
import net.galririx.crazy.entities.abilities.BubbleEntity;
import net.galririx.crazy.renderers.entities.BubbleRenderer;
import net.galririx.crazy.renderers.entities.NPCRenderer;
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

/**
 * The entities of the Caine fruit: Bubble's genie and NPC Summoning's clones. Registered on the
 * mod event bus, so both handlers receive mod lifecycle events.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class CaineProjectiles {

    /**
     * 0.9 by 2.0, the size BubbleEntity reports for every pose.
     */
    public static final RegistryObject<EntityType<Entity>> BUBBLE = CrazyFruitsRegistry.registerEntityType("Bubble", () -> CrazyFruitsRegistry.createEntityType(BubbleEntity::new).func_220321_a(0.9f, 2.0f).func_206830_a("crazyfruits:bubble"));
    /**
     * Player sized, as the clones copy their summoner.
     */
    public static final RegistryObject<EntityType<Entity>> NPC = CrazyFruitsRegistry.registerEntityType("NPC", () -> CrazyFruitsRegistry.createEntityType(NPCEntity::new).func_220321_a(0.6f, 1.8f).func_206830_a("crazyfruits:npc"));

    @OnlyIn(Dist.CLIENT)
    @SubscribeEvent
    public static void registerEntityRenderers(FMLClientSetupEvent event) {
        RenderingRegistry.registerEntityRenderingHandler((EntityType) BUBBLE.get(), new BubbleRenderer.Factory());
        RenderingRegistry.registerEntityRenderingHandler((EntityType) NPC.get(), new NPCRenderer.Factory());
    }

    @SubscribeEvent
    public static void onEntityAttributeCreation(EntityAttributeCreationEvent event) {
        // Raw casts, as both types are declared as plain Entity types.
        event.put((EntityType) BUBBLE.get(), BubbleEntity.createAttributes().func_233813_a_());
        event.put((EntityType) NPC.get(), NPCEntity.createAttributes().func_233813_a_());
    }
}
