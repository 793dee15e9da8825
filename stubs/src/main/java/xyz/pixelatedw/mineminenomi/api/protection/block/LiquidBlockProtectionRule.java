// Plain stand-in for xyz.pixelatedw.mineminenomi.api.protection.block.LiquidBlockProtectionRule, written for this project.
package xyz.pixelatedw.mineminenomi.api.protection.block;

import net.minecraft.block.BlockState;
import net.minecraft.block.material.Material;
import xyz.pixelatedw.mineminenomi.api.protection.BlockProtectionRule;

/** Water and lava may be replaced. */
public class LiquidBlockProtectionRule extends BlockProtectionRule {
    public static final LiquidBlockProtectionRule INSTANCE = new LiquidBlockProtectionRule();

    @Override
    public boolean isApproved(BlockState state) {
        Material material = state.func_185904_a();
        return material == Material.field_151586_h || material == Material.field_151587_i;
    }
}
