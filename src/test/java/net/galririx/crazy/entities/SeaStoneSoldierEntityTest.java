package net.galririx.crazy.entities;

import static org.junit.jupiter.api.Assertions.*;

import net.galririx.crazy.ModTest;
import net.galririx.crazy.abilities.hemo.BloodBeam;
import net.galririx.crazy.init.CrazyAbilities;
import net.galririx.crazy.init.CrazyEntities;

import org.junit.jupiter.api.Test;

import xyz.pixelatedw.mineminenomi.abilities.haki.BusoshokuHakiHardeningAbility;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.ability.IAbilityData;

class SeaStoneSoldierEntityTest extends ModTest {
    private SeaStoneSoldierEntity spawn(double x, double z) {
        SeaStoneSoldierEntity soldier = CrazyEntities.SEA_STONE_SOLDIER.get().func_200721_a(world);
        soldier.func_70107_b(x, 64, z);
        world.func_217376_c(soldier);
        return soldier;
    }

    @Test
    void aSoldierHuntsDownWhoeverItFindsAndSealsItsFruitButNotItsHaki() {
        mob.func_70106_y();
        eat(CrazyAbilities.HEMO_HEMO_NO_MI);
        IAbilityData data = AbilityDataCapability.get(player);
        data.addUnlockedAbility(BusoshokuHakiHardeningAbility.INSTANCE);
        spawn(0.5, 8.5);
        ticks(60);
        assertTrue(data.isAbilityDisabled(ability(BloodBeam.INSTANCE)));
        assertFalse(data.isAbilityDisabled(ability(BusoshokuHakiHardeningAbility.INSTANCE)));
    }
}
