/*
 * Tests the plasma block. Touching it costs exactly 4 health in one tick and sets only the toucher
 * burning. An explosion beside it clears dirt but leaves the plasma in place.
 */
package net.galririx.crazy.blocks;

import static org.junit.jupiter.api.Assertions.*;

import net.galririx.crazy.ModTest;
import net.galririx.crazy.init.CrazyBlocks;
import net.minecraft.block.Blocks;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.Explosion;

import org.junit.jupiter.api.Test;

class PlasmaBlockTest extends ModTest {
    @Test
    void touchingPlasmaBurnsAndHurts() {
        // Six ticks pass before the health reading, so the 4-point loss below comes from the
        // plasma alone.
        ticks(6);
        float health = mob.func_110143_aJ();
        world.func_175656_a(new BlockPos(0, 64, 4), CrazyBlocks.PLASMA_BLOCK.get().func_176223_P());
        ticks(1);
        // The exact 4-point drop, with a 1e-4 tolerance, pins the damage per touch, not just that
        // some harm was done.
        assertEquals(health - 4, mob.func_110143_aJ(), 1e-4);
        assertTrue(mob.func_70027_ad());
        assertFalse(player.func_70027_ad(), "only what touches it");
    }

    @Test
    void explosionsLeaveThePlasmaStanding() {
        BlockPos pos = new BlockPos(0, 64, 8);
        world.func_175656_a(pos, CrazyBlocks.PLASMA_BLOCK.get().func_176223_P());
        world.func_175656_a(new BlockPos(1, 64, 8), Blocks.field_150346_d.func_176223_P());
        // The blast is centred two blocks from the plasma and 1.5 from the dirt, with power 4, so
        // both blocks are well inside its reach.
        world.func_217398_a(null, 2.5, 64.5, 8.5, 4, false, Explosion.Mode.DESTROY);
        assertSame(CrazyBlocks.PLASMA_BLOCK.get(), world.func_180495_p(pos).func_177230_c());
        assertTrue(world.func_180495_p(new BlockPos(1, 64, 8)).func_196958_f(), "the dirt beside it is blown away");
    }
}
