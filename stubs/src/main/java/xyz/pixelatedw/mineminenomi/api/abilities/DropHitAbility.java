// Plain stand-in for xyz.pixelatedw.mineminenomi.api.abilities.DropHitAbility, written for this project.
package xyz.pixelatedw.mineminenomi.api.abilities;

import net.minecraft.entity.LivingEntity;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;

/** A leap: a key press starts continuity; touching the ground again calls {@link #onLanding}. */
public abstract class DropHitAbility extends Ability {
    protected final ContinuousComponent continuousComponent = new ContinuousComponent(this, true);

    public DropHitAbility(AbilityCore core) {
        super(core);
        this.continuousComponent.addTickEvent(50, (entity, ability) -> {
            if (this.continuousComponent.getContinueTime() > 5 && entity.func_233570_aj_()) {
                this.onLanding(entity);
                this.continuousComponent.stopContinuity(entity);
            }
        });
        this.addComponents(this.continuousComponent);
        this.addUseEvent((entity, ability) -> this.continuousComponent.startContinuity(entity, 200));
    }

    public abstract void onLanding(LivingEntity entity);
}
