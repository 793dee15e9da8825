/*
 * Defines a held ability that spreads SEKI_BLOCK outward from where the user stood, one ring at a
 * time, and gives OIL_COVERED to living entities other than the user that overlap a newly placed
 * block. The continuous component runs three callbacks in order: onStart fixes the center and
 * resets the ring cursor, onTick moves that cursor and places at most 40 blocks per tick, and
 * onEnd starts the cooldown. The center and cursor fields are state on the ability instance shared
 * by these callbacks, so onStart must run before any onTick.
 */
package net.galririx.crazy.abilities.seki;

import net.galririx.crazy.init.CrazyBlocks;
import net.minecraft.block.BlockState;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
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
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AbilityComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.protection.BlockProtectionRule;
import xyz.pixelatedw.mineminenomi.api.protection.DefaultProtectionRules;
import xyz.pixelatedw.mineminenomi.api.util.Interval;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.init.ModSounds;

public class OilSpill extends Ability {
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText(
        "crimszsaddon",
        "oil_spill",
        new Pair[]{ ImmutablePair.of("Oil Spill: After a short focus, floods the ground around the user with slick oil up to 30 blocks away.", null) }
    );

    public static final AbilityCore<OilSpill> INSTANCE = new AbilityCore.Builder(
        "Oil Spill", AbilityCategory.DEVIL_FRUITS, OilSpill::new)
        .addDescriptionLine(DESCRIPTION)
        .addAdvancedDescriptionLine(
            new AbilityDescriptionLine.IDescriptionLine[]{ AbilityDescriptionLine.NEW_LINE, ContinuousComponent.getTooltip(OilSpill.HOLD_TIME_TICKS), CooldownComponent.getTooltip(OilSpill.COOLDOWN_TICKS) }
        )
        .build();

    // Timings and settings
    private static final int HOLD_TIME_TICKS = 60; // ~3s
    private static final float COOLDOWN_TICKS = 400.0f; // ~20s
    /**
     * Once the cursor passes ring 40 the loop condition fails, and later ticks place nothing until
     * onStart resets the cursor.
     */
    private static final int MAX_RADIUS = 40;
    /**
     * Only successful placements count toward this budget, so rejected positions move the cursor
     * without using it.
     */
    private static final int MAX_BLOCKS_PER_TICK = 40; // throttle placement
    private static final double TWO_PI = Math.PI * 2.0;

    // Vertical scanning range to find ground under varied terrain
    private static final int Y_SCAN_UP = 4;
    /**
     * With +4 and -3 the scan covers eight block levels around the floored center.
     */
    private static final int Y_SCAN_DOWN = -3;

    // Protection rule used for oil placement (air and foliage)
    private static final BlockProtectionRule PROTECTION_RULE = new BlockProtectionRule.Builder(
        DefaultProtectionRules.AIR_FOLIAGE).build();

    // Runtime state
    private double centerX, centerY, centerZ;
    private int ringRadius; // 1..MAX_RADIUS
    private int angleIndex; // 0..stepsForRing-1
    /**
     * Cached for the current ring and recomputed only when the cursor moves to the next radius.
     */
    private int stepsForRing;
    private final Interval ringIv = new Interval(1);

    private final ContinuousComponent continuousComponent = new ContinuousComponent(this, true)
        .addStartEvent(this::onStart)
        .addTickEvent(this::onTick)
        .addEndEvent(this::onEnd);

    public OilSpill(AbilityCore<OilSpill> core) {
        super(core);
        this.isNew = true;
        this.addComponents(new AbilityComponent[]{ this.continuousComponent });
        // Using the ability starts the continuous phase for HOLD_TIME_TICKS, and that phase drives
        // the start, tick and end callbacks.
        this.addUseEvent((entity, ability) -> this.continuousComponent.triggerContinuity(entity, HOLD_TIME_TICKS));
    }

    public float getContinuityHoldTime() {
        return HOLD_TIME_TICKS;
    }

    private void onStart(LivingEntity entity, IAbility ability) {
        // Capture a stable center and establish the outward radial progression
        this.centerX = entity.func_226277_ct_();
        // Flooring here makes the later int cast in findTopPlacePos exact, because a plain cast
        // would round negative heights toward zero.
        this.centerY = Math.floor(entity.func_226278_cu_());
        this.centerZ = entity.func_226281_cx_();
        this.ringRadius = 1;
        this.angleIndex = 0;
        this.stepsForRing = stepsFor(this.ringRadius);
        // Restarting the interval and the cursor means each use starts again from ring 1.
        this.ringIv.restartIntervalToZero();
        // Play a universal sound
        try {
            SoundEvent sfx = ModSounds.MAGU_SFX.get();
            entity.field_70170_p.func_184133_a((PlayerEntity)null, entity.func_233580_cy_(), sfx, SoundCategory.PLAYERS, 2.0f, 1.0f);
        } catch (Throwable ignored) {}
    }

