// Plain stand-in for net.minecraft.nbt.INBT, written for this project.
package net.minecraft.nbt;

public class INBT {
}
