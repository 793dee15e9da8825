// Plain stand-in for xyz.pixelatedw.mineminenomi.api.abilities.components.AbilityComponent, written for this project.
package xyz.pixelatedw.mineminenomi.api.abilities.components;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import net.minecraft.entity.LivingEntity;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;

/** A part of an ability; the ability ticks each of its components every game tick. */
public abstract class AbilityComponent<A extends IAbility> {
    private final A ability;

    protected AbilityComponent(A ability) {
        this.ability = ability;
    }

    public A getAbility() {
        return this.ability;
    }

    /** Called by the owning ability once per game tick. */
    public void doTick(LivingEntity entity) {
    }

    /** Called when the owning ability is removed from its user. */
    public void onRemove(LivingEntity entity) {
    }

    /** Simple event hook: the user and the ability. */
    @FunctionalInterface
    public interface IEvent {
        void fire(LivingEntity entity, IAbility ability);
    }

    /** Listeners kept in priority order (lower first, 100 by default). */
    public static class Events<T> {
        private final List<Map.Entry<Integer, T>> list = new ArrayList<>();

        public void add(int priority, T listener) {
            this.list.add(Map.entry(priority, listener));
            this.list.sort(Comparator.comparingInt(Map.Entry::getKey));
        }

        public List<T> all() {
            List<T> out = new ArrayList<>();
            for (Map.Entry<Integer, T> e : this.list) {
                out.add(e.getValue());
            }
            return out;
        }

        public void fire(LivingEntity entity, IAbility ability) {
            for (T listener : this.all()) {
                ((IEvent) listener).fire(entity, ability);
            }
        }
    }
}
