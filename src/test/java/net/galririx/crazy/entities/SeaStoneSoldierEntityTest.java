/*
 * Tests SeaStoneSoldierEntity. A lone soldier hunts the player, disabling the fruit's abilities
 * but not haki. Soldiers summoned through SeaStoneSoldiersAbility hurt the mob while sparing their
 * summoner and each other.
 */
package net.galririx.crazy.entities;

import static org.junit.jupiter.api.Assertions.*;

import net.galririx.crazy.ModTest;
import net.galririx.crazy.abilities.genjitsu.SeaStoneSoldiersAbility;
import net.galririx.crazy.abilities.hemo.BloodBeam;
import net.galririx.crazy.init.CrazyAbilities;
import net.galririx.crazy.init.CrazyEntities;

import org.junit.jupiter.api.Test;

import xyz.pixelatedw.mineminenomi.abilities.haki.BusoshokuHakiHardeningAbility;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.ability.IAbilityData;

class SeaStoneSoldierEntityTest extends ModTest {
    private SeaStoneSoldierEntity spawn(double x, double z) {
        // Creates the soldier from its registered entity type, puts it at y=64 and adds it to the
        // world.
        SeaStoneSoldierEntity soldier = CrazyEntities.SEA_STONE_SOLDIER.get().func_200721_a(world);
        soldier.func_70107_b(x, 64, z);
        world.func_217376_c(soldier);
        return soldier;
    }

    @Test
    void aSoldierHuntsDownWhoeverItFindsAndSealsItsFruitButNotItsHaki() {
        // The default mob is removed first, so the player is the only one the soldier can go
        // after.
        mob.func_70106_y();
        eat(CrazyAbilities.HEMO_HEMO_NO_MI);
        IAbilityData data = AbilityDataCapability.get(player);
        data.addUnlockedAbility(BusoshokuHakiHardeningAbility.INSTANCE);
        spawn(0.5, 8.5);
        // Sixty ticks give the soldier time to reach the player eight blocks away and seal the
        // fruit.
        ticks(60);
        assertTrue(data.isAbilityDisabled(ability(BloodBeam.INSTANCE)));
        assertFalse(data.isAbilityDisabled(ability(BusoshokuHakiHardeningAbility.INSTANCE)));
    }

    @Test
    void summonedSoldiersFightOthersAndSpareTheirOwnerAndEachOther() {
        eat(CrazyAbilities.GENJITSU_GENJITSU_NO_MI);
        use(SeaStoneSoldiersAbility.INSTANCE);
        ticks(60);
        // The summoner keeps 20 health while the mob has lost some.
        assertEquals(20, player.func_110143_aJ());
        assertTrue(mob.func_110143_aJ() < 20);
        // Every soldier still at its 24 health shows they never hit each other.
        assertTrue(world.loadedEntities().stream().allMatch(e -> !(e instanceof SeaStoneSoldierEntity) || ((SeaStoneSoldierEntity) e).func_110143_aJ() == 24));
    }
}
