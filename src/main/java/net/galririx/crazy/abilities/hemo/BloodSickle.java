/*
 * An item-based ability. createItemStack supplies a single BLOOD_SICKLE item, and the inherited
 * continuous component runs while it is in use. The only behaviour this class adds is an end
 * handler that starts a short cooldown when continuity ends, so the cooldown begins only at that
 * point.
 */
package net.galririx.crazy.abilities.hemo;

import net.galririx.crazy.init.CrazyWeapons;
import net.minecraft.entity.LivingEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.text.ITextComponent;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.ItemAbility2;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;

public class BloodSickle extends ItemAbility2 {

    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("crimszsaddon", "blood_sickle",
            new Pair[]{ImmutablePair.of("Shapes the barriers in the form of a bat that the user can hold.", null)});

    /**
     * Shared by the end handler and the tooltip, so the displayed and applied cooldowns always
     * match.
     */
    private static final float COOLDOWN = 10F;

    public BloodSickle(AbilityCore<BloodSickle> core) {
        super(core);
        // Both continuousComponent and cooldownComponent are inherited fields. The handler is
        // registered here with the argument 100, so every instance gets it when constructed.
        this.continuousComponent.addEndEvent(100, this::endContinuityEvent);
    }

    @Override
    public ItemStack createItemStack(LivingEntity entity) {
        // Each call creates a new stack with a count of 1.
        return new ItemStack(CrazyWeapons.BLOOD_SICKLE.get(), 1);
    }

    private void endContinuityEvent(LivingEntity entity, IAbility iAbility) {
        this.cooldownComponent.startCooldown(entity, COOLDOWN);
    }

    /**
     * Unlike the guard ability, the continuity tooltip here takes no arguments, so no fixed
     * duration is shown.
     */
    public static final AbilityCore<BloodSickle> INSTANCE =
            new AbilityCore.Builder<>("Blood Sickle", AbilityCategory.DEVIL_FRUITS, BloodSickle::new)
                    .addDescriptionLine(DESCRIPTION)
                    .addAdvancedDescriptionLine(
                            AbilityDescriptionLine.NEW_LINE,
                            CooldownComponent.getTooltip(COOLDOWN),
                            ContinuousComponent.getTooltip()
                    )
                    .setSourceHakiNature(SourceHakiNature.IMBUING)
                    .setSourceType(SourceType.BLUNT)
                    .build();
}
