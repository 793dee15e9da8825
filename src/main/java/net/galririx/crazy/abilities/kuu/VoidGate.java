/*
 * Implements an ability that moves the user up to 50 blocks along their line of sight and keeps a
 * linked pair of gates open for 140 ticks. onUse picks the destination with
 * getTeleportDestination, records both gate centres, moves the user and starts the continuous
 * component. onGateTick then runs every tick and sends entities that enter one gate to the other.
 * onGateEnd clears the gates and starts the cooldown. The two gate centres and the per-entity warp
 * cooldown map are shared state, and both onUse and onGateEnd reset the map.
 */
package net.galririx.crazy.abilities.kuu;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.galririx.crazy.init.CrazyParticleEffects;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.util.DamageSource;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.RayTraceResult;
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
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DamageTakenComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class VoidGate extends Ability {

    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText(
            "crazyfruits",
            "void_gate",
            new Pair[]{ImmutablePair.of("The user tears open a void gate, teleporting forward and leaving a temporary portal between the starting point and destination.", null)}
    );

    /**
     * The tooltip numbers 20 and 50 are written as literals, so changing COOLDOWN_TICKS or
     * MAX_TELEPORT_DISTANCE does not change what the tooltip shows.
     */
    public static final AbilityCore<VoidGate> INSTANCE = new AbilityCore.Builder<VoidGate>(
            "Void Gate",
            AbilityCategory.DEVIL_FRUITS,
            VoidGate::new
    )
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(new AbilityDescriptionLine.IDescriptionLine[]{
                    AbilityDescriptionLine.NEW_LINE,
                    CooldownComponent.getTooltip(20.0F),
                    RangeComponent.getTooltip(50.0F, RangeComponent.RangeType.LINE)
            })
            .build();

    private static final double MAX_TELEPORT_DISTANCE = 50.0D;
    private static final int GATE_DURATION = 140;
    private static final float COOLDOWN_TICKS = 20.0F;

    /**
     * Half-width of the cube searched around each gate centre; 3.0 gives a box 6 blocks wide on
     * each axis.
     */
    private static final double GATE_RADIUS = 3.0D;
    /**
     * Decremented at the start of each gate tick and refreshed while the entity stays inside a
     * gate, so it runs out 5 ticks after the entity has left both and it can warp again.
     */
    private static final int ENTITY_GATE_COOLDOWN = 5;

    /**
     * Controls how long the gates stay open: startContinuity in onUse begins it, onGateTick runs
     * on each of its ticks and onGateEnd is registered as its end event.
     */
    private final ContinuousComponent gateContinuity = new ContinuousComponent(this, true)
            .addTickEvent(this::onGateTick)
            .addEndEvent(this::onGateEnd);

    /**
     * Sends incoming damage through onDamageTaken so that one matching hit after a teleport can be
     * reduced to zero.
     */
    private final DamageTakenComponent damageTaken = new DamageTakenComponent(this, this::onDamageTaken, DamageTakenComponent.DamageState.ATTACK);

    /**
     * Gate centres are null whenever no gate is open, and onGateTick stops the continuity if
     * either one is null.
     */
    private Vector3d originGate = null;
    private Vector3d destinationGate = null;
    /**
     * Set by each teleport and cleared only by the first damage whose source is
     * DamageSource.field_76379_h, which may arrive well after the landing.
     */
    private boolean ignoreNextFallDamage = false;
    // Ticks left before an entity may pass through a gate again
    private final Map<UUID, Integer> entityWarpCooldowns = new HashMap<>();

    public VoidGate(AbilityCore<VoidGate> core) {
        super(core);
        this.isNew = true;

        this.addComponents(new AbilityComponent[]{this.gateContinuity, this.damageTaken});

        // Use is refused whenever AbilityHelper.canUseMomentumAbilities rejects the user.
        this.addCanUseCheck(AbilityHelper::canUseMomentumAbilities);
        this.addUseEvent(this::onUse);
    }

    private void onUse(LivingEntity user, IAbility ability) {
        if (user.field_70170_p.field_72995_K)
            return;

        if (this.cooldownComponent.isOnCooldown())
            return;

        // Because of these early returns, a second use while the gates are open or cooling down
        // does nothing and leaves the existing gates in place.
        if (this.gateContinuity.isContinuous())
            return;

        Vector3d start = new Vector3d(user.func_226277_ct_(), user.func_226278_cu_(), user.func_226281_cx_());
        BlockPos destination = getTeleportDestination(user);
        if (destination == null) {
            return;
        }

        // Both gate centres are raised by half of the user's func_213302_cg value. The destination
        // centre is also moved 0.5 on x and z to the middle of the block, so block (10, 64, -3)
        // gives x 10.5 and z -2.5.
        this.originGate = start.func_72441_c(0.0D, user.func_213302_cg() * 0.5D, 0.0D);
        this.destinationGate = new Vector3d(destination.func_177958_n() + 0.5D, destination.func_177956_o() + user.func_213302_cg() * 0.5D, destination.func_177952_p() + 0.5D);

        spawnGateBurst(user, this.originGate);

        user.func_184210_p();
        // The user is placed at the block centre at the block's own y, while the destination gate
        // sits higher by the half offset above.
        user.func_223102_j(destination.func_177958_n() + 0.5D, destination.func_177956_o(), destination.func_177952_p() + 0.5D);
        this.ignoreNextFallDamage = true;

        spawnGateBurst(user, this.destinationGate);

        user.field_70170_p.func_184133_a(null, new BlockPos(this.originGate), SoundEvents.field_187534_aX, SoundCategory.PLAYERS, 1.6F, 0.55F);
        user.field_70170_p.func_184133_a(null, destination, SoundEvents.field_187534_aX, SoundCategory.PLAYERS, 1.6F, 0.75F);

        // Cooldowns left from an earlier gate pair are dropped so entities can use the new gates
        // at once.
        this.entityWarpCooldowns.clear();
        this.gateContinuity.startContinuity(user, GATE_DURATION);
    }

    private BlockPos getTeleportDestination(LivingEntity user) {
        // Three fallbacks are tried in turn: a clear spot near the hit block, then
        // WyHelper.rayTraceBlockSafe, then a point straight ahead.
        BlockRayTraceResult ray = WyHelper.rayTraceBlocks(user, MAX_TELEPORT_DISTANCE);
        BlockPos pos = null;
        if (ray != null && ray.func_216346_c() != RayTraceResult.Type.MISS) {
            pos = WyHelper.getClearPositionForPlayer(user, ray.func_216350_a());
        }

        if (pos == null) {
            pos = WyHelper.rayTraceBlockSafe(user, (float) MAX_TELEPORT_DISTANCE);
        }

        if (pos == null) {
            // Only the x and z parts of the normalized vector are used, and y stays at the user's
            // height. The flat distance therefore shrinks with pitch: a vector pointing 45 degrees
            // down gives about 0.707 × 50 ≈ 35.4 blocks. This branch always sets pos, so the
            // method returns a position in every case.
            Vector3d look = user.func_70040_Z().func_72432_b();
            pos = new BlockPos(user.func_226277_ct_() + look.field_72450_a * MAX_TELEPORT_DISTANCE, user.func_226278_cu_(), user.func_226281_cx_() + look.field_72449_c * MAX_TELEPORT_DISTANCE);
        }

        return pos;
    }

    private void onGateTick(LivingEntity user, IAbility ability) {
        if (user.field_70170_p.field_72995_K)
            return;

        if (this.originGate == null || this.destinationGate == null) {
            this.gateContinuity.stopContinuity(user);
            return;
        }

        // Cooldowns are counted down before any warping, so an entry that reaches zero on this
        // tick lets its entity warp on the same tick.
        tickWarpCooldowns();

        spawnGateRing(user, this.originGate);
        spawnGateRing(user, this.destinationGate);

        // The origin gate is handled first. An entity it warps is already in the cooldown map, so
        // the second call only refreshes that entity's entry instead of sending it straight back.
        warpEntitiesNearGate(user, this.originGate, this.destinationGate);
        warpEntitiesNearGate(user, this.destinationGate, this.originGate);
    }

    private void warpEntitiesNearGate(LivingEntity user, Vector3d from, Vector3d to) {
        AxisAlignedBB box = new AxisAlignedBB(
                from.field_72450_a - GATE_RADIUS, from.field_72448_b - GATE_RADIUS, from.field_72449_c - GATE_RADIUS,
                from.field_72450_a + GATE_RADIUS, from.field_72448_b + GATE_RADIUS, from.field_72449_c + GATE_RADIUS
        );

        // The user is passed as the entity to leave out and is checked again in the loop, so the
        // caster is never warped by their own gates.
        List<Entity> entities = user.field_70170_p.func_175674_a(
                user,
                box,
                candidate -> candidate != null
                        && candidate.func_70089_S()
                        && !candidate.func_175149_v()
        );

        for (Entity entity : entities) {
            if (entity == user) {
                continue;
            }

            UUID uuid = entity.func_110124_au();
            // An entity still on cooldown is not warped, and its timer is reset to the full value,
            // so staying inside a gate keeps it blocked until it steps out.
            if (this.entityWarpCooldowns.containsKey(uuid)) {
                this.entityWarpCooldowns.put(uuid, ENTITY_GATE_COOLDOWN);
                continue;
            }

            entity.func_184210_p();
            // Subtracting half of func_213302_cg undoes the half offset added to the gate centre,
            // so the entity's base lands at the gate's base height.
            entity.func_70634_a(to.field_72450_a, to.field_72448_b - (entity.func_213302_cg() * 0.5D), to.field_72449_c);
            // The func_213322_ci vector is scaled to a quarter before being set back; for example,
            // 0.8 along x becomes 0.2.
            entity.func_213317_d(entity.func_213322_ci().func_186678_a(0.25D));
            entity.field_70133_I = true;

            this.entityWarpCooldowns.put(uuid, ENTITY_GATE_COOLDOWN);
            user.field_70170_p.func_184133_a(null, new BlockPos(to), SoundEvents.field_187534_aX, SoundCategory.PLAYERS, 1.1F, 0.85F);
            spawnGateBurst(user, to);
        }
    }

    private void tickWarpCooldowns() {
        // The loop iterates over a copy because entries are removed from the live map inside it.
        Map<UUID, Integer> copy = new HashMap<>(this.entityWarpCooldowns);
        for (Map.Entry<UUID, Integer> entry : copy.entrySet()) {
            int time = entry.getValue() - 1;
            if (time <= 0) {
                this.entityWarpCooldowns.remove(entry.getKey());
            } else {
                this.entityWarpCooldowns.put(entry.getKey(), time);
            }
        }
    }

    private void onGateEnd(LivingEntity user, IAbility ability) {
        if (!user.field_70170_p.field_72995_K) {
            if (this.originGate != null) {
                spawnGateBurst(user, this.originGate);
            }
            if (this.destinationGate != null) {
                spawnGateBurst(user, this.destinationGate);
            }
            user.field_70170_p.func_184133_a(null, user.func_233580_cy_(), SoundEvents.field_187812_eh, SoundCategory.PLAYERS, 0.8F, 1.6F);
        }

        // This reset runs whatever the world flag's value is, so the next onUse always starts with
        // null gates and an empty map.
        this.originGate = null;
        this.destinationGate = null;
        this.entityWarpCooldowns.clear();

        // The cooldown starts only when the gates close, so after a full-length gate the next use
        // comes at least 140 plus 20 ticks after the previous one.
        this.cooldownComponent.startCooldown(user, COOLDOWN_TICKS);
    }

    private float onDamageTaken(LivingEntity user, IAbility ability, DamageSource source, float damage) {
        // The source is compared by identity with the shared DamageSource.field_76379_h. Any other
        // source, or that source with the flag clear, passes the damage through unchanged.
        if (this.ignoreNextFallDamage && source == DamageSource.field_76379_h) {
            this.ignoreNextFallDamage = false;
            return 0.0F;
        }

        return damage;
    }


    private void spawnGateRing(LivingEntity user, Vector3d center) {
        for (int i = 0; i < 16; i++) {
            // Places 16 points on a circle of radius 1.15 that turns 0.12 radians per tick of
            // field_70173_aa, with each point bobbing up and down by up to 0.25 on its own phase.
            double angle = (i / 16.0D) * Math.PI * 2.0D + (user.field_70173_aa * 0.12D);
            double x = center.field_72450_a + Math.cos(angle) * 1.15D;
            double y = center.field_72448_b + Math.sin(user.field_70173_aa * 0.08D + i) * 0.25D;
            double z = center.field_72449_c + Math.sin(angle) * 1.15D;
            ((ServerWorld) user.field_70170_p).func_195598_a(ParticleTypes.field_197599_J, x, y, z, 0, center.field_72450_a - x, center.field_72448_b - y, center.field_72449_c - z, 1.0D);
        }

        spawnCustomVoidParticle(user, center);
    }

    private void spawnGateBurst(LivingEntity user, Vector3d center) {
        // Places 32 particles on a ring of radius 0.6, each with outward x and z components of
        // 0.25 along its own angle, so the burst spreads out flat from the centre.
        for (int i = 0; i < 32; i++) {
            double angle = (i / 32.0D) * Math.PI * 2.0D;
            double speed = 0.25D;
            ((ServerWorld) user.field_70170_p).func_195598_a(
                    ParticleTypes.field_197599_J,
                    center.field_72450_a + Math.cos(angle) * 0.6D,
                    center.field_72448_b,
                    center.field_72449_c + Math.sin(angle) * 0.6D,
                    0,
                    Math.cos(angle) * speed,
                    0.0D,
                    Math.sin(angle) * speed,
                    1.0D
            );
        }

        spawnCustomVoidParticle(user, center);
    }

    private void spawnCustomVoidParticle(LivingEntity user, Vector3d center) {
        // Any Throwable from looking up or spawning the custom effect is swallowed, so the ring
        // and burst callers carry on with only the vanilla particles.
        try {
            ParticleEffect effect = CrazyParticleEffects.SPACE_AURA.get();
            WyHelper.spawnParticleEffect(effect, user, center.field_72450_a, center.field_72448_b, center.field_72449_c);
        } catch (Throwable ignored) {
        }
    }
}
