/*
 * Checks that an air-walk platform supports only its recorded owner and that the owner survives a
 * save and a client packet. place() sets the platform block at a position and casts what the world
 * then holds there to the tile entity, which both tests use.
 */
package net.galririx.crazy.abilities.sanpo;

import static org.junit.jupiter.api.Assertions.*;

import java.util.UUID;

import net.galririx.crazy.ModTest;
import net.galririx.crazy.init.CrazyBlocks;
import net.minecraft.block.BlockState;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.math.BlockPos;

import org.junit.jupiter.api.Test;

class AirWalkPlatformTest extends ModTest {
    /**
     * The cast relies on the platform block bringing an AirWalkPlatformTileEntity with it; any
     * other type there fails the test with a ClassCastException.
     */
    private AirWalkPlatformTileEntity place(int x, int y, int z) {
        BlockPos pos = new BlockPos(x, y, z);
        world.func_175656_a(pos, CrazyBlocks.AIR_WALK_PLATFORM.get().func_176223_P());
        return (AirWalkPlatformTileEntity) world.func_175625_s(pos);
    }

    @Test
    void aPlatformHoldsUpOnlyItsOwner() {
        place(0, 66, 0).setOwner(player.func_110124_au());
        place(0, 66, 4).setOwner(player.func_110124_au());
        player.func_70107_b(0.5, 67, 0.5);
        mob.func_70107_b(0.5, 67, 4.5);
        ticks(20);
        assertEquals(67, player.func_226278_cu_(), 1e-6);
        // Both platforms are owned by the player, so the mob over the second one is expected at 64
        // rather than 67.
        assertEquals(64, mob.func_226278_cu_(), 1e-6, "the zombie falls through");
    }

    @Test
    void theOwnerIsKeptBySavesAndSentToClients() {
        UUID owner = player.func_110124_au();
        AirWalkPlatformTileEntity platform = place(0, 66, 0);
        assertNull(platform.getOwner(), "a new platform holds nobody");
        platform.setOwner(owner);
        BlockState state = world.func_180495_p(new BlockPos(0, 66, 0));

        AirWalkPlatformTileEntity loaded = new AirWalkPlatformTileEntity();
        loaded.func_230337_a_(state, platform.func_189515_b(new CompoundNBT()));
        assertEquals(owner, loaded.getOwner());
        AirWalkPlatformTileEntity client = new AirWalkPlatformTileEntity();
        client.onDataPacket(null, platform.func_189518_D_());
        assertEquals(owner, client.getOwner());
        // Reading an empty tag must reset the owner to null, not leave the owner loaded earlier in
        // place.
        loaded.func_230337_a_(state, new CompoundNBT());
        assertNull(loaded.getOwner(), "a save without an owner clears it");
    }
}
