/*
 * Checks the Eneru fruit's abilities, each of which spends stored energy. charge() sets energy to
 * an exact amount before each use, and hurt() counts the mob as hit when it is either damaged or
 * dead. Tests check the energy left after use, the damage or effect on the mob, and the refusals
 * and shutdowns when energy runs short. Costs show through the charged amounts: 600 for
 * Pressurized Cannon and 800 for Plasma Cannon are spent down to 0, as is the 1000 charged for
 * Nuclear Crash.
 */
package net.galririx.crazy.abilities.eneru;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import net.galririx.crazy.ModTest;
import net.galririx.crazy.energy.EnergyHelper;
import net.galririx.crazy.entities.projectiles.eneru.FlashFistProjectile;
import net.galririx.crazy.init.CrazyAbilities;
import net.galririx.crazy.init.CrazyBlocks;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.potion.Effects;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.init.ModEffects;

class EneruTest extends ModTest {
    @BeforeEach
    void eatFruit() {
        eat(CrazyAbilities.ENERU_ENERU_NO_MI);
    }

    private void charge(int energy) {
        // Adds the difference between the target and the current energy; for example, with 20
        // stored and a target of 600 it adds 580.
        EnergyHelper.addEnergy(player, energy - EnergyHelper.getEnergy(player));
    }

    private boolean hurt() {
        // Covers both outcomes, since a lethal ability leaves a dead mob whose health is not
        // compared to its maximum.
        return mob.func_110143_aJ() < mob.func_110138_aP() || !mob.func_70089_S();
    }

    @Test
    void pressurizedCannonLaunchesTheTarget() {
        charge(600);
        use(PressurizedCannon.INSTANCE);
        assertEquals(0, EnergyHelper.getEnergy(player));
        ticks(3);
        assertTrue(hurt());
        assertTrue(mob.func_70644_a(ModEffects.LAUNCHED.get()));
    }

    @Test
    void plasmaBarrierBuildsAShellOfPlasma() {
        charge(100);
        use(PlasmaBarrier.INSTANCE);
        // The shell is checked 5 blocks above the player's block position.
        BlockPos shell = player.func_233580_cy_().func_177982_a(0, 5, 0);
        assertEquals(CrazyBlocks.PLASMA_BLOCK.get(), world.func_180495_p(shell).func_177230_c());
    }

    @Test
    void incinerationCannonFiresAFlashFistOnSwing() {
        charge(600);
        use(IncinerationCannon.INSTANCE);
        player.func_226292_a_(Hand.MAIN_HAND, true);
        ticks(1);
        // Energy drops below 600 only once the swing fires, one tick after it.
        assertTrue(EnergyHelper.getEnergy(player) < 600, "spent on the swing");
        assertFalse(world.func_175647_a(FlashFistProjectile.class, player.func_174813_aQ().func_186662_g(10), e -> true).isEmpty());
        ticks(5);
        assertTrue(hurt());
    }

    @Test
    void nuclearCrashBlastsEveryEnemyAround() {
        charge(1000);
        use(NuclearCrash.INSTANCE);
        assertFalse(mob.func_70089_S());
        assertEquals(0, EnergyHelper.getEnergy(player));
    }

    @Test
    void repulsiveForceHurtsAndFlingsAway() {
        charge(150);
        use(RepulsiveForce.INSTANCE);
        assertTrue(hurt());
        assertTrue(mob.func_213322_ci().field_72449_c > 1, "pushed along +z, away from the user");
    }

    @Test
    void overClockBoostsWhileHeld() {
        charge(500);
        double speed = player.func_110148_a(Attributes.field_233821_d_).func_111126_e();
        use(OverClock.INSTANCE);
        ticks(2);
        assertEquals(speed + 0.3, player.func_110148_a(Attributes.field_233821_d_).func_111126_e(), 1e-6);
        assertTrue(player.func_70644_a(Effects.field_76429_m));
    }

    @Test
    void electricalEnergyShocksAndParalyses() {
        charge(500);
        // Max health and health are both raised to 200, so one shock cannot kill the mob and both
        // the damage and the paralysis can be seen.
        mob.func_110148_a(Attributes.field_233818_a_).func_111128_a(200);
        mob.func_70606_j(200);
        use(ElectricalEnergy.INSTANCE);
        assertTrue(mob.func_110143_aJ() < 200);
        assertTrue(mob.func_70644_a(ModEffects.PARALYSIS.get()));
    }

    @Test
    void plasmaCannonShootsAHeavyBolt() {
        charge(800);
        use(PlasmaCannon.INSTANCE);
        assertEquals(0, EnergyHelper.getEnergy(player));
        ticks(3);
        assertFalse(mob.func_70089_S());
    }

    @Test
    void energyAbilitiesRefuseWithoutEnoughEnergy() {
        charge(100);
        // All six abilities are tried with 100 energy; each sends one refusal, so there are six
        // messages, energy stays at 100 and the mob is unhurt.
        for (AbilityCore<?> core : List.of(PressurizedCannon.INSTANCE, IncinerationCannon.INSTANCE, NuclearCrash.INSTANCE,
                RepulsiveForce.INSTANCE, ElectricalEnergy.INSTANCE, PlasmaCannon.INSTANCE)) {
            use(core);
        }
        assertEquals(6, player.receivedMessages.stream().filter(m -> m.startsWith("Not enough energy")).count());
        assertEquals(100, EnergyHelper.getEnergy(player));
        assertFalse(hurt());
    }

    @Test
    void overClockDrainsEnergyUntilItRunsOut() {
        // With 50 energy and a net drain of four a tick (five spent, one regained), the boost runs
        // out in about 13 ticks, well within 30; afterwards the speed is back to its base, and
        // recharging to 500 gives no boost while the cooldown runs.
        charge(50);
        double speed = player.func_110148_a(Attributes.field_233821_d_).func_111126_e();
        use(OverClock.INSTANCE);
        ticks(30);
        assertTrue(player.receivedMessages.contains("Not enough energy!"), "five a tick, one back from the sun");
        assertEquals(speed, player.func_110148_a(Attributes.field_233821_d_).func_111126_e(), 1e-6);
        charge(500);
        use(OverClock.INSTANCE);
        assertEquals(speed, player.func_110148_a(Attributes.field_233821_d_).func_111126_e(), 1e-6, "cooling down");
    }

    @Test
    void plasmaBarrierFallsWhenEnergyRunsOut() {
        charge(100);
        use(PlasmaBarrier.INSTANCE);
        BlockPos shell = player.func_233580_cy_().func_177982_a(0, 5, 0);
        // A barrier started on 100 energy runs dry within 70 ticks, sends its message and removes
        // the shell block.
        ticks(70);
        assertTrue(player.receivedMessages.contains("You ran out of energy!"));
        assertTrue(world.func_175623_d(shell), "the shell is taken down");
    }

    @Test
    void incinerationCannonPunchAlsoFires() {
        charge(600);
        use(IncinerationCannon.INSTANCE);
        // The punch kills the mob by itself and also spawns a Flash Fist projectile.
        mob.func_70097_a(DamageSource.func_76358_a(player), 1);
        assertFalse(mob.func_70089_S(), "the punch itself deals 60");
        assertFalse(world.func_175647_a(FlashFistProjectile.class, player.func_174813_aQ().func_186662_g(10), e -> true).isEmpty());
    }
}
