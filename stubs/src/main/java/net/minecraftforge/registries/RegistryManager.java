// Plain stand-in for net.minecraftforge.registries.RegistryManager, written for this project.
package net.minecraftforge.registries;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.IEventBus;

/** All registries by their entry type, in creation order (blocks and items first). */
public class RegistryManager {
    public static final RegistryManager ACTIVE = new RegistryManager();

    private final Map<Class<?>, ForgeRegistry<?>> registries = new LinkedHashMap<>();

    synchronized <V> ForgeRegistry<V> create(ResourceLocation name, Class<?> type, int maxId) {
        ForgeRegistry<?> existing = registries.get(type);
        if (existing != null) {
            throw new IllegalStateException("A registry for " + type.getName() + " already exists: " + existing);
        }
        ForgeRegistry<V> reg = new ForgeRegistry<>(name, type, maxId);
        registries.put(type, reg);
        return reg;
    }

    /** The registry for the entry type; one named forge:<type> is made if none exists yet. */
    @SuppressWarnings("unchecked")
    public synchronized <V> ForgeRegistry<V> getRegistry(Class<? super V> type) {
        ForgeRegistries.init();
        ForgeRegistry<?> reg = registries.get(type);
        if (reg == null) {
            reg = create(new ResourceLocation("forge", type.getSimpleName().toLowerCase(Locale.ROOT)), type, Integer.MAX_VALUE - 1);
        }
        return (ForgeRegistry<V>) reg;
    }

    /**
     * For the loader: posts RegistryEvent.Register for every registry (blocks, items, then the rest)
     * on the bus, so each DeferredRegister attached to that bus fills its registry.
     */
    @SuppressWarnings({ "unchecked", "rawtypes" })
    public void postRegisterEvents(IEventBus bus) {
        ForgeRegistries.init();
        List<ForgeRegistry<?>> all;
        synchronized (this) {
            all = new ArrayList<>(registries.values());
        }
        for (ForgeRegistry<?> reg : all) {
            bus.post(new RegistryEvent.Register(reg));
        }
    }
}
