// Plain stand-in for net.minecraftforge.eventbus.api.GenericEvent, written for this project.
package net.minecraftforge.eventbus.api;

import java.lang.reflect.Type;

/** An event with a type parameter; listeners declared with a concrete parameter only get matching ones. */
public class GenericEvent<T> extends Event {
    private final Class<T> type;

    public GenericEvent(Class<T> type) {
        this.type = type;
    }

    public Type getGenericType() {
        return type;
    }
}
