/*
 * Runs a timed ability that, while active, pushes nearby living entities upward with small random
 * drifts and turns exposed blocks near the user and its targets into floating block entities. Use
 * starts the continuous phase, and the start event resets all tracking state. On the server each
 * tick then gathers targets once and feeds them to three interval-gated passes for entity motion,
 * block lifting and particles. Every lift is recorded in floatingBlocks and liftedPositions, and
 * every pushed entity in affectedEntities. The end event reads those records to put blocks back
 * and cushion entities before clearing them and starting the cooldown.
 */
package net.galririx.crazy.abilities.tsuki;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.item.FallingBlockEntity;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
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
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.util.Interval;

/**
 * Gravity Shift
 *
 * Continuous ability that makes nearby entities drift upwards and lifts random blocks
 * around the user and its targets into floating falling-block entities.
 * When it ends, the lifted blocks are put back and affected entities get a soft landing.
 */
public class GravityShift extends Ability {

    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("crimszsaddon", "gravity_shift",
            new Pair[]{ImmutablePair.of("The user twists gravity around them, causing enemies and nearby blocks to float uncontrollably for a short time.", null)});

    /**
     * Also used as the length passed to startContinuity, so the tooltip and the real run time stay
     * the same.
     */
    private static final int DURATION_TICKS = 200; // 10 seconds base
    private static final int COOLDOWN_TICKS = 600; // 30 seconds base
    /**
     * Serves as the half-size of the cubic search box and as the spherical distance cut-off
     * applied afterwards.
     */
    private static final double RANGE = 16.0D;

    public static final AbilityCore<GravityShift> INSTANCE = new AbilityCore.Builder(
            "Gravity Shift",
            AbilityCategory.DEVIL_FRUITS,
            GravityShift::new
    )
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(new AbilityDescriptionLine.IDescriptionLine[]{
                    AbilityDescriptionLine.NEW_LINE,
                    ContinuousComponent.getTooltip(DURATION_TICKS),
                    CooldownComponent.getTooltip(COOLDOWN_TICKS),
                    RangeComponent.getTooltip((float) RANGE, RangeComponent.RangeType.AOE)
            })
            .setSourceHakiNature(SourceHakiNature.SPECIAL)
            .build();

    /**
     * Caps the records kept over one whole activation, because floatingBlocks is only cleared at
     * start and end. At rate 5 over 200 ticks there are about 40 block passes with 5 user attempts
     * each, so the cap can be reached.
     */
    private static final int MAX_FLOATING_BLOCKS = 90;
    private static final int ENTITY_GRAVITY_TICK_RATE = 2;
    private static final int BLOCK_GRAVITY_TICK_RATE = 5;
    private static final int PARTICLE_TICK_RATE = 2;

    private final ContinuousComponent continuousComponent;
    private final RangeComponent rangeComponent;
    private final Interval entityInterval;
    private final Interval blockInterval;
    private final Interval particleInterval;
    private final Random random;

    /**
     * One record per lifted block, holding what restoreFloatingBlocks needs to undo that lift.
     */
    private final List<FloatingBlockData> floatingBlocks;
    /**
     * Positions already lifted in this activation, checked first in canLiftBlock so a spot is
     * never lifted twice.
     */
    private final Set<BlockPos> liftedPositions;
    /**
     * UUIDs rather than entity references, so the end step looks each entity up again and skips
     * any that have gone.
     */
    private final Set<UUID> affectedEntities;

    public GravityShift(AbilityCore<GravityShift> core) {
        super(core);

        this.continuousComponent = new ContinuousComponent(this, true)
                .addStartEvent(this::onStart)
                .addTickEvent(this::onTick)
                .addEndEvent(this::onEnd);

        this.rangeComponent = new RangeComponent(this);
        this.entityInterval = new Interval(ENTITY_GRAVITY_TICK_RATE);
        this.blockInterval = new Interval(BLOCK_GRAVITY_TICK_RATE);
        this.particleInterval = new Interval(PARTICLE_TICK_RATE);
        this.random = new Random();
        this.floatingBlocks = new ArrayList<>();
        this.liftedPositions = new HashSet<>();
        this.affectedEntities = new HashSet<>();

        this.isNew = true;

        this.addComponents(new AbilityComponent[]{this.continuousComponent, this.rangeComponent});

        this.addUseEvent(this::onUse);
    }

