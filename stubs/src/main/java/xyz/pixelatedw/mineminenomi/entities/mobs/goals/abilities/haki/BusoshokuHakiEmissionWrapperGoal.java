// Plain stand-in for xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.haki.BusoshokuHakiEmissionWrapperGoal, written for this project.
package xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.haki;

import xyz.pixelatedw.mineminenomi.abilities.haki.BusoshokuHakiEmissionAbility;
import xyz.pixelatedw.mineminenomi.entities.mobs.OPEntity;

public class BusoshokuHakiEmissionWrapperGoal extends HakiToggleGoal<BusoshokuHakiEmissionAbility> {
    public BusoshokuHakiEmissionWrapperGoal(OPEntity entity) {
        super(entity, BusoshokuHakiEmissionAbility.INSTANCE, BusoshokuHakiEmissionAbility::isContinuous);
    }
}
