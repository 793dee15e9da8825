/*
 * Runs a timed tornado. The use handler stops a running channel, or resets dmgInterval and starts
 * one for MAX_DURATION_TICKS. On each tick, onTick sets every target's velocity to a sideways
 * swirl around the user plus a small lift, and on ticks the 20-tick interval allows it also
 * damages them. onEnd flings the targets of that moment outward and starts the cooldown. Both
 * handlers get their targets from targets(), so they share its filtering.
 */
package net.galririx.crazy.abilities.esper;

import java.util.List;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.math.vector.Vector3d;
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

/**
 * A psychic tornado around the user for up to MAX_DURATION_TICKS (or until used again): everyone
 * within RANGE is lifted and whirled around the user, taking DAMAGE every second. When it ends
 * they are flung outward.
 */
public class TerribleTornado extends Ability {
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText(
        "crimszsaddon", "terrible_tornado",
        ImmutablePair.of("Whirls everyone around the user up into a psychic tornado, then flings them away.", null)
    );

    private static final int MAX_DURATION_TICKS = 100;
    private static final int COOLDOWN_TICKS = 400;
    private static final float RANGE = 12f;
    private static final float DAMAGE = 6f;
    private static final double SWIRL_SPEED = 0.6D;
    private static final double LIFT = 0.15D;
    private static final double FLING = 2.5D;

    public static final AbilityCore<TerribleTornado> INSTANCE = new AbilityCore.Builder<>(
            "Terrible Tornado", AbilityCategory.DEVIL_FRUITS, TerribleTornado::new)
        .addDescriptionLine(DESCRIPTION)
        .addAdvancedDescriptionLine(
            AbilityDescriptionLine.NEW_LINE,
            CooldownComponent.getTooltip(COOLDOWN_TICKS),
            ContinuousComponent.getTooltip(MAX_DURATION_TICKS),
            RangeComponent.getTooltip(RANGE, RangeComponent.RangeType.AOE)
        )
        .setSourceHakiNature(SourceHakiNature.SPECIAL)
        .setSourceType(SourceType.INDIRECT)
        .build();

    private final ContinuousComponent channel = new ContinuousComponent(this, true)
        .addTickEvent(this::onTick)
        .addEndEvent(this::onEnd);
    private final RangeComponent range = new RangeComponent(this);
    private final DealDamageComponent dealer = new DealDamageComponent(this);
    /**
     * The interval is 20 ticks between hits, once a second at the game's 20 ticks per second, so a
     * full 100-tick run gives about five hits.
     */
    private final Interval dmgInterval = new Interval(20);

    public TerribleTornado(AbilityCore<TerribleTornado> core) {
        super(core);
        this.isNew = true;

        addComponents(channel, range, dealer);
        addUseEvent((user, abl) -> {
            if (channel.isContinuous()) {
                channel.stopContinuity(user);
                return;
            }
            // The reset before each start keeps a new run's hit timing from depending on where the
            // last run stopped the interval.
            dmgInterval.restartIntervalToZero();
            channel.startContinuity(user, MAX_DURATION_TICKS);
        });
    }

    private void onTick(LivingEntity user, IAbility ab) {
        if (user.field_70170_p.field_72995_K) return;

        // This is read once per tick, before the loop, so the same hit decision applies to every
        // target on that tick.
        boolean hit = dmgInterval.canTick();
        for (LivingEntity target : targets(user)) {
            // Tangential push (perpendicular to the line from the user) plus a steady lift.
            Vector3d off = target.func_213303_ch().func_178788_d(user.func_213303_ch());
            // Only the horizontal distance is used. The floor of 1.0E-4 avoids dividing by zero
            // for a target right above or below the user; with x and z both zero, that target gets
            // only the lift.
            double len = Math.max(1.0E-4, Math.sqrt(off.field_72450_a * off.field_72450_a + off.field_72449_c * off.field_72449_c));
            // (-z, x) is the horizontal offset turned a quarter turn, so the push is tangent to
            // the circle around the user at SWIRL_SPEED. A target at offset (5, 0, 0) gets (0,
            // 0.15, 0.6); one at (0, 0, 3) gets (-0.6, 0.15, 0).
            AbilityHelper.setDeltaMovement(target, -off.field_72449_c / len * SWIRL_SPEED, LIFT, off.field_72450_a / len * SWIRL_SPEED);
            target.field_70143_R = 0.0F;
            if (hit) dealer.hurtTarget(user, target, DAMAGE);
        }
    }

    private void onEnd(LivingEntity user, IAbility ab) {
        if (!user.field_70170_p.field_72995_K) {
            // Targets are searched again around the user's position at the end, so only those
            // still within RANGE are flung.
            for (LivingEntity target : targets(user)) {
                Vector3d off = target.func_213303_ch().func_178788_d(user.func_213303_ch());
                double len = Math.max(1.0E-4, Math.sqrt(off.field_72450_a * off.field_72450_a + off.field_72449_c * off.field_72449_c));
                // The same horizontal unit direction is used, now outward at FLING and with 0.8
                // upward. The target at (5, 0, 0) leaves at (2.5, 0.8, 0).
                AbilityHelper.setDeltaMovement(target, off.field_72450_a / len * FLING, 0.8D, off.field_72449_c / len * FLING);
            }
        }
        // This sits outside the side check, so the cooldown is started whatever field_72995_K
        // holds.
        cooldownComponent.startCooldown(user, COOLDOWN_TICKS);
    }

    private List<LivingEntity> targets(LivingEntity user) {
        List<LivingEntity> list = range.getTargetsInArea(user, RANGE);
        // removeIf changes the list returned by the range search, dropping the user and any entity
        // that fails func_70089_S before either caller uses it.
        list.removeIf(e -> e == user || !e.func_70089_S());
        return list;
    }
}
