/*
 * Checks the Saiki fruit's esper abilities and its passive field, each test starting from the
 * fruit eaten and a zombie in front of the player. The helpers read an ability's cooldown, the
 * mob's health and nearby entity counts, and spawn extra zombies. Timed abilities are stepped tick
 * by tick, so assertions pin when damage lands, for example once per second, at tick 40 for the
 * bomb, or after the eighth bullet. The field tests move the mob or spawn projectiles next to the
 * user and check for one tick how they are pushed or turned back.
 */
package net.galririx.crazy.abilities.esper;

import static org.junit.jupiter.api.Assertions.*;

import net.galririx.crazy.ModTest;
import net.galririx.crazy.entities.projectiles.saiki.MagicProjectile;
import net.galririx.crazy.init.CrazyAbilities;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.Effects;
import net.minecraft.util.math.vector.Vector3d;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.init.ModAbilityKeys;
import xyz.pixelatedw.mineminenomi.init.ModEffects;

class EsperTest extends ModTest {
    @BeforeEach
    void eatFruit() {
        eat(CrazyAbilities.SAIKI_SAIKI_NO_MI);
    }

    private boolean cooling(AbilityCore<?> core) {
        return ability(core).getComponent(ModAbilityKeys.COOLDOWN).get().isOnCooldown();
    }

    private float health() {
        return mob.func_110143_aJ();
    }

    private int count(Class<? extends Entity> type) {
        return world.func_175647_a(type, player.func_174813_aQ().func_186662_g(60), e -> true).size();
    }

    /**
     * Creates a zombie at y 64 and the given x and z, adds it to the world and returns it for
     * later checks.
     */
    private LivingEntity zombieAt(double x, double z) {
        LivingEntity zombie = EntityType.field_200725_aD.func_200721_a(world);
        zombie.func_70107_b(x, 64, z);
        world.func_217376_c(zombie);
        return zombie;
    }

    @Test
    void astralProjectionHidesTheSoulAndReturnsItToTheBody() {
        // Both effects appear one tick after use; moving the player to 10.5, 64, 10.5 and then
        // ending the ability puts the user back exactly at 0.5, 64, 0.5 and starts the cooldown.
        use(AstralProjection.INSTANCE);
        ticks(1);
        assertNotNull(player.func_70660_b(Effects.field_76441_p));
        assertNotNull(player.func_70660_b(Effects.field_76424_c));
        player.func_70107_b(10.5, 64, 10.5);
        use(AstralProjection.INSTANCE);
        assertEquals(new Vector3d(0.5, 64, 0.5), player.func_213303_ch());
        assertTrue(cooling(AstralProjection.INSTANCE));
    }

    @Test
    void magicBulletsFireEightShotsThatHurt() {
        use(MagicBullets.INSTANCE);
        // By tick 3 one bullet has taken the mob from 20 to 5, and by tick 6 it is dead; the
        // cooldown starts only after 18 more ticks, once the eighth shot is fired.
        ticks(3);
        assertEquals(5, health(), 0.5, "15 a bullet");
        ticks(3);
        assertFalse(mob.func_70089_S());
        assertFalse(cooling(MagicBullets.INSTANCE));
        ticks(18);
        assertTrue(cooling(MagicBullets.INSTANCE), "after the eighth shot");
    }

    @Test
    void supernovaBombBlastsTheCoreAndPushesTheRing() {
        // The outer zombie at z 13.5 is outside the 10-block core; at tick 39 nothing is hurt, at
        // tick 40 the mob dies, and the outer zombie keeps 20 health but moves faster than 2.
        LivingEntity outer = zombieAt(0.5, 13.5);
        use(SupernovaBomb.INSTANCE);
        ticks(39);
        assertEquals(20, health());
        ticks(1);
        assertFalse(mob.func_70089_S(), "70 damage within 10 blocks");
        assertEquals(20, outer.func_110143_aJ(), "the outer ring is only pushed");
        assertTrue(outer.func_213322_ci().field_72449_c > 2);
        assertTrue(cooling(SupernovaBomb.INSTANCE));
    }

    @Test
    void soulAttackTethersTheTargetAndHurtsEachSecond() {
        use(SoulAttack.INSTANCE);
        // After 20 ticks the mob is at 10, down from 20, and the movement-blocked effect holds it.
        ticks(20);
        assertEquals(10, health(), 0.5);
        assertNotNull(mob.func_70660_b(ModEffects.MOVEMENT_BLOCKED.get()));
    }

