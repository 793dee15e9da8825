/*
 * Offers two lambda factories for energy-based abilities, a can-use check and a tooltip line, each
 * capturing the number it is given.
 */
package net.galririx.crazy.abilities.eneru;

import net.galririx.crazy.energy.EnergyHelper;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityStat;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityUseResult;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;

public class EnergyAbilityHelper {

    /**
     * The check runs each time it is evaluated, so energy is read at use time rather than when the
     * lambda is built. A failing result names the required amount.
     */
    public static Ability.ICanUseEvent<LivingEntity, IAbility> hasEnoughEnergy(final int energyNeeded) {
        return (entity, ability) -> {
            if (!EnergyHelper.hasEnoughEnergy(entity, energyNeeded)) {
                final ITextComponent msg = new StringTextComponent("Not enough Energy (" + energyNeeded + ")");
                return AbilityUseResult.fail(msg);
            }
            return AbilityUseResult.success();
        };
    }

    /**
     * Builds a fresh AbilityStat labelled Energy Cost on each call and returns only its
     * description text.
     */
    public static AbilityDescriptionLine.IDescriptionLine getEnergyTooltip(final float energy) {
        return (entity, ability) -> {
            final AbilityStat.Builder statBuilder = new AbilityStat.Builder(ITextComponent.func_244388_a("Energy Cost"), energy);
            return statBuilder.build().getStatDescription();
        };
    }
}
