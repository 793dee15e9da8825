/*
 * Passive logia invulnerability for the oil fruit. It gives the base class no source-immunity info
 * and the OIL_LOGIA particle effect. The constructor then replaces onLogiaEffect with sideEffect,
 * which applies OIL_COVERED to the attacker for 10 ticks at amplifier 1.
 */
package net.galririx.crazy.abilities.seki;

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

/**
 * Oil logia passive: when the user is hit, the attacker gets covered in oil.
 */
public class OilLogiaAbility extends LogiaInvulnerabilityAbility {
    public OilLogiaAbility(AbilityCore ability) {
        super(
                ability,
                (SourceImmunityAbility.SourceImmunityInfo) null,
                CrazyParticleEffects.OIL_LOGIA
        );
        // The intersection cast makes the method reference implement Serializable as well as the
        // hook interface, which the field's type requires of the lambda object.
        this.onLogiaEffect = (LogiaInvulnerabilityAbility.ILogiaReturnEffect & Serializable) this::sideEffect;

    }

    public boolean sideEffect(LivingEntity target, LivingEntity attacker) {
        attacker.func_195064_c(new EffectInstance(ModEffects.OIL_COVERED.get(), 10, 1));


        return false;

    }


    /**
     * Registered as PASSIVE and reuses the base class description text rather than its own.
     */
    public static final AbilityCore<OilLogiaAbility> INSTANCE = new AbilityCore.Builder("Logia Invulnerability Oil", AbilityCategory.DEVIL_FRUITS, AbilityType.PASSIVE, OilLogiaAbility::new).addDescriptionLine(LogiaInvulnerabilityAbility.DESCRIPTION).build();
}
