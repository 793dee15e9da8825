// Plain stand-in for net.minecraft.util.math.RayTraceResult, written for this project.
package net.minecraft.util.math;

import net.minecraft.util.math.vector.Vector3d;

public abstract class RayTraceResult {
    protected final Vector3d hitVec;

    protected RayTraceResult(Vector3d hitVec) {
        this.hitVec = hitVec;
    }

    public Vector3d func_216347_e() {
        return hitVec;
    }

    /** Mapped name of func_216347_e. */
    public Vector3d getLocation() {
        return func_216347_e();
    }

    public abstract RayTraceResult.Type func_216346_c();

    public enum Type {
        MISS,
        BLOCK,
        ENTITY
    }
}
