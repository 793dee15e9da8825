/*
 * Checks the HITO_HITO_NO_MI_MODEL_GASHADORUKO abilities against the inherited player and mob.
 * becomeSkeleton enters the skeleton morph through Full Point and asserts it, and most form-bound
 * abilities are tested only after it; a separate test uses BoneBarrage, ColdNights and
 * DevouringChomp without the form and expects no effect. Assertions cover the speed attribute, max
 * health, health changes, effects, inventory contents, held items and the COOLDOWN component.
 */
package net.galririx.crazy.abilities.gashadokuro;

import static org.junit.jupiter.api.Assertions.*;

import net.galririx.crazy.ModTest;
import net.galririx.crazy.init.CrazyAbilities;
import net.galririx.crazy.init.CrazyItems;
import net.galririx.crazy.init.CrazyMorphs;
import net.galririx.crazy.init.CrazyWeapons;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Effects;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraftforge.fml.ModLoader;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import xyz.pixelatedw.mineminenomi.init.ModAbilityKeys;
import xyz.pixelatedw.mineminenomi.init.ModEffects;

class GashadokuroTest extends ModTest {
    @BeforeEach
    void eatFruit() {
        eat(CrazyAbilities.HITO_HITO_NO_MI_MODEL_GASHADORUKO);
    }

    /** Full Point charges 30 ticks, then the user stands as the giant skeleton. */
    private void becomeSkeleton() {
        use(GashadokuroFullPoint.INSTANCE);
        // 32 ticks leave two spare ticks past the 30-tick charge.
        ticks(32);
        assertTrue(CrazyMorphs.SKELETON.get().isActive(player));
    }

    private boolean onCooldown(xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore<?> core) {
        return ability(core).getComponent(ModAbilityKeys.COOLDOWN).get().isOnCooldown();
    }

    @Test
    void fullPointTurnsTheUserIntoTheFastSkeleton() {
        double speed = player.func_110148_a(Attributes.field_233821_d_).func_111126_e();
        becomeSkeleton();
        // The skeleton form multiplies the speed attribute by 2.2 exactly, within 1e-6.
        assertEquals(speed * 2.2, player.func_110148_a(Attributes.field_233821_d_).func_111126_e(), 1e-6);
        use(GashadokuroFullPoint.INSTANCE);
        assertFalse(CrazyMorphs.SKELETON.get().isActive(player), "a second use ends the form");
        // Ending the form must restore the original speed rather than leaving part of the boost.
        assertEquals(speed, player.func_110148_a(Attributes.field_233821_d_).func_111126_e(), 1e-6);
    }

    @Test
    void heavyPointGivesTheHybridFormMoreHealth() {
        use(GashadokuroHeavyPoint.INSTANCE);
        ticks(1);
        assertTrue(CrazyMorphs.GASHA_HEAVY.get().isActive(player));
        // The hybrid form raises max health to 60.
        assertEquals(60, player.func_110138_aP(), 1e-6);
    }

    @Test
    void titanTrampleHurtsWhatTheWalkingSkeletonStepsNear() {
        becomeSkeleton();
        float health = mob.func_110143_aJ();
        for (int i = 0; i < 12; i++) {
            // Setting a small z motion each tick makes the skeleton walk, which trample needs; 12
            // ticks give it room to land a hit.
            player.func_213317_d(new Vector3d(0, 0, 0.05));
            ticks(1);
        }
        assertTrue(mob.func_110143_aJ() < health);
    }

    @Test
    void titanTrampleKnocksTargetsAwayFromTheUser() {
        becomeSkeleton();
        mob.func_70107_b(0.5, 64, -2.5);
        float health = mob.func_110143_aJ();
        // The loop stops as soon as the mob loses health, so the velocity is read right after the
        // trample hit, before it decays.
        for (int i = 0; i < 12 && mob.func_110143_aJ() == health; i++) {
            player.func_213317_d(new Vector3d(0, 0, 0.05));
            ticks(1);
        }
        assertTrue(mob.func_213322_ci().field_72449_c < 0, "the one behind is pushed back, not forward");
    }

    @Test
    void skeletonAbilitiesNeedTheSkeletonForm() {
        use(BoneBarrage.INSTANCE);
        use(ColdNights.INSTANCE);
        use(DevouringChomp.INSTANCE);
        ticks(20);
        // Health must still equal max health after 20 ticks, so none of the three abilities
        // landed.
        assertEquals(mob.func_110138_aP(), mob.func_110143_aJ());
        assertFalse(mob.func_70644_a(Effects.field_76438_s), "no hunger aura outside the form");
    }

