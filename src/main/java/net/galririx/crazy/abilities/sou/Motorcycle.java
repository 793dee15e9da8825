/*
 * Implements a charged flying-kick ability. A use request starts a charge of 5 that pins the user
 * in place on the server, and a successful charge end starts a 12.5 continuity. Continuity start
 * launches the user along a scaled direction vector, and each continuity tick damages entities
 * within RANGE. Continuity end stops the animation and starts the cooldown. The hasFallDamage flag
 * is shared between continuity start and the damage handler so that only one matching damage event
 * per kick is zeroed.
 */
package net.galririx.crazy.abilities.sou;

import java.util.List;

import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AnimationComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChargeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DamageTakenComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.HitTrackerComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.AbilityDamageSource;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.init.ModAnimations;
import xyz.pixelatedw.mineminenomi.init.ModDamageSource;
import xyz.pixelatedw.mineminenomi.init.ModEffects;

public class Motorcycle extends Ability {
	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("crimszsaddon", "motorcycle",
            ImmutablePair.of("The user charges and launches a flying kick.", null));
	/**
	 * Shared by the tooltip and by startCooldown in onContinuityEnd, so one change updates both.
	 */
	private static final float COOLDOWN = 260F;
    private static final float DAMAGE = 30F;
    private static final float RANGE = 2.5F;
    /**
     * The charge 5F and continuity 12.5F tooltip values are literals repeated in onUseEvent and
     * onChargeEnd, so changing the timing means editing all three places.
     */
    public static final AbilityCore<Motorcycle> INSTANCE = new AbilityCore.Builder<Motorcycle>("Motorcycle", AbilityCategory.DEVIL_FRUITS, Motorcycle::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, DealDamageComponent.getTooltip(DAMAGE), ChargeComponent.getTooltip(5F), ContinuousComponent.getTooltip(12.5F), CooldownComponent.getTooltip(COOLDOWN), RangeComponent.getTooltip(RANGE, RangeComponent.RangeType.LINE))
            .setSourceHakiNature(SourceHakiNature.HARDENING).setSourceType(SourceType.FIST)
            .build();

    private final ChargeComponent chargeComponent;
    private final ContinuousComponent continuousComponent;
    private final DealDamageComponent dealDamageComponent;
    private final AnimationComponent animationComponent;
    private final HitTrackerComponent hitTrackerComponent;
    private final RangeComponent rangeComponent;
    private final DamageTakenComponent damageTakenComponent;

    /**
     * Reset to false at each continuity start and set to true once a matching damage event has
     * been zeroed, which limits the cancellation to one event per kick.
     */
    private boolean hasFallDamage;

    public Motorcycle(AbilityCore<Motorcycle> core) {
		super(core);
		super.isNew = true;
		
		this.chargeComponent = new ChargeComponent(this)
                .addStartEvent(this::onChargeStart)
                .addTickEvent(this::onChargeTick)
                .addEndEvent(this::onChargeEnd);
        this.continuousComponent = new ContinuousComponent(this)
                .addStartEvent(this::onContinuityStart)
                .addTickEvent(this::onContinuityTick)
                .addEndEvent(this::onContinuityEnd);
        this.dealDamageComponent = new DealDamageComponent(this);
        this.animationComponent = new AnimationComponent(this);
        this.hitTrackerComponent = new HitTrackerComponent(this);
        this.rangeComponent = new RangeComponent(this);
        // Registers onDamageTaken as this ability's damage handler, and its returned float is what
        // the handler yields for the incoming damage.
        this.damageTakenComponent = new DamageTakenComponent(this, this::onDamageTaken, DamageTakenComponent.DamageState.ATTACK);

        // cooldownComponent is not created here; it comes from the superclass and is used in
        // onContinuityEnd.
        super.addComponents(damageTakenComponent, chargeComponent, continuousComponent, dealDamageComponent, hitTrackerComponent, animationComponent, rangeComponent);
        super.addCanUseCheck(AbilityHelper::canUseMomentumAbilities);
        super.addUseEvent(this::onUseEvent);
	}
	
	private void onUseEvent(LivingEntity entity, IAbility ability) {
        // The canUse check is repeated here, and charging or an active kick blocks a new charge,
        // so pressing again mid-kick does not restart it.
        if (AbilityHelper.canUseMomentumAbilities(entity) && !this.chargeComponent.isCharging() && !this.continuousComponent.isContinuous()) {
            this.chargeComponent.startCharging(entity, 5);
        }
    }
	
