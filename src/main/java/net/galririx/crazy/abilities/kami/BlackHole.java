/*
 * Implements a two-phase ability. A use event starts a 40-tick charge only when neither the charge
 * nor the vortex is running. The end of the charge fixes a point in front of the user and starts a
 * 100-tick continuous vortex there. On the server, each vortex tick pulls living targets found
 * within 50 of that point toward it, with the pull stepped by distance, and hurts those within 10
 * whenever the 20-tick interval is due. When the vortex ends, targets within 10 take 50 damage and
 * are flung outward, the point is cleared, the MOVEMENT_BLOCKED handling runs and an 800-tick
 * cooldown starts. The point held in singular is the state the phases share, so it must be set
 * before the vortex starts.
 */
package net.galririx.crazy.abilities.kami;

import java.util.List;

import net.galririx.crazy.init.CrazyParticleEffects;
import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AbilityComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChargeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.util.Interval;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class BlackHole extends Ability
{
    /**
     * Player-facing text only; none of the behaviour below reads it, so the constants in this
     * class decide the real radii, timings and damage.
     */
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText(
            "crimszsaddon",
            "blackhole",
            new Pair[] { ImmutablePair.of(
                    "Charge 2s, then create a 5s gravity well 1 block ahead. Pulls enemies from 20→0; stronger inside 10/5. Inside 5: 10 dmg/s. On end: 50 dmg & knockback.",
                    null
            ) }
    );

    /**
     * Shared core that builds every BlackHole instance through BlackHole::new.
     */
    public static final AbilityCore<BlackHole> INSTANCE = new AbilityCore.Builder(
            "BlackHole",
            AbilityCategory.DEVIL_FRUITS,
            BlackHole::new
    )
            .addDescriptionLine(DESCRIPTION)
            .setSourceHakiNature(SourceHakiNature.SPECIAL)
            .setSourceType(SourceType.INDIRECT)
            .build();

    private static final int CHARGE_TICKS = 40;     // 2.0s
    private static final int VORTEX_TICKS = 100;    // 5.0s
    /**
     * At the 20 ticks per second the comments above use, 800 ticks is 40 s.
     */
    private static final float COOLDOWN_TICKS = 800.0F;

    /**
     * RADIUS_OUTER bounds the target search, while RADIUS_MID and RADIUS_INNER only choose the
     * pull and damage tier from the distance measured each tick.
     */
    private static final float RADIUS_OUTER = 50.0F;
    private static final float RADIUS_MID   = 25.0F;
    private static final float RADIUS_INNER = 10.0F;
    private static final float DPS_INNER    = 10.0F;

    /**
     * These amounts are added to a target's motion on every vortex tick. A target at distance 30
     * gains 0.06 toward the point, one at 20 gains 0.12, and one at 5 gains 0.22.
     */
    private static final float K_PULL_OUTER = 0.06F;
    private static final float K_PULL_MID   = 0.12F;
    private static final float K_PULL_INNER = 0.22F;

    /**
     * The outward unit direction is scaled by 1.35 on the first and third axes, while 0.40 is
     * added flat on the second axis.
     */
    private static final float KNOCKBACK_FINAL = 1.35F;
    private static final float KNOCKBACK_UP = 0.40F;

    /**
     * The charge end hands over to the vortex, so the two phases always run in sequence.
     */
    private final ChargeComponent charge = new ChargeComponent(this)
            .addStartEvent(this::onChargeStart)
            .addTickEvent(this::onChargeTick)
            .addEndEvent(this::onChargeEnd);

    private final ContinuousComponent vortex = new ContinuousComponent(this, true)
            .addStartEvent(this::onVortexStart)
            .addTickEvent(this::onVortexTick)
            .addEndEvent(this::onVortexEnd);

    private final RangeComponent range = new RangeComponent(this);
    private final DealDamageComponent dealDamage = new DealDamageComponent(this);

    /**
     * Gates the inner damage. It is restarted to zero in onVortexStart so each vortex counts its
     * intervals from its own start.
     */
    private final Interval innerDps = new Interval(20); // 1s

    /**
     * Null whenever no vortex point is pending. It is set in onChargeEnd, read by the vortex
     * handlers and cleared in onVortexEnd.
     */
    private Vector3d singular = null;

    public BlackHole(AbilityCore<BlackHole> ability)
    {
        super(ability);
        this.isNew = true;

        this.addComponents(new AbilityComponent[] { charge, vortex, range, dealDamage });

        // A second use while either phase runs does nothing, so it cannot start a new charge whose
        // end would move singular in the middle of a vortex.
        this.addUseEvent((le, iability) -> {
            if (!this.charge.isCharging() && !this.vortex.isContinuous())
            {
                this.charge.startCharging(le, CHARGE_TICKS);
            }
        });
    }

    /**
     * Applies MOVEMENT_BLOCKED for 180 ticks at amplifier 0 with both flags false. The 180 ticks
     * cover the 40 charge ticks plus the 100 vortex ticks, and onVortexEnd hands the effect back.
     * Any failure, including the registry lookup, is swallowed so the charge still proceeds.
     */
    private void onChargeStart(LivingEntity entity, IAbility ability)
    {
        try
        {
            Effect movementBlocked = ModEffects.MOVEMENT_BLOCKED.get();
            entity.func_195064_c(new EffectInstance(movementBlocked, 180, 0, false, false));
        }
        catch (Throwable ignored) {}
    }

    /**
     * Spawns SPACE_AURA twice per tick, once at the entity's exact coordinates and once at its
     * block position.
     */
    private void onChargeTick(LivingEntity entity, IAbility ability)
    {
        try
        {
            WyHelper.spawnParticleEffect(CrazyParticleEffects.SPACE_AURA.get(), entity, entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_());
            BlockPos blockpos = entity.func_233580_cy_();
            WyHelper.spawnParticleEffect(CrazyParticleEffects.SPACE_AURA.get(), entity, blockpos.func_177958_n(), blockpos.func_177956_o(), blockpos.func_177952_p());
        }
        catch (Throwable ignored) {}
    }

    /**
     * Builds singular as the user's position plus look scaled by 5 on the first and third axes,
     * raised by 0.60 of func_213302_cg. For example, a user at (0, 64, 0) with look (1, 0, 0) and
     * a value of 1.8 gives (5, 65.08, 0). The second axis ignores look, so pitch never moves the
     * point up or down.
     */
    private void onChargeEnd(LivingEntity user, IAbility ability)
    {
        Vector3d look = user.func_70040_Z().func_72432_b();
        this.singular = new Vector3d(
                user.func_226277_ct_() + look.field_72450_a * 5.0,
                user.func_226278_cu_() + user.func_213302_cg() * 0.60,
                user.func_226281_cx_() + look.field_72449_c * 5.0
        );
        // Runs only after singular is assigned, because the vortex start and tick handlers read
        // it.
        this.vortex.startContinuity(user, VORTEX_TICKS);
    }

    private void onVortexStart(LivingEntity user, IAbility ability)
    {
        this.innerDps.restartIntervalToZero();
        try
        {
            BlockPos bp = new BlockPos(this.singular);
            WyHelper.spawnParticleEffect(CrazyParticleEffects.SPACE_ABYSS.get(), user, this.singular.field_72450_a, this.singular.field_72448_b, this.singular.field_72449_c);
            WyHelper.spawnParticleEffect(CrazyParticleEffects.SPACE_ABYSS.get(), user, bp.func_177958_n(), bp.func_177956_o(), bp.func_177952_p());
        }
        catch (Throwable ignored) {}
    }

    /**
     * Returns early when field_72995_K is set on the user's field_70170_p or when no point exists,
     * so no pull or damage runs in those cases.
     */
    private void onVortexTick(LivingEntity user, IAbility ability)
    {
        if (user.field_70170_p.field_72995_K || this.singular == null)
            return;

        BlockPos centerPos = new BlockPos(this.singular);

        // Sampled once per tick, so every inner target in the same tick shares one decision.
        boolean innerDue = this.innerDps.canTick();
        // The search is centred on the block containing singular, while the tier checks below use
        // the exact point.
        List<LivingEntity> targets = this.range.getTargetsInArea(user, centerPos, RADIUS_OUTER);
        for (LivingEntity t : targets)
        {
            // The user is skipped, as is any target that fails func_70089_S or passes
            // func_175149_v.
            if (t == user || !t.func_70089_S() || t.func_175149_v())
                continue;

            // The target point sits half of func_213302_cg above the target's second coordinate.
            // dist is clamped to at least 1.0E-4 so the division below never divides by zero when
            // a target sits on the point.
            Vector3d to = this.singular.func_178786_a(t.func_226277_ct_(), t.func_226278_cu_() + t.func_213302_cg() * 0.5, t.func_226281_cx_());
            double dist = Math.max(1.0E-4, to.func_72433_c());

            // Scaling by 1/dist gives dir unit length, so the strength of the pull comes only from
            // k.
            Vector3d dir = to.func_186678_a(1.0 / dist);

            // The bounds are inclusive: a dist of 10 picks 0.22, 10.5 picks 0.12 and 25.1 picks
            // 0.06.
            float k = (dist <= RADIUS_INNER) ? K_PULL_INNER : (dist <= RADIUS_MID) ? K_PULL_MID : K_PULL_OUTER;

            Vector3d dm = t.func_213322_ci();
            Vector3d add = dir.func_186678_a(k);
            // The pull is added to the existing motion rather than replacing it. Its second-axis
            // share is cut to 0.60, so a target straight above the point is pulled at 0.132
            // instead of 0.22 at the inner tier.
            t.func_213293_j(dm.field_72450_a + add.field_72450_a, dm.field_72448_b + add.field_72448_b * 0.60, dm.field_72449_c + add.field_72449_c);
            t.field_70133_I = true;

            // Targets between 10 and 50 are only pulled, never damaged.
            if (dist <= RADIUS_INNER && innerDue)
            {
                this.dealDamage.hurtTarget(user, t, DPS_INNER);
            }
        }

        try
        {
            // Aura around the user
            WyHelper.spawnParticleEffect(CrazyParticleEffects.SPACE_AURA.get(), user, user.func_226277_ct_(), user.func_226278_cu_(), user.func_226281_cx_());
            BlockPos up = user.func_233580_cy_();
            WyHelper.spawnParticleEffect(CrazyParticleEffects.SPACE_AURA.get(), user, up.func_177958_n(), up.func_177956_o(), up.func_177952_p());

            // Abyss at the singularity
            WyHelper.spawnParticleEffect(CrazyParticleEffects.SPACE_ABYSS.get(), user, this.singular.field_72450_a, this.singular.field_72448_b, this.singular.field_72449_c);
            BlockPos sp = new BlockPos(this.singular);
            WyHelper.spawnParticleEffect(CrazyParticleEffects.SPACE_ABYSS.get(), user, sp.func_177958_n(), sp.func_177956_o(), sp.func_177952_p());
        }
        catch (Throwable ignored) {}
    }

    /**
     * Runs the collapse only when a point exists, but always clears the point, undoes the
     * charge-start effect and starts the cooldown.
     */
    private void onVortexEnd(LivingEntity user, IAbility ability)
    {
        if (this.singular != null)
        {
            BlockPos centerPos = new BlockPos(this.singular);

            List<LivingEntity> victims = this.range.getTargetsInArea(user, centerPos, RADIUS_INNER);
            for (LivingEntity v : victims)
            {
                if (v == user || !v.func_70089_S())
                    continue;

                // Each victim takes a flat 50 before knockback, with no falloff by distance.
                this.dealDamage.hurtTarget(user, v, 50.0F);
                // out points from singular to the victim's midpoint. For a victim 3 east of the
                // point at the same height, out is (1, 0, 0), and the motion gains 1.35 on the
                // first axis and 0.40 on the second.
                Vector3d out = new Vector3d(v.func_226277_ct_(), v.func_226278_cu_() + v.func_213302_cg() * 0.5, v.func_226281_cx_())
                        .func_178788_d(this.singular).func_72432_b();
                Vector3d dm = v.func_213322_ci();
                v.func_213293_j(dm.field_72450_a + out.field_72450_a * KNOCKBACK_FINAL, dm.field_72448_b + KNOCKBACK_UP, dm.field_72449_c + out.field_72449_c * KNOCKBACK_FINAL);
                v.field_70133_I = true;
            }

            try
            {
                // Explosive singularity collapse
                WyHelper.spawnParticleEffect(CrazyParticleEffects.SPACE_AURA.get(), user, this.singular.field_72450_a, this.singular.field_72448_b, this.singular.field_72449_c);
                BlockPos sp = new BlockPos(this.singular);
                WyHelper.spawnParticleEffect(CrazyParticleEffects.SPACE_AURA.get(), user, sp.func_177958_n(), sp.func_177956_o(), sp.func_177952_p());
            }
            catch (Throwable ignored) {}

            user.field_70170_p.func_184133_a(null, new BlockPos(this.singular), SoundEvents.field_187539_bB, SoundCategory.PLAYERS, 1.1F, 0.9F);
        }

        // Clearing the point makes any later vortex tick return early until a new charge ends.
        this.singular = null;

        // Pairs with the effect applied in onChargeStart.
        try
        {
            Effect movementBlocked = ModEffects.MOVEMENT_BLOCKED.get();
            user.func_195063_d(movementBlocked);
        }
        catch (Throwable ignored) {}

        // The cooldown counts from the end of the vortex, not from the use.
        this.cooldownComponent.startCooldown(user, COOLDOWN_TICKS);
    }
}
