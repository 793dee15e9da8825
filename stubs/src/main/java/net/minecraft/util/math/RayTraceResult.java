// Plain stand-in for net.minecraft.util.math.RayTraceResult, written for this project.
package net.minecraft.util.math;

public class RayTraceResult {
}
