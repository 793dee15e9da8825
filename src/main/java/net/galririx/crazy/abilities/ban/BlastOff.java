/*
 * Charges a launch, flings the user upward, then sets off random bursts around them in mid-air
 * that damage nearby living entities, and ends in a cooldown. onUse starts the charge component;
 * its end event launches the user and starts the continuous component, whose tick event rolls for
 * bursts until the timer runs out or the user lands. Bursts come from spawnBurst, which picks a
 * point on a shell around the user using randomUnitVector and a random radius. Logic that changes
 * motion, damage or cooldown returns early when field_72995_K is set. Only onAirStart and onAirEnd
 * do part of their work (animation start/stop) regardless of that flag.
 */
package net.galririx.crazy.abilities.ban;

import java.util.List;

import net.minecraft.entity.LivingEntity;
import net.minecraft.network.play.server.SAnimateHandPacket;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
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
import xyz.pixelatedw.mineminenomi.api.abilities.components.AnimationComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChargeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.util.Interval;
import xyz.pixelatedw.mineminenomi.init.ModAnimations;
import xyz.pixelatedw.mineminenomi.init.ModEffects;

/**
 * Blast Off.
 * Charge briefly, then launch upward spinning and set off firework bursts around the user while airborne.
 */
public class BlastOff extends Ability {
    /**
     * Static fields initialise top to bottom, so DESCRIPTION must stay above INSTANCE; moved
     * below, the builder would receive null.
     */
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("crimszsaddon", "blast_off",
            ImmutablePair.of("Charge, leap upward and spin, then unleash random firework explosions around you mid-air. Each burst deals damage.", null));

    /**
     * The tooltip values 340 and 20 are literals that repeat COOLDOWN_TICKS and CHARGE_TICKS, so a
     * change to either constant must be made here too.
     */
    public static final AbilityCore<BlastOff> INSTANCE = new AbilityCore.Builder<>("Blast Off", AbilityCategory.DEVIL_FRUITS, BlastOff::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE,
                    CooldownComponent.getTooltip(340.0F),
                    ChargeComponent.getTooltip(20.0F))
            .build();

    // Constants
    private static final float CHARGE_TICKS = 20f;
    /**
     * Upper bound of the air phase in ticks; onAirTick can end it sooner by detecting a landing.
     */
    private static final float AIR_TIME_TICKS = 60f;
    private static final float COOLDOWN_TICKS = 340f;
    private static final float BURST_DAMAGE = 40f;
    private static final float BURST_AOE_RADIUS = 3.5f;
    private static final float SPHERE_MIN_R = 2.5f;    // inner radius
    private static final float SPHERE_MAX_R = 5.0f;    // outer radius
    private static final double LAUNCH_UP = 1.25;
    private static final double LAUNCH_FWD = 0.30;

    // A burst attempt is made on every interval tick while airborne
    private final Interval burstInterval = new Interval(1);
    /**
     * With BURST_CHANCE at 1, nextInt(1) can only return 0, so every interval tick that passes
     * spawns bursts; raising it to N makes each attempt pass about one time in N.
     */
    private static final int BURST_CHANCE = 1; // a roll of 0 out of BURST_CHANCE passes
    private static final int BURSTS_PER_TRIGGER = 4; // explosions spawned when the roll passes

    /**
     * The charge's end event is what starts the air phase, so the launch happens only after a full
     * charge.
     */
    private final ChargeComponent chargeComponent = new ChargeComponent(this)
            .addStartEvent(this::onChargeStart)
            .addEndEvent(this::onChargeEnd);

    private final ContinuousComponent continuousComponent = new ContinuousComponent(this, true)
            .addStartEvent(this::onAirStart)
            .addTickEvent(this::onAirTick)
            .addEndEvent(this::onAirEnd);

    private final DealDamageComponent dealDamageComponent = new DealDamageComponent(this);
    private final AnimationComponent animationComponent = new AnimationComponent(this);

    public BlastOff(AbilityCore<BlastOff> core) {
        super(core);
        this.isNew = true;
        // All four components must be registered here for their events to fire; cooldownComponent
        // is not listed because it is inherited from Ability.
        this.addComponents(chargeComponent, continuousComponent, dealDamageComponent, animationComponent);
        this.addUseEvent(this::onUse);
    }

