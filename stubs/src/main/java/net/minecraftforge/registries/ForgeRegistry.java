// Plain stand-in for net.minecraftforge.registries.ForgeRegistry, written for this project.
package net.minecraftforge.registries;

import java.util.Collection;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.util.ResourceLocation;

/** Entries in registration order; each value is known under one name. */
public class ForgeRegistry<V> implements IForgeRegistry<V> {
    private final ResourceLocation name;
    private final Class<?> superType;
    private final int maxId;
    private final Map<ResourceLocation, V> byName = new LinkedHashMap<>();
    private final Map<V, ResourceLocation> byValue = new IdentityHashMap<>();

    ForgeRegistry(ResourceLocation name, Class<?> superType, int maxId) {
        this.name = name;
        this.superType = superType;
        this.maxId = maxId;
    }

    public ResourceLocation getRegistryName() {
        return name;
    }

    public Class<?> getRegistrySuperType() {
        return superType;
    }

    @Override
    public void register(V value) {
        ResourceLocation key = value instanceof IForgeRegistryEntry ? ((IForgeRegistryEntry<?>) value).getRegistryName() : null;
        if (key == null) {
            throw new IllegalArgumentException("Can't use a null-name for the registry, object " + value);
        }
        register(key, value);
    }

    /** Adds (or replaces) the value under the key; also sets the entry's own name when it has none. */
    public synchronized void register(ResourceLocation key, V value) {
        if (value == null) {
            throw new IllegalArgumentException("Can't add null-object to the registry, name " + key);
        }
        if (!superType.isInstance(value)) {
            throw new IllegalArgumentException("Can't add " + value + " to registry " + name + " of " + superType.getName());
        }
        if (value instanceof IForgeRegistryEntry && ((IForgeRegistryEntry<?>) value).getRegistryName() == null) {
            ((IForgeRegistryEntry<?>) value).setRegistryName(key);
        }
        V old = byName.put(key, value);
        if (old != null) {
            byValue.remove(old);
        } else if (byName.size() > maxId + 1L) {
            byName.remove(key);
            throw new IllegalStateException("Registry " + name + " is full (max id " + maxId + ")");
        }
        // The public ForgeRegistry throws when one object is registered under a second name; this
        // stub accepts it, so byName holds both keys and getKey gives only the newer one.
        byValue.put(value, key);
    }

    @Override
    public synchronized boolean containsKey(ResourceLocation key) {
        return byName.containsKey(key);
    }

    @Override
    public synchronized V getValue(ResourceLocation key) {
        return byName.get(key);
    }

    @Override
    public synchronized ResourceLocation getKey(V value) {
        return byValue.get(value);
    }

    @Override
    public synchronized Collection<V> getValues() {
        return Collections.unmodifiableCollection(new java.util.ArrayList<>(byName.values()));
    }

    @Override
    public String toString() {
        return "Registry[" + name + ", " + byName.size() + " entries]";
    }
}
