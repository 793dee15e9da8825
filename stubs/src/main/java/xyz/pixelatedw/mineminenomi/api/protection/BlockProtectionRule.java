// Plain stand-in for xyz.pixelatedw.mineminenomi.api.protection.BlockProtectionRule, written for this project.
package xyz.pixelatedw.mineminenomi.api.protection;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/** Which blocks an ability may replace: approved by one of its sub-rules or its approved-block list. */
public class BlockProtectionRule {
    private final List<BlockProtectionRule> rules = new ArrayList<>();
    private final Set<Block> approvedBlocks = new HashSet<>();

    protected BlockProtectionRule() {
    }

    public boolean isApproved(BlockState state) {
        if (this.approvedBlocks.contains(state.func_177230_c())) {
            return true;
        }
        for (BlockProtectionRule rule : this.rules) {
            if (rule.isApproved(state)) {
                return true;
            }
        }
        return false;
    }

    /** May the block at the position be replaced? */
    public boolean check(World world, BlockPos pos, BlockState state) {
        return this.isApproved(world.func_180495_p(pos));
    }

    @FunctionalInterface
    public interface IReplaceBlockRule {
        boolean check(World world, BlockPos pos, BlockState state);
    }

    public static class Builder {
        private final BlockProtectionRule rule = new BlockProtectionRule();

        public Builder(BlockProtectionRule... rules) {
            this.rule.rules.addAll(Arrays.asList(rules));
        }

        public Builder addApprovedBlocks(Block... blocks) {
            this.rule.approvedBlocks.addAll(Arrays.asList(blocks));
            return this;
        }

        public BlockProtectionRule build() {
            return this.rule;
        }
    }
}
