// Plain stand-in for net.minecraft.loot.LootParameters, written for this project.
package net.minecraft.loot;

public class LootParameters {
}
