/*
 * Implements a held stat boost that burns energy while it is active. onUse starts continuity for
 * up to 500 ticks. A ChangeStatsComponent applies six attribute modifiers to seven attributes,
 * each gated on a predicate that is true only while continuity runs. Every tick, the tick handler
 * drains energy, refreshes a short effect and reruns canUseAbility, stopping continuity and
 * messaging the entity once energy runs short. The end event adds the time held to the base
 * cooldown, so a longer hold means a longer wait.
 */
package net.galririx.crazy.abilities.eneru;

import java.util.UUID;
import java.util.function.Predicate;

import net.galririx.crazy.energy.EnergyHelper;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.Util;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraftforge.common.ForgeMod;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityAttributeModifier;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityUseResult;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChangeStatsComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.util.Interval;
import xyz.pixelatedw.mineminenomi.init.ModAttributes;

public class OverClock extends Ability
{
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText(
            "exampleaddon", "over_clock",
            ImmutablePair.of("The user burns stored energy to massively boost their physical abilities while the ability is held.", null)
    );

    /**
     * Amount taken each time the drain interval allows. It is also the minimum energy
     * canUseAbility demands, both to start and to keep going.
     */
    private static final int ENERGY_DRAIN_PER_TICK = 5;
    /**
     * Longest hold passed to triggerContinuity. Adding it to BASE_COOLDOWN gives the tooltip's
     * range of 100 to 600.
     */
    private static final float HOLD_TIME = 500f;
    private static final float BASE_COOLDOWN = 100f;

    public static final AbilityCore<OverClock> INSTANCE = new AbilityCore.Builder<>(
            "Over Clock",
            AbilityCategory.DEVIL_FRUITS,
            OverClock::new
    ).addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(
                    AbilityDescriptionLine.NEW_LINE,
                    CooldownComponent.getTooltip(BASE_COOLDOWN, HOLD_TIME + BASE_COOLDOWN),
                    ChangeStatsComponent.getTooltip()
            ).build();

    /**
     * Every modifier uses ADDITION, so each value is added to the attribute, for example +0.3
     * movement speed or +2.0 reach.
     */
    private static final AbilityAttributeModifier MOVEMENT_SPEED_MODIFIER = new AbilityAttributeModifier(UUID.fromString("876d97f9-d8a1-487c-af05-ca97d90deb90"), INSTANCE, "Energy Overdrive Movement Speed Multiplier", 0.3, AttributeModifier.Operation.ADDITION);
    private static final AbilityAttributeModifier SWIM_SPEED_MODIFIER = new AbilityAttributeModifier(UUID.fromString("876d97f9-d8a1-487c-af05-ca97d90deb90"), INSTANCE, "Energy Overdrive Swim Speed Multiplier", 2.5, AttributeModifier.Operation.ADDITION);
    private static final AbilityAttributeModifier JUMP_HEIGHT_MODIFIER = new AbilityAttributeModifier(UUID.fromString("74ddb8cc-1d53-47be-9ed8-ff1d26e8b665"), INSTANCE, "Energy Overdrive Jump Height Multiplier", 3.55, AttributeModifier.Operation.ADDITION);
    private static final AbilityAttributeModifier FALL_RESISTANCE_MODIFIER = new AbilityAttributeModifier(UUID.fromString("9120f731-0f9e-4c12-908c-1d4142daacce"), INSTANCE, "Energy Overdrive Fall Resistance Multiplier", 10.0, AttributeModifier.Operation.ADDITION);
    private static final AbilityAttributeModifier STEP_HEIGHT_MODIFIER = new AbilityAttributeModifier(UUID.fromString("43f604bd-1ab3-4a27-9b10-bac40ade0e29"), INSTANCE, "Energy Overdrive Step Height Modifier", 2.0, AttributeModifier.Operation.ADDITION);
    private static final AbilityAttributeModifier REACH_MODIFIER = new AbilityAttributeModifier(UUID.fromString("a4c7f767-963b-477b-bc75-85458b4c3c79"), INSTANCE, "Energy Overdrive Reach Modifier", 2.0, AttributeModifier.Operation.ADDITION);

