// Plain stand-in for xyz.pixelatedw.mineminenomi.init.ModAbilities, written for this project.
package xyz.pixelatedw.mineminenomi.init;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.enums.FruitType;
import xyz.pixelatedw.mineminenomi.items.AkumaNoMiItem;

public class ModAbilities {
    // The phoenix fruit; its own abilities are not part of this stand-in.
    public static final AkumaNoMiItem TORI_TORI_NO_MI_PHOENIX = new AkumaNoMiItem("Tori Tori no Mi, Model: Phoenix", 5, FruitType.MYTHICAL_ZOAN, new AbilityCore[0]);
}
