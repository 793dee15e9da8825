// Plain stand-in for net.minecraft.util.math.shapes.VoxelShapes, written for this project.
package net.minecraft.util.math.shapes;

public class VoxelShapes {
}
