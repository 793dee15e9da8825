/*
 * Implements a grab-and-slam ability: one use picks a living target the user is looking at, and
 * while the continuity runs the target is held, pulled toward a point just in front of the user,
 * hurt at fixed intervals, and finally slammed downward. The target is found by a ray trace, or
 * else by picking the valid enemy nearest the hit point. The grab component holds the target
 * across ticks, and the damage interval paces the pull damage. The cooldown length depends on the
 * outcome: a failed use charges a sixth of the cooldown, and any ended continuity charges the
 * whole of it.
 */
package net.galririx.crazy.abilities.kuu;

import java.util.Comparator;
import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.math.EntityRayTraceResult;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AbilityComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AnimationComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.GrabEntityComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.util.Interval;
import xyz.pixelatedw.mineminenomi.init.ModAnimations;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.init.ModEntityPredicates;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class VacuumVoidAbility extends Ability {

    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("crimszsaddon", "vacuum_void",
            new Pair[] { ImmutablePair.of("Targets an enemy where the user is looking, pulls them in while damaging them repeatedly, then slams them down.", null) });

    /**
     * Full cooldown of 12 * 20 = 240; a use that finds or grabs nothing charges COOLDOWN / 6 = 40
     * instead.
     */
    private static final float COOLDOWN = 12 * 20;
    private static final float CONTINUITY_TIME = 4 * 20;
    /**
     * Serves both as the ray-trace reach and as the largest distance from the user that a target
     * may have.
     */
    private static final double TARGET_RANGE = 64;
    private static final double TARGET_SEARCH_RADIUS = 4;
    private static final float PULL_DAMAGE = 10;
    private static final int PULL_DAMAGE_INTERVAL = 10;
    private static final float SLAM_DAMAGE = 30;
    /**
     * Upper bound on how far the target is moved per tick, so nearby targets are not flung past
     * the pull point.
     */
    private static final double PULL_SPEED = 1.25;
    private static final double SLAM_POWER = 2.6;

    public static final AbilityCore<VacuumVoidAbility> INSTANCE = new AbilityCore.Builder<>("Vacuum Void",
            AbilityCategory.DEVIL_FRUITS,
            VacuumVoidAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(COOLDOWN),
                    ContinuousComponent.getTooltip(CONTINUITY_TIME),
                    DealDamageComponent.getTooltip(SLAM_DAMAGE))
            .setSourceType(SourceType.FIST)
            .build();

    private final ContinuousComponent continuousComponent;
    private final GrabEntityComponent grabEntityComponent;
    private final DealDamageComponent dealDamageComponent;
    private final AnimationComponent animationComponent;

    private final Interval damageInterval;

    public VacuumVoidAbility(AbilityCore<VacuumVoidAbility> core) {
        super(core);
        super.isNew = true;

        this.continuousComponent = new ContinuousComponent(this, true)
                .addStartEvent(this::onContinuityStart)
                .addTickEvent(this::onContinuityTick)
                .addEndEvent(this::onContinuityEnd);
        this.grabEntityComponent = new GrabEntityComponent(this, false, false, 1F);
        this.dealDamageComponent = new DealDamageComponent(this);
        this.animationComponent = new AnimationComponent(this);

        // Shared across ticks of one use; reset at each successful grab so a previous use's count
        // does not carry over.
        this.damageInterval = new Interval(PULL_DAMAGE_INTERVAL);

        super.addComponents(new AbilityComponent[] { this.continuousComponent, this.grabEntityComponent, this.dealDamageComponent, this.animationComponent });
        super.addUseEvent(this::onUseEvent);
    }

    private void onUseEvent(LivingEntity entity, IAbility ability) {
        // A second use while the ability is active ends it early, which runs the end handler, so
        // the held target is slammed and the full cooldown starts.
        if (this.continuousComponent.isContinuous()) {
            this.continuousComponent.stopContinuity(entity);
            return;
        }

        if (entity.field_70170_p.field_72995_K)
            return;

        // Target lookup runs past the side check above, so only that side picks and grabs a
        // target.
        LivingEntity target = findLookTarget(entity);
        if (target == null) {
            super.cooldownComponent.startCooldown(entity, COOLDOWN / 6);
            return;
        }

        // Continuity starts only when the grab succeeds; the interval is reset first so pull
        // damage is counted from this grab.
        if (this.grabEntityComponent.grabManually(entity, target)) {
            this.damageInterval.restartIntervalToZero();
            this.continuousComponent.startContinuity(entity, CONTINUITY_TIME);
        } else {
            super.cooldownComponent.startCooldown(entity, COOLDOWN / 6);
        }
    }

    private void onContinuityStart(LivingEntity entity, IAbility ability) {
        this.animationComponent.start(entity, ModAnimations.POINT_LEFT_ARM);
    }

    /**
     * Runs once per continuity tick: it checks that the grab still holds, refreshes the hold
     * effects, pulls the target, deals interval damage, and slams once the target is close enough.
     */
    private void onContinuityTick(LivingEntity entity, IAbility ability) {
        if (entity.field_70170_p.field_72995_K)
            return;

        // If the grab can no longer continue, stopping continuity hands cleanup and the cooldown
        // to the end handler.
        if (!this.grabEntityComponent.canContinueGrab(entity)) {
            this.continuousComponent.stopContinuity(entity);
            return;
        }

        LivingEntity target = this.grabEntityComponent.getGrabbedEntity();

        // Short effects refreshed every tick while the target is held
        target.func_195064_c(new EffectInstance((Effect) ModEffects.GRABBED.get(), 10, 0, true, true));
        target.func_195064_c(new EffectInstance((Effect) ModEffects.MOVEMENT_BLOCKED.get(), 10, 2, true, true));
        target.func_195064_c(new EffectInstance(Effects.field_76421_d, 10, 5, false, false));

        if (target instanceof PlayerEntity) {
            // Players also lose their devil-fruit abilities for 10; this is renewed every tick
            // they stay held.
            AbilityHelper.disableAbilities(target, 10, abl -> abl.getCore().getCategory() == AbilityCategory.DEVIL_FRUITS);
        }

        Vector3d pullPoint = getPullPoint(entity);
        Vector3d pullMotion = pullPoint.func_178788_d(target.func_213303_ch());
        double distance = pullMotion.func_72433_c();

        // Below 0.25 no push is applied, so a target almost at the pull point is not jittered back
        // and forth.
        if (distance > 0.25) {
            // Step length is min(1.25, distance): at distance 3 the target moves 1.25, and at
            // distance 0.8 it moves 0.8 and lands on the point.
            Vector3d motion = pullMotion.func_72432_b().func_186678_a(Math.min(PULL_SPEED, distance));
            AbilityHelper.setDeltaMovement(target, motion, true);
        }

        if (this.damageInterval.canTick()) {
            this.dealDamageComponent.hurtTarget(entity, target, PULL_DAMAGE);
        }

        // Close enough to finish early: e.g. a target at distance 1.2 is slammed, released and the
        // continuity is stopped on this same tick.
        if (distance <= 1.35) {
            slamTarget(entity, target);
            this.grabEntityComponent.release(entity);
            this.continuousComponent.stopContinuity(entity);
        }
    }

    /**
     * Covers every way continuity ends (timeout, early stop, second use, lost grab); a target
     * still grabbed is slammed here, and the full 240 cooldown always starts.
     */
    private void onContinuityEnd(LivingEntity entity, IAbility ability) {
        if (!entity.field_70170_p.field_72995_K) {
            if (this.grabEntityComponent.canContinueGrab(entity)) {
                LivingEntity target = this.grabEntityComponent.getGrabbedEntity();
                slamTarget(entity, target);
            }

            this.grabEntityComponent.release(entity);
            this.animationComponent.stop(entity);

            super.cooldownComponent.startCooldown(entity, COOLDOWN);
        }
    }

    private LivingEntity findLookTarget(LivingEntity entity) {
        RayTraceResult rayTrace = WyHelper.rayTraceBlocksAndEntities(entity, TARGET_RANGE);
        // First choice is a living entity hit directly by the ray, if it passes the validity
        // rules.
        if (rayTrace instanceof EntityRayTraceResult) {
            Entity hitEntity = ((EntityRayTraceResult) rayTrace).func_216348_a();
            if (hitEntity instanceof LivingEntity) {
                LivingEntity target = (LivingEntity) hitEntity;
                if (isValidTarget(entity, target))
                    return target;
            }
        }

        // A complete miss gives no search point, so the ability fails; a block hit, or an entity
        // hit that failed the checks, falls through to the area search.
        if (rayTrace.func_216346_c() == RayTraceResult.Type.MISS)
            return null;

        Vector3d lookLocation = rayTrace.func_216347_e();

        // Fall back to the closest valid enemy around the looked-at point
        List<LivingEntity> targets = WyHelper.getNearbyLiving(lookLocation, entity.field_70170_p, TARGET_SEARCH_RADIUS, ModEntityPredicates.getEnemyFactions(entity));
        targets.remove(entity);
        // Also drops dead candidates and any beyond 64 from the user, e.g. one 4 past a hit point
        // 63 away.
        targets.removeIf(candidate -> !isValidTarget(entity, candidate));

        // Closest candidate to the hit location wins; with no candidate left the result is null
        // and the caller charges the short cooldown.
        return targets.stream()
                .min(Comparator.comparingDouble(candidate -> candidate.func_195048_a(lookLocation)))
                .orElse(null);
    }

    /**
     * Rejects null, the user itself, entities failing the liveness check, and anything more than
     * TARGET_RANGE from the user.
     */
    private boolean isValidTarget(LivingEntity user, LivingEntity target) {
        if (target == null)
            return false;

        if (target == user)
            return false;

        if (!target.func_70089_S())
            return false;

        return target.func_70032_d(user) <= TARGET_RANGE;
    }

    /**
     * Pull point is the user's position raised by 0.55 of the eye-height value, then pushed 1.6
     * along the normalised look vector, i.e. just in front of the user's chest.
     */
    private Vector3d getPullPoint(LivingEntity entity) {
        Vector3d lookVec = entity.func_70040_Z().func_72432_b();
        return entity.func_213303_ch()
                .func_72441_c(0, entity.func_70047_e() * 0.55, 0)
                .func_178787_e(lookVec.func_186678_a(1.6));
    }

    /**
     * Deals the 30 slam damage, applies 80 of dizziness and 20 of movement blocking, then drives
     * the target down.
     */
    private void slamTarget(LivingEntity entity, LivingEntity target) {
        this.dealDamageComponent.hurtTarget(entity, target, SLAM_DAMAGE);
        target.func_195064_c(new EffectInstance((Effect) ModEffects.DIZZY.get(), 4 * 20, 0));
        target.func_195064_c(new EffectInstance((Effect) ModEffects.MOVEMENT_BLOCKED.get(), 20, 2));

        Vector3d lookVec = entity.func_70040_Z().func_72432_b();
        Vector3d horizontal = new Vector3d(lookVec.field_72450_a, 0, lookVec.field_72449_c);
        // The look vector's horizontal part is rescaled to length 0.35 only when it is not near
        // zero; looking almost straight up or down keeps that tiny vector as it is, so the slam is
        // nearly vertical.
        if (horizontal.func_189985_c() > 0.001)
            horizontal = horizontal.func_72432_b().func_186678_a(0.35);

        // Vertical speed is set to -2.6 regardless of look direction.
        AbilityHelper.setDeltaMovement(target, horizontal.field_72450_a, -SLAM_POWER, horizontal.field_72449_c);
        target.field_70143_R = 0;
    }

}
