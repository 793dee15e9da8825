/*
 * A passive logia invulnerability ability that, through its side-effect handler, puts a short
 * disabled-abilities effect on the attacker. The constructor passes no source-immunity info and
 * the glitch logia particle effect to the base class, then installs sideEffect as the logia effect
 * handler.
 */
package net.galririx.crazy.abilities.gucchi;

import java.io.Serializable;

import net.galririx.crazy.init.CrazyParticleEffects;
import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectInstance;
import net.mrmagicalcart.cartaddon.init.CartEffects;

import xyz.pixelatedw.mineminenomi.abilities.LogiaInvulnerabilityAbility;
import xyz.pixelatedw.mineminenomi.abilities.SourceImmunityAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityType;

public class GlitchLogia extends LogiaInvulnerabilityAbility {
    public GlitchLogia(AbilityCore ability) {
        super(ability, (SourceImmunityAbility.SourceImmunityInfo) null, CrazyParticleEffects.GLITCH_LOGIA);
        // The method reference is cast to an intersection with Serializable, so the stored handler
        // is a serializable lambda as well as the handler type.
        this.onLogiaEffect = (ILogiaReturnEffect & Serializable) this::sideEffect;
    }

    public boolean sideEffect(LivingEntity target, LivingEntity attacker) {
        // The effect lasts 10 ticks, half a second at 20 ticks per second, at amplifier 0, the
        // lowest level.
        attacker.func_195064_c(new EffectInstance((Effect) CartEffects.DISABLED_ABILITIES.get(), 10, 0));
        return false;
    }

    /**
     * Registered as a passive devil-fruit ability whose description reuses the base class's shared
     * description text.
     */
    public static final AbilityCore<GlitchLogia> INSTANCE = (new AbilityCore.Builder("Glitch Logia Invulnerability", AbilityCategory.DEVIL_FRUITS, AbilityType.PASSIVE, GlitchLogia::new))
            .addDescriptionLine(LogiaInvulnerabilityAbility.DESCRIPTION)
            .build();
}
