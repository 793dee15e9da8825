/*
 * Implements a timed area ability on the mod's Ability framework: a use starts a continuous phase,
 * and its start, tick and end events drive everything else. The start hook saves the func_72820_D
 * value and jumps it ahead, then spawns tornado entities and crack particles. Each tick runs
 * several interval-gated effects around the user that hurt and push nearby living entities, remove
 * and place blocks, and strike bolts. Every block write first goes through rememberBlock into
 * changedBlocks, and the end hook writes those prior states back, removes the tornadoes by stored
 * id, resets the saved time value and starts the cooldown. The start, tick and end hooks only
 * touch the world when the user's world is a ServerWorld.
 */
package net.galririx.crazy.abilities.tsuki;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.galririx.crazy.entities.NewTornadoEntity;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.effect.LightningBoltEntity;
import net.minecraft.particles.BasicParticleType;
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
import net.mrmagicalcart.cartaddon.particles.effects.guraextra.NewAirCrackParticleEffect;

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
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.util.Interval;

/**
 * Per-activation state lives in instance fields, so each MoonShift instance tracks its own changed
 * blocks, tornado ids and saved time.
 */
public class MoonShift extends Ability {

    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("crimszsaddon", "moon_shift",
            ImmutablePair.of("The user shifts the moon itself, throwing the seas, weather, and land into violent natural disaster.", null));

    /**
     * The advanced tooltip reads DURATION_TICKS, COOLDOWN_TICKS and RANGE, so changing those
     * constants changes both behaviour and displayed text; they are compile-time constants, so
     * using them above their declarations still reads their values.
     */
    public static final AbilityCore<MoonShift> INSTANCE = new AbilityCore.Builder<MoonShift>("Moon Shift", AbilityCategory.DEVIL_FRUITS, MoonShift::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, ContinuousComponent.getTooltip(MoonShift.DURATION_TICKS), CooldownComponent.getTooltip(MoonShift.COOLDOWN_TICKS), RangeComponent.getTooltip(MoonShift.RANGE, RangeComponent.RangeType.AOE))
            .setSourceHakiNature(SourceHakiNature.SPECIAL)
            .build();

    /**
     * Length passed to startContinuity; onStart uses twice this value (600) in its func_241113_a_
     * call, and tornadoes get 10 ticks more (310).
     */
    private static final int DURATION_TICKS = 300;
    private static final int COOLDOWN_TICKS = 1800;
    private static final float RANGE = 55.0F;
    /**
     * Passed to hurtTarget for every target within RANGE on each affectEntities pass.
     */
    private static final float DAMAGE = 12.0F;
    /**
     * Number of tornadoes spawned once in onStart; all of their ids go into tornadoIds.
     */
    private static final int TORNADO_COUNT = 10;
    private static final float TORNADO_SIZE = 18.0F;
    private static final float TORNADO_SPEED_Y = -1.15F;
    private static final int MAX_CHANGED_BLOCKS = 1200;

    /**
     * Shared by all instances; spawnCrackParticle is its only user here.
     */
    private static final NewAirCrackParticleEffect AIR_CRACKS = new NewAirCrackParticleEffect();

    /**
     * Registers onStart, onTick and onEnd as the start, tick and end events; onUse is what starts
     * it.
     */
    private final ContinuousComponent continuousComponent = new ContinuousComponent(this, true).addStartEvent(this::onStart).addTickEvent(this::onTick).addEndEvent(this::onEnd);
    private final RangeComponent rangeComponent = new RangeComponent(this);
    private final DealDamageComponent damageComponent = new DealDamageComponent(this);

    /**
     * Each Interval gates one tick effect, and onStart calls restartIntervalToZero on all five so
     * a new activation does not inherit the previous counts.
     */
    private final Interval entityChaosInterval = new Interval(10);
    private final Interval earthquakeInterval = new Interval(8);
    private final Interval waterInterval = new Interval(4);
    private final Interval crackParticleInterval = new Interval(3);
    private final Interval lightningInterval = new Interval(35);

