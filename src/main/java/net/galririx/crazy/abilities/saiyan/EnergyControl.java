/*
 * Declares a passive ability that unlocks at 175,000 Saiyan Points. canUnlock serves as the core's
 * unlock check. duringPassive is registered as the passive callback and returns early when
 * field_72995_K is set on the user's world, when the user has no SaiyanGenes, or when the user has
 * fewer points than the threshold.
 */
package net.galririx.crazy.abilities.saiyan;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityType;
import xyz.pixelatedw.mineminenomi.api.abilities.PassiveAbility2;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;

public class EnergyControl extends PassiveAbility2
{
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText(
            "crazyfruits",
            "energy_control",
            ImmutablePair.of("The user has learned to control their Saiyan Energy. Energy no longer slowly drains during combat, and regenerates faster outside combat.", null)
    );

    public EnergyControl(AbilityCore<EnergyControl> core)
    {
        super(core);
        this.addDuringPassiveEvent(this::duringPassive);
    }

    private void duringPassive(LivingEntity user)
    {
        if (user.field_70170_p.field_72995_K)
            return;

        SaiyanGenes genes = SaiyanGenes.getSaiyanGenes(user);

        // A null SaiyanGenes ends the callback before any points check is made.
        if (genes == null)
            return;

        if (!genes.hasSaiyanPoints(175_000.0F))
            return;
    }

    // 175,000 Saiyan Points
    private static boolean canUnlock(LivingEntity user)
    {
        SaiyanGenes genes = SaiyanGenes.getSaiyanGenes(user);
        // Null genes count as locked, so an entity without SaiyanGenes can never unlock this
        // ability.
        return genes != null && genes.hasSaiyanPoints(175_000.0F);
    }

    /**
     * The advanced tooltip line hardcodes the same 175,000 figure used in duringPassive and
     * canUnlock, so keep all three in step.
     */
    public static final AbilityCore<EnergyControl> INSTANCE = new AbilityCore.Builder<>("Energy Control", AbilityCategory.DEVIL_FRUITS, AbilityType.PASSIVE, EnergyControl::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(
                    AbilityDescriptionLine.NEW_LINE,
                    (entity, ability) -> new StringTextComponent("Unlocks at 175,000 Saiyan Points.")
            )
            .setUnlockCheck(EnergyControl::canUnlock)
            .build();
}
