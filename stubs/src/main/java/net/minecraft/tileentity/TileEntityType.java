// Plain stand-in for net.minecraft.tileentity.TileEntityType, written for this project.
package net.minecraft.tileentity;

public class TileEntityType<T> {
}
