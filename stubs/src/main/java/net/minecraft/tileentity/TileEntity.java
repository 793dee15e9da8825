// Plain stand-in for net.minecraft.tileentity.TileEntity, written for this project.
package net.minecraft.tileentity;

public class TileEntity {
}
