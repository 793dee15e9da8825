// Plain stand-in for net.minecraft.nbt.IntArrayNBT, written for this project.
package net.minecraft.nbt;

public class IntArrayNBT {
}
