// Plain stand-in for net.minecraftforge.common.loot.LootModifier, written for this project.
package net.minecraftforge.common.loot;

public class LootModifier {
}
