/*
 * Implements a timed area attack built from continuous, damage and range components. A use starts
 * continuity for DURATION ticks only if it is not already running. The start event resets the hit
 * interval, and each tick that the interval allows, every other entity within RANGE takes DAMAGE
 * and, if the hit lands, BLEEDING. The end event starts the cooldown, so it begins only when the
 * spin finishes.
 */
package net.galririx.crazy.abilities.sou;

import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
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
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.util.Interval;
import xyz.pixelatedw.mineminenomi.init.ModEffects;

/**
 * The user's body spins like a buzz saw for DURATION ticks, cutting everything within RANGE every
 * HIT_PERIOD ticks and leaving it bleeding.
 */
public class BuzzSaw extends Ability {
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("crimszsaddon", "buzz_saw",
            ImmutablePair.of("The user spins like a buzz saw, shredding and bleeding everyone around them.", null));
    /**
     * Ticks of spinning; if the interval fires once per HIT_PERIOD ticks, one spin yields 60 / 4 =
     * 15 pulses.
     */
    private static final float DURATION = 60F;
    /**
     * The 240-tick cooldown begins only when the 60-tick spin ends.
     */
    private static final float COOLDOWN = 240F;
    /**
     * Damage per pulse; over about 15 pulses an entity that stays in range takes up to about 90
     * before any reduction.
     */
    private static final float DAMAGE = 6F;
    /**
     * Radius passed to the area search and shown in the tooltip as AOE.
     */
    private static final float RANGE = 2.5F;
    /**
     * An int because Interval takes the tick period as an int.
     */
    private static final int HIT_PERIOD = 4;

    /**
     * The SLASH source type and HARDENING haki nature on the core apply to every hit this ability
     * deals.
     */
    public static final AbilityCore<BuzzSaw> INSTANCE = new AbilityCore.Builder<BuzzSaw>("Buzz Saw", AbilityCategory.DEVIL_FRUITS, BuzzSaw::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, DealDamageComponent.getTooltip(DAMAGE), ContinuousComponent.getTooltip(DURATION), CooldownComponent.getTooltip(COOLDOWN), RangeComponent.getTooltip(RANGE, RangeComponent.RangeType.AOE))
            .setSourceHakiNature(SourceHakiNature.HARDENING).setSourceType(SourceType.SLASH)
            .build();

    private final ContinuousComponent continuousComponent = new ContinuousComponent(this)
            .addStartEvent(this::onContinuityStart)
            .addTickEvent(this::onContinuityTick)
            .addEndEvent(this::onContinuityEnd);
    private final DealDamageComponent dealDamageComponent = new DealDamageComponent(this);
    private final RangeComponent rangeComponent = new RangeComponent(this);
    /**
     * A single Interval per ability instance, shared across spins and reset at each start.
     */
    private final Interval hitInterval = new Interval(HIT_PERIOD);

    public BuzzSaw(AbilityCore<BuzzSaw> core) {
        super(core);
        this.isNew = true;
        // Registers the three components, so their start, tick and end events run for this
        // ability.
        this.addComponents(this.continuousComponent, this.dealDamageComponent, this.rangeComponent);
        this.addUseEvent(this::onUseEvent);
    }

    /**
     * No toggle: a use during a spin is ignored, so the spin always runs its full DURATION.
     */
    private void onUseEvent(LivingEntity entity, IAbility ability) {
        if (!this.continuousComponent.isContinuous())
            this.continuousComponent.startContinuity(entity, DURATION);
    }

    private void onContinuityStart(LivingEntity entity, IAbility ability) {
        // Resetting here gives every spin a fresh pulse schedule instead of continuing the count
        // from the previous one.
        this.hitInterval.restartIntervalToZero();
    }

    private void onContinuityTick(LivingEntity entity, IAbility ability) {
        // Because of short-circuit evaluation, canTick is not called when field_72995_K is true,
        // so the interval advances only on the side where the flag is false.
        if (entity.field_70170_p.field_72995_K || !this.hitInterval.canTick())
            return;

        for (LivingEntity target : this.rangeComponent.getTargetsInArea(entity, RANGE)) {
            // The area search can include the user, who must not cut themselves.
            if (target == entity)
                continue;
            // Bleeding depends on the hit: a target for which hurtTarget returns false takes no
            // BLEEDING.
            if (this.dealDamageComponent.hurtTarget(entity, target, DAMAGE))
                target.func_195064_c(new EffectInstance(ModEffects.BLEEDING.get(), 60, 0));
        }
    }

    /**
     * Starts the cooldown once, at the end of continuity.
     */
    private void onContinuityEnd(LivingEntity entity, IAbility ability) {
        this.cooldownComponent.startCooldown(entity, COOLDOWN);
    }
}