    private void onUse(LivingEntity user, IAbility ability) {
        // Ignores re-use while charging or airborne, so pressing again cannot restart the charge
        // or stack a second flight.
        if (chargeComponent.isCharging() || continuousComponent.isContinuous())
            return;
        chargeComponent.startCharging(user, CHARGE_TICKS);
    }

    // === Charge (start) ===
    private void onChargeStart(LivingEntity user, IAbility ability) {
        // The movement effect that follows lasts 22 ticks, covering the 20-tick charge with two
        // ticks to spare.
        if (user.field_70170_p.field_72995_K) return;
        // Root the user while charging
        user.func_195064_c(new EffectInstance(ModEffects.MOVEMENT_BLOCKED.get(), 22, 4, false, false));
        // charge cue
        try { user.field_70170_p.func_184133_a(null, user.func_233580_cy_(), SoundEvents.field_187904_gd, SoundCategory.PLAYERS, 1.2f, 1.1f); } catch (Throwable ignored) {}
    }

    // === Charge (end) -> launch + air phase ===
    private void onChargeEnd(LivingEntity user, IAbility ability) {
        if (user.field_70170_p.field_72995_K) return;

        Vector3d dir = user.func_70040_Z().func_72432_b();
        // The look vector's vertical part is dropped: horizontal speed is 0.30 of the facing
        // direction and vertical speed is a fixed 1.25. Facing along +x gives (0.30, 1.25, 0)
        // whether the user looks up or down.
        AbilityHelper.setDeltaMovement(user, dir.field_72450_a * LAUNCH_FWD, LAUNCH_UP, dir.field_72449_c * LAUNCH_FWD, true);
        user.field_70143_R = 0.0f;
        // Starting continuity here fires onAirStart, so the spin and interval reset happen right
        // after the launch.
        continuousComponent.startContinuity(user, AIR_TIME_TICKS);
    }

    // === Air start ===
    private void onAirStart(LivingEntity user, IAbility ability) {
        // Resets the interval on every flight so burst timing does not carry over from an earlier
        // activation.
        burstInterval.restartIntervalToZero();
        animationComponent.start(user, ModAnimations.PITCH_SPIN);

        if (!user.field_70170_p.field_72995_K) {
            // sound + arm swing
            try { user.field_70170_p.func_184133_a(null, user.func_233580_cy_(), SoundEvents.field_187631_bo, SoundCategory.PLAYERS, 1.2f, 1.1f); } catch (Throwable ignored) {}
            if (user.field_70170_p instanceof ServerWorld) {
                ((ServerWorld) user.field_70170_p).func_72863_F().func_217216_a(user, new SAnimateHandPacket(user, 0));
            }
        }
    }

    // === Air tick ===
    private void onAirTick(LivingEntity user, IAbility ability) {
        if (user.field_70170_p.field_72995_K) return;

        // Landing check: once grounded, end the active-spin and go to cooldown
        if (user.func_233570_aj_() && continuousComponent.getContinueTime() > 2.0f) {
            // The getContinueTime() > 2 test keeps the grounded check from firing in the first
            // ticks, when the user has only just been launched from the ground; a grounded user at
            // continue time 1 or 2 keeps flying.
            continuousComponent.stopContinuity(user);
            return;
        }

        // Burst attempt on each interval tick, run if the roll passes
        if (!burstInterval.canTick()) return;

        // Each passing roll spawns BURSTS_PER_TRIGGER (4) separate bursts, each with its own
        // random point.
        int roll = user.func_70681_au().nextInt(BURST_CHANCE);
        if (roll == 0) {
            for (int i = 0; i < BURSTS_PER_TRIGGER; i++) {
                spawnBurst(user);
            }
        }
    }

    // === Air end -> cooldown ===
    private void onAirEnd(LivingEntity user, IAbility ability) {
        // The cooldown starts only here, when the air phase ends, not when the charge ends; the
        // animation is stopped on both sides.
        animationComponent.stop(user);
        if (!user.field_70170_p.field_72995_K) {
            cooldownComponent.startCooldown(user, COOLDOWN_TICKS);
        }
    }

