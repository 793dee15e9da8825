// Plain stand-in for net.minecraft.block.CropsBlock, written for this project.
package net.minecraft.block;

public class CropsBlock {
}
