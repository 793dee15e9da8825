/*
 * Checks the battery item's two outcomes. A player with EnergyCore unlocked ends with 200 energy.
 * A player without it gains no energy and receives a vanilla effect plus PARALYSIS. Both tests go
 * through drink, which uses a stack of 2 for 32 ticks and returns it, so each test can confirm
 * that exactly one battery was used.
 */
package net.galririx.crazy.items;

import static org.junit.jupiter.api.Assertions.*;

import net.galririx.crazy.ModTest;
import net.galririx.crazy.abilities.eneru.EnergyCore;
import net.galririx.crazy.energy.EnergyHelper;
import net.galririx.crazy.init.CrazyItems;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Effects;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.block.Blocks;

import org.junit.jupiter.api.Test;

import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.init.ModEffects;

class EnergyBatteryItemTest extends ModTest {
    private ItemStack drink() {
        ItemStack stack = new ItemStack(CrazyItems.BATTERY.get(), 2);
        player.func_184611_a(Hand.MAIN_HAND, stack);
        stack.func_77973_b().func_77659_a(world, player, Hand.MAIN_HAND);
        // 32 ticks let the use finish, which is why both tests see the count fall from 2 to 1.
        ticks(32);
        return stack;
    }

    @Test
    void batteryRefillsTheEnergyCore() {
        AbilityDataCapability.get(player).addUnlockedAbility(EnergyCore.INSTANCE);
        // A roof keeps the sun from feeding the core meanwhile.
        world.func_175656_a(new BlockPos(0, 66, 0), Blocks.field_150348_b.func_176223_P());
        ItemStack stack = drink();
        // The exact 200 holds only if nothing else adds energy during the 32 ticks, which is why
        // the block is placed first.
        assertEquals(200, EnergyHelper.getEnergy(player));
        assertEquals(1, stack.func_190916_E());
    }

    @Test
    void batteryPoisonsThoseWithoutTheCore() {
        ItemStack stack = drink();
        // Zero shows the battery gives no energy without the core, even though one battery is
        // still used up.
        assertEquals(0, EnergyHelper.getEnergy(player));
        assertTrue(player.func_70644_a(Effects.field_76436_u));
        assertTrue(player.func_70644_a(ModEffects.PARALYSIS.get()));
        assertEquals(1, stack.func_190916_E());
    }
}