    private void onTick(LivingEntity entity, IAbility ability) {
        if (entity.field_70170_p.field_72995_K) return;
        // Work happens only on ticks that the one-tick interval allows.
        if (!this.ringIv.canTick()) return;

        int placedThisTick = 0;
        while (placedThisTick < MAX_BLOCKS_PER_TICK && this.ringRadius <= MAX_RADIUS) {
            // Try to place at current (ring, angle)
            double theta = (TWO_PI * this.angleIndex) / this.stepsForRing;
            double worldX = this.centerX + this.ringRadius * Math.cos(theta);
            double worldZ = this.centerZ + this.ringRadius * Math.sin(theta);

            // Nearby angles can fall into a block column already oiled. The top-down scan then
            // meets SEKI_BLOCK first and returns null, so oil never stacks.
            BlockPos placePos = findTopPlacePos(entity, worldX, this.centerY, worldZ);
            if (placePos != null) {
                BlockState oilState = CrazyBlocks.SEKI_BLOCK.get().func_176223_P();
                // The effect search and the budget count follow only a placement that passes this
                // check.
                if (AbilityHelper.canPlaceBlock(entity.field_70170_p, placePos.func_177958_n(), placePos.func_177956_o(), placePos.func_177952_p(), oilState, 3, PROTECTION_RULE)) {
                    AbilityHelper.placeBlockIfAllowed(entity, placePos, oilState, 3, PROTECTION_RULE);
                    // Apply oil effect if entities are overlapping this newly placed oil
                    AxisAlignedBB aabb = new AxisAlignedBB(placePos);
                    java.util.List<LivingEntity> inside = entity.field_70170_p.func_175647_a(
                            LivingEntity.class,
                            aabb.func_186662_g(0.1D),
                            e -> e.func_70089_S()
                    );
                    for (LivingEntity target : inside) {
                        // The user is skipped even when standing inside the oil.
                        if (target == entity) continue;
                        if (ModEffects.OIL_COVERED.get() != null) {
                            // 200 ticks at amplifier 0, much longer than the 10 ticks the logia
                            // passive gives an attacker.
                            target.func_195064_c(new EffectInstance(ModEffects.OIL_COVERED.get(), 200, 0, false, true, true));
                        }
                    }
                    placedThisTick++;
                }
            }

            // advance within ring
            this.angleIndex++;
            if (this.angleIndex >= this.stepsForRing) {
                this.ringRadius++;
                this.angleIndex = 0;
                this.stepsForRing = stepsFor(this.ringRadius);
            }
        }
    }

    private void onEnd(LivingEntity entity, IAbility ability) {
        // The cooldown begins only when the hold ends, not when the ability is first used.
        this.cooldownComponent.startCooldown(entity, COOLDOWN_TICKS);
    }

    // Compute number of angular steps for a ring so neighboring blocks remain adjacent.
    private static int stepsFor(int radius) {
        // Example: radius 1 gives ceil(6.28) = 7, raised to the floor of 8; radius 5 gives
        // ceil(31.42) = 32. That is about one step per block of circumference.
        int steps = (int)Math.ceil(TWO_PI * Math.max(1, radius));
        return Math.max(8, steps);
    }

    // Find the topmost valid placement position near Y center.
    // - Scans downward and places on top of the first non-air block found
    // - Stop if that block is already SEKI_BLOCK (so we stop spreading on oil)
    private BlockPos findTopPlacePos(LivingEntity user, double x, double centerY, double z) {
        // centerY was floored in onStart, so this cast keeps the exact block row.
        int baseY = (int)centerY;
        // Scanning from top to bottom makes the first non-air block the highest one in the window.
        // Example: with centerY 64, air from 68 to 64 and ground at 63, the method returns 64. If
        // all eight levels are air, such as over a drop deeper than 3, it returns null and the
        // spot is skipped.
        for (int dy = Y_SCAN_UP; dy >= Y_SCAN_DOWN; dy--) {
            int y = baseY + dy;
            BlockPos check = new BlockPos(x, y, z);
            BlockState state = user.field_70170_p.func_180495_p(check);
            if (!user.field_70170_p.func_175623_d(check)) {
                if (state.func_177230_c() == CrazyBlocks.SEKI_BLOCK.get()) {
                    return null;
                }
                // An overhang within 4 blocks above the center is hit first, so oil can land on
                // top of it rather than on the ground below.
                return check.func_177984_a();
            }
        }
        return null;
    }
}
