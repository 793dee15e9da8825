// Plain stand-in for xyz.pixelatedw.mineminenomi.api.protection.block.FoliageBlockProtectionRule, written for this project.
package xyz.pixelatedw.mineminenomi.api.protection.block;

import net.minecraft.block.BlockState;
import net.minecraft.block.material.Material;
import xyz.pixelatedw.mineminenomi.api.protection.BlockProtectionRule;

/** Plants may be replaced. */
public class FoliageBlockProtectionRule extends BlockProtectionRule {
    public static final FoliageBlockProtectionRule INSTANCE = new FoliageBlockProtectionRule();

    @Override
    public boolean isApproved(BlockState state) {
        Material material = state.func_185904_a();
        return material == Material.field_151585_k;
    }
}
