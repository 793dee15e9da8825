// Plain stand-in for net.minecraft.util.math.BlockRayTraceResult, written for this project.
package net.minecraft.util.math;

public class BlockRayTraceResult {
}
