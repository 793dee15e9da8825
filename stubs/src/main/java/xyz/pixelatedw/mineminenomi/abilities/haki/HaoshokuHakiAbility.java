// Plain stand-in for xyz.pixelatedw.mineminenomi.abilities.haki.HaoshokuHakiAbility, written for this project.
package xyz.pixelatedw.mineminenomi.abilities.haki;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;

// Conqueror's haki released around the user. A key press turns it on or off.
public class HaoshokuHakiAbility extends Ability {
    public static final AbilityCore<HaoshokuHakiAbility> INSTANCE = new AbilityCore.Builder<>("Haoshoku Haki", AbilityCategory.HAKI, HaoshokuHakiAbility::new).build();

    private final ContinuousComponent continuousComponent = new ContinuousComponent(this);

    public HaoshokuHakiAbility(AbilityCore<HaoshokuHakiAbility> core) {
        super(core);
        this.addComponents(this.continuousComponent);
        this.addUseEvent((entity, ability) -> this.continuousComponent.triggerContinuity(entity));
    }

    public boolean isContinuous() {
        return this.continuousComponent.isContinuous();
    }
}
