// Plain stand-in for xyz.pixelatedw.mineminenomi.abilities.haki.BusoshokuHakiHardeningAbility, written for this project.
package xyz.pixelatedw.mineminenomi.abilities.haki;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;

// Armament haki hardening the user's arms. A key press turns it on or off.
public class BusoshokuHakiHardeningAbility extends Ability {
    public static final AbilityCore<BusoshokuHakiHardeningAbility> INSTANCE = new AbilityCore.Builder<>("Busoshoku Haki: Hardening", AbilityCategory.HAKI, BusoshokuHakiHardeningAbility::new).build();

    private final ContinuousComponent continuousComponent = new ContinuousComponent(this);

    public BusoshokuHakiHardeningAbility(AbilityCore<BusoshokuHakiHardeningAbility> core) {
        super(core);
        this.addComponents(this.continuousComponent);
        this.addUseEvent((entity, ability) -> this.continuousComponent.triggerContinuity(entity));
    }

    public boolean isContinuous() {
        return this.continuousComponent.isContinuous();
    }
}
