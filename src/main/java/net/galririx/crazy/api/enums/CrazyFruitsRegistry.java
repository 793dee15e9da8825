/*
 * Keeps this mod's deferred registers and the helpers that queue entries in them under the
 * "crazyfruits" namespace. Most helpers pass the display name through id(), which derives the
 * registry path and records the display name before the supplier is queued. Suppliers are not
 * called here: the registers build the objects when the registry events fire, and each returned
 * RegistryObject resolves only after that.
 */
package net.galririx.crazy.api.enums;

import java.util.function.Supplier;

import net.minecraft.block.Block;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntityType;
import net.minecraft.item.Item;
import net.minecraft.particles.ParticleType;
import net.minecraft.potion.Effect;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.IForgeRegistryEntry;
import net.minecraftforge.registries.RegistryBuilder;
import net.minecraftforge.registries.RegistryManager;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;
import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;
import xyz.pixelatedw.mineminenomi.wypi.WyRegistry;

@Mod.EventBusSubscriber(modid = "crazyfruits")
public class CrazyFruitsRegistry {

    /**
     * Namespace for every deferred register and for the sound locations built in registerSound.
     */
    private static final String MODID = "crazyfruits";

    /**
     * Builds and creates a registry under the given name and type, with IDs allowed up to
     * Integer.MAX_VALUE - 1.
     */
    public static <T extends IForgeRegistryEntry<T>> void make(ResourceLocation name, Class<T> type) {
        // The builder is raw, so the entry type is not checked at compile time; create() yields a
        // new registry and does not look up an existing one.
        new RegistryBuilder().setName(name).setType(type).setMaxID(Integer.MAX_VALUE - 1).create();
    }

    /**
     * Looked up once from the active registries when this class is initialised.
     */
    public static final IForgeRegistry<AbilityCore<?>> ABILITIES = RegistryManager.ACTIVE.getRegistry(AbilityCore.class);

    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, MODID);
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, MODID);
    public static final DeferredRegister<Effect> EFFECTS = DeferredRegister.create(ForgeRegistries.POTIONS, MODID);
    public static final DeferredRegister<SoundEvent> SOUNDS = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, MODID);
    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES = DeferredRegister.create(ForgeRegistries.ENTITIES, MODID);
    public static final DeferredRegister<ParticleType<?>> PARTICLE_TYPES = DeferredRegister.create(ForgeRegistries.PARTICLE_TYPES, MODID);
    /**
     * ParticleEffect.class is a raw Class, so it is cast to fit the generic register type, which
     * is why the warnings are suppressed.
     */
    @SuppressWarnings({ "unchecked", "rawtypes" })
    public static final DeferredRegister<ParticleEffect<?>> PARTICLE_EFFECTS = DeferredRegister.create((Class) ParticleEffect.class, MODID);
    /**
     * Registered by entry class, not through ForgeRegistries, so the MorphInfo registry is found
     * by type when the register is used.
     */
    public static final DeferredRegister<MorphInfo> MORPHS = DeferredRegister.create(MorphInfo.class, MODID);

    /**
     * Display names become ids the way the host mod makes them ("Seki Block" is seki_block), and
     * the display name is kept for the language map.
     */
    private static String id(String name) {
        String resourceName = WyHelper.getResourceName(name);
        WyRegistry.registerName(resourceName, name);
        return resourceName;
    }

    public static <T extends Item> RegistryObject<T> registerItem(String name, Supplier<T> item) {
        return ITEMS.register(id(name), item);
    }

    public static <T extends Item> RegistryObject<T> registerSpawnEggItem(String name, Supplier<T> item) {
        // The suffix is added after id() has recorded the name, so "Bubble" registers the item
        // bubble_spawn_egg while the language entry is kept for bubble.
        return ITEMS.register(id(name) + "_spawn_egg", item);
    }

    public static <T extends Block> RegistryObject<T> registerBlock(String name, Supplier<T> block) {
        return BLOCKS.register(id(name), block);
    }

    public static <T extends Effect> RegistryObject<T> registerEffect(String name, Supplier<T> effect) {
        return EFFECTS.register(id(name), effect);
    }

    public static RegistryObject<SoundEvent> registerSound(String name) {
        // Unlike the other helpers, the name skips id(): it is used as given for both the register
        // path and the sound location, so it must already be a valid lowercase path, and no
        // display name is recorded.
        return SOUNDS.register(name, () -> new SoundEvent(new ResourceLocation(MODID, name)));
    }

    public static <T extends Entity> RegistryObject<EntityType<T>> registerEntityType(String name, Supplier<EntityType<T>> type) {
        return ENTITY_TYPES.register(id(name), type);
    }

    public static <T extends Entity> EntityType.Builder<T> createEntityType(EntityType.IFactory<T> factory) {
        // Every type built here is MISC; callers chain the size and build step onto the returned
        // builder, as CaineProjectiles does with 0.9 by 2.0 for Bubble.
        return EntityType.Builder.func_220322_a(factory, EntityClassification.MISC);
    }

    public static <T extends ParticleType<?>> RegistryObject<T> registerParticleType(String name, Supplier<T> type) {
        return PARTICLE_TYPES.register(id(name), type);
    }

    /**
     * Goes through the raw-cast PARTICLE_EFFECTS register, so the generic bound is the only type
     * check here.
     */
    public static <T extends ParticleEffect<?>> RegistryObject<T> registerParticleEffect(String name, Supplier<T> effect) {
        return PARTICLE_EFFECTS.register(id(name), effect);
    }

    public static <T extends MorphInfo> RegistryObject<T> registerMorph(String name, Supplier<T> morph) {
        return MORPHS.register(id(name), morph);
    }
}
