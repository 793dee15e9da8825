// Plain stand-in for net.minecraftforge.common.ForgeMod, written for this project.
package net.minecraftforge.common;

import net.minecraft.entity.ai.attributes.Attribute;
import net.minecraft.entity.ai.attributes.RangedAttribute;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.ForgeRegistries;

/** Forge's own attributes, registered when this class loads. */
public class ForgeMod {
    public static final RegistryObject<Attribute> SWIM_SPEED = attribute("swim_speed", new RangedAttribute("forge.swimSpeed", 1.0D, 0.0D, 1024.0D));
    public static final RegistryObject<Attribute> REACH_DISTANCE = attribute("reach_distance", new RangedAttribute("generic.reachDistance", 5.0D, 0.0D, 1024.0D));

    @SuppressWarnings("unchecked")
    private static RegistryObject<Attribute> attribute(String name, Attribute attribute) {
        ForgeRegistry<Attribute> registry = (ForgeRegistry<Attribute>) ForgeRegistries.ATTRIBUTES;
        ResourceLocation key = new ResourceLocation("forge", name);
        // Registers immediately when this class loads, unlike Forge, whose deferred register adds
        // these entries during the attribute registry event.
        registry.register(key, attribute);
        return RegistryObject.of(key, registry);
    }
}
