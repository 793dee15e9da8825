// Plain stand-in for net.mrmagicalcart.cartaddon.abilities.gasuextra.ReworkedShinokuniAbility, written for this project.
package net.mrmagicalcart.cartaddon.abilities.gasuextra;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;

// The Cart add-on's poison gas giant; here only its core, named in descriptions.
public class ReworkedShinokuniAbility extends Ability {
    public static final AbilityCore<ReworkedShinokuniAbility> INSTANCE = new AbilityCore.Builder<>("Shinokuni", AbilityCategory.DEVIL_FRUITS, ReworkedShinokuniAbility::new).build();

    public ReworkedShinokuniAbility(AbilityCore<ReworkedShinokuniAbility> core) {
        super(core);
    }
}
