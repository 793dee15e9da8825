/*
 * Implements a timed barrier that surrounds the user with two hollow spheres of plasma blocks,
 * paid for with energy every 20 ticks. Activation needs 50 energy, and the use event starts
 * continuity for up to 300 ticks. The start event builds the spheres and records the returned
 * positions in posList. The tick event drains 50 energy per interval and stops continuity when the
 * full amount can't be taken. The end event removes the plasma blocks still at those positions,
 * empties the list and starts a 200-tick cooldown.
 */
package net.galririx.crazy.abilities.eneru;

import java.util.ArrayList;
import java.util.List;

import net.galririx.crazy.energy.EnergyHelper;
import net.galririx.crazy.init.CrazyBlocks;
import net.minecraft.block.Blocks;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.World;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityUseResult;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.protection.BlockProtectionRule;
import xyz.pixelatedw.mineminenomi.api.protection.block.AirBlockProtectionRule;
import xyz.pixelatedw.mineminenomi.api.util.Interval;

public class PlasmaBarrier extends Ability
{
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText(
            "exampleaddon", "plasma_barrier",
            ImmutablePair.of("The user creates a spherical barrier around themselves.", null)
    );

    /**
     * Both values also feed the tooltips, so the numbers shown follow these constants.
     */
    private static final int HOLD_TIME = 300;
    private static final int COOLDOWN = 200;
    /**
     * 50 energy is taken once per 20-tick interval, so a full 300-tick hold means roughly 15
     * drains, about 750 energy.
     */
    private static final int ENERGY_PER_SEC = 50;
    private static final int ENERGY_TICK_INTERVAL = 20;

    public static final AbilityCore<PlasmaBarrier> INSTANCE = new AbilityCore.Builder<>(
            "Plasma Barrier",
            AbilityCategory.DEVIL_FRUITS,
            PlasmaBarrier::new
    ).addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(
                    AbilityDescriptionLine.NEW_LINE,
                    CooldownComponent.getTooltip(COOLDOWN),
                    ContinuousComponent.getTooltip(HOLD_TIME)
            )
            .build();

    private static final BlockProtectionRule GRIEF_RULE = new BlockProtectionRule.Builder(
            AirBlockProtectionRule.INSTANCE
    ).build();

    private final ContinuousComponent continuousComponent = new ContinuousComponent(this)
            .addStartEvent(this::startContinuityEvent)
            .addTickEvent(this::onContinuityTick)
            .addEndEvent(this::endContinuityEvent);

    private final Interval energyDrain = new Interval(ENERGY_TICK_INTERVAL);
    /**
     * Positions of the placed barrier, shared by the start and end events. It is filled when
     * continuity starts and emptied when it ends, so it is empty between uses.
     */
    private List<BlockPos> posList = new ArrayList<>();

    public PlasmaBarrier(AbilityCore<PlasmaBarrier> core)
    {
        super(core);
        this.isNew = true;
        this.addComponents(this.continuousComponent);
        this.addCanUseCheck((entity, ability) -> {
            Boolean has = EnergyHelper.hasEnoughEnergy(entity, ENERGY_PER_SEC);
            if (Boolean.TRUE.equals(has)) return AbilityUseResult.success();
            return AbilityUseResult.fail(new StringTextComponent("Not enough energy!"));
        });
        this.addUseEvent(this::useEvent);
    }

    private void useEvent(LivingEntity entity, IAbility ability)
    {
        this.continuousComponent.triggerContinuity(entity, HOLD_TIME);
    }

    private void startContinuityEvent(LivingEntity entity, IAbility ability)
    {
        this.energyDrain.restartIntervalToZero();

        // Builds only when the list is empty, so a start while positions are still recorded
        // doesn't stack a second set of spheres.
        if (this.posList.isEmpty())
        {
            World world = entity.field_70170_p;
            BlockPos center = entity.func_233580_cy_();

            // Shells of radius 5 and 6 centred on the entity's block position give a barrier two
            // layers thick, both placed under GRIEF_RULE.
            this.posList.addAll(AbilityHelper.createEmptySphere(world,
                    center.func_177958_n(), center.func_177956_o(), center.func_177952_p(), 5,
                    CrazyBlocks.PLASMA_BLOCK.get(), GRIEF_RULE));
            this.posList.addAll(AbilityHelper.createEmptySphere(world,
                    center.func_177958_n(), center.func_177956_o(), center.func_177952_p(), 6,
                    CrazyBlocks.PLASMA_BLOCK.get(), GRIEF_RULE));
        }
    }

    private void onContinuityTick(LivingEntity entity, IAbility ability)
    {
        // Returns when field_72995_K is set, so the drain runs only when it is false.
        if (entity.field_70170_p.field_72995_K) return;
        // Between interval ticks nothing happens, so energy is taken once every 20 ticks.
        if (!this.energyDrain.canTick()) return;

        int taken = EnergyHelper.consumeEnergy(entity, ENERGY_PER_SEC);
        // A partial take counts as running out. If consumeEnergy returns 30, that is below 50, so
        // a player is told and continuity stops.
        if (taken < ENERGY_PER_SEC)
        {
            if (entity instanceof ServerPlayerEntity)
                ((ServerPlayerEntity) entity).func_145747_a(new StringTextComponent("You ran out of energy!"), entity.func_110124_au());
            this.continuousComponent.stopContinuity(entity);
            return;
        }

        if (entity instanceof ServerPlayerEntity)
        {
        }
    }

    private void endContinuityEvent(LivingEntity entity, IAbility ability)
    {
        for (BlockPos pos : this.posList)
        {
            // Only positions still holding a plasma block are cleared, so anything that replaced
            // one meanwhile is left alone. The rest are set to the default state of
            // Blocks.field_150350_a.
            if (entity.field_70170_p.func_180495_p(pos).func_177230_c() == CrazyBlocks.PLASMA_BLOCK.get())
                entity.field_70170_p.func_175656_a(pos, Blocks.field_150350_a.func_176223_P());
        }

        // Clearing after the loop lets the next start event build a fresh barrier around the
        // entity's new position.
        this.posList.clear();
        // The cooldown is a fixed 200 whatever the hold length.
        this.cooldownComponent.startCooldown(entity, COOLDOWN);
    }
}
