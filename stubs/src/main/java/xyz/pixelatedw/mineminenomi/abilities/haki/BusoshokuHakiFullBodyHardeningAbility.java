// Plain stand-in for xyz.pixelatedw.mineminenomi.abilities.haki.BusoshokuHakiFullBodyHardeningAbility, written for this project.
package xyz.pixelatedw.mineminenomi.abilities.haki;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;

// Armament haki hardening the whole body. A key press turns it on or off.
public class BusoshokuHakiFullBodyHardeningAbility extends Ability {
    public static final AbilityCore<BusoshokuHakiFullBodyHardeningAbility> INSTANCE = new AbilityCore.Builder<>("Busoshoku Haki: Full Body Hardening", AbilityCategory.HAKI, BusoshokuHakiFullBodyHardeningAbility::new).build();

    private final ContinuousComponent continuousComponent = new ContinuousComponent(this);

    public BusoshokuHakiFullBodyHardeningAbility(AbilityCore<BusoshokuHakiFullBodyHardeningAbility> core) {
        super(core);
        this.addComponents(this.continuousComponent);
        this.addUseEvent((entity, ability) -> this.continuousComponent.triggerContinuity(entity));
    }

    public boolean isContinuous() {
        return this.continuousComponent.isContinuous();
    }
}
