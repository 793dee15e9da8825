/*
 * Checks the space fruit's abilities; a BeforeEach eats the fruit for the fixture player before
 * every test. The helpers search for entities around the player, change modes by using an ability
 * while sneaking, and let a second joined player eat and use abilities. They also treat a target
 * as hurt when it is below its maximum or dead. Each test runs a fixed number of ticks to cross a
 * charge or duration boundary and then checks projectiles, health, positions or effects. The
 * asserts cover charge restarts, cooldowns, breaking on damage, and the star shield's low-health
 * rules.
 */
package net.galririx.crazy.abilities.supe;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import net.galririx.crazy.ModTest;
import net.galririx.crazy.entities.projectiles.supe.SpaceSpikeEntity;
import net.galririx.crazy.init.CrazyAbilities;
import net.minecraft.block.Blocks;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Effects;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fml.ModLoader;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.entities.projectiles.mera.HikenProjectile;
import xyz.pixelatedw.mineminenomi.init.ModEffects;

class SupeTest extends ModTest {
    @BeforeEach
    void eatFruit() {
        eat(CrazyAbilities.SUPE_SUPE_NO_MI);
    }

    /**
     * Searches the player's box grown by range on every side, so the results depend on where the
     * player stands at the time of the call.
     */
    private <T extends Entity> List<T> around(Class<T> type, double range) {
        return world.func_175647_a(type, player.func_174813_aQ().func_186662_g(range), e -> true);
    }

    /**
     * Eats the fruit as another player by calling func_77654_b on the fruit item with a fresh
     * stack, since the inherited eat helper works for the fixture player.
     */
    private void eatAs(ServerPlayerEntity other) {
        CrazyAbilities.SUPE_SUPE_NO_MI.func_77654_b(new ItemStack(CrazyAbilities.SUPE_SUPE_NO_MI), world, other);
    }

    /**
     * Uses the equipped-or-passive instance of the ability held by the given player rather than
     * the fixture one.
     */
    private void use(ServerPlayerEntity other, AbilityCore<?> core) {
        AbilityDataCapability.get(other).getEquippedOrPassiveAbility(core).use(other);
    }

    /** Sneak + the ability key: the next mode. */
    private void switchMode(AbilityCore<?> core) {
        // Sneaking is cleared again right after the use, so the next plain use fires the current
        // mode; two calls in a row advance two modes, which is how the healing tests get there.
        player.func_226284_e_(true);
        use(core);
        player.func_226284_e_(false);
    }

    /**
     * The dead check matters because a killed target can end with a value that no longer compares
     * below its maximum.
     */
    private boolean hurt(LivingEntity e) {
        return e.func_110143_aJ() < e.func_110138_aP() || !e.func_70089_S();
    }

    @Test
    void cosmicFireShootsThreeFlamingFists() {
        use(CosmicEnergy.INSTANCE);
        ticks(59);
        // Brackets the end of the charge: no fists at 59 ticks, exactly three by 61.
        assertTrue(around(HikenProjectile.class, 40).isEmpty(), "nothing before the charge ends");
        ticks(2);
        assertEquals(3, around(HikenProjectile.class, 40).size());
    }

    @Test
    void cosmicLightningHurtsEveryoneAround() {
        switchMode(CosmicEnergy.INSTANCE);
        use(CosmicEnergy.INSTANCE);
        ticks(61);
        assertTrue(hurt(mob));
        assertTrue(around(HikenProjectile.class, 40).isEmpty(), "no fists in this mode");
        // Lightning must hurt the mob yet leave the caster at its maximum.
        assertEquals(player.func_110138_aP(), player.func_110143_aJ(), "the caster is spared");
    }

    @Test
    void cosmicHealingHealsWhileHeld() {
        switchMode(CosmicEnergy.INSTANCE);
        switchMode(CosmicEnergy.INSTANCE);
        // Starting from 2, after the 61-tick charge and 25 more ticks of holding, health must
        // reach at least 12, which is the ten-a-second rate the message names.
        player.func_70606_j(2);
        use(CosmicEnergy.INSTANCE);
        ticks(61);
        ticks(25);
        assertTrue(player.func_110143_aJ() >= 12, "ten health a second");
    }

    @Test
    void starShieldNullifiesHitsAtLowHealth() {
        // At 1.5 health the shield is expected to rise within two ticks, so a magic hit of 5 must
        // take nothing.
        player.func_70606_j(1.5F);
        ticks(2);
        player.func_70097_a(DamageSource.field_76376_m, 5);
        assertEquals(1.5F, player.func_110143_aJ());
    }

