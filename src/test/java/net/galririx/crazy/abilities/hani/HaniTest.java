/*
 * Uses each Hani honey ability and reads the world back: blocks turned to honey, the HONEY_STUCK
 * effect, velocity components, attribute values and the COOLDOWN component. The fruit is eaten
 * before every test with no extra ticks, so timings count from the first use.
 */
package net.galririx.crazy.abilities.hani;

import static org.junit.jupiter.api.Assertions.*;

import net.galririx.crazy.ModTest;
import net.galririx.crazy.init.CrazyAbilities;
import net.galririx.crazy.init.CrazyEffects;
import net.minecraft.block.Block;
import net.minecraft.block.Blocks;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.potion.Effects;
import net.minecraft.util.math.BlockPos;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.init.ModAbilityKeys;

class HaniTest extends ModTest {
    @BeforeEach
    void eatFruit() {
        eat(CrazyAbilities.HANI_HANI_NO_MI);
    }

    /**
     * hurt means the mob's func_110143_aJ reading has fallen below its func_110138_aP reading.
     */
    private boolean hurt() {
        return mob.func_110143_aJ() < mob.func_110138_aP();
    }

    private boolean stuck() {
        return mob.func_70644_a(CrazyEffects.HONEY_STUCK.get());
    }

    private Block block(int x, int y, int z) {
        return world.func_180495_p(new BlockPos(x, y, z)).func_177230_c();
    }

    /**
     * Reads isOnCooldown from the ability's COOLDOWN component.
     */
    private boolean onCooldown(AbilityCore<?> core) {
        return ability(core).getComponent(ModAbilityKeys.COOLDOWN).get().isOnCooldown();
    }

    @Test
    void honeyWorldFloodsTheAreaAndSticksTargets() {
        use(HoneyWorld.INSTANCE);
        ticks(20);
        // After 20 ticks the spreading honey has already reached the mob.
        assertTrue(stuck(), "the honey spreads outward, near targets first");
        // At 20 + 81 = 101 ticks the corner block (10, 63, -10) is honey and the cooldown has
        // started.
        ticks(81);
        assertEquals(Blocks.field_226907_mc_, block(10, 63, -10), "the ground turns to honey");
        assertTrue(onCooldown(HoneyWorld.INSTANCE));
    }

    @Test
    void honeyWorldCoversMostOfTheAreaByTheEndOfAFullCharge() {
        use(HoneyWorld.INSTANCE);
        ticks(101);
        int honey = 0;
        // x and z each run from -21 to 20, giving 42 × 42 = 1764 cells, so more than 1300 honey
        // blocks is about three quarters of the ground.
        for (int x = -21; x < 21; x++)
            for (int z = -21; z < 21; z++)
                if (block(x, 63, z) == Blocks.field_226907_mc_) honey++;
        assertTrue(honey > 1300, "most of the 42 x 42 ground, got " + honey);
    }

    @Test
    void honeyWorldCanBeReleasedEarlyForAShorterCooldown() {
        use(HoneyWorld.INSTANCE);
        ticks(10);
        // A release after 10 ticks is ignored and the ability stays off cooldown.
        use(HoneyWorld.INSTANCE);
        assertFalse(onCooldown(HoneyWorld.INSTANCE), "not before a fifth of the charge");
        ticks(20);
        // A release at 30 held ticks is accepted, and the expected cooldown is written as 300 + 30
        // × 2 = 360.
        use(HoneyWorld.INSTANCE);
        assertEquals(300 + 30 * 2, ability(HoneyWorld.INSTANCE).getComponent(ModAbilityKeys.COOLDOWN).get().getStartCooldown(), 0.01);
    }

    @Test
    void honeyTravelLetsTheUserPassThroughHoney() {
        ticks(1);
        assertFalse(player.field_70145_X);
        // Honey placed at (0, 63, 0) turns field_70145_X on by the next tick.
        world.func_175656_a(new BlockPos(0, 63, 0), Blocks.field_226907_mc_.func_176223_P());
        ticks(1);
        assertTrue(player.field_70145_X);
    }

    @Test
    void beeSwarmStingsAndSticks() {
        use(BeeSwarm.INSTANCE);
        ticks(10);
        assertTrue(hurt());
        assertTrue(stuck());
        ticks(10);
        // The cooldown starts only after the last wave, and the check runs 20 ticks after use.
        assertTrue(onCooldown(BeeSwarm.INSTANCE), "after the last wave");
    }

    @Test
    void honeyTornadoHitsEveryoneAroundAndSlowsTheUser() {
        use(HoneyTornado.INSTANCE);
        ticks(2);
        assertTrue(hurt());
        assertTrue(player.func_70644_a(Effects.field_76421_d));
    }

    @Test
    void honeyWallRisesInFrontOfTheUser() {
        use(HoneyWall.INSTANCE);
        // The wall fills x -3 to 3 and y 64 to 67 at z 3, which is 7 × 4 = 28 blocks. The block at
        // y 68 must not be honey, so the wall is exactly four high.
        for (int x = -3; x <= 3; x++)
            for (int y = 64; y < 68; y++)
                assertEquals(Blocks.field_226907_mc_, block(x, y, 3), x + "," + y);
        assertEquals(Blocks.field_226907_mc_, block(0, 67, 3));
        assertNotEquals(Blocks.field_226907_mc_, block(0, 68, 3));
    }

