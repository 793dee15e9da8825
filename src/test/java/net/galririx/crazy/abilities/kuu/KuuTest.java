/*
 * Runs the Kuu fruit abilities through the shared ModTest harness. A setup step before each test
 * feeds the fruit and gives the mob 500 health, so large hits can be measured without killing it.
 * Tests press abilities with use, advance with ticks and read health loss through lost. Extra
 * zombies from zombieAt check effects on several targets at once and by distance. onCooldown and
 * canUse mark when each ability has ended and started its cooldown.
 */
package net.galririx.crazy.abilities.kuu;

import static org.junit.jupiter.api.Assertions.*;

import net.galririx.crazy.ModTest;
import net.galririx.crazy.entities.projectiles.caine.NPCEntity;
import net.galririx.crazy.init.CrazyAbilities;
import net.minecraft.block.Blocks;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.potion.Effects;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.init.ModEffects;

class KuuTest extends ModTest {
    @BeforeEach
    void eatKuu() {
        eat(CrazyAbilities.KUU_KUU_NO_MI);
        // With 500 health the mob survives the 65-point slice and the 110 or more points Voided
        // deals, so exact losses can be asserted.
        tough(mob, 500);
    }

    private static void tough(LivingEntity entity, float health) {
        // The attribute base is raised before health is set; in the reverse order the 500 would be
        // capped at the old maximum.
        entity.func_110148_a(Attributes.field_233818_a_).func_111128_a(health);
        entity.func_70606_j(health);
    }

    private LivingEntity zombieAt(double x, double z) {
        // Makes a zombie at (x, 64, z), adds it to the world and raises it to 500 health like the
        // mob.
        LivingEntity zombie = EntityType.field_200725_aD.func_200721_a(world);
        zombie.func_70107_b(x, 64, z);
        world.func_217376_c(zombie);
        tough(zombie, 500);
        return zombie;
    }

    private float lost(LivingEntity entity) {
        // Damage taken so far. For example, a slice that leaves 435 of 500 yields 65.
        return entity.func_110138_aP() - entity.func_110143_aJ();
    }

    private boolean onCooldown(Ability ability) {
        // Anything but a successful canUse counts as cooldown, so tests only read it after the
        // ability has clearly run.
        return !ability.canUse(player).isSuccess();
    }

    @Test
    void dimensionalDestructionFreezesEveryoneThenErasesTheTarget() {
        Ability ability = use(DimensionalDestruction.INSTANCE);
        // By 65 ticks the sphere is up: the mob is frozen and slowed.
        ticks(65);
        assertTrue(mob.func_70644_a(ModEffects.MOVEMENT_BLOCKED.get()), "frozen inside the sphere");
        assertTrue(mob.func_70644_a(Effects.field_76421_d));
        // The damage call reports failure and health loss stays 0, so nothing inside the sphere
        // can be hurt.
        assertFalse(mob.func_70097_a(DamageSource.func_76358_a(player), 5), "no one inside can be hurt");
        assertEquals(0, lost(mob));

        // At 175 ticks in total the lone target is erased and the cooldown has started.
        ticks(110);
        assertFalse(mob.func_70089_S(), "the only target is erased");
        assertTrue(onCooldown(ability));
    }

    @Test
    void dimensionalDestructionHurtsTheTargetsItDoesNotErase() {
        LivingEntity second = zombieAt(3.5, 4.5);
        use(DimensionalDestruction.INSTANCE);
        ticks(175);
        // Which of the two targets is erased is not fixed, so the survivor is picked at run time.
        // Exactly one must be gone, and the survivor must have lost 50.
        LivingEntity survivor = mob.func_70089_S() ? mob : second;
        assertNotEquals(mob.func_70089_S(), second.func_70089_S(), "exactly one is erased");
        assertEquals(50, lost(survivor), 0.01);
        // After the zone closes, a damage call on the player succeeds again.
        assertTrue(player.func_70097_a(DamageSource.field_76376_m, 1), "the zone is closed");
    }

    @Test
    void voidClonePullsTwoCopiesBesideTheUser() {
        use(VoidClone.INSTANCE);
        // Searches a small box around the origin, from -3 to 4 horizontally and 60 to 68
        // vertically, for the clones that appear at once.
        var clones = world.func_217357_a(NPCEntity.class, new AxisAlignedBB(-3, 60, -3, 4, 68, 4));
        assertEquals(2, clones.size());
        // The clones are 2.0 blocks apart, one block on each side of the user.
        assertEquals(2.0, clones.get(0).func_70032_d(clones.get(1)), 0.01, "one block to each side");
    }

