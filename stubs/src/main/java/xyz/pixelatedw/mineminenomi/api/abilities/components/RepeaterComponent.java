// Plain stand-in for xyz.pixelatedw.mineminenomi.api.abilities.components.RepeaterComponent, written for this project.
package xyz.pixelatedw.mineminenomi.api.abilities.components;

import net.minecraft.entity.LivingEntity;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;

/** Fires its trigger events a number of times, a set interval apart, then stops. */
public class RepeaterComponent extends AbilityComponent<IAbility> {
    private final Events<IEvent> triggerEvents = new Events<>();
    private final Events<IEvent> stopEvents = new Events<>();
    private boolean active;
    private int triggersLeft;
    private int maxTriggers;
    private int interval;
    private int ticksToNext;

    public RepeaterComponent(IAbility ability) {
        super(ability);
    }

    public RepeaterComponent addTriggerEvent(IEvent event) {
        return this.addTriggerEvent(100, event);
    }

    public RepeaterComponent addTriggerEvent(int priority, IEvent event) {
        this.triggerEvents.add(priority, event);
        return this;
    }

    public RepeaterComponent addStopEvent(IEvent event) {
        this.stopEvents.add(100, event);
        return this;
    }

    /** Starts; the first trigger fires on the next tick. */
    public void start(LivingEntity entity, int maxTriggers, int interval) {
        this.active = true;
        this.maxTriggers = maxTriggers;
        this.triggersLeft = maxTriggers;
        this.interval = Math.max(1, interval);
        this.ticksToNext = 0;
    }

    public void stop(LivingEntity entity) {
        if (!this.active) {
            return;
        }
        this.active = false;
        this.stopEvents.fire(entity, this.getAbility());
    }

    public boolean isRepeating() {
        return this.active;
    }

    public int getTriggerCount() {
        return this.maxTriggers - this.triggersLeft;
    }

    @Override
    public void doTick(LivingEntity entity) {
        if (!this.active) {
            return;
        }
        if (this.ticksToNext-- > 0) {
            return;
        }
        this.ticksToNext = this.interval - 1;
        this.triggersLeft--;
        this.triggerEvents.fire(entity, this.getAbility());
        if (this.triggersLeft <= 0) {
            this.stop(entity);
        }
    }

    @Override
    public void onRemove(LivingEntity entity) {
        this.stop(entity);
    }
}
