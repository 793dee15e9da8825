/*
 * Implements a charged ability that shows sparkles and blinds nearby entities. Using it starts a
 * 20-tick charge unless a charge or hold is already running. The charge start applies a
 * movement-blocking effect and a sound. The charge end, on the non-client side only, opens a
 * 40-tick continuous window. That window's start resets the sparkle interval, raises the arms,
 * applies effects to nearby entities and plays a pop. Each tick of the window sprays particles,
 * and its end stops the animation and starts a 400-tick cooldown.
 */
package net.galririx.crazy.abilities.ban;

import java.util.List;

import net.minecraft.entity.LivingEntity;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.server.ServerWorld;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AbilityComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AnimationComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChargeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.util.Interval;
import xyz.pixelatedw.mineminenomi.init.ModAnimations;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class Sparklers extends Ability
{
    /**
     * Only one description line is registered, under the "crimszsaddon" key, with a null second
     * element.
     */
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("crimszsaddon", "sparklers",
        new Pair[] { ImmutablePair.of("Charge briefly, then raise your arms and shower sparkles in a 7-block radius. Enemies within 10 blocks are blinded for 5 seconds.", (String)null) });

    /**
     * The tooltip figures repeat CHARGE_TICKS, HOLD_TICKS and COOLDOWN_TICKS by value, so a timing
     * change must be made in both places.
     */
    public static final AbilityCore<Sparklers> INSTANCE = new AbilityCore.Builder<Sparklers>(
            "Sparklers",
            AbilityCategory.DEVIL_FRUITS,
            Sparklers::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(
                    AbilityDescriptionLine.NEW_LINE,
                    ChargeComponent.getTooltip(20F),
                    ContinuousComponent.getTooltip(40F),
                    CooldownComponent.getTooltip(400F))
            .build();

    // Timings (20 ticks = 1 second)
    private static final float CHARGE_TICKS   = 20F;   // 1 sec charge
    private static final float HOLD_TICKS     = 40F;   // 2 sec of sparkles
    private static final float COOLDOWN_TICKS = 400F;  // 20 sec cooldown
    private static final int   FIRE_SECONDS   = 10;

    // Geometry
    private static final double SPARKLE_RADIUS = 7.0;   // spread around caster
    private static final double BLIND_RADIUS   = 10.0;  // range for Blindness
    private static final int    BLIND_TICKS    = 100;   // 5 seconds

    // Effect density
    private static final int PARTICLES_PER_TICK = 16;   // particles spawned each tick

    /**
     * The charge's end event is the only place that starts the continuous window, which links the
     * two phases.
     */
    private final ChargeComponent chargeComponent = new ChargeComponent(this)
            .addStartEvent(this::onChargeStart)
            .addEndEvent(this::onChargeEnd);

    /**
     * The continuous start, tick and end events carry the whole visible effect and the cooldown.
     */
    private final ContinuousComponent continuousComponent = new ContinuousComponent(this, true)
            .addStartEvent(this::onHoldStart)
            .addTickEvent(this::onHoldTick)
            .addEndEvent(this::onHoldEnd);

    private final AnimationComponent animationComponent = new AnimationComponent(this);

    private final Interval sparkleInterval = new Interval(1); // tick every server tick for steady particle feed

    public Sparklers(AbilityCore<Sparklers> core)
    {
        super(core);
        this.isNew = true;
        // All three components must be registered here for their events to reach this ability.
        this.addComponents(new AbilityComponent[] { chargeComponent, continuousComponent, animationComponent });
        this.addUseEvent(this::onUse);
    }

    private void onUse(LivingEntity user, IAbility ability)
    {
        // Ignoring use while either phase is active stops a second press from restarting the
        // charge partway through.
        if (chargeComponent.isCharging() || continuousComponent.isContinuous())
            return;

        chargeComponent.startCharging(user, CHARGE_TICKS);
    }

    // Called once when charging begins — immobilize briefly
    private void onChargeStart(LivingEntity user, IAbility ability)
    {
        try
        {
            // The duration is CHARGE_TICKS + 2 = 22 ticks at amplifier 4, so the block lasts
            // slightly past the 20-tick charge. Any failure is swallowed so the sound and the
            // charge still go ahead.
            user.func_195064_c(new EffectInstance((Effect) ModEffects.MOVEMENT_BLOCKED.get(),
                    (int) CHARGE_TICKS + 2, 4, false, false));
        } catch (Throwable ignored) {}

        try
        {
            user.field_70170_p.func_184133_a(null, user.func_233580_cy_(), SoundEvents.field_187631_bo,
                    SoundCategory.PLAYERS, 0.8F, 1.35F);
        } catch (Throwable ignored) {}
    }

    // After charge finishes — kindle the sparklers for 2s
    private void onChargeEnd(LivingEntity user, IAbility ability)
    {
        // Continuity starts only when field_72995_K is false, so the hold window, and with it the
        // cooldown, is driven from that side.
        if (user.field_70170_p.field_72995_K) return;
        this.continuousComponent.startContinuity(user, HOLD_TICKS);
    }

    // One-time burst + arm animation inside the hold window
    private void onHoldStart(LivingEntity user, IAbility ability)
    {
        // Resetting here makes every hold window count its sparkle interval from zero rather than
        // from a previous use.
        sparkleInterval.restartIntervalToZero();

        // Raise arms animation
        animationComponent.start(user, ModAnimations.RAISE_ARMS);

        // Blind and ignite enemies in range
        blindNearbyEnemies(user);

        // Small pop
        try
        {
            user.field_70170_p.func_184133_a(null, user.func_233580_cy_(), SoundEvents.field_187637_bq,
                    SoundCategory.PLAYERS, 1.0F, 1.0F);
        } catch (Throwable ignored) {}
    }

    // Continuous sparkle spray around caster
    private void onHoldTick(LivingEntity user, IAbility ability)
    {
        // Both guards must pass before any particles are spawned, because the spawning call below
        // needs a ServerWorld.
        if (user.field_70170_p.field_72995_K) return;
        if (!(user.field_70170_p instanceof ServerWorld)) return;

        ServerWorld sw = (ServerWorld) user.field_70170_p;
        // Ticks the interval rejects produce no particles for that tick.
        if (!sparkleInterval.canTick()) return;

        // Particle fan around caster:
        // - We randomize offsets within SPARKLE_RADIUS and slight vertical jitter
        Vector3d c = user.func_213303_ch().func_72441_c(0, user.func_213302_cg() * 0.75, 0);

        // The radius is drawn uniformly rather than by area, so points crowd toward the centre.
        // For example, r = 3.5 and theta = π/2 give x = cx and z = cz + 3.5.
        for (int i = 0; i < PARTICLES_PER_TICK; i++)
        {
            double r = user.func_70681_au().nextDouble() * SPARKLE_RADIUS;
            double theta = user.func_70681_au().nextDouble() * Math.PI * 2.0;

            double x = c.field_72450_a + Math.cos(theta) * r;
            double z = c.field_72449_c + Math.sin(theta) * r;
            // The height is three quarters of the user's height, plus WyHelper.randomWithRange(-2,
            // 2), plus a value in [0, 0.75).
            double y = c.field_72448_b + WyHelper.randomWithRange(-2, 2) + user.func_70681_au().nextDouble() * 0.75;

            // Particle spread
            double vx = 0.05;
            double vy = 0.05;
            double vz = 0.05;

            sw.func_195598_a(ParticleTypes.field_197629_v,
                    x, y, z, 1, vx, vy, vz, 0.01);

            // A coin flip per point adds a second particle type, giving about 8 extra per tick on
            // average out of the 16 points.
            if (user.func_70681_au().nextBoolean())
            {
                sw.func_195598_a(ParticleTypes.field_197614_g,
                        x, y, z, 1, 0.02, 0.02, 0.02, 0.01);
            }
        }
    }

    // Cooldown after the show wraps
    private void onHoldEnd(LivingEntity user, IAbility ability)
    {
        animationComponent.stop(user);
        // The cooldown begins only after the hold ends, so the 400 ticks are counted from the end
        // of the show, not from the press.
        this.cooldownComponent.startCooldown(user, COOLDOWN_TICKS);
    }

    // ---------------------------
    // Helpers
    // ---------------------------

    private void blindNearbyEnemies(LivingEntity user)
    {
        // The search box is built from the user's box and BLIND_RADIUS.
        AxisAlignedBB aabb = user.func_174813_aQ().func_186662_g(BLIND_RADIUS);
        // The filter keeps only entities for which func_70089_S() holds, excludes the user, and
        // skips any entity for which func_184191_r(user) holds.
        List<LivingEntity> targets = user.field_70170_p.func_175647_a(LivingEntity.class, aabb, e ->
                e.func_70089_S()
                        && e != user
                        && !e.func_184191_r(user));
        for (LivingEntity t : targets)
        {
            // BLIND_TICKS = 100 gives 5 seconds at 20 ticks per second. The value 10 passed on the
            // next line is a literal and not FIRE_SECONDS.
            t.func_195064_c(new EffectInstance(Effects.field_76440_q, BLIND_TICKS, 0, false, true));
            t.func_70015_d(10);
        }
    }
}
