// Plain stand-in for xyz.pixelatedw.mineminenomi.api.helpers.HakiHelper, written for this project.
package xyz.pixelatedw.mineminenomi.api.helpers;

import net.minecraft.entity.LivingEntity;
import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AbilityComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;

/** Haki checks. */
public class HakiHelper {
    /** A haki ability named for hardening is running (continuous) on the entity. */
    public static boolean hasHardeningActive(LivingEntity entity) {
        for (IAbility ability : AbilityDataCapability.get(entity).getRawEquippedAbilities()) {
            if (ability instanceof Ability && ability.getCore().getCategory() == AbilityCategory.HAKI
                    && ability.getCore().getName().contains("Hardening")) {
                for (AbilityComponent<?> component : ((Ability) ability).getComponents()) {
                    if (component instanceof ContinuousComponent && ((ContinuousComponent) component).isContinuous()) {
                        return true;
                    }
                }
            }
        }
        return false;
    }
}
