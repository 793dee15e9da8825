// Plain stand-in for net.minecraft.loot.LootTable, written for this project.
package net.minecraft.loot;

import net.minecraftforge.common.loot.LootModifierManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

/** Pools of weighted item entries; each pool rolls its number of times and yields one weighted entry per roll. */
public class LootTable {
    private final ResourceLocation id;
    private final List<Pool> pools;

    LootTable(ResourceLocation id, List<Pool> pools) {
        this.id = id;
        this.pools = pools;
    }

    /** generate */
    public List<ItemStack> func_216113_a(LootContext context) {
        context.setQueriedLootTableId(id);
        Random random = context.func_216032_b();
        List<ItemStack> out = new ArrayList<>();
        for (Pool pool : pools) {
            // Rolls are a fixed count here; the game also supports ranged and bonus rolls, luck
            // and pool conditions.
            for (int r = 0; r < pool.rolls && pool.totalWeight > 0; r++) {
                int pick = random.nextInt(pool.totalWeight);
                for (Entry e : pool.entries) {
                    pick -= e.weight;
                    if (pick < 0) {
                        out.add(new ItemStack(e.item, e.count));
                        break;
                    }
                }
            }
        }
        return LootModifierManager.modifyLoot(out, context);
    }

    static class Entry {
        final Item item;
        final int weight;
        final int count;

        Entry(Item item, int weight, int count) {
            this.item = item;
            this.weight = weight;
            this.count = count;
        }
    }

    static class Pool {
        final int rolls;
        final List<Entry> entries;
        final int totalWeight;

        Pool(int rolls, List<Entry> entries) {
            this.rolls = rolls;
            this.entries = entries;
            this.totalWeight = entries.stream().mapToInt(e -> e.weight).sum();
        }
    }
}
