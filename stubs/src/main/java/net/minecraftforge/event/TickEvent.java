// Plain stand-in for net.minecraftforge.event.TickEvent, written for this project.
package net.minecraftforge.event;

public class TickEvent {
}
