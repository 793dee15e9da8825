// Plain stand-in for net.minecraft.nbt.ListNBT, written for this project.
package net.minecraft.nbt;

public class ListNBT {
}
