/*
 * Checks right-click use of compressed-object stacks built by CompressedObjectHelper. A stack
 * holding items fires one of them as an item entity and loses one from its count. A stack holding
 * a mob releases one living monster and ends up empty. A stack with nothing stored keeps its
 * count. Every test goes through rightClick, which uses the stack's item with the main hand on the
 * shared world and player.
 */
package net.galririx.crazy.items;

import static org.junit.jupiter.api.Assertions.*;

import net.galririx.crazy.ModTest;
import net.galririx.crazy.abilities.asshuku.CompressedObjectHelper;
import net.galririx.crazy.init.CrazyItems;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.monster.MonsterEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.util.Hand;

import org.junit.jupiter.api.Test;

class CompressedObjectItemTest extends ModTest {
    private void rightClick(ItemStack stack) {
        player.func_184611_a(Hand.MAIN_HAND, stack);
        stack.func_77973_b().func_77659_a(world, player, Hand.MAIN_HAND);
    }

    @Test
    void rightClickFiresOneStoredItem() {
        // The stack starts at a count of 3, so one shot should leave 2.
        ItemStack stack = CompressedObjectHelper.createItemStack(new ItemStack(Items.field_151045_i), 3);
        rightClick(stack);
        assertEquals(2, stack.func_190916_E());
        // This takes the first item entity found around the player, so the test relies on the shot
        // being the only one there.
        ItemEntity shot = world.func_175647_a(ItemEntity.class, player.func_174813_aQ().func_186662_g(4), e -> true).get(0);
        assertEquals(Items.field_151045_i, shot.func_92059_d().func_77973_b());
        assertTrue(shot.func_213322_ci().field_72449_c > 1, "thrown along the look");
    }

    @Test
    void rightClickReleasesACompressedMob() {
        ItemStack stack = CompressedObjectHelper.createEntityStack(mob, false);
        // The original mob is handled first so that the single live monster counted below is the
        // one the stack released.
        mob.func_70106_y();
        rightClick(stack);
        assertEquals(1, world.func_175647_a(MonsterEntity.class, player.func_174813_aQ().func_186662_g(4), e -> e.func_70089_S()).size());
        assertTrue(stack.func_190926_b());
    }

    @Test
    void anEmptyCompressedItemFiresNothingAndStays() {
        // A plain stack of 2 carries nothing stored, so using it must not change its count.
        ItemStack stack = new ItemStack(CrazyItems.COMPRESSED_OBJECT.get(), 2);
        rightClick(stack);
        assertEquals(2, stack.func_190916_E());
        // Setting this flag is what lets the air stack keep its count of 1; the plain stack above
        // was used without it.
        player.field_71075_bZ.field_75098_d = true;
        ItemStack air = CompressedObjectHelper.createAirStack();
        rightClick(air);
        assertEquals(1, air.func_190916_E(), "creative keeps the item");
    }
}
