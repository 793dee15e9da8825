// Plain stand-in for net.minecraft.util.math.vector.Vector3i, written for this project.
package net.minecraft.util.math.vector;

public class Vector3i implements Comparable<Vector3i> {
    protected int x;
    protected int y;
    protected int z;

    public Vector3i(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public Vector3i(double x, double y, double z) {
        this((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    public int func_177958_n() { return x; }
    public int func_177956_o() { return y; }
    public int func_177952_p() { return z; }

    public double func_177951_i(Vector3i o) {
        double dx = x - o.x, dy = y - o.y, dz = z - o.z;
        return dx * dx + dy * dy + dz * dz;
    }

    public boolean func_218141_a(Vector3i o, double distance) {
        return func_177951_i(o) < distance * distance;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Vector3i)) return false;
        Vector3i v = (Vector3i) o;
        return x == v.x && y == v.y && z == v.z;
    }

    @Override
    public int hashCode() {
        return (y + z * 31) * 31 + x;
    }

    @Override
    public int compareTo(Vector3i o) {
        if (y != o.y) return Integer.compare(y, o.y);
        if (z != o.z) return Integer.compare(z, o.z);
        return Integer.compare(x, o.x);
    }

    @Override
    public String toString() {
        // The game's form names the class and each field, as in BlockPos{x=1, y=2, z=3}.
        return "[" + x + ", " + y + ", " + z + "]";
    }
}
