// Plain stand-in for net.mrmagicalcart.cartaddon.init.CartAbilityPools, written for this project.
package net.mrmagicalcart.cartaddon.init;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityPool2;

public class CartAbilityPools {
    public static final AbilityPool2 SEIRYU_ABILITY = new AbilityPool2("seiryu_ability");
    public static final AbilityPool2 SPIN_LIKE = new AbilityPool2("spin_like");
}
