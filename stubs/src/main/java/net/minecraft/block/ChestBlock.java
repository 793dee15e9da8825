// Plain stand-in for net.minecraft.block.ChestBlock, written for this project.
package net.minecraft.block;

public class ChestBlock {
}
