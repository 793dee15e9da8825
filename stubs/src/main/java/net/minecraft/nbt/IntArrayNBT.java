// Plain stand-in for net.minecraft.nbt.IntArrayNBT, written for this project.
package net.minecraft.nbt;

import java.util.Arrays;

public class IntArrayNBT implements INBT {
    private final int[] ints;

    public IntArrayNBT(int[] ints) {
        this.ints = ints;
    }

    /** getIntArray */
    public int[] func_150302_c() {
        return ints;
    }

    @Override
    public IntArrayNBT func_74737_b() {
        return new IntArrayNBT(ints.clone());
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof IntArrayNBT && Arrays.equals(((IntArrayNBT) o).ints, ints);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(ints);
    }

    /**
     * Prints like Arrays.toString, e.g. [1, 2, 3], unlike the game's class, which prints SNBT,
     * [I;1,2,3].
     */
    @Override
    public String toString() {
        return Arrays.toString(ints);
    }
}
