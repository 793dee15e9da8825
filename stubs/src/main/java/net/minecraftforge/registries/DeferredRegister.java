// Plain stand-in for net.minecraftforge.registries.DeferredRegister, written for this project.
package net.minecraftforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.RegistryObject;

/**
 * Collects named suppliers; once attached to a bus with register(bus), the RegistryEvent.Register
 * for its registry posted on that bus (RegistryManager.postRegisterEvents) creates and registers them.
 */
public class DeferredRegister<T> {
    private final ForgeRegistry<T> registry;
    private final String modid;
    private final Map<ResourceLocation, Supplier<? extends T>> entries = new LinkedHashMap<>();
    private boolean seenRegisterEvent;

    private DeferredRegister(ForgeRegistry<T> registry, String modid) {
        this.registry = registry;
        this.modid = modid;
    }

    public static <B> DeferredRegister<B> create(IForgeRegistry<B> registry, String modid) {
        return new DeferredRegister<>((ForgeRegistry<B>) registry, modid);
    }

    public static <B> DeferredRegister<B> create(Class<B> base, String modid) {
        return new DeferredRegister<>(RegistryManager.ACTIVE.getRegistry(base), modid);
    }

    public <I extends T> RegistryObject<I> register(String name, Supplier<? extends I> sup) {
        if (seenRegisterEvent) {
            throw new IllegalStateException("Cannot register new entries to DeferredRegister after RegistryEvent.Register has been fired.");
        }
        ResourceLocation key = new ResourceLocation(modid, name);
        if (entries.putIfAbsent(key, sup) != null) {
            throw new IllegalArgumentException("Duplicate registration " + name);
        }
        return RegistryObject.of(key, registry);
    }

    @SuppressWarnings("unchecked")
    public void register(IEventBus bus) {
        ((EventBus) bus).addListener(EventPriority.NORMAL, RegistryEvent.Register.class, registry.getRegistrySuperType(), event -> {
            if (event.getRegistry() != registry) {
                return;
            }
            seenRegisterEvent = true;
            for (Map.Entry<ResourceLocation, Supplier<? extends T>> e : entries.entrySet()) {
                // The public DeferredRegister passes each new value through setRegistryName with
                // this key, so a value that already has a name throws IllegalStateException; this
                // stub registers it under the key and leaves its own name as it was.
                registry.register(e.getKey(), e.getValue().get());
            }
        });
    }
}
