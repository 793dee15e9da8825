// Plain stand-in for xyz.pixelatedw.mineminenomi.api.abilities.components.SwingTriggerComponent, written for this project.
package xyz.pixelatedw.mineminenomi.api.abilities.components;

import net.minecraft.entity.LivingEntity;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;

/** Fires its events when the user starts swinging its arm. */
public class SwingTriggerComponent extends AbilityComponent<IAbility> {
    private final Events<IEvent> swingEvents = new Events<>();
    private boolean wasSwinging;

    public SwingTriggerComponent(IAbility ability) {
        super(ability);
    }

    public SwingTriggerComponent addSwingEvent(IEvent event) {
        this.swingEvents.add(100, event);
        return this;
    }

    public void swing(LivingEntity entity) {
        this.swingEvents.fire(entity, this.getAbility());
    }

    /** A swing that started since the last tick fires the events. */
    @Override
    public void doTick(LivingEntity entity) {
        boolean swinging = entity.field_82175_bq;
        if (swinging && !this.wasSwinging) {
            this.swing(entity);
        }
        this.wasSwinging = swinging;
    }
}
