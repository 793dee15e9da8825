/*
 * Checks the Ban fruit's firework abilities and its passive immunity to explosions, each test
 * starting from the fruit eaten and a zombie in front of the player. The helpers read an ability's
 * cooldown, the mob's health, how many entities of a class are nearby, and simulate a melee punch.
 * Stance abilities are triggered by punch() or by a swing, and timed ones are stepped tick by tick
 * to pin the moment an effect lands. Several assertions fix exact values, such as movement speed
 * 0.06 during Spark Burst returning to 0.1 afterwards, and a launch velocity of 2.5 forward and
 * 0.3 up.
 */
package net.galririx.crazy.abilities.ban;

import static org.junit.jupiter.api.Assertions.*;

import net.galririx.crazy.ModTest;
import net.galririx.crazy.entities.projectiles.ban.AbilityFireworkRocketEntity;
import net.galririx.crazy.entities.projectiles.ban.FireworkBlastProjectile;
import net.galririx.crazy.init.CrazyAbilities;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Hand;
import net.minecraftforge.fml.ModLoader;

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

    /**
     * Reads the cooldown component through Optional.get(), which throws NoSuchElementException
     * when the ability has no such component, so only pass cores that carry a cooldown.
     */
    private boolean cooling(AbilityCore<?> core) {
        return ability(core).getComponent(ModAbilityKeys.COOLDOWN).get().isOnCooldown();
    }

    private float health() {
        return mob.func_110143_aJ();
    }

    /**
     * Counts entities of the given class in the player's box grown by 60 on every side, which is
     * wide enough to cover a rocket travelling the 25 blocks checked at the end of this class.
     */
    private int count(Class<? extends Entity> type) {
        return world.func_175647_a(type, player.func_174813_aQ().func_186662_g(60), e -> true).size();
    }

    /**
     * A damage-1 hit from the player on the mob, the event that punch-triggered stances react to.
     */
    private void punch() {
        mob.func_70097_a(DamageSource.func_76358_a(player), 1);
    }

    @Test
    void fireworkBlastPunchShootsABlastThatBurnsAndKillsTheTarget() {
        use(FireworkBlast.INSTANCE);
        punch();
        assertEquals(1, count(FireworkBlastProjectile.class));
        ticks(2);
        assertTrue(mob.func_70027_ad());
        assertFalse(mob.func_70089_S(), "135 damage");
        assertTrue(cooling(FireworkBlast.INSTANCE), "one punch spends the stance");
    }

    @Test
    void fireworkBlastNeedsAnEmptyHandAndAlsoFiresOnASwing() {
        // The iron item in the main hand makes the first punch fire nothing; after the hand is
        // emptied, a swing alone fires exactly one blast, showing that the blocked punch did not
        // use up the stance.
        player.func_184611_a(Hand.MAIN_HAND, new ItemStack(Items.field_151042_j));
        use(FireworkBlast.INSTANCE);
        punch();
        assertEquals(0, count(FireworkBlastProjectile.class), "a held item keeps the fist shut");
        player.func_184611_a(Hand.MAIN_HAND, ItemStack.field_190927_a);
        player.func_226292_a_(Hand.MAIN_HAND, true);
        ticks(1);
        assertEquals(1, count(FireworkBlastProjectile.class));
        assertTrue(cooling(FireworkBlast.INSTANCE));
    }

    @Test
    void sparkBurstHurtsWhatIsInFrontAndSlowsTheUserWhileItLasts() {
        use(SparkBurst.INSTANCE);
        ticks(1);
        // Speed is 0.06 one tick in; after 61 ticks the ability has ended, the speed is back to
        // 0.1 and the cooldown has started.
        assertEquals(0.06, player.func_110148_a(Attributes.field_233821_d_).func_111126_e(), 1e-6);
        ticks(60);
        assertFalse(mob.func_70089_S(), "20 damage every 10 ticks");
        assertEquals(0.1, player.func_110148_a(Attributes.field_233821_d_).func_111126_e(), 1e-6);
        assertTrue(cooling(SparkBurst.INSTANCE));
    }

    @Test
    void sparkBurstSparesWhatIsBehindOrOutOfReach() {
        // The mob is moved behind the user to z -3.5 and a second zombie is placed at z 9.5; after
        // 61 ticks both still have all 20 health.
        mob.func_70107_b(0.5, 64, -3.5);
        LivingEntity far = EntityType.field_200725_aD.func_200721_a(world);
        far.func_70107_b(0.5, 64, 9.5);
        world.func_217376_c(far);
        use(SparkBurst.INSTANCE);
        ticks(61);
        assertEquals(20, health());
        assertEquals(20, far.func_110143_aJ(), "nine blocks ahead is out of reach");
    }

    @Test
    void explosiveImmunityShrugsOffBlastsAndUnconsciousness() {
        float health = player.func_110143_aJ();
        // The explosion damage, the unconscious effect and a second effect are all applied in the
        // same tick; health stays unchanged and only the unconscious effect is removed.
        player.func_70097_a(DamageSource.func_94539_a(null), 6);
        player.func_195064_c(new EffectInstance(ModEffects.UNCONSCIOUS.get(), 100));
        player.func_195064_c(new EffectInstance(Effects.field_76440_q, 100));
        ticks(1);
        assertEquals(health, player.func_110143_aJ());
        assertNull(player.func_70660_b(ModEffects.UNCONSCIOUS.get()));
        assertNotNull(player.func_70660_b(Effects.field_76440_q), "other effects stay");
    }

    @Test
    void explosiveImmunityKnowsBlastsByNameAndSparesNoOtherHurt() {
        float health = player.func_110143_aJ();
        // A damage source built only from this id is treated as explosive, while a mob's melee hit
        // of 6 still lowers health.
        player.func_70097_a(new DamageSource("tarnwick_firework_blast"), 4);
        assertEquals(health, player.func_110143_aJ(), "a blast named so counts as explosive");
        player.func_70097_a(DamageSource.func_76358_a(mob), 6);
        assertTrue(player.func_110143_aJ() < health, "a plain hit still hurts");

        // A second player joined at 3.5, 0.5 without the fruit loses health to the same kind of
        // explosion, so the immunity follows the fruit.
        ServerPlayerEntity other = ModLoader.join(server, "Other", 3.5, 0.5);
        other.func_70097_a(DamageSource.func_94539_a(null), 4);
        assertTrue(other.func_110143_aJ() < other.func_110138_aP(), "only the fruit's user is immune");
    }

    @Test
    void launchShootsTheUserAlongItsLookUnlessRiding() {
        // While riding the mob the launch gives no forward velocity and starts no cooldown; after
        // dismounting, the velocity becomes exactly 2.5 forward and 0.3 up.
        player.func_184220_m(mob);
        use(Launch.INSTANCE);
        assertEquals(0, player.func_213322_ci().field_72449_c, 1e-6);
        assertFalse(cooling(Launch.INSTANCE), "a rider keeps the ability ready");

        player.func_184210_p();
        use(Launch.INSTANCE);
        assertEquals(2.5, player.func_213322_ci().field_72449_c, 1e-6);
        assertEquals(0.3, player.func_213322_ci().field_72448_b, 1e-6);
        assertTrue(cooling(Launch.INSTANCE));
    }

    @Test
    void spinnerBurnsEveryoneAroundEveryTenTicks() {
        use(Spinner.INSTANCE);
        // Nine ticks and then one more show that the first burn lands exactly on tick 10, taking
        // the mob from 20 to about 12.
        ticks(9);
        assertEquals(20, health());
        ticks(1);
        assertEquals(12, health(), 0.5, "8 damage");
        assertTrue(mob.func_70027_ad());
    }

    @Test
    void spinnerStopsOnASecondPress() {
        use(Spinner.INSTANCE);
        ticks(3);
        // A second use three ticks in stops the spin and starts the cooldown at once, so the burn
        // due at tick 10 never happens.
        use(Spinner.INSTANCE);
        assertTrue(cooling(Spinner.INSTANCE));
        ticks(10);
        assertEquals(20, health());
    }

    @Test
    void sparklersBlindAndIgniteAfterTheCharge() {
        use(Sparklers.INSTANCE);
        // The effect is still absent at tick 19 and present by tick 22, which brackets the end of
        // the charge.
        ticks(19);
        assertNull(mob.func_70660_b(Effects.field_76440_q));
        ticks(3);
        assertNotNull(mob.func_70660_b(Effects.field_76440_q));
        assertTrue(mob.func_70027_ad());
        ticks(40);
        assertTrue(cooling(Sparklers.INSTANCE));
    }

    @Test
    void blastOffLaunchesUpAndBurstsHurtAround() {
        use(BlastOff.INSTANCE);
        // The 21 ticks cover the 20-tick charge before the upward velocity is checked.
        ticks(21);
        assertTrue(player.func_213322_ci().field_72448_b > 1, "launched after the 20-tick charge");
        ticks(60);
        assertFalse(mob.func_70089_S(), "some of the many 40-damage bursts reach the zombie");
        assertTrue(cooling(BlastOff.INSTANCE));
    }

    @Test
    void fireworkBulletShootsARocketThatBlowsUpOnTheTarget() {
        use(FireworkBullet.INSTANCE);
        assertEquals(1, count(AbilityFireworkRocketEntity.class));
        ticks(5);
        assertFalse(mob.func_70089_S(), "30 damage kills the zombie");
        assertEquals(0, count(AbilityFireworkRocketEntity.class));
        assertEquals(20, player.func_110143_aJ(), "the shooter is spared");
    }

    @Test
    void fireworkBulletDetonatesByItselfAfterTwentyFiveBlocks() {
        // With the mob at 4, 64, 26 the rocket is still flying at tick 15 and the mob is unhurt;
        // by tick 17 the self-detonation has killed it.
        mob.func_70107_b(4, 64, 26);
        use(FireworkBullet.INSTANCE);
        ticks(15);
        assertEquals(20, health());
        assertEquals(1, count(AbilityFireworkRocketEntity.class));
        ticks(2);
        assertFalse(mob.func_70089_S());
    }
}
