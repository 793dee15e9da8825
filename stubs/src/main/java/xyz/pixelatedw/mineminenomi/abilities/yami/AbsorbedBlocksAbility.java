// Plain stand-in for xyz.pixelatedw.mineminenomi.abilities.yami.AbsorbedBlocksAbility, written for this project.
package xyz.pixelatedw.mineminenomi.abilities.yami;

import net.minecraft.block.BlockState;
import net.minecraft.util.math.BlockPos;

// Only the record of one absorbed block is used here.
public class AbsorbedBlocksAbility {
    public static class BlockData {
        private final BlockState state;
        private final BlockPos pos;

        public BlockData(BlockState state, BlockPos pos) {
            this.state = state;
            this.pos = pos;
        }
    }
}