	private void onChargeStart(LivingEntity entity, IAbility ability) {}

    private void onChargeTick(LivingEntity entity, IAbility ability) {
        if (!entity.field_70170_p.field_72995_K) {
            // A failed check stops the charge, but there is no return, so the hold below still
            // runs on that tick.
            if (super.canUse(entity).isFail()) {
                this.chargeComponent.stopCharging(entity);
            }

            // Hold the user in place while charging
            AbilityHelper.slowEntityFall(entity);
            // Zeroing all three components on every charge tick keeps the user stationary for the
            // whole charge.
            AbilityHelper.setDeltaMovement(entity, 0, 0, 0);
        }
    }

    private void onChargeEnd(LivingEntity entity, IAbility ability) {
        if (!entity.field_70170_p.field_72995_K) {
            // Conditions are checked again when the charge ends, because they may have changed
            // during the charge.
            if (super.canUse(entity).isSuccess()) {
                this.continuousComponent.startContinuity(entity, 12.5F);
            } else {
                this.continuousComponent.stopContinuity(entity);
            }
        }
    }

    private void onContinuityStart(LivingEntity entity, IAbility ability) {
        // Runs on both sides, like the animation start, while the launch itself is server-only.
        this.hasFallDamage = false;

        this.animationComponent.start(entity, ModAnimations.PHOENIX_KICK);

        if (!entity.field_70170_p.field_72995_K) {
            // Clearing the hits lets targets struck in a previous kick be hit again by this one.
            this.hitTrackerComponent.clearHits();

            Vector3d movement = entity.func_70040_Z().func_72432_b();
            if (entity.func_70090_H()) {
                movement = movement.func_186678_a(5);
            } else {
                // Scale factors are 5 when func_70090_H is true, otherwise 4.5 if func_233570_aj_
                // is true, else 4.
                movement = movement.func_186678_a(entity.func_233570_aj_() ? 4.5 : 4);
            }
            
            // Halve the vertical launch when looking steeply upwards
            if (entity.field_70125_A < -40F) {
                // Subtracts half the middle component from itself, leaving half; for example 4
                // becomes 4 - 2 = 2, while the other two components stay unchanged.
                movement = movement.func_72441_c(0, -(movement.field_72448_b - movement.field_72448_b / 2), 0);
            }

            AbilityHelper.setDeltaMovement(entity, movement.field_72450_a, movement.field_72448_b, movement.field_72449_c);
        }
    }

    private void onContinuityTick(LivingEntity entity, IAbility ability) {
        if (!entity.field_70170_p.field_72995_K) {
            // A failed check ends the kick at once and deals no damage on that tick.
            if (super.canUse(entity).isFail()) {
                this.continuousComponent.stopContinuity(entity);
                return;
            }

            if (entity.func_70089_S()) {
            	List<LivingEntity> targets = this.rangeComponent.getTargetsInArea(entity, RANGE);
                // The fist-flagged source is built once per tick and reused for every target.
                ModDamageSource source = ((AbilityDamageSource) this.dealDamageComponent.getDamageSource(entity)).setFistDamage();

                // The area query may include the user, so it is removed to avoid self-damage.
                targets.remove(entity);

                for (LivingEntity target : targets) {
                    // canHit consults the hit tracker, which is cleared only at continuity start,
                    // so repeat hits within one kick depend on what it has recorded.
                    if (this.hitTrackerComponent.canHit(target)) {
                        if (this.dealDamageComponent.hurtTarget(entity, target, DAMAGE, source)) {
                            // Bleeding is applied only when hurtTarget reports success, for 100
                            // ticks at amplifier 0.
                            target.func_195064_c(new EffectInstance(ModEffects.BLEEDING.get(), 100, 0));
                        }
                    }
                }
            }
        }
    }

    private void onContinuityEnd(LivingEntity entity, IAbility ability) {
        this.animationComponent.stop(entity);

        // Runs however continuity ended, whether by running out or by a failed check in the tick
        // handler.
        super.cooldownComponent.startCooldown(entity, COOLDOWN);
    }

    // Cancels the first fall damage taken after the kick starts
    private float onDamageTaken(LivingEntity entity, IAbility ability, DamageSource damageSource, float damage) {
        // The match is by reference to DamageSource.field_76379_h; for example, a first matching 6
        // becomes 0, a second matching 6 stays 6, and any other source passes through unchanged.
        if (!this.hasFallDamage && damageSource == DamageSource.field_76379_h) {
            this.hasFallDamage = true;

            return 0;
        }

        return damage;
    }

}
