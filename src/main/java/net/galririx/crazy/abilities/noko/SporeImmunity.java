/*
 * A passive that filters potion effects for its user. The checkPotionEvent hook returns false for
 * two effects and true for every other one, and PotionPassiveAbility receives that result through
 * the checkPotionEvent field set in the constructor.
 */
package net.galririx.crazy.abilities.noko;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.text.ITextComponent;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityType;
import xyz.pixelatedw.mineminenomi.api.abilities.PotionPassiveAbility;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.init.ModEffects;

public class SporeImmunity extends PotionPassiveAbility
{
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("crimszsaddon", "spore_immunity",
            ImmutablePair.of("Provides poison immunity.", null));

    public SporeImmunity(AbilityCore<SporeImmunity> ability)
    {
        super(ability);
        this.checkPotionEvent = this::checkPotionEvent;
    }

    private boolean checkPotionEvent(PlayerEntity player, EffectInstance effect)
    {
        // False only for Effects.field_76436_u and ModEffects.DOKU_POISON; any other effect yields
        // true.
        return !effect.func_188419_a().equals(Effects.field_76436_u) && !effect.func_188419_a().equals(ModEffects.DOKU_POISON.get());
    }

    public static final AbilityCore<SporeImmunity> INSTANCE = new AbilityCore.Builder<>(
            "Spore Immunity",
            AbilityCategory.DEVIL_FRUITS,
            AbilityType.PASSIVE,
            SporeImmunity::new)
            .addDescriptionLine(DESCRIPTION)
            .build();
}
