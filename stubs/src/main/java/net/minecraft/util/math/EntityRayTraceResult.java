// Plain stand-in for net.minecraft.util.math.EntityRayTraceResult, written for this project.
package net.minecraft.util.math;

public class EntityRayTraceResult {
}
