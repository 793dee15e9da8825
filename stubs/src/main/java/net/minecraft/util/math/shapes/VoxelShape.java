// Plain stand-in for net.minecraft.util.math.shapes.VoxelShape, written for this project.
package net.minecraft.util.math.shapes;

public class VoxelShape {
}
