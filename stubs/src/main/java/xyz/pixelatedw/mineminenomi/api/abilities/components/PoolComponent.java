// Plain stand-in for xyz.pixelatedw.mineminenomi.api.abilities.components.PoolComponent, written for this project.
package xyz.pixelatedw.mineminenomi.api.abilities.components;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityPool2;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;

/** Puts the ability into shared pools (abilities of one pool share a cooldown in the host). */
public class PoolComponent extends AbilityComponent<IAbility> {
    private final List<AbilityPool2> pools = new ArrayList<>();

    public PoolComponent(IAbility ability, AbilityPool2 pool, AbilityPool2... pools) {
        super(ability);
        this.pools.add(pool);
        this.pools.addAll(Arrays.asList(pools));
    }

    public List<AbilityPool2> getPools() {
        return this.pools;
    }
}
