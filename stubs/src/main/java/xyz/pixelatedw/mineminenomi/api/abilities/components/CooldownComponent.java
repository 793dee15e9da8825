// Plain stand-in for xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent, written for this project.
package xyz.pixelatedw.mineminenomi.api.abilities.components;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.text.StringTextComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;

/** Counts a cooldown down by one each tick; the ability cannot be used meanwhile. */
public class CooldownComponent extends AbilityComponent<IAbility> {
    private final Events<IEvent> startEvents = new Events<>();
    private final Events<IEvent> endEvents = new Events<>();
    private float cooldown;
    private float startCooldown;

    public CooldownComponent(IAbility ability) {
        super(ability);
    }

    public static AbilityDescriptionLine.IDescriptionLine getTooltip(float ticks) {
        return (entity, ability) -> new StringTextComponent("Cooldown: " + (ticks / 20F) + " seconds");
    }

    public static AbilityDescriptionLine.IDescriptionLine getTooltip(float minTicks, float maxTicks) {
        return (entity, ability) -> new StringTextComponent("Cooldown: " + (minTicks / 20F) + " - " + (maxTicks / 20F) + " seconds");
    }

    public CooldownComponent addStartEvent(IEvent event) {
        this.startEvents.add(100, event);
        return this;
    }

    public CooldownComponent addEndEvent(IEvent event) {
        this.endEvents.add(100, event);
        return this;
    }

    public void startCooldown(LivingEntity entity, float ticks) {
        this.cooldown = ticks;
        this.startCooldown = ticks;
        this.startEvents.fire(entity, this.getAbility());
    }

    public void stopCooldown(LivingEntity entity) {
        if (this.cooldown > 0) {
            this.cooldown = 0;
            this.endEvents.fire(entity, this.getAbility());
        }
    }

    public boolean isOnCooldown() {
        return this.cooldown > 0;
    }

    public float getCooldown() {
        return this.cooldown;
    }

    public float getStartCooldown() {
        return this.startCooldown;
    }

    @Override
    public void doTick(LivingEntity entity) {
        if (this.cooldown > 0) {
            this.cooldown--;
            if (this.cooldown <= 0) {
                this.cooldown = 0;
                this.endEvents.fire(entity, this.getAbility());
            }
        }
    }
}
