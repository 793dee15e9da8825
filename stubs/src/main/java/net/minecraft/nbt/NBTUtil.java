// Plain stand-in for net.minecraft.nbt.NBTUtil, written for this project.
package net.minecraft.nbt;

public class NBTUtil {
}
