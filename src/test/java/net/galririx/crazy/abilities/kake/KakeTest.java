/*
 * Covers the Kake fruit's gambling abilities, several of which react to chat sent as
 * ServerChatEvents on the Forge bus, with other players joining through ModLoader.join. All Aces
 * and Jack of All Trades are checked through effects and counted sound names. All Bets Are Final
 * drags the player being stared at into a casino at height 181, runs its accept, bet, game and
 * start commands, and moves both players into an arena. The session ends on a death or on a player
 * leaving, and the item bets in the chests are paid out or returned. Black Jack is driven by time
 * and chat guesses, and Roulette is checked against the damage table kept here.
 */
package net.galririx.crazy.abilities.kake;

import static org.junit.jupiter.api.Assertions.*;

import java.util.HashSet;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.galririx.crazy.ModTest;
import net.galririx.crazy.entities.projectiles.hani.BeeSwarmProjectile;
import net.galririx.crazy.init.CrazyAbilities;
import net.minecraft.block.Blocks;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.potion.Effects;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.StringTextComponent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.ServerChatEvent;
import net.minecraftforge.fml.ModLoader;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import xyz.pixelatedw.mineminenomi.init.ModEffects;

class KakeTest extends ModTest {
    /**
     * Damage for rolls 1 to 9 is found at index roll-1, so a message of "#3: 15 damage!" must
     * match ROULETTE_DAMAGE[2].
     */
    private static final float[] ROULETTE_DAMAGE = { 5, 10, 15, 20, 25, 30, 35, 45, 60 };

    @BeforeEach
    void eatKake() {
        eat(CrazyAbilities.KAKE_KAKE_NO_MI);
    }

    private ServerPlayerEntity join(String name, double z) {
        // Adds another server player at x 0.5 and the given z.
        return ModLoader.join(server, name, 0.5, z);
    }

    private boolean chat(ServerPlayerEntity who, String text) {
        // The bus post returns true when the event was cancelled, which the tests read as the
        // message being kept out of chat.
        return MinecraftForge.EVENT_BUS.post(new ServerChatEvent(who, text, new StringTextComponent(text)));
    }

    /**
     * Puts a diamond stack in slot 0 of the block's inventory; the block at that position must
     * hold an inventory or the cast fails.
     */
    private void putInChest(BlockPos chest, int diamonds) {
        ((IInventory) world.func_175625_s(chest)).func_70299_a(0, new ItemStack(Items.field_151045_i, diamonds));
    }

    private void toughen(LivingEntity e, float health) {
        // Maximum health is raised before health is set, so the new value is not capped by the old
        // maximum.
        e.func_110148_a(Attributes.field_233818_a_).func_111128_a(health);
        e.func_70606_j(health);
    }

    @Test
    void allAcesGivesStrengthSpeedResistanceAndRegeneration() {
        use(AllAcesAbility.INSTANCE);
        // Each of the four effects must be at amplifier 1 and last 400 ticks.
        for (var effect : new net.minecraft.potion.Effect[] { Effects.field_76420_g, Effects.field_76424_c, Effects.field_76429_m, Effects.field_76428_l }) {
            assertEquals(1, player.func_70660_b(effect).func_76458_c());
            assertEquals(400, player.func_70660_b(effect).func_76459_b());
        }
        assertTrue(player.receivedMessages.contains("All Aces!"));

        // One effect is removed so that a second use would show by bringing it back.
        player.func_195063_d(Effects.field_76420_g);
        use(AllAcesAbility.INSTANCE);
        assertNull(player.func_70660_b(Effects.field_76420_g), "the cooldown refuses a second deal");
    }

    @Test
    void jackOfAllTradesFiresOneToFourShotsOnEachOfSevenTriggers() {
        // The mob is placed at z 40.5 for the whole volley.
        mob.func_70107_b(0.5, 64, 40.5);
        use(DealingAbility.INSTANCE);
        Set<Entity> shots = new HashSet<>();
        // Every projectile seen over 16 ticks goes into a set, so shots that vanish before the end
        // still count once each.
        for (int i = 0; i < 16; i++) {
            ticks(1);
            world.loadedEntities().stream().filter(e -> e instanceof BeeSwarmProjectile).forEach(shots::add);
        }
        // Seven triggers of one to four shots give between 7 and 28 shots; the sound count fixes
        // the triggers at exactly 7.
        assertTrue(shots.size() >= 7 && shots.size() <= 28, "shots: " + shots.size());
        assertEquals(7, world.playedSounds.stream().filter(s -> s.contains("desert_spada")).count());

        // A use right after the volley must add no sound within four ticks.
        use(DealingAbility.INSTANCE);
        ticks(4);
        assertEquals(7, world.playedSounds.stream().filter(s -> s.contains("desert_spada")).count(), "on cooldown after the volley");
    }