    private final Random random = new Random();
    /**
     * Records the prior state of each changed position in insertion order. Cracks stop once it
     * holds MAX_CHANGED_BLOCKS.
     */
    private final Map<BlockPos, BlockState> changedBlocks = new LinkedHashMap<>();
    /**
     * Entity ids of the tornadoes spawned in onStart, used by onEnd to look them up and remove
     * them.
     */
    private final List<Integer> tornadoIds = new ArrayList<>();

    /**
     * -1 means no time value was saved; onStart stores one only in a ServerWorld, and onEnd skips
     * the time reset while it is still -1.
     */
    private long oldDayTime = -1L;
    /**
     * Counts onTick calls in a ServerWorld; it drives the wave phase in shiftSeasAndFlood and is
     * added to oldDayTime when onEnd resets the time.
     */
    private int shiftTicks = 0;

    public MoonShift(AbilityCore<MoonShift> core) {
        super(core);
        this.isNew = true;
        this.addComponents(this.continuousComponent, this.rangeComponent, this.damageComponent);
        this.addUseEvent(this::onUse);
    }

    /**
     * Starts the continuous phase only when it is not already running, so a second use mid-effect
     * does not call startContinuity again.
     */
    private void onUse(LivingEntity user, IAbility ability) {
        if (!this.continuousComponent.isContinuous())
            this.continuousComponent.startContinuity(user, DURATION_TICKS);
    }

    private void onStart(LivingEntity user, IAbility ability) {
        // Clears leftovers before the ServerWorld check, so even outside a server world
        // changedBlocks and tornadoIds hold only this activation's entries.
        this.changedBlocks.clear();
        this.tornadoIds.clear();
        this.shiftTicks = 0;

        this.entityChaosInterval.restartIntervalToZero();
        this.earthquakeInterval.restartIntervalToZero();
        this.waterInterval.restartIntervalToZero();
        this.crackParticleInterval.restartIntervalToZero();
        this.lightningInterval.restartIntervalToZero();

        if (!(user.field_70170_p instanceof ServerWorld))
            return;

        ServerWorld world = (ServerWorld) user.field_70170_p;
        this.oldDayTime = world.func_72820_D();
        // Jump to midnight of the current day
        long dayStart = this.oldDayTime - (this.oldDayTime % 24000L);
        // Worked example: a saved value of 50,000 leaves 2,000 after % 24,000, so dayStart is
        // 48,000 and the value set is 66,000.
        world.func_241114_a_(dayStart + 18000L);
        // Called once with twice the duration; onTick repeats the same call with 500 on every
        // tick.
        world.func_241113_a_(0, DURATION_TICKS * 2, true, true);

        world.func_184133_a(null, user.func_233580_cy_(), SoundEvents.field_187855_gD, SoundCategory.PLAYERS, 2.0F, 0.65F);
        world.func_184133_a(null, user.func_233580_cy_(), SoundEvents.field_187754_de, SoundCategory.WEATHER, 2.5F, 0.8F);
        world.func_184133_a(null, user.func_233580_cy_(), SoundEvents.field_187514_aD, SoundCategory.PLAYERS, 1.2F, 0.55F);

        this.spawnTornadoes(world, user);
        this.spawnOpeningCracks(world, user);
    }

    private void onTick(LivingEntity user, IAbility ability) {
        if (!(user.field_70170_p instanceof ServerWorld))
            return;

        ServerWorld world = (ServerWorld) user.field_70170_p;
        // Incremented only after the ServerWorld check, so it counts server ticks only, and before
        // the effects, so the first tick sees 1.
        this.shiftTicks++;
        world.func_241113_a_(0, 500, true, true);

        // Each effect runs when its own Interval reports it can tick; several can fire on one
        // tick, always in this order.
        if (this.entityChaosInterval.canTick())
            this.affectEntities(world, user);

        if (this.earthquakeInterval.canTick())
            this.createEarthquake(world, user);

        if (this.waterInterval.canTick())
            this.shiftSeasAndFlood(world, user);

        if (this.crackParticleInterval.canTick())
            this.spawnDisasterParticles(world, user);

        if (this.lightningInterval.canTick())
            this.strikeRandomLightning(world, user);
    }

