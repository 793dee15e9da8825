/*
 * Checks the Bichi fruit's passive Death Reset and its StockPile ability, which takes in a Sou Sou
 * fruit held in the hand. holdFruit() places a fresh fruit in the main hand, and holdsSouSou()
 * tests whether an entity has every Sou Sou ability unlocked. The Death Reset tests compare stats
 * and unlocked abilities before and after a lethal hit, while the StockPile tests run a 61-tick
 * use and check that the fruit is consumed or that letting go cancels it.
 */
package net.galririx.crazy.abilities.bichi;

import static org.junit.jupiter.api.Assertions.*;

import net.galririx.crazy.ModTest;
import net.galririx.crazy.init.CrazyAbilities;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Hand;
import net.minecraftforge.fml.ModLoader;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.devilfruit.DevilFruitCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.haki.HakiDataCapability;

/** Death Reset and StockPile run the host's commands (removedf, doriki, hakiexp, ability unlock_group). */
class BichiTest extends ModTest {
    @BeforeEach
    void eatFruit() {
        eat(CrazyAbilities.BICHI_BICHI_NO_MI);
    }

    /**
     * Returns the same stack instance it places in the hand, so a test can later check that this
     * exact stack was used up.
     */
    private ItemStack holdFruit() {
        ItemStack fruit = new ItemStack(CrazyAbilities.SOU_SOU_NO_MI);
        player.func_184611_a(Hand.MAIN_HAND, fruit);
        return fruit;
    }

    /**
     * True only when every Sou Sou ability is unlocked on the entity; a fruit with no abilities
     * would also give true.
     */
    private static boolean holdsSouSou(LivingEntity entity) {
        for (AbilityCore<?> core : CrazyAbilities.SOU_SOU_NO_MI.getAbilities())
            if (!AbilityDataCapability.get(entity).hasUnlockedAbility(core))
                return false;
        return true;
    }

    @Test
    void deathResetPurgesTheFruitOnDeath() {
        // Doriki 15000 and Busoshoku exp 150 are set before death and read back as 5000 and 50,
        // one third of each.
        EntityStatsCapability.get(player).setDoriki(15000);
        HakiDataCapability.get(player).setBusoshokuHakiExp(150);
        ticks(6);
        // A 1000-damage hit is far beyond 20 health, so the death handling runs in the same call.
        player.func_70097_a(DamageSource.field_76380_i, 1000);
        assertTrue(AbilityDataCapability.get(player).getUnlockedAbilities().isEmpty(), "no fruit abilities left");
        assertFalse(DevilFruitCapability.get(player).hasDevilFruit());
        assertEquals(5000, EntityStatsCapability.get(player).getDoriki(), 0.01);
        assertEquals(50, HakiDataCapability.get(player).getBusoshokuHakiExp(), 0.01);
        assertTrue(player.receivedMessages.stream().anyMatch(m -> m.startsWith("Stock Death Reset")));
    }

    @Test
    void stockPileAbsorbsTheHeldFruit() {
        ItemStack fruit = holdFruit();
        use(StockPile.INSTANCE);
        ticks(61);
        assertTrue(player.receivedMessages.contains("StockPiled Devil Fruit: unlocked group SOU_SOU_NO_MI"), player.receivedMessages.toString());
        assertTrue(holdsSouSou(player));
        assertTrue(fruit.func_190926_b(), "the fruit is used up");
    }

    @Test
    void deathResetSparesThoseWithoutIt() {
        // The other player eats Sou Sou by finishing the item's use directly and has no Death
        // Reset, so after dying it keeps those abilities and the Bichi user's own fruit is
        // untouched.
        ServerPlayerEntity other = ModLoader.join(server, "Other", 2.5, 0.5);
        CrazyAbilities.SOU_SOU_NO_MI.func_77654_b(new ItemStack(CrazyAbilities.SOU_SOU_NO_MI), world, other);
        ticks(6);
        other.func_70097_a(DamageSource.field_76380_i, 1000);
        assertFalse(other.func_70089_S());
        assertTrue(holdsSouSou(other));
        assertTrue(DevilFruitCapability.get(player).hasDevilFruit());
    }

    @Test
    void stockPileNeedsTheSameFruitHeld() {
        // With nothing held, the use only sends the refusal message.
        use(StockPile.INSTANCE);
        assertTrue(player.receivedMessages.contains("You must hold a Devil Fruit in either hand to StockPile it."));

        holdFruit();
        use(StockPile.INSTANCE);
        // Letting go 20 ticks in and then running 41 more reaches the same 61 ticks that complete
        // an absorption elsewhere, yet ends in a cancel message and no unlocked abilities.
        ticks(20);
        player.func_184611_a(Hand.MAIN_HAND, ItemStack.field_190927_a);
        ticks(41);
        assertTrue(player.receivedMessages.stream().anyMatch(m -> m.startsWith("StockPile cancelled")));
        assertFalse(holdsSouSou(player), "letting go cancels");
    }
}
