// Plain stand-in for xyz.pixelatedw.mineminenomi.api.math.VectorHelper, written for this project.
package xyz.pixelatedw.mineminenomi.api.math;

import net.minecraft.util.math.vector.Vector3d;

/** Vector helpers. */
public class VectorHelper {
    /** The position plus an offset (x sideways, y up, z forward) turned by the yaw. */
    public static Vector3d calculateRotationBasedOffsetPosition(Vector3d pos, float yaw, double x, double y, double z) {
        double rad = Math.toRadians(yaw);
        double cos = Math.cos(rad), sin = Math.sin(rad);
        double ox = x * cos - z * sin;
        double oz = x * sin + z * cos;
        return new Vector3d(pos.field_72450_a + ox, pos.field_72448_b + y, pos.field_72449_c + oz);
    }
}