    @Test
    void realityDistortionWarpsEnemiesByDistance() {
        // There is no use call: 11 ticks alone must apply the effects by distance. The near zombie
        // stands at z 2.5, the mob 4 blocks away and the far zombie at z 9.5.
        LivingEntity near = zombieAt(0.5, 2.5);
        LivingEntity far = zombieAt(0.5, 9.5);
        ticks(11);

        assertTrue(mob.func_70644_a(Effects.field_76431_k) && mob.func_70644_a(Effects.field_76421_d), "4 blocks: nausea and slowness");
        // At 4 blocks the mob gets nausea and slowness but no blindness; blindness and dizziness
        // need 3 blocks or less, and beyond 7 there is no effect at all.
        assertFalse(mob.func_70644_a(Effects.field_76440_q), "blindness only within 3");
        assertTrue(near.func_70644_a(Effects.field_76440_q) && near.func_70644_a(ModEffects.DIZZY.get()));
        assertTrue(far.func_70651_bq().isEmpty(), "beyond 7 blocks nothing happens");
    }

    @Test
    void dimensionalSwapMakesTheUserIntangibleUntilUsedAgain() {
        Ability swap = use(DimensionalSwap.INSTANCE);
        ticks(1);
        assertTrue(player.func_82150_aj());
        player.func_70097_a(DamageSource.field_76376_m, 6);
        // A 6-point hit leaves the player at 20 while shifted.
        assertEquals(20, player.func_110143_aJ(), "nothing reaches the user");

        // A second use ends the shift at once, removes the intangible state and the invisibility
        // effect, and starts the cooldown.
        use(DimensionalSwap.INSTANCE);
        assertFalse(player.func_82150_aj());
        assertFalse(player.func_70644_a(Effects.field_76441_p));
        assertTrue(onCooldown(swap));
    }

    @Test
    void dimensionalSwapSinksThroughTheFloorAndEjectsWhenBuriedTooDeep() {
        use(DimensionalSwap.INSTANCE);
        player.func_226284_e_(true);
        // Tracks the lowest y seen over 40 ticks. Once the player has sunk below 58, it also
        // tracks the highest y reached afterward, to catch the ejection upward.
        double lowest = 64, highestAfter = 0;
        for (int i = 0; i < 40; i++) {
            ticks(1);
            lowest = Math.min(lowest, player.func_226278_cu_());
            if (lowest < 58)
                highestAfter = Math.max(highestAfter, player.func_226278_cu_());
        }
        assertTrue(lowest < 58, "sank into the ground: " + lowest);
        // The ejection must reach y 67.5 or higher after sinking.
        assertTrue(highestAfter >= 67.5, "thrown back out 4 blocks above where sinking began: " + highestAfter);
    }

    @Test
    void dimensionalSwapMovesTheUserWhileInsideWalls() {
        // Starts at z 0.8 with stone at (0,65,1) just ahead. A forward input of 1 for 3 ticks must
        // carry the player past z 1.5, into the stone's space.
        player.func_70107_b(0.5, 64, 0.8);
        world.func_175656_a(new BlockPos(0, 65, 1), Blocks.field_150348_b.func_176223_P());
        use(DimensionalSwap.INSTANCE);
        player.field_191988_bg = 1;
        ticks(3);
        assertTrue(player.field_70145_X, "no physics while phasing");
        assertTrue(player.func_226281_cx_() > 1.5, "walked into the wall along the look: z=" + player.func_226281_cx_());
    }

    @Test
    void dimensionalSwapStrainsTheUserThenEndsOnItsOwn() {
        Ability swap = use(DimensionalSwap.INSTANCE);
        // For the first 150 ticks health stays at 20 with no strain.
        ticks(150);
        assertEquals(20, player.func_110143_aJ(), 0.01, "no strain for the first 7 seconds");
        ticks(91);
        // After 241 ticks, health of 12 means four strain hits of 2 have landed, and the shift has
        // ended by itself.
        assertEquals(12, player.func_110143_aJ(), 0.01, "four strain hits of 2");
        assertFalse(player.func_82150_aj(), "the shift ended by itself");
        ticks(700);
        // If the shift ran about 240 ticks, three times that is about 720, still more than the 700
        // waited, so the ability must still be refused.
        assertFalse(swap.canUse(player).isSuccess(), "cooldown three times the ticks used");
    }

    @Test
    void realitySliceCutsTheLineAndTearsWeakBlocks() {
        // Dirt placed at (0,65,5), in the slice's line, must become air.
        world.func_175656_a(new BlockPos(0, 65, 5), Blocks.field_150346_d.func_176223_P());
        Ability slice = use(RealitySlice.INSTANCE);
        ticks(14);
        // After 14 ticks the mob has lost exactly 65, is blinded and has DimensionalSwap disabled.
        assertEquals(65, lost(mob), 0.01);
        assertTrue(mob.func_70644_a(Effects.field_76440_q));
        assertTrue(AbilityDataCapability.get(mob).isAbilityDisabled(ability(DimensionalSwap.INSTANCE)), "non-haki abilities disabled");
        assertTrue(world.func_180495_p(new BlockPos(0, 65, 5)).func_196958_f(), "dirt torn away");
        assertTrue(onCooldown(slice));
    }