    private final ContinuousComponent continuousComponent = new ContinuousComponent(this, true).addStartEvent(this::startContinuityEvent)
            .addTickEvent(this::onContinuityTick)
            .addEndEvent(this::onContinuityEnd);
    private final ChangeStatsComponent changeStatsComponent;
    /**
     * Interval of 1 that paces the drain in onContinuityTick. It is restarted to zero when
     * continuity begins, so each activation counts afresh.
     */
    private final Interval energyDrainInterval = new Interval(1);

    public OverClock(AbilityCore<OverClock> core)
    {
        super(core);
        this.isNew = true;
        this.changeStatsComponent = new ChangeStatsComponent(this);
        // All seven modifiers share this predicate, so the boosts hold only while
        // continuousComponent reports continuity and fall away once it stops.
        Predicate<LivingEntity> isContinuityActive = entity -> continuousComponent.isContinuous();
        this.changeStatsComponent.addAttributeModifier(Attributes.field_233821_d_, MOVEMENT_SPEED_MODIFIER, isContinuityActive);
        this.changeStatsComponent.addAttributeModifier(ForgeMod.SWIM_SPEED.get(), SWIM_SPEED_MODIFIER, isContinuityActive);
        this.changeStatsComponent.addAttributeModifier(ModAttributes.JUMP_HEIGHT, JUMP_HEIGHT_MODIFIER, isContinuityActive);
        this.changeStatsComponent.addAttributeModifier(ModAttributes.FALL_RESISTANCE, FALL_RESISTANCE_MODIFIER, isContinuityActive);
        this.changeStatsComponent.addAttributeModifier(ModAttributes.STEP_HEIGHT, STEP_HEIGHT_MODIFIER, isContinuityActive);
        this.changeStatsComponent.addAttributeModifier(ForgeMod.REACH_DISTANCE.get(), REACH_MODIFIER, isContinuityActive);
        // REACH_MODIFIER is reused for the attack-range attribute, so changing its value changes
        // both reach and attack range.
        this.changeStatsComponent.addAttributeModifier(ModAttributes.ATTACK_RANGE, REACH_MODIFIER, isContinuityActive);

        this.addComponents(this.continuousComponent, this.changeStatsComponent);

        // The same check gates activation here and is rerun on every continuity tick.
        this.addCanUseCheck(this::canUseAbility);
        this.addUseEvent(this::onUse);
    }

    private void onUse(LivingEntity entity, IAbility ability)
    {
        // Continuity lasts at most HOLD_TIME, 500, unless onContinuityTick stops it early when
        // energy runs short.
        this.continuousComponent.triggerContinuity(entity, HOLD_TIME);
    }

    private void startContinuityEvent(LivingEntity entity, IAbility ability)
    {
        this.energyDrainInterval.restartIntervalToZero();
    }

    private void onContinuityTick(LivingEntity entity, IAbility ability)
    {
        // The drain comes before the recheck below, so the recheck sees the energy left after this
        // tick's cost.
        if (this.energyDrainInterval.canTick())
            EnergyHelper.consumeEnergy(entity, ENERGY_DRAIN_PER_TICK);

        // A 5-tick effect at amplifier 0 is reapplied every tick, so it lasts only a few ticks
        // past the end of continuity.
        entity.func_195064_c(new EffectInstance(Effects.field_76429_m, 5, 0));

        AbilityUseResult result = this.canUseAbility(entity, this);
        // Once hasEnoughEnergy no longer reports at least 5 energy, the failure text is passed to
        // func_145747_a and continuity is stopped early.
        if (result.isFail())
        {
            entity.func_145747_a(result.getMessage(), Util.field_240973_b_);
            this.continuousComponent.stopContinuity(entity);
        }
    }

    private void onContinuityEnd(LivingEntity entity, IAbility ability)
    {
        // The cooldown grows with the hold. If getContinueTime returns 200, the cooldown is 100 +
        // 200 = 300; a full 500-tick hold gives 600, matching the tooltip's upper bound.
        this.cooldownComponent.startCooldown(entity, BASE_COOLDOWN + this.continuousComponent.getContinueTime());
    }

    private AbilityUseResult canUseAbility(LivingEntity entity, IAbility ability)
    {
        // A null from hasEnoughEnergy counts as failure, the same as false.
        Boolean has = EnergyHelper.hasEnoughEnergy(entity, ENERGY_DRAIN_PER_TICK);
        if (!Boolean.TRUE.equals(has))
            return AbilityUseResult.fail(new StringTextComponent("Not enough energy!"));

        return AbilityUseResult.success();
    }
}