    /**
     * Places TORNADO_COUNT tornadoes at random points on a ring 10 to 55 blocks out (10 plus up to
     * 45) at any angle, 0.6 above the user's y.
     */
    private void spawnTornadoes(ServerWorld world, LivingEntity user) {
        for (int i = 0; i < TORNADO_COUNT; i++) {
            double radius = 10.0 + this.random.nextDouble() * 45.0;
            double angle = this.random.nextDouble() * Math.PI * 2.0;

            double x = user.func_226277_ct_() + Math.cos(angle) * radius;
            double z = user.func_226281_cx_() + Math.sin(angle) * radius;
            double y = user.func_226278_cu_() + 0.6;

            NewTornadoEntity tornado = new NewTornadoEntity(world, user);
            // Life is DURATION_TICKS + 10 = 310 ticks; onEnd also removes them by id.
            tornado.setMaxLife(DURATION_TICKS + 10);
            tornado.setSize(TORNADO_SIZE);
            tornado.setSpeed(TORNADO_SPEED_Y);
            tornado.func_70107_b(x, y, z);

            world.func_217376_c(tornado);
            this.tornadoIds.add(tornado.func_145782_y());
        }
    }

    /**
     * Queries a box reaching RANGE on x and z, 18 below and 24 above the user, then drops targets
     * farther than RANGE; a box corner lies about 77.8 blocks away horizontally (55 times the
     * square root of 2), so the distance test trims those.
     */
    private void affectEntities(ServerWorld world, LivingEntity user) {
        AxisAlignedBB box = new AxisAlignedBB(
                user.func_226277_ct_() - RANGE, user.func_226278_cu_() - 18.0, user.func_226281_cx_() - RANGE,
                user.func_226277_ct_() + RANGE, user.func_226278_cu_() + 24.0, user.func_226281_cx_() + RANGE
        );

        List<LivingEntity> targets = world.func_175647_a(LivingEntity.class, box,
                entity -> entity != user && entity.func_70089_S());

        for (LivingEntity target : targets) {
            if (target.func_70032_d(user) > RANGE)
                continue;

            // Durations 40, 80 and 60 ticks with amplifiers 2, 0 and 1, reapplied on each pass
            // while a target stays in range.
            target.func_195064_c(new EffectInstance(Effects.field_76421_d, 40, 2, false, false));
            target.func_195064_c(new EffectInstance(Effects.field_76431_k, 80, 0, false, false));
            target.func_195064_c(new EffectInstance(Effects.field_76419_f, 60, 1, false, false));

            double pullX = this.randomRange(-0.25, 0.25);
            double pullY = this.randomRange(0.05, 0.35);
            double pullZ = this.randomRange(-0.25, 0.25);

            Vector3d current = target.func_213322_ci();
            // Keeps a quarter of the current velocity and adds a random push, capping upward speed
            // at 0.55; a current y of 1.0 gives 0.25 plus up to 0.35, so up to 0.6, clamped to
            // 0.55.
            target.func_213293_j(
                    current.field_72450_a * 0.25 + pullX,
                    Math.min(0.55, current.field_72448_b * 0.25 + pullY),
                    current.field_72449_c * 0.25 + pullZ
            );

            target.field_70133_I = true;
            target.field_70143_R = 0.0F;

            this.damageComponent.hurtTarget(user, target, DAMAGE);
        }
    }

