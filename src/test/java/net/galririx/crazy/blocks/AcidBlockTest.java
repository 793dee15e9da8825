/*
 * Tests the acid block in the shared world from ModTest, placing blocks with world.func_175656_a
 * and advancing time with ticks(n). The first test expects the mob to stand where acid is placed
 * at z=4 and checks that the poison it gets is not restarted each tick. The other two tests place
 * acid away from the mob and check what sets it off: fire two blocks away at the acid's next
 * 5-tick check, or a poison block touching any acid block in a cluster.
 */
package net.galririx.crazy.blocks;

import static org.junit.jupiter.api.Assertions.*;

import net.galririx.crazy.ModTest;
import net.galririx.crazy.init.CrazyBlocks;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.math.BlockPos;

import org.junit.jupiter.api.Test;

import xyz.pixelatedw.mineminenomi.init.ModBlocks;
import xyz.pixelatedw.mineminenomi.init.ModEffects;

class AcidBlockTest extends ModTest {
    private static BlockState acid() {
        // Builds a fresh acid state from the registered block on each call, so every placement
        // uses the same state.
        return CrazyBlocks.ACID_BLOCK.get().func_176223_P();
    }

    private boolean isAir(int x, int y, int z) {
        // True when the block at the given spot is air, which is how a blown-up acid block shows.
        return world.func_180495_p(new BlockPos(x, y, z)).func_196958_f();
    }

    @Test
    void acidPoisonsWhatStandsInIt() {
        world.func_175656_a(new BlockPos(0, 64, 4), acid());
        ticks(1);
        EffectInstance poison = mob.func_70660_b(ModEffects.DOKU_POISON.get());
        assertEquals(2, poison.func_76458_c());
        ticks(10);
        // The duration must be within 1 of 90 ten ticks after the first reading. A timer reset on
        // every tick spent in the acid would stay near its starting value instead of counting
        // down.
        assertEquals(90, mob.func_70660_b(ModEffects.DOKU_POISON.get()).func_76459_b(), 1, "not restarted while standing in it");
    }

    @Test
    void fireWithinTwoBlocksBlowsTheAcidUpAtItsNextCheck() {
        // Six ticks pass before anything is placed, so the 4-then-1 tick split below depends on
        // where the acid's 5-tick check falls.
        ticks(6);
        float health = mob.func_110143_aJ();
        world.func_175656_a(new BlockPos(0, 64, 6), acid());
        world.func_175656_a(new BlockPos(2, 64, 7), Blocks.field_150480_ab.func_176223_P());
        ticks(4);
        assertFalse(isAir(0, 64, 6), "waits for its 5-tick check");
        ticks(1);
        assertTrue(isAir(0, 64, 6));
        assertTrue(mob.func_110143_aJ() < health, "the blast hurts the zombie beside it");
    }

    @Test
    void poisonTouchingAcidSetsOffTheWholeClusterButAcidAloneStaysCalm() {
        ticks(6);
        world.func_175656_a(new BlockPos(0, 64, 8), acid());
        world.func_175656_a(new BlockPos(0, 64, 9), acid());
        ticks(20);
        assertFalse(isAir(0, 64, 8));
        assertFalse(isAir(0, 64, 9));

        // No ticks run after the poison is placed, so the whole two-block cluster and the poison
        // go up at placement.
        world.func_175656_a(new BlockPos(0, 64, 10), ModBlocks.POISON.get().func_176223_P());
        assertTrue(isAir(0, 64, 8));
        assertTrue(isAir(0, 64, 9));
        assertTrue(isAir(0, 64, 10), "the poison goes up with it");
    }
}
