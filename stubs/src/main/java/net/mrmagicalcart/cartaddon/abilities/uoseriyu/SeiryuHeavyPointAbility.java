// Plain stand-in for net.mrmagicalcart.cartaddon.abilities.uoseriyu.SeiryuHeavyPointAbility, written for this project.
package net.mrmagicalcart.cartaddon.abilities.uoseriyu;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;

// The azure dragon's heavy point. A key press turns it on or off.
public class SeiryuHeavyPointAbility extends Ability {
    public static final AbilityCore<SeiryuHeavyPointAbility> INSTANCE = new AbilityCore.Builder<>("Seiryu Heavy Point", AbilityCategory.DEVIL_FRUITS, SeiryuHeavyPointAbility::new).build();

    private final ContinuousComponent continuousComponent = new ContinuousComponent(this);

    public SeiryuHeavyPointAbility(AbilityCore<SeiryuHeavyPointAbility> core) {
        super(core);
        this.addComponents(this.continuousComponent);
        this.addUseEvent((entity, ability) -> this.continuousComponent.triggerContinuity(entity));
    }

    public boolean isContinuous() {
        return this.continuousComponent.isContinuous();
    }
}
