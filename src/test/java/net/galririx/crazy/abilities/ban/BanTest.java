package net.galririx.crazy.abilities.ban;

import static org.junit.jupiter.api.Assertions.*;

import net.galririx.crazy.ModTest;
import net.galririx.crazy.entities.projectiles.ban.AbilityFireworkRocketEntity;
import net.galririx.crazy.init.CrazyAbilities;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.vector.Vector3d;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.init.ModAbilityKeys;
import xyz.pixelatedw.mineminenomi.init.ModEffects;

class BanTest extends ModTest {
    @BeforeEach
    void eatFruit() {
        eat(CrazyAbilities.BAN_BAN_NO_MI);
    }

    private boolean cooling(AbilityCore<?> core) {
        return ability(core).getComponent(ModAbilityKeys.COOLDOWN).get().isOnCooldown();
    }

    private float health() {
        return mob.func_110143_aJ();
    }

    @Test
    void fireworkBlastPunchShootsABlastThatBurnsAndThrowsTheTarget() {
        use(FireworkBlast.INSTANCE);
        mob.func_70097_a(DamageSource.func_76358_a(player), 1);
        ticks(2);
        assertTrue(mob.func_70027_ad(), "the blast sets the target on fire");
        assertTrue(mob.func_213322_ci().field_72449_c > 1 || !mob.func_70089_S(), "and throws it along the shot");
        assertTrue(cooling(FireworkBlast.INSTANCE), "one punch spends the stance");
    }

    @Test
    void sparkBurstHurtsWhatIsInFrontAndSlowsTheUser() {
        use(SparkBurst.INSTANCE);
        ticks(1);
        assertTrue(player.func_110148_a(Attributes.field_233821_d_).func_111126_e() < 0.1 * 0.7);
        ticks(60);
        assertTrue(health() < 20 - 20 || !mob.func_70089_S());
        assertEquals(0.1, player.func_110148_a(Attributes.field_233821_d_).func_111126_e(), 1e-6);
    }

    @Test
    void explosiveImmunityShrugsOffBlastsAndUnconsciousness() {
        float health = player.func_110143_aJ();
        player.func_70097_a(DamageSource.func_94539_a(null), 6);
        player.func_195064_c(new EffectInstance(ModEffects.UNCONSCIOUS.get(), 100));
        player.func_195064_c(new EffectInstance(Effects.field_76440_q, 100));
        ticks(1);
        assertEquals(health, player.func_110143_aJ());
        assertNull(player.func_70660_b(ModEffects.UNCONSCIOUS.get()));
        assertNotNull(player.func_70660_b(Effects.field_76440_q), "other effects stay");
    }

    @Test
    void launchShootsTheUserAlongItsLook() {
        use(Launch.INSTANCE);
        Vector3d motion = player.func_213322_ci();
        assertEquals(2.5, motion.field_72449_c, 1e-6);
        assertEquals(0.3, motion.field_72448_b, 1e-6);
    }

    @Test
    void spinnerBurnsEveryoneAround() {
        use(Spinner.INSTANCE);
        ticks(1);
        assertTrue(health() < 20);
        assertTrue(mob.func_70027_ad());
    }

    @Test
    void sparklersBlindAndIgniteAfterTheCharge() {
        use(Sparklers.INSTANCE);
        ticks(19);
        assertNull(mob.func_70660_b(Effects.field_76440_q));
        ticks(3);
        assertNotNull(mob.func_70660_b(Effects.field_76440_q));
        assertTrue(mob.func_70027_ad());
    }

    @Test
    void blastOffLaunchesUpAndBurstsHurtAround() {
        use(BlastOff.INSTANCE);
        ticks(22);
        assertTrue(player.func_226278_cu_() > 65);
        ticks(60);
        assertTrue(health() < 20 || !mob.func_70089_S());
    }

    @Test
    void fireworkBulletShootsARocketThatBlowsUpOnTheTarget() {
        use(FireworkBullet.INSTANCE);
        assertEquals(1, world.func_175647_a(AbilityFireworkRocketEntity.class, player.func_174813_aQ().func_186662_g(3), e -> true).size());
        ticks(5);
        assertFalse(mob.func_70089_S(), "30 damage kills the zombie");
    }
}
