// Plain stand-in for xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.haki.BusoshokuHakiInternalDestructionWrapperGoal, written for this project.
package xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.haki;

import xyz.pixelatedw.mineminenomi.abilities.haki.BusoshokuHakiInternalDestructionAbility;
import xyz.pixelatedw.mineminenomi.entities.mobs.OPEntity;

public class BusoshokuHakiInternalDestructionWrapperGoal extends HakiToggleGoal<BusoshokuHakiInternalDestructionAbility> {
    public BusoshokuHakiInternalDestructionWrapperGoal(OPEntity entity) {
        super(entity, BusoshokuHakiInternalDestructionAbility.INSTANCE, BusoshokuHakiInternalDestructionAbility::isContinuous);
    }
}
