/*
 * Exercises the Hemo blood abilities and the two mob goals that wrap them, checking effects,
 * spawned puppets, held items, attribute values and cooldowns. The fruit is eaten before each
 * test. bleed gives an entity BLEEDING for 200 ticks at level 0, which BloodClotting removes and
 * BloodCurdle requires.
 */
package net.galririx.crazy.abilities.hemo;

import static org.junit.jupiter.api.Assertions.*;

import net.galririx.crazy.ModTest;
import net.galririx.crazy.entities.abilities.BloodPuppetEntity;
import net.galririx.crazy.entities.abilities.goals.BloodBeamWrapperGoal;
import net.galririx.crazy.entities.abilities.goals.BloodSlicesWrapperGoal;
import net.galririx.crazy.init.CrazyAbilities;
import net.galririx.crazy.init.CrazyWeapons;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.Hand;

import org.junit.jupiter.api.BeforeEach;
import xyz.pixelatedw.mineminenomi.init.ModAbilityKeys;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import org.junit.jupiter.api.Test;

import xyz.pixelatedw.mineminenomi.init.ModEffects;

class HemoTest extends ModTest {
    @BeforeEach
    void eatFruit() {
        eat(CrazyAbilities.HEMO_HEMO_NO_MI);
    }

    private void bleed(LivingEntity e) {
        e.func_195064_c(new EffectInstance(ModEffects.BLEEDING.get(), 200, 0));
    }

    @Test
    void bloodClottingStopsBleedingAndHeals() {
        bleed(player);
        // From a reading of 10, clotting must add exactly 8 and remove BLEEDING in the same call.
        player.func_70606_j(10);
        float health = player.func_110143_aJ();
        use(BloodClotting.INSTANCE);
        assertFalse(player.func_70644_a(ModEffects.BLEEDING.get()));
        assertEquals(health + 8, player.func_110143_aJ(), 0.01);
        assertTrue(player.func_70644_a(Effects.field_76429_m));
    }

    @Test
    void hemolysisMakesTheTargetBleedAndWeak() {
        use(Hemolysis.INSTANCE);
        ticks(5);
        assertTrue(mob.func_70644_a(ModEffects.BLEEDING.get()));
        assertTrue(mob.func_70644_a(Effects.field_76437_t));
        assertTrue(mob.func_110143_aJ() < mob.func_110138_aP());
    }

    @Test
    void universalDonorHealsTheGrabbedTarget() {
        // The mob is moved to z 2.5 so it can be grabbed. Forty ticks at one point per 10 ticks
        // allow up to 4, and at least 3 is required.
        mob.func_70107_b(0.5, 64, 2.5);
        mob.func_70606_j(10);
        float health = mob.func_110143_aJ();
        use(UniversalDonor.INSTANCE);
        ticks(40);
        assertTrue(mob.func_110143_aJ() >= health + 3, "one health each 10 ticks");
    }

    @Test
    void bloodPuppetsSpawnsThreeArmedPuppets() {
        player.func_184611_a(Hand.MAIN_HAND, new ItemStack(Items.field_151042_j));
        use(BloodPuppets.INSTANCE);
        // Puppets are searched in the player's box grown by 2. Three must exist, and the first
        // must hold the same item as the player.
        var puppets = world.func_175647_a(BloodPuppetEntity.class, player.func_174813_aQ().func_186662_g(2), e -> true);
        assertEquals(3, puppets.size());
        assertEquals(Items.field_151042_j, puppets.get(0).func_184614_ca().func_77973_b());
    }

    @Test
    void bloodBarrierGuardsWhileHeld() {
        use(BloodBarrier.INSTANCE);
        ticks(5);
        assertTrue(player.func_70644_a(ModEffects.GUARDING.get()));
    }

    @Test
    void bloodCurdleStunsOnlyBleedingTargets() {
        // A second entity at (4.5, 64, 4.5) that is not bleeding must stay free while the bleeding
        // mob is held.
        MobEntity other = EntityType.field_200725_aD.func_200721_a(world);
        other.func_70107_b(4.5, 64, 4.5);
        world.func_217376_c(other);
        bleed(mob);
        use(BloodCurdle.INSTANCE);
        assertTrue(mob.func_70644_a(ModEffects.MOVEMENT_BLOCKED.get()));
        assertFalse(other.func_70644_a(ModEffects.MOVEMENT_BLOCKED.get()));
    }

    @Test
    void bloodBeamExplodesOnTheTarget() {
        // Raising the mob's cap and reading to 200 lets the full hit of at least 50 be measured
        // within 5 ticks.
        mob.func_110148_a(Attributes.field_233818_a_).func_111128_a(200);
        mob.func_70606_j(200);
        use(BloodBeam.INSTANCE);
        ticks(5);
        assertTrue(mob.func_110143_aJ() <= 200 - 50, "the beam's own hit at least");
        assertTrue(mob.func_70644_a(ModEffects.BLEEDING.get()));
    }

