/*
 * Tests the Ruru Ruru no Mi, which reads the player's chat and carries out orders given after a
 * wake phrase. Each test sends chat through the player's network handler, lets the order act on
 * the zombie, the world or nearby players, and checks damage, effects, blocks, weather or spawned
 * entities. The zombie is given 500 health first, so lost() measures the damage from an order
 * without it dying. One test starts a separate game process to check an effect order issued before
 * the mod loads.
 */
package net.galririx.crazy.abilities.ruru;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Path;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import net.galririx.crazy.ModTest;
import net.galririx.crazy.init.CrazyAbilities;
import net.minecraft.block.Blocks;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.potion.Effects;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.fml.Start;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.entities.projectiles.ope.TaktBlockEntity;
import xyz.pixelatedw.mineminenomi.entities.projectiles.pika.AmaterasuProjectile;
import xyz.pixelatedw.mineminenomi.entities.projectiles.zushi.SagariNoRyuseiProjectile;
import xyz.pixelatedw.mineminenomi.init.ModEffects;

class RuruTest extends ModTest {
    /**
     * Box wide and tall enough for projectiles and lifted ground spawned by the sky orders.
     */
    private static final AxisAlignedBB AREA = new AxisAlignedBB(-60, 0, -60, 60, 300, 60);

    @BeforeEach
    void eatRuru() {
        eat(CrazyAbilities.RURU_RURU_NO_MI);
        // Both the maximum and current health go to 500, and the tick lets the change settle
        // before any order is given.
        mob.func_110148_a(Attributes.field_233818_a_).func_111128_a(500);
        mob.func_70606_j(500);
        ticks(1);
    }

    private void say(ServerPlayerEntity speaker, String line) {
        // Chat goes through the player's network handler, the same path as a real chat line.
        speaker.field_71135_a.chat(line);
    }

    private float lost(LivingEntity entity) {
        // Damage taken as maximum health minus current health, which stays correct because the
        // zombie starts full.
        return entity.func_110138_aP() - entity.func_110143_aJ();
    }

    @Test
    void newOrderMakesTheNamedTargetExplode() {
        say(player, "New order, the zombie will explode");
        // At least 15 health lost from the blast and the order together.
        assertTrue(lost(mob) >= 15, "blast and order damage: " + lost(mob));
        assertTrue(player.receivedMessages.stream().anyMatch(m -> m.contains("has been enforced")));
    }

    @Test
    void ordersNeedTheFruitAndTheWakeWords() {
        // A second player near the origin who has not eaten the fruit, so their order must be
        // ignored.
        ServerPlayerEntity other = ModLoader.join(server, "Other", 0.5, 0.5);
        // The wake phrase in lower case here and capitalised elsewhere both match, so its case
        // does not matter.
        say(other, "new order, the zombie will explode");
        say(player, "the zombie will explode");
        say(player, "new order, the dragon will explode");
        // None of the three lines has any effect: wrong speaker, no wake phrase and a target that
        // is not there.
        assertEquals(0, lost(mob));
        say(player, "I decree: the zombie will explode");
        assertTrue(lost(mob) > 0, "\"i decree\" works as well");
    }

    @Test
    void effectOrdersNameTheirTargetTimeAndStrength() {
        say(player, "new order, zombie will have weakness for 5 seconds");
        // 5 seconds become 100 ticks at 20 ticks a second.
        assertEquals(100, mob.func_70660_b(Effects.field_76437_t).func_76459_b());
        say(player, "new order, i will get nonsense for 10 seconds");
        assertTrue(player.receivedMessages.stream().anyMatch(m -> m.contains("unknown effect")));
    }

