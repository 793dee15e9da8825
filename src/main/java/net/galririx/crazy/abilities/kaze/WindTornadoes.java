/*
 * Spawns a fan of tornado entities and, while a continuous phase lasts, uses them as moving hit
 * zones. onStart spawns the tornadoes on the server and records them in a list. onTick reads that
 * list on each pulse to draw particles and hurt entities inside each box. onEnd removes whatever
 * is left, empties the list and starts the cooldown. A second use while active stops the phase
 * early, which also goes through onEnd.
 */
package net.galririx.crazy.abilities.kaze;

import java.util.ArrayList;
import java.util.List;

import net.galririx.crazy.entities.NewTornadoEntity;
import net.galririx.crazy.init.CrazyParticleEffects;
import net.galririx.crazy.particles.effects.WindTornadoParticleEffect;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.server.ServerWorld;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AbilityComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceElement;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.util.Interval;
import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

/**
 * Sends TORNADOES tornadoes out in a fan along the user's look for DURATION_TICKS. Every
 * HIT_PERIOD ticks each one swirls (the Wind New particle effect) and hurts and lifts everyone
 * inside it. The tornadoes are removed and the cooldown starts when it ends, or on a second use.
 */
public class WindTornadoes extends Ability {
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText(
            "sampleaddon", "wind_tornadoes",
            ImmutablePair.of("Sends three tornadoes forward that toss and damage anyone caught in them.", null)
    );

    /**
     * Length of the continuous phase; the tornadoes are given a few extra ticks of life on top of
     * this.
     */
    private static final int DURATION_TICKS = 80;
    private static final int COOLDOWN_TICKS = 400;
    private static final int TORNADOES = 3;
    /**
     * Angle between neighbouring tornadoes in the fan.
     */
    private static final double SPREAD_DEGREES = 20.0D;
    /**
     * Horizontal speed per tick that each tornado is given when it spawns.
     */
    private static final double SPEED = 0.6D;
    private static final float TORNADO_SIZE = 6F;
    private static final float DAMAGE = 10F;
    /**
     * Half of the square hit box's width around each tornado; the box height comes from
     * TORNADO_SIZE.
     */
    private static final double HIT_RADIUS = 2.5D;
    /**
     * Ticks between pulses of particles and damage.
     */
    private static final int HIT_PERIOD = 10;

