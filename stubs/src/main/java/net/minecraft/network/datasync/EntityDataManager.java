// Plain stand-in for net.minecraft.network.datasync.EntityDataManager, written for this project.
package net.minecraft.network.datasync;

import java.util.HashMap;
import java.util.Map;

/**
 * An entity's synced values. There is one process here, so client and server read the same map;
 * what the game would send to clients is what a reader of this map sees.
 */
public class EntityDataManager {
    private static final Map<Class<?>, Integer> NEXT_ID = new HashMap<>();
    private final Map<Integer, Object> values = new HashMap<>();

    /** createKey: the next free id of that entity class. */
    public static synchronized <T> DataParameter<T> func_187226_a(Class<?> entityClass, Class<T> serializer) {
        int id = NEXT_ID.merge(entityClass, 1, Integer::sum) - 1;
        return new DataParameter<>(id);
    }

    /** register: the starting value of a key. */
    public <T> void func_187214_a(DataParameter<T> key, T value) {
        if (values.putIfAbsent(key.getId(), value) != null) {
            throw new IllegalArgumentException("Duplicate id value for " + key.getId() + "!");
        }
    }

    /** set */
    public <T> void func_187227_b(DataParameter<T> key, T value) {
        if (!values.containsKey(key.getId())) {
            throw new IllegalArgumentException("Unregistered data key " + key.getId());
        }
        values.put(key.getId(), value);
    }

    /** get */
    @SuppressWarnings("unchecked")
    public <T> T func_187225_a(DataParameter<T> key) {
        if (!values.containsKey(key.getId())) {
            throw new IllegalArgumentException("Unregistered data key " + key.getId());
        }
        return (T) values.get(key.getId());
    }
}
