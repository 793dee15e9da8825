/*
 * Exercises the Hone fruit's abilities against the shared test world. Each test eats the fruit and
 * waits six ticks, triggers abilities with use, and advances the world with ticks. It then checks
 * the mob's or player's health, effects, position, cooldown start values or chat replies. The Rib
 * Cage tests depend on Bone Structure being switched on first: without it the cage is refused, and
 * when it is switched off the cage stops.
 */
package net.galririx.crazy.abilities.hone;

import static org.junit.jupiter.api.Assertions.*;

import net.galririx.crazy.ModTest;
import net.galririx.crazy.entities.projectiles.hone.BoneSpikeEntity;
import net.galririx.crazy.init.CrazyAbilities;
import net.galririx.crazy.init.CrazyWeapons;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.util.DamageSource;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import xyz.pixelatedw.mineminenomi.init.ModAbilityKeys;
import xyz.pixelatedw.mineminenomi.init.ModEffects;

class HoneTest extends ModTest {
    @BeforeEach
    void eatFruit() {
        eat(CrazyAbilities.HONE_HONE_NO_MI);
        // Every tick count in the tests below is measured after these six setup ticks.
        ticks(6);
    }

    private boolean hurt() {
        // Any drop below the mob's full value counts as hurt, so even a single point of damage
        // makes this true.
        return mob.func_110143_aJ() < mob.func_110138_aP();
    }

    @Test
    void skullPiercerGrabsPiercesAndBleeds() {
        // The mob starts at z 2.5, and after the grab it is expected at z 1.5, one block nearer,
        // within 0.01.
        mob.func_70107_b(0.5, 64, 2.5);
        use(SkullPiercer.INSTANCE);
        assertEquals(1.5, mob.func_226281_cx_(), 0.01, "pulled one block ahead");
        // 25 ticks give the pierce time to land and apply bleeding.
        ticks(25);
        assertTrue(hurt());
        assertTrue(mob.func_70644_a(ModEffects.BLEEDING.get()));
    }

    @Test
    void boneMendingHealsWhileRooted() {
        // Starting from 5, the 45 ticks allow two pulses of 2.5, so at least 10 is expected.
        player.func_70606_j(5);
        use(BoneMending.INSTANCE);
        assertTrue(player.func_70644_a(ModEffects.MOVEMENT_BLOCKED.get()));
        ticks(45);
        assertTrue(player.func_110143_aJ() >= 10, "two pulses of 2.5");
        // A second use ends the channel by choice and starts a cooldown of 400, against 200 when a
        // hit breaks it.
        use(BoneMending.INSTANCE);
        assertFalse(player.func_70644_a(ModEffects.MOVEMENT_BLOCKED.get()));
        assertEquals(400, ability(BoneMending.INSTANCE).getComponent(ModAbilityKeys.COOLDOWN).get().getStartCooldown(), 0.01);
    }

    @Test
    void boneMendingBreaksWhenHit() {
        player.func_70606_j(5);
        use(BoneMending.INSTANCE);
        ticks(3);
        // A 1-point mob hit three ticks into the channel breaks it, and two more ticks let the
        // break take effect before the shorter cooldown is checked.
        player.func_70097_a(DamageSource.func_76358_a(mob), 1);
        ticks(2);
        assertFalse(player.func_70644_a(ModEffects.MOVEMENT_BLOCKED.get()));
        assertEquals(200, ability(BoneMending.INSTANCE).getComponent(ModAbilityKeys.COOLDOWN).get().getStartCooldown(), 0.01);
    }

    @Test
    void boneMendingRightAfterAHitStillHeals() {
        player.func_70606_j(5);
        // The hit lands before the channel starts, so it must not break it: 1 damage leaves 4, and
        // one pulse of 2.5 gives the 6.5 checked.
        player.func_70097_a(DamageSource.func_76358_a(mob), 1);
        ticks(3);
        use(BoneMending.INSTANCE);
        ticks(25);
        assertTrue(player.func_70644_a(ModEffects.MOVEMENT_BLOCKED.get()), "still channelling");
        assertTrue(player.func_110143_aJ() >= 6.5, "one pulse of 2.5");
    }

