// Plain stand-in for net.minecraftforge.registries.IForgeRegistry, written for this project.
package net.minecraftforge.registries;

import java.util.Collection;

import net.minecraft.util.ResourceLocation;

/** A name -> value registry; ForgeRegistry is the implementation. */
public interface IForgeRegistry<V> {
    /** The value must be an IForgeRegistryEntry with its registry name set. */
    void register(V value);

    boolean containsKey(ResourceLocation key);

    V getValue(ResourceLocation key);

    ResourceLocation getKey(V value);

    Collection<V> getValues();
}
