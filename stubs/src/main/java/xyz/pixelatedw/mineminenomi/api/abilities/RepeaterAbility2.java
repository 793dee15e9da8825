// Plain stand-in for xyz.pixelatedw.mineminenomi.api.abilities.RepeaterAbility2, written for this project.
package xyz.pixelatedw.mineminenomi.api.abilities;

import java.util.function.Consumer;

import net.minecraft.entity.LivingEntity;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ProjectileComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RepeaterComponent;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;

/** A burst: a key press starts continuity, whose repeater shoots a projectile each trigger. */
public abstract class RepeaterAbility2 extends Ability {
    protected final ContinuousComponent continuousComponent = new ContinuousComponent(this, true);
    protected final RepeaterComponent repeaterComponent = new RepeaterComponent(this);
    protected final ProjectileComponent projectileComponent = new ProjectileComponent(this, this::getProjectileFactory);
    private Consumer<LivingEntity> shootLogic = entity -> this.projectileComponent.shoot(entity, 2.0F, 1.0F);

    public RepeaterAbility2(AbilityCore core) {
        super(core);
        this.continuousComponent
            .addStartEvent(50, (entity, ability) -> this.repeaterComponent.start(entity, this.getMaxTriggers(), this.getTriggerInterval()))
            .addEndEvent(50, (entity, ability) -> {
                this.repeaterComponent.stop(entity);
                this.cooldownComponent.startCooldown(entity, this.getRepeaterCooldown());
            });
        this.repeaterComponent
            .addTriggerEvent(50, (entity, ability) -> this.shootLogic.accept(entity))
            .addStopEvent((entity, ability) -> this.continuousComponent.stopContinuity(entity));
        this.addComponents(this.continuousComponent, this.repeaterComponent, this.projectileComponent);
        this.addUseEvent((entity, ability) -> this.continuousComponent.triggerContinuity(entity));
    }

    public abstract int getMaxTriggers();

    public abstract int getTriggerInterval();

    public abstract float getRepeaterCooldown();

    public abstract AbilityProjectileEntity getProjectileFactory(LivingEntity entity);

    public void setCustomShootLogic(Consumer<LivingEntity> logic) {
        this.shootLogic = logic;
    }
}
