// Plain stand-in for net.minecraft.nbt.INBT, written for this project.
package net.minecraft.nbt;

public interface INBT {
    /** copy: a deep copy */
    INBT func_74737_b();
}
