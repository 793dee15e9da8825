// Plain stand-in for net.minecraft.world.border.WorldBorder, written for this project.
package net.minecraft.world.border;

public class WorldBorder {
}