    @Test
    void honeyTrapSticksTheTarget() {
        use(HoneyTrap.INSTANCE);
        ticks(5);
        assertTrue(stuck());
        assertTrue(hurt());
    }

    @Test
    void trampolineLaysHoneyUnderfootAndBounces() {
        use(Trampoline.INSTANCE);
        assertEquals(Blocks.field_226907_mc_, block(2, 63, -2));
        // The bounce sets the second velocity component to exactly 1.35 during the use call
        // itself.
        assertEquals(1.35, player.func_213322_ci().field_72448_b, 1e-6);
    }

    @Test
    void trampolineBouncesWhoStandsOnThePadEdge() {
        // At z 2.9 the mob stands in block z 2, near the pad's edge, and still gets the same 1.35
        // bounce.
        mob.func_70107_b(0.5, 64, 2.9);
        use(Trampoline.INSTANCE);
        assertEquals(1.35, mob.func_213322_ci().field_72448_b, 1e-6);
    }

    @Test
    void honeyBounceLeapsForwardAndUp() {
        use(HoneyBounce.INSTANCE);
        assertEquals(1.4, player.func_213322_ci().field_72448_b, 1e-6);
        assertEquals(1.6, player.func_213322_ci().field_72449_c, 1e-6);
    }

    @Test
    void goldenDomeEnclosesWhereTheUserPoints() {
        use(GoldenDome.INSTANCE);
        // The box is 13 × 13 × 15 = 2535 cells, and more than 50 honey blocks inside it counts as
        // a dome.
        int honey = 0;
        for (int x = -6; x <= 6; x++)
            for (int y = 60; y <= 72; y++)
                for (int z = -2; z <= 12; z++)
                    if (block(x, y, z) == Blocks.field_226907_mc_) honey++;
        assertTrue(honey > 50, "a dome of honey, got " + honey);
    }

    @Test
    void goldenDomeCoversTheCrouchingUser() {
        player.func_213301_b(net.minecraft.entity.Pose.CROUCHING);
        use(GoldenDome.INSTANCE);
        // With the user crouching, the dome must have honey above at (0, 68, 0) and beside at (4,
        // 64, 0), but none at (0, 65, 0) inside.
        assertEquals(Blocks.field_226907_mc_, block(0, 68, 0));
        assertEquals(Blocks.field_226907_mc_, block(4, 64, 0));
        assertNotEquals(Blocks.field_226907_mc_, block(0, 65, 0), "hollow inside");
    }

    @Test
    void stickySituationArmoursAndSlowsTheUser() {
        double speed = player.func_110148_a(Attributes.field_233821_d_).func_111126_e();
        use(StickySituation.INSTANCE);
        ticks(1);
        assertEquals(20, player.func_110148_a(Attributes.field_233826_i_).func_111126_e(), 1e-6);
        // field_233826_i_ reaches 20, and the speed value recorded before use is exactly halved.
        assertEquals(speed / 2, player.func_110148_a(Attributes.field_233821_d_).func_111126_e(), 1e-6);
    }

    @Test
    void stickySituationClimbsWalls() {
        // Two stacked field_150348_b blocks at z 1, with the player at z 0.65, put a wall directly
        // ahead. Three ticks with field_191988_bg set to 1 must lift the player above 64.2.
        world.func_175656_a(new BlockPos(0, 64, 1), Blocks.field_150348_b.func_176223_P());
        world.func_175656_a(new BlockPos(0, 65, 1), Blocks.field_150348_b.func_176223_P());
        player.func_70107_b(0.5, 64, 0.65);
        use(StickySituation.INSTANCE);
        player.field_191988_bg = 1;
        ticks(3);
        assertTrue(player.func_226278_cu_() > 64.2, "climbed to " + player.func_226278_cu_());
    }

    @Test
    void honeyBottleFillsAGlassBottle() {
        use(HoneyBottle.INSTANCE);
        assertTrue(player.receivedMessages.contains("You need a Glass Bottle."));
        // Of the two bottles put in slot 5, one is used and one is left, and the inventory ends up
        // holding a honey bottle.
        player.field_71071_by.func_70299_a(5, new ItemStack(Items.GLASS_BOTTLE, 2));
        use(HoneyBottle.INSTANCE);
        assertEquals(1, player.field_71071_by.func_70301_a(5).func_190916_E());
        assertTrue(player.field_71071_by.func_213902_a(java.util.Set.of(Items.HONEY_BOTTLE)));
    }

    @Test
    void honeyRoadSlowsWhatItPassesAndCarriesTheUserOntoTheBlockItLands() {
        // The block at (0, 65, 12) is where the road lands. After 8 ticks the user stands on top
        // of it, at y 66 and at z 12.5, its centre.
        world.func_175656_a(new BlockPos(0, 65, 12), Blocks.field_150348_b.func_176223_P());
        use(HoneyRoad.INSTANCE);
        assertTrue(onCooldown(HoneyRoad.INSTANCE), "every press starts the cooldown");
        ticks(8);
        assertTrue(mob.func_70644_a(Effects.field_76421_d));
        assertEquals(66, player.func_226278_cu_(), 0.01, "standing on the block, at " + player.func_213303_ch());
        assertEquals(12.5, player.func_226281_cx_(), 0.01);
    }

    @Test
    void goldenDragonSticksAndSickensTheTarget() {
        use(GoldenDragon.INSTANCE);
        ticks(5);
        assertTrue(stuck());
        assertTrue(mob.func_70644_a(Effects.field_76431_k));
        assertTrue(hurt());
    }
}
