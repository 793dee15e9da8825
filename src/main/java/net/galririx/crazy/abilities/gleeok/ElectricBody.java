/*
 * Toggled ability whose use starts or stops a ContinuousComponent. While that component is
 * running, a DamageTakenComponent hook shocks a living attacker with SHOCK_DAMAGE and then applies
 * PARALYSIS for PARALYSIS_TICKS. The damage the user takes is passed through unchanged. The
 * continuity end event is the only place the cooldown starts.
 */
package net.galririx.crazy.abilities.gleeok;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.DamageSource;
import net.minecraft.util.text.ITextComponent;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DamageTakenComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceElement;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.init.ModDamageSource;
import xyz.pixelatedw.mineminenomi.init.ModEffects;

/**
 * While active (up to HOLD_TIME ticks, or until used again), the user's body is charged: anyone
 * who strikes them is shocked for SHOCK_DAMAGE and paralysed. The cooldown starts when it ends.
 */
public class ElectricBody extends Ability {
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("crimszsaddon", "electric_body",
            new Pair[] {
                    ImmutablePair.of("Charges the user's body with electricity, shocking and paralysing anyone who strikes them.", (Object) null)
            });

    private static final float COOLDOWN = 400.0F;
    /**
     * Passed both to the tooltip and to startContinuity, so the shown duration and the real
     * duration match.
     */
    private static final float HOLD_TIME = 400.0F;
    private static final float SHOCK_DAMAGE = 10.0F;
    private static final int PARALYSIS_TICKS = 40;

    public static final AbilityCore<ElectricBody> INSTANCE = new AbilityCore.Builder<ElectricBody>("Electric Body", AbilityCategory.DEVIL_FRUITS, ElectricBody::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(
                    AbilityDescriptionLine.NEW_LINE,
                    CooldownComponent.getTooltip(COOLDOWN),
                    ContinuousComponent.getTooltip(HOLD_TIME))
            .setSourceElement(SourceElement.LIGHTNING)
            .build();

    private final ContinuousComponent continuousComponent = new ContinuousComponent(this)
            .addEndEvent(this::endContinuityEvent);
    /**
     * Registered with DamageState.ATTACK and calling onDamageTaken, which checks
     * continuousComponent first, so the shock only happens between the start and end of
     * continuity.
     */
    private final DamageTakenComponent damageTakenComponent = new DamageTakenComponent(this, this::onDamageTaken, DamageTakenComponent.DamageState.ATTACK);

    public ElectricBody(AbilityCore<ElectricBody> core) {
        super(core);
        this.isNew = true;
        this.addComponents(this.continuousComponent, this.damageTakenComponent);
        this.addUseEvent(this::useEvent);
    }

    private void useEvent(LivingEntity entity, IAbility ability) {
        // A use while the body is charged ends the charge early instead of starting it again.
        if (this.continuousComponent.isContinuous()) {
            this.continuousComponent.stopContinuity(entity);
        } else {
            this.continuousComponent.startContinuity(entity, HOLD_TIME);
        }
    }

    /**
     * The user's damage is unchanged; only a living attacker in melee is shocked back.
     */
    private float onDamageTaken(LivingEntity entity, IAbility ability, DamageSource damageSource, float damage) {
        // Returns the damage untouched when the body is not charged or when field_72995_K is set,
        // so the shock runs on one side only.
        if (!this.continuousComponent.isContinuous() || entity.field_70170_p.field_72995_K) return damage;

        Entity attacker = damageSource.func_76364_f();
        // Three checks must pass: the attacker is living, it is not the user, and func_76346_g
        // returns the same entity as func_76364_f. If the two differ, the hit goes through with no
        // shock.
        if (attacker instanceof LivingEntity && attacker != entity && damageSource.func_76346_g() == attacker) {
            LivingEntity living = (LivingEntity) attacker;
            // The shock is caused by the user through causeAbilityDamage with this core, and the
            // paralysis is applied only after it.
            living.func_70097_a(ModDamageSource.causeAbilityDamage(entity, this.getCore()), SHOCK_DAMAGE);
            living.func_195064_c(new EffectInstance(ModEffects.PARALYSIS.get(), PARALYSIS_TICKS, 0, false, false));
        }
        return damage;
    }

    private void endContinuityEvent(LivingEntity entity, IAbility ability) {
        // The only place the cooldown starts, so the COOLDOWN of 400 runs from the end of the
        // charge.
        this.cooldownComponent.startCooldown(entity, COOLDOWN);
    }
}
