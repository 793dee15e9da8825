// Plain stand-in for net.minecraft.world.World, written for this project.
package net.minecraft.world;

public class World {
}
