/*
 * Samples loot tables to check which chests can hold the tier 5 and tier 6 boxes. roll builds a
 * fresh context on the shared world for each of 4000 rolls. It then generates the named table
 * through the server and counts the matching stacks, not the items in them. One test bounds those
 * counts for two host tables, and the other requires zero for two other tables.
 */
package net.galririx.crazy.loot;

import static org.junit.jupiter.api.Assertions.*;

import net.galririx.crazy.ModTest;
import net.galririx.crazy.init.CrazyItems;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.loot.LootContext;
import net.minecraft.loot.LootParameterSets;
import net.minecraft.util.ResourceLocation;

import org.junit.jupiter.api.Test;

class StructureBoxesTest extends ModTest {
    /** Rolls the table 4000 times and counts the stacks of the given item. */
    private int roll(String table, Item item) {
        int found = 0;
        for (int i = 0; i < 4000; i++) {
            LootContext context = new LootContext.Builder(world).func_216022_a(LootParameterSets.field_216260_a);
            for (ItemStack stack : server.func_200249_aQ().func_186521_a(new ResourceLocation(table)).func_216113_a(context))
                if (stack.func_77973_b() == item)
                    found++;
        }
        return found;
    }

    @Test
    void hostStructureChestsSometimesHoldTheBoxes() {
        int chaos = roll("mineminenomi:chests/marine_large_base", CrazyItems.TIER_5_BOX.get());
        // With 4000 rolls, one chest in a hundred gives about 40, and the open range from 10 to 80
        // allows for chance. One in two hundred gives about 20, inside the range from 2 to 50.
        assertTrue(chaos > 10 && chaos < 80, "about one chest in a hundred: " + chaos);
        int god = roll("cartaddon:chests/pirate_large_ship", CrazyItems.TIER_6_BOX.get());
        assertTrue(god > 2 && god < 50, "about one chest in two hundred: " + god);
    }

    @Test
    void otherChestsNeverHoldThem() {
        assertEquals(0, roll("minecraft:chests/marine_large_base", CrazyItems.TIER_5_BOX.get()));
        assertEquals(0, roll("mineminenomi:chests/pirate_small_ship", CrazyItems.TIER_5_BOX.get()));
    }
}
