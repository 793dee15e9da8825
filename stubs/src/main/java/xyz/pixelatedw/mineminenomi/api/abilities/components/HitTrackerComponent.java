// Plain stand-in for xyz.pixelatedw.mineminenomi.api.abilities.components.HitTrackerComponent, written for this project.
package xyz.pixelatedw.mineminenomi.api.abilities.components;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.entity.LivingEntity;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;

/** Remembers who was hit so each target is hit once until cleared. */
public class HitTrackerComponent extends AbilityComponent<IAbility> {
    private final Set<Integer> hits = new HashSet<>();

    public HitTrackerComponent(IAbility ability) {
        super(ability);
    }

    /** True (and remembered) the first time a target is asked for. */
    public boolean canHit(LivingEntity target) {
        return this.hits.add(target.func_145782_y());
    }

    public void clearHits() {
        this.hits.clear();
    }
}
