// Plain stand-in for xyz.pixelatedw.mineminenomi.api.abilities.PassiveAbility2, written for this project.
package xyz.pixelatedw.mineminenomi.api.abilities;

import net.minecraft.entity.LivingEntity;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AbilityComponent;

/** An always-on ability: its during-passive events run every tick unless paused. */
public class PassiveAbility2 extends Ability {
    private final AbilityComponent.Events<IDuringPassiveEvent> duringPassiveEvents = new AbilityComponent.Events<>();
    private boolean paused;

    public PassiveAbility2(AbilityCore core) {
        super(core);
    }

    public void addDuringPassiveEvent(IDuringPassiveEvent event) {
        this.addDuringPassiveEvent(100, event);
    }

    public void addDuringPassiveEvent(int priority, IDuringPassiveEvent event) {
        this.duringPassiveEvents.add(priority, event);
    }

    public boolean isPaused() {
        return this.paused;
    }

    public void setPause(boolean paused) {
        this.paused = paused;
    }

    /** A passive's key press toggles its pause. */
    @Override
    public void use(LivingEntity entity) {
        this.paused = !this.paused;
    }

    @Override
    public void tick(LivingEntity entity) {
        super.tick(entity);
        // The ability's checks (a required morph, ...) gate the passive as they gate a use.
        if (!this.paused && this.canUse(entity).isSuccess()) {
            for (IDuringPassiveEvent event : this.duringPassiveEvents.all()) {
                event.duringPassive(entity);
            }
        }
    }

    @FunctionalInterface
    public interface IDuringPassiveEvent {
        void duringPassive(LivingEntity entity);
    }
}
