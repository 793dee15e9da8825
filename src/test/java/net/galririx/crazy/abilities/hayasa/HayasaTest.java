/*
 * Checks the Hayasa fruit's sprint passives: AbsoluteSpeed's push and its STEP_HEIGHT change, and
 * the trample's hit on a nearby mob and on foliage. Each test eats the fruit itself and waits six
 * ticks before acting.
 */
package net.galririx.crazy.abilities.hayasa;

import static org.junit.jupiter.api.Assertions.*;

import net.galririx.crazy.ModTest;
import net.galririx.crazy.init.CrazyAbilities;
import net.minecraft.block.Blocks;
import net.minecraft.util.math.BlockPos;

import org.junit.jupiter.api.Test;

import xyz.pixelatedw.mineminenomi.init.ModAttributes;

class HayasaTest extends ModTest {
    private void sprint() {
        player.func_70031_b(true);
        player.field_191988_bg = 1;
    }

    @Test
    void absoluteSpeedDashesForwardAndRaisesTheStep() {
        eat(CrazyAbilities.HAYASA_HAYASA_NO_MI);
        ticks(6);
        double z = player.func_226281_cx_();
        sprint();
        ticks(1);
        // A single sprinting tick must carry the player more than 2 along z. STEP_HEIGHT reads 5
        // while sprinting and 0 after a walking tick.
        assertTrue(player.func_226281_cx_() - z > 2, "pushed along +z");
        assertEquals(5, player.func_233637_b_(ModAttributes.STEP_HEIGHT.get()), 1e-6);

        player.func_70031_b(false);
        ticks(1);
        assertEquals(0, player.func_233637_b_(ModAttributes.STEP_HEIGHT.get()), 1e-6, "step removed when walking");
    }

    @Test
    void speedTrampleHurtsNearbyAndClearsFoliage() {
        world.func_175656_a(new BlockPos(2, 64, 0), Blocks.field_150349_c.func_176223_P());
        eat(CrazyAbilities.HAYASA_HAYASA_NO_MI);
        // Pausing AbsoluteSpeed keeps its push out of the tick in which the trample is measured.
        ability(AbsoluteSpeed.INSTANCE).setPause(true);
        mob.func_70107_b(0.5, 64, 2.5);
        ticks(6);
        float health = mob.func_110143_aJ();
        player.func_70031_b(true);
        ticks(1);
        // The mob at (0.5, 64, 2.5) loses exactly 5 and gets about 0.4 of upward velocity.
        assertEquals(health - 5, mob.func_110143_aJ(), 1e-4);
        assertEquals(0.4, mob.func_213322_ci().field_72448_b, 0.1, "tossed up");
        assertTrue(world.func_180495_p(new BlockPos(2, 64, 0)).func_196958_f(), "grass trampled");
    }

    @Test
    void speedTrampleNeedsGroundAndSprint() {
        eat(CrazyAbilities.HAYASA_HAYASA_NO_MI);
        mob.func_70107_b(0.5, 64, 2.5);
        ticks(6);
        float health = mob.func_110143_aJ();
        ticks(3);
        assertEquals(health, mob.func_110143_aJ(), "walking does nothing");
        player.func_70031_b(true);
        // Lifting the player to y 70 with zero velocity gives one airborne tick, during which
        // sprinting must not trample.
        player.func_70107_b(0.5, 70, 0.5);
        player.func_213293_j(0, 0, 0);
        server.tick();
        assertEquals(health, mob.func_110143_aJ(), "nothing in the air");
    }
}
