/*
 * Exercises the Asshuku fruit's compress and decompress abilities against the shared player, mob
 * and world from ModTest. Every test first eats the fruit and runs six ticks, then drives
 * abilities with use() and advances time with ticks(). Results are read back through compressed(),
 * which finds inventory stacks that CompressedObjectHelper marks as compressed. Compression has a
 * windup of about twenty ticks, so the timed assertions sit on either side of that boundary, while
 * decompression is checked right after use.
 */
package net.galririx.crazy.abilities.asshuku;

import static org.junit.jupiter.api.Assertions.*;

import net.galririx.crazy.ModTest;
import net.galririx.crazy.init.CrazyAbilities;
import net.minecraft.block.Blocks;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.item.FallingBlockEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.util.Hand;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.BlockPos;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class AsshukuTest extends ModTest {
    @BeforeEach
    void eatFruit() {
        eat(CrazyAbilities.ASSHUKU_ASSHUKU_NO_MI);
        // The six ticks after eating run before every test body, so each tick count in the tests
        // below is measured from this point.
        ticks(6);
    }

    /**
     * Returns the first stack in the main inventory list that CompressedObjectHelper reports as
     * compressed, or the shared empty stack when there is none, so callers can check emptiness
     * instead of handling null.
     */
    private ItemStack compressed() {
        for (ItemStack stack : player.field_71071_by.field_70462_a) {
            if (CompressedObjectHelper.isCompressed(stack))
                return stack;
        }
        return ItemStack.field_190927_a;
    }

    @Test
    void compressTurnsTheLookedAtMobIntoAnItem() {
        use(CompressAbility.INSTANCE);
        // Nineteen ticks and then two more bracket the end of the windup: the mob must still be
        // standing at tick 19 and be gone by tick 21.
        ticks(19);
        assertTrue(mob.func_70089_S(), "a second of standing still first");
        ticks(2);
        assertFalse(mob.func_70089_S());
        assertEquals(CompressedObjectHelper.KIND_ENTITY, CompressedObjectHelper.getKind(compressed()));
        assertTrue(player.receivedMessages.contains("Compressed Zombie"), player.receivedMessages.toString());
    }

    @Test
    void decompressFiresEveryCompressedItem() {
        // Two identical block stacks are added, so seeing exactly two falling blocks spawned shows
        // that each compressed item is fired once.
        player.field_71071_by.func_70441_a(CompressedObjectHelper.createBlockStack(Blocks.field_150348_b.func_176223_P()));
        player.field_71071_by.func_70441_a(CompressedObjectHelper.createBlockStack(Blocks.field_150348_b.func_176223_P()));
        use(DecompressAbility.INSTANCE);
        // Counts falling block entities in the player's bounding box grown by 4 in every
        // direction.
        assertEquals(2, world.func_175647_a(FallingBlockEntity.class, player.func_174813_aQ().func_186662_g(4), e -> true).size());
        assertTrue(compressed().func_190926_b(), "all used up");
    }

    @Test
    void aHitDuringCompressionIsCapturedInstead() {
        // The attacker stands at 0.5, 64, -1.5 and hits the player five ticks into the windup; the
        // hit is absorbed, the attacker is captured, and the mob that was aimed at survives past
        // the point where compression would have finished.
        LivingEntity attacker = EntityType.field_200725_aD.func_200721_a(world);
        attacker.func_70107_b(0.5, 64, -1.5);
        world.func_217376_c(attacker);
        use(CompressAbility.INSTANCE);
        ticks(5);
        player.func_70097_a(DamageSource.func_76358_a(attacker), 5);
        assertEquals(20, player.func_110143_aJ(), "the damage is negated");
        assertFalse(attacker.func_70089_S());
        ticks(20);
        assertTrue(mob.func_70089_S(), "the aimed-at mob is spared");
    }

    @Test
    void compressTakesABlockElseTheHeldItem() {
        // A stone block at 0, 65, 2 in the line of sight is taken in preference to anything else,
        // leaving air at that spot and producing a block-kind item.
        world.func_175656_a(new BlockPos(0, 65, 2), Blocks.field_150348_b.func_176223_P());
        use(CompressAbility.INSTANCE);
        ticks(21);
        assertTrue(world.func_175623_d(new BlockPos(0, 65, 2)));
        assertEquals(CompressedObjectHelper.KIND_BLOCK, CompressedObjectHelper.getKind(compressed()));

        // For the second use the mob is removed, slot 1 is selected and a stack of three is placed
        // in the main hand, with 100 idle ticks between the two uses; compressing takes one item,
        // so 3 becomes 2.
        mob.func_70106_y();
        player.field_71071_by.field_70461_c = 1;
        player.func_184611_a(Hand.MAIN_HAND, new ItemStack(Items.field_151045_i, 3));
        ticks(100);
        use(CompressAbility.INSTANCE);
        ticks(21);
        assertEquals(2, player.func_184614_ca().func_190916_E(), "one of the held stack");
    }

    @Test
    void decompressWithNothingStoredOnlyTells() {
        use(DecompressAbility.INSTANCE);
        assertTrue(player.receivedMessages.contains("No compressed items found."));
    }
}
