// Plain stand-in for net.minecraftforge.eventbus.EventBus, written for this project.
package net.minecraftforge.eventbus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.GenericEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;

/** A real in-process event bus: listeners by event type, priorities, cancelling, generic filters. */
public class EventBus implements IEventBus {
    private final String name;
    private final List<Listener> listeners = new ArrayList<>();
    private long order;

    public EventBus(String name) {
        this.name = name;
    }

    @Override
    public void register(Object target) {
        boolean isClass = target instanceof Class;
        Class<?> cls = isClass ? (Class<?>) target : target.getClass();
        // classes handed to a bus are where @CapabilityInject fields live
        CapabilityManager.INSTANCE.scan(cls);
        for (Class<?> c = cls; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Method m : c.getDeclaredMethods()) {
                if (!m.isAnnotationPresent(SubscribeEvent.class) || Modifier.isStatic(m.getModifiers()) != isClass) {
                    continue;
                }
                Class<?>[] params = m.getParameterTypes();
                if (params.length != 1 || !Event.class.isAssignableFrom(params[0])) {
                    throw new IllegalArgumentException("Method " + m + " has @SubscribeEvent but does not take exactly one Event");
                }
                m.setAccessible(true);
                Object owner = isClass ? null : target;
                Consumer<Event> call = e -> {
                    try {
                        m.invoke(owner, e);
                    } catch (InvocationTargetException ex) {
                        Throwable t = ex.getCause();
                        if (t instanceof RuntimeException) throw (RuntimeException) t;
                        if (t instanceof Error) throw (Error) t;
                        throw new RuntimeException(t);
                    } catch (IllegalAccessException ex) {
                        throw new RuntimeException(ex);
                    }
                };
                add(m.getAnnotation(SubscribeEvent.class).priority(), params[0], genericFilter(m.getGenericParameterTypes()[0]), call, false);
            }
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends Event> void addListener(Consumer<T> consumer) {
        // Forge works out T from the lambda's type when the listener is added; this stub files it
        // under Event and, in post, learns per event class whether the lambda's cast succeeds.
        add(EventPriority.NORMAL, Event.class, null, (Consumer<Event>) consumer, true);
    }

    /** Typed listener, used where the event type is known (e.g. DeferredRegister on Register<T>). */
    @SuppressWarnings("unchecked")
    public <T extends Event> void addListener(EventPriority priority, Class<T> type, Class<?> genericFilter, Consumer<T> consumer) {
        add(priority, type, genericFilter, (Consumer<Event>) consumer, false);
    }

    private synchronized void add(EventPriority priority, Class<?> type, Class<?> filter, Consumer<Event> call, boolean untyped) {
        listeners.add(new Listener(priority, type, filter, call, untyped, order++));
        listeners.sort((a, b) -> a.priority != b.priority ? a.priority.compareTo(b.priority) : Long.compare(a.order, b.order));
    }

    private static Class<?> genericFilter(Type param) {
        if (param instanceof ParameterizedType) {
            Type arg = ((ParameterizedType) param).getActualTypeArguments()[0];
            if (arg instanceof ParameterizedType) arg = ((ParameterizedType) arg).getRawType();
            if (arg instanceof Class) return (Class<?>) arg;
        }
        return null;
    }

    @Override
    public boolean post(Event event) {
        List<Listener> snapshot;
        synchronized (this) {
            snapshot = new ArrayList<>(listeners);
        }
        Type generic = event instanceof GenericEvent ? ((GenericEvent<?>) event).getGenericType() : null;
        for (Listener l : snapshot) {
            // Forge keeps going after a cancel and still calls listeners that set receiveCanceled;
            // this stub stops at the first cancel, so no later listener sees the event.
            if (event.isCancelable() && event.isCanceled()) {
                break;
            }
            if (!l.type.isInstance(event) || (l.filter != null && generic != null && l.filter != generic)) {
                continue;
            }
            if (!l.untyped) {
                l.call.accept(event);
                continue;
            }
            Boolean accepts = l.accepts.get(event.getClass());
            if (Boolean.FALSE.equals(accepts)) {
                continue;
            }
            try {
                l.call.accept(event);
                l.accepts.put(event.getClass(), true);
            } catch (ClassCastException ex) {
                // a lambda of another event type fails its own cast before running any code
                StackTraceElement[] st = ex.getStackTrace();
                boolean castAtEntry = accepts == null && st.length > 0
                        && (st[0].getClassName().equals(EventBus.class.getName()) || st[0].getClassName().contains("$$Lambda"));
                if (!castAtEntry) throw ex;
                l.accepts.put(event.getClass(), false);
            }
        }
        return event.isCanceled();
    }

    @Override
    public String toString() {
        return "EventBus[" + name + ", " + listeners.size() + " listeners]";
    }

    private static final class Listener {
        final EventPriority priority;
        final Class<?> type;
        final Class<?> filter;
        final Consumer<Event> call;
        final boolean untyped;
        final long order;
        final Map<Class<?>, Boolean> accepts = new HashMap<>();

        Listener(EventPriority priority, Class<?> type, Class<?> filter, Consumer<Event> call, boolean untyped, long order) {
            this.priority = priority;
            this.type = type;
            this.filter = filter;
            this.call = call;
            this.untyped = untyped;
            this.order = order;
        }
    }
}
