/*
 * Implements a charged area ability in three phases: a use starts a 60-tick charge, the end of the
 * charge starts a 100-tick continuous phase, and the end of that phase resolves the strike and
 * starts a 1000-tick cooldown. Each instance keeps the zone centre and the visual sphere between
 * these callbacks. A static map, shared by all instances, records each open zone under its owner's
 * UUID. The nested event subscriber reads that map to cancel attacks on living entities inside any
 * open zone. Particles and sounds accompany each phase.
 */
package net.galririx.crazy.abilities.kuu;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.galririx.crazy.init.CrazyParticleEffects;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.DamageSource;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChargeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.entities.SphereEntity;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class DimensionalDestruction extends Ability {

    /**
     * Registers the tooltip text under the "crazyfruits" namespace; the second element of the pair
     * is null.
     */
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText(
            "crazyfruits",
            "dimensional_destruction",
            ImmutablePair.of(
                    "The user creates a massive void dimension around them. "
                            + "No one inside can hurt anyone. "
                            + "Everyone except the user is frozen, then one random entity is erased and all others are damaged.",
                    null
            )
    );

    /**
     * The tooltip numbers are literals that match the constants below (charge 60, continuous 100,
     * cooldown 1000, range 45), so a change to a constant does not reach the tooltip unless it is
     * repeated here.
     */
    public static final AbilityCore<DimensionalDestruction> INSTANCE = new AbilityCore.Builder<>(
            "Dimensional Destruction",
            AbilityCategory.DEVIL_FRUITS,
            DimensionalDestruction::new
    )
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(
                    AbilityDescriptionLine.NEW_LINE,
                    ChargeComponent.getTooltip(60),
                    ContinuousComponent.getTooltip(100),
                    CooldownComponent.getTooltip(1000),
                    RangeComponent.getTooltip(45, RangeComponent.RangeType.AOE)
            )
            .build();

    /**
     * Durations are in ticks; at the usual 20 ticks per second, charge lasts 3 seconds, the sphere
     * 5 seconds and the cooldown 50 seconds.
     */
    private static final int CHARGE_TICKS = 60;
    private static final int SPHERE_TICKS = 100;
    private static final float COOLDOWN_TICKS = 1000;

    /**
     * RADIUS serves as the zone's containment distance, the sphere size, the targeting area and
     * the particle ring radius; FINAL_DAMAGE is dealt once to each target that is not erased.
     */
    private static final float RADIUS = 45;
    private static final float FINAL_DAMAGE = 50;

    // Void zones currently open, keyed by the owner's UUID
    private static final Map<UUID, ActiveVoidZone> ACTIVE_ZONES = new ConcurrentHashMap<>();

    /**
     * The charge's end event is what starts the continuous phase, so the two components always run
     * one after the other.
     */
    private final ChargeComponent charge = new ChargeComponent(this)
            .addStartEvent(this::onChargeStart)
            .addTickEvent(this::onChargeTick)
            .addEndEvent(this::onChargeEnd);

    /**
     * The end event of this component performs the erase-and-damage strike and starts the
     * cooldown.
     */
    private final ContinuousComponent sphere = new ContinuousComponent(this, true)
            .addStartEvent(this::onSphereStart)
            .addTickEvent(this::onSphereTick)
            .addEndEvent(this::onSphereEnd);

    private final RangeComponent range = new RangeComponent(this);
    private final DealDamageComponent damage = new DealDamageComponent(this);

    /**
     * Per-instance state that lives from sphere start to sphere end; a null centerPos makes the
     * tick and particle methods do nothing.
     */
    private SphereEntity sphereEntity = null;
    private BlockPos centerPos = null;

    public DimensionalDestruction(AbilityCore<DimensionalDestruction> core) {
        super(core);

        this.isNew = true;

        this.addComponents(
                this.charge,
                this.sphere,
                this.range,
                this.damage
        );

        // onUse is the only entry point; every later phase is chained from component events.
        this.addUseEvent(this::onUse);
    }

    /**
     * A use while on cooldown, while charging or during the continuous phase is ignored, so one
     * cast cannot overlap another.
     */
    private void onUse(LivingEntity user, IAbility ability) {
        if(user.field_70170_p.field_72995_K)
            return;

        if(this.cooldownComponent.isOnCooldown())
            return;

        if(this.charge.isCharging())
            return;

        if(this.sphere.isContinuous())
            return;

        this.charge.startCharging(user, CHARGE_TICKS);
    }

    private void onChargeStart(LivingEntity user, IAbility ability) {
        try {
            Effect movementBlocked = ModEffects.MOVEMENT_BLOCKED.get();
            // Movement is blocked for CHARGE_TICKS + 10 = 70 ticks, which outlasts the charge by
            // 10 ticks. The Throwable is swallowed so that a failure to fetch or apply the effect
            // does not stop the sound below.
            user.func_195064_c(new EffectInstance(movementBlocked, CHARGE_TICKS + 10, 0, false, false));
        } catch (Throwable ignored) { }

        user.field_70170_p.func_184133_a(null, user.func_233580_cy_(), SoundEvents.field_187855_gD, SoundCategory.PLAYERS, 2.0F, 0.35F);
    }

    private void onChargeTick(LivingEntity user, IAbility ability) {
        if(user.field_70170_p.field_72995_K)
            return;

        // The pulse is placed at the user's position, raised by half of func_213302_cg().
        this.spawnVoidPulse(user, user.func_226277_ct_(), user.func_226278_cu_() + user.func_213302_cg() * 0.5, user.func_226281_cx_());
    }

    private void onChargeEnd(LivingEntity user, IAbility ability) {
        if(user.field_70170_p.field_72995_K)
            return;

        // Records the centre and hands off to the 100-tick continuous phase.
        this.centerPos = user.func_233580_cy_();
        this.sphere.startContinuity(user, SPHERE_TICKS);
    }

    private void onSphereStart(LivingEntity user, IAbility ability) {
        if(user.field_70170_p.field_72995_K)
            return;

        // This overwrites the centre set in onChargeEnd, so the zone uses the user's position at
        // the moment the phase starts.
        this.centerPos = user.func_233580_cy_();

        ActiveVoidZone zone = new ActiveVoidZone(user.func_110124_au(), user.field_70170_p, this.centerPos, RADIUS);
        // Keyed by owner UUID, so a second zone from the same owner replaces the first entry
        // instead of adding one.
        ACTIVE_ZONES.put(user.func_110124_au(), zone);

        // If the sphere cannot be created, sphereEntity stays null; the tick and end callbacks
        // check for null before using it.
        try {
            this.sphereEntity = new SphereEntity(user.field_70170_p, user);
            // The alpha is 65 of 255, so the sphere is mostly transparent.
            this.sphereEntity.setColor(new Color(20, 0, 45, 65));
            this.sphereEntity.setRadius(RADIUS);
            this.sphereEntity.setDetailLevel(32);
            this.sphereEntity.setAnimationSpeed(1);
            user.field_70170_p.func_217376_c(this.sphereEntity);
        } catch (Throwable ignored) {
            this.sphereEntity = null;
        }

        user.field_70170_p.func_184133_a(null, this.centerPos, SoundEvents.field_193782_bq, SoundCategory.PLAYERS, 3.0F, 0.25F);
    }

    /**
     * On each tick the sphere is pinned back to the centre and every valid target in range is
     * frozen again. The effects last 20 ticks, so refreshing them every tick holds targets for the
     * whole phase, and they wear off within 20 ticks after it ends.
     */
    private void onSphereTick(LivingEntity user, IAbility ability) {
        if(user.field_70170_p.field_72995_K || this.centerPos == null)
            return;

        if(this.sphereEntity != null && this.sphereEntity.func_70089_S())
            this.sphereEntity.func_70107_b(this.centerPos.func_177958_n() + 0.5D, this.centerPos.func_177956_o() + 0.5D, this.centerPos.func_177952_p() + 0.5D);

        List<LivingEntity> targets = this.range.getTargetsInArea(user, this.centerPos, RADIUS);

        for(LivingEntity target : targets) {
            // The user is never frozen. Entities that fail func_70089_S or pass func_175149_v are
            // skipped.
            if(target == user || !target.func_70089_S() || target.func_175149_v())
                continue;

            this.freezeTarget(target);
        }

        this.spawnSphereParticles(user);
    }

    /**
     * The server-side block runs only if a centre was recorded. The cleanup after it runs in every
     * case.
     */
    private void onSphereEnd(LivingEntity user, IAbility ability) {
        if(!user.field_70170_p.field_72995_K && this.centerPos != null) {
            // The zone is closed first so the final damage is not cancelled by it
            ACTIVE_ZONES.remove(user.func_110124_au());

            // Targets are collected again here, so entities that entered during the phase are
            // struck and those that left are spared. A target that is still inside another owner's
            // open zone keeps having its attacks cancelled.
            List<LivingEntity> targets = this.range.getTargetsInArea(user, this.centerPos, RADIUS);
            List<LivingEntity> validTargets = new ArrayList<>();

            for(LivingEntity target : targets) {
                if(target != user && target.func_70089_S() && !target.func_175149_v())
                    validTargets.add(target);
            }

            LivingEntity erased = null;

            if(!validTargets.isEmpty()) {
                // The erased target is chosen uniformly at random. For example, with 4 valid
                // targets nextInt(4) returns 0 to 3, and that single entity is erased.
                erased = validTargets.get(user.func_70681_au().nextInt(validTargets.size()));
                this.eraseEntity(user, erased);
            }

            for(LivingEntity target : validTargets) {
                // The erased entity is skipped, and the liveness check is repeated because erasing
                // or earlier hits in this loop may have killed a target.
                if(target == erased || !target.func_70089_S())
                    continue;

                this.damage.hurtTarget(user, target, FINAL_DAMAGE);

                // Each horizontal component is (r - 0.5) * 1.5 for r in [0, 1), so it falls in
                // [-0.75, 0.75); the upward component is fixed at 0.45.
                target.func_213293_j((target.func_70681_au().nextDouble() - 0.5D) * 1.5D, 0.45D, (target.func_70681_au().nextDouble() - 0.5D) * 1.5D);
                target.field_70133_I = true;
            }

            user.field_70170_p.func_184133_a(null, this.centerPos, SoundEvents.field_187539_bB, SoundCategory.PLAYERS, 3.0F, 0.35F);
            this.spawnFinalCollapse(user);
        }

        // Removing the sphere and clearing the zone entry happen even when the server-side block
        // was skipped.
        if(this.sphereEntity != null) {
            this.sphereEntity.func_70106_y();
            this.sphereEntity = null;
        }

        if(user != null)
            ACTIVE_ZONES.remove(user.func_110124_au());

        // Clearing the centre makes any later tick or particle call return early until the next
        // cast sets it again.
        this.centerPos = null;
        this.cooldownComponent.startCooldown(user, COOLDOWN_TICKS);
    }

    /**
     * Called once per tick per target, so players get the action-bar message again on every tick
     * they remain frozen.
     */
    private void freezeTarget(LivingEntity target) {
        try {
            Effect movementBlocked = ModEffects.MOVEMENT_BLOCKED.get();
            target.func_195064_c(new EffectInstance(movementBlocked, 20, 0, false, false));
        } catch (Throwable ignored) { }

        // Each of the three effects is applied for 20 ticks with amplifier 10.
        target.func_195064_c(new EffectInstance(Effects.field_76421_d, 20, 10, false, false));
        target.func_195064_c(new EffectInstance(Effects.field_76437_t, 20, 10, false, false));
        target.func_195064_c(new EffectInstance(Effects.field_76419_f, 20, 10, false, false));

        AbilityHelper.setDeltaMovement(target, 0.0D, 0.0D, 0.0D);
        target.field_70133_I = true;

        if(target instanceof PlayerEntity) {
            PlayerEntity player = (PlayerEntity) target;
            player.func_146105_b(new StringTextComponent("You are trapped between dimensions."), true);
        }
    }

    /**
     * A void pulse and a sound are emitted at the target's mid-height before it is removed. By
     * this point the owner's zone has already been taken out of the map, so the 9999 damage is not
     * cancelled by that zone.
     */
    private void eraseEntity(LivingEntity user, LivingEntity target) {
        this.spawnVoidPulse(user, target.func_226277_ct_(), target.func_226278_cu_() + target.func_213302_cg() * 0.5, target.func_226281_cx_());
        target.field_70170_p.func_184133_a(null, target.func_233580_cy_(), SoundEvents.field_187530_aT, SoundCategory.PLAYERS, 2.0F, 0.35F);

        // Players are killed, other entities are removed outright
        if(target instanceof PlayerEntity)
            target.func_70097_a(DamageSource.field_76380_i, 9999.0F);
        else
            target.func_70106_y();
    }

    /**
     * Draws 24 particles in a ring of radius RADIUS around a point one block above the centre. The
     * base angle advances by 0.05 radians per tick of field_70173_aa, so the ring turns. Each
     * height bobs by up to ±3 with its own phase i. For example, i = 6 starts at angle π/2.
     */
    private void spawnSphereParticles(LivingEntity user) {
        if(this.centerPos == null)
            return;

        double cx = this.centerPos.func_177958_n() + 0.5D;
        double cy = this.centerPos.func_177956_o() + 1.0D;
        double cz = this.centerPos.func_177952_p() + 0.5D;

        for(int i = 0; i < 24; i++) {
            double angle = (i / 24.0D) * Math.PI * 2.0D + user.field_70173_aa * 0.05D;
            double x = cx + Math.cos(angle) * RADIUS;
            double y = cy + Math.sin(user.field_70173_aa * 0.04D + i) * 3.0D;
            double z = cz + Math.sin(angle) * RADIUS;

            ((ServerWorld) user.field_70170_p).func_195598_a(ParticleTypes.field_197599_J, x, y, z, 0, cx - x, 0.0D, cz - z, 1.0D);
        }

        // The velocity arguments cx - x, 0, cz - z point each particle horizontally back toward
        // the centre.
        this.spawnVoidPulse(user, cx, cy, cz);
    }

    /**
     * Fires 96 particles from a circle of radius 2 around the centre, each moving outward along
     * its angle at speed 1.2, with heights scattered within ±2 of cy.
     */
    private void spawnFinalCollapse(LivingEntity user) {
        if(this.centerPos == null)
            return;

        double cx = this.centerPos.func_177958_n() + 0.5D;
        double cy = this.centerPos.func_177956_o() + 1.0D;
        double cz = this.centerPos.func_177952_p() + 0.5D;

        for(int i = 0; i < 96; i++) {
            double angle = (i / 96.0D) * Math.PI * 2.0D;
            double speed = 1.2D;

            ((ServerWorld) user.field_70170_p).func_195598_a(
                    ParticleTypes.field_197599_J,
                    cx + Math.cos(angle) * 2.0D,
                    cy + (user.func_70681_au().nextDouble() - 0.5D) * 4.0D,
                    cz + Math.sin(angle) * 2.0D,
                    0,
                    Math.cos(angle) * speed,
                    0.0D,
                    Math.sin(angle) * speed,
                    1.0D
            );
        }

        this.spawnVoidPulse(user, cx, cy, cz);
    }

    /**
     * Failures from the particle effect are swallowed so that visuals can never interrupt a phase
     * callback.
     */
    private void spawnVoidPulse(LivingEntity user, double x, double y, double z) {
        try {
            WyHelper.spawnParticleEffect(CrazyParticleEffects.SPACE_AURA.get(), user, x, y, z);
        } catch (Throwable ignored) { }
    }

    /**
     * Scans every open zone from every owner, so an entity inside one owner's zone is protected
     * even during another owner's strike. A null entity is treated as outside every zone.
     */
    private static boolean isInsideAnyActiveZone(LivingEntity entity) {
        if(entity == null)
            return false;

        for(ActiveVoidZone zone : ACTIVE_ZONES.values()) {
            if(zone == null || !zone.contains(entity))
                continue;

            return true;
        }

        return false;
    }

    /**
     * Holds one open zone. contains first requires the same World reference and then checks the
     * entity's block position against the centre and radius using func_218141_a.
     */
    private static class ActiveVoidZone {

        private final UUID ownerId;
        private final World level;
        private final BlockPos center;
        private final float radius;

        private ActiveVoidZone(UUID ownerId, World level, BlockPos center, float radius) {
            this.ownerId = ownerId;
            this.level = level;
            this.center = center;
            this.radius = radius;
        }

        private boolean contains(LivingEntity entity) {
            if(entity.field_70170_p != this.level)
                return false;

            return entity.func_233580_cy_().func_218141_a(this.center, this.radius);
        }
    }

    @Mod.EventBusSubscriber(modid = "crazyfruits")
    public static class DimensionalDestructionEvents {

        // Entities inside an open void zone cannot be attacked
        @SubscribeEvent
        public static void onLivingAttack(LivingAttackEvent event) {
            // The check applies to the entity being attacked; where the attacker stands does not
            // matter.
            LivingEntity target = event.getEntityLiving();

            if(target == null)
                return;

            if(isInsideAnyActiveZone(target))
                event.setCanceled(true);
        }
    }
}
