/*
 * Checks that eating a cursed bone has different results depending on the eater. An eater of
 * HITO_HITO_NO_MI_MODEL_GASHADORUKO is healed and gets no vanilla poison. Anyone else gets
 * DOKU_POISON along with a vanilla effect at 3. Both tests share eatBone, which starts the use on
 * a stack of 3 and runs past the use time. It then returns the stack so the tests can check that
 * one bone was taken.
 */
package net.galririx.crazy.items;

import static org.junit.jupiter.api.Assertions.*;

import net.galririx.crazy.ModTest;
import net.galririx.crazy.init.CrazyAbilities;
import net.galririx.crazy.init.CrazyItems;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Effects;
import net.minecraft.util.Hand;

import org.junit.jupiter.api.Test;

import xyz.pixelatedw.mineminenomi.init.ModEffects;

class CursedBoneItemTest extends ModTest {
    private ItemStack eatBone() {
        ItemStack bones = new ItemStack(CrazyItems.CURSED_BONE.get(), 3);
        player.func_184611_a(Hand.MAIN_HAND, bones);
        bones.func_77973_b().func_77659_a(world, player, Hand.MAIN_HAND);
        ticks(31);
        assertEquals(3, bones.func_190916_E(), "still eating");
        // After 31 ticks all 3 bones remain; two more ticks take the use past its end, so the
        // stack returns with 2.
        ticks(2);
        return bones;
    }

    @Test
    void cursedBoneHealsTheGashadokuroEater() {
        eat(CrazyAbilities.HITO_HITO_NO_MI_MODEL_GASHADORUKO);
        // Health starts at 5, so ending at 20 proves the bone healed rather than left health
        // alone.
        player.func_70606_j(5);
        ItemStack bones = eatBone();
        assertEquals(20, player.func_110143_aJ(), 0.01, "healed, up to the maximum");
        assertEquals(2, bones.func_190916_E());
        assertFalse(player.func_70644_a(Effects.field_76431_k));
    }

    @Test
    void cursedBonePoisonsAnyoneElse() {
        player.func_70606_j(5);
        ItemStack bones = eatBone();
        // Staying at or below 5 shows the bone did not heal an eater without that fruit.
        assertTrue(player.func_110143_aJ() <= 5);
        assertTrue(player.func_70644_a(ModEffects.DOKU_POISON.get()));
        assertEquals(3, player.func_70660_b(Effects.field_76431_k).func_76458_c());
        assertEquals(2, bones.func_190916_E());
    }
}
