// Plain stand-in for xyz.pixelatedw.mineminenomi.api.protection.block.SnowLayerBlockProtectionRule, written for this project.
package xyz.pixelatedw.mineminenomi.api.protection.block;

import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import xyz.pixelatedw.mineminenomi.api.protection.BlockProtectionRule;

/** Snow layers may be replaced. */
public class SnowLayerBlockProtectionRule extends BlockProtectionRule {
    public static final SnowLayerBlockProtectionRule INSTANCE = new SnowLayerBlockProtectionRule();

    @Override
    public boolean isApproved(BlockState state) {
        return state.func_177230_c() == Blocks.field_150433_aE;
    }
}
