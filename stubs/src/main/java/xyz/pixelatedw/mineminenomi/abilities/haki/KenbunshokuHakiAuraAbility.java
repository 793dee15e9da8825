// Plain stand-in for xyz.pixelatedw.mineminenomi.abilities.haki.KenbunshokuHakiAuraAbility, written for this project.
package xyz.pixelatedw.mineminenomi.abilities.haki;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;

// Observation haki sensing those around. A key press turns it on or off.
public class KenbunshokuHakiAuraAbility extends Ability {
    public static final AbilityCore<KenbunshokuHakiAuraAbility> INSTANCE = new AbilityCore.Builder<>("Kenbunshoku Haki: Aura", AbilityCategory.HAKI, KenbunshokuHakiAuraAbility::new).build();

    private final ContinuousComponent continuousComponent = new ContinuousComponent(this);

    public KenbunshokuHakiAuraAbility(AbilityCore<KenbunshokuHakiAuraAbility> core) {
        super(core);
        this.addComponents(this.continuousComponent);
        this.addUseEvent((entity, ability) -> this.continuousComponent.triggerContinuity(entity));
    }

    public boolean isContinuous() {
        return this.continuousComponent.isContinuous();
    }
}
