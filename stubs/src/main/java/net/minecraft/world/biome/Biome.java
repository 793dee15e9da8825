// Plain stand-in for net.minecraft.world.biome.Biome, written for this project.
package net.minecraft.world.biome;

public class Biome {
}
