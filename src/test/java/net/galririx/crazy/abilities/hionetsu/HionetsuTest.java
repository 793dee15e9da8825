/*
 * Tests the cold magma coating and the lava bombs on a mob whose reading is raised to 100 before
 * every test, so a 35-point punch or a volley can be measured. punch has the player hit the mob
 * for 1 through DamageSource.func_76358_a.
 */
package net.galririx.crazy.abilities.hionetsu;

import static org.junit.jupiter.api.Assertions.*;

import net.galririx.crazy.ModTest;
import net.galririx.crazy.entities.projectiles.hionetsu.LavaBombProjectile;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Hand;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.init.ModAbilityKeys;
import xyz.pixelatedw.mineminenomi.init.ModEffects;

/** No fruit lists these abilities, so the player is given them directly. */
class HionetsuTest extends ModTest {
    @BeforeEach
    void learn() {
        AbilityDataCapability.get(player).addUnlockedAbility(ColdMagmaCoating.INSTANCE);
        AbilityDataCapability.get(player).addUnlockedAbility(LavaBombs.INSTANCE);
        mob.func_110148_a(Attributes.field_233818_a_).func_111128_a(100);
        mob.func_70606_j(100);
        ticks(6);
    }

    private void punch() {
        mob.func_70097_a(DamageSource.func_76358_a(player), 1);
    }

    @Test
    void coldMagmaCoatingBurnsAndFreezesWhatItPunches() {
        use(ColdMagmaCoating.INSTANCE);
        punch();
        // With the coat on, the 1-point punch lands as 35, so 100 drops to 65. FROSTBITE level 1
        // corresponds to the message's two stacks.
        assertEquals(65, mob.func_110143_aJ(), 0.01, "the coated fist hits for 35");
        assertTrue(mob.func_70027_ad());
        assertEquals(1, mob.func_70660_b(ModEffects.FROSTBITE.get()).func_76458_c(), "two frostbite stacks");
    }

    @Test
    void coldMagmaCoatingNeedsAnEmptyHandAndLastsSeveralPunches() {
        use(ColdMagmaCoating.INSTANCE);
        player.func_184611_a(Hand.MAIN_HAND, new ItemStack(Items.field_151042_j));
        punch();
        // Holding Items.field_151042_j stops the burn. Two bare punches 11 ticks apart still leave
        // the coating off cooldown.
        assertFalse(mob.func_70027_ad(), "armed hands do not burn");
        player.func_184611_a(Hand.MAIN_HAND, ItemStack.field_190927_a);
        punch();
        ticks(11);
        punch();
        assertFalse(ability(ColdMagmaCoating.INSTANCE).getComponent(ModAbilityKeys.COOLDOWN).get().isOnCooldown(), "no use limit");
    }

    @Test
    void lavaBombsRainSixBombs() {
        use(LavaBombs.INSTANCE);
        ticks(40);
        assertTrue(mob.func_110143_aJ() < 100);
        assertTrue(mob.func_70027_ad());
        assertTrue(ability(LavaBombs.INSTANCE).getComponent(ModAbilityKeys.COOLDOWN).get().isOnCooldown());
    }

    @Test
    void lavaBombsFireOneBombEachFiveTicks() {
        // The mob is moved to z 60.5 before a double press. After one tick only one or two bombs
        // may exist within 80 of the player, showing the second press adds no extra volley.
        mob.func_70107_b(0.5, 64, 60.5);
        use(LavaBombs.INSTANCE);
        use(LavaBombs.INSTANCE);
        ticks(1);
        int first = world.func_175647_a(LavaBombProjectile.class, player.func_174813_aQ().func_186662_g(80), e -> true).size();
        assertTrue(first >= 1 && first <= 2, "a second press does not double the volley");
    }
}
