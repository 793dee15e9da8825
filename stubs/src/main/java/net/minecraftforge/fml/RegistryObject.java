// Plain stand-in for net.minecraftforge.fml.RegistryObject, written for this project.
package net.minecraftforge.fml;

import java.util.function.Supplier;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.IForgeRegistry;

/** A name in a registry; get() looks the value up, so it resolves once the entry is registered. */
public final class RegistryObject<T> implements Supplier<T> {
    private final ResourceLocation name;
    private final IForgeRegistry<?> registry;

    private RegistryObject(ResourceLocation name, IForgeRegistry<?> registry) {
        this.name = name;
        this.registry = registry;
    }

    public static <T> RegistryObject<T> of(ResourceLocation name, IForgeRegistry<?> registry) {
        return new RegistryObject<>(name, registry);
    }

    @Override
    @SuppressWarnings("unchecked")
    public T get() {
        T value = (T) registry.getValue(name);
        if (value == null) {
            throw new NullPointerException("Registry Object not present: " + name);
        }
        return value;
    }

    public boolean isPresent() {
        return registry.containsKey(name);
    }
}
