// Plain stand-in for net.minecraft.loot.LootTable, written for this project.
package net.minecraft.loot;

public class LootTable {
}
