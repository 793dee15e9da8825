// Plain stand-in for xyz.pixelatedw.mineminenomi.api.util.Interval, written for this project.
package xyz.pixelatedw.mineminenomi.api.util;

/** Counts calls: canTick is true once every {@code interval} calls. */
public class Interval {
    private final int interval;
    private int tick;

    public Interval(int interval) {
        this.interval = Math.max(1, interval);
    }

    public boolean canTick() {
        if (this.tick <= 0) {
            this.tick = this.interval;
        }
        return --this.tick == 0;
    }

    public void restartIntervalToZero() {
        this.tick = 0;
    }
}