    /**
     * Samples 22 random points within RANGE, searches for a surface from 6 above the user through
     * 19 positions, and for each found surface flips a coin between changing blocks with makeCrack
     * and only spawning a crack particle.
     */
    private void createEarthquake(ServerWorld world, LivingEntity user) {
        world.func_184133_a(null, user.func_233580_cy_(), SoundEvents.field_187539_bB, SoundCategory.BLOCKS, 0.45F, 0.55F);

        for (int i = 0; i < 22; i++) {
            double radius = this.random.nextDouble() * RANGE;
            double angle = this.random.nextDouble() * Math.PI * 2.0;

            BlockPos start = new BlockPos(
                    user.func_226277_ct_() + Math.cos(angle) * radius,
                    user.func_226278_cu_() + 6.0,
                    user.func_226281_cx_() + Math.sin(angle) * radius
            );

            BlockPos surface = this.findSurfaceBlock(world, start, 18);
            if (surface == null)
                continue;

            if (this.random.nextBoolean())
                this.makeCrack(world, surface);

            else this.spawnCrackParticle(user, world, surface);
        }
    }

    /**
     * Called once from onStart: 45 samples within 20 blocks, searched from 5 above the user
     * through 15 positions; these spawn particles only and change no blocks.
     */
    private void spawnOpeningCracks(ServerWorld world, LivingEntity user) {
        for (int i = 0; i < 45; i++) {
            double radius = this.random.nextDouble() * 20.0;
            double angle = this.random.nextDouble() * Math.PI * 2.0;

            BlockPos start = new BlockPos(
                    user.func_226277_ct_() + Math.cos(angle) * radius,
                    user.func_226278_cu_() + 5.0,
                    user.func_226281_cx_() + Math.sin(angle) * radius
            );

            BlockPos surface = this.findSurfaceBlock(world, start, 14);
            if (surface != null)
                this.spawnCrackParticle(user, world, surface);
        }
    }

    /**
     * Sets the surface position to the field_150350_a default state and, when nextInt(3) gives 0,
     * the position under it too, recording each prior state first so onEnd can restore it. The
     * second canChangeBlock call rechecks the cap, so if the first write fills changedBlocks to
     * MAX_CHANGED_BLOCKS the lower block is left alone.
     */
    private void makeCrack(ServerWorld world, BlockPos surface) {
        if (this.changedBlocks.size() >= MAX_CHANGED_BLOCKS)
            return;

        BlockState state = world.func_180495_p(surface);
        if (!this.canChangeBlock(world, surface, state))
            return;

        this.rememberBlock(surface, state);
        world.func_180501_a(surface, Blocks.field_150350_a.func_176223_P(), 3);

        BlockPos below = surface.func_177977_b();
        BlockState belowState = world.func_180495_p(below);

        if (this.random.nextInt(3) == 0 && this.canChangeBlock(world, below, belowState)) {
            this.rememberBlock(below, belowState);
            world.func_180501_a(below, Blocks.field_150350_a.func_176223_P(), 3);
        }
    }

    /**
     * Builds a horizontal basis from the look vector: forward drops the y part and is normalized,
     * and right is (forward.z, 0, -forward.x), perpendicular to it, so forward (1, 0, 0) gives
     * right (0, 0, -1). When the flattened vector's func_189985_c value is below 0.001, as for a
     * vertical look, forward falls back to (1, 0, 0) so normalizing has a direction to work on.
     */
    private void shiftSeasAndFlood(ServerWorld world, LivingEntity user) {
        Vector3d look = user.func_70040_Z();
        Vector3d forward = new Vector3d(look.field_72450_a, 0.0, look.field_72449_c);
        if (forward.func_189985_c() < 0.001)
            forward = new Vector3d(1.0, 0.0, 0.0);

        forward = forward.func_72432_b();

        Vector3d right = new Vector3d(forward.field_72449_c, 0.0, -forward.field_72450_a).func_72432_b();
        // phase rises by one every four counted ticks and moves both sampled bands forward: at
        // shiftTicks 200 phase is 50, so partNearbySeas starts 3 + 22.5 = 25.5 blocks ahead and
        // pushWaterOntoLand 4 + 27.5 = 31.5 blocks ahead.
        int phase = this.shiftTicks / 4;

        this.partNearbySeas(world, user, forward, right, phase);
        this.pushWaterOntoLand(world, user, forward, right, phase);
        this.temperatureChaos(world, user);
    }

