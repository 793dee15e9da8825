/*
 * Checks the FUUN_FUUN_NO_MI abilities against the inherited player, mob and world: each test
 * arranges blocks or positions, uses an ability, and asserts on the mob's health or effects, on
 * blocks, on the COOLDOWN component and on chat text read through lastMessage. The curse aura
 * needs no use call; standing the mob nearby for 20 ticks is enough.
 */
package net.galririx.crazy.abilities.fuun;

import static org.junit.jupiter.api.Assertions.*;

import net.galririx.crazy.ModTest;
import net.galririx.crazy.init.CrazyAbilities;
import net.minecraft.block.Blocks;
import net.minecraft.entity.item.FallingBlockEntity;
import net.minecraft.util.math.BlockPos;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.init.ModAbilityKeys;

class FuunTest extends ModTest {
    @BeforeEach
    void eatFruit() {
        eat(CrazyAbilities.FUUN_FUUN_NO_MI);
    }

    private boolean cooling(AbilityCore<?> core) {
        return ability(core).getComponent(ModAbilityKeys.COOLDOWN).get().isOnCooldown();
    }

    /**
     * Returns the newest entry of receivedMessages; on an empty list get(-1) throws
     * IndexOutOfBoundsException, so only call it after a message is expected.
     */
    private String lastMessage() {
        return player.receivedMessages.get(player.receivedMessages.size() - 1);
    }

    @Test
    void curseAuraStrikesWhatStaysNearEverySecond() {
        mob.func_70107_b(0.5, 64, 2.5);
        ticks(20);
        // The aura's outcome varies, so any one of four signs counts: an effect, a push faster
        // than 0.1, lost health, or the block under the mob turned to air.
        boolean struck = !mob.func_70651_bq().isEmpty() || mob.func_213322_ci().func_72433_c() > 0.1
                || mob.func_110143_aJ() < 20 || world.func_175623_d(new BlockPos(0, 63, 2));
        assertTrue(struck, "an effect, a push, a lightning strike or the ground breaking away");
    }

    @Test
    void malfunctionBreaksRedstoneAround() {
        BlockPos wire = new BlockPos(3, 64, 3);
        // One wire is placed so the message must report a count of exactly 1.
        world.func_175656_a(wire, Blocks.field_150488_af.func_176223_P());
        use(Malfunction.INSTANCE);
        assertTrue(world.func_175623_d(wire));
        assertEquals("Circuit Breaker disabled 1 redstone components.", lastMessage());
        assertTrue(cooling(Malfunction.INSTANCE));
    }

    @Test
    void crumbleDropsTheCeilingOnThoseInFront() {
        // The block at y 70 is the roof over the user that Crumble requires; the one at y 69 is
        // the ceiling above the mob.
        world.func_175656_a(new BlockPos(0, 70, 0), Blocks.field_150348_b.func_176223_P());
        world.func_175656_a(new BlockPos(0, 69, 4), Blocks.field_150348_b.func_176223_P());
        use(Crumble.INSTANCE);
        // The block falls from 69 to the mob at 64, 5 blocks, so damage is 4 + 2 × 5 = 14 and 20 −
        // 14 = 6 remains.
        assertEquals(6, mob.func_110143_aJ(), 0.5, "4 + 2 per block of fall height (5)");
        assertTrue(world.func_175623_d(new BlockPos(0, 69, 4)));
        assertEquals(1, world.func_217357_a(FallingBlockEntity.class, mob.func_174813_aQ().func_186662_g(8)).size());
        assertTrue(cooling(Crumble.INSTANCE));
    }

    @Test
    void crumbleLeavesUnbreakableBlocks() {
        world.func_175656_a(new BlockPos(0, 70, 0), Blocks.field_150348_b.func_176223_P());
        // The same setup with field_150357_h above the mob, which must stay in place.
        world.func_175656_a(new BlockPos(0, 69, 4), Blocks.field_150357_h.func_176223_P());
        use(Crumble.INSTANCE);
        assertSame(Blocks.field_150357_h, world.func_180495_p(new BlockPos(0, 69, 4)).func_177230_c());
    }

    @Test
    void crumbleNeedsARoofOverTheUser() {
        // With nothing above the user, the use is refused with a message and no cooldown starts.
        use(Crumble.INSTANCE);
        assertEquals("Crumble can only be used while under blocks.", lastMessage());
        assertFalse(cooling(Crumble.INSTANCE));
    }

    @Test
    void curseHexesTheFirstTargetInLine() {
        use(Curse.INSTANCE);
        assertFalse(mob.func_70651_bq().isEmpty());
        assertTrue(lastMessage().startsWith("Curse activated: "), lastMessage());
        assertTrue(cooling(Curse.INSTANCE));
    }
}
