/*
 * Defines a channeled ability that locks onto the living entity nearest the center of the user's
 * aim, damages it over time and draws particle lines to it. A use event picks the target with
 * findLookTarget and starts the continuous channel, whose start, tick and end events are onStart,
 * onTick and onEnd. lockedTargetId and lostSightTicks are the state shared across those events.
 * Each tick re-resolves the target by UUID, checks sight and aim, deals damage when the interval
 * allows, and roots the target. When the channel ends, onEnd clears that state and starts the
 * cooldown.
 */
package net.galririx.crazy.abilities.esper;

import java.util.List;
import java.util.UUID;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.RayTraceContext;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.server.ServerWorld;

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
import xyz.pixelatedw.mineminenomi.init.ModSounds;

public class SoulAttack extends Ability {
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText(
        "crimszsaddon", "soul_attack",
        ImmutablePair.of("Latch black esper lines to the mind of the target you’re looking at, dealing 10 damage per second for up to 7s. If you lose sight for 1.5s, the tether snaps and goes on 15s cooldown.", null)
    );

    /**
     * The tooltip numbers here are written apart from the constants below, so changing
     * COOLDOWN_TICKS, MAX_DURATION_TICKS or MAX_RANGE needs the matching value here changed too.
     */
    public static final AbilityCore<SoulAttack> INSTANCE = new AbilityCore.Builder<>(
            "Soul Attack", AbilityCategory.DEVIL_FRUITS, SoulAttack::new)
        .addDescriptionLine(DESCRIPTION)
        .addAdvancedDescriptionLine(
            AbilityDescriptionLine.NEW_LINE,
            CooldownComponent.getTooltip(300f),
            ContinuousComponent.getTooltip(100f),
            RangeComponent.getTooltip(24f, RangeComponent.RangeType.LINE)
        )
        .setSourceHakiNature(SourceHakiNature.SPECIAL)
        .setSourceType(SourceType.INDIRECT)
        .build();

    /**
     * Channel length in ticks: at the standard 20 ticks per second, 100 ticks is 5 seconds.
     */
    private static final int  MAX_DURATION_TICKS = 100; 
    /**
     * 300 ticks is 15 seconds at 20 ticks per second.
     */
    private static final int  COOLDOWN_TICKS     = 300;
    private static final float DPS               = 10f;
    private static final float MAX_RANGE         = 24f;     
    /**
     * Half-angle of the aim cone. COS_THRESH derived from it is about 0.766, so a target counts as
     * aimed at only when the angle between the look direction and the target direction is 40
     * degrees or less.
     */
    private static final double CONE_DEG         = 40.0;
    // Minimum dot product between the look vector and the direction to the target
    private static final double COS_THRESH       = Math.cos(Math.toRadians(CONE_DEG));
    /**
     * Consecutive ticks without sight allowed before the tether breaks; 30 ticks is 1.5 seconds.
     */
    private static final int  LOS_GRACE_TICKS    = 30;

    private final ContinuousComponent channel = new ContinuousComponent(this, true)
        .addStartEvent(this::onStart)
        .addTickEvent(this::onTick)
        .addEndEvent(this::onEnd);

    private final RangeComponent   range   = new RangeComponent(this);
    private final DealDamageComponent dealer = new DealDamageComponent(this);

    /**
     * Set by the use event and cleared in onEnd. Holding the id rather than the entity means
     * onTick looks the target up again on every tick.
     */
    private UUID lockedTargetId = null;
    private int  lostSightTicks = 0;
    /**
     * Gates damage and beam drawing in onTick, and is reset to zero in onStart so each cast starts
     * its own count.
     */
    private final Interval dmgInterval = new Interval(20);

    public SoulAttack(AbilityCore<SoulAttack> core) {
        super(core);
        this.isNew = true;

        addComponents(channel, range, dealer);

        addUseEvent((user, abl) -> {
            // A second use while channeling is ignored, so the locked target can't be swapped
            // mid-channel. When no target is found, nothing starts and no cooldown is taken.
            if (channel.isContinuous()) return; 
            LivingEntity t = findLookTarget(user, MAX_RANGE, COS_THRESH);
            if (t != null) {
                lockedTargetId = t.func_110124_au();
                lostSightTicks = 0;
                channel.startContinuity(user, MAX_DURATION_TICKS);
            }
        });
    }

    private void onStart(LivingEntity user, IAbility ab) {
        dmgInterval.restartIntervalToZero();
        // Any Throwable from the sound lookup or playback is swallowed, so the channel still
        // starts if the sound can't be played.
        try {
            SoundEvent sfx = ModSounds.TELEPORT_SFX.get();
            user.field_70170_p.func_184133_a(null, user.func_233580_cy_(), sfx, SoundCategory.PLAYERS, 0.6f, 1.35f);
        } catch (Throwable ignored) {}
    }

