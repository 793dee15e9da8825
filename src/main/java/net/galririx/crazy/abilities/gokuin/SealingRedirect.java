/*
 * Toggles a redirect state: a use while it is active stops it, otherwise it starts for HOLD_TICKS
 * provided the cooldown has run out. While active, the DamageTakenComponent sends each incoming
 * hit through onDamageTaken. On the side where field_72995_K is false, that method deals the same
 * amount back to a qualifying living attacker, shows particles on both entities and returns 0, so
 * the user takes nothing. The continuous component's end event starts COOLDOWN, so the cooldown
 * and the active state never overlap.
 */
package net.galririx.crazy.abilities.gokuin;

import net.galririx.crazy.init.CrazyParticleEffects;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.DamageSource;
import net.minecraft.util.text.ITextComponent;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DamageTakenComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

/**
 * For HOLD_TICKS the user seals away every hit that comes from a living attacker and sends it back
 * to that attacker. Hits with no living attacker (falls, fire, explosions without a source) still
 * land.
 */
public class SealingRedirect extends Ability
{
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("crimszsaddon", "sealing_redirect",
            new Pair[]{ImmutablePair.of("For 10 seconds, attacks against the user are sealed away and redirected back at the attacker.", null)});

    /**
     * 200 ticks at 20 per second gives the 10 seconds in the description.
     */
    private static final float HOLD_TICKS = 200.0F;
    /**
     * Starts only from the end event, so a full run keeps the ability unusable for 200 + 600 = 800
     * ticks after the use.
     */
    private static final float COOLDOWN = 600.0F;

    public static final AbilityCore<SealingRedirect> INSTANCE = new AbilityCore.Builder<>("Sealing Redirect", AbilityCategory.DEVIL_FRUITS, SealingRedirect::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE,
                    ContinuousComponent.getTooltip(HOLD_TICKS),
                    CooldownComponent.getTooltip(COOLDOWN))
            .build();

    /**
     * Its end event is the only place the cooldown starts.
     */
    private final ContinuousComponent continuousComponent = new ContinuousComponent(this, true)
            .addEndEvent(this::endContinuityEvent);
    /**
     * onDamageTaken returns the damage the user keeps: either the incoming amount unchanged or 0
     * when the hit was sent back.
     */
    private final DamageTakenComponent damageTakenComponent = new DamageTakenComponent(this, this::onDamageTaken, DamageTakenComponent.DamageState.ATTACK);

    public SealingRedirect(AbilityCore<SealingRedirect> core)
    {
        super(core);
        this.isNew = true;
        this.addComponents(this.continuousComponent, this.damageTakenComponent);
        this.addUseEvent(this::useEvent);
    }

    private void useEvent(LivingEntity entity, IAbility ability)
    {
        // Stopping is allowed at any time; only starting checks the cooldown, so a second use cuts
        // the redirect short instead of being refused.
        if (this.continuousComponent.isContinuous())
            this.continuousComponent.stopContinuity(entity);
        else if (!this.cooldownComponent.isOnCooldown())
            this.continuousComponent.startContinuity(entity, HOLD_TICKS);
    }

    private float onDamageTaken(LivingEntity entity, IAbility ability, DamageSource damageSource, float damage)
    {
        // When inactive, or on the field_72995_K side, the hit passes through whole, so the
        // redirect is applied once, on one side only.
        if (!this.continuousComponent.isContinuous() || entity.field_70170_p.field_72995_K)
            return damage;

        Entity source = damageSource.func_76346_g();
        // Beyond attackers that are not living, hits the user deals to itself and hits from an
        // attacker whose func_70089_S is false also land unchanged.
        if (!(source instanceof LivingEntity) || source == entity || !source.func_70089_S())
            return damage;

        // Sent back as magic damage, which has no attacker, so two redirects can never bounce a
        // hit back and forth.
        source.func_70097_a(DamageSource.field_76376_m, damage);

        // Both effects sit at 0.7 of each entity's func_213302_cg above its func_226278_cu_; for a
        // value of 1.8 that is 1.26 blocks up.
        ParticleEffect fx = CrazyParticleEffects.SEALING_REDIRECT.get();
        WyHelper.spawnParticleEffect(fx, entity, entity.func_226277_ct_(), entity.func_226278_cu_() + entity.func_213302_cg() * 0.7, entity.func_226281_cx_());
        WyHelper.spawnParticleEffect(fx, source, source.func_226277_ct_(), source.func_226278_cu_() + source.func_213302_cg() * 0.7, source.func_226281_cx_());
        // For a 6-point hit the attacker received 6 above and the user now takes 0.
        return 0;
    }

    private void endContinuityEvent(LivingEntity entity, IAbility ability)
    {
        // Reached through the continuous component, so the cooldown counts from when the redirect
        // ends, not from when it began.
        this.cooldownComponent.startCooldown(entity, COOLDOWN);
    }
}
