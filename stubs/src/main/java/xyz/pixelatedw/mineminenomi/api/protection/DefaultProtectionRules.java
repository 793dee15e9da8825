// Plain stand-in for xyz.pixelatedw.mineminenomi.api.protection.DefaultProtectionRules, written for this project.
package xyz.pixelatedw.mineminenomi.api.protection;

import net.minecraft.block.BlockState;
import net.minecraft.block.material.Material;
import xyz.pixelatedw.mineminenomi.api.protection.block.AirBlockProtectionRule;
import xyz.pixelatedw.mineminenomi.api.protection.block.FoliageBlockProtectionRule;
import xyz.pixelatedw.mineminenomi.api.protection.block.LiquidBlockProtectionRule;

/** Common rule sets: air and foliage; core ground blocks (stone, earth, sand, wood) with foliage and ores. */
public class DefaultProtectionRules {
    private static final BlockProtectionRule CORE = new BlockProtectionRule() {
        @Override
        public boolean isApproved(BlockState state) {
            Material material = state.func_185904_a();
            return material == Material.field_151576_e || material == Material.field_151578_c || material == Material.field_151577_b
                || material == Material.field_151595_p || material == Material.field_151575_d;
        }
    };
    public static final BlockProtectionRule AIR_FOLIAGE = new BlockProtectionRule.Builder(AirBlockProtectionRule.INSTANCE, FoliageBlockProtectionRule.INSTANCE).build();
    public static final BlockProtectionRule CORE_FOLIAGE_ORE = new BlockProtectionRule.Builder(CORE, AirBlockProtectionRule.INSTANCE, FoliageBlockProtectionRule.INSTANCE).build();
    public static final BlockProtectionRule CORE_FOLIAGE_ORE_LIQUID = new BlockProtectionRule.Builder(CORE_FOLIAGE_ORE, LiquidBlockProtectionRule.INSTANCE).build();
}