    public static final AbilityCore<WindTornadoes> INSTANCE =
            new AbilityCore.Builder<>("Wind Tornadoes", AbilityCategory.DEVIL_FRUITS, WindTornadoes::new)
                    .addDescriptionLine(DESCRIPTION)
                    .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE,
                            ContinuousComponent.getTooltip(DURATION_TICKS),
                            CooldownComponent.getTooltip(COOLDOWN_TICKS),
                            DealDamageComponent.getTooltip(DAMAGE))
                    .setSourceElement(SourceElement.AIR)
                    .build();

    private final ContinuousComponent continuous = new ContinuousComponent(this, true)
            .addStartEvent(this::onStart)
            .addTickEvent(this::onTick)
            .addEndEvent(this::onEnd);
    private final DealDamageComponent dealer = new DealDamageComponent(this);

    /**
     * Tornadoes spawned by the current phase: filled in onStart, read by onTick and emptied in
     * onEnd. Only the server side ever adds to it.
     */
    private final List<NewTornadoEntity> tornadoes = new ArrayList<>();
    private final Interval hitInterval = new Interval(HIT_PERIOD);

    public WindTornadoes(AbilityCore<WindTornadoes> core) {
        super(core);
        this.isNew = true;

        this.addComponents(new AbilityComponent[]{continuous, dealer});

        // Works as a toggle: using it while active stops the phase, which runs onEnd and its
        // cooldown.
        this.addUseEvent((user, abl) -> {
            if (!continuous.isContinuous()) continuous.startContinuity(user, DURATION_TICKS);
            else continuous.stopContinuity(user);
        });
    }

    private void onStart(LivingEntity user, IAbility ability) {
        // Cleared and reset before the server check, so the state starts fresh on both sides.
        tornadoes.clear();
        hitInterval.restartIntervalToZero();
        if (!(user.field_70170_p instanceof ServerWorld)) return;

        Vector3d look = user.func_70040_Z();
        // Horizontal heading of the look vector. Its vertical part is ignored, so the tornadoes
        // always travel flat.
        double baseAngle = Math.atan2(look.field_72449_c, look.field_72450_a);
        for (int i = 0; i < TORNADOES; i++) {
            // -SPREAD, 0, +SPREAD degrees around the look direction for three tornadoes.
            double a = baseAngle + Math.toRadians(SPREAD_DEGREES * (i - (TORNADOES - 1) / 2.0D));
            double dx = Math.cos(a);
            double dz = Math.sin(a);

            NewTornadoEntity t = new NewTornadoEntity(user.field_70170_p, user);
            // Five ticks longer than the phase, so the tornadoes are still present when onEnd
            // removes them.
            t.setMaxLife(DURATION_TICKS + 5);
            t.setSize(TORNADO_SIZE);
            // Spawned two blocks out along its own heading, at the height of the user's feet.
            t.func_70107_b(user.func_226277_ct_() + dx * 2.0D, user.func_226278_cu_(), user.func_226281_cx_() + dz * 2.0D);
            t.func_213293_j(dx * SPEED, 0.0D, dz * SPEED);
            user.field_70170_p.func_217376_c(t);
            tornadoes.add(t);
        }
    }

    private void onTick(LivingEntity user, IAbility ability) {
        // On the server, everything below runs only on ticks that hitInterval lets through.
        if (!(user.field_70170_p instanceof ServerWorld) || !hitInterval.canTick()) return;

        ServerWorld sw = (ServerWorld) user.field_70170_p;
        // A single details object is shared by every tornado's particle effect in this pulse.
        WindTornadoParticleEffect.Details details = new WindTornadoParticleEffect.Details();
        details.setSize(TORNADO_SIZE);

        for (NewTornadoEntity t : tornadoes) {
            // Tornadoes that are already gone are skipped, but they stay in the list until onEnd.
            if (!t.func_70089_S()) continue;

            WyHelper.spawnParticleEffect(CrazyParticleEffects.WIND_NEW.get(), user, t.func_226277_ct_(), t.func_226278_cu_(), t.func_226281_cx_(), details);

            // The box is 5 blocks wide and deep and reaches from half a block below the tornado's
            // base to 6 blocks above it.
            AxisAlignedBB box = new AxisAlignedBB(
                    t.func_226277_ct_() - HIT_RADIUS, t.func_226278_cu_() - 0.5D, t.func_226281_cx_() - HIT_RADIUS,
                    t.func_226277_ct_() + HIT_RADIUS, t.func_226278_cu_() + TORNADO_SIZE, t.func_226281_cx_() + HIT_RADIUS
            );
            // The user is excluded, so their own tornadoes never hit them.
            List<LivingEntity> victims = sw.func_175647_a(LivingEntity.class, box, e -> e.func_70089_S() && e != user);
            for (LivingEntity v : victims) {
                // The lift applies only when the hurt goes through. A target standing inside a box
                // can be hit on every pulse, and overlapping tornadoes can hit it more than once
                // in the same pulse.
                if (dealer.hurtTarget(user, v, DAMAGE)) {
                    // Tossed upward, keeping the horizontal motion.
                    AbilityHelper.setDeltaMovement(v, v.func_213322_ci().field_72450_a, 0.9D, v.func_213322_ci().field_72449_c);
                }
            }
        }
    }

    private void onEnd(LivingEntity user, IAbility ability) {
        // Only tornadoes that are still present are removed.
        for (NewTornadoEntity t : tornadoes) {
            if (t.func_70089_S()) t.func_70106_y();
        }
        tornadoes.clear();
        // The cooldown starts on every end of the phase, whether it timed out or was cancelled.
        cooldownComponent.startCooldown(user, COOLDOWN_TICKS);
    }
}
