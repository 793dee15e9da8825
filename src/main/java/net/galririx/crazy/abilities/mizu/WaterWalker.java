/*
 * Passively holds a standing entity on a fluid surface. On each passive tick it finds the top of a
 * column of Fluids.field_204546_a around the feet. If the entity is within 1.6 blocks of that top,
 * it adjusts vertical velocity or position toward a hover height 0.03 above the surface. It then
 * resets field_70143_R and sets the two surface flags when the entity ends up within 0.2 of that
 * height.
 */
package net.galririx.crazy.abilities.mizu;

import net.minecraft.block.BlockState;
import net.minecraft.entity.LivingEntity;
import net.minecraft.fluid.FluidState;
import net.minecraft.fluid.Fluids;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityType;
import xyz.pixelatedw.mineminenomi.api.abilities.PassiveAbility2;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;

public class WaterWalker extends PassiveAbility2 {

    private static final ITextComponent[] DESCRIPTION =
            AbilityHelper.registerDescriptionText("samplemod", "water_walker",
                    ImmutablePair.of("Walk on water. Sneak to dive.", null));

    public static final AbilityCore<WaterWalker> INSTANCE = new AbilityCore.Builder<>(
            "Water Walker", AbilityCategory.DEVIL_FRUITS, AbilityType.PASSIVE, WaterWalker::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE)
            .setSourceHakiNature(SourceHakiNature.SPECIAL)
            .build();

    private static final double SURFACE_EPS = 0.10;
    private static final double HOVER_OFFSET = 0.03;
    private static final double NEAR_SURFACE_RANGE = 1.6;
    private static final double MIN_UPWARD_WHEN_SINK = 0.08;
    private static final double MAX_SOFT_DOWN = 0.12;

    public WaterWalker(AbilityCore<WaterWalker> core) {
        super(core);
        this.addComponents();
        this.addDuringPassiveEvent(this::duringPassiveEvent);
    }

    private void duringPassiveEvent(LivingEntity e) {
        // While func_225608_bj_ is true nothing is adjusted, so the entity can sink.
        if (e.func_225608_bj_()) return;
        Double surfaceY = findWaterSurfaceY(e);
        if (surfaceY == null) return;
        double y = e.func_226278_cu_();
        double dy = (surfaceY + HOVER_OFFSET) - y;
        // The distance is measured from the surface itself, not from the hover height.
        boolean nearSurface = Math.abs(y - surfaceY) <= NEAR_SURFACE_RANGE;
        if (!nearSurface) return;
        Vector3d vel = e.func_213322_ci();
        // A positive dy means the entity is below the hover height. With the surface at 63 and y
        // at 62.5, dy is 0.53, so upward velocity is raised to at least 0.08. At y 62.95, dy is
        // 0.08 and the entity is also snapped to 63.03.
        if (dy > 0) {
            double newYVel = Math.max(vel.field_72448_b, MIN_UPWARD_WHEN_SINK);
            e.func_213293_j(vel.field_72450_a, newYVel, vel.field_72449_c);
            if (dy < 0.1) e.func_70107_b(e.func_226277_ct_(), surfaceY + HOVER_OFFSET, e.func_226281_cx_());
        } else {
            if (Math.abs(dy) < 0.10) {
                e.func_70107_b(e.func_226277_ct_(), surfaceY + HOVER_OFFSET, e.func_226281_cx_());
            } else {
                // Above the hover height this forces a downward pull of at least 0.12. For
                // example, at y 63.5 dy is -0.47 and is clamped to -0.12, so a rest velocity of 0
                // becomes -0.12, while a faster fall of -0.5 is kept.
                double clamped = Math.max(dy, -MAX_SOFT_DOWN);
                e.func_213293_j(vel.field_72450_a, Math.min(vel.field_72448_b, clamped), vel.field_72449_c);
            }
        }
        // Read again because func_70107_b may have moved the entity; a change to velocity alone
        // does not move it here.
        double nowY = e.func_226278_cu_();
        boolean onSurface = Math.abs(nowY - (surfaceY + HOVER_OFFSET)) <= 0.20;
        if (onSurface) {
            e.field_70143_R = 0.0F;
            // Failures of func_230245_c_ are swallowed, but func_204711_a below is not guarded.
            try {
                e.func_230245_c_(true);
            } catch (Throwable ex) {
            }
            e.func_204711_a(false);
        }
    }

    /**
     * Checks the feet block, then the blocks below and above it, then the blocks one and two
     * below. The first fluid block whose block above holds a different fluid gives the surface at
     * its y + 1. For example, feet at 64 over fluid at 63 with air above returns 64.0.
     */
    private Double findWaterSurfaceY(LivingEntity e) {
        BlockPos feet = e.func_233580_cy_();
        BlockPos[] candidates = new BlockPos[]{feet, feet.func_177977_b(), feet.func_177984_a()};
        for (BlockPos bp : candidates) {
            FluidState fluid = e.field_70170_p.func_204610_c(bp);
            if (fluid.func_206886_c() == Fluids.field_204546_a) {
                BlockState above = e.field_70170_p.func_180495_p(bp.func_177984_a());
                if (above.func_204520_s().func_206886_c() != Fluids.field_204546_a) {
                    return (double) (bp.func_177956_o() + 1);
                }
            }
        }
        for (int i = 1; i <= 2; i++) {
            BlockPos p = feet.func_177979_c(i);
            FluidState f = e.field_70170_p.func_204610_c(p);
            if (f.func_206886_c() == Fluids.field_204546_a) {
                BlockState above = e.field_70170_p.func_180495_p(p.func_177984_a());
                if (above.func_204520_s().func_206886_c() != Fluids.field_204546_a) {
                    return (double) (p.func_177956_o() + 1);
                }
            }
        }
        // A null result makes the passive skip that tick entirely.
        return null;
    }
}