    @Test
    void bloodSlashNeedsAWeaponAndMakesTheTargetBleed() {
        // With an empty main hand BloodSlash does nothing, and handing the player
        // Items.field_151042_j makes the second use work.
        use(BloodSlash.INSTANCE);
        ticks(5);
        assertFalse(mob.func_70644_a(ModEffects.BLEEDING.get()), "bare hands refuse");
        player.func_184611_a(Hand.MAIN_HAND, new ItemStack(Items.field_151042_j));
        use(BloodSlash.INSTANCE);
        ticks(5);
        assertTrue(mob.func_70644_a(ModEffects.BLEEDING.get()));
        assertTrue(mob.func_110143_aJ() < mob.func_110138_aP());
    }

    @Test
    void bloodSickleIsPutInTheHand() {
        use(BloodSickle.INSTANCE);
        assertEquals(CrazyWeapons.BLOOD_SICKLE.get(), player.func_184614_ca().func_77973_b());
    }

    @Test
    void circulationSpeedsTheUserUntilUsedAgain() {
        double speed = player.func_110148_a(Attributes.field_233821_d_).func_111126_e();
        use(Circulation.INSTANCE);
        ticks(1);
        // Circulation adds exactly 0.35 after one tick, and a second use restores the original
        // value at once.
        assertEquals(speed + 0.35, player.func_110148_a(Attributes.field_233821_d_).func_111126_e(), 1e-6);
        use(Circulation.INSTANCE);
        assertEquals(speed, player.func_110148_a(Attributes.field_233821_d_).func_111126_e(), 1e-6);
    }

    @Test
    void cooldownStopsASecondClotting() {
        // The first use starts the cooldown, so the second use, made after setting the reading to
        // 10, heals nothing.
        use(BloodClotting.INSTANCE);
        player.func_70606_j(10);
        use(BloodClotting.INSTANCE);
        assertEquals(10, player.func_110143_aJ(), 0.01);
        assertTrue(ability(BloodClotting.INSTANCE).getComponent(ModAbilityKeys.COOLDOWN).get().isOnCooldown());
    }

    @Test
    void bloodBarrierCooldownGrowsWithTheHold() {
        use(BloodBarrier.INSTANCE);
        ticks(10);
        use(BloodBarrier.INSTANCE);
        // A 10-tick hold yields a cooldown starting at 140, and GUARDING is gone 60 ticks after
        // release.
        assertEquals(140, ability(BloodBarrier.INSTANCE).getComponent(ModAbilityKeys.COOLDOWN).get().getStartCooldown(), 0.01);
        ticks(60);
        assertFalse(player.func_70644_a(ModEffects.GUARDING.get()), "the guard lapses after release");
    }

    @Test
    void universalDonorWithoutTargetStopsAndTells() {
        // At z 12.5 the mob is out of reach, so nothing is healed and the message is sent. Calling
        // toString on the message list makes the check a substring match.
        mob.func_70107_b(0.5, 64, 12.5);
        mob.func_70606_j(10);
        use(UniversalDonor.INSTANCE);
        ticks(30);
        assertEquals(10, mob.func_110143_aJ(), 0.01);
        assertTrue(player.receivedMessages.toString().contains("No target to heal"));
    }

    @Test
    void mobGoalsUseTheBloodAbilitiesOnlyOnNearTargets() {
        // The goals wrap the mob, and func_70624_b makes the player its target. func_75250_a is
        // false with no target and with the player at z 40.5, and true for both goals at z 14.5.
        // func_75249_e must then fire the beam and start its cooldown.
        MobEntity user = (MobEntity) mob;
        BloodBeamWrapperGoal beam = new BloodBeamWrapperGoal(user);
        BloodSlicesWrapperGoal slices = new BloodSlicesWrapperGoal(user);
        assertFalse(beam.func_75250_a(), "no target");
        player.func_70107_b(0.5, 64, 40.5);
        user.func_70624_b(player);
        assertFalse(beam.func_75250_a() || slices.func_75250_a(), "target too far");
        player.func_70107_b(0.5, 64, 14.5);
        assertTrue(beam.func_75250_a() && slices.func_75250_a());
        beam.func_75249_e();
        assertTrue(AbilityDataCapability.get(user).getEquippedOrPassiveAbility(BloodBeam.INSTANCE)
                .getComponent(ModAbilityKeys.COOLDOWN).get().isOnCooldown(), "the goal fired the beam");
    }
}
