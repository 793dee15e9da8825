// Plain stand-in for net.minecraft.loot.conditions.ILootCondition, written for this project.
package net.minecraft.loot.conditions;

public interface ILootCondition {
}
