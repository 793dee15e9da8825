// Plain stand-in for xyz.pixelatedw.mineminenomi.abilities.pika.AmaterasuAbility, written for this project.
package xyz.pixelatedw.mineminenomi.abilities.pika;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;

// The host's light beam ability; here only its core, which projectiles name as their source.
public class AmaterasuAbility extends Ability {
    public static final AbilityCore<AmaterasuAbility> INSTANCE = new AbilityCore.Builder<>("Amaterasu", AbilityCategory.DEVIL_FRUITS, AmaterasuAbility::new).build();

    public AmaterasuAbility(AbilityCore<AmaterasuAbility> core) {
        super(core);
    }
}
