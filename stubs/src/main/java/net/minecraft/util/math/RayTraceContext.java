// Plain stand-in for net.minecraft.util.math.RayTraceContext, written for this project.
package net.minecraft.util.math;

import net.minecraft.entity.Entity;
import net.minecraft.util.math.vector.Vector3d;

public class RayTraceContext {
    private final Vector3d start;
    private final Vector3d end;
    private final RayTraceContext.BlockMode blockMode;
    private final RayTraceContext.FluidMode fluidMode;
    private final Entity entity;

    public RayTraceContext(Vector3d start, Vector3d end, RayTraceContext.BlockMode blockMode, RayTraceContext.FluidMode fluidMode, Entity entity) {
        this.start = start;
        this.end = end;
        this.blockMode = blockMode;
        this.fluidMode = fluidMode;
        this.entity = entity;
    }

    public Vector3d func_222253_b() { return start; }
    public Vector3d func_222250_a() { return end; }
    /**
     * The game has none of these three getters: it keeps a selection context rather than the
     * entity and answers through shape methods.
     */
    public RayTraceContext.BlockMode blockMode() { return blockMode; }
    public RayTraceContext.FluidMode fluidMode() { return fluidMode; }
    public Entity entity() { return entity; }

    public enum BlockMode {
        COLLIDER,
        OUTLINE,
        VISUAL
    }

    public enum FluidMode {
        NONE,
        SOURCE_ONLY,
        ANY
    }
}
