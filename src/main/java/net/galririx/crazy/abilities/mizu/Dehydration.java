/*
 * Performs a one-shot area drain at use time, on the server only. It hurts each other living
 * entity the range component finds within RANGE. For each hit that lands, it adds three debuffs
 * and heals the user. It then removes water blocks around the user and starts the cooldown,
 * whether or not anything was hit.
 */
package net.galririx.crazy.abilities.mizu;

import java.util.List;

import net.minecraft.block.Blocks;
import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceElement;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

/**
 * Draws the water out of everything around the user: every target within RANGE takes DAMAGE and
 * is left weak, slow and hungry, the user heals HEAL per target drained, and water blocks in range
 * dry up.
 */
public class Dehydration extends Ability {
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("crimszsaddon", "dehydration",
            ImmutablePair.of("Drains the water out of everything around the user, drying up the area and weakening their foes.", null));

    private static final float COOLDOWN = 500f;
    /**
     * Radius used for the target search and, truncated to 8, for the block sweep.
     */
    private static final float RANGE = 8f;
    private static final float DAMAGE = 15f;
    /**
     * Health restored per target actually hurt; three hits restore 6.
     */
    private static final float HEAL = 2f;
    /**
     * Length of each debuff; 200 ticks is ten seconds.
     */
    private static final int DEBUFF_TICKS = 200;
    public static final AbilityCore<Dehydration> INSTANCE = new AbilityCore.Builder<>(
            "Dehydration", AbilityCategory.DEVIL_FRUITS, Dehydration::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE,
                    CooldownComponent.getTooltip(COOLDOWN),
                    RangeComponent.getTooltip(RANGE, RangeComponent.RangeType.AOE),
                    DealDamageComponent.getTooltip(DAMAGE))
            .setSourceElement(SourceElement.WATER)
            .build();

    private final RangeComponent rangeComponent = new RangeComponent(this);
    private final DealDamageComponent dealDamageComponent = new DealDamageComponent(this);

    public Dehydration(AbilityCore<Dehydration> core) {
        super(core);
        this.isNew = true;

        this.addComponents(this.rangeComponent, this.dealDamageComponent);
        this.addUseEvent(this::onUseEvent);
    }

    private void onUseEvent(LivingEntity entity, IAbility ability) {
        if (entity.field_70170_p.field_72995_K)
            return;

        List<LivingEntity> targets = this.rangeComponent.getTargetsInArea(entity, RANGE);
        for (LivingEntity target : targets) {
            // Skips the user and dead entities in case the search returns them.
            if (target == entity || !target.func_70089_S())
                continue;
            // Effects and healing follow only a hit that the damage component reports as landed.
            if (this.dealDamageComponent.hurtTarget(entity, target, DAMAGE)) {
                // Amplifier 1 applies level II of each effect.
                target.func_195064_c(new EffectInstance(Effects.field_76437_t, DEBUFF_TICKS, 1));
                target.func_195064_c(new EffectInstance(Effects.field_76421_d, DEBUFF_TICKS, 1));
                target.func_195064_c(new EffectInstance(Effects.field_76438_s, DEBUFF_TICKS, 1));
                entity.func_70691_i(HEAL);
            }
        }

        // Removes only blocks that are exactly the water block; every other block in the area is
        // left as it is.
        for (BlockPos pos : WyHelper.getNearbyBlocks(entity, (int) RANGE)) {
            if (entity.field_70170_p.func_180495_p(pos).func_177230_c() == Blocks.field_150355_j)
                entity.field_70170_p.func_217377_a(pos, false);
        }

        // Started unconditionally at the end, even when there were no targets and no water.
        this.cooldownComponent.startCooldown(entity, COOLDOWN);
    }
}
