/*
 * Logia invulnerability variant that uses this mod's particle effect and no source immunity info.
 * It replaces the base class's return effect with sideEffect.
 */
package net.galririx.crazy.abilities.kagaku;

import java.io.Serializable;

import net.galririx.crazy.init.CrazyParticleEffects;
import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectInstance;

import xyz.pixelatedw.mineminenomi.abilities.LogiaInvulnerabilityAbility;
import xyz.pixelatedw.mineminenomi.abilities.SourceImmunityAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityType;
import xyz.pixelatedw.mineminenomi.init.ModEffects;

public class ChemicalLogiaAbility extends LogiaInvulnerabilityAbility {

    public ChemicalLogiaAbility(AbilityCore ability) {
        super(ability, (SourceImmunityAbility.SourceImmunityInfo) null, CrazyParticleEffects.CHEMICAL_LOGIA);

        // The intersection cast makes the method reference Serializable as well as an
        // ILogiaReturnEffect.
        this.onLogiaEffect = (LogiaInvulnerabilityAbility.ILogiaReturnEffect & Serializable) this::sideEffect;
    }

    /**
     * Always applies UNCONSCIOUS to the ability's own user, not to the attacker, for 10 ticks at
     * amplifier 1, and returns false regardless of either entity.
     */
    public boolean sideEffect(LivingEntity attackingTarget, LivingEntity user) {
        user.func_195064_c(new EffectInstance((Effect) ModEffects.UNCONSCIOUS.get(), 10, 1));
        return false;
    }

    public static final AbilityCore<ChemicalLogiaAbility> INSTANCE = new AbilityCore.Builder<ChemicalLogiaAbility>("Logia Invulnerability Chemical", AbilityCategory.DEVIL_FRUITS, AbilityType.PASSIVE, ChemicalLogiaAbility::new)
            .addDescriptionLine(LogiaInvulnerabilityAbility.DESCRIPTION)
            .build();
}
