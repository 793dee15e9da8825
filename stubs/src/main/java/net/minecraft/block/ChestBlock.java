// Plain stand-in for net.minecraft.block.ChestBlock, written for this project.
package net.minecraft.block;

import net.minecraft.state.Property;
import net.minecraft.tileentity.ChestTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Direction;
import net.minecraft.world.IBlockReader;

/**
 * Unlike vanilla's, it has only a facing property, with no chest type or waterlogged property.
 */
public class ChestBlock extends Block {
    public static final Property<Direction> field_176459_a = new Property<>("facing", Direction.NORTH, Direction.SOUTH, Direction.WEST, Direction.EAST);

    public ChestBlock(AbstractBlock.Properties properties) {
        super(properties);
        this.addStateProperty(field_176459_a);
    }

    @Override
    public boolean hasTileEntity(BlockState state) {
        return true;
    }

    @Override
    public TileEntity createTileEntity(BlockState state, IBlockReader world) {
        return new ChestTileEntity();
    }
}
