// Plain stand-in for net.minecraftforge.registries.RegistryBuilder, written for this project.
package net.minecraftforge.registries;

import net.minecraft.util.ResourceLocation;

/** Makes a new registry in RegistryManager.ACTIVE. */
public class RegistryBuilder<T> {
    private ResourceLocation name;
    private Class<T> type;
    private int maxId = Integer.MAX_VALUE - 1;

    public RegistryBuilder<T> setName(ResourceLocation name) {
        this.name = name;
        return this;
    }

    public RegistryBuilder<T> setType(Class<T> type) {
        this.type = type;
        return this;
    }

    /**
     * Stored as given in this stub, unlike Forge, which clamps the maximum to at most
     * Integer.MAX_VALUE - 1.
     */
    public RegistryBuilder<T> setMaxID(int maxId) {
        this.maxId = maxId;
        return this;
    }

    public IForgeRegistry<T> create() {
        if (name == null || type == null) {
            throw new IllegalStateException("A registry needs a name and a type");
        }
        return RegistryManager.ACTIVE.create(name, type, maxId);
    }
}
