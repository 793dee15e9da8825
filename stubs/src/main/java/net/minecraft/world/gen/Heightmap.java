// Plain stand-in for net.minecraft.world.gen.Heightmap, written for this project.
package net.minecraft.world.gen;

public class Heightmap {
    public static class Type {
    }
}