    @Test
    void worldWarpSendsTheGrabbedTargetFarAway() {
        mob.func_70107_b(0.5, 64, 2);
        use(WorldWarp.INSTANCE);
        ticks(101);
        // 101 ticks cover the charge, after which the grabbed mob must sit near y 100, within one
        // block.
        assertEquals(100, mob.func_226278_cu_(), 1.0);
    }

    @Test
    void worldWarpSelfModeSendsANonOperatorFarAway() {
        switchMode(WorldWarp.INSTANCE);
        use(WorldWarp.INSTANCE);
        ticks(101);
        // In self mode the caster itself is the one sent to about y 100.
        assertEquals(100, player.func_226278_cu_(), 1.0);
    }

    @Test
    void shootingStarsRainDownAroundTheUser() {
        use(ShootingStars.INSTANCE);
        ticks(3);
        // At least eight star projectiles must be in the air within three ticks.
        assertTrue(around(ShootingStarsProjectile.class, 80).size() >= 8);
    }

    @Test
    void spaceAbyssPullsInAndCrushesTheTarget() {
        use(SpaceAbyss.INSTANCE);
        // The wait is written as two phases, 41 and 101 ticks, and by the end the mob must be
        // dead.
        ticks(41 + 101);
        assertFalse(mob.func_70089_S());
    }

    @Test
    void spaceAbyssHurtsEveryoneInTheInnerWell() {
        LivingEntity other = net.minecraft.entity.EntityType.field_200725_aD.func_200721_a(world);
        // A second zombie at (1.5, 64, 5.5) checks that every target in the inner well is hurt,
        // not just one.
        other.func_70107_b(1.5, 64, 5.5);
        world.func_217376_c(other);
        use(SpaceAbyss.INSTANCE);
        ticks(41 + 25);
        assertTrue(hurt(mob) && hurt(other), "each target once a second");
    }

    @Test
    void spaceSpikesEruptFromTheGround() {
        use(SpaceSpikes.INSTANCE);
        List<SpaceSpikeEntity> spikes = around(SpaceSpikeEntity.class, 40);
        assertTrue(spikes.size() >= 20 && spikes.size() <= 30);
        // Every spike must start below y 64 and move upward faster than 1 per tick.
        assertTrue(spikes.stream().allMatch(s -> s.func_226278_cu_() < 64 && s.func_213322_ci().field_72448_b > 1), "rising from below");
    }

    @Test
    void spaceBeamBlastsTheTarget() {
        use(SpaceBeam.INSTANCE);
        ticks(45);
        assertFalse(mob.func_70089_S());
    }

    @Test
    void spaceDistortionHurtsAndDisorientsNearby() {
        use(SpaceDistortion.INSTANCE);
        ticks(12);
        assertTrue(hurt(mob));
        assertTrue(mob.func_70644_a(ModEffects.DIZZY.get()));
        assertTrue(mob.func_70644_a(Effects.field_76421_d));
    }

    @Test
    void spaceWarpMovesTheUserWhereItLooks() {
        // A block one above the ground at z 20 lies in the warp's path; the player must land past
        // z 15.
        world.func_175656_a(new BlockPos(0, 65, 20), Blocks.field_150348_b.func_176223_P());
        use(SpaceWarp.INSTANCE);
        assertTrue(player.func_226281_cx_() > 15, "z " + player.func_226281_cx_());
    }

    @Test
    void spaceLogiaLetsBlowsPassThrough() {
        // With the logia passive, a blow from the mob leaves the player at its maximum.
        player.func_70097_a(DamageSource.func_76358_a(mob), 5);
        assertEquals(player.func_110138_aP(), player.func_110143_aJ());
    }

    @Test
    void cosmicChargeIsNotRestartedAndCoolsDown() {
        use(CosmicEnergy.INSTANCE);
        ticks(30);
        // A second use 30 ticks into the charge must not restart it: three fists still appear at
        // 61 ticks in total.
        use(CosmicEnergy.INSTANCE);
        ticks(31);
        assertEquals(3, around(HikenProjectile.class, 80).size(), "the charge ran on");
        ticks(5);
        use(CosmicEnergy.INSTANCE);
        ticks(61);
        // The fists already in the air keep the bound at 3 or fewer, so any new volley used during
        // the cooldown would push the count past it.
        assertTrue(around(HikenProjectile.class, 80).size() <= 3, "no new fists on cooldown");
    }

    @Test
    void cosmicHealingBreaksWhenHurt() {
        switchMode(CosmicEnergy.INSTANCE);
        switchMode(CosmicEnergy.INSTANCE);
        player.func_70606_j(10);
        use(CosmicEnergy.INSTANCE);
        // 65 ticks place the hit after the charge, while healing is being held; from then on
        // health must not rise, so neither the ticking heals nor the end bonus may apply.
        ticks(65);
        player.func_70097_a(DamageSource.field_76376_m, 4);
        float health = player.func_110143_aJ();
        ticks(60);
        assertEquals(health, player.func_110143_aJ(), "no more heals and no end bonus");
    }

