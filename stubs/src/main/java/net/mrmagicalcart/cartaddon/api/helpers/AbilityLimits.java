// Plain stand-in for net.mrmagicalcart.cartaddon.api.helpers.AbilityLimits, written for this project.
package net.mrmagicalcart.cartaddon.api.helpers;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.text.StringTextComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityUseResult;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;

// The Cart add-on's limits on ability use: brawler moves need an empty main hand.
public class AbilityLimits {
    public static AbilityUseResult usingBrawler(LivingEntity entity, IAbility ability) {
        if (cancelBrawler(entity)) {
            return AbilityUseResult.fail(new StringTextComponent("This ability needs empty hands"));
        }
        return AbilityUseResult.success();
    }

    public static boolean cancelBrawler(LivingEntity entity) {
        return !entity.func_184614_ca().func_190926_b();
    }
}