    @Test
    void jackOfAllTradesStopsOnASecondPress() {
        use(DealingAbility.INSTANCE);
        // A second press three ticks in stops the ability: two volleys have sounded, and ten more
        // ticks add none.
        ticks(3);
        use(DealingAbility.INSTANCE);
        long volleys = world.playedSounds.stream().filter(s -> s.contains("desert_spada")).count();
        ticks(10);
        assertEquals(2, volleys);
        assertEquals(volleys, world.playedSounds.stream().filter(s -> s.contains("desert_spada")).count());
    }

    @Test
    void allBetsAreFinalDragsTheStaredPlayerIntoTheCasino() {
        ServerPlayerEntity bob = join("Bob", 2.5);
        use(AllBetsAreFinal.INSTANCE);
        // 40 ticks of staring at Bob, two blocks ahead, start the session.
        ticks(40);

        assertTrue(player.receivedMessages.contains("All Bets Are Final has begun."), player.receivedMessages.toString());
        assertTrue(bob.receivedMessages.contains("You have been dragged into All Bets Are Final."));
        assertEquals(181, player.func_226278_cu_(), 0.01);
        assertEquals(181, bob.func_226278_cu_(), 0.01);
        // Both players stand at y 181, the owner at x-2 and the opponent at x+2 of the casino
        // origin, 4 apart, so the origin is the player's x plus 2 at y 180.
        assertEquals(4, bob.func_226277_ct_() - player.func_226277_ct_(), 0.01, "owner at -2, opponent at +2");
        BlockPos origin = new BlockPos(player.func_226277_ct_() + 2, 180, player.func_226281_cx_());
        // The owner's chest is at offset (-4, 1, 2) from the origin; the opponent's, used later,
        // is at (4, 1, 2).
        assertEquals(Blocks.field_150486_ae, world.func_180495_p(origin.func_177982_a(-4, 1, 2)).func_177230_c(), "owner's chest");
        assertTrue(AllBetsAreFinalManager.isInBetSession(bob));
    }

    @Test
    void betsAcceptedStartTheArenaGameAndADeathEndsIt() {
        ServerPlayerEntity bob = join("Bob", 2.5);
        use(AllBetsAreFinal.INSTANCE);
        ticks(40);
        double casinoZ = player.func_226281_cx_();

        // Accept without a bet is refused with a hint.
        assertTrue(chat(bob, "accept"), "commands are kept out of chat");
        assertTrue(bob.receivedMessages.contains("Set a bet first: bet <anything>"));
        chat(player, "bet 5 diamonds");
        // "Bet my sword" shows the command word is matched without regard to case.
        chat(bob, "Bet my sword");
        chat(bob, "game lava");
        assertTrue(bob.receivedMessages.contains("Only the ability user can choose the game."));
        // Start is refused until both players accept, and choosing the game is for the owner only.
        chat(player, "start");
        assertTrue(player.receivedMessages.contains("Both players must type accept first."));
        chat(player, "accept");
        chat(bob, "accept");
        chat(player, "game sand maze");
        BlockPos origin = new BlockPos(player.func_226277_ct_() + 2, 180, casinoZ);
        // Five diamonds in the owner's chest and three in the opponent's give the winner's 8.
        putInChest(origin.func_177982_a(-4, 1, 2), 5);
        putInChest(origin.func_177982_a(4, 1, 2), 3);
        chat(player, "start");

        // The arena lies 42 blocks along z from the casino, with its origin 4 ahead of the player
        // in x.
        assertEquals(casinoZ + 42, player.func_226281_cx_(), 0.01, "both move to the arena");
        assertTrue(bob.receivedMessages.contains("Opponent bet: my sword"));
        BlockPos arena = new BlockPos(player.func_226277_ct_() + 4, 180, player.func_226281_cx_());
        assertEquals(Blocks.field_150322_A, world.func_180495_p(arena.func_177982_a(1, 0, 1)).func_177230_c(), "sandstone floor");
        assertFalse(world.func_175623_d(arena.func_177982_a(-18, 2, 5)), "maze wall");

        // A 1000-point hit kills Bob at once, which ends the game with the owner as winner and
        // clears the maze walls.
        bob.func_70097_a(DamageSource.field_76380_i, 1000);
        assertTrue(player.receivedMessages.contains("Player won. All bets are final."));
        assertTrue(world.func_175623_d(arena.func_177982_a(-18, 2, 5)), "the arena is cleared");
        ticks(1);
        // One tick later the winner is home at y 64, z 0.5, with 5+3 diamonds in slot 0.
        assertEquals(64, player.func_226278_cu_(), 0.01, "the winner goes home and stays there");
        assertEquals(0.5, player.func_226281_cx_(), 0.01);
        assertEquals(8, player.field_71071_by.func_70301_a(0).func_190916_E(), "the winner takes the item bets from both chests");
        assertFalse(AllBetsAreFinalManager.isInBetSession(player));
    }

