// Plain stand-in for net.minecraft.loot.LootParameterSet, written for this project.
package net.minecraft.loot;

/** A named set of loot parameters; the stand-in does not check parameters against it. */
public class LootParameterSet {
    private final String name;

    public LootParameterSet(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