    private void onTick(LivingEntity user, IAbility ab) {
        // Returns early when the world's field_72995_K flag is set. Outside a ServerWorld,
        // getLockedTarget would return null and end the channel anyway.
        if (user.field_70170_p.field_72995_K) return;

        LivingEntity target = getLockedTarget(user);
        // A target that can't be found by UUID, or that fails func_70089_S, ends the channel at
        // once with no grace period.
        if (target == null || !target.func_70089_S()) { stopWithCooldown(user); return; }

        // Sight needs both an unblocked ray and the target inside the 40-degree cone within 24
        // blocks, so turning away breaks sight just as a wall does.
        boolean hasSight = canSee(user, target) && withinAimCone(user, target, MAX_RANGE, COS_THRESH);
        if (!hasSight) {
            // Only consecutive blind ticks count. For example, 29 blind ticks followed by one
            // sighted tick resets the count to 0, while the 30th blind tick in a row stops the
            // channel.
            if (++lostSightTicks >= LOS_GRACE_TICKS) { stopWithCooldown(user); return; }
        } else {
            lostSightTicks = 0;
        }

        // Damage of DPS and the beam particles happen together, only on ticks the interval allows,
        // so the beam is redrawn only when damage lands.
        if (dmgInterval.canTick()) {
            dealer.hurtTarget(user, target, DPS); 

            if (user.field_70170_p instanceof ServerWorld) {
                drawBeam((ServerWorld) user.field_70170_p, user, target);
            }
        }

        // Keep the tethered target rooted and cancel its fall damage
        target.func_195064_c(new EffectInstance(ModEffects.MOVEMENT_BLOCKED.get(), 2, 0, false, false, true));
        
        target.field_70143_R = 0.0F;
    }

    private void onEnd(LivingEntity user, IAbility ab) {
        lockedTargetId = null;
        lostSightTicks = 0;
        // Clears the tether state so the next use starts clean, then starts the cooldown.
        // stopWithCooldown relies on this event for its cooldown.
        cooldownComponent.startCooldown(user, COOLDOWN_TICKS);
    }

    /**
     * Casts a ray from the user's eye position to the target's eye position against block
     * collision shapes, ignoring fluids. MISS means no block lies between them; entities in the
     * way are not tested.
     */
    private boolean canSee(LivingEntity user, LivingEntity target) {
        Vector3d start = new Vector3d(user.func_226277_ct_(), user.func_226280_cw_(), user.func_226281_cx_());
        Vector3d end   = new Vector3d(target.func_226277_ct_(), target.func_226280_cw_(), target.func_226281_cx_());
        RayTraceContext ctx = new RayTraceContext(start, end, RayTraceContext.BlockMode.COLLIDER, RayTraceContext.FluidMode.NONE, user);
        RayTraceResult res  = user.field_70170_p.func_217299_a(ctx);
        return res.func_216346_c() == RayTraceResult.Type.MISS;
    }

    private void stopWithCooldown(LivingEntity user) {
        // The isContinuous guard means a stop is requested only while the channel runs; the
        // cooldown itself comes from onEnd.
        if (channel.isContinuous()) channel.stopContinuity(user);
    }

    private LivingEntity getLockedTarget(LivingEntity user) {
        if (lockedTargetId == null) return null;
        // Lookup by UUID happens only on a ServerWorld. Elsewhere, or when the entity is gone or
        // is not a LivingEntity, this returns null and onTick ends the channel.
        Entity e = (user.field_70170_p instanceof ServerWorld) ? ((ServerWorld) user.field_70170_p).func_217461_a(lockedTargetId) : null;
        return (e instanceof LivingEntity) ? (LivingEntity) e : null;
    }

    private boolean withinAimCone(LivingEntity user, LivingEntity target, float maxRange, double cosThreshold) {
        Vector3d eye = new Vector3d(user.func_226277_ct_(), user.func_226280_cw_(), user.func_226281_cx_());
        Vector3d look = user.func_70040_Z().func_72432_b();
        Vector3d to   = new Vector3d(target.func_226277_ct_() - eye.field_72450_a, target.func_226280_cw_() - eye.field_72448_b, target.func_226281_cx_() - eye.field_72449_c);
        double dist   = to.func_72433_c();
        // Rejects targets beyond maxRange, and rejects distances under 0.001 before dividing by
        // dist to normalize, which avoids a near-zero divisor.
        if (dist > maxRange || dist < 1e-3) return false;
        Vector3d nd   = to.func_186678_a(1.0 / dist);
        // Both vectors have unit length, so their dot product is the cosine of the angle between
        // them.
        return look.func_72430_b(nd) >= cosThreshold; 
    }

