/*
 * Tests the Aji fruit's two bite abilities, which act on the food in the player's main hand.
 * BlessedBite makes the food give golden apple boons, and CursedBite makes it poison whoever eats
 * it. CursedBite with no food in hand changes nothing. The fruit is eaten before each test, and
 * cooldowns are read in ticks.
 */
package net.galririx.crazy.abilities.aji;

import static org.junit.jupiter.api.Assertions.*;

import net.galririx.crazy.ModTest;
import net.galririx.crazy.init.CrazyAbilities;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.potion.Effects;
import net.minecraft.util.Hand;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.init.ModAbilityKeys;
import xyz.pixelatedw.mineminenomi.init.ModEffects;

class AjiTest extends ModTest {
    @BeforeEach
    void eatFruit() {
        eat(CrazyAbilities.AJI_AJI_NO_MI);
    }

    private float cooldown(AbilityCore<?> core) {
        // Returns the cooldown set on the ability's component in ticks, for example 300 for 15
        // seconds at 20 ticks a second.
        return ability(core).getComponent(ModAbilityKeys.COOLDOWN).get().getCooldown();
    }

    /** The player eats what it holds: a held right click until the food is gone. */
    private void eatHeld() {
        // Starts using the held item, then lets 32 server ticks pass so the eating finishes before
        // any effect is checked.
        player.func_184614_ca().func_77973_b().func_77659_a(world, player, Hand.MAIN_HAND);
        ticks(32);
    }

    @Test
    void blessedBiteMakesTheHeldFoodGrantGoldenAppleBoons() {
        player.func_184611_a(Hand.MAIN_HAND, new ItemStack(Items.field_151025_P, 2));
        use(BlessedBite.INSTANCE);
        // Checked straight after use, before any tick passes: 300 ticks at 20 a second is the 15
        // seconds in the message.
        assertEquals(300, cooldown(BlessedBite.INSTANCE), "15 seconds");
        eatHeld();
        assertNotNull(player.func_70660_b(Effects.field_76428_l));
        assertNotNull(player.func_70660_b(Effects.field_76444_x));
        assertNotNull(player.func_70660_b(Effects.field_76429_m));
        assertNotNull(player.func_70660_b(Effects.field_76426_n));
    }

    @Test
    void cursedBiteMakesTheHeldFoodPoisonWhoeverEatsIt() {
        player.func_184611_a(Hand.MAIN_HAND, new ItemStack(Items.field_151025_P, 2));
        use(CursedBite.INSTANCE);
        eatHeld();
        assertNotNull(player.func_70660_b(ModEffects.DOKU_POISON.get()));
        assertNotNull(player.func_70660_b(Effects.field_82731_v));
        assertNotNull(player.func_70660_b(Effects.field_76436_u));
        assertNotNull(player.func_70660_b(Effects.field_76440_q));
        assertNull(player.func_70660_b(Effects.field_76428_l), "no blessing from a tainted snack");
    }

    @Test
    void bitesNeedFoodInHandAndPlainFoodDoesNothing() {
        player.func_184611_a(Hand.MAIN_HAND, new ItemStack(Items.field_151042_j));
        // An ingot is not food, so the use must leave it untouched while still starting a short
        // cooldown of 60 ticks, or 3 seconds.
        use(CursedBite.INSTANCE);
        assertFalse(player.func_184614_ca().func_77942_o(), "an ingot is not tainted");
        assertEquals(60, cooldown(CursedBite.INSTANCE), "3 seconds to fetch food");

        // Fresh food that no bite has touched is eaten, and the player must end with no effects at
        // all.
        player.func_184611_a(Hand.MAIN_HAND, new ItemStack(Items.field_151025_P, 2));
        eatHeld();
        assertTrue(player.func_70651_bq().isEmpty());
    }
}
