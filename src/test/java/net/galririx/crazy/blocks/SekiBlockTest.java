/*
 * Tests the seki oil block. Standing in it gives the OIL_COVERED effect only to those inside it.
 * The block does not hold an entity up. The coat is not renewed every tick and comes back once the
 * previous one has run out.
 */
package net.galririx.crazy.blocks;

import static org.junit.jupiter.api.Assertions.*;

import net.galririx.crazy.ModTest;
import net.galririx.crazy.init.CrazyBlocks;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.math.BlockPos;

import org.junit.jupiter.api.Test;

import xyz.pixelatedw.mineminenomi.init.ModEffects;

class SekiBlockTest extends ModTest {
    @Test
    void wadingThroughTheOilCoatsTheWader() {
        world.func_175656_a(new BlockPos(0, 64, 4), CrazyBlocks.SEKI_BLOCK.get().func_176223_P());
        ticks(1);
        assertNotNull(mob.func_70660_b(ModEffects.OIL_COVERED.get()));
        assertNull(player.func_70660_b(ModEffects.OIL_COVERED.get()), "only those in the puddle");
    }

    @Test
    void oilHoldsNobodyUpAndRecoatsOnlyOnceWornOff() {
        world.func_175656_a(new BlockPos(0, 64, 4), CrazyBlocks.SEKI_BLOCK.get().func_176223_P());
        // The mob starts two blocks above the puddle at y=64, so reaching y=64 shows it fell
        // through the block instead of landing on it.
        mob.func_70107_b(0.5, 66, 4.5);
        ticks(20);
        assertEquals(64, mob.func_226278_cu_(), 1e-6, "falls through the puddle to the ground");
        EffectInstance coat = mob.func_70660_b(ModEffects.OIL_COVERED.get());
        // After 20 ticks a coat renewed every tick would still read near its full length. A
        // duration under 90 shows it kept counting down.
        assertTrue(coat.func_76459_b() < 90, "the coat is not restarted every tick: " + coat.func_76459_b());
        // Another 100 ticks is long enough for the first coat to run out. A coat present
        // afterwards must have been applied again.
        ticks(100);
        assertNotNull(mob.func_70660_b(ModEffects.OIL_COVERED.get()), "a new coat once the last wore off");
    }
}
