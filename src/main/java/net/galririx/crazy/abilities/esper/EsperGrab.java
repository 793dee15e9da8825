package net.galririx.crazy.abilities.esper;

import java.util.UUID;
import java.util.function.Predicate;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.server.ServerWorld;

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
import xyz.pixelatedw.mineminenomi.api.helpers.TargetHelper;
import xyz.pixelatedw.mineminenomi.api.util.Interval;
import xyz.pixelatedw.mineminenomi.init.ModSounds;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

/**
 * Esper: Grab — 5s lock-and-crush.
 * <p>
 * Flow:
 * - Use: choose best target within range+FOV.
 * - During continuity: each second (20 ticks) deals 10 HP to the locked entity.
 * Target is pulled to a point in front of the user using smooth velocity.
 * - After 5s (or if the target dies/invalid), a 15s cooldown starts and the grab ends.
 */
public class EsperGrab extends Ability {

    /**
     * The text promises 5 seconds at 10 per second. It must be kept in step with HOLD_TIME_TICKS,
     * TICK_DAMAGE and DAMAGE_PERIOD by hand.
     */
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("crimszsaddon", "esper_grab",
            new Pair[]{ImmutablePair.of("Grab the entity you're looking at and crush them for 5s, dealing 10 damage per second.", null)});

    public static final AbilityCore<EsperGrab> INSTANCE =
            new AbilityCore.Builder<>("Esper Grab", AbilityCategory.DEVIL_FRUITS, EsperGrab::new)
                    .addDescriptionLine(DESCRIPTION)
                    .addAdvancedDescriptionLine(
                            AbilityDescriptionLine.NEW_LINE,
                            CooldownComponent.getTooltip(15F),
                            ContinuousComponent.getTooltip(5F),
                            RangeComponent.getTooltip(12F, RangeComponent.RangeType.LINE)
                    )
                    .build();

    // --- Tunables ---
    private static final int HOLD_TIME_TICKS   = 5 * 20;    // 5 seconds
    /**
     * 300 ticks. This starts from onEnd, so a timeout, a lost target and a range break all cost
     * the full cooldown.
     */
    private static final int COOLDOWN_TICKS    = 15 * 20;   // 15 seconds
    private static final float LOCK_RANGE      = 12.0f;     // blocks
    private static final float FOV_DEG         = 30.0f;     // acquire cone
    private static final double PULL_STRENGTH  = 0.60;      // how fast to move toward the front point
    private static final double STOP_DISTANCE  = 1.75;      // stop adding force when this close to the front point
    private static final int    TICK_DAMAGE    = 10;        // per second
    private static final int    DAMAGE_PERIOD  = 20;        // ticks

    // Components
    private final ContinuousComponent continuous = new ContinuousComponent(this)
            .addStartEvent(this::onStart)
            .addTickEvent(this::onTick)
            .addEndEvent(this::onEnd);
    private final DealDamageComponent dealDamage = new DealDamageComponent(this);
    private final RangeComponent rangeComponent = new RangeComponent(this);

    // State
    private final Interval damageInterval = new Interval(DAMAGE_PERIOD);
    private UUID grabbedId = null;

    public EsperGrab(AbilityCore<EsperGrab> core) {
        super(core);
        this.isNew = true;
        super.addComponents(this.continuous, this.dealDamage, this.rangeComponent);
        super.addUseEvent(this::onUse);
    }

    // --- Use: acquire best target in front of the user ---
    private void onUse(LivingEntity user, IAbility ability) {
        // A second use while holding does nothing. It neither releases nor retargets.
        if (this.continuous.isContinuous()) return; // already running
        if (user.field_70170_p.field_72995_K) return;

        // This picks the closest entity inside the cone, not the one nearest the crosshair.
        LivingEntity target = findLookTarget(user, LOCK_RANGE, FOV_DEG);
        if (target == null) {
            if (user instanceof PlayerEntity)
                ((PlayerEntity)user).func_145747_a(new StringTextComponent("No valid target."), user.func_110124_au());
            return;
        }

        // Only the UUID is kept, and it is resolved again every tick. A target that can no longer
        // be found ends the grab on the next tick.
        this.grabbedId = target.func_110124_au();
        // This is reset before continuity starts, so each grab's damage cadence counts from its
        // own start.
        this.damageInterval.restartIntervalToZero();
        this.continuous.triggerContinuity(user, HOLD_TIME_TICKS);

        // Grab SFX
        user.field_70170_p.func_184133_a(null, user.func_233580_cy_(), getGrabSfx(), SoundCategory.PLAYERS, 1F, 1F);
    }

    // --- Start: nothing special ---
    private void onStart(LivingEntity user, IAbility ability) {
        // no-op
    }