    // === Burst: random point on a spherical shell around the user ===
    private void spawnBurst(LivingEntity user) {
        // Particles are sent through ServerWorld, so without it nothing is spawned or damaged.
        if (!(user.field_70170_p instanceof ServerWorld)) return;

        ServerWorld sw = (ServerWorld) user.field_70170_p;

        // Center of hitbox (~65% height), then jitter on sphere shell between MIN_R and MAX_R
        Vector3d center = user.func_213303_ch().func_72441_c(0, user.func_213302_cg() * 0.65, 0);
        Vector3d dir = randomUnitVector(user);      // uniform direction on sphere
        // Radius is uniform over [2.5, 5.0): a random draw of 0.4 gives 2.5 + 0.4 × 2.5 = 3.5
        // blocks from the centre.
        double r = SPHERE_MIN_R + user.func_70681_au().nextDouble() * (SPHERE_MAX_R - SPHERE_MIN_R);
        Vector3d p = center.func_178787_e(dir.func_186678_a(r));

        // Visuals
        sw.func_195598_a(ParticleTypes.field_197629_v, p.field_72450_a, p.field_72448_b, p.field_72449_c, 18, 0.35, 0.35, 0.35, 0.02);
        sw.func_195598_a(ParticleTypes.field_197627_t, p.field_72450_a, p.field_72448_b, p.field_72449_c, 1, 0.0, 0.0, 0.0, 0.0);

        // small pop sound
        try {
            // The pop is played at the user's block position rather than at the burst point, with
            // pitch varying between 0.9 and 1.3.
            user.field_70170_p.func_184133_a(null, user.func_233580_cy_(), SoundEvents.field_187619_bk, SoundCategory.PLAYERS,
                    0.7f, 0.9f + user.func_70681_au().nextFloat() * 0.4f);
        } catch (Throwable ignored) {}

        // Damage around that point
        AxisAlignedBB aabb = new AxisAlignedBB(
                p.field_72450_a - BURST_AOE_RADIUS, p.field_72448_b - BURST_AOE_RADIUS, p.field_72449_c - BURST_AOE_RADIUS,
                p.field_72450_a + BURST_AOE_RADIUS, p.field_72448_b + BURST_AOE_RADIUS, p.field_72449_c + BURST_AOE_RADIUS);

        List<LivingEntity> targets = user.field_70170_p.func_175647_a(LivingEntity.class, aabb,
                e -> e.func_70089_S() && e != user);

        // The box query returns a 7-block cube; comparing against r2 (3.5 × 3.5 = 12.25) trims the
        // corners so only targets within the sphere are hurt.
        double r2 = BURST_AOE_RADIUS * BURST_AOE_RADIUS;
        for (LivingEntity t : targets) {
            if (t.func_70092_e(p.field_72450_a, p.field_72448_b, p.field_72449_c) <= r2) {
                // A target inside several of the four bursts from one roll gets one hurtTarget
                // call per burst, each for 40, and is passed 3 to func_70015_d each time.
                dealDamageComponent.hurtTarget(user, t, BURST_DAMAGE);
                t.func_70015_d(3);
            }
        }
    }

    /**
     * Picks theta evenly around the vertical axis and sets cos(phi) = 2v − 1, which spreads points
     * evenly over the sphere's surface instead of crowding them at the poles; the result has
     * length 1.
     */
    private static Vector3d randomUnitVector(LivingEntity user) {
        // Uniform on sphere using two random values
        double u = user.func_70681_au().nextDouble();
        double v = user.func_70681_au().nextDouble();
        double theta = 2.0 * Math.PI * u;
        // Worked values: v = 0.5 gives phi = π/2 and y = 0 (the equator); v = 0 gives phi = π and
        // y = −1 (straight down).
        double phi = Math.acos(2.0 * v - 1.0);
        double x = Math.sin(phi) * Math.cos(theta);
        double y = Math.cos(phi);
        double z = Math.sin(phi) * Math.sin(theta);
        return new Vector3d(x, y, z);
    }
}
