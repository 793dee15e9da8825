// Plain stand-in for net.minecraft.block.Block, written for this project.
package net.minecraft.block;

public class Block {
}
