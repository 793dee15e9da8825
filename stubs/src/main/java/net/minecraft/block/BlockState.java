// Plain stand-in for net.minecraft.block.BlockState, written for this project.
package net.minecraft.block;

public class BlockState {
}
