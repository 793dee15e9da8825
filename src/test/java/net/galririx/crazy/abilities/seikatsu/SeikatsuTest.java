/*
 * Tests the Indestructible guard. After the fruit is eaten and 20 ticks pass, a 15-point hit
 * leaves health unchanged, while using the ability pauses the guard so a 5-point hit lands in
 * full.
 */
package net.galririx.crazy.abilities.seikatsu;

import static org.junit.jupiter.api.Assertions.*;

import net.galririx.crazy.ModTest;
import net.galririx.crazy.init.CrazyAbilities;
import net.minecraft.util.DamageSource;

import org.junit.jupiter.api.Test;

class SeikatsuTest extends ModTest {
    @Test
    void indestructibleTakesNoDamage() {
        eat(CrazyAbilities.SEIKATSU_SEIKATSU_NO_MI);
        ticks(20);
        float health = player.func_110143_aJ();
        player.func_70097_a(DamageSource.func_76358_a(mob), 15);
        assertEquals(health, player.func_110143_aJ());
    }

    @Test
    void indestructibleStopsGuardingWhenPaused() {
        eat(CrazyAbilities.SEIKATSU_SEIKATSU_NO_MI);
        ticks(20);
        use(Indestructible.INSTANCE);
        ticks(10);
        float health = player.func_110143_aJ();
        player.func_70097_a(DamageSource.func_76358_a(mob), 5);
        assertEquals(health - 5, player.func_110143_aJ(), 0.01);

        // The mob is hit by the player to show the guard covers only the fruit's user and no one
        // nearby.
        ticks(20);
        float mobHealth = mob.func_110143_aJ();
        mob.func_70097_a(DamageSource.func_76358_a(player), 5);
        assertTrue(mob.func_110143_aJ() < mobHealth, "others are not guarded");
    }
}
