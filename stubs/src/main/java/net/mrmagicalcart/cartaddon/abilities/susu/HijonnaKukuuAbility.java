// Plain stand-in for net.mrmagicalcart.cartaddon.abilities.susu.HijonnaKukuuAbility, written for this project.
package net.mrmagicalcart.cartaddon.abilities.susu;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;

// The Cart add-on's soot ability; here only its core, which projectiles name as their source.
public class HijonnaKukuuAbility extends Ability {
    public static final AbilityCore<HijonnaKukuuAbility> INSTANCE = new AbilityCore.Builder<>("Hijonna Kukuu", AbilityCategory.DEVIL_FRUITS, HijonnaKukuuAbility::new).build();

    public HijonnaKukuuAbility(AbilityCore<HijonnaKukuuAbility> core) {
        super(core);
    }
}
