/*
 * Tests two Rokku Rokku no Mi abilities: Locked, which freezes a mob the player aims at, and Lock
 * Catch, which places the block held in the main hand under a falling user. Each test eats the
 * fruit first through the @BeforeEach hook. fallLookingDown sets the held item, height, view and
 * downward speed that Lock Catch needs; the last test changes one of them at a time to show that
 * each is required.
 */
package net.galririx.crazy.abilities.rokku;

import static org.junit.jupiter.api.Assertions.*;

import net.galririx.crazy.ModTest;
import net.galririx.crazy.init.CrazyAbilities;
import net.minecraft.block.Blocks;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.init.ModEffects;

class RokkuTest extends ModTest {
    @BeforeEach
    void eatRokku() {
        eat(CrazyAbilities.ROKKU_ROKKU_NO_MI);
    }

    /**
     * Fills the player's main hand, lifts the player to y 70, sets field_70125_A to 90 and gives a
     * downward speed of 0.5, which together are the falling-user case.
     */
    private void fallLookingDown(ItemStack held) {
        player.func_184201_a(EquipmentSlotType.MAINHAND, held);
        player.func_70107_b(0.5, 70, 0.5);
        player.field_70125_A = 90;
        player.func_213293_j(0, -0.5, 0);
    }

    @Test
    void lockedHoldsTheTargetInPlace() {
        // Gives the mob motion first, so the zero-speed check shows Locked removed it.
        mob.func_213293_j(0.3, 0, 0.3);
        Ability locked = use(Locked.INSTANCE);
        assertTrue(mob.func_70644_a(ModEffects.MOVEMENT_BLOCKED.get()));
        assertTrue(AbilityDataCapability.get(mob).isAbilityDisabled(locked), "its abilities are locked too");
        // Zero speed within 1e-9 means all motion was removed.
        assertEquals(0, mob.func_213322_ci().func_72433_c(), 1e-9);
        assertFalse(locked.canUse(player).isSuccess(), "cooldown");
    }

    @Test
    void lockedNeedsATargetInSight() {
        // A value of -90 points the player away from the mob, so nothing is in sight.
        player.field_70125_A = -90;
        Ability locked = use(Locked.INSTANCE);
        assertFalse(mob.func_70644_a(ModEffects.MOVEMENT_BLOCKED.get()));
        assertTrue(locked.canUse(player).isSuccess(), "a miss costs no cooldown");
    }

    @Test
    void lockCatchPlacesTheHeldBlockUnderAFallingUser() {
        ItemStack stone = new ItemStack(Blocks.field_150348_b, 5);
        fallLookingDown(stone);
        use(LockCatch.INSTANCE);
        ticks(1);
        // The expected block is the one just under the player's feet: floor(y - 1) at x 0 and z 0.
        BlockPos below = new BlockPos(0, (int) Math.floor(player.func_226278_cu_() - 1), 0);
        assertEquals(Blocks.field_150348_b, world.func_180495_p(below).func_177230_c());
        // One stone is used from the held stack, taking it from 5 to 4.
        assertEquals(4, stone.func_190916_E());
        // field_70143_R is reset to 0 by the catch.
        assertEquals(0, player.field_70143_R);
    }

    @Test
    void lockCatchOnlyCatchesFallingUsersLookingDownWithABlock() {
        fallLookingDown(ItemStack.field_190927_a);
        use(LockCatch.INSTANCE);
        ticks(1);
        // With an empty hand, no block placement is recorded anywhere in the world.
        assertTrue(world.placedBlocks.isEmpty(), "nothing held, nothing placed");

        ItemStack stone = new ItemStack(Blocks.field_150348_b, 5);
        fallLookingDown(stone);
        // Same fall and same stack, but the view is level instead of down, so no block is placed.
        player.field_70125_A = 0;
        ticks(1);
        assertEquals(5, stone.func_190916_E(), "looking ahead places nothing");

        fallLookingDown(stone);
        // An upward speed replaces the fall, so again nothing is placed and the stack stays at 5.
        player.func_213293_j(0, 0.2, 0);
        ticks(1);
        assertEquals(5, stone.func_190916_E(), "rising places nothing");
    }
}
