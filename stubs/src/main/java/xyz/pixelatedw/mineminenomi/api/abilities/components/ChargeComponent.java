// Plain stand-in for xyz.pixelatedw.mineminenomi.api.abilities.components.ChargeComponent, written for this project.
package xyz.pixelatedw.mineminenomi.api.abilities.components;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.text.StringTextComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;

/** Charges for a set time, firing tick events, then ends (or ends early on stopCharging). */
public class ChargeComponent extends AbilityComponent<IAbility> {
    private final Events<IEvent> startEvents = new Events<>();
    private final Events<IEvent> tickEvents = new Events<>();
    private final Events<IEvent> endEvents = new Events<>();
    private boolean charging;
    private float chargeTime;
    private float maxChargeTime;

    public ChargeComponent(IAbility ability) {
        super(ability);
    }

    public static AbilityDescriptionLine.IDescriptionLine getTooltip(float ticks) {
        return (entity, ability) -> new StringTextComponent("Charge Time: " + (ticks / 20F) + " seconds");
    }

    public ChargeComponent addStartEvent(IEvent event) {
        return this.addStartEvent(100, event);
    }

    public ChargeComponent addStartEvent(int priority, IEvent event) {
        this.startEvents.add(priority, event);
        return this;
    }

    public ChargeComponent addTickEvent(IEvent event) {
        return this.addTickEvent(100, event);
    }

    public ChargeComponent addTickEvent(int priority, IEvent event) {
        this.tickEvents.add(priority, event);
        return this;
    }

    public ChargeComponent addEndEvent(IEvent event) {
        return this.addEndEvent(100, event);
    }

    public ChargeComponent addEndEvent(int priority, IEvent event) {
        this.endEvents.add(priority, event);
        return this;
    }

    public void startCharging(LivingEntity entity, float maxChargeTime) {
        if (this.charging) {
            return;
        }
        this.charging = true;
        this.chargeTime = 0;
        this.maxChargeTime = maxChargeTime;
        this.startEvents.fire(entity, this.getAbility());
    }

    public void stopCharging(LivingEntity entity) {
        if (!this.charging) {
            return;
        }
        this.charging = false;
        this.endEvents.fire(entity, this.getAbility());
    }

    public boolean isCharging() {
        return this.charging;
    }

    /** Ticks charged so far. */
    public float getChargeTime() {
        return this.chargeTime;
    }

    public float getMaxChargeTime() {
        return this.maxChargeTime;
    }

    public float getChargePercentage() {
        return this.maxChargeTime <= 0 ? 1F : Math.min(1F, this.chargeTime / this.maxChargeTime);
    }

    @Override
    public void doTick(LivingEntity entity) {
        if (!this.charging) {
            return;
        }
        this.chargeTime++;
        this.tickEvents.fire(entity, this.getAbility());
        if (this.charging && this.chargeTime >= this.maxChargeTime) {
            this.stopCharging(entity);
        }
    }

    @Override
    public void onRemove(LivingEntity entity) {
        this.stopCharging(entity);
    }
}
