// Plain stand-in for xyz.pixelatedw.mineminenomi.abilities.haki.BusoshokuHakiInternalDestructionAbility, written for this project.
package xyz.pixelatedw.mineminenomi.abilities.haki;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;

// Armament haki that hurts from inside. A key press turns it on or off.
public class BusoshokuHakiInternalDestructionAbility extends Ability {
    public static final AbilityCore<BusoshokuHakiInternalDestructionAbility> INSTANCE = new AbilityCore.Builder<>("Busoshoku Haki: Internal Destruction", AbilityCategory.HAKI, BusoshokuHakiInternalDestructionAbility::new).build();

    private final ContinuousComponent continuousComponent = new ContinuousComponent(this);

    public BusoshokuHakiInternalDestructionAbility(AbilityCore<BusoshokuHakiInternalDestructionAbility> core) {
        super(core);
        this.addComponents(this.continuousComponent);
        this.addUseEvent((entity, ability) -> this.continuousComponent.triggerContinuity(entity));
    }

    public boolean isContinuous() {
        return this.continuousComponent.isContinuous();
    }
}
