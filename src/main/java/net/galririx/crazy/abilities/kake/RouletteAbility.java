/*
 * Implements a grab, spin and throw ability whose final damage comes from a weighted roulette
 * roll. A use either grabs the nearest entity and pulls it in, or opens a 40-tick window in which
 * a melee hit grabs the target. When the pull ends, a 60-tick charge begins: its start rolls the
 * roulette, and each tick spins the target around the user while damaging nearby enemies. When the
 * charge ends, the target takes the rolled damage and is thrown, and a new continuity window lets
 * it hit bystanders until it lands. Per-user roll and angle live in spinData, keyed by UUID, and
 * the hit tracker is cleared periodically so bystanders can be hit again.
 */
package net.galririx.crazy.abilities.kake;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.function.Predicate;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.network.play.server.SPlayerPositionLookPacket;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityPool2;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AbilityComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AnimationComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChargeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.GrabEntityComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.HitTrackerComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.HitTriggerComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.PoolComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.helpers.HakiHelper;
import xyz.pixelatedw.mineminenomi.api.util.Interval;
import xyz.pixelatedw.mineminenomi.data.entity.devilfruit.DevilFruitCapability;
import xyz.pixelatedw.mineminenomi.init.ModAbilityPools;
import xyz.pixelatedw.mineminenomi.init.ModAnimations;
import xyz.pixelatedw.mineminenomi.init.ModDamageSource;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.init.ModEntityPredicates;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class RouletteAbility extends Ability {
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("crimszsaddon", "roulette", new Pair[] {
            ImmutablePair.of("Grabs an enemy and spins both the user and target around. When the spin ends, Roulette rolls a number from 1-9 and deals damage based on the roll. Higher damage rolls are much rarer.", null)
    });

    private static final double THROW_POWER_XZ = 2.0;
    private static final double THROW_POWER_Y = 0.5;
    private static final int SPIN_DAMAGE = 10;
    private static final int COOLDOWN = 240;
    private static final int CHARGE_TIME = 60;
    private static final int THROW_TIME = 40;
    private static final int PULL_TIME = 200;

    private static final float SPIN_RADIUS = 2.0F;
    private static final float SPIN_SPEED = 35.0F;

    /**
     * Damage for roulette faces 1 to 9; index i is face i+1. It must stay the same length as
     * ROULETTE_WEIGHTS, because rollRoulette walks both arrays with one index.
     */
    private static final float[] ROULETTE_DAMAGE = new float[] {
            5.0F, 10.0F, 15.0F, 20.0F, 25.0F, 30.0F, 35.0F, 45.0F, 60.0F
    };

    /**
     * Relative odds per face, summing to 110. Face 1 comes up 45/110 (about 41%) of the time,
     * while faces 8 and 9 each come up 1/110.
     */
    private static final int[] ROULETTE_WEIGHTS = new int[] {
            45, 28, 16, 9, 5, 3, 2, 1, 1
    };

    private static final Random RANDOM = new Random();

    public static final AbilityCore<RouletteAbility> INSTANCE = new AbilityCore.Builder("Roulette", AbilityCategory.DEVIL_FRUITS, RouletteAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(new AbilityDescriptionLine.IDescriptionLine[] {
                    AbilityDescriptionLine.NEW_LINE,
                    CooldownComponent.getTooltip(COOLDOWN),
                    ChargeComponent.getTooltip(CHARGE_TIME),
                    DealDamageComponent.getTooltip(CHARGE_TIME)
            })
            .setSourceHakiNature(SourceHakiNature.HARDENING)
            .build();

    private final DealDamageComponent dealDamageComponent;
    private final ChargeComponent chargeComponent;
    private final ContinuousComponent continuousComponent;
    private final HitTrackerComponent hitTrackerComponent;
    private final AnimationComponent animationComponent;
    private final GrabEntityComponent grabComponent;
    private final HitTriggerComponent hitTriggerComponent;
    private final PoolComponent poolComponent;

    /**
     * Paces the hit tracker clears in both the thrown phase and the spin, so an entity already hit
     * can be hit again once the 10-step interval passes.
     */
    private final Interval clearHitsInterval = new Interval(10);
    /**
     * Roll, damage and spin angle for each user, keyed by UUID. Entries are created lazily by
     * getSpinData and removed by resetSpinData.
     */
    private final Map<UUID, RouletteSpinData> spinData = new HashMap<>();

    public RouletteAbility(AbilityCore<RouletteAbility> core) {
        super(core);

        this.dealDamageComponent = new DealDamageComponent(this);

        // The start event is registered with priority 100, and the tick and end events hold the
        // spin and the throw.
        this.chargeComponent = new ChargeComponent(this)
                .addStartEvent(100, this::onChargeStart)
                .addTickEvent(this::onChargeTick)
                .addEndEvent(this::onChargeEnd);

        this.continuousComponent = new ContinuousComponent(this, true)
                .addTickEvent(this::onContinuityTick)
                .addEndEvent(this::onContinuityEnd);

        this.hitTrackerComponent = new HitTrackerComponent(this);

        this.animationComponent = new AnimationComponent(this);

        this.grabComponent = new GrabEntityComponent(this, true, false, true, 2.0F)
                .addPullStartEvent(this::onPullStart)
                .addPullEndEvent(this::onPullEnd);

        this.hitTriggerComponent = new HitTriggerComponent(this)
                .addOnHitEvent(this::onHitEvent);

        this.poolComponent = new PoolComponent(this, ModAbilityPools.GRAB_ABILITY, new AbilityPool2[0]);

        super.isNew = true;

        super.addComponents(new AbilityComponent[] {
                this.dealDamageComponent,
                this.chargeComponent,
                this.continuousComponent,
                this.hitTrackerComponent,
                this.animationComponent,
                this.grabComponent,
                this.hitTriggerComponent,
                this.poolComponent
        });

        super.addCanUseCheck(AbilityHelper::canUseBrawlerAbilities);
        super.addUseEvent(this::onUseEvent);
    }

    /**
     * A use has three outcomes. It cancels an active grab or pull window, grabs the nearest entity
     * and starts pulling it, or otherwise opens a THROW_TIME continuity window in which onHitEvent
     * can grab whatever the user hits. A use during the charge instead stops the charge, which
     * ends the spin early.
     */
    private void onUseEvent(LivingEntity entity, IAbility ability) {
        if (this.chargeComponent.isCharging()) {
            this.chargeComponent.stopCharging(entity);
            return;
        }

        // Restarting here makes each new activation begin its hit-clearing count from zero.
        this.clearHitsInterval.restartIntervalToZero();

        // Only the IDLE or PULLING states cancel. Once the grab has moved on to GRABBED or THROWN,
        // a use falls through to the other branches.
        if (this.continuousComponent.isContinuous()
                && (this.grabComponent.getState() == GrabEntityComponent.GrabState.IDLE || this.grabComponent.getState() == GrabEntityComponent.GrabState.PULLING)) {
            this.grabComponent.release(entity);
            this.continuousComponent.stopContinuity(entity);
            this.resetSpinData(entity);
        } else if (this.grabComponent.getState() == GrabEntityComponent.GrabState.IDLE
                && this.grabComponent.grabNearest(entity, 4.5F, 2.0F, false)) {
            this.grabComponent.triggerPulling(entity);
        } else {
            this.continuousComponent.startContinuity(entity, THROW_TIME);
        }
    }

    /**
     * Grabs the target of a melee hit only while the continuity window is open and nothing is held
     * yet, and returns false in that case. Every other hit returns true.
     */
    private boolean onHitEvent(LivingEntity entity, LivingEntity target, ModDamageSource source, IAbility ability) {
        if (this.continuousComponent.isContinuous() && !this.grabComponent.hasGrabbedEntity()) {
            if (this.grabComponent.grabManually(entity, target)) {
                this.grabComponent.startPulling(entity);
            }

            // A one-tick anti-knockback effect stops the hit from knocking the target away just as
            // it is grabbed.
            target.func_195064_c(new EffectInstance(ModEffects.ANTI_KNOCKBACK.get(), 1));
            return false;
        }

        return true;
    }

    /**
     * Extends the continuity threshold to PULL_TIME so the window does not run out while the
     * target is still being pulled.
     */
    private void onPullStart(LivingEntity entity, IAbility ability) {
        this.continuousComponent.setThresholdTime(entity, PULL_TIME);
    }

    /**
     * Continuity is stopped before charging starts, so the continuity end handler runs while the
     * grab is still held. The charge only starts if the grab survived the pull.
     */
    private void onPullEnd(LivingEntity entity, IAbility ability) {
        this.continuousComponent.stopContinuity(entity);

        if (this.grabComponent.canContinueGrab(entity)) {
            this.chargeComponent.startCharging(entity, CHARGE_TIME);
        }
    }

    /**
     * Runs during both the pre-grab window and the post-throw window. Before anything is grabbed
     * the state is IDLE and nothing happens.
     */
    private void onContinuityTick(LivingEntity entity, IAbility ability) {
        if (this.grabComponent.getState() == GrabEntityComponent.GrabState.IDLE) {
            return;
        }

        if (!this.grabComponent.canContinueGrab(entity)) {
            this.continuousComponent.stopContinuity(entity);
            return;
        }

        // THROWN is only reached after onChargeEnd calls throwTarget, so this branch turns the
        // flying target into a projectile that hits other entities.
        if (this.grabComponent.getState() == GrabEntityComponent.GrabState.THROWN) {
            LivingEntity grabbedTarget = this.grabComponent.getGrabbedEntity();

            // Ends the throw phase once the target is on the ground, and releases it.
            if (grabbedTarget.func_233570_aj_()) {
                this.grabComponent.release(entity);
                this.continuousComponent.stopContinuity(entity);
                return;
            }

            List<LivingEntity> targets = WyHelper.getNearbyLiving(
                    grabbedTarget.func_213303_ch(),
                    entity.field_70170_p,
                    grabbedTarget.func_213311_cf(),
                    grabbedTarget.func_213302_cg(),
                    grabbedTarget.func_213311_cf(),
                    (Predicate) null);

            // The search box is centred on the flying target, so both the user and the target
            // itself must be removed from the list.
            targets.remove(entity);
            targets.remove(grabbedTarget);

            // All bystanders are knocked along the user's look direction scaled to 2, with a fixed
            // upward push of 0.5, not away from the impact point.
            Vector3d dir = entity.func_70040_Z()
                    .func_72432_b()
                    .func_186678_a(THROW_POWER_XZ);

            for (LivingEntity target : targets) {
                if (this.hitTrackerComponent.canHit(target)
                        && this.dealDamageComponent.hurtTarget(entity, target, SPIN_DAMAGE)) {
                    AbilityHelper.setDeltaMovement(target, dir.field_72450_a, THROW_POWER_Y, dir.field_72449_c);
                }
            }

            if (this.clearHitsInterval.canTick()) {
                this.hitTrackerComponent.clearHits();
            }
        }
    }

    /**
     * Runs only on the server. It releases the target unless it is still held in GRABBED, which
     * keeps the grab alive for the charge that onPullEnd starts next.
     */
    private void onContinuityEnd(LivingEntity entity, IAbility ability) {
        if (!entity.field_70170_p.field_72995_K) {
            if (this.grabComponent.getState() != GrabEntityComponent.GrabState.GRABBED) {
                this.grabComponent.release(entity);
            }

            // Cooldown only starts when the grab can no longer continue. A continuity stop that
            // hands off to the charge therefore costs no cooldown.
            if (!this.grabComponent.canContinueGrab(entity)) {
                super.cooldownComponent.startCooldown(entity, COOLDOWN);
            }

            this.resetSpinData(entity);
        }
    }

    /**
     * The roll is made once, at charge start and on the server, so the message the player sees
     * matches the damage later dealt in onChargeEnd.
     */
    private void onChargeStart(LivingEntity entity, IAbility ability) {
        this.animationComponent.start(entity, ModAnimations.POINT_ARMS);

        if (!entity.field_70170_p.field_72995_K) {
            RouletteSpinData data = this.rollRoulette(entity);

            if (entity instanceof PlayerEntity) {
                ((PlayerEntity) entity).func_145747_a(
                        new StringTextComponent("Roulette rolled #" + data.roll + ": " + (int) data.damage + " damage!"),
                        entity.func_110124_au());
            }
        }
    }

    /**
     * Runs every charge tick. The short effects below are renewed each tick, so they lapse within
     * a couple of ticks after the spin stops.
     */
    private void onChargeTick(LivingEntity entity, IAbility ability) {
        // Gives the user resistance at amplifier 1 for 20 ticks, with ambient and visible both
        // false. This is applied on both client and server before the client returns.
        entity.func_195064_c(new EffectInstance(Effects.field_76429_m, 20, 1, false, false));

        if (entity.field_70170_p.field_72995_K) {
            return;
        }

        // Aborts the spin if the ability becomes unusable or the grab is lost. Stopping the charge
        // still runs onChargeEnd, which starts the cooldown when nothing is held.
        if (super.canUse(entity).isFail() || !this.grabComponent.canContinueGrab(entity)) {
            this.chargeComponent.stopCharging(entity);
            return;
        }

        LivingEntity grabbedTarget = this.grabComponent.getGrabbedEntity();

        // Locks the user in place and holds the target, so that only spinEntities moves them.
        entity.func_195064_c(new EffectInstance(ModEffects.MOVEMENT_BLOCKED.get(), 2, 1));
        grabbedTarget.func_195064_c(new EffectInstance(ModEffects.GRABBED.get(), 2, 3));
        grabbedTarget.func_195064_c(new EffectInstance(ModEffects.ANTI_KNOCKBACK.get(), 2));

        this.spinEntities(entity, grabbedTarget);
        this.damageNearbyEnemiesDuringSpin(entity, grabbedTarget);
    }

    /**
     * If a target is still held, it takes the rolled damage, is thrown, and a THROW_TIME
     * continuity window opens for the thrown phase in onContinuityTick. Otherwise the ability goes
     * straight to cooldown and the roll is discarded.
     */
    private void onChargeEnd(LivingEntity entity, IAbility ability) {
        if (!entity.field_70170_p.field_72995_K) {
            if (this.grabComponent.hasGrabbedEntity()) {
                LivingEntity grabbedTarget = this.grabComponent.getGrabbedEntity();

                float damage = this.getRolledDamage(entity);

                // Dizziness is applied only when the damage actually lands.
                if (this.dealDamageComponent.hurtTarget(entity, grabbedTarget, damage)) {
                    grabbedTarget.func_195064_c(new EffectInstance(ModEffects.DIZZY.get(), 80, 0));
                }

                this.grabComponent.throwTarget(entity, THROW_POWER_XZ, THROW_POWER_Y);
                this.continuousComponent.startContinuity(entity, THROW_TIME);
            } else {
                super.cooldownComponent.startCooldown(entity, COOLDOWN);
                this.resetSpinData(entity);
            }

            this.animationComponent.stop(entity);
        }
    }

    /**
     * Moves the target 35 degrees further around a circle of radius 2 each tick. After 60 charge
     * ticks the angle reaches 2100 degrees, about 5.8 turns.
     */
    private void spinEntities(LivingEntity entity, LivingEntity grabbedTarget) {
        RouletteSpinData data = this.getSpinData(entity);

        data.spinAngle += SPIN_SPEED;

        // spinAngle itself is never wrapped. Only the yaw is reduced modulo 360, while cos and sin
        // take the raw angle.
        float yaw = data.spinAngle % 360.0F;

        double radians = Math.toRadians(data.spinAngle);

        // For example, on the first tick the angle is 35 degrees, giving an offset of about (1.64,
        // 1.15) from the user.
        double offsetX = Math.cos(radians) * SPIN_RADIUS;
        double offsetZ = Math.sin(radians) * SPIN_RADIUS;

        // The orbit point sits at half the user's eye height above its feet.
        Vector3d targetPos =
                entity.func_213303_ch().func_72441_c(offsetX, entity.func_70047_e() * 0.5, offsetZ);

        // The velocity is set to the full gap between the orbit point and the target's current
        // position, so the target reaches its slot in one tick.
        Vector3d motion = targetPos.func_178788_d(grabbedTarget.func_213303_ch());

        AbilityHelper.setDeltaMovement(grabbedTarget, motion, true);

        // The target is turned 180 degrees from the user so the two face each other across the
        // circle.
        this.setEntityRotation(entity, yaw, 0.0F);
        this.setEntityRotation(grabbedTarget, yaw + 180.0F, 0.0F);

        // Fall distance is reset each tick so the spin's vertical motion does not build up fall
        // damage.
        entity.field_70143_R = 0.0F;
        grabbedTarget.field_70143_R = 0.0F;
    }

    /**
     * Hits enemies within 2.75 horizontally and 2.0 vertically of the user while the spin runs.
     * Each hit pushes the enemy outward at 1.4 with a 0.35 lift.
     */
    private void damageNearbyEnemiesDuringSpin(LivingEntity entity, LivingEntity grabbedTarget) {
        List<LivingEntity> targets = WyHelper.getNearbyLiving(
                entity.func_213303_ch(),
                entity.field_70170_p,
                3.0 - 0.25,
                SPIN_RADIUS,
                3.0 - 0.25,
                ModEntityPredicates.getEnemyFactions(entity));

        targets.remove(entity);
        targets.remove(grabbedTarget);

        // Without active hardening haki, Logia users are dropped from the list and cannot be hit
        // by the spin.
        if (!HakiHelper.hasHardeningActive(entity)) {
            targets.removeIf(target -> DevilFruitCapability.get(target).isLogia());
        }

        for (LivingEntity target : targets) {
            if (!this.hitTrackerComponent.canHit(target)) {
                continue;
            }

            if (this.dealDamageComponent.hurtTarget(entity, target, SPIN_DAMAGE)) {
                Vector3d dir = target.func_213303_ch()
                        .func_178788_d(entity.func_213303_ch())
                        .func_72432_b();

                // When an enemy stands almost exactly on the user, the outward direction falls
                // back to the user's look direction. This avoids normalising a near-zero vector.
                if (dir.func_189985_c() <= 0.001) {
                    dir = entity.func_70040_Z().func_72432_b();
                }

                dir = dir.func_186678_a(1.4);

                AbilityHelper.setDeltaMovement(target, dir.field_72450_a, 0.35, dir.field_72449_c);
            }
        }

        if (this.clearHitsInterval.canTick()) {
            this.hitTrackerComponent.clearHits();
        }
    }

    /**
     * Sets both the current and previous yaw and pitch, plus body and head yaw, so the turn shows
     * at once instead of being interpolated.
     */
    private void setEntityRotation(LivingEntity entity, float yaw, float pitch) {
        entity.field_70177_z = yaw;
        entity.field_70126_B = yaw;
        entity.field_70125_A = pitch;
        entity.field_70127_C = pitch;

        entity.field_70761_aq = yaw;
        entity.field_70759_as = yaw;

        // A server player's client controls its own view, so a teleport is sent to force the
        // rotation. X, Y and Z are flagged relative and given the current coordinates, so only yaw
        // and pitch change.
        if (entity instanceof ServerPlayerEntity) {
            Set<SPlayerPositionLookPacket.Flags> flags = EnumSet.of(
                    SPlayerPositionLookPacket.Flags.X,
                    SPlayerPositionLookPacket.Flags.Y,
                    SPlayerPositionLookPacket.Flags.Z);

            ((ServerPlayerEntity) entity).field_71135_a.func_175089_a(
                    entity.func_226277_ct_(),
                    entity.func_226278_cu_(),
                    entity.func_226281_cx_(),
                    yaw,
                    pitch,
                    flags);
        }
    }

    /**
     * Picks a face by cumulative weights. The result is stored in the user's entry, whose
     * spinAngle is reset to 0.
     */
    private RouletteSpinData rollRoulette(LivingEntity entity) {
        RouletteSpinData data = this.getSpinData(entity);

        int totalWeight = 0;

        for (int weight : ROULETTE_WEIGHTS) {
            totalWeight += weight;
        }

        // Draws from 1 to 110. The cumulative bounds are 45, 73, 89, 98, 103, 106, 108, 109 and
        // 110, so a draw of 80 first fits under 89 and gives face 3 for 15 damage.
        int roll = RANDOM.nextInt(totalWeight) + 1;
        int currentWeight = 0;

        for (int i = 0; i < ROULETTE_WEIGHTS.length; i++) {
            currentWeight += ROULETTE_WEIGHTS[i];

            if (roll <= currentWeight) {
                data.roll = i + 1;
                data.damage = ROULETTE_DAMAGE[i];
                data.spinAngle = 0.0F;
                return data;
            }
        }

        data.roll = 1;
        data.damage = ROULETTE_DAMAGE[0];
        data.spinAngle = 0.0F;

        return data;
    }

    /**
     * Returns the damage stored at charge start. If the entry was removed in between, getSpinData
     * recreates it with the defaults of face 1 and 5 damage.
     */
    private float getRolledDamage(LivingEntity entity) {
        RouletteSpinData data = this.getSpinData(entity);

        if (data.damage <= 0.0F) {
            data = this.rollRoulette(entity);
        }

        return data.damage;
    }

    /**
     * Creates a default entry on first access, so callers never see null.
     */
    private RouletteSpinData getSpinData(LivingEntity entity) {
        return this.spinData.computeIfAbsent(entity.func_110124_au(), uuid -> new RouletteSpinData());
    }

    private void resetSpinData(LivingEntity entity) {
        this.spinData.remove(entity.func_110124_au());
    }

    /**
     * The defaults match face 1: angle 0, roll 1 and damage 5.
     */
    private static class RouletteSpinData {
        private float spinAngle = 0.0F;
        private int roll = 1;
        private float damage = 5.0F;
    }
}
