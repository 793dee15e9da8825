// Plain stand-in for xyz.pixelatedw.mineminenomi.api.protection.block.AirBlockProtectionRule, written for this project.
package xyz.pixelatedw.mineminenomi.api.protection.block;

import net.minecraft.block.BlockState;
import xyz.pixelatedw.mineminenomi.api.protection.BlockProtectionRule;

/** Air may be replaced. */
public class AirBlockProtectionRule extends BlockProtectionRule {
    public static final AirBlockProtectionRule INSTANCE = new AirBlockProtectionRule();

    @Override
    public boolean isApproved(BlockState state) {
        return state.func_196958_f();
    }
}
