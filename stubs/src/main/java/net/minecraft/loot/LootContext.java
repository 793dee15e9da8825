// Plain stand-in for net.minecraft.loot.LootContext, written for this project.
package net.minecraft.loot;

public class LootContext {
}