    /**
     * Samples 28 columns ahead within 3 blocks sideways and scans 9 positions in each, from 3
     * above the user's y to 5 below; each position holding field_150355_j is recorded, set to the
     * field_150350_a state and given particles.
     */
    private void partNearbySeas(ServerWorld world, LivingEntity user, Vector3d forward, Vector3d right, int phase) {
        for (int i = 0; i < 28; i++) {
            double forwardDist = 3.0 + phase * 0.45 + this.random.nextDouble() * 18.0;
            double sideDist = this.randomRange(-3.0, 3.0);

            Vector3d posVec = user.func_213303_ch()
                    .func_178787_e(forward.func_186678_a(forwardDist))
                    .func_178787_e(right.func_186678_a(sideDist));

            BlockPos base = new BlockPos(posVec.field_72450_a, user.func_226278_cu_() + 3.0, posVec.field_72449_c);

            for (int y = 0; y < 9; y++) {
                BlockPos waterPos = base.func_177979_c(y);
                BlockState state = world.func_180495_p(waterPos);

                if (state.func_177230_c() != Blocks.field_150355_j)
                    continue;

                // These writes are not limited by MAX_CHANGED_BLOCKS, and rememberBlock records
                // every one.
                this.rememberBlock(waterPos, state);
                world.func_180501_a(waterPos, Blocks.field_150350_a.func_176223_P(), 3);

                world.func_195598_a(ParticleTypes.field_197613_f,
                        waterPos.func_177958_n() + 0.5, waterPos.func_177956_o() + 0.5, waterPos.func_177952_p() + 0.5,
                        3, 0.2, 0.2, 0.2, 0.02);
            }
        }
    }

    /**
     * Samples 55 points up to 22 blocks either side of the forward line, finds a surface from 8
     * above the user through 21 positions, and places the field_150355_j default state on the
     * position above it when func_175623_d passes there, recording the prior state first for
     * onEnd.
     */
    private void pushWaterOntoLand(ServerWorld world, LivingEntity user, Vector3d forward, Vector3d right, int phase) {
        for (int i = 0; i < 55; i++) {
            double forwardDist = 4.0 + phase * 0.55 + this.random.nextDouble() * 24.0;
            double sideDist = this.randomRange(-22.0, 22.0);

            Vector3d posVec = user.func_213303_ch()
                    .func_178787_e(forward.func_186678_a(forwardDist))
                    .func_178787_e(right.func_186678_a(sideDist));

            BlockPos start = new BlockPos(posVec.field_72450_a, user.func_226278_cu_() + 8.0, posVec.field_72449_c);
            BlockPos surface = this.findSurfaceBlock(world, start, 20);

            if (surface == null)
                continue;

            BlockPos waterPos = surface.func_177984_a();
            if (!world.func_175623_d(waterPos))
                continue;

            this.rememberBlock(waterPos, world.func_180495_p(waterPos));
            world.func_180501_a(waterPos, Blocks.field_150355_j.func_176223_P(), 3);

            // About one placement in five also emits particles.
            if (this.random.nextInt(5) == 0) {
                world.func_195598_a(ParticleTypes.field_218422_X,
                        waterPos.func_177958_n() + 0.5, waterPos.func_177956_o() + 0.5, waterPos.func_177952_p() + 0.5,
                        8, 0.5, 0.25, 0.5, 0.08);
            }
        }
    }

