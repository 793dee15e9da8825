/*
 * Passive ability that triggers on every tick the entity is both on the ground and sprinting. It
 * gathers living entities within TRAMPLE_RADIUS through RangeComponent. On the server it hurts
 * each one other than the user and shoves those that took the hit. It then collects nearby non-air
 * blocks accepted by the foliage protection rule and tries to replace each with air.
 * Breaking-block particles are spawned only at the positions that were actually replaced.
 */
package net.galririx.crazy.abilities.hayasa;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.Blocks;
import net.minecraft.block.material.Material;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityType;
import xyz.pixelatedw.mineminenomi.api.abilities.PassiveAbility2;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.protection.block.FoliageBlockProtectionRule;
import xyz.pixelatedw.mineminenomi.init.ModParticleEffects;
import xyz.pixelatedw.mineminenomi.particles.effects.BreakingBlocksParticleEffect;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class SpeedTrample extends PassiveAbility2 {

    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText(
            "crimszsaddon", "speed_trample",
            ImmutablePair.of("While sprinting, trample nearby entities and kick up foliage.", null)
    );

    /**
     * Feeds both the tooltip and the area query, so the displayed range always matches the real
     * one.
     */
    private static final float TRAMPLE_RADIUS = 4.0F;
    private static final float TRAMPLE_DAMAGE = 5.0F;

    /**
     * Passed as the x and z extents to WyHelper.getNearbyBlocks.
     */
    private static final int BLOCK_RADIUS_XZ = 4;
    private static final int BLOCK_RADIUS_Y = 4;

    public static final AbilityCore<SpeedTrample> INSTANCE = new AbilityCore.Builder<>(
            "Speed Trample",
            AbilityCategory.DEVIL_FRUITS,
            AbilityType.PASSIVE,
            SpeedTrample::new
    )
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(
                    AbilityDescriptionLine.NEW_LINE,
                    RangeComponent.getTooltip(TRAMPLE_RADIUS, RangeComponent.RangeType.AOE),
                    DealDamageComponent.getTooltip(TRAMPLE_DAMAGE)
            )
            .setSourceHakiNature(SourceHakiNature.HARDENING)
            .setSourceType(SourceType.FIST)
            .build();

    private final RangeComponent rangeComponent = new RangeComponent(this);
    private final DealDamageComponent dealDamageComponent = new DealDamageComponent(this);

    /**
     * One shared instance is reused on every trigger, and its positions are overwritten before
     * each particle spawn.
     */
    private final BreakingBlocksParticleEffect.Details details = new BreakingBlocksParticleEffect.Details(20);

    public SpeedTrample(AbilityCore<SpeedTrample> ability) {
        super(ability);
        this.addComponents(this.rangeComponent, this.dealDamageComponent);
        this.addDuringPassiveEvent(this::duringPassiveEvent);
    }

    private void duringPassiveEvent(LivingEntity entity) {
        // Need ground + sprint to trigger
        if (!entity.func_233570_aj_() || !entity.func_70051_ag()) {
            return;
        }

        // The query runs on both sides, but the targets are used only inside the server branch
        // below.
        List<LivingEntity> targets = this.rangeComponent.getTargetsInArea(entity, entity.func_233580_cy_(), TRAMPLE_RADIUS);

        if (!entity.field_70170_p.field_72995_K) {
            // Hurt + shove targets
            for (LivingEntity target : targets) {
                // The area search can include the user, so the user is skipped to avoid
                // self-damage.
                if (target == entity) continue;

                // The knockback is applied only when hurtTarget reports success, so targets whose
                // damage was not applied are not pushed.
                if (this.dealDamageComponent.hurtTarget(entity, target, TRAMPLE_DAMAGE)) {
                    // Only the horizontal part of the propulsion vector is used, and the vertical
                    // lift is fixed at 0.4.
                    Vector3d knock = WyHelper.propulsion(entity, 2.0D, 2.0D);
                    AbilityHelper.setDeltaMovement(target, knock.field_72450_a, 0.4D, knock.field_72449_c);
                }
            }

            // Break nearby foliage/plants (but obey block protection)
            List<BlockPos> blocks = WyHelper.getNearbyBlocks(entity.func_233580_cy_(), entity.field_70170_p,
                    BLOCK_RADIUS_XZ, BLOCK_RADIUS_Y, BLOCK_RADIUS_XZ,
                    state -> !state.func_185904_a().equals(Material.field_151579_a)
                            && FoliageBlockProtectionRule.INSTANCE.isApproved(state));

            // Gathers only the positions where air was really placed, since protection can refuse
            // individual blocks.
            List<BlockPos> brokenPositions = new ArrayList<>();

            for (BlockPos pos : blocks) {
                boolean placed = AbilityHelper.placeBlockIfAllowed(
                        entity,
                        pos,
                        Blocks.field_150350_a.func_176223_P(),
                        FoliageBlockProtectionRule.INSTANCE
                );

                // A false result means the block was left in place, so it gets no particles.
                if (placed) {
                    brokenPositions.add(pos);
                }
            }

            // Skips the particle spawn entirely on ticks where nothing was broken.
            if (!brokenPositions.isEmpty()) {
                this.details.setPositions(brokenPositions);
                WyHelper.spawnParticleEffect(ModParticleEffects.BREAKING_BLOCKS.get(), entity, 0, 0, 0, this.details);
            }
        }
    }
}
