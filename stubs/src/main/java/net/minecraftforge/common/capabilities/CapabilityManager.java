// Plain stand-in for net.minecraftforge.common.capabilities.CapabilityManager, written for this project.
package net.minecraftforge.common.capabilities;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;

/**
 * Registered capabilities by type name. register() fills every static @CapabilityInject field of
 * the known classes: those passed to scan(), which every IEventBus.register(..) does for its target.
 */
public class CapabilityManager {
    public static final CapabilityManager INSTANCE = new CapabilityManager();

    private final Map<String, Capability<?>> providers = new LinkedHashMap<>();
    private final Set<Class<?>> scanned = new LinkedHashSet<>();

    public synchronized <T> void register(Class<T> type, Capability.IStorage<T> storage, Callable<? extends T> factory) {
        String name = type.getName().intern();
        if (providers.containsKey(name)) {
            throw new IllegalArgumentException("Cannot register a capability implementation multiple times : " + name);
        }
        providers.put(name, new Capability<T>(name));
        for (Class<?> cls : scanned) {
            inject(cls);
        }
    }

    /** Makes the class's @CapabilityInject fields known and fills those already registered. */
    public synchronized void scan(Class<?> cls) {
        for (Class<?> c = cls; c != null && c != Object.class; c = c.getSuperclass()) {
            if (!scanned.add(c)) {
                continue;
            }
            inject(c);
            for (Class<?> inner : c.getDeclaredClasses()) {
                scan(inner);
            }
        }
    }

    private void inject(Class<?> cls) {
        for (Field f : cls.getDeclaredFields()) {
            CapabilityInject ann = f.getAnnotation(CapabilityInject.class);
            if (ann == null || !Modifier.isStatic(f.getModifiers())) {
                continue;
            }
            Capability<?> cap = providers.get(ann.value().getName());
            if (cap != null) {
                try {
                    f.setAccessible(true);
                    f.set(null, cap);
                } catch (IllegalAccessException e) {
                    throw new RuntimeException("Unable to inject capability " + cap + " into " + f, e);
                }
            }
        }
    }
}
