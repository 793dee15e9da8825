// Plain stand-in for net.minecraft.util.RegistryKey, written for this project.
package net.minecraft.util;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Keys are interned, so keys with the same registry and location are the same object. */
public class RegistryKey<T> {
    private static final Map<String, RegistryKey<?>> KEYS = new ConcurrentHashMap<>();
    private final ResourceLocation registry;
    private final ResourceLocation location;

    private RegistryKey(ResourceLocation registry, ResourceLocation location) {
        this.registry = registry;
        this.location = location;
    }

    /** getOrCreateKey */
    public static <T> RegistryKey<T> func_240903_a_(RegistryKey<?> parent, ResourceLocation location) {
        return create(parent.location, location);
    }

    /** getOrCreateRootKey */
    public static <T> RegistryKey<T> func_240904_a_(ResourceLocation location) {
        return create(new ResourceLocation("root"), location);
    }

    @SuppressWarnings("unchecked")
    private static <T> RegistryKey<T> create(ResourceLocation registry, ResourceLocation location) {
        return (RegistryKey<T>) KEYS.computeIfAbsent(registry + " / " + location, k -> new RegistryKey<>(registry, location));
    }

    /** getLocation */
    public ResourceLocation func_240901_a_() {
        return location;
    }

    @Override
    public String toString() {
        return "ResourceKey[" + registry + " / " + location + "]";
    }
}
