// Plain stand-in for net.minecraft.world.IBlockReader, written for this project.
package net.minecraft.world;

public interface IBlockReader {
}
