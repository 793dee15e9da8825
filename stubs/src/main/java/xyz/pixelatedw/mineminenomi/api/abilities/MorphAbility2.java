// Plain stand-in for xyz.pixelatedw.mineminenomi.api.abilities.MorphAbility2, written for this project.
package xyz.pixelatedw.mineminenomi.api.abilities;

import net.minecraft.entity.LivingEntity;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChangeStatsComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.MorphComponent;
import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;

/** A transformation: a key press starts/stops continuity, which morphs the user and applies its stats. */
public abstract class MorphAbility2 extends Ability {
    protected final ContinuousComponent continuousComponent = new ContinuousComponent(this, true);
    protected final MorphComponent morphComponent = new MorphComponent(this);
    protected final ChangeStatsComponent statsComponent = new ChangeStatsComponent(this);

    public MorphAbility2(AbilityCore core) {
        super(core);
        this.continuousComponent.addStartEvent(this::startMorphEvent).addEndEvent(this::endMorphEvent);
        this.addComponents(this.continuousComponent, this.morphComponent, this.statsComponent);
        this.addUseEvent((entity, ability) -> this.continuousComponent.triggerContinuity(entity, this.getContinuityHoldTime()));
    }

    public abstract MorphInfo getTransformation();

    /** Ticks the morph lasts; -1 until the key is pressed again. */
    public float getContinuityHoldTime() {
        return -1;
    }

    private void startMorphEvent(LivingEntity entity, IAbility ability) {
        this.morphComponent.startMorph(entity, this.getTransformation());
        this.statsComponent.applyModifiers(entity);
    }

    private void endMorphEvent(LivingEntity entity, IAbility ability) {
        this.morphComponent.stopMorph(entity);
        this.statsComponent.removeModifiers(entity);
    }
}
