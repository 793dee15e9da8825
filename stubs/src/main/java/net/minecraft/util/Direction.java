// Plain stand-in for net.minecraft.util.Direction, written for this project.
package net.minecraft.util;

public class Direction {
}
