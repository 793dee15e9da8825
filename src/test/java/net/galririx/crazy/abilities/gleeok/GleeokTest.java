/*
 * Checks the RYU_RYU_NO_MI_MODEL_GLEEOK abilities against the inherited player and mob. Setup
 * raises the mob's max health and health to 500 so that it survives every attack and hurt can
 * report any damage by comparing against 500. becomeDragon enters the heavy hybrid form, which the
 * breath, fire, piercer, ball and iceberg tests need; swing throws held projectiles. Assertions
 * cover health, effects, position, velocity, played sounds and the COOLDOWN component.
 */
package net.galririx.crazy.abilities.gleeok;

import static org.junit.jupiter.api.Assertions.*;

import net.galririx.crazy.ModTest;
import net.galririx.crazy.init.CrazyAbilities;
import net.galririx.crazy.init.CrazyMorphs;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Hand;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.entities.projectiles.hie.IceBlockAvalancheProjectile;
import xyz.pixelatedw.mineminenomi.entities.projectiles.mera.DaiEnkaiEnteiProjectile;
import xyz.pixelatedw.mineminenomi.init.ModAbilityKeys;
import xyz.pixelatedw.mineminenomi.init.ModEffects;

class GleeokTest extends ModTest {
    @BeforeEach
    void eatFruit() {
        eat(CrazyAbilities.RYU_RYU_NO_MI_MODEL_GLEEOK);
        // 500 health keeps the mob alive through every attack, so hurt stays a plain comparison
        // with 500.
        mob.func_110148_a(Attributes.field_233818_a_).func_111128_a(500);
        mob.func_70606_j(500);
    }

    private void becomeDragon() {
        use(GleeokHeavyPoint.INSTANCE);
        ticks(1);
        assertTrue(CrazyMorphs.GLEEOK_HEAVY.get().isActive(player));
    }

    private boolean hurt() {
        return mob.func_110143_aJ() < 500;
    }

    private boolean onCooldown(AbilityCore<?> core) {
        return ability(core).getComponent(ModAbilityKeys.COOLDOWN).get().isOnCooldown();
    }

    private void swing() {
        // A main-hand swing plus one tick lets the held projectile be thrown.
        player.func_226292_a_(Hand.MAIN_HAND, true);
        ticks(1);
    }

    @Test
    void heavyPointToughensTheDragonHybrid() {
        becomeDragon();
        // The hybrid form raises max health to 95; health is then filled so the damage taken can
        // be measured.
        assertEquals(95, player.func_110138_aP(), 1e-6);
        player.func_70606_j(95);
        player.func_70097_a(DamageSource.field_76380_i, 8);
        // 8 damage scaled by three quarters takes 6, leaving 89.
        assertEquals(89, player.func_110143_aJ(), 0.01, "three quarters of other damage");
        // Waiting 20 ticks keeps the fall hit from being lost to the immunity left by the first
        // hit.
        ticks(20);
        player.func_70097_a(DamageSource.field_76379_h, 10);
        assertEquals(89, player.func_110143_aJ(), 0.01, "no fall damage");
    }

    @Test
    void dragonAbilitiesNeedTheHybridForm() {
        use(ThunderBreath.INSTANCE);
        use(DragonPiecer.INSTANCE);
        ticks(10);
        // Without the form neither ability may land, and ThunderBreath's cooldown must not start.
        assertFalse(hurt());
        assertFalse(onCooldown(ThunderBreath.INSTANCE));
    }

    @Test
    void thunderBreathStrikesWhatTheUserFaces() {
        becomeDragon();
        use(ThunderBreath.INSTANCE);
        ticks(10);
        assertTrue(hurt());
        assertTrue(onCooldown(ThunderBreath.INSTANCE));
    }

