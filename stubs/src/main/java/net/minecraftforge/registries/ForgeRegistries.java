// Plain stand-in for net.minecraftforge.registries.ForgeRegistries, written for this project.
package net.minecraftforge.registries;

import net.minecraft.block.Block;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.ai.attributes.Attribute;
import net.minecraft.item.Item;
import net.minecraft.particles.ParticleType;
import net.minecraft.potion.Effect;
import net.minecraft.tileentity.TileEntityType;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraftforge.common.loot.GlobalLootModifierSerializer;

/** The game's registries. Vanilla entries are whatever the game stand-ins register here. */
public class ForgeRegistries {
    /**
     * This stub makes only eight vanilla registries plus the loot modifier serializers, which get
     * no field; the public class has more, such as ENCHANTMENTS and BIOMES.
     */
    public static final IForgeRegistry<Block> BLOCKS = make("block", Block.class);
    public static final IForgeRegistry<Item> ITEMS = make("item", Item.class);
    public static final IForgeRegistry<Effect> POTIONS = make("mob_effect", Effect.class);
    public static final IForgeRegistry<SoundEvent> SOUND_EVENTS = make("sound_event", SoundEvent.class);
    public static final IForgeRegistry<EntityType<?>> ENTITIES = make("entity_type", EntityType.class);
    public static final IForgeRegistry<TileEntityType<?>> TILE_ENTITIES = make("block_entity_type", TileEntityType.class);
    public static final IForgeRegistry<ParticleType<?>> PARTICLE_TYPES = make("particle_type", ParticleType.class);
    public static final IForgeRegistry<Attribute> ATTRIBUTES = make("attribute", Attribute.class);

    static {
        RegistryManager.ACTIVE.create(new ResourceLocation("forge", "loot_modifier_serializers"), GlobalLootModifierSerializer.class, Integer.MAX_VALUE - 1);
    }

    private static <V> IForgeRegistry<V> make(String name, Class<?> type) {
        return RegistryManager.ACTIVE.create(new ResourceLocation("minecraft", name), type, Integer.MAX_VALUE - 1);
    }

    /** Makes sure the registries above exist (class initialisation). */
    static void init() {
    }
}
