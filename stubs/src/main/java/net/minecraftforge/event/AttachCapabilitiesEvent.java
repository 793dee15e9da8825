// Plain stand-in for net.minecraftforge.event.AttachCapabilitiesEvent, written for this project.
package net.minecraftforge.event;

public class AttachCapabilitiesEvent<T> {
}