    /**
     * A use while the ability is already continuous does nothing here, so a repeat press cannot
     * restart the duration.
     */
    private void onUse(LivingEntity user, IAbility ability) {
        if (!this.continuousComponent.isContinuous()) {
            this.continuousComponent.startContinuity(user, DURATION_TICKS);
        }
    }

    /**
     * Clearing here as well as in onEnd means leftover records from an earlier run cannot leak
     * into this one.
     */
    private void onStart(LivingEntity user, IAbility ability) {
        this.floatingBlocks.clear();
        this.liftedPositions.clear();
        this.affectedEntities.clear();

        this.entityInterval.restartIntervalToZero();
        this.blockInterval.restartIntervalToZero();
        this.particleInterval.restartIntervalToZero();

        if (!user.field_70170_p.field_72995_K) {
            user.field_70170_p.func_184133_a(null, user.func_233580_cy_(), SoundEvents.field_206938_K, SoundCategory.PLAYERS, 1.5F, 0.65F);
            user.field_70170_p.func_184133_a(null, user.func_233580_cy_(), SoundEvents.field_187534_aX, SoundCategory.PLAYERS, 0.9F, 0.45F);
        }
    }

    /**
     * Targets are gathered once per tick, before any interval check, and shared by all three
     * passes.
     */
    private void onTick(LivingEntity user, IAbility ability) {
        if (user.field_70170_p.field_72995_K) {
            return;
        }

        if (!(user.field_70170_p instanceof ServerWorld)) {
            return;
        }

        ServerWorld world = (ServerWorld) user.field_70170_p;
        List<LivingEntity> targets = this.getTargets(user);

        if (this.entityInterval.canTick()) {
            this.shiftEntityGravity(user, targets);
        }

        if (this.blockInterval.canTick()) {
            this.shiftBlockGravity(world, user, targets);
        }

        if (this.particleInterval.canTick()) {
            this.spawnGravityParticles(world, user, targets);
        }
    }

    /**
     * The box is a cube with half-side RANGE, so a corner target can be up to about 27.7 blocks
     * away (16 times the square root of 3). This is why the passes repeat a distance check against
     * RANGE.
     */
    private List<LivingEntity> getTargets(LivingEntity user) {
        AxisAlignedBB area = new AxisAlignedBB(
                user.func_226277_ct_() - RANGE,
                user.func_226278_cu_() - RANGE,
                user.func_226281_cx_() - RANGE,
                user.func_226277_ct_() + RANGE,
                user.func_226278_cu_() + RANGE,
                user.func_226281_cx_() + RANGE
        );

        return user.field_70170_p.func_175647_a(LivingEntity.class, area, entity -> entity != user && entity.func_70089_S());
    }

    /**
     * Each pass refreshes four short effects (8, 20, 60 and 10 ticks) and blends the old velocity
     * with a random drift. Horizontal speed keeps 35 percent of the old value, and vertical speed
     * keeps 25 percent plus an upward drift.
     */
    private void shiftEntityGravity(LivingEntity user, List<LivingEntity> targets) {
        for (LivingEntity target : targets) {
            double distance = target.func_70032_d(user);
            if (distance > RANGE) {
                continue;
            }

            this.affectedEntities.add(target.func_110124_au());

            target.func_195064_c(new EffectInstance(Effects.field_188424_y, 8, 1, false, false));
            target.func_195064_c(new EffectInstance(Effects.field_204839_B, 20, 0, false, false));
            target.func_195064_c(new EffectInstance(Effects.field_76431_k, 60, 0, false, false));
            target.func_195064_c(new EffectInstance(Effects.field_76421_d, 10, 1, false, false));

            Vector3d motion = target.func_213322_ci();
            double driftX = this.randomRange(-0.08D, 0.08D);
            double driftY = this.randomRange(0.03D, 0.13D);
            double driftZ = this.randomRange(-0.08D, 0.08D);

            // Vertical example: an old y of 0.4 with a drift of 0.13 gives 0.1 + 0.13 = 0.23. An
            // old y of 2.0 with a drift of 0.03 gives 0.53, which is capped to 0.45.
            target.func_213293_j(
                    motion.field_72450_a * 0.35D + driftX,
                    Math.min(0.45D, motion.field_72448_b * 0.25D + driftY),
                    motion.field_72449_c * 0.35D + driftZ
            );
            target.field_70133_I = true;
            // Fall distance is zeroed every pass, so the upward drift does not build up fall
            // damage while the ability runs.
            target.field_70143_R = 0.0F;
        }
    }

