package net.galririx.crazy.abilities.bichi;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import net.galririx.crazy.ModTest;
import net.galririx.crazy.init.CrazyAbilities;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Hand;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.CommandEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModLoader;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The host's own commands (removedf, doriki, hakiexp, ability unlock_group) are not here; what the
 * server is asked to run is seen through Forge's CommandEvent, which a server mod may also take over.
 */
class BichiTest extends ModTest {
    private static List<String> commands;
    private static boolean hostUnlocks;

    @BeforeAll
    static void watchCommands() {
        commands = new ArrayList<>();
        MinecraftForge.EVENT_BUS.register(BichiTest.class);
    }

    @AfterAll
    static void stopWatching() {
        commands = null;
    }

    @SubscribeEvent
    public static void onCommand(CommandEvent event) {
        if (commands == null)
            return;
        String line = event.getParseResults().getReader().getString();
        commands.add(line);
        // A handled (cancelled) command counts as run, as the host's unlock would.
        if (hostUnlocks && line.startsWith("ability unlock_group"))
            event.setCanceled(true);
    }

    @BeforeEach
    void eatFruit() {
        commands.clear();
        hostUnlocks = false;
        eat(CrazyAbilities.BICHI_BICHI_NO_MI);
    }

    private ItemStack holdFruit() {
        ItemStack fruit = new ItemStack(CrazyAbilities.SUPE_SUPE_NO_MI);
        player.func_184611_a(Hand.MAIN_HAND, fruit);
        return fruit;
    }

    @Test
    void deathResetPurgesTheFruitOnDeath() {
        ticks(6);
        player.func_70097_a(DamageSource.field_76380_i, 1000);
        assertEquals(List.of("execute as Player run removedf", "execute as Player run doriki -10000", "execute as Player run hakiexp -100"), commands);
        assertTrue(player.receivedMessages.stream().anyMatch(m -> m.startsWith("Stock Death Reset")));
    }

    @Test
    void stockPileAbsorbsTheHeldFruit() {
        hostUnlocks = true;
        ItemStack fruit = holdFruit();
        use(StockPile.INSTANCE);
        ticks(61);
        assertTrue(commands.get(0).startsWith("ability unlock_group SUPE"), commands.toString());
        assertTrue(fruit.func_190926_b(), "the fruit is used up");
    }

    @Test
    void deathResetSparesThoseWithoutIt() {
        ServerPlayerEntity other = ModLoader.join(server, "Other", 2.5, 0.5);
        ticks(6);
        other.func_70097_a(DamageSource.field_76380_i, 1000);
        assertFalse(other.func_70089_S());
        assertTrue(commands.isEmpty());
    }

    @Test
    void stockPileNeedsTheSameFruitHeldAndTheUnlock() {
        use(StockPile.INSTANCE);
        assertTrue(player.receivedMessages.contains("You must hold a Devil Fruit in either hand to StockPile it."));

        ItemStack fruit = holdFruit();
        use(StockPile.INSTANCE);
        ticks(61);
        assertEquals(2, commands.size(), "upper case, then lower case");
        assertEquals(1, fruit.func_190916_E(), "without the unlock the fruit is kept");

        ticks(100);
        commands.clear();
        use(StockPile.INSTANCE);
        ticks(20);
        player.func_184611_a(Hand.MAIN_HAND, ItemStack.field_190927_a);
        ticks(41);
        assertTrue(commands.isEmpty(), "letting go cancels");
        assertTrue(player.receivedMessages.stream().anyMatch(m -> m.startsWith("StockPile cancelled")));
    }
}
