// Plain stand-in for net.minecraftforge.common.loot.LootModifier, written for this project.
package net.minecraftforge.common.loot;

import java.util.List;

import net.minecraft.item.ItemStack;
import net.minecraft.loot.LootContext;
import net.minecraft.loot.conditions.ILootCondition;

/** A global loot modifier: given the loot a table generated, returns the loot to drop. */
public abstract class LootModifier {
    protected final ILootCondition[] conditions;

    protected LootModifier(ILootCondition[] conditionsIn) {
        this.conditions = conditionsIn;
    }

    /** Entry point for whoever rolls loot tables. */
    public List<ItemStack> apply(List<ItemStack> generatedLoot, LootContext context) {
        return doApply(generatedLoot, context);
    }

    protected abstract List<ItemStack> doApply(List<ItemStack> generatedLoot, LootContext context);
}
