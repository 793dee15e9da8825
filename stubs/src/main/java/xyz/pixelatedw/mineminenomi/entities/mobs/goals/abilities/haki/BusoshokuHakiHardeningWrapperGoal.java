// Plain stand-in for xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.haki.BusoshokuHakiHardeningWrapperGoal, written for this project.
package xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.haki;

import xyz.pixelatedw.mineminenomi.abilities.haki.BusoshokuHakiHardeningAbility;
import xyz.pixelatedw.mineminenomi.entities.mobs.OPEntity;

public class BusoshokuHakiHardeningWrapperGoal extends HakiToggleGoal<BusoshokuHakiHardeningAbility> {
    public BusoshokuHakiHardeningWrapperGoal(OPEntity entity) {
        super(entity, BusoshokuHakiHardeningAbility.INSTANCE, BusoshokuHakiHardeningAbility::isContinuous);
    }
}
