/*
 * Passive aura that finds living entities near the user whenever auraInterval allows, and gives
 * each distance-tiered effects, a random push and particles. onPassiveTick, registered as the
 * during-passive event in the constructor, drives everything. It returns when the user's world has
 * field_72995_K set, then draws the rotating user ring whenever particleInterval allows, and
 * gathers targets only when auraInterval allows. applyDistortion turns each distance into a
 * closeness value that scales both the push and the particle count in spawnTargetDistortion. The
 * two intervals are the only state kept between calls.
 */
package net.galririx.crazy.abilities.kuu;

import java.util.List;

import net.galririx.crazy.init.CrazyParticleEffects;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.server.ServerWorld;

import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityType;
import xyz.pixelatedw.mineminenomi.api.abilities.PassiveAbility2;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.util.Interval;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class RealityDistortionPassive extends PassiveAbility2
{
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText(
            "crazyfruits",
            "reality_distortion_passive",
            Pair.of("Reality bends around the user. Enemies within 7 blocks have their senses distorted, losing clarity and control the closer they get.", null)
    );

    public static final AbilityCore<RealityDistortionPassive> INSTANCE = new AbilityCore.Builder<RealityDistortionPassive>("Reality Distortion", AbilityCategory.DEVIL_FRUITS, AbilityType.PASSIVE, RealityDistortionPassive::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE)
            .build();

    /**
     * Half-width of the search cube, cutoff for the distance check, and the divisor of closeness.
     */
    private static final double RADIUS = 7.0D;
    /**
     * The durations for the 7, 5 and 3 block tiers grow as the target gets closer.
     */
    private static final int OUTER_EFFECT_TICKS = 30;
    private static final int MID_EFFECT_TICKS = 40;
    private static final int INNER_EFFECT_TICKS = 50;

    /**
     * Instance fields, so each ability instance keeps its own timing for aura and particles.
     */
    private final Interval auraInterval = new Interval(10);
    private final Interval particleInterval = new Interval(5);

    public RealityDistortionPassive(AbilityCore<RealityDistortionPassive> core)
    {
        super(core);
        this.addDuringPassiveEvent(this::onPassiveTick);
    }

    private void onPassiveTick(LivingEntity user)
    {
        if (user.field_70170_p.field_72995_K)
            return;

        if (this.particleInterval.canTick())
        {
            this.spawnUserAura(user);
        }

        if (!this.auraInterval.canTick())
            return;

        // A cube of side 14 centred on the user; its corners lie about 12.1 away, so the loop
        // below has to re-check the distance.
        AxisAlignedBB box = new AxisAlignedBB(
                user.func_226277_ct_() - RADIUS,
                user.func_226278_cu_() - RADIUS,
                user.func_226281_cx_() - RADIUS,
                user.func_226277_ct_() + RADIUS,
                user.func_226278_cu_() + RADIUS,
                user.func_226281_cx_() + RADIUS
        );

        List<LivingEntity> targets = user.field_70170_p.func_175647_a(LivingEntity.class, box, candidate ->
        {
            // Excludes null, the user itself, entities failing func_70089_S and those for which
            // func_175149_v is true.
            if (candidate == null || !candidate.func_70089_S() || candidate == user || candidate.func_175149_v())
                return false;

            return true;
        });

        for (LivingEntity target : targets)
        {
            double distance = target.func_70032_d(user);
            // Example: a target offset (6, 0, 6) from the user is inside the box but about 8.49
            // away, so it is skipped.
            if (distance > RADIUS)
                continue;

            this.applyDistortion(user, target, distance);
        }
    }

    private void applyDistortion(LivingEntity user, LivingEntity target, double distance)
    {
        // Maps distance 0..7 to closeness 1..0, so 3.5 gives 0.5; the min keeps closeness at 0 or
        // above.
        double closeness = 1.0D - Math.min(distance / RADIUS, 1.0D);

        // Tiers stack rather than replace each other: a target at 2.5 passes every check below and
        // gets all effects, the push and the near-range message.
        if (distance <= 7.0D)
        {
            target.func_195064_c(new EffectInstance(Effects.field_76431_k, OUTER_EFFECT_TICKS, 0, false, false));
        }

        if (distance <= 5.0D)
        {
            target.func_195064_c(new EffectInstance(Effects.field_76421_d, MID_EFFECT_TICKS, 0, false, false));
            target.func_195064_c(new EffectInstance(Effects.field_76437_t, MID_EFFECT_TICKS, 0, false, false));
        }

        if (distance <= 3.0D)
        {
            target.func_195064_c(new EffectInstance(Effects.field_76440_q, INNER_EFFECT_TICKS, 0, false, false));

            try
            {
                Effect dizzy = ModEffects.DIZZY.get();
                target.func_195064_c(new EffectInstance(dizzy, INNER_EFFECT_TICKS, 0, false, false));
            }
            catch (Throwable ignored)
            {
            }

            try
            {
                Effect movementBlocked = ModEffects.MOVEMENT_BLOCKED.get();
                target.func_195064_c(new EffectInstance(movementBlocked, 10, 0, false, false));
            }
            catch (Throwable ignored)
            {
            }
        }

        // Small random push that grows stronger the closer the target is.
        if (distance <= 4.5D)
        {
            // Each horizontal component is uniform within ±0.04 × closeness, so at closeness 0.5
            // the push is at most 0.02 per axis; vertical motion is kept as it was.
            double wobbleX = (target.func_70681_au().nextDouble() - 0.5D) * 0.08D * closeness;
            double wobbleZ = (target.func_70681_au().nextDouble() - 0.5D) * 0.08D * closeness;
            target.func_213293_j(target.func_213322_ci().field_72450_a + wobbleX, target.func_213322_ci().field_72448_b, target.func_213322_ci().field_72449_c + wobbleZ);
            target.field_70133_I = true;
        }

        if (target instanceof PlayerEntity)
        {
            PlayerEntity player = (PlayerEntity) target;

            // The else keeps players within 3 from getting both messages; beyond 5 no message is
            // sent.
            if (distance <= 3.0D)
            {
                player.func_146105_b(new StringTextComponent("Reality is collapsing around you."), true);
            }
            else if (distance <= 5.0D)
            {
                player.func_146105_b(new StringTextComponent("Your vision bends near the void."), true);
            }
        }

        this.spawnTargetDistortion(user, target, closeness);
    }

    private void spawnUserAura(LivingEntity user)
    {
        double centerX = user.func_226277_ct_();
        double centerY = user.func_226278_cu_() + user.func_213302_cg() * 0.5D;
        double centerZ = user.func_226281_cx_();

        for (int i = 0; i < 8; i++)
        {
            // Eight points spaced 45 degrees apart, with the whole ring shifted by field_70173_aa
            // × 0.08 so its phase follows that value.
            double angle = ((double) i / 8.0D) * Math.PI * 2.0D + user.field_70173_aa * 0.08D;
            // Ring radius swings between 0.8 and 1.2, and the height term offsets each point by up
            // to ±0.35 around the centre.
            double radius = 1.0D + Math.sin(user.field_70173_aa * 0.05D) * 0.2D;
            double y = centerY + Math.sin(angle * 1.7D) * 0.35D;

            ((ServerWorld) user.field_70170_p).func_195598_a(ParticleTypes.field_197599_J, centerX + Math.cos(angle) * radius, y, centerZ + Math.sin(angle) * radius, 0, 0.0D, 0.02D, 0.0D, 1.0D);
        }

        try
        {
            WyHelper.spawnParticleEffect(CrazyParticleEffects.SPACE_AURA.get(), user, centerX, centerY, centerZ);
        }
        catch (Throwable ignored)
        {
        }
    }

    private void spawnTargetDistortion(LivingEntity user, LivingEntity target, double closeness)
    {
        if (target.field_70170_p.field_72995_K)
            return;

        // Ranges from 2 at closeness 0 to 7 at closeness 1; at closeness 0.5 it is 2 + (int) 2.5 =
        // 4.
        int count = 2 + (int) (closeness * 5.0D);

        for (int i = 0; i < count; i++)
        {
            ((ServerWorld) target.field_70170_p).func_195598_a(ParticleTypes.field_197599_J,
                    target.func_226277_ct_() + (target.func_70681_au().nextDouble() - 0.5D) * target.func_213311_cf(),
                    target.func_226278_cu_() + target.func_70681_au().nextDouble() * target.func_213302_cg(),
                    target.func_226281_cx_() + (target.func_70681_au().nextDouble() - 0.5D) * target.func_213311_cf(),
                    0, 0.0D, 0.02D, 0.0D, 1.0D);
        }
    }
}
