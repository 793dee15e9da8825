/*
 * Runs the Mizu fruit abilities through the shared ModTest harness. Before each test the fruit is
 * eaten and a few ticks pass. Each test then presses one ability, or just lets time run for the
 * passive ones, and checks the mob's health, effects, weather, blocks and the cooldown state.
 */
package net.galririx.crazy.abilities.mizu;

import static org.junit.jupiter.api.Assertions.*;

import net.galririx.crazy.ModTest;
import net.galririx.crazy.entities.projectiles.mizu.WaveProjectile;
import net.galririx.crazy.init.CrazyAbilities;
import net.galririx.crazy.init.CrazyEffects;
import net.minecraft.block.Blocks;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.potion.Effects;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.BlockPos;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import xyz.pixelatedw.mineminenomi.init.ModAbilityKeys;
import xyz.pixelatedw.mineminenomi.init.ModEffects;

class MizuTest extends ModTest {
    @BeforeEach
    void eatFruit() {
        eat(CrazyAbilities.MIZU_MIZU_NO_MI);
        // Six ticks pass before every test, so all tick counts inside the tests are measured from
        // after them.
        ticks(6);
    }

    private boolean hurt() {
        // The mob counts as hurt once its health is below its maximum.
        return mob.func_110143_aJ() < mob.func_110138_aP();
    }

    @Test
    void waterHealingHealsWhileRooted() {
        player.func_70606_j(2);
        use(WaterHealing.INSTANCE);
        assertTrue(player.func_70644_a(ModEffects.MOVEMENT_BLOCKED.get()));
        ticks(25);
        // Starting at 2 health, 25 ticks of rooted healing at ten a second must reach at least 12.
        assertTrue(player.func_110143_aJ() >= 12, "ten a second");
    }

    @Test
    void waterHealingBreaksWhenHitWithoutTheBonus() {
        player.func_70606_j(2);
        use(WaterHealing.INSTANCE);
        ticks(3);
        // A 1-point magic hit at tick 3 must break the healing. The root is gone, health stays
        // under 12 with no end bonus, and a 400-tick cooldown starts.
        player.func_70097_a(DamageSource.field_76376_m, 1);
        ticks(2);
        assertFalse(player.func_70644_a(ModEffects.MOVEMENT_BLOCKED.get()));
        assertTrue(player.func_110143_aJ() < 12, "no end bonus");
        assertEquals(400, ability(WaterHealing.INSTANCE).getComponent(ModAbilityKeys.COOLDOWN).get().getStartCooldown(), 0.01);
    }

    @Test
    void rainDanceMakesItRain() {
        assertFalse(world.func_72896_J());
        use(RainDance.INSTANCE);
        // Rain begins as soon as use returns, with no ticks.
        assertTrue(world.func_72896_J());
    }

    @Test
    void waterBladeCutsTheTarget() {
        use(WaterBlade.INSTANCE);
        ticks(5);
        assertTrue(hurt());
    }

    @Test
    void dehydrationDrainsTargetsAndWaterAndHealsTheUser() {
        player.func_70606_j(10);
        // Water at (3,64,0) must be drained to air. The same press takes 15 from the mob, adds
        // three effects and heals the player from 10 to 12.
        BlockPos water = new BlockPos(3, 64, 0);
        world.func_175656_a(water, Blocks.field_150355_j.func_176223_P());
        use(Dehydration.INSTANCE);
        assertEquals(mob.func_110138_aP() - 15, mob.func_110143_aJ(), 0.01);
        assertTrue(mob.func_70644_a(Effects.field_76437_t) && mob.func_70644_a(Effects.field_76421_d) && mob.func_70644_a(Effects.field_76438_s));
        assertEquals(12, player.func_110143_aJ(), 0.01);
        assertTrue(world.func_180495_p(water).func_196958_f(), "the water is drunk up");
    }

    @Test
    void waveSendsFiveWavesThatHitAndPush() {
        // the waves fly 1.5 blocks above the eyes, so the target stands on a pillar
        for (int y = 64; y < 67; y++)
            world.func_175656_a(new BlockPos(0, y, 4), Blocks.field_150348_b.func_176223_P());
        // The mob stands on the pillar's top at z 4.5 with 200 health, so five waves of 20 leave
        // it at 180 or less without killing it.
        mob.func_70107_b(0.5, 67, 4.5);
        mob.func_110148_a(Attributes.field_233818_a_).func_111128_a(200);
        mob.func_70606_j(200);
        use(Wave.INSTANCE);
        assertEquals(5, world.func_175647_a(WaveProjectile.class, player.func_174813_aQ().func_186662_g(5), e -> true).size());
        ticks(5);
        assertTrue(mob.func_110143_aJ() <= 180, "twenty a wave");
        // After 5 ticks it must be past z 5.5, pushed forward by more than a block.
        assertTrue(mob.func_226281_cx_() > 5.5, "carried along");
    }

    @Test
    void waterWalkerKeepsTheUserOnTheSurface() {
        // Fills water from y 58 to 63 and places the player at 63.5. With no ability pressed, 40
        // ticks must leave the player above 63.
        for (int y = 58; y < 64; y++)
            world.func_175656_a(new BlockPos(0, y, 0), Blocks.field_150355_j.func_176223_P());
        player.func_70107_b(0.5, 63.5, 0.5);
        ticks(40);
        assertTrue(player.func_226278_cu_() > 63, "does not sink");
    }

    @Test
    void soakerSoaksTheTarget() {
        use(Soaker.INSTANCE);
        ticks(5);
        assertTrue(mob.func_70644_a(CrazyEffects.SOAKED.get()));
        assertTrue(hurt());
    }

    @Test
    void waterGunFiresABurst() {
        use(WaterGun.INSTANCE);
        ticks(4);
        assertTrue(hurt());
        // After 4 ticks the burst has already hit but is still firing, so the cooldown only starts
        // later, by 34 ticks.
        assertFalse(ability(WaterGun.INSTANCE).getComponent(ModAbilityKeys.COOLDOWN).get().isOnCooldown(), "still firing");
        ticks(30);
        assertTrue(ability(WaterGun.INSTANCE).getComponent(ModAbilityKeys.COOLDOWN).get().isOnCooldown());
    }

    @Test
    void hydroPumpFiresAfterItsCharge() {
        use(HydroPump.INSTANCE);
        ticks(20);
        // Nothing hits during the first 20 ticks of charge; by 40 ticks the pump has fired and
        // hurt the mob.
        assertFalse(hurt(), "still charging");
        ticks(20);
        assertTrue(hurt());
    }

    @Test
    void waterBodyLetsHitsPassAndWeakensTheAttacker() {
        float health = player.func_110143_aJ();
        // A 5-point mob attack passes through without lowering health and leaves the attacker with
        // water weakness.
        player.func_70097_a(DamageSource.func_76358_a(mob), 5);
        assertEquals(health, player.func_110143_aJ());
        assertTrue(mob.func_70644_a(ModEffects.WATER_WEAKNESS.get()));
    }
}
