// Plain stand-in for xyz.pixelatedw.mineminenomi.abilities.kage.TsunoTokageAbility, written for this project.
package xyz.pixelatedw.mineminenomi.abilities.kage;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;

// The host's shadow spike ability; here only its core, which projectiles name as their source.
public class TsunoTokageAbility extends Ability {
    public static final AbilityCore<TsunoTokageAbility> INSTANCE = new AbilityCore.Builder<>("Tsuno Tokage", AbilityCategory.DEVIL_FRUITS, TsunoTokageAbility::new).build();

    public TsunoTokageAbility(AbilityCore<TsunoTokageAbility> core) {
        super(core);
    }
}
