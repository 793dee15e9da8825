// Plain stand-in for net.minecraftforge.registries.ForgeRegistryEntry, written for this project.
package net.minecraftforge.registries;

import net.minecraft.util.ResourceLocation;

/** Base for registry entries: holds the registry name (set once, by DeferredRegister or by hand). */
public abstract class ForgeRegistryEntry<V> implements IForgeRegistryEntry<V> {
    private ResourceLocation registryName;

    @Override
    @SuppressWarnings("unchecked")
    public final V setRegistryName(ResourceLocation name) {
        if (registryName != null) {
            throw new IllegalStateException("Attempted to set registry name with existing registry name! New: " + name + " Old: " + registryName);
        }
        registryName = name;
        return (V) this;
    }

    public final V setRegistryName(String modID, String name) {
        return setRegistryName(new ResourceLocation(modID, name));
    }

    @Override
    public final ResourceLocation getRegistryName() {
        return registryName;
    }
}