    @Test
    void aBetEndsWhenAPlayerLeaves() {
        ServerPlayerEntity bob = join("Bob", 2.5);
        use(AllBetsAreFinal.INSTANCE);
        ticks(40);
        BlockPos origin = new BlockPos(player.func_226277_ct_() + 2, 180, player.func_226281_cx_());
        putInChest(origin.func_177982_a(-4, 1, 2), 5);

        // Bob leaves by being taken off the server's player list and removed from the world; one
        // tick ends the session.
        server.func_184103_al().func_181057_v().remove(bob);
        bob.func_70106_y();
        ticks(1);
        assertEquals(64, player.func_226278_cu_(), 0.01, "the one left goes home");
        assertTrue(world.func_175623_d(origin.func_177982_a(-4, 1, 2)), "the casino is cleared");
        // With no winner, the owner's 5 diamonds come back to slot 0.
        assertEquals(5, player.field_71071_by.func_70301_a(0).func_190916_E(), "with no winner the item bet goes back");
        assertFalse(AllBetsAreFinalManager.isInBetSession(player));
    }

    @Test
    void aStareWithoutAPlayerFailsWithAShortCooldown() {
        use(AllBetsAreFinal.INSTANCE);
        // 60 ticks with no player in sight make the stare fail.
        ticks(60);
        assertTrue(player.receivedMessages.contains("The bet failed. You looked away or had no valid target."));
        use(AllBetsAreFinal.INSTANCE);
        // Only the first use sent "Look at a player"; the retry falls inside the 40-tick cooldown,
        // and a use after it sends the message again.
        assertEquals(1, player.receivedMessages.stream().filter(m -> m.startsWith("Look at a player")).count(), "40-tick cooldown");
        ticks(40);
        use(AllBetsAreFinal.INSTANCE);
        assertEquals(2, player.receivedMessages.stream().filter(m -> m.startsWith("Look at a player")).count());
    }

    private int blackJackNumber() {
        // Black Jack starts without a use; one tick lets the owner receive the number, whose tail
        // is parsed as an int.
        ticks(1);
        String m = player.receivedMessages.stream().filter(s -> s.startsWith("Black Jack number: ")).findFirst().orElseThrow();
        return Integer.parseInt(m.substring("Black Jack number: ".length()));
    }

    @Test
    void blackJackRewardsANearbyPlayerWhoGuessesTheNumber() {
        ServerPlayerEntity bob = join("Bob", 3.5);
        int number = blackJackNumber();
        // Bob at z 3.5 is close enough to be asked, and the number lies in 1 to 10.
        assertTrue(number >= 1 && number <= 10);
        assertTrue(bob.receivedMessages.get(0).startsWith("Im thinking of a number from 1-10"));

        // The guess is found inside other words; a right guess gives Bob a level and weakens the
        // owner.
        chat(bob, "is it " + number + "?");
        assertEquals(1, bob.field_71068_ca);
        assertNotNull(player.func_70660_b(Effects.field_76437_t), "the owner is weakened");
        assertTrue(player.receivedMessages.contains("Bob guessed correctly."));
    }

