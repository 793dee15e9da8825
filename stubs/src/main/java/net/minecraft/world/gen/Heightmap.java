// Plain stand-in for net.minecraft.world.gen.Heightmap, written for this project.
package net.minecraft.world.gen;

public class Heightmap {
    public enum Type {
        WORLD_SURFACE,
        MOTION_BLOCKING,
        MOTION_BLOCKING_NO_LEAVES
    }
}
