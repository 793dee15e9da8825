/*
 * Runs each Kaze fruit ability through the shared ModTest harness and checks its effects in the
 * world. Every test first calls eatKaze, presses one ability with use and then advances time with
 * ticks. It then checks what the ability left behind: spawned entities, effects, weather, the
 * mob's health and whether the ability now refuses further use. The player, mob and world come
 * from ModTest, and the all and onCooldown helpers reduce those checks to a list and a boolean.
 */
package net.galririx.crazy.abilities.kaze;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import net.galririx.crazy.ModTest;
import net.galririx.crazy.entities.NewTornadoEntity;
import net.galririx.crazy.init.CrazyAbilities;
import net.minecraft.block.Blocks;
import net.minecraft.entity.Entity;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Hand;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.mrmagicalcart.cartaddon.entities.projectiles.nitoryu.MixedBumakiProjectile;
import net.mrmagicalcart.cartaddon.entities.projectiles.uoseiryu.KaifuProjectile;
import net.mrmagicalcart.cartaddon.init.CartMorphs;

import org.junit.jupiter.api.Test;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.data.entity.devilfruit.DevilFruitCapability;
import xyz.pixelatedw.mineminenomi.init.ModAttributes;
import xyz.pixelatedw.mineminenomi.init.ModEffects;

class KazeTest extends ModTest {
    /**
     * The box reaches 60 blocks each way from the origin and spans heights 0 to 256. Entity counts
     * taken through it therefore cover everything spawned near the origin, including
     * TornadoMaelstrom's tornadoes, which are checked to lie within 40 blocks.
     */
    private static final AxisAlignedBB AREA = new AxisAlignedBB(-60, 0, -60, 60, 256, 60);

    private <T extends Entity> List<T> all(Class<T> type) {
        // Gathers entities of the requested class inside AREA, filtered by the predicate passed
        // along. The counts below (3 tornadoes, 5 projectiles, 20 tornadoes) only include entities
        // that pass that filter.
        return world.func_175647_a(type, AREA, e -> e.func_70089_S());
    }

    private boolean onCooldown(Ability ability) {
        // Any failed canUse counts as cooldown here. Tests therefore read it only after the
        // ability has run, or assert it false to show that a refused press cost nothing.
        return ability.canUse(player).isFail();
    }

    /** Eats the fruit and lets the player land: it stands on the ground only after its first tick. */
    private void eatKaze() {
        eat(CrazyAbilities.KAZE_KAZE_NO_MI);
        ticks(1);
    }

    @Test
    void windyRainCallsTheRainNearWater() {
        // Places a water block at (5,63,5) so the near-water condition holds. The next test leaves
        // it out and the rain is refused.
        world.func_175656_a(new BlockPos(5, 63, 5), Blocks.field_150355_j.func_176223_P());
        eatKaze();
        Ability rain = use(WindyRain.INSTANCE);
        // One tick starts the charge so the movement block can be seen; the following 100 ticks
        // let the charge finish and the rain begin.
        ticks(1);
        assertNotNull(player.func_70660_b(ModEffects.MOVEMENT_BLOCKED.get()), "held in place while charging");
        ticks(100);
        assertTrue(world.func_72896_J());
        assertTrue(onCooldown(rain));
    }

    @Test
    void windyRainRefusesAwayFromWater() {
        eatKaze();
        Ability rain = use(WindyRain.INSTANCE);
        // Waits 110 ticks, longer than the 101 the successful case needs, so a refusal cannot be
        // mistaken for a charge that simply has not finished.
        ticks(110);
        assertFalse(world.func_72896_J());
        assertFalse(onCooldown(rain));
        // Only the most recent chat message is checked, so the refusal must be the last thing sent
        // to the player.
        assertTrue(player.receivedMessages.get(player.receivedMessages.size() - 1).contains("dry"));
    }

    @Test
    void cloudAgitationDropsBoltsOnEnemies() {
        eatKaze();
        // This weather call supplies the storm. In the companion test, once the same call is made
        // the refusal message narrows from needing rain to needing to be off the ground.
        world.func_241113_a_(0, 6000, true, false);
        // Lifts the player to y 80 before use to meet the airborne requirement; without both this
        // and the storm, the ability refuses as the next test shows.
        player.func_70107_b(0.5, 80, 0.5);
        player.func_230245_c_(false);
        Ability cloud = use(CloudAgitation.INSTANCE);
        ticks(80);
        assertTrue(mob.func_110143_aJ() < mob.func_110138_aP(), "struck from the sky");
        assertTrue(onCooldown(cloud));
    }

