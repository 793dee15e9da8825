/*
 * Tests the Sensu senses after the fruit is eaten and six ticks pass, using the shared mob and
 * extra players joined through ModLoader.join. alerts() counts recorded world sounds whose text
 * contains one sound name, so the danger-sense tests compare that total before and after a mob or
 * player turns on the user.
 */
package net.galririx.crazy.abilities.sensu;

import static org.junit.jupiter.api.Assertions.*;

import net.galririx.crazy.ModTest;
import net.galririx.crazy.init.CrazyAbilities;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.potion.Effects;
import net.minecraft.util.Hand;
import net.minecraftforge.fml.ModLoader;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class SensuTest extends ModTest {
    @BeforeEach
    void eatFruit() {
        eat(CrazyAbilities.SENSU_SENSU_NO_MI);
        ticks(6);
    }

    private long alerts() {
        // Counts every recorded play of that sound, so assertions compare running totals, not
        // per-tick numbers.
        return world.playedSounds.stream().filter(s -> s.contains("field_193807_ew")).count();
    }

    @Test
    void keenSightGivesNightVision() {
        ticks(40);
        assertTrue(player.func_70644_a(Effects.field_76439_r));
    }

    @Test
    void greatTasteTurnsFoodIntoBuffs() {
        player.func_184611_a(Hand.MAIN_HAND, new ItemStack(Items.field_151034_e));
        player.func_184598_c(Hand.MAIN_HAND);
        ticks(33);
        assertTrue(player.func_70644_a(Effects.field_76428_l) && player.func_70644_a(Effects.field_76444_x));
        assertTrue(player.func_70644_a(Effects.field_76429_m) && player.func_70644_a(Effects.field_76426_n));
    }

    @Test
    void touchingWakeOutlinesOnlyMovingEntities() {
        // The mob stays still and unmarked for two ticks; after func_213293_j(0.5, 0, 0) the
        // effect must appear within two ticks.
        ticks(2);
        assertFalse(mob.func_70644_a(Effects.field_188423_x), "still");
        mob.func_213293_j(0.5, 0, 0);
        ticks(2);
        assertTrue(mob.func_70644_a(Effects.field_188423_x));
    }

    @Test
    void scentSenseSmellsPlayersComingAndGoing() {
        // The other player joins at x 3.5, and moving them to x 40.5 must bring the leaving
        // message within one tick.
        ServerPlayerEntity other = ModLoader.join(server, "Sanji", 3.5, 0.5);
        ticks(1);
        assertTrue(player.receivedMessages.toString().contains("You smell Sanji nearby."));
        other.func_70107_b(40.5, 64, 0.5);
        ticks(1);
        assertTrue(player.receivedMessages.toString().contains("You no longer smell Sanji."));
    }

    @Test
    void dangerSenseWarnsOnceWhenAMobTargetsTheUser() {
        ticks(5);
        assertEquals(0, alerts());
        ((MobEntity) mob).func_70624_b(player);
        ticks(1);
        assertEquals(1, alerts());
        // Thirty more ticks with the same mob still targeting must add no second alert.
        ticks(30);
        assertEquals(1, alerts(), "once per mob");
    }

    @Test
    void dangerSenseWarnsOfAPlayerRushingIn() {
        ServerPlayerEntity rival = ModLoader.join(server, "Rival", 0.5, 12.5);
        // The rival stands 12 blocks off and gives no alert while still; only after -0.6 is set on
        // the last motion component does one sound.
        rival.field_70177_z = 180;
        ticks(5);
        assertEquals(0, alerts(), "standing still");
        rival.func_213293_j(0, 0, -0.6);
        ticks(1);
        assertEquals(1, alerts());
    }

    @Test
    void dangerSenseStillWarnsOfAMobThatLocksOnDuringTheCooldown() {
        ServerPlayerEntity rival = ModLoader.join(server, "Rival", 0.5, 12.5);
        rival.field_70177_z = 180;
        rival.func_213293_j(0, 0, -0.6);
        ticks(1);
        assertEquals(1, alerts());
        rival.func_213293_j(0, 0, 0);
        ((MobEntity) mob).func_70624_b(player);
        // The mob locks on right after the rival's alert, during the cooldown, and must still
        // bring a second alert within 15 ticks.
        ticks(15);
        assertEquals(2, alerts());
    }
}
