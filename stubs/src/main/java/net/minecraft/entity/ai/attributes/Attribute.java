// Plain stand-in for net.minecraft.entity.ai.attributes.Attribute, written for this project.
package net.minecraft.entity.ai.attributes;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.IForgeRegistryEntry;

public class Attribute implements IForgeRegistryEntry<Attribute> {
    private final String name;
    private final double defaultValue;
    private ResourceLocation registryName;

    protected Attribute(String name, double defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }

    public double func_111110_b() {
        return this.defaultValue;
    }

    public double func_111108_a(double value) {
        return value;
    }

    public Attribute setRegistryName(ResourceLocation name) {
        this.registryName = name;
        return this;
    }

    public ResourceLocation getRegistryName() {
        return this.registryName;
    }

    @Override
    public String toString() {
        return this.name;
    }
}
