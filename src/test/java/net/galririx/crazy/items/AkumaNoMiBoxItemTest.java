/*
 * Tests the fruit boxes. Opening one with a key in the bag and the box in the main hand uses up
 * both and gives one fruit, logged to its owner in the one-fruit world data. The god box draws
 * from seven listed fruits and the chaos box from every other fruit in CrazyAbilities. The tests
 * also cover a missing key, the off hand, and a fruit that goes past the limit being dropped.
 */
package net.galririx.crazy.items;

import static org.junit.jupiter.api.Assertions.*;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.galririx.crazy.ModTest;
import net.galririx.crazy.init.CrazyAbilities;
import net.galririx.crazy.init.CrazyItems;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.loot.LootContext;
import net.minecraft.loot.LootParameterSets;
import net.minecraft.util.Hand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.AxisAlignedBB;

import org.junit.jupiter.api.Test;

import xyz.pixelatedw.mineminenomi.api.OneFruitEntry;
import xyz.pixelatedw.mineminenomi.data.world.OFPWWorldData;
import xyz.pixelatedw.mineminenomi.init.ModItems;
import xyz.pixelatedw.mineminenomi.items.AkumaNoMiItem;

class AkumaNoMiBoxItemTest extends ModTest {
    private static Set<Item> godFruits() {
        // The seven fruits the god box may give. Everything else of type AkumaNoMiItem in
        // CrazyAbilities belongs to the chaos box.
        return Set.of(CrazyAbilities.SEIKATSU_SEIKATSU_NO_MI, CrazyAbilities.BICHI_BICHI_NO_MI, CrazyAbilities.RURU_RURU_NO_MI,
                CrazyAbilities.HITO_HITO_NO_MI_MODEL_CAINE, CrazyAbilities.KUU_KUU_NO_MI, CrazyAbilities.KAMI_KAMI_NO_MI,
                CrazyAbilities.HITO_HITO_NO_MI_MODEL_SAIYAN);
    }

    /** Holds the box in the given hand, a key in the bag, and uses the box. */
    private void open(Item box, Hand hand, boolean key) {
        // Puts a single box into the chosen hand.
        player.func_184611_a(hand, new ItemStack(box));
        if (key)
            player.field_71071_by.func_70441_a(new ItemStack(ModItems.KEY.get()));
        // Uses the box item directly, as a right-click with it in that hand would.
        box.func_77659_a(world, player, hand);
    }

    private List<Item> held() {
        // Collects every non-empty stack across all inventory slots, so a stack in either hand
        // also counts.
        List<Item> items = new ArrayList<>();
        for (int i = 0; i < player.field_71071_by.func_70302_i_(); i++)
            if (!player.field_71071_by.func_70301_a(i).func_190926_b())
                items.add(player.field_71071_by.func_70301_a(i).func_77973_b());
        return items;
    }

    private void assertGaveOneFruit(boolean god) {
        List<Item> items = held();
        // Exactly one item left means the box and key are gone and a single fruit took their
        // place.
        assertEquals(1, items.size(), "key and box used up, one fruit given: " + items);
        AkumaNoMiItem fruit = (AkumaNoMiItem) items.get(0);
        assertEquals(god, godFruits().contains(fruit), fruit.getDevilFruitName());
        // The fruit must be recorded in the one-fruit world data as in the player's inventory and
        // owned by them.
        OneFruitEntry entry = OFPWWorldData.get().getOneFruitEntry(fruit.getRegistryName());
        assertEquals(player.func_110124_au(), entry.getOwner());
        assertEquals(OneFruitEntry.Status.INVENTORY, entry.getStatus());
    }

    @Test
    void godBoxOpenedWithAKeyGivesAGodFruit() {
        open(CrazyItems.TIER_6_BOX.get(), Hand.MAIN_HAND, true);
        assertGaveOneFruit(true);
    }

    @Test
    void chaosBoxOpenedWithAKeyGivesOneOfTheOtherFruits() {
        open(CrazyItems.TIER_5_BOX.get(), Hand.MAIN_HAND, true);
        assertGaveOneFruit(false);
    }

    @Test
    void theBoxTablesHoldEveryFruitOnceAcrossTheTwoBoxes() throws Exception {
        Set<Item> others = new HashSet<>();
        // Finds every public AkumaNoMiItem field of CrazyAbilities outside the god list. This is
        // the set the chaos box must cover.
        for (Field f : CrazyAbilities.class.getFields())
            if (f.get(null) instanceof AkumaNoMiItem && !godFruits().contains(f.get(null)))
                others.add((Item) f.get(null));
        // The sets must match exactly: each fruit comes from the right box, and neither box yields
        // anything extra.
        assertEquals(godFruits(), roll("god_box"));
        assertEquals(others, roll("chaos_box"));
    }

    private Set<Item> roll(String box) {
        Set<Item> seen = new HashSet<>();
        // 1000 rolls are used so that every entry in the table is very likely to come up at least
        // once.
        for (int i = 0; i < 1000; i++) {
            LootContext context = new LootContext.Builder(world).func_216022_a(LootParameterSets.field_216260_a);
            // Rolls the loot table crazyfruits:dfboxes/<box> and gathers the items it gives.
            for (ItemStack stack : server.func_200249_aQ().func_186521_a(new ResourceLocation("crazyfruits", "dfboxes/" + box)).func_216113_a(context))
                seen.add(stack.func_77973_b());
        }
        return seen;
    }

    @Test
    void aBoxNeedsAKeyAndTheMainHand() {
        open(CrazyItems.TIER_6_BOX.get(), Hand.MAIN_HAND, false);
        assertEquals(List.of(CrazyItems.TIER_6_BOX.get()), held());
        // With no key, the box stays and one message is sent.
        assertEquals(1, player.receivedMessages.size(), "told that a key is needed");

        open(CrazyItems.TIER_5_BOX.get(), Hand.OFF_HAND, true);
        // Three items remain: the unopened god box in the main hand, the chaos box in the off hand
        // and the key, none of them used.
        assertEquals(3, held().size(), "nothing used from the off hand");
    }

    @Test
    void aFruitBeyondTheLimitIsDroppedInstead() {
        // The player already holds a Hemo fruit before opening the box.
        player.field_71071_by.func_70441_a(new ItemStack(CrazyAbilities.HEMO_HEMO_NO_MI));
        // Selection moves to slot 1, so the box placed in the main hand does not replace the
        // fruit.
        player.field_71071_by.field_70461_c = 1;
        open(CrazyItems.TIER_6_BOX.get(), Hand.MAIN_HAND, true);
        // Only the earlier fruit remains, and the box and key are used up.
        assertEquals(List.of(CrazyAbilities.HEMO_HEMO_NO_MI), held());
        // The god fruit must be dropped as an item entity near the player, within a 10×10×10 box
        // around the origin.
        List<ItemEntity> dropped = world.func_217357_a(ItemEntity.class, new AxisAlignedBB(-5, 60, -5, 5, 70, 5));
        assertEquals(1, dropped.size());
        assertTrue(godFruits().contains(dropped.get(0).func_92059_d().func_77973_b()));
    }
}