    /**
     * Picks 18 random positions within RANGE horizontally and up to 4 blocks above or below the
     * user; a field_150355_j position becomes field_150432_aD on a coin flip, recorded first, and
     * otherwise only gets particles, while other blocks are left alone.
     */
    private void temperatureChaos(ServerWorld world, LivingEntity user) {
        for (int i = 0; i < 18; i++) {
            double radius = this.random.nextDouble() * RANGE;
            double angle = this.random.nextDouble() * Math.PI * 2.0;

            BlockPos pos = new BlockPos(
                    user.func_226277_ct_() + Math.cos(angle) * radius,
                    user.func_226278_cu_() + this.randomRange(-4.0, 4.0),
                    user.func_226281_cx_() + Math.sin(angle) * radius
            );

            BlockState state = world.func_180495_p(pos);

            if (state.func_177230_c() == Blocks.field_150355_j && this.random.nextBoolean()) {
                this.rememberBlock(pos, state);
                world.func_180501_a(pos, Blocks.field_150432_aD.func_176223_P(), 3);
                world.func_195598_a(ParticleTypes.field_197601_L,
                        pos.func_177958_n() + 0.5, pos.func_177956_o() + 0.5, pos.func_177952_p() + 0.5,
                        8, 0.4, 0.4, 0.4, 0.02);
            }
            
            else if (state.func_177230_c() == Blocks.field_150355_j) {
                world.func_195598_a(ParticleTypes.field_218417_ae,
                        pos.func_177958_n() + 0.5, pos.func_177956_o() + 0.5, pos.func_177952_p() + 0.5,
                        5, 0.25, 0.25, 0.25, 0.01);
            }
        }
    }

    /**
     * Emits 60 single particles at random points within RANGE and 0.5 to 7.5 above the user, each
     * a coin flip between two types, then a burst of 18 at 1.4 above the user's y.
     */
    private void spawnDisasterParticles(ServerWorld world, LivingEntity user) {
        for (int i = 0; i < 60; i++) {
            double radius = this.random.nextDouble() * RANGE;
            double angle = this.random.nextDouble() * Math.PI * 2.0;

            BasicParticleType particle = this.random.nextBoolean()
                    ? ParticleTypes.field_197613_f
                    : ParticleTypes.field_239819_as_;

            world.func_195598_a(
                    particle,
                    user.func_226277_ct_() + Math.cos(angle) * radius,
                    user.func_226278_cu_() + this.randomRange(0.5, 7.5),
                    user.func_226281_cx_() + Math.sin(angle) * radius,
                    1,
                    0.05, 0.08, 0.05,
                    0.02
            );
        }

        world.func_195598_a(ParticleTypes.field_197624_q,
                user.func_226277_ct_(), user.func_226278_cu_() + 1.4, user.func_226281_cx_(),
                18, 1.0, 1.2, 1.0, 0.03);
    }

    /**
     * Chooses a point 8 to 55 blocks out and searches from 30 above the user through 61 positions,
     * down to 30 below; nothing spawns when no surface is found or the factory returns null,
     * otherwise the bolt sits centred on top of the surface block.
     */
    private void strikeRandomLightning(ServerWorld world, LivingEntity user) {
        double radius = 8.0 + this.random.nextDouble() * 47.0;
        double angle = this.random.nextDouble() * Math.PI * 2.0;

        BlockPos start = new BlockPos(
                user.func_226277_ct_() + Math.cos(angle) * radius,
                user.func_226278_cu_() + 30.0,
                user.func_226281_cx_() + Math.sin(angle) * radius
        );

        BlockPos surface = this.findSurfaceBlock(world, start, 60);
        if (surface == null)
            return;

        LightningBoltEntity lightning = EntityType.field_200728_aG.func_200721_a(world);
        if (lightning == null)
            return;

        lightning.func_70012_b(surface.func_177958_n() + 0.5, surface.func_177956_o() + 1.0, surface.func_177952_p() + 0.5, 0.0F, 0.0F);
        world.func_217376_c(lightning);
    }

    /**
     * Scans downward through searchDown + 1 positions and returns the first that is not air,
     * passes the func_204520_s().func_206888_e() test, has a position above that passes
     * func_175623_d, and has a func_185887_b value of at least zero; returns null when none
     * qualifies, which every caller checks.
     */
    private BlockPos findSurfaceBlock(ServerWorld world, BlockPos start, int searchDown) {
        for (int i = 0; i <= searchDown; i++) {
            BlockPos pos = start.func_177979_c(i);
            BlockState state = world.func_180495_p(pos);

            if (state.isAir(world, pos))
                continue;

            if (!state.func_204520_s().func_206888_e())
                continue;

            if (!world.func_175623_d(pos.func_177984_a()))
                continue;

            if (state.func_185887_b(world, pos) < 0.0F)
                continue;

            return pos;
        }

        return null;
    }

