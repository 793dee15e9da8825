// Plain stand-in for net.minecraftforge.registries.IForgeRegistryEntry, written for this project.
package net.minecraftforge.registries;

import net.minecraft.util.ResourceLocation;

/** Something that knows the name it is registered under. */
public interface IForgeRegistryEntry<V> {
    V setRegistryName(ResourceLocation name);

    ResourceLocation getRegistryName();
}
