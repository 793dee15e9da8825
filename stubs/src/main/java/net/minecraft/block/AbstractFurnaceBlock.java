// Plain stand-in for net.minecraft.block.AbstractFurnaceBlock, written for this project.
package net.minecraft.block;

public class AbstractFurnaceBlock {
}
