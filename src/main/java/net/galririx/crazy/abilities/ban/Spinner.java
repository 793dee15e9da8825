/*
 * Runs a timed spin: onUse starts a ContinuousComponent for SPIN_TICKS, or stops one that is
 * already running. While the spin runs, onSpinTick draws the spinner particle on every tick. On
 * the ticks the shared hitInterval allows, it also hurts each living entity that the
 * RangeComponent finds within RADIUS, other than the user, and sets on fire those the hit landed
 * on. onSpinEnd starts the cooldown, so the cooldown begins once the spin ends rather than when it
 * starts.
 */
package net.galririx.crazy.abilities.ban;

import java.util.List;

import net.galririx.crazy.init.CrazyParticleEffects;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.text.ITextComponent;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.util.Interval;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

/**
 * Spinner.
 * The user spins like a firework spinner for up to SPIN_TICKS (or until used again): the spinner
 * sparks are drawn every tick, and every HIT_INTERVAL ticks everyone within RADIUS is burned.
 */
public class Spinner extends Ability {
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("crimszsaddon", "spinner",
            ImmutablePair.of("The user spins like a firework spinner, burning everyone caught in the sparks.", null));

    private static final float SPIN_TICKS = 100f;
    private static final float COOLDOWN_TICKS = 300f;
    private static final float RADIUS = 8f;
    private static final float DAMAGE = 8f;
    private static final int HIT_INTERVAL = 10;
    private static final int BURN_SECONDS = 3;

    public static final AbilityCore<Spinner> INSTANCE = new AbilityCore.Builder<>("Spinner", AbilityCategory.DEVIL_FRUITS, Spinner::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE,
                    CooldownComponent.getTooltip(COOLDOWN_TICKS),
                    ContinuousComponent.getTooltip(SPIN_TICKS),
                    RangeComponent.getTooltip(RADIUS, RangeComponent.RangeType.AOE))
            .build();

    /**
     * The tick and end handlers are attached here, so this component drives the whole spin once
     * onUse starts it.
     */
    private final ContinuousComponent continuousComponent = new ContinuousComponent(this, true)
            .addTickEvent(this::onSpinTick)
            .addEndEvent(this::onSpinEnd);
    private final RangeComponent rangeComponent = new RangeComponent(this);
    private final DealDamageComponent dealDamageComponent = new DealDamageComponent(this);
    /**
     * There is one Interval per ability instance; it is shared by all ticks of the current spin
     * and reset by onUse whenever a new spin starts.
     */
    private final Interval hitInterval = new Interval(HIT_INTERVAL);

    public Spinner(AbilityCore<Spinner> core) {
        super(core);
        this.isNew = true;
        this.addComponents(continuousComponent, rangeComponent, dealDamageComponent);
        this.addUseEvent(this::onUse);
    }

    private void onUse(LivingEntity user, IAbility ability) {
        // A second use during a spin ends it early instead of starting another one.
        if (continuousComponent.isContinuous()) {
            continuousComponent.stopContinuity(user);
            return;
        }
        // Resetting before the start keeps a new spin's hit timing from depending on where the
        // previous spin left the interval.
        hitInterval.restartIntervalToZero();
        continuousComponent.startContinuity(user, SPIN_TICKS);
    }

    private void onSpinTick(LivingEntity user, IAbility ability) {
        // Returns when field_72995_K is set, so particles and damage are produced only on the
        // other side.
        if (user.field_70170_p.field_72995_K) return;

        WyHelper.spawnParticleEffect(CrazyParticleEffects.SPINNER.get(), user, user.func_226277_ct_(), user.func_226278_cu_(), user.func_226281_cx_());

        // Particles are drawn on every tick, but the area search and damage below run only on
        // ticks the interval lets through. With SPIN_TICKS at 100 and HIT_INTERVAL at 10, a full
        // spin gives about ten rounds of hits.
        if (!hitInterval.canTick()) return;
        List<LivingEntity> targets = rangeComponent.getTargetsInArea(user, RADIUS);
        for (LivingEntity target : targets) {
            if (target == user || !target.func_70089_S()) continue;
            // Fire is applied only when hurtTarget returns true, so a target the hit did not land
            // on is not set alight.
            if (dealDamageComponent.hurtTarget(user, target, DAMAGE)) {
                target.func_70015_d(BURN_SECONDS);
            }
        }
    }

    private void onSpinEnd(LivingEntity user, IAbility ability) {
        cooldownComponent.startCooldown(user, COOLDOWN_TICKS);
    }
}
