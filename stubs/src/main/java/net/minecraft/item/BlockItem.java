// Plain stand-in for net.minecraft.item.BlockItem, written for this project.
package net.minecraft.item;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.block.Block;

public class BlockItem extends Item {
    private static final Map<Block, Item> BLOCK_TO_ITEM = new HashMap<>();
    private final Block block;

    public BlockItem(Block block, Properties properties) {
        super(properties);
        this.block = block;
        BLOCK_TO_ITEM.put(block, this);
    }

    /** The item of a block (Block.asItem): its BlockItem, made with the block's name if none was made yet. */
    static Item forBlock(Block block) {
        Item item = BLOCK_TO_ITEM.get(block);
        return item != null ? item : new BlockItem(block, new Properties()).setRegistryName(block.getRegistryName());
    }

    /** getBlock */
    public Block func_179223_d() {
        return block;
    }
}
