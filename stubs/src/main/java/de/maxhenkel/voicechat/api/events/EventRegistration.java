// Plain stand-in for de.maxhenkel.voicechat.api.events.EventRegistration, written for this project.
package de.maxhenkel.voicechat.api.events;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/** Plugins register listeners by event class; the host posts events to them. */
public class EventRegistration {
    private final List<Object[]> listeners = new ArrayList<>();

    public synchronized <T> void registerEvent(Class<T> eventClass, Consumer<T> onEvent) {
        listeners.add(new Object[] { eventClass, onEvent });
    }

    /** For the host: hands the event to every listener registered for its class (or a supertype). */
    @SuppressWarnings("unchecked")
    public void post(Object event) {
        List<Object[]> snapshot;
        synchronized (this) {
            snapshot = new ArrayList<>(listeners);
        }
        for (Object[] l : snapshot) {
            if (((Class<?>) l[0]).isInstance(event)) {
                ((Consumer<Object>) l[1]).accept(event);
            }
        }
    }
}
