// Plain stand-in for xyz.pixelatedw.mineminenomi.init.ModEffects, written for this project.
package xyz.pixelatedw.mineminenomi.init;

import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectType;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.IForgeRegistryEntry;

public class ModEffects {
    public static final RegistryObject<Effect> ANTI_KNOCKBACK = register(ForgeRegistries.POTIONS, "anti_knockback", effect(EffectType.BENEFICIAL));
    public static final RegistryObject<Effect> BLACK_BOX = register(ForgeRegistries.POTIONS, "black_box", effect(EffectType.HARMFUL));
    public static final RegistryObject<Effect> BLEEDING = register(ForgeRegistries.POTIONS, "bleeding", effect(EffectType.HARMFUL));
    public static final RegistryObject<Effect> DIZZY = register(ForgeRegistries.POTIONS, "dizzy", effect(EffectType.HARMFUL));
    public static final RegistryObject<Effect> DOKU_POISON = register(ForgeRegistries.POTIONS, "doku_poison", effect(EffectType.HARMFUL));
    public static final RegistryObject<Effect> FROSTBITE = register(ForgeRegistries.POTIONS, "frostbite", effect(EffectType.HARMFUL));
    public static final RegistryObject<Effect> FROZEN = register(ForgeRegistries.POTIONS, "frozen", effect(EffectType.HARMFUL));
    public static final RegistryObject<Effect> GRABBED = register(ForgeRegistries.POTIONS, "grabbed", effect(EffectType.HARMFUL));
    public static final RegistryObject<Effect> GUARDING = register(ForgeRegistries.POTIONS, "guarding", effect(EffectType.BENEFICIAL));
    public static final RegistryObject<Effect> LAUNCHED = register(ForgeRegistries.POTIONS, "launched", effect(EffectType.HARMFUL));
    public static final RegistryObject<Effect> MOVEMENT_BLOCKED = register(ForgeRegistries.POTIONS, "movement_blocked", effect(EffectType.HARMFUL));
    public static final RegistryObject<Effect> OIL_COVERED = register(ForgeRegistries.POTIONS, "oil_covered", effect(EffectType.HARMFUL));
    public static final RegistryObject<Effect> PARALYSIS = register(ForgeRegistries.POTIONS, "paralysis", effect(EffectType.HARMFUL));
    public static final RegistryObject<Effect> PHYSICAL_MOVING_GUARD = register(ForgeRegistries.POTIONS, "physical_moving_guard", effect(EffectType.BENEFICIAL));
    public static final RegistryObject<Effect> SILENT = register(ForgeRegistries.POTIONS, "silent", effect(EffectType.HARMFUL));
    public static final RegistryObject<Effect> SMOKE = register(ForgeRegistries.POTIONS, "smoke", effect(EffectType.HARMFUL));
    public static final RegistryObject<Effect> UNCONSCIOUS = register(ForgeRegistries.POTIONS, "unconscious", effect(EffectType.HARMFUL));
    public static final RegistryObject<Effect> WATER_WEAKNESS = register(ForgeRegistries.POTIONS, "water_weakness", effect(EffectType.HARMFUL));

    // A plain effect of the given kind; what it does is left to the code that checks for it.
    private static Effect effect(EffectType type) {
        return new Effect(type, type == EffectType.BENEFICIAL ? 0x55AA55 : 0x884444) {};
    }

    // Names the object "mineminenomi:<name>", puts it in the Forge registry and returns its holder.
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static <U> RegistryObject<U> register(IForgeRegistry registry, String name, U value) {
        ResourceLocation id = new ResourceLocation("mineminenomi", name);
        ((IForgeRegistryEntry) value).setRegistryName(id);
        registry.register((IForgeRegistryEntry) value);
        return RegistryObject.of(id, registry);
    }
}
