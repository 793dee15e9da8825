/*
 * Implements a charged ability: after a 20-tick precharge it runs a 40-tick continuous phase that
 * spreads ModBlocks.POISON outward from the user in concentric rings up to radius 20. onStart
 * snapshots the centre and resets the ring cursor. onTick advances that cursor by angle and then
 * radius, placing at most 40 blocks per pass and giving DOKU_POISON to living entities standing at
 * each placed block. onEnd starts the cooldown. The cursor lives in instance fields, so progress
 * carries across ticks and is reset only by onStart.
 */
package net.galririx.crazy.abilities.kagaku;

import net.minecraft.block.BlockState;
import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChargeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.protection.BlockProtectionRule;
import xyz.pixelatedw.mineminenomi.api.protection.DefaultProtectionRules;
import xyz.pixelatedw.mineminenomi.api.util.Interval;
import xyz.pixelatedw.mineminenomi.init.ModBlocks;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.init.ModSounds;

public class Iodine extends Ability {

    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText(
            "crimszsaddon",
            "iodine",
            new Pair[]{
                    ImmutablePair.of(
                            "Oil Spill: After a short focus, floods the ground around the user with slick oil up to 30 blocks away.",
                            null
                    )
            }
    );

    public static final AbilityCore<Iodine> INSTANCE =
            new AbilityCore.Builder("Iodine", AbilityCategory.DEVIL_FRUITS, Iodine::new)
                    .addDescriptionLine(DESCRIPTION)
                    .build();

    /**
     * HOLD_TIME_TICKS drives both triggerContinuity and getContinuityHoldTime. The cooldown is a
     * float because startCooldown receives it as one.
     */
    private static final int HOLD_TIME_TICKS = 40;
    private static final float COOLDOWN_TICKS = 400F;
    private static final int PRECHARGE_TICKS = 20;

    /**
     * Together these bound the work: at most 40 placements per pass, and once ringRadius passes 20
     * the loop places nothing for the rest of the phase.
     */
    private static final int MAX_RADIUS = 20;
    private static final int MAX_BLOCKS_PER_TICK = 40;

    private static final double TWO_PI = Math.PI * 2.0D;

    /**
     * Columns are scanned from 4 blocks above the centre down to 3 below, eight layers in all.
     */
    private static final int Y_SCAN_UP = 4;
    private static final int Y_SCAN_DOWN = -3;

    /**
     * The same rule, built from AIR_FOLIAGE, is used for both the placement check and the
     * placement itself.
     */
    private static final BlockProtectionRule PROTECTION_RULE =
            new BlockProtectionRule.Builder(DefaultProtectionRules.AIR_FOLIAGE).build();

    public Iodine(AbilityCore<Iodine> core) {
        super(core);
        this.isNew = true;
        this.addComponents(this.chargeComponent, this.continuousComponent);
        this.addUseEvent((entity, ability) -> this.chargeComponent.startCharging(entity, PRECHARGE_TICKS));
    }

    public float getContinuityHoldTime() {
        return (float) HOLD_TIME_TICKS;
    }

    /**
     * Ring cursor. The centre is fixed at onStart with Y floored, and ringRadius, angleIndex and
     * stepsForRing give the current sample on the current ring.
     */
    private double centerX, centerY, centerZ;
    private int ringRadius;
    private int angleIndex;
    private int stepsForRing;

    /**
     * An interval of 1 gates onTick and is restarted in onStart.
     */
    private final Interval ringIv = new Interval(1);

    private void onChargeStart(LivingEntity entity, IAbility ability) {
        // A sound failure is swallowed so that charging proceeds.
        try {
            SoundEvent sfx = ModSounds.MAGU_SFX.get();
            entity.field_70170_p.func_184133_a(null, entity.func_233580_cy_(), sfx,
                    SoundCategory.PLAYERS, 1.0F, 1.2F);
        } catch (Throwable ignored) {
        }
    }

    private void onChargeTick(LivingEntity entity, IAbility ability) {
    }

    private void onChargeEnd(LivingEntity entity, IAbility ability) {
        // Every completed charge starts continuity. Nothing here varies by outcome.
        this.continuousComponent.triggerContinuity(entity, HOLD_TIME_TICKS);
    }

    private final ChargeComponent chargeComponent = new ChargeComponent(this)
            .addStartEvent(this::onChargeStart)
            .addTickEvent(this::onChargeTick)
            .addEndEvent(this::onChargeEnd);

    private final ContinuousComponent continuousComponent =
            new ContinuousComponent(this, true)
                    .addStartEvent(this::onStart)
                    .addTickEvent(this::onTick)
                    .addEndEvent(this::onEnd);

