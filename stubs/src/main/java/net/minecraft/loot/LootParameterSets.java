// Plain stand-in for net.minecraft.loot.LootParameterSets, written for this project.
package net.minecraft.loot;

public class LootParameterSets {
    /** EMPTY */
    public static final LootParameterSet field_216260_a = new LootParameterSet("empty");
}
