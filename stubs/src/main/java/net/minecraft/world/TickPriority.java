// Plain stand-in for net.minecraft.world.TickPriority, written for this project.
package net.minecraft.world;

public class TickPriority {
}
