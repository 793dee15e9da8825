/*
 * Implements a two-phase devil-fruit ability. Using it starts a 40-tick charge, and the charge's
 * end handler fixes a center point in front of the user and starts a 100-tick vortex. Each vortex
 * tick pulls the targets found around that center toward it, with one of three strengths by
 * distance, and deals periodic damage inside the innermost radius. When the vortex ends it damages
 * and knocks back targets near the center, clears the center, lifts the movement block set at
 * charge start and starts the cooldown. The singular field is the state shared by the charge-end,
 * vortex and end handlers.
 */
package net.galririx.crazy.abilities.supe;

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
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChargeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.util.Interval;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class SpaceAbyss extends Ability {

    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("sampleaddon", "space_abyss",
            new Pair[]{ImmutablePair.of("Charge 2s, then create a 5s gravity well 1 block ahead. Pulls enemies from 20→0; stronger inside 10/5. Inside 5: 10 dmg/s. On end: 50 dmg & knockback.", null)});

    public static final AbilityCore<SpaceAbyss> INSTANCE = new AbilityCore.Builder("Space Abyss", AbilityCategory.DEVIL_FRUITS, SpaceAbyss::new)
            .addDescriptionLine(DESCRIPTION)
            .setSourceHakiNature(SourceHakiNature.SPECIAL)
            .setSourceType(SourceType.INDIRECT)
            .build();

    // Timings & numbers
    private static final int CHARGE_TICKS = 40;      // 2s charge
    private static final int VORTEX_TICKS = 100;     // 5s active
    /**
     * Started only from onVortexEnd, so the 800 ticks count from when the vortex finishes, not
     * from the use press.
     */
    private static final float COOLDOWN_TICKS = 800.0F;

    /**
     * Radius of the target search around the center block. MID and INNER are compared with each
     * target's exact distance, and INNER also bounds the damage zone and the final burst.
     */
    private static final float RADIUS_OUTER = 20.0F;
    private static final float RADIUS_MID = 10.0F;
    private static final float RADIUS_INNER = 5.0F;

    /**
     * Damage per hit in the inner zone; it lands only on ticks where innerDps fires.
     */
    private static final float DPS_INNER = 10.0F;

    // Pull strengths (horizontal + light vertical)
    private static final float K_PULL_OUTER = 0.06F;
    /**
     * These are added to the target's velocity every tick rather than set, so the pull builds up
     * over the vortex. For example, a target held inside 5 blocks gains 0.22 per tick toward the
     * center.
     */
    private static final float K_PULL_MID   = 0.12F;
    private static final float K_PULL_INNER = 0.22F;

    /**
     * Applied once in onVortexEnd: the horizontal part of the outward unit vector is scaled by
     * 1.35, while 0.40 is added to vertical motion whatever the direction.
     */
    private static final float KNOCKBACK_FINAL = 1.35F;
    private static final float KNOCKBACK_UP    = 0.40F;

    /**
     * Its end handler is the only place that places the center and starts the vortex, so the
     * vortex runs only after the charge's end event.
     */
    private final ChargeComponent charge = new ChargeComponent(this)
            .addStartEvent(this::onChargeStart)
            .addTickEvent(this::onChargeTick)
            .addEndEvent(this::onChargeEnd);

    /**
     * Runs for VORTEX_TICKS; the tick handler does the pulling and inner damage, and the end
     * handler does the burst and cleanup.
     */
    private final ContinuousComponent vortex = new ContinuousComponent(this, true)
            .addStartEvent(this::onVortexStart)
            .addTickEvent(this::onVortexTick)
            .addEndEvent(this::onVortexEnd);

    private final RangeComponent range = new RangeComponent(this);
    private final DealDamageComponent dealDamage = new DealDamageComponent(this);

    // Timer សម្រាប់កាត់បន្ថយ damage ក្នុងតំបន់ inner ឱ្យមួយ hit per second
    private final Interval innerDps = new Interval(20); // 20 ticks = 1 hit/sec

    // singular will center (where the abyss appears)
    private Vector3d singular = null;

    public SpaceAbyss(AbilityCore<SpaceAbyss> core) {
        super(core);
        this.isNew = true;

        this.addComponents(charge, vortex, range, dealDamage);

        this.addUseEvent((user, ability) -> {
            // Presses are ignored while charging or while the vortex runs, so a second press
            // cannot restart the charge or move the center mid-vortex.
            if (!charge.isCharging() && !vortex.isContinuous()) {
                charge.startCharging(user, CHARGE_TICKS);
            }
        });
    }

    // Disable movement while charging
    private void onChargeStart(LivingEntity entity, IAbility ability) {
        // 180 ticks covers the 40-tick charge plus the 100-tick vortex (140) with room to spare,
        // and onVortexEnd removes it explicitly. Any failure getting or applying the effect is
        // swallowed, so the charge still proceeds.
        try {
            Effect movementBlocked = ModEffects.MOVEMENT_BLOCKED.get();
            entity.func_195064_c(new EffectInstance(movementBlocked, 180, 0, false, false));
        } catch (Throwable ignored) {}
    }

    private void onChargeTick(LivingEntity entity, IAbility ability) {
        // VFX charge buildup
        try {
            // Two spawns per tick: one at the entity's double coordinates and one at its
            // BlockPos's integer coordinates, which can differ by up to a block on each axis.
            WyHelper.spawnParticleEffect(CrazyParticleEffects.SPACE_AURA.get(), entity, entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_());
            BlockPos blockPos = entity.func_233580_cy_();
            WyHelper.spawnParticleEffect(CrazyParticleEffects.SPACE_AURA.get(), entity, blockPos.func_177958_n(), blockPos.func_177956_o(), blockPos.func_177952_p() );
        } catch (Throwable ignored) {}
    }

    private void onChargeEnd(LivingEntity user, IAbility ability) {
        // Spawn singular 5 blocks ahead at 60% of body height
        Vector3d look = user.func_70040_Z().func_72432_b();
        // Only the x and z of the normalized vector are used, so a steep look shrinks the
        // horizontal offset instead of moving the center vertically. For example, (0.6, 0, 0.8)
        // puts the center 3 blocks along x and 4 along z.
        singular = new Vector3d(
                user.func_226277_ct_() + look.field_72450_a * 5.0,
                user.func_226278_cu_() + user.func_213302_cg() * 0.6,
                user.func_226281_cx_() + look.field_72449_c * 5.0
        );
        // singular must be set before this call because the vortex start and tick handlers read
        // it.
        vortex.startContinuity(user,VORTEX_TICKS);
    }

    private void onVortexStart(LivingEntity user, IAbility ability) {
        // Resets the damage interval so a new vortex does not inherit timing left over from the
        // previous one.
        innerDps.restartIntervalToZero();
        try {
            BlockPos centerPos = new BlockPos(singular);
            WyHelper.spawnParticleEffect(CrazyParticleEffects.SPACE_ABYSS.get(), user, singular.field_72450_a, singular.field_72448_b, singular.field_72449_c);
            WyHelper.spawnParticleEffect(CrazyParticleEffects.SPACE_ABYSS.get(), user, centerPos.func_177958_n(), centerPos.func_177956_o(), centerPos.func_177952_p());
        } catch (Throwable ignored) {}
    }

    private void onVortexTick(LivingEntity user, IAbility ability) {
        // Returns on the world flag (the same one SpaceSpikes checks before its ServerWorld cast)
        // and while no center exists, so pull and damage run only once a center is set.
        if (user.field_70170_p.field_72995_K || singular == null) return;

        BlockPos centerPos = new BlockPos(singular);
        // The search uses the center's block position, while distances below use the exact center,
        // so a listed target may measure slightly over 20 and still gets the outer pull.
        List<LivingEntity> targets = range.getTargetsInArea(user, centerPos, RADIUS_OUTER);
        // Read once per tick so every inner-zone target in this tick gets the same hit-or-skip
        // answer.
        boolean innerTick = innerDps.canTick();
        for (LivingEntity t : targets) {
            if (t == user || !t.func_70089_S() || t.func_175149_v()) continue;

            Vector3d to = singular.func_178786_a(t.func_226277_ct_(), t.func_226278_cu_() + t.func_213302_cg() * 0.5, t.func_226281_cx_());
            // Clamped to 1.0E-4 so a target exactly at the center does not divide by zero; dir is
            // then the unit vector from the target's mid-height point to the center.
            double dist = Math.max(1.0E-4, to.func_72433_c());
            Vector3d dir = to.func_186678_a(1.0 / dist);

            // stronger pull as they get closer
            float pullStrength;
            // For example, dist 4 gives 0.22, dist 7 gives 0.12 and dist 15 gives 0.06; the
            // boundaries 5 and 10 fall in the stronger band.
            if (dist <= RADIUS_INNER) pullStrength = K_PULL_INNER;
            else if (dist <= RADIUS_MID) pullStrength = K_PULL_MID;
            else pullStrength = K_PULL_OUTER;

            // Apply horizontal pull; lift slightly toward center height
            Vector3d deltaMotion = t.func_213322_ci();
            Vector3d add = dir.func_186678_a(pullStrength);
            // A target directly below the center in the inner band gains 0.132 upward per tick
            // instead of 0.22.
            t.func_213293_j(
                    deltaMotion.field_72450_a + add.field_72450_a,
                    deltaMotion.field_72448_b + add.field_72448_b * 0.6, // gentler vertical
                    deltaMotion.field_72449_c + add.field_72449_c
            );
            t.field_70133_I = true;

            // Inside inner radius → light periodic damage
            if (dist <= RADIUS_INNER && innerTick) {
                // Targets between 5 and 20 are only pulled, never damaged, during the vortex.
                dealDamage.hurtTarget(user, t, DPS_INNER);
            }
        }

        // Light VFX pulse (every tick)
        try {
            // around user feet and at singular
            WyHelper.spawnParticleEffect(CrazyParticleEffects.SPACE_AURA.get(), user, user.func_226277_ct_(), user.func_226278_cu_(), user.func_226281_cx_());
            BlockPos userBlock = user.func_233580_cy_();
            WyHelper.spawnParticleEffect(CrazyParticleEffects.SPACE_AURA.get(), user, userBlock.func_177958_n(), userBlock.func_177956_o(), userBlock.func_177952_p());

            WyHelper.spawnParticleEffect(CrazyParticleEffects.SPACE_ABYSS.get(), user, singular.field_72450_a, singular.field_72448_b, singular.field_72449_c);
            BlockPos singularBlock = new BlockPos(singular);
            WyHelper.spawnParticleEffect(CrazyParticleEffects.SPACE_ABYSS.get(), user, singularBlock.func_177958_n(), singularBlock.func_177956_o(), singularBlock.func_177952_p());
        } catch (Throwable ignored) {}
    }

    private void onVortexEnd(LivingEntity user, IAbility ability) {
        // Final burst: blast outward from singular within inner radius
        if (singular != null) {
            BlockPos centerPos = new BlockPos(singular);
            List<LivingEntity> victims = range.getTargetsInArea(user, centerPos, RADIUS_INNER);
            for (LivingEntity v : victims) {
                if (v == user || !v.func_70089_S()) continue;
                // Fixed 50 damage, applied before the knockback.
                dealDamage.hurtTarget(user, v, 50.0F);

                // knockback outward
                Vector3d out = new Vector3d(v.func_226277_ct_(), v.func_226278_cu_() + v.func_213302_cg() * 0.5, v.func_226281_cx_())
                        .func_178788_d(singular).func_72432_b();
                // out is the unit vector from the center to the victim's mid-height; a victim 3
                // blocks due +x gets +1.35 on x and +0.40 on y.
                Vector3d deltaMotion = v.func_213322_ci();
                v.func_213293_j(
                        deltaMotion.field_72450_a + out.field_72450_a * KNOCKBACK_FINAL,
                        deltaMotion.field_72448_b + KNOCKBACK_UP,
                        deltaMotion.field_72449_c + out.field_72449_c * KNOCKBACK_FINAL
                );
                v.field_70133_I = true;
            }

            // VFX dismiss
            try {
                WyHelper.spawnParticleEffect(CrazyParticleEffects.SPACE_AURA.get(), user,
                        singular.field_72450_a, singular.field_72448_b, singular.field_72449_c);
                BlockPos singularBlock = new BlockPos(singular);
                WyHelper.spawnParticleEffect(CrazyParticleEffects.SPACE_AURA.get(), user,
                        singularBlock.func_177958_n(), singularBlock.func_177956_o(), singularBlock.func_177952_p());
            } catch (Throwable ignored) {}
            // Plays at the center block with volume 1.1 and pitch 0.9, inside the null check since
            // it needs the center.
            user.field_70170_p.func_184133_a(null, new BlockPos(singular), SoundEvents.field_187539_bB, SoundCategory.PLAYERS, 1.1f, 0.9f);
        }
        // Cleared outside the null check so every vortex end leaves no center behind; the next
        // charge end sets a fresh one.
        singular = null;
        
        // Remove movement blocking
        try {
            Effect movementBlocked = ModEffects.MOVEMENT_BLOCKED.get();
            // Removes the block early instead of waiting out the 180 ticks set at charge start.
            user.func_195063_d(movementBlocked);
        } catch (Throwable ignored) {}
        
        cooldownComponent.startCooldown(user, COOLDOWN_TICKS);
    }
}
