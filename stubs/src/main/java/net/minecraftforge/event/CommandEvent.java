// Plain stand-in for net.minecraftforge.event.CommandEvent, written for this project.
package net.minecraftforge.event;

public class CommandEvent {
}