    /**
     * The early return skips the whole pass once the cap is hit. The user's area gets 5 attempts
     * in radius 8, and each target in range gets 2 attempts in radius 5.
     */
    private void shiftBlockGravity(ServerWorld world, LivingEntity user, List<LivingEntity> targets) {
        if (this.floatingBlocks.size() >= MAX_FLOATING_BLOCKS) {
            return;
        }

        this.liftRandomBlocksAround(world, user.func_233580_cy_(), 8, 5);

        for (LivingEntity target : targets) {
            if (this.floatingBlocks.size() >= MAX_FLOATING_BLOCKS) {
                return;
            }

            if (target.func_70032_d(user) > RANGE) {
                continue;
            }

            this.liftRandomBlocksAround(world, target.func_233580_cy_(), 5, 2);
        }
    }

    /**
     * Each attempt picks a random offset within the radius on x and z and within -2..2 on y. For
     * radius 8, nextInt(17) - 8 gives -8..8. A failed check just uses up the attempt, so fewer
     * blocks than attempts may lift.
     */
    private void liftRandomBlocksAround(ServerWorld world, BlockPos center, int radius, int attempts) {
        for (int i = 0; i < attempts; i++) {
            if (this.floatingBlocks.size() >= MAX_FLOATING_BLOCKS) {
                return;
            }

            BlockPos pos = center.func_177982_a(
                    this.random.nextInt(radius * 2 + 1) - radius,
                    this.random.nextInt(5) - 2,
                    this.random.nextInt(radius * 2 + 1) - radius
            );

            if (this.canLiftBlock(world, pos)) {
                this.liftBlock(world, pos);
            }
        }
    }

    /**
     * Rejects air, fluid-holding states, blocks with tile entities, three listed blocks and
     * negative-hardness blocks. It also requires the space above to be empty, so only exposed top
     * surfaces lift.
     */
    private boolean canLiftBlock(ServerWorld world, BlockPos pos) {
        if (this.liftedPositions.contains(pos)) {
            return false;
        }

        BlockState state = world.func_180495_p(pos);
        if (state.isAir(world, pos)) {
            return false;
        }

        if (!state.func_204520_s().func_206888_e()) {
            return false;
        }

        if (state.hasTileEntity()) {
            return false;
        }

        if (state.func_177230_c() == Blocks.field_150357_h
                || state.func_177230_c() == Blocks.field_180401_cv
                || state.func_177230_c() == Blocks.field_150483_bI) {
            return false;
        }

        if (state.func_185887_b(world, pos) < 0.0F) {
            return false;
        }

        BlockPos above = pos.func_177984_a();
        if (!world.func_175623_d(above)) {
            return false;
        }

        return true;
    }

    /**
     * The state is read before the position is set to air, so the floating entity and the stored
     * record both carry the original block.
     */
    private void liftBlock(ServerWorld world, BlockPos pos) {
        BlockState state = world.func_180495_p(pos);

        world.func_180501_a(pos, Blocks.field_150350_a.func_176223_P(), 18);

        FallingBlockEntity fallingBlock = new FallingBlockEntity(
                world,
                pos.func_177958_n() + 0.5D,
                pos.func_177956_o(),
                pos.func_177952_p() + 0.5D,
                state
        );

        fallingBlock.field_145812_b = 1;
        fallingBlock.func_189654_d(true);
        // Starting velocity is a small random push that always points upward (0.06 to 0.18 in y).
        // With gravity turned off, the block keeps drifting.
        fallingBlock.func_213293_j(
                this.randomRange(-0.05D, 0.05D),
                this.randomRange(0.06D, 0.18D),
                this.randomRange(-0.05D, 0.05D)
        );
        world.func_217376_c(fallingBlock);

        // The entity UUID is stored so the end step can find and remove this entity.
        this.floatingBlocks.add(new FloatingBlockData(pos.func_185334_h(), state, fallingBlock.func_110124_au()));
        this.liftedPositions.add(pos.func_185334_h());
    }