    @Test
    void cloudAgitationNeedsAirAndStorm() {
        eatKaze();
        Ability cloud = use(CloudAgitation.INSTANCE);
        // The first press, made on the ground in clear weather, must report both missing
        // conditions in one message.
        assertTrue(player.receivedMessages.get(player.receivedMessages.size() - 1).contains("airborne during rain"));
        world.func_241113_a_(0, 6000, true, false);
        use(CloudAgitation.INSTANCE);
        // After rain is added, only the grounded condition is still reported, so the two
        // conditions are checked separately.
        assertTrue(player.receivedMessages.get(player.receivedMessages.size() - 1).contains("off the ground"));
        ticks(80);
        // After 80 ticks the mob's health is untouched and the ability is still usable, so a
        // refused press neither strikes nor starts the cooldown.
        assertEquals(mob.func_110138_aP(), mob.func_110143_aJ());
        assertFalse(onCooldown(cloud));
    }

    @Test
    void windTornadoesTossAndHurtThoseCaught() {
        eatKaze();
        Ability tornadoes = use(WindTornadoes.INSTANCE);
        // Checked with no ticks in between: the three tornadoes exist as soon as use returns.
        assertEquals(3, all(NewTornadoEntity.class).size());
        ticks(12);
        // Allows two points of slack below a 10-point hit. For a maximum of 20, health must be at
        // most 12 after 12 ticks.
        assertTrue(mob.func_110143_aJ() <= mob.func_110138_aP() - 10 + 2, "hurt by a tornado");
        ticks(80);
        // After 92 ticks in total, no tornado passes the filter in all and the cooldown has
        // started.
        assertTrue(all(NewTornadoEntity.class).isEmpty(), "gone when it ends");
        assertTrue(onCooldown(tornadoes));
    }

    @Test
    void windRushFiresBarragesOfFive() {
        eatKaze();
        Ability rush = use(WindRush.INSTANCE);
        ticks(1);
        // One tick after use, one barrage of exactly five projectiles is in the world.
        assertEquals(5, all(WindRushProjectile.class).size());
        ticks(5);
        assertTrue(mob.func_110143_aJ() < mob.func_110138_aP(), "the wind hits the mob");
        ticks(60);
        assertTrue(onCooldown(rush));
    }

    @Test
    void tornadoMaelstromScattersTornadoesThatHurt() {
        eatKaze();
        Ability maelstrom = use(TornadoMaelstrom.INSTANCE);
        List<NewTornadoEntity> spawned = all(NewTornadoEntity.class);
        // Twenty tornadoes appear at once, with no ticks.
        assertEquals(20, spawned.size());
        // Compares squared distances, 41*41 = 1681, which leaves one block of slack over the
        // 40-block radius the message names.
        spawned.forEach(t -> assertTrue(t.func_70068_e(player) <= 41 * 41, "within 40 blocks"));
        NewTornadoEntity t = spawned.get(0);
        // Moves the mob onto the first tornado wherever it landed, so the damage check does not
        // depend on where the tornadoes were placed.
        mob.func_70107_b(t.func_226277_ct_(), t.func_226278_cu_(), t.func_226281_cx_());
        ticks(11);
        // Requires at least 15 points lost within 11 ticks of standing in a tornado.
        assertTrue(mob.func_110143_aJ() <= mob.func_110138_aP() - 15, "hurt in a tornado");

        // Pressing the ability again ends it at once, with no ticks: every tornado is gone and the
        // cooldown is running.
        use(TornadoMaelstrom.INSTANCE);
        assertTrue(all(NewTornadoEntity.class).isEmpty(), "a second press ends it");
        assertTrue(onCooldown(maelstrom));
    }

    @Test
    void frictionlessSuitRaisesSpeedAndMobility() {
        eatKaze();
        double speed = player.func_233637_b_(Attributes.field_233821_d_);
        Ability suit = use(FrictionlessSuit.INSTANCE);
        // Speed is compared to the value read before use, so only the added 0.35 is asserted,
        // within 1e-6.
        assertEquals(speed + 0.35, player.func_233637_b_(Attributes.field_233821_d_), 1e-6);
        // Step height, punch damage and jump height are asserted as absolute values of 1, 2 and 6,
        // not as increments.
        assertEquals(1, player.func_233637_b_(ModAttributes.STEP_HEIGHT.get()), 1e-6);
        assertEquals(2, player.func_233637_b_(ModAttributes.PUNCH_DAMAGE.get()), 1e-6);
        assertEquals(6, player.func_233637_b_(ModAttributes.JUMP_HEIGHT.get()), 1e-6);
        // 400 ticks is 20 seconds at 20 ticks a second; speed must be back to its starting value
        // and the cooldown running.
        ticks(400);
        assertEquals(speed, player.func_233637_b_(Attributes.field_233821_d_), 1e-6, "worn off after 20 s");
        assertTrue(onCooldown(suit));
    }

