/*
 * Defines a passive logia ability on top of LogiaInvulnerabilityAbility, supplying the WIND_LOGIA
 * particle effect, no source immunity info, and a return effect that applies SMOKE to the
 * attacker.
 */
package net.galririx.crazy.abilities.kaze;

import java.io.Serializable;

import net.galririx.crazy.init.CrazyParticleEffects;
import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;

import xyz.pixelatedw.mineminenomi.abilities.LogiaInvulnerabilityAbility;
import xyz.pixelatedw.mineminenomi.abilities.SourceImmunityAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityType;
import xyz.pixelatedw.mineminenomi.init.ModEffects;

public class WindLogia extends LogiaInvulnerabilityAbility {

    public WindLogia(AbilityCore ability) {
        super(ability, (SourceImmunityAbility.SourceImmunityInfo) null, CrazyParticleEffects.WIND_LOGIA);
        // The intersection cast makes the method reference implement Serializable as well as
        // ILogiaReturnEffect, which Java allows for lambdas and method references.
        this.onLogiaEffect = (LogiaInvulnerabilityAbility.ILogiaReturnEffect & Serializable) this::sideEffect;
    }

    public boolean sideEffect(LivingEntity target, LivingEntity attacker) {
        // SMOKE is applied for 20 ticks at amplifier 0 to the attacker, not to the target, and the
        // method returns false in every case.
        attacker.func_195064_c(new EffectInstance(ModEffects.SMOKE.get(), 20, 0));
        return false;
    }

    public static final AbilityCore<WindLogia> INSTANCE = new AbilityCore.Builder<>("Wind Logia Invulnerability", AbilityCategory.DEVIL_FRUITS, AbilityType.PASSIVE, WindLogia::new)
            .addDescriptionLine(DESCRIPTION)
            .build();

}