    @Test
    void starShieldOnlyGuardsAtLowHealth() {
        player.func_70606_j(10);
        ticks(2);
        player.func_70097_a(DamageSource.field_76376_m, 5);
        // Worked case: at 10 health, a hit of 5 leaves 5, so the shield is not up at half health.
        assertEquals(5, player.func_110143_aJ(), "half health is not low enough");
        player.func_70606_j(1);
        ticks(30);
        player.func_70097_a(DamageSource.field_76380_i, 60);
        // At 1 health with 30 ticks to set up, a hit of 60 costs a star instead of health.
        assertEquals(1, player.func_110143_aJ(), "big hits cost a star, not health");
        player.func_70606_j(10);
        ticks(30);
        player.func_70097_a(DamageSource.field_76376_m, 2);
        // Healed back to 10, the shield drops, so a hit of 2 leaves 8.
        assertEquals(8, player.func_110143_aJ(), "healing above ten percent drops the shield");
    }

    @Test
    void starShieldLeavesTheHolderOpenOnceAllStarsBreak() {
        player.func_70606_j(1);
        ticks(2);
        for (int i = 0; i < 5; i++) {
            player.func_70097_a(DamageSource.field_76380_i, 60);
            // Eleven ticks between hits let each big hit count separately; five of them use up all
            // five stars.
            ticks(11);
        }
        assertEquals(1, player.func_110143_aJ(), "five big hits cost the five stars");
        player.func_70097_a(DamageSource.field_76376_m, 0.5F);
        // With the stars gone and health still low, a hit of 0.5 lands in full, leaving 0.5.
        assertEquals(0.5F, player.func_110143_aJ(), "no new stars while health stays low");
    }

    @Test
    void worldWarpNeedsATargetInReachAndAnUnbrokenCharge() {
        use(WorldWarp.INSTANCE);
        ticks(101);
        // The fixture mob is described as four blocks away; after the full charge it is still at y
        // 64, so it was never grabbed.
        assertEquals(64, mob.func_226278_cu_(), 0.01, "the mob four blocks away is out of reach");

        ServerPlayerEntity other = ModLoader.join(server, "Other", 0.5, 0.5);
        eatAs(other);
        mob.func_70107_b(1.5, 64, 2);
        other.func_70107_b(1.5, 64, 0.5);
        use(other, WorldWarp.INSTANCE);
        ticks(10);
        other.func_70097_a(DamageSource.field_76376_m, 1);
        // A hit at tick 10 must break the charge, so after the remaining ticks the mob stays below
        // y 80.
        ticks(95);
        assertTrue(mob.func_226278_cu_() < 80, "a hit while charging breaks the warp");
    }

    @Test
    void shootingStarsEndOnASecondUse() {
        use(ShootingStars.INSTANCE);
        ticks(2);
        use(ShootingStars.INSTANCE);
        // Stars are counted right after the ending use; two ticks later there must be no more, so
        // no new ones spawned.
        int stars = around(ShootingStarsProjectile.class, 80).size();
        ticks(2);
        assertTrue(around(ShootingStarsProjectile.class, 80).size() <= stars);
    }

    @Test
    void spaceAbyssPullsFromAfarWithoutHurting() {
        mob.func_70107_b(0.5, 64, 19.5);
        use(SpaceAbyss.INSTANCE);
        ticks(43);
        assertTrue(mob.func_226281_cx_() < 19.5, "drawn toward the well");
        // At z 19.5 the mob is drawn closer within 43 ticks but stays at full health, since only
        // the inner well hurts.
        assertEquals(mob.func_110138_aP(), mob.func_110143_aJ());
    }

    @Test
    void spaceDistortionStopsOnASecondUse() {
        use(SpaceDistortion.INSTANCE);
        ticks(12);
        use(SpaceDistortion.INSTANCE);
        // After the second use, 30 more ticks must cost the mob nothing.
        float health = mob.func_110143_aJ();
        ticks(30);
        assertEquals(health, mob.func_110143_aJ());
    }

    @Test
    void spaceWarpSparesTheNextFallOnly() {
        world.func_175656_a(new BlockPos(0, 65, 20), Blocks.field_150348_b.func_176223_P());
        use(SpaceWarp.INSTANCE);
        player.func_70097_a(DamageSource.field_76379_h, 4);
        // Right after the warp a fall of 4 is spared (20 remains); 25 ticks later the next fall of
        // 4 lands, leaving 16.
        assertEquals(20, player.func_110143_aJ());
        ticks(25);
        player.func_70097_a(DamageSource.field_76379_h, 4);
        assertEquals(16, player.func_110143_aJ());
    }
}
