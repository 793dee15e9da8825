/*
 * Runs a timed forward flame stream that slows its user and repeatedly hurts living entities
 * inside a cone in front of them. A use starts the continuous phase only when it is not already
 * running. onStart resets both intervals, applies the slow and plays the start sounds. Each tick,
 * onTick lets the particle interval and the damage interval gate their own work, so visuals and
 * hits follow separate periods. onEnd removes the slow, plays a closing sound and starts the
 * cooldown, so the cooldown counts from the end of the burst.
 */
package net.galririx.crazy.abilities.ban;

import java.util.List;
import java.util.Random;
import java.util.UUID;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.particles.ParticleTypes;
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
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.util.Interval;

public class SparkBurst extends Ability
{
    // Description
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText(
            "crimszsaddon",
            "spark_burst",
            ImmutablePair.of(
                    "The user fires a violent burst of firework flames and sparkler-like sparks forward. "
                            + "Enemies caught in the cone take repeated damage.",
                    null
            )
    );

    /**
     * The tooltip numbers 60, 340 and 8 repeat DURATION_TICKS, COOLDOWN_TICKS and MAX_RANGE by
     * value, so changing one side means changing the other to match.
     */
    public static final AbilityCore<SparkBurst> INSTANCE = new AbilityCore.Builder<>(
            "Spark Burst",
            AbilityCategory.DEVIL_FRUITS,
            SparkBurst::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(
                    AbilityDescriptionLine.NEW_LINE,
                    ContinuousComponent.getTooltip(60),
                    CooldownComponent.getTooltip(340),
                    RangeComponent.getTooltip(8, RangeComponent.RangeType.LINE)
            )
            .setSourceHakiNature(SourceHakiNature.SPECIAL)
            .setSourceType(SourceType.BLUNT)
            .build();

    private static final int DURATION_TICKS = 60; // 3s
    private static final int COOLDOWN_TICKS = 340;

    /**
     * A 10 tick period fits six times into the 60 tick duration, so a target held in the cone
     * takes about six hits of TICK_DAMAGE.
     */
    private static final int DAMAGE_PERIOD = 10; // 2 hits per second
    private static final float TICK_DAMAGE = 20.0F;

    private static final double MAX_RANGE = 8.0;
    private static final double CONE_HALF_ANGLE = Math.toRadians(35.0);
    /**
     * The limit is stored as a cosine so the cone test is one dot product of unit vectors.
     * cos(35°) is about 0.819, which makes the cone 70 degrees wide in total.
     */
    private static final double COS_THRESHOLD = Math.cos(CONE_HALF_ANGLE);
    private static final int PARTICLE_PERIOD = 2;

    // Dense stream of overlapping sparkler flames
    private static final int STREAM_SEGMENTS = 10;

    // Movement slow applied while the burst is active
    private static final UUID SPEED_MOD_UUID = UUID.fromString("6a4d7d45-3d0a-41db-a5fd-6f8ab8a11c19");
    /**
     * With MULTIPLY_TOTAL the final speed is multiplied by 1 + (-0.40), so the user moves at 60
     * percent of normal speed.
     */
    private static final double SPEED_MOD_VALUE = -0.40;

    private final ContinuousComponent continuous;
    private final DealDamageComponent dealer;
    private final RangeComponent range;

    /**
     * Both intervals belong to the instance and are shared by every activation, which is why
     * onStart resets them.
     */
    private final Interval dmgInterval = new Interval(DAMAGE_PERIOD);
    private final Interval fxInterval = new Interval(PARTICLE_PERIOD);

    private final Random random = new Random();

    public SparkBurst(AbilityCore<SparkBurst> core)
    {
        super(core);
        this.continuous = new ContinuousComponent(this, true)
                .addStartEvent(this::onStart)
                .addTickEvent(this::onTick)
                .addEndEvent(this::onEnd);
        this.dealer = new DealDamageComponent(this);
        this.range = new RangeComponent(this);

        this.isNew = true;

        this.addComponents(this.continuous, this.dealer, this.range);
        this.addUseEvent(this::useEvent);
    }

    private void useEvent(LivingEntity user, IAbility ability)
    {
        // This guard keeps a use during an active burst from restarting its duration.
        if (!this.continuous.isContinuous())
        {
            this.continuous.startContinuity(user, (float) DURATION_TICKS);
        }
    }

    private void onStart(LivingEntity user, IAbility ability)
    {
        // The resets let each burst count its periods from zero instead of carrying progress left
        // over from the previous burst.
        this.dmgInterval.restartIntervalToZero();
        this.fxInterval.restartIntervalToZero();

        // The modifier is added only when the attribute exists and no modifier with this UUID is
        // present, so a repeated start never stacks a second slow.
        if (user.func_110148_a(Attributes.field_233821_d_) != null
                && user.func_110148_a(Attributes.field_233821_d_).func_111127_a(SPEED_MOD_UUID) == null)
        {
            user.func_110148_a(Attributes.field_233821_d_).func_233767_b_(
                    new AttributeModifier(
                            SPEED_MOD_UUID,
                            "Spark Burst Slow",
                            SPEED_MOD_VALUE,
                            AttributeModifier.Operation.MULTIPLY_TOTAL
                    )
            );
        }

        // Sparkler burst cue
        user.field_70170_p.func_184133_a(
                null,
                user.func_233580_cy_(),
                SoundEvents.field_187631_bo,
                SoundCategory.PLAYERS,
                1.4F,
                0.75F
        );

        user.field_70170_p.func_184133_a(
                null,
                user.func_233580_cy_(),
                SoundEvents.field_187616_bj,
                SoundCategory.PLAYERS,
                1.0F,
                1.35F
        );
    }

    private void onTick(LivingEntity user, IAbility ability)
    {
        // Particles are spawned only through a ServerWorld, which sends them to nearby clients. On
        // any other world the stream is skipped, but damage still runs.
        if (this.fxInterval.canTick() && user.field_70170_p instanceof ServerWorld)
        {
            this.spawnFireworkFlameBurst((ServerWorld) user.field_70170_p, user);
        }

        if (this.dmgInterval.canTick())
        {
            this.damageTargetsInCone(user);
        }
    }

    private void spawnFireworkFlameBurst(ServerWorld world, LivingEntity user)
    {
        // The origin sits at 58 percent of the user's height, for example about 1.04 blocks up for
        // a height of 1.8. damageTargetsInCone uses the same origin, so the visuals line up with
        // the hit cone.
        double heartY = user.func_226278_cu_() + (user.func_213302_cg() * 0.58);
        Vector3d origin = new Vector3d(user.func_226277_ct_(), heartY, user.func_226281_cx_());
        Vector3d dir = user.func_70040_Z().func_72432_b();

        // Turning the look direction a quarter turn in the horizontal plane gives a sideways axis
        // for the spread. When the user looks almost straight up or down this vector nearly
        // vanishes, so a fixed X axis is used instead of normalizing a near-zero vector.
        Vector3d right = new Vector3d(-dir.field_72449_c, 0.0, dir.field_72450_a);
        if (right.func_189985_c() < 1.0E-3)
        {
            right = new Vector3d(1.0, 0.0, 0.0);
        }
        else
        {
            right = right.func_72432_b();
        }

        for (int i = 1; i <= STREAM_SEGMENTS; i++)
        {
            // Segments are evenly spaced from 0.8 to 8.0 blocks. The spread grows with distance,
            // from 0.124 at the first segment to 0.70 at the last.
            double distanceForward = MAX_RANGE * i / STREAM_SEGMENTS;

            // Spread widens with distance
            double spread = 0.06 + distanceForward * 0.08;

            // Multiple overlapping particles per segment to avoid gaps
            for (int burst = 0; burst < 4; burst++)
            {
                // The side offset is symmetric, but the vertical offset leans upward: with a
                // spread of 0.70 it ranges from -0.245 to 0.455, so the stream rises slightly
                // above the aim line.
                double side = randomRange(-spread, spread);
                double up = randomRange(-spread * 0.35, spread * 0.65);

                // Each call places 10 segments × 4 = 40 positions. Every position gets three
                // particle calls, and positions on even segments get a fourth.
                Vector3d particlePos = origin
                        .func_178787_e(dir.func_186678_a(distanceForward))
                        .func_178787_e(right.func_186678_a(side))
                        .func_72441_c(0.0, up, 0.0);

                // Support flame particle for streaming flame gaps
                world.func_195598_a(
                        ParticleTypes.field_197629_v,
                        particlePos.field_72450_a,
                        particlePos.field_72448_b,
                        particlePos.field_72449_c,
                        2,
                        0.05, 0.05, 0.05,
                        0.03
                );

                // Main sparkler flames
                world.func_195598_a(
                        ParticleTypes.field_197631_x,
                        particlePos.field_72450_a,
                        particlePos.field_72448_b,
                        particlePos.field_72449_c,
                        2,
                        0.04, 0.04, 0.04,
                        0.015
                );

                // Tiny lingering glows
                world.func_195598_a(
                        ParticleTypes.field_197624_q,
                        particlePos.field_72450_a,
                        particlePos.field_72448_b,
                        particlePos.field_72449_c,
                        1,
                        0.06, 0.06, 0.06,
                        0.02
                );

                // Sparkler sparks
                if (i % 2 == 0)
                {
                    // Only segments 2, 4, 6, 8 and 10 add sparks, so sparks appear along half the
                    // stream.
                    world.func_195598_a(
                            ParticleTypes.field_197614_g,
                            particlePos.field_72450_a,
                            particlePos.field_72448_b,
                            particlePos.field_72449_c,
                            2,
                            0.08, 0.08, 0.08,
                            0.04
                    );
                }
            }
        }
    }

    private void damageTargetsInCone(LivingEntity user)
    {
        // The box reaches 8 blocks each way horizontally and runs from one block below the feet to
        // one block above the head. It narrows the candidates cheaply before the exact distance
        // and angle checks.
        AxisAlignedBB box = new AxisAlignedBB(
                user.func_226277_ct_() - MAX_RANGE,
                user.func_226278_cu_() - 1.0,
                user.func_226281_cx_() - MAX_RANGE,
                user.func_226277_ct_() + MAX_RANGE,
                user.func_226278_cu_() + 1.0 + user.func_213302_cg(),
                user.func_226281_cx_() + MAX_RANGE
        );

        // The user and entities that are not alive are filtered out here, so the user never hits
        // itself.
        List<LivingEntity> candidates = user.field_70170_p.func_175647_a(
                LivingEntity.class,
                box,
                candidate -> candidate != user && candidate.func_70089_S()
        );

        double heartY = user.func_226278_cu_() + (user.func_213302_cg() * 0.58);
        Vector3d origin = new Vector3d(user.func_226277_ct_(), heartY, user.func_226281_cx_());
        Vector3d look = user.func_70040_Z().func_72432_b();

        for (LivingEntity target : candidates)
        {
            // The aim point is the target's mid-height, measured from the same heart-level origin
            // the particles use.
            Vector3d toTarget = new Vector3d(
                    target.func_226277_ct_() - origin.field_72450_a,
                    target.func_226283_e_(target.func_213302_cg() * 0.5) - origin.field_72448_b,
                    target.func_226281_cx_() - origin.field_72449_c
            );

            double distance = toTarget.func_72433_c();
            // The box is square, so its corners reach past 8 blocks; this check trims the
            // candidates to a sphere. The lower bound prevents dividing by a near-zero length on
            // the next line.
            if (distance > MAX_RANGE || distance < 1.0E-3)
            {
                continue;
            }

            Vector3d directionToTarget = toTarget.func_186678_a(1.0 / distance);
            // A dot product below the threshold means the target is outside the half-angle. For
            // example, a target 45 degrees off gives about 0.707 and is skipped.
            if (look.func_72430_b(directionToTarget) < COS_THRESHOLD)
            {
                continue;
            }

            // Every entity in the cone takes the full TICK_DAMAGE, with no falloff for distance.
            this.dealer.hurtTarget(user, target, TICK_DAMAGE);
        }
    }

    private void onEnd(LivingEntity user, IAbility ability)
    {
        // This check mirrors the one in onStart, so ending a burst that never applied the slow
        // leaves the attribute untouched.
        if (user.func_110148_a(Attributes.field_233821_d_) != null
                && user.func_110148_a(Attributes.field_233821_d_).func_111127_a(SPEED_MOD_UUID) != null)
        {
            user.func_110148_a(Attributes.field_233821_d_).func_188479_b(SPEED_MOD_UUID);
        }

        user.field_70170_p.func_184133_a(
                null,
                user.func_233580_cy_(),
                SoundEvents.field_187619_bk,
                SoundCategory.PLAYERS,
                1.2F,
                1.4F
        );

        // The cooldown begins only here, when the continuous phase ends.
        this.cooldownComponent.startCooldown(user, (float) COOLDOWN_TICKS);
    }

    private double randomRange(double min, double max)
    {
        // Returns a uniform value in [min, max); when min equals max the result is min.
        return min + (this.random.nextDouble() * (max - min));
    }
}
