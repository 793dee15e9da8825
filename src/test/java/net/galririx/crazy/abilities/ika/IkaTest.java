/*
 * Checks the Ika fruit's rage abilities. Rage builds karma from damage taken and drains it over
 * time, and Rage Mode applies a morph plus attribute boosts. Fists, Output and Smash work only in
 * Rage Mode, and Raging Slap and the fists need empty hands. Each test eats the fruit and waits
 * six ticks, then triggers abilities with use, steps the world with ticks, and uses hurt to see
 * whether the shared mob took any damage.
 */
package net.galririx.crazy.abilities.ika;

import static org.junit.jupiter.api.Assertions.*;

import net.galririx.crazy.ModTest;
import net.galririx.crazy.entities.projectiles.ika.RageFistProjectile;
import net.galririx.crazy.init.CrazyAbilities;
import net.galririx.crazy.init.CrazyMorphs;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Hand;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import xyz.pixelatedw.mineminenomi.init.ModAbilityKeys;
import xyz.pixelatedw.mineminenomi.init.ModAttributes;

class IkaTest extends ModTest {
    @BeforeEach
    void eatFruit() {
        eat(CrazyAbilities.IKA_IKA_NO_MI);
        ticks(6);
    }

    private boolean hurt() {
        return mob.func_110143_aJ() < mob.func_110138_aP();
    }

    @Test
    void rageBuildsFromHitsAndCoolsDown() {
        // A 5-point hit becomes 5 karma, and after 21 ticks one point has drained, matching one
        // point a second with a tick to spare.
        player.func_70097_a(DamageSource.func_76358_a(mob), 5);
        assertEquals(5, ability(Rage.INSTANCE).getKarma(), 0.01);
        ticks(21);
        assertEquals(4, ability(Rage.INSTANCE).getKarma(), 0.01, "one point a second");
    }

    @Test
    void rageModeMorphsAndStrengthens() {
        // Punch damage is read before Rage Mode so the +10 is measured from the player's own base;
        // the second attribute must then read exactly 1.
        double punch = player.func_110148_a(ModAttributes.PUNCH_DAMAGE.get()).func_111126_e();
        use(RageMode.INSTANCE);
        ticks(1);
        assertTrue(CrazyMorphs.RAGE_MODE.get().isActive(player));
        assertEquals(punch + 10, player.func_110148_a(ModAttributes.PUNCH_DAMAGE.get()).func_111126_e(), 1e-6);
        assertEquals(1, player.func_110148_a(Attributes.field_233820_c_).func_111126_e(), 1e-6);
    }

    @Test
    void rageFistsPunchTheTargetInRageMode() {
        use(RageMode.INSTANCE);
        use(RageFists.INSTANCE);
        ticks(1);
        assertTrue(world.func_175647_a(RageFistProjectile.class, player.func_174813_aQ().func_186662_g(10), e -> true).stream().allMatch(f -> f.func_213322_ci().func_72433_c() > 1), "every fist flies");
        // 19 more ticks, 20 in all, give the fists time to reach the mob.
        ticks(19);
        assertTrue(hurt());
    }

    @Test
    void rageOutputShootsAShockwave() {
        double punch = player.func_110148_a(ModAttributes.PUNCH_DAMAGE.get()).func_111126_e();
        use(RageMode.INSTANCE);
        use(RageOutput.INSTANCE);
        // 30 ticks cover the shockwave hit and the end of the form, after which punch damage must
        // be back at its starting value.
        ticks(30);
        assertTrue(hurt());
        assertFalse(CrazyMorphs.RAGE_MODE.get().isActive(player), "the form ends");
        assertEquals(punch, player.func_110148_a(ModAttributes.PUNCH_DAMAGE.get()).func_111126_e(), 1e-6);
        assertTrue(ability(RageOutput.INSTANCE).getComponent(ModAbilityKeys.COOLDOWN).get().isOnCooldown());
    }

    @Test
    void rageSmashCrushesOnLanding() {
        use(RageMode.INSTANCE);
        use(RageSmash.INSTANCE);
        ticks(1);
        // One tick after use the player must be above 64; the next 60 ticks cover the fall and the
        // landing hit.
        assertTrue(player.func_226278_cu_() > 64, "leaps");
        ticks(60);
        assertTrue(hurt());
    }

    @Test
    void ragingSlapHitsAndFlingsSideways() {
        // The mob is raised to 100 so the slap reads exactly: 100 down to 50 is a 50-point hit,
        // and the sideways check needs x more than 1 away from 0.5.
        mob.func_110148_a(Attributes.field_233818_a_).func_111128_a(100);
        mob.func_70606_j(100);
        use(RagingSlap.INSTANCE);
        assertTrue(CrazyMorphs.RAGE_ARM.get().isActive(player));
        ticks(11);
        assertEquals(50, mob.func_110143_aJ(), 0.01);
        assertTrue(Math.abs(mob.func_226277_ct_() - 0.5) > 1, "flung to the side");
        assertFalse(CrazyMorphs.RAGE_ARM.get().isActive(player));
        assertTrue(ability(RagingSlap.INSTANCE).getComponent(ModAbilityKeys.COOLDOWN).get().isOnCooldown());
    }

    @Test
    void rageMovesNeedRageModeAndEmptyHands() {
        use(RageFists.INSTANCE);
        use(RageOutput.INSTANCE);
        use(RageSmash.INSTANCE);
        ticks(30);
        assertFalse(hurt(), "nothing without Rage Mode");
        // The item stays in the main hand for the rest of the test, so after Rage Mode the fists
        // must fail as well.
        player.func_184611_a(Hand.MAIN_HAND, new ItemStack(Items.field_151042_j));
        use(RagingSlap.INSTANCE);
        ticks(12);
        assertFalse(hurt(), "the slap needs an empty hand");
        use(RageMode.INSTANCE);
        use(RageFists.INSTANCE);
        ticks(20);
        assertFalse(hurt(), "the fists need empty hands");
    }
}
