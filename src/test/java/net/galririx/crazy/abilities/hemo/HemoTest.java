package net.galririx.crazy.abilities.hemo;

import static org.junit.jupiter.api.Assertions.*;

import net.galririx.crazy.ModTest;
import net.galririx.crazy.entities.abilities.BloodPuppetEntity;
import net.galririx.crazy.entities.abilities.goals.BloodBeamWrapperGoal;
import net.galririx.crazy.entities.abilities.goals.BloodSlicesWrapperGoal;
import net.galririx.crazy.init.CrazyAbilities;
import net.galririx.crazy.init.CrazyWeapons;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Hand;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import xyz.pixelatedw.mineminenomi.init.ModEffects;

class HemoTest extends ModTest {
    @BeforeEach
    void eatFruit() {
        eat(CrazyAbilities.HEMO_HEMO_NO_MI);
    }

    private void bleed(net.minecraft.entity.LivingEntity e) {
        e.func_195064_c(new EffectInstance(ModEffects.BLEEDING.get(), 200, 0));
    }

    @Test
    void bloodClottingStopsBleedingAndHeals() {
        bleed(player);
        player.func_70097_a(DamageSource.field_76380_i, 10);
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
        mob.func_70107_b(0.5, 64, 2.5);
        mob.func_70097_a(DamageSource.field_76380_i, 10);
        float health = mob.func_110143_aJ();
        use(UniversalDonor.INSTANCE);
        ticks(40);
        assertTrue(mob.func_110143_aJ() >= health + 3, "one health each 10 ticks");
    }

    @Test
    void bloodPuppetsSpawnsThreeArmedPuppets() {
        player.func_184611_a(Hand.MAIN_HAND, new ItemStack(Items.field_151042_j));
        use(BloodPuppets.INSTANCE);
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
        LivingEntityPair pair = new LivingEntityPair();
        bleed(mob);
        use(BloodCurdle.INSTANCE);
        assertTrue(mob.func_70644_a(ModEffects.MOVEMENT_BLOCKED.get()));
        assertFalse(pair.other.func_70644_a(ModEffects.MOVEMENT_BLOCKED.get()));
    }

    private class LivingEntityPair {
        final MobEntity other = EntityType.field_200725_aD.func_200721_a(world);
        LivingEntityPair() {
            other.func_70107_b(4.5, 64, 4.5);
            world.func_217376_c(other);
        }
    }

    @Test
    void bloodBeamExplodesOnTheTarget() {
        use(BloodBeam.INSTANCE);
        ticks(5);
        assertTrue(mob.func_110143_aJ() < mob.func_110138_aP());
    }

    @Test
    void bloodSlashNeedsAWeaponAndMakesTheTargetBleed() {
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
        assertEquals(speed + 0.35, player.func_110148_a(Attributes.field_233821_d_).func_111126_e(), 1e-6);
        use(Circulation.INSTANCE);
        assertEquals(speed, player.func_110148_a(Attributes.field_233821_d_).func_111126_e(), 1e-6);
    }
}
