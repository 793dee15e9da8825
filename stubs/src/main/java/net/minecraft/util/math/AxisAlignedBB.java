// Plain stand-in for net.minecraft.util.math.AxisAlignedBB, written for this project.
package net.minecraft.util.math;

public class AxisAlignedBB {
}