    @Test
    void tempestTornadoSpinsInEnemiesThenLaunches() {
        eatKaze();
        // Puts the mob at (0.5, 64, 3.5) so it is within reach of the spin.
        mob.func_70107_b(0.5, 64, 3.5);
        Ability tempest = use(TempestTornado.INSTANCE);
        ticks(20);
        // During the first 20 ticks the ability only charges, so the mob must still be at full
        // health.
        assertEquals(mob.func_110138_aP(), mob.func_110143_aJ(), "only charging");
        ticks(15);
        assertTrue(mob.func_110143_aJ() < mob.func_110138_aP(), "hurt by the spin");
        // The mob stands at z 3.5, so motion with a negative z is the pull the message expects
        // toward the user.
        assertTrue(mob.func_213322_ci().field_72449_c < 0, "pulled towards the user");
        ticks(6);
        // By 41 ticks in total, exactly one MixedBumakiProjectile carries the tornado away and the
        // cooldown has started.
        assertEquals(1, all(MixedBumakiProjectile.class).size(), "the tornado is launched");
        assertTrue(onCooldown(tempest));
    }

    @Test
    void windPunchLaunchesAGustOnHit() {
        eatKaze();
        Ability punch = use(WindPunch.INSTANCE);
        // Simulates the player's melee hit for 1 damage; the gust comes from this hit, not from
        // use itself.
        mob.func_70097_a(DamageSource.func_76358_a(player), 1);
        assertEquals(1, all(WindPunchProjectile.class).size());
        ticks(3);
        // Three ticks later the mob's z motion must exceed 1, showing the gust pushed it along the
        // player's look.
        assertTrue(mob.func_213322_ci().field_72449_c > 1, "blown away along the look");
        // A single hit is enough to start the cooldown.
        assertTrue(onCooldown(punch), "one use");
    }

    @Test
    void windPunchNeedsAnEmptyHand() {
        eatKaze();
        // Puts an item in the main hand, so the later hit spawns no gust.
        player.func_184611_a(Hand.MAIN_HAND, new ItemStack(Items.field_151042_j));
        use(WindPunch.INSTANCE);
        mob.func_70097_a(DamageSource.func_76358_a(player), 1);
        assertTrue(all(WindPunchProjectile.class).isEmpty());
    }

    @Test
    void windSlashesFireVolleysOfBlades() {
        eatKaze();
        Ability slashes = use(WindSlashes.INSTANCE);
        ticks(1);
        assertEquals(5, all(KaifuProjectile.class).size());
        // Normal form gives the blades a maximum life of 30; the Seiryu test expects double that,
        // 60.
        assertEquals(30, all(KaifuProjectile.class).get(0).getMaxLife());
        ticks(60);
        assertTrue(onCooldown(slashes));
    }

    @Test
    void windSlashesLastTwiceAsLongInSeiryuForm() {
        eatKaze();
        // Switches the player's zoan form to the SEIRYU_FLY morph before use, which doubles blade
        // life.
        DevilFruitCapability.get(player).setZoanInfo(CartMorphs.SEIRYU_FLY.get());
        use(WindSlashes.INSTANCE);
        ticks(1);
        assertEquals(60, all(KaifuProjectile.class).get(0).getMaxLife());
    }

    @Test
    void windFlyLiftsTheUser() {
        eatKaze();
        use(WindFly.INSTANCE);
        ticks(1);
        // One tick after use, both the flying flag and the no-gravity flag must be set.
        assertTrue(player.field_71075_bZ.field_75100_b);
        assertTrue(player.func_189652_ae(), "no gravity while flying");
    }

    @Test
    void windLogiaLetsBlowsPassAndSmokesTheAttacker() {
        eatKaze();
        float health = player.func_110143_aJ();
        // A 5-point mob attack must leave health unchanged and give the attacker SMOKE.
        player.func_70097_a(DamageSource.func_76358_a(mob), 5);
        assertEquals(health, player.func_110143_aJ());
        assertNotNull(mob.func_70660_b(ModEffects.SMOKE.get()));
    }
}
