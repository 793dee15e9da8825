// Plain stand-in for net.minecraft.loot.conditions.ILootCondition, written for this project.
package net.minecraft.loot.conditions;

import java.util.function.Predicate;

import net.minecraft.loot.LootContext;

/** A condition a loot context must meet. */
public interface ILootCondition extends Predicate<LootContext> {
}
