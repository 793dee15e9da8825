/*
 * Tests the energy store held in a player capability. With EnergyCore unlocked, energy comes from
 * open sky and nearby lava, and a 6-point explosion hit turns into 50 energy instead of harm.
 * Energy and maximum carry over through NBT storage and through the clone event on death or
 * return. EnergyData keeps its level within 0 and its maximum, and its add and consume calls
 * return the amount actually moved.
 */
package net.galririx.crazy.energy;

import static org.junit.jupiter.api.Assertions.*;

import net.galririx.crazy.ModTest;
import net.galririx.crazy.abilities.eneru.EnergyCore;
import net.minecraft.block.Blocks;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.fml.ModLoader;

import org.junit.jupiter.api.Test;

import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.init.ModEffects;

class EnergyTest extends ModTest {
    private ServerPlayerEntity newPlayer(String name) {
        // Joins a new player at x 0.5, z 0.5 with the given name. The tests use it as the clone
        // target.
        return ModLoader.join(server, name, 0.5, 0.5);
    }

    @Test
    void energyCoreGathersSunlightAndHeat() {
        AbilityDataCapability.get(player).addUnlockedAbility(EnergyCore.INSTANCE);
        ticks(10);
        // One energy a tick, so 10 ticks give 10.
        assertEquals(10, EnergyHelper.getEnergy(player), "one energy a tick in sunlight");

        world.func_175656_a(new BlockPos(1, 64, 0), Blocks.field_150353_l.func_176223_P());
        ticks(10);
        // Lava is placed beside the player. Ten more ticks add 60 to the earlier 10, giving 70, so
        // lava with sun gives six a tick.
        assertEquals(70, EnergyHelper.getEnergy(player), "sun and lava together give six a tick");
    }

    @Test
    void energyCoreNeedsTheSky() {
        AbilityDataCapability.get(player).addUnlockedAbility(EnergyCore.INSTANCE);
        // Stone two blocks above the player cuts off the sky, and no energy is gathered.
        world.func_175656_a(new BlockPos(0, 66, 0), Blocks.field_150348_b.func_176223_P());
        ticks(10);
        assertEquals(0, EnergyHelper.getEnergy(player));
    }

    @Test
    void explosionsFeedTheCoreInsteadOfHurting() {
        AbilityDataCapability.get(player).addUnlockedAbility(EnergyCore.INSTANCE);
        float health = player.func_110143_aJ();

        // An explosion damage source with no cause, dealing 6.
        player.func_70097_a(DamageSource.func_94539_a(null), 6);

        assertEquals(health, player.func_110143_aJ());
        // The 6-point blast becomes 50 energy.
        assertEquals(50, EnergyHelper.getEnergy(player));
        assertNotNull(player.func_70660_b(ModEffects.DIZZY.get()), "the blast leaves the user dizzy");
    }

    @Test
    void explosionsHurtWithoutTheCore() {
        float health = player.func_110143_aJ();
        player.func_70097_a(DamageSource.func_94539_a(null), 6);
        assertTrue(player.func_110143_aJ() < health);
        assertEquals(0, EnergyHelper.getEnergy(player));
    }

    @Test
    void energySurvivesSavingAndDeath() {
        EnergyCapabilities.Storage storage = new EnergyCapabilities.Storage();
        IEnergyData saved = new EnergyData(1500);
        saved.setEnergy(1500);
        IEnergyData loaded = new EnergyData();
        // The saved value is written and read back into a default store, so the 1500 must survive
        // a default maximum.
        storage.readNBT(EnergyCapabilities.ENERGY_CAPABILITY, loaded, null, storage.writeNBT(EnergyCapabilities.ENERGY_CAPABILITY, saved, null));
        assertEquals(1500, loaded.getEnergy(), "max is read before energy, so nothing is clipped");

        player.getCapability(EnergyCapabilities.ENERGY_CAPABILITY).ifPresent(e -> { e.setMaxEnergy(1500); e.setEnergy(1200); });
        ServerPlayerEntity respawned = newPlayer("Enel");
        // true marks a clone after death. Both energy and maximum must carry over.
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.Clone(respawned, player, true));
        assertEquals(1200, EnergyHelper.getEnergy(respawned));
        assertEquals(1500, EnergyHelper.getMaxEnergy(respawned));

        ServerPlayerEntity returned = newPlayer("Enel");
        // false marks a return from the End, which also keeps the energy.
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.Clone(returned, player, false));
        assertEquals(1200, EnergyHelper.getEnergy(returned), "a return from the End keeps the energy");
    }

    @Test
    void storeClampsToItsMaximum() {
        EnergyData data = new EnergyData();
        // A default store takes 1000 of the 1200 offered, and addEnergy returns the amount
        // actually stored.
        assertEquals(1000, data.addEnergy(1200));
        assertEquals(0, data.addEnergy(5));
        // Lowering the maximum to 500 also clips the stored energy down to 500.
        data.setMaxEnergy(500);
        assertEquals(500, data.getEnergy());
        // Only 500 is there to take, so consuming 800 returns 500 and leaves the store at 0.
        assertEquals(500, data.consumeEnergy(800));
        // A negative amount takes nothing and returns 0.
        assertEquals(0, data.consumeEnergy(-3));
        assertFalse(data.hasEnoughEnergy(1));
        // A store built with -10 accepts nothing.
        assertEquals(0, new EnergyData(-10).addEnergy(10));
    }
}
