// Plain stand-in for net.minecraftforge.eventbus.api.EventPriority, written for this project.
package net.minecraftforge.eventbus.api;

/** Listeners run in declaration order of these constants. */
public enum EventPriority {
    HIGHEST,
    NORMAL
}