    /**
     * 35 points are spread over a disk of radius RANGE around the user at random heights 0.25 to 4
     * above it. For example, angle 0 and radius 8 put a point 8 blocks along +x.
     */
    private void spawnGravityParticles(ServerWorld world, LivingEntity user, List<LivingEntity> targets) {
        for (int i = 0; i < 35; i++) {
            double angle = this.random.nextDouble() * Math.PI * 2.0D;
            double radius = this.random.nextDouble() * RANGE;
            double x = user.func_226277_ct_() + Math.cos(angle) * radius;
            double y = user.func_226278_cu_() + this.randomRange(0.25D, 4.0D);
            double z = user.func_226281_cx_() + Math.sin(angle) * radius;

            world.func_195598_a(ParticleTypes.field_239819_as_, x, y, z, 1, 0.02D, 0.08D, 0.02D, 0.02D);
        }

        world.func_195598_a(ParticleTypes.field_197624_q, user.func_226277_ct_(), user.func_226278_cu_() + 1.0D, user.func_226281_cx_(),
                12, 1.2D, 1.0D, 1.2D, 0.025D);

        // Only targets inside the spherical range get their own burst, centered at half their
        // height.
        for (LivingEntity target : targets) {
            if (target.func_70032_d(user) > RANGE) {
                continue;
            }

            world.func_195598_a(ParticleTypes.field_197599_J, target.func_226277_ct_(), target.func_226278_cu_() + target.func_213302_cg() * 0.5D, target.func_226281_cx_(),
                    8, 0.5D, 0.8D, 0.5D, 0.03D);
        }
    }

    /**
     * World work is done only on the server. Clearing the records and starting the cooldown happen
     * on both sides.
     */
    private void onEnd(LivingEntity user, IAbility ability) {
        if (!user.field_70170_p.field_72995_K && user.field_70170_p instanceof ServerWorld) {
            ServerWorld world = (ServerWorld) user.field_70170_p;
            // Blocks are restored before entities are cushioned.
            this.restoreFloatingBlocks(world);
            this.softLandAffectedEntities(world);
            world.func_184133_a(null, user.func_233580_cy_(), SoundEvents.field_206940_M, SoundCategory.PLAYERS, 1.3F, 0.7F);
        }

        this.floatingBlocks.clear();
        this.liftedPositions.clear();
        this.affectedEntities.clear();

        this.cooldownComponent.startCooldown(user, COOLDOWN_TICKS);
    }

    private void restoreFloatingBlocks(ServerWorld world) {
        for (FloatingBlockData data : this.floatingBlocks) {
            // A null lookup, such as when the block entity has already gone, still goes on to the
            // restore step below.
            Entity entity = world.func_217461_a(data.entityId);
            if (entity != null) {
                // The entity is removed first, so it cannot become a second copy of the block once
                // the original state is written back.
                entity.func_70106_y();
            }

            // The original state is written back only where this check passes. Otherwise whatever
            // now occupies the position is left alone and the original block is dropped.
            if (world.func_175623_d(data.originalPos)) {
                world.func_180501_a(data.originalPos, data.originalState, 3);
            } else {
                Block.func_220075_c(data.originalState, world, data.originalPos);
            }
        }
    }

    /**
     * Entities that can no longer be found, or are not living, are skipped. The rest get a zeroed
     * fall distance and a 60-tick effect to cover the fall after the push ends.
     */
    private void softLandAffectedEntities(ServerWorld world) {
        for (UUID uuid : this.affectedEntities) {
            Entity entity = world.func_217461_a(uuid);
            if (!(entity instanceof LivingEntity)) {
                continue;
            }

            LivingEntity living = (LivingEntity) entity;
            living.field_70143_R = 0.0F;
            living.func_195064_c(new EffectInstance(Effects.field_204839_B, 60, 0, false, false));
        }
    }

    /**
     * Maps nextDouble into [min, max). For example, min 0.03, max 0.13 and a draw of 0.5 give 0.03
     * + 0.5 * 0.10 = 0.08.
     */
    private double randomRange(double min, double max) {
        return min + this.random.nextDouble() * (max - min);
    }

    /**
     * Immutable record of one lift: where the block was, what it was, and which entity now carries
     * it.
     */
    private static class FloatingBlockData {
        private final BlockPos originalPos;
        private final BlockState originalState;
        private final UUID entityId;

        private FloatingBlockData(BlockPos originalPos, BlockState originalState, UUID entityId) {
            this.originalPos = originalPos;
            this.originalState = originalState;
            this.entityId = entityId;
        }
    }
}
