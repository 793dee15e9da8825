// Plain stand-in for net.minecraftforge.eventbus.api.Event, written for this project.
package net.minecraftforge.eventbus.api;

public class Event {
    private boolean canceled;

    /** True when the event class (or a superclass) carries @Cancelable. */
    public boolean isCancelable() {
        return getClass().isAnnotationPresent(Cancelable.class);
    }

    public boolean isCanceled() {
        return canceled;
    }

    public void setCanceled(boolean cancel) {
        if (!isCancelable()) {
            throw new UnsupportedOperationException("Attempted to cancel an uncancelable event " + getClass().getName());
        }
        canceled = cancel;
    }
}
