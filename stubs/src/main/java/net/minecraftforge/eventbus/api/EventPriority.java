// Plain stand-in for net.minecraftforge.eventbus.api.EventPriority, written for this project.
package net.minecraftforge.eventbus.api;

public class EventPriority {
}
