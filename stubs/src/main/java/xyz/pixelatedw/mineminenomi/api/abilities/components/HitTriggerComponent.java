// Plain stand-in for xyz.pixelatedw.mineminenomi.api.abilities.components.HitTriggerComponent, written for this project.
package xyz.pixelatedw.mineminenomi.api.abilities.components;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.LivingEntity;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.init.ModDamageSource;

/** Fires when the user hits a living target (dispatched from the hurt event). */
public class HitTriggerComponent extends AbilityComponent<IAbility> {
    private final List<ITryHitEvent> tryHitEvents = new ArrayList<>();
    private final Events<IOnHitEvent> onHitEvents = new Events<>();

    public HitTriggerComponent(IAbility ability) {
        super(ability);
    }

    public HitTriggerComponent addTryHitEvent(ITryHitEvent event) {
        this.tryHitEvents.add(event);
        return this;
    }

    public HitTriggerComponent addOnHitEvent(IOnHitEvent event) {
        return this.addOnHitEvent(100, event);
    }

    public HitTriggerComponent addOnHitEvent(int priority, IOnHitEvent event) {
        this.onHitEvents.add(priority, event);
        return this;
    }

    /** Runs the try-hit events (any non-PASS result wins), then the on-hit events; false cancels the hit. */
    public boolean onHit(LivingEntity entity, LivingEntity target, ModDamageSource source) {
        for (ITryHitEvent event : this.tryHitEvents) {
            HitResult result = event.tryHit(entity, target, source, this.getAbility());
            if (result == HitResult.CANCEL_HIT) {
                return false;
            }
        }
        boolean pass = true;
        for (IOnHitEvent event : this.onHitEvents.all()) {
            pass &= event.onHit(entity, target, source, this.getAbility());
        }
        return pass;
    }

    public enum HitResult {
        PASS, HIT, CANCEL_HIT
    }

    @FunctionalInterface
    public interface ITryHitEvent {
        HitResult tryHit(LivingEntity entity, LivingEntity target, ModDamageSource source, IAbility ability);
    }

    @FunctionalInterface
    public interface IOnHitEvent {
        boolean onHit(LivingEntity entity, LivingEntity target, ModDamageSource source, IAbility ability);
    }
}
