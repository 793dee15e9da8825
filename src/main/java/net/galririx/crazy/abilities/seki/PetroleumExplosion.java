/*
 * A continuous ability that detonates oil puddles (SEKI_BLOCK blocks) in widening rings around the
 * user's starting position, then detonates oil-soaked creatures. onStart records the centre and
 * resets a ring cursor. onTick moves that cursor every 10 ticks and detonates at most 25 puddles
 * per wave. Once the radius passes 30, onTick sets finishedBlocksPhase. On the next tick it
 * damages and ignites every oil-covered living entity within 30 blocks of the user and stops
 * continuity. The end event then starts the 800-tick cooldown. All of this state lives in instance
 * fields that these callbacks share, so onStart must run before the tick phases.
 */
package net.galririx.crazy.abilities.seki;

import java.util.List;

import net.galririx.crazy.init.CrazyBlocks;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.potion.Effect;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.Explosion;
import net.minecraft.world.World;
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
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.AbilityDamageSource;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceElement;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.util.Interval;
import xyz.pixelatedw.mineminenomi.config.CommonConfig;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.init.ModSounds;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class PetroleumExplosion extends Ability {

    /**
     * Registers the tooltip text under the "crimszsaddon" key and "petroleum_explosion".
     */
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText(
            "crimszsaddon",
            "petroleum_explosion",
            new Pair[]{ImmutablePair.of("Petroleum Explosion: All nearby oil spills violently detonate over time, and anyone soaked in oil explodes for massive damage.", null)}
    );

    private static final double RADIUS_BLOCKS = 30.0D;
    private static final float EXPLOSION_DAMAGE = 50.0F;
    private static final float COOLDOWN_TICKS = 800.0F;
    private static final int MAX_BLOCKS_PER_WAVE = 25;
    private static final int WAVE_INTERVAL_TICKS = 10;
    private static final int SCAN_Y_UP = 4;
    private static final int SCAN_Y_DOWN = -4;
    private static final double TWO_PI = Math.PI * 2.0D;

    /**
     * The cooldown tooltip shows 800 ticks, the same value onEnd passes to startCooldown.
     */
    public static final AbilityCore<PetroleumExplosion> INSTANCE = new AbilityCore.Builder("Petroleum Explosion", AbilityCategory.DEVIL_FRUITS, PetroleumExplosion::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(new AbilityDescriptionLine.IDescriptionLine[]{
                    AbilityDescriptionLine.NEW_LINE,
                    CooldownComponent.getTooltip(COOLDOWN_TICKS)
            })
            .setSourceElement(SourceElement.FIRE)
            .build();

    /**
     * Both phases take their damage source and their hurtTarget calls from this component.
     */
    private final DealDamageComponent dealDamage = new DealDamageComponent(this);

    /**
     * The centre is fixed when the ability starts, so the ring scan does not follow the user as
     * they move.
     */
    private double centerX;
    private double centerY;
    private double centerZ;
    /**
     * Scan cursor. currentRadius is the ring in blocks, angleIndex is the step within that ring
     * and stepsForRadius is the ring's step count. These values persist between waves, so each
     * wave resumes where the last one stopped.
     */
    private int currentRadius;
    private int maxRadius;
    private int angleIndex;
    private int stepsForRadius;
    private boolean finishedBlocksPhase = false;
    /**
     * Lets onTick run one puddle wave per 10 ticks; it is restarted to zero in onStart.
     */
    private final Interval blockWaveInterval = new Interval(WAVE_INTERVAL_TICKS);

    private final ContinuousComponent continuousComponent = ((ContinuousComponent)((ContinuousComponent)(new ContinuousComponent(this, true))
            .addStartEvent(this::onStart))
            .addTickEvent(this::onTick))
            .addEndEvent(this::onEnd);

    public PetroleumExplosion(AbilityCore<PetroleumExplosion> core) {
        super(core);
        this.isNew = true;
        this.addComponents(new AbilityComponent<?>[]{this.continuousComponent, this.dealDamage});
        // Using the ability only starts continuity with 400.0F. All of the work happens in the
        // start, tick and end events.
        this.addUseEvent((entity, ability) -> {
            this.continuousComponent.triggerContinuity(entity, 400.0F);
        });
    }

    private void onStart(LivingEntity user, IAbility ability) {
        World level = user.field_70170_p;
        // Runs only on the server world, so the scan state is set only on the server-side
        // instance.
        if (!level.field_72995_K && level instanceof ServerWorld) {
            this.centerX = user.func_226277_ct_();
            // The Y value is floored so the dy offsets in onTick land on whole block layers.
            this.centerY = Math.floor(user.func_226278_cu_());
            this.centerZ = user.func_226281_cx_();
            this.currentRadius = 1;
            this.maxRadius = 30;
            this.angleIndex = 0;
            // stepsFor(1) gives ceil(6.28) = 7, which is raised to the minimum, so the first ring
            // has 8 steps.
            this.stepsForRadius = stepsFor(this.currentRadius);
            this.finishedBlocksPhase = false;
            this.blockWaveInterval.restartIntervalToZero();

            // Any throwable from looking up or playing the sound is swallowed, so a sound failure
            // cannot undo the start state set above. The pitch falls between 0.9 and 1.1.
            try {
                SoundEvent sound = (SoundEvent) ModSounds.MAGU_SFX.get();
                level.func_184133_a((PlayerEntity)null, user.func_233580_cy_(), sound, SoundCategory.PLAYERS, 3.0F, 0.9F + user.func_70681_au().nextFloat() * 0.2F);
            } catch (Throwable e) {
            }

        }
    }

    private void onTick(LivingEntity user, IAbility ability) {
        World level = user.field_70170_p;
        if (!level.field_72995_K && level instanceof ServerWorld) {
            ServerWorld world = (ServerWorld)level;
            int explodedThisWave;
            BlockPos pos;
            if (!this.finishedBlocksPhase) {
                // Between waves the tick returns at once, so no scanning happens until the
                // interval allows it.
                if (!this.blockWaveInterval.canTick()) {
                    return;
                } else {
                    explodedThisWave = 0;
                    // Block-breaking explosions happen only when ability griefing is enabled in
                    // the common config.
                    Explosion.Mode mode = CommonConfig.INSTANCE.isAbilityGriefingEnabled() ? Explosion.Mode.DESTROY : Explosion.Mode.NONE;

                    // Walk outward ring by ring, checking one angle step per iteration
                    while(explodedThisWave < 25 && this.currentRadius <= this.maxRadius) {
                        // Worked example: at radius 2, stepsFor gives ceil(12.57) = 13 steps. At
                        // angleIndex 3, theta = 2π·3/13 ≈ 1.45 rad, so px ≈ centerX + 0.24 and pz
                        // ≈ centerZ + 1.99.
                        double theta = 6.283185307179586D * (double)this.angleIndex / (double)this.stepsForRadius;
                        double px = this.centerX + (double)this.currentRadius * Math.cos(theta);
                        double pz = this.centerZ + (double)this.currentRadius * Math.sin(theta);
                        boolean explodedAtThisAngle = false;

                        // Checks the 9 layers from 4 below to 4 above the centre. The lowest match
                        // is detonated, and the break means at most one puddle goes off per angle
                        // step.
                        for(int dy = -4; dy <= 4; ++dy) {
                            // BlockPos floors the doubles, so nearby angles on one ring can hit
                            // the same block. That block is removed when it detonates, so it
                            // cannot go off twice.
                            pos = new BlockPos(px, this.centerY + (double)dy, pz);
                            if (world.func_180495_p(pos).func_177230_c() == CrazyBlocks.SEKI_BLOCK.get()) {
                                this.explodeOnePuddle(user, world, pos, mode);
                                ++explodedThisWave;
                                explodedAtThisAngle = true;
                                break;
                            }
                        }

                        ++this.angleIndex;
                        // After a full ring, the scan moves out one block and recomputes the step
                        // count for the larger circumference.
                        if (this.angleIndex >= this.stepsForRadius) {
                            ++this.currentRadius;
                            this.angleIndex = 0;
                            this.stepsForRadius = stepsFor(this.currentRadius);
                        }

                        if (this.currentRadius > this.maxRadius) {
                            break;
                        }
                    }

                    // The flag is only set here. The entity phase runs on a later tick, because
                    // this branch always returns.
                    if (this.currentRadius > this.maxRadius) {
                        this.finishedBlocksPhase = true;
                    }

                    return;
                }
            } else {
                // Runs after the ring scan has passed maxRadius. It detonates oil-soaked entities
                // once, then stops continuity, which ends the ability.
                this.explodeOilCoveredEntities(user, world);
                this.continuousComponent.stopContinuity(user);
                return;
            }
        }
    }

    private void onEnd(LivingEntity user, IAbility ability) {
        // Starts the 800-tick cooldown whenever continuity ends.
        this.cooldownComponent.startCooldown(user, 800.0F);
    }

    private void explodeOnePuddle(LivingEntity user, ServerWorld world, BlockPos pos, Explosion.Mode mode) {
        double ex = (double)pos.func_177958_n() + 0.5D;
        // The explosion sits just above the block floor, at the centre of the block's x and z.
        double ey = (double)pos.func_177956_o() + 0.1D;
        double ez = (double)pos.func_177952_p() + 0.5D;
        this.spawnExplosionParticles(world, pos);
        // Power 4 explosion that does not start fires, with the user as its source so it spares them.
        world.func_217398_a(user, ex, ey, ez, 4.0F, false, mode);
        // The 50 damage is added on top of the explosion's own damage, for living entities other
        // than the user within 3 blocks on each axis.
        AxisAlignedBB hitBox = new AxisAlignedBB(ex - 3.0D, ey - 3.0D, ez - 3.0D, ex + 3.0D, ey + 3.0D, ez + 3.0D);
        List<LivingEntity> victims = world.func_175647_a(LivingEntity.class, hitBox, (e) -> {
            return e != user && e.func_70089_S();
        });
        // One damage source is shared by every victim of this puddle.
        AbilityDamageSource src = (AbilityDamageSource) this.dealDamage.getDamageSource(user);

        // Oil-covered entities are skipped here; they are detonated in the final phase
        for (LivingEntity target : victims) {
            if (!target.func_70644_a((Effect)ModEffects.OIL_COVERED.get())) {
                this.dealDamage.hurtTarget(user, target, 50.0F, src);
            }
        }

        // Removes the puddle block so later waves will not find it again.
        world.func_217377_a(pos, false);
    }

    private void explodeOilCoveredEntities(LivingEntity user, ServerWorld world) {
        // This box is centred on the user's current position rather than the stored centre. It
        // extends 30 blocks along each axis, so it is a cube, not a sphere.
        AxisAlignedBB bigBox = new AxisAlignedBB(user.func_226277_ct_() - 30.0D, user.func_226278_cu_() - 30.0D, user.func_226281_cx_() - 30.0D, user.func_226277_ct_() + 30.0D, user.func_226278_cu_() + 30.0D, user.func_226281_cx_() + 30.0D);
        List<LivingEntity> oilSoaked = world.func_175647_a(LivingEntity.class, bigBox, (e) -> {
            return e.func_70089_S() && e.func_70644_a((Effect)ModEffects.OIL_COVERED.get());
        });
        // Each oil-covered entity takes 50 damage from this source, which ignores distance.
        AbilityDamageSource srcOil = (AbilityDamageSource) this.dealDamage.getDamageSource(user);

        for (LivingEntity target : oilSoaked) {
            this.spawnExplosionParticles(world, target);
            this.dealDamage.hurtTarget(user, target, 50.0F, srcOil);
            // Sets the target on fire for 4 seconds.
            target.func_70015_d(4);
            // Removes the oil effect, so the entity is spared from the extra damage in any later
            // puddle explosion.
            target.func_195063_d((Effect)ModEffects.OIL_COVERED.get());
        }

    }

    /**
     * Spawns 8 particles above the block, each offset in [-0.75, 0.75) on x and z and [0, 1)
     * upward.
     */
    private void spawnExplosionParticles(ServerWorld world, BlockPos pos) {
        double cx = (double)pos.func_177958_n() + 0.5D;
        double cy = (double)pos.func_177956_o() + 0.2D;
        double cz = (double)pos.func_177952_p() + 0.5D;

        for(int i = 0; i < 8; ++i) {
            double ox = (world.field_73012_v.nextDouble() - 0.5D) * 1.5D;
            double oy = world.field_73012_v.nextDouble();
            double oz = (world.field_73012_v.nextDouble() - 0.5D) * 1.5D;
            WyHelper.spawnParticles(ParticleTypes.field_197627_t, world, cx + ox, cy + oy, cz + oz);
        }

    }

    /**
     * Spawns 12 particles around the entity's middle, offset in [-1, 1) on x and z and [0, height)
     * upward.
     */
    private void spawnExplosionParticles(ServerWorld world, LivingEntity entity) {
        Vector3d center = new Vector3d(entity.func_226277_ct_(), entity.func_226278_cu_() + (double)entity.func_213302_cg() * 0.5D, entity.func_226281_cx_());

        for(int i = 0; i < 12; ++i) {
            double ox = (entity.func_70681_au().nextDouble() - 0.5D) * 2.0D;
            double oy = entity.func_70681_au().nextDouble() * (double)entity.func_213302_cg();
            double oz = (entity.func_70681_au().nextDouble() - 0.5D) * 2.0D;
            WyHelper.spawnParticles(ParticleTypes.field_197627_t, world, center.field_72450_a + ox, center.field_72448_b + oy, center.field_72449_c + oz);
        }

    }

    // Number of angle steps for a ring: roughly its circumference, at least 8
    private static int stepsFor(int radius) {
        // Worked example: radius 5 gives ceil(31.42) = 32 steps, about one step per block of
        // circumference.
        int steps = (int)Math.ceil(6.283185307179586D * (double)Math.max(1, radius));
        return Math.max(8, steps);
    }
}