    // --- Tick: move target to front point, apply pose and 10 dmg/sec ---
    private void onTick(LivingEntity user, IAbility ability) {
        if (user.field_70170_p.field_72995_K) return;

        if (this.grabbedId == null) { this.continuous.stopContinuity(user); return; }

        // The cast is reached only when field_72995_K is false, since the line above returns
        // otherwise.
        ServerWorld world = (ServerWorld) user.field_70170_p;
        LivingEntity target = getLivingByUUID(world, this.grabbedId);

        if (target == null || !target.func_70089_S()) {
            this.continuous.stopContinuity(user);
            return;
        }

        // The release limits are looser than the acquisition limits: 14 blocks against 12, and a
        // 40° cone against 30°. A target caught at the edge of the cone is therefore not dropped
        // on the first tick.
        if (target.func_70032_d(user) > LOCK_RANGE + 2.0f || !TargetHelper.isEntityInView(user, target, FOV_DEG + 10f)) {
            // If they slipped too far or out of view
            this.continuous.stopContinuity(user);
            return;
        }

        // 1) Smooth pull to a point one block in front of the user
        Vector3d front = user.func_213303_ch().func_178787_e(user.func_70040_Z().func_186678_a(1.0));
        // The pull aims at the target's mid-height, so a 1.8-tall mob is measured from 0.9 above
        // its feet.
        Vector3d tpos  = target.func_213303_ch().func_72441_c(0, target.func_213302_cg() * 0.5, 0);
        Vector3d dir   = front.func_178788_d(tpos);
        double dist = dir.func_72433_c();

        if (dist > STOP_DISTANCE) {
            // The speed is a fixed 0.6 whatever the distance. Example: direction (0, 3, 4)
            // normalizes to (0, 0.6, 0.8), scales to (0, 0.36, 0.48), and the vertical becomes
            // 0.144 after the 0.4 factor.
            Vector3d vel = dir.func_72432_b().func_186678_a(PULL_STRENGTH);
            AbilityHelper.setDeltaMovement(target, vel.field_72450_a, vel.field_72448_b * 0.4, vel.field_72449_c); // lighter vertical to avoid sling-shot
        } else {
            // kill residual motion so they don't bounce
            AbilityHelper.setDeltaMovement(target, 0, 0, 0);
        }

        // 2) Pose: immobile and "stuck" look (Slowness + Weakness)
        target.func_195064_c(new EffectInstance(Effects.field_76421_d, 5, 6, false, false));
        // Both effects last 5 ticks and are reapplied every tick. They persist only while the grab
        // runs and lapse about 5 ticks after it ends.
        target.func_195064_c(new EffectInstance(Effects.field_76437_t, 5, 1, false, false));

        // Reset the hurt animation timer
        target.field_70737_aN = 0;

        // 3) Damage cadence (every DAMAGE_PERIOD ticks)
        if (this.damageInterval.canTick()) {
            // A 20-tick period over the 100-tick hold gives about five hits, roughly 50 damage in
            // total.
            this.dealDamage.hurtTarget(user, target, TICK_DAMAGE);
            world.func_184133_a(null, target.func_233580_cy_(), getCrushSfx(), SoundCategory.PLAYERS, 0.9F, 1F);
        }
    }

    // --- End: clear state and start cooldown ---
    private void onEnd(LivingEntity user, IAbility ability) {
        // Cooldown
        this.cooldownComponent.startCooldown(user, COOLDOWN_TICKS);
        // Cleared after the cooldown starts. onTick treats a null id as a reason to stop.
        this.grabbedId = null;
    }

    // --- Helpers ---

    /** Scan entities in world near user and choose the closest candidate inside FOV and range. */
    private LivingEntity findLookTarget(LivingEntity user, float range, float fovDeg) {
        Vector3d eye = user.func_174824_e(1.0F);
        Vector3d look = user.func_70040_Z();
        // The box grows 12 blocks sideways and 9 up and down for range 12. The eye-to-eye distance
        // test below is what actually enforces the range.
        AxisAlignedBB scan = user.func_174813_aQ().func_72314_b(range, range * 0.75, range);

        double best = Double.MAX_VALUE;
        LivingEntity bestEnt = null;

        for (Object o : WyHelper.getNearbyEntities(user.func_213303_ch(), user.field_70170_p, range, (Predicate) null, new Class[0])) {
            if (!(o instanceof LivingEntity)) continue;
            LivingEntity le = (LivingEntity) o;
            if (le == user || !le.func_70089_S() || !le.func_174813_aQ().func_72326_a(scan)) continue;

            Vector3d to = le.func_174824_e(1.0F).func_178788_d(eye);
            double dist = to.func_72433_c();
            if (dist > range) continue;

            double dot = to.func_72432_b().func_72430_b(look);
            // The dot product is clamped because rounding after normalising can push it just past
            // 1. acos would then return NaN and the angle test would always fail.
            double angle = Math.toDegrees(Math.acos(MathHelper.func_151237_a(dot, -1.0, 1.0)));
            // Within the cone the nearest entity wins, and on a tie the first one found is kept.
            if (angle <= fovDeg && dist < best) {
                best = dist;
                bestEnt = le;
            }
        }
        return bestEnt;
    }

    private LivingEntity getLivingByUUID(ServerWorld world, UUID id) {
        Entity e = world.func_217461_a(id);
        return (e instanceof LivingEntity) ? (LivingEntity) e : null;
    }

    private SoundEvent getGrabSfx() {
        // Falls back to a vanilla sound when the mod's registry entry is absent.
        return ModSounds.GURA_SFX.isPresent() ? ModSounds.GURA_SFX.get() : SoundEvents.field_187727_dV;
    }
    private SoundEvent getCrushSfx() {
        return ModSounds.BON.isPresent() ? ModSounds.BON.get() : SoundEvents.field_187689_f;
    }
}