    @Test
    void nullTouchDisablesTheTargetsAbilities() {
        use(NullTouch.INSTANCE);
        // The readied touch fires on the player's melee hit. One hit disables the mob's abilities,
        // makes it dizzy and starts the cooldown.
        mob.func_70097_a(DamageSource.func_76358_a(player), 1);
        assertTrue(AbilityDataCapability.get(mob).isAbilityDisabled(ability(DimensionalSwap.INSTANCE)));
        assertTrue(mob.func_70644_a(ModEffects.DIZZY.get()));
        assertTrue(onCooldown(ability(NullTouch.INSTANCE)), "one hit, then the cooldown");
    }

    @Test
    void nullTouchOnlyWorksWhenReadied() {
        // With no use beforehand, the same hit must do nothing.
        mob.func_70097_a(DamageSource.func_76358_a(player), 1);
        assertFalse(AbilityDataCapability.get(mob).isAbilityDisabled(ability(DimensionalSwap.INSTANCE)));
        assertFalse(mob.func_70644_a(ModEffects.DIZZY.get()));
    }

    @Test
    void voidedPullsAndDrainsThenBursts() {
        Ability voided = use(Voided.INSTANCE);
        ticks(12);
        // At 12 ticks the mob moves toward positive z, the singularity ahead, while its movement
        // is blocked.
        assertTrue(mob.func_213322_ci().field_72449_c > 0, "pulled toward the singularity ahead");
        assertTrue(mob.func_70644_a(ModEffects.MOVEMENT_BLOCKED.get()));
        ticks(20);
        // By 32 ticks, one drain of 15 has landed.
        assertEquals(15, lost(mob), 0.01, "drained once a second near the singularity");
        ticks(90);
        // After 122 ticks in total, at least four drains of 15 plus a 50-point burst, 110, must
        // have been lost.
        assertTrue(lost(mob) >= 15 * 4 + 50, "drain each second, then the final burst: " + lost(mob));
        assertTrue(onCooldown(voided));
    }

    @Test
    void voidedDrainsEveryTargetNearTheSingularityOnceASecond() {
        LivingEntity other = zombieAt(2.5, 4.5);
        use(Voided.INSTANCE);
        // Both the mob and a second zombie at (2.5, 4.5) lose exactly 15 within 32 ticks, so every
        // nearby target is drained.
        ticks(12 + 20);
        assertEquals(15, lost(mob), 0.01);
        assertEquals(15, lost(other), 0.01);
    }

    @Test
    void voidGateTeleportsForwardAndWarpsOthersThrough() {
        mob.func_70107_b(0.5, 64, 2.5);
        use(VoidGate.INSTANCE);
        // The user arrives about 50 blocks ahead in z as soon as use returns.
        assertEquals(50.5, player.func_226281_cx_(), 1.0, "teleported 50 blocks ahead");
        ticks(1);
        // The mob at z 2.5 follows through the gate within one tick.
        assertEquals(50.5, mob.func_226281_cx_(), 1.0, "the mob went through the gate");
        ticks(7);
        // Seven more ticks later it is still near z 50.5, so it passed through only once.
        assertEquals(50.5, mob.func_226281_cx_(), 1.5, "once: it is not bounced back");
    }

    @Test
    void voidGateSoftensOnlyTheNextFall() {
        use(VoidGate.INSTANCE);
        player.func_70097_a(DamageSource.field_76379_h, 5);
        // The first 5-point fall is absorbed completely.
        assertEquals(20, player.func_110143_aJ(), 0.01);
        player.field_70172_ad = 0;
        player.func_70097_a(DamageSource.field_76379_h, 5);
        // The second fall is taken in full, 20 down to 15, so the softening covered one fall only.
        assertEquals(15, player.func_110143_aJ(), 0.01);
    }

    @Test
    void vacuumVoidPullsTheTargetInOverTicksAndSlamsIt() {
        mob.func_70107_b(0.5, 64, 15.5);
        Ability vacuum = use(VacuumVoidAbility.INSTANCE);
        ticks(5);
        // The mob starts at z 15.5. Five ticks at 1.25 blocks a tick pull it 6.25 blocks, to about
        // 9.25, which the 0.5 tolerance around 9.3 accepts.
        assertEquals(9.3, mob.func_226281_cx_(), 0.5, "pulled 1.25 blocks a tick, not snapped to the user");
        assertFalse(mob.func_70644_a(ModEffects.DIZZY.get()), "not slammed yet");
        ticks(6);
        // By 11 ticks it has reached the user: 30 lost in total from the pull and the slam, plus
        // dizziness and the cooldown.
        assertEquals(30, lost(mob), 0.01, "pull damage, then the slam once it reached the user");
        assertTrue(mob.func_70644_a(ModEffects.DIZZY.get()));
        assertTrue(onCooldown(vacuum));
    }

    @Test
    void voidLogiaLetsHitsPassAndBoxesTheAttacker() {
        player.func_70097_a(DamageSource.func_76358_a(mob), 6);
        // A 6-point hit from the mob leaves the player at 20 and boxes the attacker.
        assertEquals(20, player.func_110143_aJ());
        assertTrue(mob.func_70644_a(ModEffects.BLACK_BOX.get()));
    }
}
