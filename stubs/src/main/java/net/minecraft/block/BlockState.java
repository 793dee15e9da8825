// Plain stand-in for net.minecraft.block.BlockState, written for this project.
package net.minecraft.block;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.block.material.Material;
import net.minecraft.fluid.FluidState;
import net.minecraft.fluid.Fluids;
import net.minecraft.state.Property;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.world.IBlockReader;

/** A block with fixed property values; there is one object per combination, made by the block. */
public class BlockState {
    private final Block block;
    private final Map<Property<?>, Comparable<?>> values;

    BlockState(Block block, Map<Property<?>, Comparable<?>> values) {
        this.block = block;
        this.values = Collections.unmodifiableMap(new LinkedHashMap<>(values));
    }

    public Block func_177230_c() {
        return block;
    }

    public boolean func_203425_a(Block other) {
        return block == other;
    }

    public Material func_185904_a() {
        return block.blockMaterial();
    }

    public boolean func_196958_f() {
        return block.isAir(this);
    }

    public boolean isAir(IBlockReader world, BlockPos pos) {
        return block.isAir(this, world, pos);
    }

    public float func_185887_b(IBlockReader world, BlockPos pos) {
        return block.blockHardness();
    }

    public VoxelShape func_196952_d(IBlockReader world, BlockPos pos) {
        return block.func_220071_b(this, world, pos, ISelectionContext.func_216377_a());
    }

    public FluidState func_204520_s() {
        // Only the water and lava blocks carry a fluid, and it is always their still source,
        // whereas vanilla asks the block, so flowing levels and waterlogged states also count.
        if (block == Blocks.field_150355_j) return Fluids.field_204546_a.func_207188_f();
        if (block == Blocks.field_150353_l) return Fluids.field_204547_b.func_207188_f();
        return Fluids.field_204541_a.func_207188_f();
    }

    public boolean hasTileEntity() {
        return block.hasTileEntity(this);
    }

    @SuppressWarnings("unchecked")
    public <T extends Comparable<T>> T func_177229_b(Property<T> property) {
        if (!values.containsKey(property))
            throw new IllegalArgumentException("Cannot get property " + property + " as it does not exist in " + block);
        return (T) values.get(property);
    }

    public <T extends Comparable<T>, V extends T> BlockState func_206870_a(Property<T> property, V value) {
        if (!block.hasStateProperty(property))
            throw new IllegalArgumentException("Cannot set property " + property + " as it does not exist in " + block);
        if (!property.func_177700_c().contains(value))
            throw new IllegalArgumentException("Cannot set property " + property + " to " + value + " on " + block);
        Map<Property<?>, Comparable<?>> next = new LinkedHashMap<>(values);
        next.put(property, value);
        return block.stateFor(next);
    }

    @Override
    public String toString() {
        if (values.isEmpty()) return block.toString();
        StringBuilder sb = new StringBuilder(block.toString()).append('[');
        values.forEach((p, v) -> sb.append(sb.charAt(sb.length() - 1) == '[' ? "" : ",").append(p).append('=').append(v));
        return sb.append(']').toString();
    }
}