    @Test
    void blackJackPunishesWrongGuessesAndSilence() {
        ServerPlayerEntity bob = join("Bob", 3.5);
        int number = blackJackNumber();
        // 17 is outside 1 to 10 and ignored, while number % 10 + 1 always gives a different number
        // in range: 10 becomes 1, 3 becomes 4.
        chat(bob, "17");
        assertFalse(bob.receivedMessages.contains("Wrong."), "17 is no guess");
        chat(bob, String.valueOf(number % 10 + 1));
        assertNotNull(bob.func_70660_b(Effects.field_76421_d));
        assertNotNull(bob.func_70660_b(Effects.field_76437_t));
        assertEquals(1, player.field_71068_ca, "the owner wins a level");

        ServerPlayerEntity carl = join("Carl", 3.5);
        // For 1190 ticks no new round asks anyone, so Carl has no messages and Bob has only his
        // two. Within 15 more ticks the next round asks one of them, found by whether Carl got a
        // message, and 200 ticks of silence debuff that player at amplifier 1.
        ticks(1190);
        assertTrue(carl.receivedMessages.isEmpty() && bob.receivedMessages.size() == 2, "a round ends with a minute's rest");
        ticks(15);
        ServerPlayerEntity asked = carl.receivedMessages.isEmpty() ? bob : carl;
        ticks(200);
        assertTrue(asked.receivedMessages.contains("Too slow. Debuffed."));
        assertEquals(1, asked.func_70660_b(Effects.field_76421_d).func_76458_c());
    }

    @Test
    void blackJackTakesTheGuessForTheLaterRoundOnTheSamePlayer() {
        // Bob at z 5.5 gets the owner's round, and 100 ticks later Carl at z 10.5 eats the fruit
        // and starts a round of his own.
        ServerPlayerEntity bob = join("Bob", 5.5);
        blackJackNumber();
        ticks(100);
        ServerPlayerEntity carl = join("Carl", 10.5);
        CrazyAbilities.KAKE_KAKE_NO_MI.func_77654_b(new ItemStack(CrazyAbilities.KAKE_KAKE_NO_MI), world, carl);
        // After 110 ticks the owner's round has timed out for Bob, so his answer with Carl's
        // number must count for Carl's later round.
        ticks(110);
        assertTrue(bob.receivedMessages.contains("Too slow. Debuffed."), "the earlier round timed out");
        String number = carl.receivedMessages.stream().filter(s -> s.startsWith("Black Jack number: ")).findFirst().orElseThrow();
        chat(bob, number.substring("Black Jack number: ".length()));
        assertTrue(bob.receivedMessages.contains("Correct."));
    }

    @Test
    void rouletteSpinsTheGrabbedTargetAndHitsForTheRolledNumber() {
        // The mob is raised to 100 so the roll's damage reads exactly; 10 ticks pass before use.
        toughen(mob, 100);
        ticks(10);
        use(RouletteAbility.INSTANCE);
        ticks(65);

        // The pattern takes a one-digit roll and the damage after it; the mob must then be at 100
        // minus that, dizzy, and more than 5 blocks away.
        Matcher m = Pattern.compile("Roulette rolled #(\\d): (\\d+) damage!").matcher(String.join("\n", player.receivedMessages));
        assertTrue(m.find(), player.receivedMessages.toString());
        float damage = Integer.parseInt(m.group(2));
        assertEquals(ROULETTE_DAMAGE[Integer.parseInt(m.group(1)) - 1], damage, "the damage belongs to the roll");
        assertEquals(100 - damage, mob.func_110143_aJ(), 0.01);
        assertNotNull(mob.func_70660_b(ModEffects.DIZZY.get()));
        assertTrue(mob.func_70032_d(player) > 5, "thrown away");
    }

    @Test
    void rouletteSpinStrikesBystandersAndCostsACooldown() {
        toughen(mob, 100);
        // The mob at z 2.0 is grabbed, and the bystander two blocks to the side must lose at least
        // 10 of its 100 to the spin within 20 ticks.
        mob.func_70107_b(0.5, 64, 2.0);
        LivingEntity bystander = EntityType.field_200725_aD.func_200721_a(world);
        bystander.func_70107_b(2.5, 64, 0.5);
        world.func_217376_c(bystander);
        toughen(bystander, 100);
        ticks(10);
        use(RouletteAbility.INSTANCE);
        ticks(20);
        assertTrue(bystander.func_110143_aJ() <= 90, "spin damage");

        // The second use comes 220 ticks after the first, inside the 240-tick cooldown, so nothing
        // may be rolled in the following 70 ticks.
        ticks(200);
        player.receivedMessages.clear();
        use(RouletteAbility.INSTANCE);
        ticks(70);
        assertTrue(player.receivedMessages.stream().noneMatch(s -> s.startsWith("Roulette rolled")), "240-tick cooldown");
    }
}
