// Plain stand-in for net.minecraft.util.math.BlockPos, written for this project.
package net.minecraft.util.math;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.util.Direction;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.math.vector.Vector3i;

public class BlockPos extends Vector3i {
    public static final BlockPos field_177992_a = new BlockPos(0, 0, 0);

    public BlockPos(int x, int y, int z) {
        super(x, y, z);
    }

    public BlockPos(double x, double y, double z) {
        super(x, y, z);
    }

    public BlockPos(Vector3d v) {
        this(v.field_72450_a, v.field_72448_b, v.field_72449_c);
    }

    public BlockPos(Vector3i v) {
        this(v.func_177958_n(), v.func_177956_o(), v.func_177952_p());
    }

    public BlockPos func_177982_a(int dx, int dy, int dz) {
        // Mutable does not override this method, so a zero offset on a Mutable returns that same
        // changing object. The game's Mutable returns an immutable copy from its offset methods.
        return dx == 0 && dy == 0 && dz == 0 ? this : new BlockPos(x + dx, y + dy, z + dz);
    }

    public BlockPos func_177971_a(Vector3i v) {
        return func_177982_a(v.func_177958_n(), v.func_177956_o(), v.func_177952_p());
    }

    public BlockPos func_177984_a() { return func_177981_b(1); }
    public BlockPos func_177981_b(int n) { return offset(Direction.UP, n); }
    public BlockPos func_177977_b() { return func_177979_c(1); }
    public BlockPos func_177979_c(int n) { return offset(Direction.DOWN, n); }

    public BlockPos func_177972_a(Direction d) {
        return offset(d, 1);
    }

    private BlockPos offset(Direction d, int n) {
        return func_177982_a(d.func_82601_c() * n, d.func_96559_d() * n, d.func_82599_e() * n);
    }

    public BlockPos func_185334_h() {
        return this;
    }

    public long func_218275_a() {
        // 26 bits x, 26 bits z, 12 bits y as in the game's packing
        return ((long) x & 0x3FFFFFFL) << 38 | ((long) z & 0x3FFFFFFL) << 12 | ((long) y & 0xFFFL);
    }

    public static BlockPos func_218283_e(long packed) {
        int x = (int) (packed >> 38);
        int z = (int) (packed << 26 >> 38);
        int y = (int) (packed << 52 >> 52);
        return new BlockPos(x, y, z);
    }

    /** Every position in the box spanned by the two corners (inclusive). */
    public static Iterable<BlockPos> func_218278_a(BlockPos a, BlockPos b) {
        // All positions are built at once, each as a new object, ordered by y, then z, then x. The
        // game walks the box lazily and hands out one reused mutable position.
        List<BlockPos> out = new ArrayList<>();
        int x0 = Math.min(a.x, b.x), x1 = Math.max(a.x, b.x);
        int y0 = Math.min(a.y, b.y), y1 = Math.max(a.y, b.y);
        int z0 = Math.min(a.z, b.z), z1 = Math.max(a.z, b.z);
        for (int yy = y0; yy <= y1; yy++)
            for (int zz = z0; zz <= z1; zz++)
                for (int xx = x0; xx <= x1; xx++)
                    out.add(new BlockPos(xx, yy, zz));
        return out;
    }

    public static class Mutable extends BlockPos {
        public Mutable() {
            super(0, 0, 0);
        }

        public Mutable(int x, int y, int z) {
            super(x, y, z);
        }

        public Mutable(double x, double y, double z) {
            super(x, y, z);
        }

        public BlockPos.Mutable func_181079_c(int x, int y, int z) {
            this.x = x;
            this.y = y;
            this.z = z;
            return this;
        }

        public BlockPos.Mutable func_189532_c(double x, double y, double z) {
            return func_181079_c((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
        }

        public BlockPos.Mutable func_189533_g(Vector3i v) {
            return func_181079_c(v.func_177958_n(), v.func_177956_o(), v.func_177952_p());
        }

        public BlockPos.Mutable func_189536_c(Direction d) {
            return func_196234_d(d.func_82601_c(), d.func_96559_d(), d.func_82599_e());
        }

        public BlockPos.Mutable func_196234_d(int dx, int dy, int dz) {
            return func_181079_c(x + dx, y + dy, z + dz);
        }

        @Override
        public BlockPos func_185334_h() {
            return new BlockPos(x, y, z);
        }
    }
}
