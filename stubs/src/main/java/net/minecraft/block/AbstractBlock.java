// Plain stand-in for net.minecraft.block.AbstractBlock, written for this project.
package net.minecraft.block;

public class AbstractBlock {
}
