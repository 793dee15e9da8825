// Plain stand-in for net.minecraft.util.math.vector.Vector3d, written for this project.
package net.minecraft.util.math.vector;

public class Vector3d {
    public static final Vector3d field_186680_a = new Vector3d(0.0D, 0.0D, 0.0D);

    public final double field_72450_a;
    public final double field_72448_b;
    public final double field_72449_c;
    // mapped names used by the project alongside the SRG ones; same values
    public final double x;
    public final double y;
    public final double z;

    public Vector3d(double x, double y, double z) {
        this.field_72450_a = this.x = x;
        this.field_72448_b = this.y = y;
        this.field_72449_c = this.z = z;
    }

    public Vector3d func_178788_d(Vector3d v) { return func_178786_a(v.x, v.y, v.z); }
    public Vector3d func_178786_a(double dx, double dy, double dz) { return func_72441_c(-dx, -dy, -dz); }
    public Vector3d func_178787_e(Vector3d v) { return func_72441_c(v.x, v.y, v.z); }
    public Vector3d func_72441_c(double dx, double dy, double dz) { return new Vector3d(x + dx, y + dy, z + dz); }
    public Vector3d func_186678_a(double f) { return func_216372_d(f, f, f); }
    public Vector3d func_216371_e() { return func_186678_a(-1.0D); }
    public Vector3d func_216372_d(double fx, double fy, double fz) { return new Vector3d(x * fx, y * fy, z * fz); }
    public double func_72430_b(Vector3d v) { return x * v.x + y * v.y + z * v.z; }

    public Vector3d func_72431_c(Vector3d v) {
        return new Vector3d(y * v.z - z * v.y, z * v.x - x * v.z, x * v.y - y * v.x);
    }

    public Vector3d func_72432_b() {
        double len = func_72433_c();
        return len < 1.0E-4D ? field_186680_a : new Vector3d(x / len, y / len, z / len);
    }

    public double func_72433_c() { return Math.sqrt(func_189985_c()); }
    public double func_189985_c() { return x * x + y * y + z * z; }
    public double func_72438_d(Vector3d v) { return Math.sqrt(func_72436_e(v)); }

    public double func_72436_e(Vector3d v) {
        double dx = v.x - x, dy = v.y - y, dz = v.z - z;
        return dx * dx + dy * dy + dz * dz;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Vector3d)) return false;
        Vector3d v = (Vector3d) o;
        return Double.compare(v.x, x) == 0 && Double.compare(v.y, y) == 0 && Double.compare(v.z, z) == 0;
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(x, y, z);
    }

    @Override
    public String toString() {
        // Each part is rounded to two decimals here, while the game prints the full double values.
        return String.format("(%.2f, %.2f, %.2f)", x, y, z);
    }
}