    /**
     * Gate for makeCrack: rejects once the cap is reached, positions already in changedBlocks (so
     * a crack never overwrites a position any effect already changed), air, states failing the
     * func_204520_s().func_206888_e() test, states with a tile entity, negative func_185887_b
     * values and the seven listed blocks.
     */
    private boolean canChangeBlock(ServerWorld world, BlockPos pos, BlockState state) {
        if (this.changedBlocks.size() >= MAX_CHANGED_BLOCKS)
            return false;

        if (this.changedBlocks.containsKey(pos))
            return false;

        if (state.isAir(world, pos))
            return false;

        if (!state.func_204520_s().func_206888_e())
            return false;

        if (state.hasTileEntity())
            return false;

        if (state.func_185887_b(world, pos) < 0.0F)
            return false;

        return state.func_177230_c() != Blocks.field_150357_h
                && state.func_177230_c() != Blocks.field_180401_cv
                && state.func_177230_c() != Blocks.field_150483_bI
                && state.func_177230_c() != Blocks.field_185777_dd
                && state.func_177230_c() != Blocks.field_185776_dc
                && state.func_177230_c() != Blocks.field_150384_bq
                && state.func_177230_c() != Blocks.field_150378_br;
    }

    /**
     * putIfAbsent keeps the earliest state for a position, so restoring gives back the block from
     * before the ability touched it: if pushWaterOntoLand filled a position and temperatureChaos
     * later replaced that fill, the map still holds the state from before the fill.
     */
    private void rememberBlock(BlockPos pos, BlockState state) {
        this.changedBlocks.putIfAbsent(pos.func_185334_h(), state);
    }

    /**
     * Spawns the shared effect centred on the block, one above its position, with zero motion
     * arguments.
     */
    private void spawnCrackParticle(LivingEntity user, ServerWorld world, BlockPos pos) {
        AIR_CRACKS.spawn(user, world,
                pos.func_177958_n() + 0.5,
                pos.func_177956_o() + 1.0,
                pos.func_177952_p() + 0.5,
                0.0, 0.0, 0.0);
    }

    /**
     * Removes each tornado whose id still resolves, writes every recorded state back in insertion
     * order, and sets the time to the saved value plus the counted ticks, so 50,000 after 300
     * ticks becomes 50,300. The field resets and cooldown start run even outside a ServerWorld, so
     * the next activation begins from empty state.
     */
    private void onEnd(LivingEntity user, IAbility ability) {
        if (user.field_70170_p instanceof ServerWorld) {
            ServerWorld world = (ServerWorld) user.field_70170_p;

            for (Integer id : this.tornadoIds) {
                // The lookup can return null once a tornado is gone, so it is checked before
                // func_70106_y is called.
                if (world.func_73045_a(id) != null)
                    world.func_73045_a(id).func_70106_y();
            }

            this.changedBlocks.forEach((pos, state) -> world.func_180501_a(pos, state, 3));

            if (this.oldDayTime >= 0L) {
                long restoredTime = this.oldDayTime + this.shiftTicks;
                world.func_241114_a_(restoredTime);
            }

            world.func_184133_a(null, user.func_233580_cy_(), SoundEvents.field_206940_M, SoundCategory.PLAYERS, 1.5F, 0.6F);
        }

        this.tornadoIds.clear();
        this.changedBlocks.clear();
        this.oldDayTime = -1L;
        this.shiftTicks = 0;

        this.cooldownComponent.startCooldown(user, COOLDOWN_TICKS);
    }

    /**
     * Returns a uniform value from min up to but not including max, since nextDouble lies in [0,
     * 1); randomRange(-0.25, 0.25) with a draw of 0.5 gives 0.0.
     */
    private double randomRange(double min, double max) {
        return min + this.random.nextDouble() * (max - min);
    }

}
