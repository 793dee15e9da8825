// Plain stand-in for xyz.pixelatedw.mineminenomi.api.protection.block.LavaImmuneProtectionRule, written for this project.
package xyz.pixelatedw.mineminenomi.api.protection.block;

import net.minecraft.block.BlockState;
import net.minecraft.block.material.Material;
import xyz.pixelatedw.mineminenomi.api.protection.BlockProtectionRule;

/** Blocks lava does not burn (stone-like, earth and sand) may be replaced. */
public class LavaImmuneProtectionRule extends BlockProtectionRule {
    public static final LavaImmuneProtectionRule INSTANCE = new LavaImmuneProtectionRule();

    @Override
    public boolean isApproved(BlockState state) {
        Material material = state.func_185904_a();
        return material == Material.field_151576_e || material == Material.field_151578_c || material == Material.field_151595_p;
    }
}
