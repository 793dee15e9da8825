// Plain stand-in for net.minecraftforge.eventbus.api.IEventBus, written for this project.
package net.minecraftforge.eventbus.api;

import java.util.function.Consumer;

public interface IEventBus {
    /** A Class registers its static @SubscribeEvent methods, any other object its instance ones. */
    void register(Object target);

    /** The event type is found when the listener is first tried on an event. */
    <T extends Event> void addListener(Consumer<T> consumer);

    /** Returns whether the event ended up cancelled. */
    boolean post(Event event);
}
