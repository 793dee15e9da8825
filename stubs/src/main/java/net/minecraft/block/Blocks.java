// Plain stand-in for net.minecraft.block.Blocks, written for this project.
package net.minecraft.block;

public class Blocks {
}
