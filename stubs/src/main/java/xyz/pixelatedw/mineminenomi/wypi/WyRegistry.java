// Plain stand-in for xyz.pixelatedw.mineminenomi.wypi.WyRegistry, written for this project.
package xyz.pixelatedw.mineminenomi.wypi;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntityType;
import net.minecraft.item.Item;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;

/**
 * The host's registers (abilities, items, entity types, particle effects) and its language map.
 * Names are turned into resource names in the "mineminenomi" namespace. The item, entity and
 * particle registers listen on MinecraftForge.EVENT_BUS; the project attaches ABILITIES itself.
 */
public class WyRegistry {
    private static final String MODID = "mineminenomi";
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static final DeferredRegister<AbilityCore<?>> ABILITIES = DeferredRegister.create((Class) AbilityCore.class, MODID);
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, MODID);
    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES = DeferredRegister.create(ForgeRegistries.ENTITIES, MODID);
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static final DeferredRegister<ParticleEffect<?>> PARTICLE_EFFECTS = DeferredRegister.create((Class) ParticleEffect.class, MODID);
    private static final Map<String, String> LANG = new LinkedHashMap<>();

    static {
        ITEMS.register(MinecraftForge.EVENT_BUS);
        ENTITY_TYPES.register(MinecraftForge.EVENT_BUS);
        PARTICLE_EFFECTS.register(MinecraftForge.EVENT_BUS);
    }

    public static Map<String, String> getLangMap() {
        return LANG;
    }

    /** Records a translation and gives back its key. */
    public static String registerName(String key, String localizedName) {
        LANG.put(key, localizedName);
        return key;
    }

    public static RegistryObject<AbilityCore<?>> registerAbility(AbilityCore<?> core) {
        String resourceName = WyHelper.getResourceName(core.getName());
        registerName(core.getUnlocalizedName(), core.getName());
        return ABILITIES.register(resourceName, () -> core);
    }

    public static <T extends Item> RegistryObject<T> registerItem(String localizedName, Supplier<T> item) {
        String resourceName = WyHelper.getResourceName(localizedName);
        registerName("item." + MODID + "." + resourceName, localizedName);
        return ITEMS.register(resourceName, item);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static <T extends Entity> RegistryObject<EntityType<T>> registerEntityType(String localizedName, Supplier<? extends EntityType<?>> type) {
        String resourceName = WyHelper.getResourceName(localizedName);
        registerName("entity." + MODID + "." + resourceName, localizedName);
        return (RegistryObject) ENTITY_TYPES.register(resourceName, type);
    }

    public static <T extends Entity> EntityType.Builder<T> createEntityType(EntityType.IFactory<T> factory) {
        return EntityType.Builder.func_220322_a(factory, EntityClassification.MISC);
    }

    public static RegistryObject<ParticleEffect<?>> registerParticleEffect(String localizedName, Supplier<? extends ParticleEffect<?>> effect) {
        return PARTICLE_EFFECTS.register(WyHelper.getResourceName(localizedName), effect);
    }
}
