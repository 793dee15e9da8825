// Plain stand-in for xyz.pixelatedw.mineminenomi.api.abilities.components.DamageTakenComponent, written for this project.
package xyz.pixelatedw.mineminenomi.api.abilities.components;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.DamageSource;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;

/** Lets an ability change the damage its user takes (dispatched from the hurt event). */
public class DamageTakenComponent extends AbilityComponent<IAbility> {
    private final List<Map.Entry<DamageState, IOnDamageTaken>> events = new ArrayList<>();

    public DamageTakenComponent(IAbility ability) {
        super(ability);
    }

    public DamageTakenComponent(IAbility ability, IOnDamageTaken event, DamageState state) {
        super(ability);
        this.events.add(Map.entry(state, event));
    }

    public DamageTakenComponent addOnAttackEvent(IOnDamageTaken event) {
        this.events.add(Map.entry(DamageState.ATTACK, event));
        return this;
    }

    public DamageTakenComponent addOnDamageEvent(IOnDamageTaken event) {
        this.events.add(Map.entry(DamageState.HURT, event));
        return this;
    }

    /** Passes the damage through each handler of that state in turn. */
    public float applyDamageTaken(LivingEntity entity, DamageSource source, float damage, DamageState state) {
        float result = damage;
        for (Map.Entry<DamageState, IOnDamageTaken> e : this.events) {
            if (e.getKey() == state) {
                result = e.getValue().onDamage(entity, this.getAbility(), source, result);
            }
        }
        return result;
    }

    public enum DamageState {
        ATTACK, HURT
    }

    @FunctionalInterface
    public interface IOnDamageTaken {
        float onDamage(LivingEntity entity, IAbility ability, DamageSource source, float damage);
    }
}
