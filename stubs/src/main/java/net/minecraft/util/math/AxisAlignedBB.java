// Plain stand-in for net.minecraft.util.math.AxisAlignedBB, written for this project.
package net.minecraft.util.math;

import java.util.Optional;

import net.minecraft.util.math.vector.Vector3d;

public class AxisAlignedBB {
    public final double field_72340_a;
    public final double field_72338_b;
    public final double field_72339_c;
    public final double field_72336_d;
    public final double field_72337_e;
    public final double field_72334_f;

    public AxisAlignedBB(double x1, double y1, double z1, double x2, double y2, double z2) {
        this.field_72340_a = Math.min(x1, x2);
        this.field_72338_b = Math.min(y1, y2);
        this.field_72339_c = Math.min(z1, z2);
        this.field_72336_d = Math.max(x1, x2);
        this.field_72337_e = Math.max(y1, y2);
        this.field_72334_f = Math.max(z1, z2);
    }

    public AxisAlignedBB(BlockPos pos) {
        this(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(),
                pos.func_177958_n() + 1, pos.func_177956_o() + 1, pos.func_177952_p() + 1);
    }

    public AxisAlignedBB(BlockPos a, BlockPos b) {
        this(a.func_177958_n(), a.func_177956_o(), a.func_177952_p(), b.func_177958_n(), b.func_177956_o(), b.func_177952_p());
    }

    public AxisAlignedBB(Vector3d a, Vector3d b) {
        this(a.field_72450_a, a.field_72448_b, a.field_72449_c, b.field_72450_a, b.field_72448_b, b.field_72449_c);
    }

    public AxisAlignedBB func_186662_g(double d) {
        return func_72314_b(d, d, d);
    }

    public AxisAlignedBB func_72314_b(double x, double y, double z) {
        return new AxisAlignedBB(field_72340_a - x, field_72338_b - y, field_72339_c - z,
                field_72336_d + x, field_72337_e + y, field_72334_f + z);
    }

    /** Stretches the box towards the given vector (one side only per axis). */
    public AxisAlignedBB func_216361_a(Vector3d v) {
        double x0 = field_72340_a, y0 = field_72338_b, z0 = field_72339_c;
        double x1 = field_72336_d, y1 = field_72337_e, z1 = field_72334_f;
        if (v.field_72450_a < 0) x0 += v.field_72450_a; else x1 += v.field_72450_a;
        if (v.field_72448_b < 0) y0 += v.field_72448_b; else y1 += v.field_72448_b;
        if (v.field_72449_c < 0) z0 += v.field_72449_c; else z1 += v.field_72449_c;
        return new AxisAlignedBB(x0, y0, z0, x1, y1, z1);
    }

    public AxisAlignedBB func_72317_d(double x, double y, double z) {
        return new AxisAlignedBB(field_72340_a + x, field_72338_b + y, field_72339_c + z,
                field_72336_d + x, field_72337_e + y, field_72334_f + z);
    }

    public boolean func_72326_a(AxisAlignedBB o) {
        return field_72340_a < o.field_72336_d && field_72336_d > o.field_72340_a
                && field_72338_b < o.field_72337_e && field_72337_e > o.field_72338_b
                && field_72339_c < o.field_72334_f && field_72334_f > o.field_72339_c;
    }

    public boolean func_72318_a(Vector3d v) {
        return v.field_72450_a >= field_72340_a && v.field_72450_a < field_72336_d
                && v.field_72448_b >= field_72338_b && v.field_72448_b < field_72337_e
                && v.field_72449_c >= field_72339_c && v.field_72449_c < field_72334_f;
    }


    /** First point where the segment from start to end enters this box (slab test). */
    public Optional<Vector3d> func_216365_b(Vector3d start, Vector3d end) {
        double[] lo = {field_72340_a, field_72338_b, field_72339_c};
        double[] hi = {field_72336_d, field_72337_e, field_72334_f};
        double[] s = {start.field_72450_a, start.field_72448_b, start.field_72449_c};
        double[] d = {end.field_72450_a - s[0], end.field_72448_b - s[1], end.field_72449_c - s[2]};
        double tMin = 0.0D, tMax = 1.0D;
        // a segment starting inside the box crosses no face on its way in
        if (s[0] > lo[0] && s[0] < hi[0] && s[1] > lo[1] && s[1] < hi[1] && s[2] > lo[2] && s[2] < hi[2]) return Optional.empty();
        for (int i = 0; i < 3; i++) {
            if (Math.abs(d[i]) < 1.0E-9D) {
                if (s[i] < lo[i] || s[i] > hi[i]) return Optional.empty();
            } else {
                double t1 = (lo[i] - s[i]) / d[i], t2 = (hi[i] - s[i]) / d[i];
                tMin = Math.max(tMin, Math.min(t1, t2));
                tMax = Math.min(tMax, Math.max(t1, t2));
                if (tMin > tMax) return Optional.empty();
            }
        }
        return Optional.of(new Vector3d(s[0] + d[0] * tMin, s[1] + d[1] * tMin, s[2] + d[2] * tMin));
    }

    /**
     * The text form here is box[min -> max]; the game's class prints AABB[min] -> [max], so this
     * output will not match text from the game.
     */
    @Override
    public String toString() {
        return "box[" + field_72340_a + ", " + field_72338_b + ", " + field_72339_c + " -> "
                + field_72336_d + ", " + field_72337_e + ", " + field_72334_f + "]";
    }
}
