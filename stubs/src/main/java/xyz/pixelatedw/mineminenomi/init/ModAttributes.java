// Plain stand-in for xyz.pixelatedw.mineminenomi.init.ModAttributes, written for this project.
package xyz.pixelatedw.mineminenomi.init;

import net.minecraft.entity.ai.attributes.Attribute;
import net.minecraft.entity.ai.attributes.RangedAttribute;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.IForgeRegistryEntry;

public class ModAttributes {
    public static final RegistryObject<Attribute> ATTACK_RANGE = register(ForgeRegistries.ATTRIBUTES, "attack_range", new RangedAttribute("attribute.name.mineminenomi.attack_range", 0.0, -256.0, 256.0));
    public static final RegistryObject<Attribute> DAMAGE_REDUCTION = register(ForgeRegistries.ATTRIBUTES, "damage_reduction", new RangedAttribute("attribute.name.mineminenomi.damage_reduction", 0.0, 0.0, 1.0));
    public static final RegistryObject<Attribute> FALL_RESISTANCE = register(ForgeRegistries.ATTRIBUTES, "fall_resistance", new RangedAttribute("attribute.name.mineminenomi.fall_resistance", 0.0, -1024.0, 1024.0));
    public static final RegistryObject<Attribute> FAUX_PROTECTION = register(ForgeRegistries.ATTRIBUTES, "faux_protection", new RangedAttribute("attribute.name.mineminenomi.faux_protection", 0.0, 0.0, 1024.0));
    public static final RegistryObject<Attribute> FLOATING_TIME = register(ForgeRegistries.ATTRIBUTES, "floating_time", new RangedAttribute("attribute.name.mineminenomi.floating_time", 0.0, 0.0, 1024.0));
    public static final RegistryObject<Attribute> GCD = register(ForgeRegistries.ATTRIBUTES, "gcd", new RangedAttribute("attribute.name.mineminenomi.gcd", 0.0, 0.0, 1024.0));
    public static final RegistryObject<Attribute> JUMP_HEIGHT = register(ForgeRegistries.ATTRIBUTES, "jump_height", new RangedAttribute("attribute.name.mineminenomi.jump_height", 1.0, -256.0, 256.0));
    public static final RegistryObject<Attribute> MINING_SPEED = register(ForgeRegistries.ATTRIBUTES, "mining_speed", new RangedAttribute("attribute.name.mineminenomi.mining_speed", 1.0, 0.0, 1024.0));
    public static final RegistryObject<Attribute> PUNCH_DAMAGE = register(ForgeRegistries.ATTRIBUTES, "punch_damage", new RangedAttribute("attribute.name.mineminenomi.punch_damage", 0.0, -1024.0, 1024.0));
    public static final RegistryObject<Attribute> REGEN_RATE = register(ForgeRegistries.ATTRIBUTES, "regen_rate", new RangedAttribute("attribute.name.mineminenomi.regen_rate", 1.0, 0.0, 1024.0));
    public static final RegistryObject<Attribute> STEP_HEIGHT = register(ForgeRegistries.ATTRIBUTES, "step_height", new RangedAttribute("attribute.name.mineminenomi.step_height", 0.0, -256.0, 256.0));
    public static final RegistryObject<Attribute> TIME_PROGRESSION = register(ForgeRegistries.ATTRIBUTES, "time_progression", new RangedAttribute("attribute.name.mineminenomi.time_progression", 1.0, 0.0, 1024.0));
    public static final RegistryObject<Attribute> TOUGHNESS = register(ForgeRegistries.ATTRIBUTES, "toughness", new RangedAttribute("attribute.name.mineminenomi.toughness", 0.0, -1024.0, 1024.0));

    // Names the object "mineminenomi:<name>", puts it in the Forge registry and returns its holder.
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static <U> RegistryObject<U> register(IForgeRegistry registry, String name, U value) {
        ResourceLocation id = new ResourceLocation("mineminenomi", name);
        ((IForgeRegistryEntry) value).setRegistryName(id);
        registry.register((IForgeRegistryEntry) value);
        return RegistryObject.of(id, registry);
    }
}
