// Plain stand-in for xyz.pixelatedw.mineminenomi.abilities.haki.BusoshokuHakiEmissionAbility, written for this project.
package xyz.pixelatedw.mineminenomi.abilities.haki;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;

// Armament haki sent out through the user's attacks. A key press turns it on or off.
public class BusoshokuHakiEmissionAbility extends Ability {
    public static final AbilityCore<BusoshokuHakiEmissionAbility> INSTANCE = new AbilityCore.Builder<>("Busoshoku Haki: Emission", AbilityCategory.HAKI, BusoshokuHakiEmissionAbility::new).build();

    private final ContinuousComponent continuousComponent = new ContinuousComponent(this);

    public BusoshokuHakiEmissionAbility(AbilityCore<BusoshokuHakiEmissionAbility> core) {
        super(core);
        this.addComponents(this.continuousComponent);
        this.addUseEvent((entity, ability) -> this.continuousComponent.triggerContinuity(entity));
    }

    public boolean isContinuous() {
        return this.continuousComponent.isContinuous();
    }
}