    @Test
    void iceBreathWeakensAndFreezesAlongTheBeam() {
        becomeDragon();
        use(IceBreath.INSTANCE);
        // The weakness effect is applied at once; the damage shows up only after 10 ticks.
        assertTrue(mob.func_70644_a(ModEffects.WATER_WEAKNESS.get()));
        ticks(10);
        assertTrue(hurt());
    }

    @Test
    void electricBodyShocksWhoeverStrikesTheUser() {
        use(ElectricBody.INSTANCE);
        ((MobEntity) mob).func_70652_k(player);
        assertTrue(mob.func_70644_a(ModEffects.PARALYSIS.get()));
        assertTrue(hurt());
    }

    @Test
    void draconicFireBlastsAfterCharging() {
        becomeDragon();
        use(DraconicFire.INSTANCE);
        // 30 ticks are still within the charge; 50 in total are past it.
        ticks(30);
        assertFalse(hurt(), "still charging");
        ticks(20);
        assertTrue(hurt());
        assertTrue(onCooldown(DraconicFire.INSTANCE));
    }

    @Test
    void dragonPiecerDragsAndHurlsTheTarget() {
        becomeDragon();
        use(DragonPiecer.INSTANCE);
        ticks(5);
        assertTrue(hurt());
        // After 5 ticks the mob is more than 8 blocks along x, carried with the user; after 20 it
        // is past 30 blocks.
        assertTrue(mob.func_226281_cx_() > 8, "dragged along with the user");
        ticks(15);
        assertTrue(mob.func_226281_cx_() > 30, "hurled far");
        assertTrue(onCooldown(DragonPiecer.INSTANCE));
    }

    @Test
    void dragonPiecerMissCostsOnlyAFifthOfTheCooldown() {
        becomeDragon();
        // Facing yaw 180 turns the user away from the mob, so the piercer misses.
        player.field_70177_z = 180;
        use(DragonPiecer.INSTANCE);
        // 81 ticks end the cooldown only because a miss charges a fifth of it.
        ticks(81);
        assertFalse(onCooldown(DragonPiecer.INSTANCE));
    }

    @Test
    void dragonPiecerThrowFromHighUpEndsInAnExplosionOnLanding() {
        becomeDragon();
        // Starting both at y 120 gives the hurled mob a long fall; 80 ticks are enough to land.
        player.func_70634_a(0.5, 120, 0.5);
        mob.func_70634_a(0.5, 120, 4.5);
        use(DragonPiecer.INSTANCE);
        ticks(80);
        assertTrue(world.playedSounds.stream().anyMatch(s -> s.startsWith("minecraft:entity.generic.explode")), "it explodes where it lands");
    }

    @Test
    void blastBallGrowsOverheadAndIsHurledOnSwing() {
        becomeDragon();
        use(BlastBall.INSTANCE);
        ticks(5);
        // The ball is found within 15 blocks of the user; above y 70 means it is held overhead.
        var balls = world.func_217357_a(DaiEnkaiEnteiProjectile.class, player.func_174813_aQ().func_186662_g(15));
        assertEquals(1, balls.size());
        assertTrue(balls.get(0).func_226278_cu_() > 70, "held above the user");
        // 160 more ticks let the ball grow before the swing throws it.
        ticks(160);
        swing();
        assertTrue(balls.get(0).func_213322_ci().func_72433_c() > 1, "thrown");
        assertTrue(onCooldown(BlastBall.INSTANCE));
    }

    @Test
    void icebergCrashIsHurledOnSwing() {
        becomeDragon();
        use(IcebergCrash.INSTANCE);
        // 141 ticks pass before the orb is looked up and then thrown by a swing.
        ticks(141);
        var orbs = world.func_217357_a(IceBlockAvalancheProjectile.class, player.func_174813_aQ().func_186662_g(15));
        assertEquals(1, orbs.size());
        swing();
        assertTrue(orbs.get(0).func_213322_ci().func_72433_c() > 1, "thrown");
        assertTrue(onCooldown(IcebergCrash.INSTANCE));
    }
}
