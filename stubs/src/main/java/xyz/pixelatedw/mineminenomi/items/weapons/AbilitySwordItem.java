// Plain stand-in for xyz.pixelatedw.mineminenomi.items.weapons.AbilitySwordItem, written for this project.
package xyz.pixelatedw.mineminenomi.items.weapons;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;

// A weapon made by an ability; it belongs to that ability.
public class AbilitySwordItem extends ModSwordItem {
    protected final AbilityCore<?> ability;

    public AbilitySwordItem(AbilityCore<?> ability, int damage) {
        super(damage, -2.4F, 0);
        this.ability = ability;
    }
}
