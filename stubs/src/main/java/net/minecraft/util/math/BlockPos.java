// Plain stand-in for net.minecraft.util.math.BlockPos, written for this project.
package net.minecraft.util.math;

public class BlockPos {
}
