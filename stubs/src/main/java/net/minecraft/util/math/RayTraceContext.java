// Plain stand-in for net.minecraft.util.math.RayTraceContext, written for this project.
package net.minecraft.util.math;

public class RayTraceContext {
}
