// Plain stand-in for xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent, written for this project.
package xyz.pixelatedw.mineminenomi.api.abilities.components;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.text.StringTextComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;

/** Keeps an ability "on" from start to stop, firing tick events meanwhile; a threshold stops it. */
public class ContinuousComponent extends AbilityComponent<IAbility> {
    private final boolean hideTime;
    private final Events<IEvent> startEvents = new Events<>();
    private final Events<IEvent> tickEvents = new Events<>();
    private final Events<IEvent> endEvents = new Events<>();
    private boolean continuous;
    private float continueTime;
    private float thresholdTime = -1;

    public ContinuousComponent(IAbility ability) {
        this(ability, false);
    }

    public ContinuousComponent(IAbility ability, boolean hideTime) {
        super(ability);
        this.hideTime = hideTime;
    }

    public static AbilityDescriptionLine.IDescriptionLine getTooltip() {
        return (entity, ability) -> new StringTextComponent("Continuous");
    }

    public static AbilityDescriptionLine.IDescriptionLine getTooltip(float ticks) {
        return (entity, ability) -> new StringTextComponent("Duration: " + (ticks / 20F) + " seconds");
    }

    public ContinuousComponent addStartEvent(IEvent event) {
        return this.addStartEvent(100, event);
    }

    public ContinuousComponent addStartEvent(int priority, IEvent event) {
        this.startEvents.add(priority, event);
        return this;
    }

    public ContinuousComponent addTickEvent(IEvent event) {
        return this.addTickEvent(100, event);
    }

    public ContinuousComponent addTickEvent(int priority, IEvent event) {
        this.tickEvents.add(priority, event);
        return this;
    }

    public ContinuousComponent addEndEvent(IEvent event) {
        return this.addEndEvent(100, event);
    }

    public ContinuousComponent addEndEvent(int priority, IEvent event) {
        this.endEvents.add(priority, event);
        return this;
    }

    /** Starts with no time limit. */
    public void startContinuity(LivingEntity entity) {
        this.startContinuity(entity, -1);
    }

    public void startContinuity(LivingEntity entity, float thresholdTime) {
        if (this.continuous) {
            return;
        }
        this.continuous = true;
        this.continueTime = 0;
        this.thresholdTime = thresholdTime;
        this.startEvents.fire(entity, this.getAbility());
    }

    public void stopContinuity(LivingEntity entity) {
        if (!this.continuous) {
            return;
        }
        this.continuous = false;
        this.endEvents.fire(entity, this.getAbility());
        this.continueTime = 0;
    }

    /** A key press: starts when off, stops when on. */
    public void triggerContinuity(LivingEntity entity) {
        this.triggerContinuity(entity, -1);
    }

    public void triggerContinuity(LivingEntity entity, float thresholdTime) {
        if (this.continuous) {
            this.stopContinuity(entity);
        } else {
            this.startContinuity(entity, thresholdTime);
        }
    }

    public boolean isContinuous() {
        return this.continuous;
    }

    public float getContinueTime() {
        return this.continueTime;
    }

    public float getThresholdTime() {
        return this.thresholdTime;
    }

    public void setThresholdTime(LivingEntity entity, float thresholdTime) {
        this.thresholdTime = thresholdTime;
    }

    public boolean isHidingTime() {
        return this.hideTime;
    }

    @Override
    public void doTick(LivingEntity entity) {
        if (!this.continuous) {
            return;
        }
        this.continueTime++;
        this.tickEvents.fire(entity, this.getAbility());
        if (this.continuous && this.thresholdTime > 0 && this.continueTime >= this.thresholdTime) {
            this.stopContinuity(entity);
        }
    }

    @Override
    public void onRemove(LivingEntity entity) {
        this.stopContinuity(entity);
    }
}