    @Test
    void soulAttackNeedsATargetInSightAndSnapsWhenItIsLost() {
        // Facing away latches nothing; after latching while facing the mob, turning away starts
        // the cooldown on the 30th tick without sight, not on the 29th.
        player.field_70177_z = 180;
        use(SoulAttack.INSTANCE);
        ticks(20);
        assertEquals(20, health(), "nothing in the cone, nothing latched");
        player.field_70177_z = 0;
        use(SoulAttack.INSTANCE);
        player.field_70177_z = 180;
        ticks(29);
        assertFalse(cooling(SoulAttack.INSTANCE));
        ticks(1);
        assertTrue(cooling(SoulAttack.INSTANCE), "30 blind ticks end the tether");
    }

    @Test
    void esperFieldRepelsAndHurtsWhatComesClose() {
        // The mob is put 1.5 blocks in front of the user and pushed at about 1.1 after one tick;
        // it is put back each tick for ten ticks, so it stays in range long enough to take one
        // 5-damage hit.
        mob.func_70107_b(0.5, 64, 2);
        ticks(1);
        assertEquals(1.1, mob.func_213322_ci().field_72449_c, 0.15, "pushed straight away");
        float before = health();
        for (int i = 0; i < 10; i++) {
            mob.func_70107_b(0.5, 64, 2);
            ticks(1);
        }
        assertEquals(5, before - health(), 0.5, "5 damage once every 10 ticks at 1.5 blocks");
    }

    @Test
    void esperFieldTurnsBackOnlyOthersProjectilesComingAtTheUser() {
        // Both rocks fly toward the user at -0.5; only the one owned by the mob is turned back,
        // while the user's own keeps going.
        EsperRockProjectile foreign = new EsperRockProjectile(world, mob);
        EsperRockProjectile own = new EsperRockProjectile(world, player);
        foreign.func_70107_b(0.5, 65, 2);
        own.func_70107_b(1, 65, 2);
        foreign.func_213293_j(0, 0, -0.5);
        own.func_213293_j(0, 0, -0.5);
        world.func_217376_c(foreign);
        world.func_217376_c(own);
        ticks(1);
        assertTrue(foreign.func_213322_ci().field_72449_c > 0, "sent back");
        assertTrue(own.func_213322_ci().field_72449_c < 0, "the user's own shot flies on");
    }

    @Test
    void esperFlightPropelsTheUserAlongItsLook() {
        // After 20 ticks the user is more than 1.5 along the look and no lower than 64.
        use(EsperFlight.INSTANCE);
        ticks(20);
        assertTrue(player.func_226281_cx_() > 1.5);
        assertTrue(player.func_226278_cu_() >= 64);
    }

    @Test
    void terribleTornadoWhirlsLiftsAndFlings() {
        // Twenty ticks lift the mob and take 6 health; the second use ends the tornado, flings the
        // mob upward faster than 0.5 and starts the cooldown.
        use(TerribleTornado.INSTANCE);
        ticks(20);
        assertTrue(mob.func_226278_cu_() > 64, "lifted");
        assertEquals(14, health(), 0.5, "6 a second");
        use(TerribleTornado.INSTANCE);
        assertTrue(mob.func_213322_ci().field_72448_b > 0.5, "flung when it ends");
        assertTrue(cooling(TerribleTornado.INSTANCE));
    }

    @Test
    void esperGrabPullsAndCrushesTheTargetInView() {
        // After 20 ticks the mob is closer than 4.5 along z, slowed, and at 10 health.
        use(EsperGrab.INSTANCE);
        ticks(20);
        assertTrue(mob.func_226281_cx_() < 4.5, "pulled toward the user");
        assertNotNull(mob.func_70660_b(Effects.field_76421_d));
        assertEquals(10, health(), 0.5);
    }

    @Test
    void esperGrabNeedsATargetInView() {
        // Facing away gives the No valid target message, and no cooldown is spent.
        player.field_70177_z = 180;
        use(EsperGrab.INSTANCE);
        assertTrue(player.receivedMessages.contains("No valid target."));
        assertFalse(cooling(EsperGrab.INSTANCE));
    }

    @Test
    void esperLiftBarrageRaisesRocksAndHurlsThemAtTheTarget() {
        use(EsperLiftBarrage.INSTANCE);
        // At tick 21 there are 5 or 6 rocks; after 20 more ticks a second use hurls them, and 40
        // ticks later the mob is hurt and the cooldown has started.
        ticks(21);
        int rocks = count(EsperRockProjectile.class);
        assertTrue(rocks >= 5 && rocks <= 6, "5 or 6 rocks, got " + rocks);
        ticks(20);
        use(EsperLiftBarrage.INSTANCE);
        ticks(40);
        assertTrue(health() < 20);
        assertTrue(cooling(EsperLiftBarrage.INSTANCE));
    }
}
