/*
 * Defines a passive devil-fruit logia invulnerability ability that uses the VOID_LOGIA particle
 * effect. An instance initializer stores sideEffect as its onLogiaEffect callback, which applies a
 * brief BLACK_BOX effect to the attacker.
 */
package net.galririx.crazy.abilities.kuu;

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

public class VoidLogia extends LogiaInvulnerabilityAbility {

    public VoidLogia(AbilityCore<?> ability) {
        super(ability, (SourceImmunityAbility.SourceImmunityInfo) null, CrazyParticleEffects.VOID_LOGIA);
    }

    {
        // The intersection cast makes the method reference implement Serializable as well as
        // ILogiaReturnEffect, so the stored callback can be serialized.
        onLogiaEffect = (LogiaInvulnerabilityAbility.ILogiaReturnEffect & Serializable) this::sideEffect;
    }

    public boolean sideEffect(LivingEntity target, LivingEntity attacker) {
        // Builds a BLACK_BOX effect instance of 10 ticks (half a second at 20 ticks per second) at
        // amplifier 0 and hands it to the attacker.
        attacker.func_195064_c(new EffectInstance(ModEffects.BLACK_BOX.get(), 10, 0));
        return false;
    }

    /**
     * Shared core that gives the ability its display name and passive devil-fruit category, with
     * VoidLogia::new as its factory.
     */
    public static final AbilityCore<VoidLogia> INSTANCE = new AbilityCore.Builder<>("Void Logia Invulnerability", AbilityCategory.DEVIL_FRUITS, AbilityType.PASSIVE, VoidLogia::new)
            .addDescriptionLine(DESCRIPTION)
            .build();
}
