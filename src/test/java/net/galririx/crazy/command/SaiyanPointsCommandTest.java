/*
 * Tests the saiyanpoints command through the server's command dispatcher. The run helper returns 1
 * on success and 0 on failure, and the tests read points back through SaiyanGenes. A point grant
 * needs a target that has eaten the Saiyan fruit, a positive amount and an operator source. It
 * works on the caller or a named player, and from a player or the server console.
 */
package net.galririx.crazy.command;

import static org.junit.jupiter.api.Assertions.*;

import net.galririx.crazy.ModTest;
import net.galririx.crazy.abilities.saiyan.SaiyanGenes;
import net.galririx.crazy.init.CrazyAbilities;
import net.minecraft.command.CommandSource;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.ModLoader;

import org.junit.jupiter.api.Test;

class SaiyanPointsCommandTest extends ModTest {
    private int run(CommandSource source, String command) {
        // Returns the dispatcher's result code as it stands. The tests treat 1 as success and 0 as
        // a rejected command.
        return server.func_195571_aL().func_197059_a(source, command);
    }

    private CommandSource op() {
        // The player's source passed through func_197033_a(2). The tests use it as the operator
        // source, while the bare player source is refused.
        return player.func_195051_bN().func_197033_a(2);
    }

    @Test
    void saiyanPointsAddGivesTheUserPoints() {
        eat(CrazyAbilities.HITO_HITO_NO_MI_MODEL_SAIYAN);
        assertEquals(1, run(op(), "/saiyanpoints add 2500"));
        assertEquals(2500, SaiyanGenes.getSaiyanGenes(player).getSaiyanPoints());
        // The reply prints amounts with a decimal point (2500.0) and names the target, here the
        // default player called Player.
        assertTrue(player.receivedMessages.contains("Gave 2500.0 Saiyan Points to Player. Total: 2500.0"));
    }

    @Test
    void saiyanPointsAddCanNameAnotherPlayer() {
        ServerPlayerEntity goku = ModLoader.join(server, "Goku", 3.5, 0.5);
        // Goku gets the Saiyan genes by calling the fruit item's func_77654_b with a fresh stack,
        // since eat() is used here only for the default player.
        CrazyAbilities.HITO_HITO_NO_MI_MODEL_SAIYAN.func_77654_b(new ItemStack(CrazyAbilities.HITO_HITO_NO_MI_MODEL_SAIYAN), world, goku);
        assertEquals(1, run(op(), "saiyanpoints add 100 Goku"));
        assertEquals(100, SaiyanGenes.getSaiyanGenes(goku).getSaiyanPoints());
        // A second grant of 10 from the console adds to the first, giving 110.
        assertEquals(1, run(server.func_195573_aM(), "saiyanpoints add 10 Goku"), "from the server console");
        assertEquals(110, SaiyanGenes.getSaiyanGenes(goku).getSaiyanPoints());

        // In this test the default player never ate the fruit, so naming them fails with 0 and a
        // chat message.
        assertEquals(0, run(op(), "saiyanpoints add 100 Player"));
        assertTrue(player.receivedMessages.contains("Player does not have Saiyan Genes."));
    }

    @Test
    void saiyanPointsNeedsAnOperatorAndAPositiveAmount() {
        eat(CrazyAbilities.HITO_HITO_NO_MI_MODEL_SAIYAN);
        assertEquals(0, run(player.func_195051_bN(), "saiyanpoints add 2500"));
        // A negative amount is rejected, and the check below confirms that neither failed call
        // changed the balance.
        assertEquals(0, run(op(), "saiyanpoints add -5"));
        assertEquals(0, SaiyanGenes.getSaiyanGenes(player).getSaiyanPoints());
    }
}
