/*
 * Checks that using a banana from a stack of 64 removes exactly one banana, and only once the use
 * finishes, then pins the two food values the item reports at 5 and 0.3F.
 */
package net.galririx.crazy.items;

import static org.junit.jupiter.api.Assertions.*;

import net.galririx.crazy.ModTest;
import net.galririx.crazy.init.CrazyItems;
import net.minecraft.item.Food;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Hand;

import org.junit.jupiter.api.Test;

class BananaTest extends ModTest {
    @Test
    void eatingABananaTakesOneFromTheBunchAndFeeds() {
        ItemStack bunch = new ItemStack(CrazyItems.BANANA.get(), 64);
        player.func_184611_a(Hand.MAIN_HAND, bunch);
        bunch.func_77973_b().func_77659_a(world, player, Hand.MAIN_HAND);
        ticks(31);
        assertEquals(64, bunch.func_190916_E(), "still eating");
        // The 32nd tick finishes the use: after 31 ticks the count is still 64, and one more tick
        // drops it to 63.
        ticks(1);
        assertEquals(63, bunch.func_190916_E());
        Food food = bunch.func_77973_b().func_219967_s();
        assertEquals(5, food.func_221466_a());
        assertEquals(0.3F, food.func_221469_b());
    }
}
