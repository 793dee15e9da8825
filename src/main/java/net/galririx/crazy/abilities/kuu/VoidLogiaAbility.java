/*
 * Gives the user passive logia invulnerability with the VOID_LOGIA particle effect and no source
 * immunity info, plus a return effect that acts on whoever attacks the user.
 */
package net.galririx.crazy.abilities.kuu;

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

public class VoidLogiaAbility extends LogiaInvulnerabilityAbility {


    public VoidLogiaAbility(AbilityCore ability) {
        super(ability, (SourceImmunityAbility.SourceImmunityInfo) null, CrazyParticleEffects.VOID_LOGIA);
        // The intersection cast makes the method reference also Serializable.
        this.onLogiaEffect = (ILogiaReturnEffect & Serializable) this::sideEffect;
    }

    /**
     * Gives the attacker ModEffects.BLACK_BOX for 10 ticks at amplifier 1, and always returns
     * false.
     */
    public boolean sideEffect(LivingEntity target, LivingEntity attacker) {
        attacker.func_195064_c(new EffectInstance((Effect) ModEffects.BLACK_BOX.get(), 10, 1));
        return false;
    }

    /**
     * Registered as a passive devil-fruit ability.
     */
    public static final AbilityCore<VoidLogiaAbility> INSTANCE = new AbilityCore.Builder<VoidLogiaAbility>("Logia Invulnerability Void",
            AbilityCategory.DEVIL_FRUITS, AbilityType.PASSIVE, VoidLogiaAbility::new)
            .addDescriptionLine(DESCRIPTION).build();
}
