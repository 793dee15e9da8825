// Plain stand-in for net.minecraftforge.event.RegisterCommandsEvent, written for this project.
package net.minecraftforge.event;

public class RegisterCommandsEvent {
}