    private void onStart(LivingEntity entity, IAbility ability) {
        this.centerX = entity.func_226277_ct_();
        // Y is floored so the int cast in findTopPlacePos gives a stable base layer.
        this.centerY = Math.floor(entity.func_226278_cu_());
        this.centerZ = entity.func_226281_cx_();
        this.ringRadius = 1;
        this.angleIndex = 0;
        this.stepsForRing = stepsFor(this.ringRadius);
        this.ringIv.restartIntervalToZero();

        try {
            SoundEvent sfx = ModSounds.MAGU_SFX.get();
            entity.field_70170_p.func_184133_a(null, entity.func_233580_cy_(), sfx,
                    SoundCategory.PLAYERS, 2.0F, 1.0F);
        } catch (Throwable ignored) {
        }
    }

    private void onTick(LivingEntity user, IAbility ability) {
        if (user.field_70170_p.field_72995_K) return;
        if (!this.ringIv.canTick()) return;

        int placedThisTick = 0;

        // Spread outward ring by ring, capped per tick
        while (placedThisTick < MAX_BLOCKS_PER_TICK && this.ringRadius <= MAX_RADIUS) {
            // Example: on ring 1 with 8 steps, angleIndex 2 gives θ = π/2, so the sample sits
            // about one block along +Z from the centre.
            double theta = (TWO_PI * this.angleIndex) / this.stepsForRing;
            double worldX = this.centerX + this.ringRadius * Math.cos(theta);
            double worldZ = this.centerZ + this.ringRadius * Math.sin(theta);
            // A null result means nothing is placed, but the cursor still advances below.
            BlockPos placePos = findTopPlacePos(user, worldX, this.centerY, worldZ);

            if (placePos != null) {
                BlockState oilState = ModBlocks.POISON.get().func_176223_P();
                // Only placements that pass canPlaceBlock count toward the per-pass cap. Failed
                // samples still advance the cursor, so a pass may walk through many positions.
                if (AbilityHelper.canPlaceBlock(
                        user.field_70170_p,
                        placePos.func_177958_n(),
                        placePos.func_177956_o(),
                        placePos.func_177952_p(),
                        oilState,
                        3,
                        PROTECTION_RULE
                )) {

                    AbilityHelper.placeBlockIfAllowed(user, placePos, oilState, 3, PROTECTION_RULE);
                    placedThisTick++;


                    // The placed block's box is grown by 0.1 so entities touching its edge are
                    // caught.
                    AxisAlignedBB aabb = new AxisAlignedBB(placePos);
                    for (LivingEntity target : user.field_70170_p.func_175647_a(
                            LivingEntity.class,
                            aabb.func_186662_g(0.1D),
                            e -> e.func_70089_S()
                    )) {
                        if (target == user) continue;
                        if (ModEffects.DOKU_POISON.get() != null) {
                            target.func_195064_c(new EffectInstance(
                                    ModEffects.DOKU_POISON.get(), 100, 0, false, true, true
                            ));
                        }
                    }
                }
            }


            // The cursor moves to the next angle. After the last angle of a ring it moves to the
            // next radius with a freshly computed step count.
            this.angleIndex++;
            if (this.angleIndex >= this.stepsForRing) {
                this.ringRadius++;
                this.angleIndex = 0;
                this.stepsForRing = stepsFor(this.ringRadius);
            }
        }
    }

    private void onEnd(LivingEntity entity, IAbility ability) {
        this.cooldownComponent.startCooldown(entity, COOLDOWN_TICKS);
    }

    /**
     * steps = ceil(2π·r), with a floor of 8. r=1 gives 7, raised to 8; r=5 gives 32; r=20 gives
     * 126.
     */
    private static int stepsFor(int radius) {
        int steps = (int) Math.ceil(TWO_PI * Math.max(1, radius));
        return Math.max(8, steps);
    }

    /**
     * Scans top-down and skips positions for which func_175623_d is true. At the first other
     * position it returns null if that block is already POISON, otherwise func_177984_a of it. If
     * no position qualifies, it returns null.
     */
    private BlockPos findTopPlacePos(LivingEntity user, double x, double centerY, double z) {
        int baseY = (int) centerY;
        for (int dy = Y_SCAN_UP; dy >= Y_SCAN_DOWN; dy--) {
            int y = baseY + dy;
            BlockPos check = new BlockPos(x, y, z);
            BlockState state = user.field_70170_p.func_180495_p(check);
            if (user.field_70170_p.func_175623_d(check)) continue;
            if (state.func_177230_c() == ModBlocks.POISON.get()) return null;
            return check.func_177984_a();
        }
        return null;
    }
}