    @Test
    void boneBarrageMakesTheTargetDizzy() {
        becomeSkeleton();
        use(BoneBarrage.INSTANCE);
        ticks(10);
        assertTrue(mob.func_70644_a(ModEffects.DIZZY.get()));
        assertTrue(mob.func_110143_aJ() < mob.func_110138_aP());
    }

    @Test
    void boneSwordIsPutInTheHand() {
        use(BoneSword.INSTANCE);
        assertEquals(CrazyWeapons.BONE_SWORD.get(), player.func_184614_ca().func_77973_b());
    }

    @Test
    void hungerAuraStarvesTheSkeletonsNeighbours() {
        becomeSkeleton();
        ticks(20);
        assertTrue(mob.func_70644_a(Effects.field_76438_s));
    }

    @Test
    void boneRemovalMakesACursedBoneFromTheUsersHealth() {
        becomeSkeleton();
        // 40 max and 40 current health let the test see that 20 is left after the bone is made.
        player.func_110148_a(Attributes.field_233818_a_).func_111128_a(40);
        player.func_70606_j(40);
        use(BoneRemoval.INSTANCE);
        assertEquals(20, player.func_110143_aJ(), 0.01);
        // The inventory check passes a one-item set holding the cursed bone.
        assertTrue(player.field_71071_by.func_213902_a(java.util.Set.of(CrazyItems.CURSED_BONE.get())));
    }

    @Test
    void devouringChompBitesTheGrabbedTarget() {
        becomeSkeleton();
        // 200 health keeps the mob alive, so reading at most 130 shows a bite of at least 70.
        mob.func_110148_a(Attributes.field_233818_a_).func_111128_a(200);
        mob.func_70606_j(200);
        use(DevouringChomp.INSTANCE);
        ticks(40);
        assertTrue(mob.func_110143_aJ() <= 130, "a 70 bite");
        assertTrue(mob.func_70644_a(ModEffects.BLEEDING.get()));
        assertTrue(onCooldown(DevouringChomp.INSTANCE));
    }

    @Test
    void devouringChompMissGivesOnlyAShortCooldown() {
        becomeSkeleton();
        // Removing the mob and ticking once leaves nothing to grab, so the use misses.
        mob.func_70106_y();
        ticks(1);
        use(DevouringChomp.INSTANCE);
        // A miss starts a cooldown of only 10.
        assertEquals(10, ability(DevouringChomp.INSTANCE).getComponent(ModAbilityKeys.COOLDOWN).get().getStartCooldown(), 0.01);
    }

    @Test
    void nightWalkingHidesTheLoneSkeletonAtNight() {
        becomeSkeleton();
        ticks(2);
        assertFalse(player.func_70644_a(Effects.field_76441_p), "not by day");
        // Time 14000 is the night this test needs; the two ticks before it show the effect is
        // absent by day.
        world.func_241114_a_(14000);
        ticks(2);
        assertTrue(player.func_70644_a(Effects.field_76441_p));
        // A second player joins about four blocks away; after 12 ticks the user must be visible
        // again.
        ServerPlayerEntity other = ModLoader.join(server, "Other", 3.5, 3.5);
        ticks(12);
        assertFalse(player.func_70644_a(Effects.field_76441_p), "another player near reveals it");
    }

    @Test
    void chillingGlareFreezesWhatTheUserLooksAt() {
        // Chilling Glare works outside the skeleton form; no becomeSkeleton call comes first.
        use(ChillingGlare.INSTANCE);
        assertTrue(mob.func_70644_a(ModEffects.MOVEMENT_BLOCKED.get()));
        assertTrue(mob.func_70644_a(Effects.field_76421_d));
        assertTrue(mob.func_70644_a(Effects.field_76437_t));
        assertTrue(onCooldown(ChillingGlare.INSTANCE));
    }

    @Test
    void coldNightsFrostbitesAndHurtsAround() {
        becomeSkeleton();
        use(ColdNights.INSTANCE);
        ticks(25);
        // After 25 ticks the mob may have either frostbite or the frozen effect, so both are
        // accepted.
        assertTrue(mob.func_70644_a(ModEffects.FROSTBITE.get()) || mob.func_70644_a(ModEffects.FROZEN.get()));
        assertTrue(mob.func_110143_aJ() < mob.func_110138_aP());
    }
}
