// Plain stand-in for net.minecraftforge.event.entity.player.PlayerEvent, written for this project.
package net.minecraftforge.event.entity.player;

public class PlayerEvent {
}