    /** From the start, in a game of its own, the vanilla effects are there before the mod loads. */
    @Test
    void effectOrderFromTheStartGivesTheSpeakerItsEffect() throws Exception {
        // An empty entry would add the working folder to the class path that the loader scans.
        String classPath = Stream.of(System.getProperty("java.class.path").split(File.pathSeparator))
                .filter(entry -> !entry.isEmpty()).collect(Collectors.joining(File.pathSeparator));
        // The arguments after the main class are passed to Start as they are; the last is the chat
        // line to order.
        Process start = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
                "-cp", classPath, Start.class.getName(),
                "Ruru Ruru no Mi", "New Order", "40", "new order, i will get speed for 10 seconds strength 3")
                .redirectErrorStream(true).start();
        // Error output is merged into standard output, so the assertion sees all output and prints
        // it on failure.
        String out = new String(start.getInputStream().readAllBytes());
        assertTrue(out.contains("effects [minecraft:speed x 3, Duration: 160]"), out);
    }

    @Test
    void gravityOrdersLiftOrPressEveryoneNearby() {
        say(player, "new order, gravity becomes lighter");
        // The lighter order launches the zombie with an upward speed above 1.5.
        assertTrue(mob.func_213322_ci().field_72448_b > 1.5);
        assertTrue(mob.func_70644_a(Effects.field_204839_B));
        say(player, "new order, gravity becomes heavier");
        assertTrue(mob.func_70644_a(Effects.field_76421_d));
    }

    @Test
    void immortalityOrderShieldsTheUserForTenSeconds() {
        say(player, "new order, I am immortal");
        player.func_70097_a(DamageSource.field_76376_m, 5);
        // Health stays at 20 because the order blocks the 5 damage.
        assertEquals(20, player.func_110143_aJ());
        // 201 ticks passes ten seconds (200 ticks), so the next 5 damage lands and leaves 15.
        ticks(201);
        player.func_70097_a(DamageSource.field_76376_m, 5);
        assertEquals(15, player.func_110143_aJ(), 0.01);
    }

    @Test
    void blockOrderTurnsOneBlockIntoAnother() {
        world.func_175656_a(new BlockPos(3, 64, 3), Blocks.field_150346_d.func_176223_P());
        // Dirt 40 blocks away is out of range, so it shows the order reaches only about 30 blocks.
        world.func_175656_a(new BlockPos(40, 64, 3), Blocks.field_150346_d.func_176223_P());
        say(player, "new order, all dirt blocks will become gold block");
        assertEquals(Blocks.field_150340_R, world.func_180495_p(new BlockPos(3, 64, 3)).func_177230_c());
        assertEquals(Blocks.field_150346_d, world.func_180495_p(new BlockPos(40, 64, 3)).func_177230_c(), "only within 30 blocks");
        // Stone under the origin is unchanged, so only the named block is converted.
        assertEquals(Blocks.field_150348_b, world.func_180495_p(new BlockPos(0, 60, 0)).func_177230_c());
    }

    @Test
    void blockOrderKeepsBlockWhenItIsPartOfTheName() {
        say(player, "new order, grass block will become gold block");
        // Grass at this spot must become gold, so "grass block" is read as one name and the word
        // "block" is not dropped.
        assertEquals(Blocks.field_150340_R, world.func_180495_p(new BlockPos(3, 63, 3)).func_177230_c());
    }

    @Test
    void weatherAndPowerSealOrdersReachTheWorld() {
        ServerPlayerEntity other = ModLoader.join(server, "Other", 3.5, 0.5);
        // The player also eats the Kuu Kuu no Mi, so Voided is an ability whose disabled state can
        // be checked on the other player.
        eat(CrazyAbilities.KUU_KUU_NO_MI);
        say(player, "new order, rain");
        assertTrue(world.func_72896_J());
        say(player, "new order, disable all abilities");
        // The seal reaches the other player 3 blocks away and disables one of their abilities.
        assertTrue(AbilityDataCapability.get(other).isAbilityDisabled(ability(net.galririx.crazy.abilities.kuu.Voided.INSTANCE)));
        assertTrue(other.func_70644_a(Effects.field_76421_d));
    }

    @Test
    void fieldOrdersWorkOnTheAreaEachTick() {
        say(player, "new order, time will slow down");
        // Field orders act on ticks, so the effects appear only after ticks run.
        ticks(2);
        assertTrue(mob.func_70644_a(Effects.field_76421_d) && mob.func_70644_a(Effects.field_76419_f));
        say(player, "new order, no one can breathe");
        // Air is read right after the order, so the drop over 4 ticks comes from suffocation
        // alone.
        int air = mob.func_70086_ai();
        ticks(4);
        assertTrue(mob.func_70086_ai() < air, "suffocation takes air");
        assertTrue(mob.func_70644_a(Effects.field_76437_t));
    }

    @Test
    void freezeAuraOutlivesTheFirstTick() {
        say(player, "new order, freeze");
        ticks(60);
        assertTrue(mob.func_70644_a(ModEffects.FROSTBITE.get()));
        // 60 ticks give three hits of 4 damage, 12 in total.
        assertEquals(12, lost(mob), 0.01, "4 damage every 20 ticks");
    }

    @Test
    void forceFieldPushesAndHurtsWhoeverComesClose() {
        // Puts the zombie two blocks from the player, inside the field.
        mob.func_70107_b(0.5, 64, 2.5);
        say(player, "new order, force field");
        ticks(1);
        assertTrue(mob.func_213322_ci().field_72449_c > 1, "pushed away");
        for (int i = 0; i < 9; i++) {
            // The zombie is put back each tick so the field keeps hitting it; over 10 ticks in all
            // it takes one far hit of 1 damage.
            mob.func_70107_b(0.5, 64, 2.5);
            ticks(1);
        }
        assertEquals(1, lost(mob), 0.01, "a far hit every 10 ticks");
    }

    @Test
    void laserOrderFiresOnTheNextSwing() {
        say(player, "new order, laser");
        ticks(2);
        assertTrue(world.func_217357_a(AmaterasuProjectile.class, AREA).isEmpty(), "primed, not fired");
        // Setting field_82175_bq is what fires the primed laser on the next tick.
        player.field_82175_bq = true;
        ticks(1);
        assertEquals(1, world.func_217357_a(AmaterasuProjectile.class, AREA).size());
    }

    @Test
    void meteorAndBattlefieldOrdersSummonThingsFromTheSky() {
        // field_70125_A is set to 90 before the meteor order, so the player is looking down when
        // the meteor is summoned.
        player.field_70125_A = 90;
        say(player, "new order, i summon a meteor");
        assertEquals(1, world.func_217357_a(SagariNoRyuseiProjectile.class, AREA).size());
        say(player, "new order, the battlefield will float");
        ticks(2);
        assertFalse(world.func_217357_a(TaktBlockEntity.class, AREA).isEmpty(), "ground lifted into the air");
    }

    @Test
    void terrainOrderLiftsTheGroundAndLeavesTheWeather() {
        say(player, "new order, make the terrain warp");
        ticks(2);
        // Unlike the rain order, the terrain order leaves the weather as it was.
        assertFalse(world.func_72896_J());
        assertFalse(world.func_217357_a(TaktBlockEntity.class, AREA).isEmpty());
    }
}
