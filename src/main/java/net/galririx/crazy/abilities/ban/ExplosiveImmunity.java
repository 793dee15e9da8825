/*
 * Passive ability whose only behaviour is a potion-check hook handed to PotionPassiveAbility,
 * which decides what the boolean answer leads to.
 */
package net.galririx.crazy.abilities.ban;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.text.ITextComponent;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityType;
import xyz.pixelatedw.mineminenomi.api.abilities.PotionPassiveAbility;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.init.ModEffects;

public class ExplosiveImmunity extends PotionPassiveAbility {
    /**
     * DESCRIPTION is declared before INSTANCE, so it is already set when the builder reads it
     * during static initialisation.
     */
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("crimszsaddon", "explosive_immunity",
            ImmutablePair.of("Provides immunity to explosion-related debuffs.", null));

    public ExplosiveImmunity(AbilityCore<ExplosiveImmunity> ability) {
        super(ability);
        this.checkPotionEvent = this::checkPotionEvent;
    }

    private boolean checkPotionEvent(PlayerEntity player, EffectInstance effect) {
        // Returns false only when the effect's type equals ModEffects.UNCONSCIOUS and true for
        // every other effect.
        if (effect.func_188419_a().equals(ModEffects.UNCONSCIOUS.get()))
            return false;
        return true;
    }

    public static final AbilityCore<ExplosiveImmunity> INSTANCE =
            new AbilityCore.Builder<>("Explosive Immunity", AbilityCategory.DEVIL_FRUITS, AbilityType.PASSIVE, ExplosiveImmunity::new)
                    .addDescriptionLine(DESCRIPTION)
                    .build();
}
