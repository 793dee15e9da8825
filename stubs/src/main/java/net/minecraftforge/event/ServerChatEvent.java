// Plain stand-in for net.minecraftforge.event.ServerChatEvent, written for this project.
package net.minecraftforge.event;

public class ServerChatEvent {
}
