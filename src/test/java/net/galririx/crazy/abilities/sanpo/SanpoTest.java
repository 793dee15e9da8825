/*
 * Tests the air-walk ability after the fruit is eaten and six ticks pass. platformAt looks for the
 * platform block at a height in column 0,0, and each test compares that with the player's height
 * as the ability is used, sneaked on, toggled off or carried to another dimension.
 */
package net.galririx.crazy.abilities.sanpo;

import static org.junit.jupiter.api.Assertions.*;

import net.galririx.crazy.ModTest;
import net.galririx.crazy.init.CrazyAbilities;
import net.galririx.crazy.init.CrazyBlocks;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.common.util.ITeleporter;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class SanpoTest extends ModTest {
    @BeforeEach
    void eatFruit() {
        eat(CrazyAbilities.SANPO_SANPO_NO_MI);
        ticks(6);
    }

    /**
     * Only column x 0, z 0 is checked, so every test keeps the player over that column.
     */
    private boolean platformAt(int y) {
        return world.func_180495_p(new BlockPos(0, y, 0)).func_177230_c() == CrazyBlocks.AIR_WALK_PLATFORM.get();
    }

    @Test
    void airWalkHoldsTheUserUpOnAPlatform() {
        use(AirWalkAbility.INSTANCE);
        player.func_70107_b(0.5, 70, 0.5);
        ticks(40);
        assertTrue(platformAt(69));
        assertEquals(70, player.func_226278_cu_(), 0.01);
    }

    @Test
    void sneakingStepsDownAndUsingAgainLetsTheUserFall() {
        use(AirWalkAbility.INSTANCE);
        player.func_70107_b(0.5, 70, 0.5);
        ticks(2);
        player.func_226284_e_(true);
        ticks(1);
        player.func_226284_e_(false);
        ticks(10);
        // One tick of sneaking moves the platform exactly one block lower, from 69 to 68, and the
        // player follows down to 69.
        assertFalse(platformAt(69));
        assertTrue(platformAt(68), "one block lower");
        assertEquals(69, player.func_226278_cu_(), 0.01);
        // A second use removes the platform before any tick passes, and 40 ticks later the player
        // is expected down at 64.
        use(AirWalkAbility.INSTANCE);
        assertFalse(platformAt(68));
        ticks(40);
        assertEquals(64, player.func_226278_cu_(), 0.01);
    }

    @Test
    void changingDimensionLeavesNoPlatformBehind() {
        use(AirWalkAbility.INSTANCE);
        player.func_70107_b(0.5, 70, 0.5);
        ticks(2);
        assertTrue(platformAt(69));
        // The platform left at 69 must be gone two ticks after the player changes dimension.
        player.changeDimension(server.func_71218_a(World.field_234919_h_), new ITeleporter() {});
        ticks(2);
        assertFalse(platformAt(69));
    }
}
