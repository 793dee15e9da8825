// Plain stand-in for net.minecraftforge.event.entity.player.ItemTooltipEvent, written for this project.
package net.minecraftforge.event.entity.player;

public class ItemTooltipEvent {
}
