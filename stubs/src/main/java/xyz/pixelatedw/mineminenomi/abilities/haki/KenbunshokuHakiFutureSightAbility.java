// Plain stand-in for xyz.pixelatedw.mineminenomi.abilities.haki.KenbunshokuHakiFutureSightAbility, written for this project.
package xyz.pixelatedw.mineminenomi.abilities.haki;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;

// Observation haki seeing attacks before they land. A key press turns it on or off.
public class KenbunshokuHakiFutureSightAbility extends Ability {
    public static final AbilityCore<KenbunshokuHakiFutureSightAbility> INSTANCE = new AbilityCore.Builder<>("Kenbunshoku Haki: Future Sight", AbilityCategory.HAKI, KenbunshokuHakiFutureSightAbility::new).build();

    private final ContinuousComponent continuousComponent = new ContinuousComponent(this);

    public KenbunshokuHakiFutureSightAbility(AbilityCore<KenbunshokuHakiFutureSightAbility> core) {
        super(core);
        this.addComponents(this.continuousComponent);
        this.addUseEvent((entity, ability) -> this.continuousComponent.triggerContinuity(entity));
    }

    public boolean isContinuous() {
        return this.continuousComponent.isContinuous();
    }
}
