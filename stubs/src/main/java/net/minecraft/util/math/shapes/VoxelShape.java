// Plain stand-in for net.minecraft.util.math.shapes.VoxelShape, written for this project.
package net.minecraft.util.math.shapes;

import net.minecraft.util.math.AxisAlignedBB;

/** A shape made of one box inside the unit block, or nothing. */
public class VoxelShape {
    private final AxisAlignedBB box;

    public VoxelShape(AxisAlignedBB box) {
        this.box = box;
    }

    public boolean func_197766_b() {
        return box == null;
    }

    /** The box in block-local coordinates; throws when empty, like the game. */
    public AxisAlignedBB func_197752_a() {
        if (box == null) throw new UnsupportedOperationException("No bounds for empty shape.");
        return box;
    }

    @Override
    public String toString() {
        return box == null ? "VoxelShape[empty]" : "VoxelShape[" + box + "]";
    }
}
