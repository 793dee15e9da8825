// Plain stand-in for net.minecraft.pathfinding.GroundPathNavigator, written for this project.
package net.minecraft.pathfinding;

public class GroundPathNavigator {
}
