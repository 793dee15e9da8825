/*
 * Checks the saw fruit's abilities: the fixture mob, and in one test a second zombie, are placed
 * at fixed points, a short warm-up of ticks runs, and then an ability is used. The asserts look at
 * health lost, bleeding, the player's own position and health, fall handling, morph attributes and
 * exact cooldown boundaries. All state comes from the ModTest fixtures, and each test eats the
 * fruit first.
 */
package net.galririx.crazy.abilities.sou;

import static org.junit.jupiter.api.Assertions.*;

import net.galririx.crazy.ModTest;
import net.galririx.crazy.init.CrazyAbilities;
import net.galririx.crazy.init.CrazyMorphs;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.util.DamageSource;

import org.junit.jupiter.api.Test;

import xyz.pixelatedw.mineminenomi.data.entity.devilfruit.DevilFruitCapability;
import xyz.pixelatedw.mineminenomi.init.ModAttributes;
import xyz.pixelatedw.mineminenomi.init.ModEffects;

class SouTest extends ModTest {
    @Test
    void buzzSawShredsAndBleedsNearbyTargets() {
        eat(CrazyAbilities.SOU_SOU_NO_MI);
        // Puts the mob two blocks out along z so it is within the saw's reach; the ten ticks let
        // it settle before health is read.
        mob.func_70107_b(0.5, 64, 2.5);
        ticks(10);
        float health = mob.func_110143_aJ();
        float own = player.func_110143_aJ();
        use(BuzzSaw.INSTANCE);
        ticks(4);
        // Four ticks into the spin the mob must be down exactly 6 and bleeding, while the player's
        // own reading is unchanged.
        assertEquals(health - 6, mob.func_110143_aJ(), 0.01);
        assertNotNull(mob.func_70660_b(ModEffects.BLEEDING.get()));
        assertEquals(own, player.func_110143_aJ(), "the user does not cut itself");
    }

    @Test
    void buzzSawRunsItsDurationThenCoolsDown() {
        eat(CrazyAbilities.SOU_SOU_NO_MI);
        BuzzSaw saw = use(BuzzSaw.INSTANCE);
        // Pins the timing exactly: still usable at tick 59, refused at tick 60, and usable again
        // after 240 more ticks, so the duration is 60 and the cooldown 240.
        ticks(59);
        assertFalse(saw.canUse(player).isFail(), "still spinning, no cooldown yet");
        ticks(1);
        assertTrue(saw.canUse(player).isFail(), "cooldown after 60 ticks");
        ticks(240);
        assertTrue(saw.canUse(player).isSuccess());
    }

    @Test
    void motorcycleChargesThenKicksThroughEveryTarget() {
        eat(CrazyAbilities.SOU_SOU_NO_MI);
        // A second zombie at z 7.5, behind the fixture mob, shows that the kick passes through its
        // first target instead of stopping there.
        LivingEntity second = EntityType.field_200725_aD.func_200721_a(world);
        second.func_70107_b(0.5, 64, 7.5);
        world.func_217376_c(second);
        ticks(10);
        use(Motorcycle.INSTANCE);
        ticks(4);
        // Four ticks in, the player's z still reads 0.5, so the charge holds it in place; by tick
        // 12 it must be past z 8.
        assertEquals(0.5, player.func_226281_cx_(), 0.01, "held in place while charging");
        ticks(8);
        assertTrue(player.func_226281_cx_() > 8, "launched forward");
        assertEquals(0, mob.func_110143_aJ(), "30 damage fells the 20-health zombie");
        assertEquals(0, second.func_110143_aJ(), "and the one behind it");
        assertNotNull(mob.func_70660_b(ModEffects.BLEEDING.get()));
    }

    @Test
    void motorcycleCancelsOnlyTheFirstFallAndCoolsDown() {
        eat(CrazyAbilities.SOU_SOU_NO_MI);
        ticks(10);
        Motorcycle kick = use(Motorcycle.INSTANCE);
        ticks(6);
        float health = player.func_110143_aJ();
        // Six ticks into the kick, a first fall of 4 costs nothing; after the reset, a second fall
        // of 4 costs the full 4, so exactly one fall is cancelled.
        player.func_70097_a(DamageSource.field_76379_h, 4);
        assertEquals(health, player.func_110143_aJ(), "first fall is cancelled");
        player.field_70172_ad = 0;
        player.func_70097_a(DamageSource.field_76379_h, 4);
        assertEquals(health - 4, player.func_110143_aJ(), 0.01);
        ticks(20);
        assertTrue(kick.canUse(player).isFail(), "on cooldown after the kick");
    }

    @Test
    void chainsawManGrowsBladesAndStrikesHarder() {
        eat(CrazyAbilities.SOU_SOU_NO_MI);
        double speed = player.func_233637_b_(Attributes.field_233825_h_);
        use(ChainSawMan.INSTANCE);
        ticks(1);
        assertEquals(CrazyMorphs.CHAINSAW.get(), DevilFruitCapability.get(player).getZoanInfo());
        // Punch damage must read a flat 15, the attribute read into speed must rise by 1, and
        // attack range must read 1.5.
        assertEquals(15, player.func_233637_b_(ModAttributes.PUNCH_DAMAGE.get()), 0.01);
        assertEquals(speed + 1, player.func_233637_b_(Attributes.field_233825_h_), 0.01);
        assertEquals(1.5, player.func_233637_b_(ModAttributes.ATTACK_RANGE.get()), 0.01);

        use(ChainSawMan.INSTANCE);
        ticks(1);
        // Toggling off clears the Zoan info entirely and punch damage falls back to 0.
        assertNull(DevilFruitCapability.get(player).getZoanInfo());
        assertEquals(0, player.func_233637_b_(ModAttributes.PUNCH_DAMAGE.get()), 0.01);
    }
}