    @Test
    void boneSpikesFireASphereThatHurts() {
        use(BoneSpikes.INSTANCE);
        // 48 spikes are counted inside the player's box grown by 3 on every side, right after use
        // and before any tick moves them.
        assertEquals(48, world.func_175647_a(BoneSpikeEntity.class, player.func_174813_aQ().func_186662_g(3), e -> true).size());
        ticks(5);
        assertTrue(hurt());
    }

    @Test
    void boneBulletHitsTheTarget() {
        use(BoneBullet.INSTANCE);
        ticks(5);
        assertTrue(hurt());
        assertTrue(ability(BoneBullet.INSTANCE).getComponent(ModAbilityKeys.COOLDOWN).get().isOnCooldown());
    }

    @Test
    void boneStructureArmoursUntilUsedAgain() {
        // The armour baseline is read first so the +10 check holds whatever the player starts
        // with; one tick lets the bonus apply.
        double armor = player.func_110148_a(Attributes.field_233826_i_).func_111126_e();
        use(BoneStructure.INSTANCE);
        ticks(1);
        assertEquals(armor + 10, player.func_110148_a(Attributes.field_233826_i_).func_111126_e(), 1e-6);
        // The flag is read under a key that RibCage defines, which ties the two abilities
        // together.
        assertTrue(player.getPersistentData().func_74767_n(RibCage.NBT_BONE_ACTIVE));
        use(BoneStructure.INSTANCE);
        assertEquals(armor, player.func_110148_a(Attributes.field_233826_i_).func_111126_e(), 1e-6);
        assertFalse(player.getPersistentData().func_74767_n(RibCage.NBT_BONE_ACTIVE));
    }

    @Test
    void ribCageNeedsBoneStructureThenCagesAndHurts() {
        // At z 2.5 the mob is inside the three-block reach that the test further down probes from
        // beyond.
        mob.func_70107_b(0.5, 64, 2.5);
        use(RibCage.INSTANCE);
        ticks(12);
        assertFalse(hurt(), "refused without Bone Structure");
        // The refusal shows only as a chat message naming Bone Structure; the mob stays unhurt.
        assertTrue(player.receivedMessages.toString().contains("Bone Structure"));
        use(BoneStructure.INSTANCE);
        use(RibCage.INSTANCE);
        ticks(12);
        assertTrue(hurt());
        assertTrue(mob.func_70644_a(ModEffects.MOVEMENT_BLOCKED.get()));
        // Bone Structure is switched off while the cage holds, so the health read next must stay
        // the same for the following 25 ticks.
        use(BoneStructure.INSTANCE);
        float health = mob.func_110143_aJ();
        ticks(25);
        assertEquals(health, mob.func_110143_aJ(), 0.01, "the cage falls with the bone armour");
    }

    @Test
    void ribCageLeavesAnEnemyBeyondThreeBlocks() {
        // Three blocks out on both x and z places the mob beyond the three-block reach named by
        // the test.
        mob.func_70107_b(3.5, 64, 3.5);
        use(BoneStructure.INSTANCE);
        use(RibCage.INSTANCE);
        ticks(12);
        assertFalse(hurt());
        assertTrue(player.receivedMessages.toString().contains("No target in range"));
    }

    @Test
    void boneLanceIsPutInTheHand() {
        use(BoneLance.INSTANCE);
        assertEquals(CrazyWeapons.BONE_LANCE.get(), player.func_184614_ca().func_77973_b());
    }

    @Test
    void skullPiercerWithoutTargetTellsAndWaits() {
        // At z 12.5 no target is found, so the ability must say so and leave its cooldown
        // unstarted so it can be tried again.
        mob.func_70107_b(0.5, 64, 12.5);
        use(SkullPiercer.INSTANCE);
        assertTrue(player.receivedMessages.toString().contains("No target"));
        assertFalse(ability(SkullPiercer.INSTANCE).getComponent(ModAbilityKeys.COOLDOWN).get().isOnCooldown());
    }
}
