// Plain stand-in for net.mrmagicalcart.cartaddon.abilities.generic.FlyAltAbility, written for this project.
package net.mrmagicalcart.cartaddon.abilities.generic;

import xyz.pixelatedw.mineminenomi.abilities.FlyAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;

// The Cart add-on's flight; it flies the same way as the host's FlyAbility.
public class FlyAltAbility extends FlyAbility {
    public FlyAltAbility(AbilityCore core) {
        super(core);
    }
}