    private LivingEntity findLookTarget(LivingEntity user, float radius, double cosThreshold) {
        // Coarse search box: radius blocks each way horizontally, from 2 below the user's Y to 2
        // above the top of its height. The exact range and cone tests below narrow the candidates.
        AxisAlignedBB box = new AxisAlignedBB(
            user.func_226277_ct_() - radius, user.func_226278_cu_() - 2.0, user.func_226281_cx_() - radius,
            user.func_226277_ct_() + radius, user.func_226278_cu_() + 2.0 + user.func_213302_cg(), user.func_226281_cx_() + radius
        );
        Vector3d eye = new Vector3d(user.func_226277_ct_(), user.func_226280_cw_(), user.func_226281_cx_());
        Vector3d look = user.func_70040_Z().func_72432_b();

        List<LivingEntity> cands = user.field_70170_p.func_175647_a(
            LivingEntity.class, box, (e) -> (e != user && e.func_70089_S())
        );

        // Pick the visible candidate closest to the center of the aim cone
        LivingEntity best = null;
        // Starting bestDot at the threshold means only candidates inside the cone can win. With
        // >=, a later candidate with an equal dot replaces an earlier one. Returns null when no
        // candidate qualifies.
        double bestDot    = cosThreshold;
        for (LivingEntity t : cands) {
            // The ray trace runs before the cheaper distance test, so it runs for every candidate
            // in the box.
            if (!canSee(user, t)) continue; 
            Vector3d to = new Vector3d(t.func_226277_ct_() - eye.field_72450_a, t.func_226280_cw_() - eye.field_72448_b, t.func_226281_cx_() - eye.field_72449_c);
            double dist = to.func_72433_c();
            if (dist > radius || dist < 1e-3) continue;
            Vector3d nd = to.func_186678_a(1.0 / dist);
            double dot  = look.func_72430_b(nd);
            if (dot >= bestDot) { bestDot = dot; best = t; }
        }
        return best;
    }

    private void drawBeam(ServerWorld server, LivingEntity user, LivingEntity target) {
    Vector3d head = new Vector3d(user.func_226277_ct_(), user.func_226280_cw_() - 0.05, user.func_226281_cx_());
    Vector3d look = user.func_70040_Z().func_72432_b();

    Vector3d up = new Vector3d(0, 1, 0);
    // The cross product of the look direction and world up gives a horizontal sideways axis, used
    // to place the two beam origins at the user's temples.
    Vector3d right = look.func_72431_c(up);
    // Looking straight up or down leaves no usable sideways axis
    if (right.func_189985_c() < 1.0e-6) right = new Vector3d(1, 0, 0); 
    else right = right.func_72432_b();

    double templeOffset = 0.22; 
    double drop = 0.06;         

    // Each origin is 0.22 blocks to one side of a point just below the eye and 0.06 lower still,
    // so the two beams converge on the target's eye position.
    Vector3d leftTemple  = head.func_178788_d(right.func_186678_a(templeOffset)).func_178786_a(0, drop, 0);
    Vector3d rightTemple = head.func_178787_e(right.func_186678_a(templeOffset)).func_178786_a(0, drop, 0);

    Vector3d targetHead = new Vector3d(target.func_226277_ct_(), target.func_226280_cw_(), target.func_226281_cx_());

    spawnDottedBeam(server, leftTemple, targetHead, 14);
    spawnDottedBeam(server, rightTemple, targetHead, 14);
}

    private void spawnDottedBeam(ServerWorld sw, Vector3d from, Vector3d to, int steps) {
        double dx = (to.field_72450_a - from.field_72450_a) / steps;
        double dy = (to.field_72448_b - from.field_72448_b) / steps;
        double dz = (to.field_72449_c - from.field_72449_c) / steps;
        // Starting at i = 1 skips the origin and ends exactly at the target. With 14 steps, points
        // sit at 1/14, 2/14 and so on up to 14/14 of the way, each spawning one particle of each
        // of two types.
        for (int i = 1; i <= steps; i++) {
            double x = from.field_72450_a + dx * i;
            double y = from.field_72448_b + dy * i;
            double z = from.field_72449_c + dz * i;
            sw.func_195598_a(ParticleTypes.field_197601_L, x, y, z, 1, 0.002, 0.002, 0.002, 0.0);
            sw.func_195598_a(ParticleTypes.field_197624_q, x, y, z, 1, 0.0, 0.0, 0.0, 0.0);
        }
    }
}
