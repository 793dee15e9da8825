// Plain stand-in for xyz.pixelatedw.mineminenomi.config.WorldEventsConfig, written for this project.
package xyz.pixelatedw.mineminenomi.config;

import java.util.concurrent.atomic.AtomicBoolean;

// The host mod's world event settings; each value can be read with get() and changed with set().
public class WorldEventsConfig {
    public static final AtomicBoolean SPAWN_WORLD_HUMANOIDS = new AtomicBoolean(true);
}
