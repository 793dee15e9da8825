/*
 * Implements a toggled area ability built from continuous, range and damage components. A use
 * either stops the running distortion or resets the pulse interval and starts continuity for
 * HOLD_TIME ticks. Each tick on the side where field_72995_K is false spawns the particle effect;
 * when the interval allows, every other entity within RANGE for which func_70089_S is true is hurt
 * and given two effects. The end event starts the cooldown, whether the distortion timed out or
 * was switched off.
 */
package net.galririx.crazy.abilities.supe;

import java.util.List;

import net.galririx.crazy.init.CrazyParticleEffects;
import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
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
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.util.Interval;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

/**
 * Warps the space around the user for HOLD_TIME ticks, or until used again. The distortion is
 * drawn every tick; every PULSE ticks everyone within RANGE is hurt, slowed and made dizzy. The
 * cooldown starts when it ends.
 */
public class SpaceDistortion extends Ability {
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("sampleaddon", "space_distortion",
            new Pair[]{ImmutablePair.of("Distorts the space around the user, disorienting and hurting everyone nearby.", null)});
    /**
     * 500 ticks, started from onEnd, so switching off early still costs the full cooldown.
     */
    private static final float COOLDOWN = 500.0F;
    /**
     * The upper limit; a second use can stop the distortion sooner.
     */
    private static final float HOLD_TIME = 100.0F;
    /**
     * A 10-block radius passed to the area search and shown in the tooltip as AOE.
     */
    private static final float RANGE = 10.0F;
    /**
     * Damage per pulse; if the interval fires once per PULSE ticks, a full hold gives 100 / 10 =
     * 10 pulses.
     */
    private static final float DAMAGE = 5.0F;
    /**
     * Ticks between pulses, as an int because Interval takes an int.
     */
    private static final int PULSE = 10;

    public static final AbilityCore<SpaceDistortion> INSTANCE = new AbilityCore.Builder<SpaceDistortion>("Space Distortion", AbilityCategory.DEVIL_FRUITS, SpaceDistortion::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE,
                    CooldownComponent.getTooltip(COOLDOWN),
                    ContinuousComponent.getTooltip(HOLD_TIME),
                    RangeComponent.getTooltip(RANGE, RangeComponent.RangeType.AOE))
            .build();

    private final ContinuousComponent continuousComponent = new ContinuousComponent(this)
            .addTickEvent(this::onTick)
            .addEndEvent(this::onEnd);
    private final RangeComponent rangeComponent = new RangeComponent(this);
    private final DealDamageComponent dealDamageComponent = new DealDamageComponent(this);
    /**
     * A single Interval shared by all activations of this instance and reset in onUseEvent before
     * each start.
     */
    private final Interval pulseInterval = new Interval(PULSE);

    public SpaceDistortion(AbilityCore<SpaceDistortion> core) {
        super(core);
        this.isNew = true;
        // Registers the three components so the tick and end events run.
        this.addComponents(this.continuousComponent, this.rangeComponent, this.dealDamageComponent);
        this.addUseEvent(this::onUseEvent);
    }

    private void onUseEvent(LivingEntity caster, IAbility ability) {
        // Toggle: a use while active ends the distortion, which fires onEnd and starts the
        // cooldown.
        if (this.continuousComponent.isContinuous()) {
            this.continuousComponent.stopContinuity(caster);
        } else {
            // Reset before starting, so each activation begins a fresh pulse schedule rather than
            // resuming the count from the previous one.
            this.pulseInterval.restartIntervalToZero();
            this.continuousComponent.startContinuity(caster, HOLD_TIME);
        }
    }

    private void onTick(LivingEntity caster, IAbility ability) {
        // The flag check comes first, so neither the particles nor the interval run while
        // field_72995_K is true.
        if (caster.field_70170_p.field_72995_K) {
            return;
        }
        // Sits before the pulse gate so the effect appears every tick, not only on pulse ticks; it
        // passes the caster and three values read from it.
        WyHelper.spawnParticleEffect(CrazyParticleEffects.SPACE_DISTORTION.get(), caster, caster.func_226277_ct_(), caster.func_226278_cu_(), caster.func_226281_cx_());

        // Non-pulse ticks stop here, after drawing the particles.
        if (!this.pulseInterval.canTick()) {
            return;
        }
        // Fetched fresh on each pulse, so entities that enter or leave the radius are picked up on
        // the next pulse.
        List<LivingEntity> targets = this.rangeComponent.getTargetsInArea(caster, RANGE);
        for (LivingEntity target : targets) {
            // Skips the caster and any entity for which func_70089_S is false.
            if (target == caster || !target.func_70089_S()) continue;
            // The result of hurtTarget is not checked, so the effects below apply even when this
            // hit does not land.
            this.dealDamageComponent.hurtTarget(caster, target, DAMAGE);
            // DIZZY for 40 ticks at amplifier 0.
            target.func_195064_c(new EffectInstance(ModEffects.DIZZY.get(), 40, 0));
            // Effects.field_76421_d for 40 ticks at amplifier 1, the second level; pulses every 10
            // ticks keep renewing it while a target stays in range.
            target.func_195064_c(new EffectInstance(Effects.field_76421_d, 40, 1));
        }
    }

    /**
     * The only place the cooldown starts, reached both on timeout and on a manual stop.
     */
    private void onEnd(LivingEntity caster, IAbility ability) {
        this.cooldownComponent.startCooldown(caster, COOLDOWN);
    }
}
