// Plain stand-in for net.minecraftforge.event.RegistryEvent, written for this project.
package net.minecraftforge.event;

public class RegistryEvent {
}
