// Plain stand-in for xyz.pixelatedw.mineminenomi.api.abilities.PunchAbility2, written for this project.
package xyz.pixelatedw.mineminenomi.api.abilities;

import java.util.function.Predicate;

import net.minecraft.entity.LivingEntity;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.init.ModDamageSource;

/**
 * A charged fist: a key press readies it (continuity); while ready, the user's hits on living
 * targets run {@link #onHitEffect} until the use limit (none when not positive), then the punch
 * cooldown starts.
 */
public abstract class PunchAbility2 extends Ability {
    protected final ContinuousComponent continuousComponent = new ContinuousComponent(this, true);
    private int uses;

    public PunchAbility2(AbilityCore core) {
        super(core);
        this.continuousComponent.addStartEvent(50, (entity, ability) -> this.uses = 0)
            .addEndEvent(50, (entity, ability) -> this.cooldownComponent.startCooldown(entity, this.getPunchCooldown()));
        this.addComponents(this.continuousComponent);
        this.addUseEvent((entity, ability) -> this.continuousComponent.triggerContinuity(entity, this.getPunchHoldTime()));
    }

    public abstract float getPunchCooldown();

    public float getPunchDamage() {
        return 0;
    }

    public float getPunchHoldTime() {
        return -1;
    }

    public int getUseLimit() {
        return 1;
    }

    public boolean isParallel() {
        return false;
    }

    public Predicate<LivingEntity> canActivate() {
        return entity -> this.continuousComponent.isContinuous();
    }

    /** Return false to cancel the hit's own damage. */
    public boolean onHitEffect(LivingEntity entity, LivingEntity target, ModDamageSource source) {
        return true;
    }

    /** Called when the user hits a living target; false cancels the hit. */
    public boolean onPunch(LivingEntity entity, LivingEntity target, ModDamageSource source) {
        if (!this.continuousComponent.isContinuous() || !this.canActivate().test(entity)) {
            return true;
        }
        boolean pass = this.onHitEffect(entity, target, source);
        if (this.getPunchDamage() > 0) {
            target.func_70097_a(source, this.getPunchDamage());
        }
        if (this.getUseLimit() > 0 && ++this.uses >= this.getUseLimit()) {
            this.continuousComponent.stopContinuity(entity);
        }
        return pass;
    }
}
