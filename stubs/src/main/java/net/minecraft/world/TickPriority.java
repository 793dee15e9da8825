// Plain stand-in for net.minecraft.world.TickPriority, written for this project.
package net.minecraft.world;

/** Ordered from first to last to run within the same game tick. */
public enum TickPriority {
    HIGH,
    NORMAL
}
