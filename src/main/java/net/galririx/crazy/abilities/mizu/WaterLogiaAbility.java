/*
 * Makes the water logia passive out of LogiaInvulnerabilityAbility, passing no SourceImmunityInfo
 * and the WATER_LOGIA particle effect. Its return effect puts WATER_WEAKNESS on the attacker.
 */
package net.galririx.crazy.abilities.mizu;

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

public class WaterLogiaAbility extends LogiaInvulnerabilityAbility {

    public WaterLogiaAbility(AbilityCore ability) {
        super(ability, (SourceImmunityAbility.SourceImmunityInfo) null, CrazyParticleEffects.WATER_LOGIA);
        // The intersection cast makes the method reference implement both ILogiaReturnEffect and
        // Serializable.
        this.onLogiaEffect = (LogiaInvulnerabilityAbility.ILogiaReturnEffect & Serializable) this::sideEffect;

    }

    /**
     * Gives the attacker 10 ticks of WATER_WEAKNESS at amplifier 1 and returns false in every
     * case.
     */
    public boolean sideEffect(LivingEntity target, LivingEntity attacker) {
        attacker.func_195064_c(new EffectInstance(ModEffects.WATER_WEAKNESS.get(), 10, 1));
        return false;
    }

    public static final AbilityCore<WaterLogiaAbility> INSTANCE = new AbilityCore.Builder<WaterLogiaAbility>("Logia Invulnerability Water", AbilityCategory.DEVIL_FRUITS, AbilityType.PASSIVE, WaterLogiaAbility::new)
            .addDescriptionLine(LogiaInvulnerabilityAbility.DESCRIPTION).build();
}
