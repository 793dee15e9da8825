// Plain stand-in for xyz.pixelatedw.mineminenomi.init.ModAbilityPools, written for this project.
package xyz.pixelatedw.mineminenomi.init;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityPool2;

public class ModAbilityPools {
    public static final AbilityPool2 GRAB_ABILITY = new AbilityPool2("grab_ability");
    public static final AbilityPool2 TEKKAI_LIKE = new AbilityPool2("tekkai_like");
}
