/*
 * Turns incoming hits into dodges for a limited window. Using the ability toggles a continuous
 * phase. While that phase runs, the damage-taken hook cuts any damage that has an entity behind it
 * to zero and pushes the user sideways. The cooldown is started only from the phase's end event,
 * so it begins whether the phase times out or the user stops it early.
 */
package net.galririx.crazy.abilities.kami;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DamageTakenComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;

/**
 * While active, the user sees every attack before it lands: any hit that comes from an entity
 * (melee or projectile) is dodged completely, and the user steps aside, away from the line of
 * the attacker. Damage without an entity behind it is not foreseen.
 */
public class FutureSight extends Ability {
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("crimszsaddon", "future_sight",
            ImmutablePair.of("For 10 seconds the user sees a moment into the future, dodging every attack aimed at them.", null));

    /**
     * Ticks of continuity; 200 is ten seconds at the normal twenty ticks per second, which matches
     * the description text.
     */
    private static final float DURATION = 200.0F;
    /**
     * Cooldown in ticks, started by endContinuityEvent rather than at use time.
     */
    private static final float COOLDOWN = 800.0F;
    /**
     * Horizontal length of the sidestep push, in blocks per tick.
     */
    private static final double SIDESTEP_SPEED = 0.8D;

    public static final AbilityCore<FutureSight> INSTANCE = new AbilityCore.Builder<>("Future Sight", AbilityCategory.DEVIL_FRUITS, FutureSight::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE,
                    ContinuousComponent.getTooltip(DURATION),
                    CooldownComponent.getTooltip(COOLDOWN))
            .build();

    private final ContinuousComponent continuousComponent = new ContinuousComponent(this, true)
            .addEndEvent(this::endContinuityEvent);
    /**
     * Hooks onDamageTaken into incoming attacks; the float it returns replaces the damage that was
     * about to be dealt.
     */
    private final DamageTakenComponent damageTakenComponent = new DamageTakenComponent(this, this::onDamageTaken, DamageTakenComponent.DamageState.ATTACK);

    public FutureSight(AbilityCore<FutureSight> core) {
        super(core);
        this.isNew = true;
        this.addComponents(this.continuousComponent, this.damageTakenComponent);
        this.addUseEvent(this::useEvent);
    }

    /**
     * A second use while active ends the phase early, and that still triggers the cooldown through
     * the end event. A new phase starts only when no cooldown is running.
     */
    private void useEvent(LivingEntity entity, IAbility ability) {
        if (this.continuousComponent.isContinuous())
            this.continuousComponent.stopContinuity(entity);
        else if (!this.cooldownComponent.isOnCooldown())
            this.continuousComponent.startContinuity(entity, DURATION);
    }

    /**
     * Returns the damage unchanged when the phase is inactive or no other entity caused the hit;
     * otherwise it returns 0.
     */
    private float onDamageTaken(LivingEntity entity, IAbility ability, DamageSource damageSource, float damage) {
        if (!this.continuousComponent.isContinuous())
            return damage;

        // The direct entity is the projectile for ranged hits, the attacker for melee.
        Entity source = damageSource.func_76364_f() != null ? damageSource.func_76364_f() : damageSource.func_76346_g();
        // Self-inflicted hits and damage with no entity behind it, such as a fall, pass through at
        // full value.
        if (source == null || source == entity)
            return damage;

        // Movement is set only on the server side, while the damage is zeroed on both sides.
        if (!entity.field_70170_p.field_72995_K) {
            // Sidestep at right angles to the line from the attacker, on the flat.
            Vector3d toUser = entity.func_213303_ch().func_178788_d(source.func_213303_ch());
            // Rotating (x, z) to (-z, x) gives the perpendicular on the flat. Example: an attacker
            // offset of (3, 0, 4) gives (-4, 0, 3), which normalizes to (-0.8, 0, 0.6) and scales
            // to (-0.64, 0, 0.48). The vertical part of the offset is dropped.
            Vector3d side = new Vector3d(-toUser.field_72449_c, 0.0D, toUser.field_72450_a).func_72432_b().func_186678_a(SIDESTEP_SPEED);
            // The small 0.1 upward component lifts the user slightly during the sidestep.
            AbilityHelper.setDeltaMovement(entity, side.field_72450_a, 0.1D, side.field_72449_c);
        }
        return 0;
    }

    /**
     * Runs on every end of continuity, whether it timed out or was stopped early.
     */
    private void endContinuityEvent(LivingEntity entity, IAbility ability) {
        this.cooldownComponent.startCooldown(entity, COOLDOWN);
    }
}
