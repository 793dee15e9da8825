// Plain stand-in for xyz.pixelatedw.mineminenomi.api.abilities.components.StackComponent, written for this project.
package xyz.pixelatedw.mineminenomi.api.abilities.components;

import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;

/** A counter of stacks an ability builds up. */
public class StackComponent extends AbilityComponent<IAbility> {
    private int stacks;

    public StackComponent(IAbility ability) {
        super(ability);
    }

    public int getStacks() {
        return this.stacks;
    }

    public void setStacks(int stacks) {
        this.stacks = stacks;
    }
}
