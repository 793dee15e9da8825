// Plain stand-in for net.minecraft.block.BlockRenderType, written for this project.
package net.minecraft.block;

public enum BlockRenderType {
    INVISIBLE,
    ENTITYBLOCK_ANIMATED,
    MODEL
}
