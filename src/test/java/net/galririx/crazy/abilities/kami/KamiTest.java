/*
 * Tests the Kami fruit's abilities after the setup described in its own comments. count tallies
 * loaded entities of a class, so projectile spawns can be checked straight after a use. Devil
 * Fruit Immunity is tested against a projectile from the base mod and a beam from this mod's Hemo
 * fruit. It is also checked on its holder only, and after a save and rejoin. Dimension Shift is
 * tested through its sneak-to-pick mode and the world and position it lands in.
 */
package net.galririx.crazy.abilities.kami;

import static org.junit.jupiter.api.Assertions.*;

import net.galririx.crazy.ModTest;
import net.galririx.crazy.abilities.hemo.BloodBeam;
import net.galririx.crazy.entities.projectiles.god.EraseCannonProjectile;
import net.galririx.crazy.entities.projectiles.eneru.PlasmaCannonProjectile;
import net.galririx.crazy.entities.projectiles.god.HellFireProjectile;
import net.galririx.crazy.init.CrazyAbilities;
import net.galririx.crazy.init.CrazyMorphs;
import net.minecraft.block.Blocks;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.ModLoader;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.devilfruit.DevilFruitCapability;
import xyz.pixelatedw.mineminenomi.entities.projectiles.awa.RelaxHourProjectile;
import xyz.pixelatedw.mineminenomi.init.ModEffects;

class KamiTest extends ModTest {
    @BeforeEach
    void eatFruit() {
        eat(CrazyAbilities.KAMI_KAMI_NO_MI);
        // The force field would push the mob away on every tick; its own test adds it back.
        AbilityDataCapability.get(player).removeUnlockedAbility(HugeForceField.INSTANCE);
        // Devil Fruit Immunity guards only once its passive has ticked, and the force field hurts on
        // every tenth tick of the user, tick 0 included, which would add a far blow to its test.
        ticks(1);
    }

    private long count(Class<?> type) {
        // Any loaded entity that is an instance of the type counts, subclasses included, wherever
        // it is.
        return world.loadedEntities().stream().filter(type::isInstance).count();
    }

    @Test
    void futureSightDodgesAttacksAndSidesteps() {
        use(FutureSight.INSTANCE);
        // The 6-point blow is dodged, so health stays at 20 and the player moves 0.8 sideways; 11
        // ticks later a 3-point fall still lands, leaving 17.
        player.func_70097_a(DamageSource.func_76358_a(mob), 6);
        assertEquals(20, player.func_110143_aJ());
        assertEquals(0.8, Math.abs(player.func_213322_ci().field_72450_a), 0.01, "steps aside of the line from the mob");
        ticks(11);
        player.func_70097_a(DamageSource.field_76379_h, 3);
        assertEquals(17, player.func_110143_aJ(), 0.01, "a fall is not foreseen");
    }

    @Test
    void mindControlPinsNearbyFoes() {
        use(MindControl.INSTANCE);
        assertNotNull(mob.func_70660_b(ModEffects.MOVEMENT_BLOCKED.get()));
        // The user is not pinned by the ability.
        assertNull(player.func_70660_b(ModEffects.MOVEMENT_BLOCKED.get()));
    }

    @Test
    void blackHoleDrawsInAndCrushesTheTarget() {
        mob.func_70107_b(0.5, 64, 30.5);
        use(BlackHole.INSTANCE);
        // At tick 39 the mob has not moved from z 30.5; by tick 139 it has been drawn below 15 and
        // is dead.
        ticks(39);
        assertEquals(30.5, mob.func_226281_cx_(), 0.01, "nothing happens while charging");
        ticks(100);
        assertTrue(mob.func_226281_cx_() < 15, "drawn toward the well");
        assertFalse(mob.func_70089_S(), "crushed inside it");
    }

    @Test
    void blackHoleHurtsEveryTargetInsideOnceASecond() {
        LivingEntity other = EntityType.field_200725_aD.func_200721_a(world);
        // A second mob at (2.5, 4.5) is inside with the first, and after 40 charge ticks plus 25
        // more both must be at 10.
        other.func_70107_b(2.5, 64, 4.5);
        world.func_217376_c(other);
        use(BlackHole.INSTANCE);
        ticks(40 + 25);
        assertEquals(10, mob.func_110143_aJ(), 0.01);
        assertEquals(10, other.func_110143_aJ(), 0.01);
    }

    @Test
    void hellFireFiresVolleysOfFlames() {
        use(HellFire.INSTANCE);
        ticks(1);
        // Five flame projectiles must exist one tick after use.
        assertEquals(5, count(HellFireProjectile.class));
        ticks(12);
        // Burning or dead both count, since the flames may kill the mob outright.
        assertTrue(mob.func_70027_ad() || !mob.func_70089_S(), "the flames set the target alight");
    }

    @Test
    void eraserBeamErasesWhatItCrosses() {
        use(EraserBeam.INSTANCE);
        assertEquals(1, count(EraseCannonProjectile.class));
        ticks(3);
        assertFalse(mob.func_70089_S());
    }

    @Test
    void eraserBeamErasesATargetRightInFront() {
        // At z 1.3 the mob is less than a block ahead of the player.
        mob.func_70107_b(0.5, 64, 1.3);
        use(EraserBeam.INSTANCE);
        ticks(3);
        assertFalse(mob.func_70089_S());
    }

    @Test
    void plasmaBeamFiresAPlasmaCannon() {
        use(PlasmaBeam.INSTANCE);
        assertEquals(1, count(PlasmaCannonProjectile.class));
        ticks(5);
        assertTrue(mob.func_110143_aJ() < 20);
    }

    @Test
    void devilFruitImmunityBlocksFruitDamageOnly() {
        // A base-mod projectile owned by the mob is blocked, so health stays at 20; a plain
        // 5-point blow 11 ticks later takes it to 15.
        Entity fruitShot = new RelaxHourProjectile(world, mob);
        player.func_70097_a(DamageSource.func_76354_b(fruitShot, mob), 5);
        assertEquals(20, player.func_110143_aJ());
        ticks(11);
        player.func_70097_a(DamageSource.func_76358_a(mob), 5);
        assertEquals(15, player.func_110143_aJ(), 0.01, "a plain blow still lands");
    }

    @Test
    void devilFruitImmunityGuardsOnlyItsHolderAndAgainstThisModsShotsToo() {
        LivingEntity fresh = EntityType.field_200725_aD.func_200721_a(world);
        world.func_217376_c(fresh);
        // A freshly spawned mob takes the full 5, so the guard belongs to its holder alone.
        fresh.func_70097_a(DamageSource.func_76354_b(new RelaxHourProjectile(world, mob), mob), 5);
        assertEquals(15, fresh.func_110143_aJ(), 0.01, "a mob spawned and hit at once");
        // The old mob is removed so the Hemo player, at z 6.5 and turned to 180 toward the user,
        // has only the Kami player to hit; five ticks later health must still be 20.
        mob.func_70106_y();
        ServerPlayerEntity hemo = ModLoader.join(server, "Hemo", 0.5, 6.5);
        hemo.field_70177_z = 180;
        CrazyAbilities.HEMO_HEMO_NO_MI.func_77654_b(new ItemStack(CrazyAbilities.HEMO_HEMO_NO_MI), world, hemo);
        AbilityDataCapability.get(hemo).getEquippedOrPassiveAbility(BloodBeam.INSTANCE).use(hemo);
        ticks(5);
        assertEquals(20, player.func_110143_aJ());
    }

    @Test
    void devilFruitImmunityDoesNotOutlastThePassiveAfterARelog() {
        // The passive is removed after 100 ticks and 11 more pass. The player is then saved to
        // NBT, removed and rejoined with that data, and must take the full 5 from a fruit
        // projectile.
        ticks(100);
        AbilityDataCapability.get(player).removeUnlockedAbility(DevilFruitImmunityPassive.INSTANCE);
        ticks(11);
        CompoundNBT saved = player.func_189511_e(new CompoundNBT());
        player.func_70106_y();
        ServerPlayerEntity back = ModLoader.join(server, "Player", 0.5, 0.5);
        back.func_70020_e(saved);
        back.func_70097_a(DamageSource.func_76354_b(new RelaxHourProjectile(world, mob), mob), 5);
        assertEquals(15, back.func_110143_aJ(), 0.01);
    }

    @Test
    void godPointTransformsAndStrengthens() {
        // Speed is read before use so the +0.5 in the God form is measured from the player's own
        // value; the second use clears the zoan info and restores speed.
        double speed = player.func_110148_a(Attributes.field_233821_d_).func_111126_e();
        use(GodPoint.INSTANCE);
        assertSame(CrazyMorphs.GOD.get(), DevilFruitCapability.get(player).getZoanInfo());
        assertEquals(speed + 0.5, player.func_110148_a(Attributes.field_233821_d_).func_111126_e(), 0.01);
        use(GodPoint.INSTANCE);
        assertNull(DevilFruitCapability.get(player).getZoanInfo());
        assertEquals(speed, player.func_110148_a(Attributes.field_233821_d_).func_111126_e(), 0.01);
    }

    @Test
    void hugeForceFieldRepelsAndHurtsNearbyFoes() {
        // The ability taken away in setup is added back, and 3 ticks must push the mob beyond z 8.
        AbilityDataCapability.get(player).addUnlockedAbility(HugeForceField.INSTANCE);
        ticks(3);
        assertTrue(mob.func_226281_cx_() > 8, "pushed away from the user");
        // The mob is put back at z 1.0, within a block, for ten ticks, which holds exactly one
        // tenth tick: one 10-point hit leaves 10.
        for (int i = 0; i < 10; i++) {
            mob.func_70107_b(0.5, 64, 1.0);
            ticks(1);
        }
        assertEquals(10, mob.func_110143_aJ(), 0.01, "ten damage every ten ticks when within a block");
    }

    @Test
    void teleportationWarpsToTheSpotInSightAndSparesTheFall() {
        // Set to 30 before use; the user must then be past z 1.5, and only the first fall of 4
        // afterwards is spared.
        player.field_70125_A = 30;
        use(Teleportation.INSTANCE);
        assertTrue(player.func_226281_cx_() > 1.5, "moved along the look");
        float health = player.func_110143_aJ();
        player.func_70097_a(DamageSource.field_76379_h, 4);
        assertEquals(health, player.func_110143_aJ());
        ticks(20);
        player.func_70097_a(DamageSource.field_76379_h, 4);
        assertTrue(player.func_110143_aJ() < health, "only the first fall is spared");
    }

    @Test
    void teleportationReachesNoFurtherThanItsRange() {
        mob.func_70106_y();
        // A stone column at z 60, y 64 to 67, is beyond range, so the player must stop at or
        // before z 56, which is 55 blocks from the start at 0.5.
        for (int y = 64; y <= 67; y++)
            world.func_175656_a(new BlockPos(0, y, 60), Blocks.field_150348_b.func_176223_P());
        use(Teleportation.INSTANCE);
        assertTrue(player.func_226281_cx_() <= 56, "55 blocks at most: " + player.func_226281_cx_());
    }

    @Test
    void dimensionShiftSwitchesModeWhenSneakingThenTravels() {
        // A sneaking use only switches the mode and leaves the world the same. A plain use from
        // (80.5, 40.5) then lands at block x 10, z 5, one eighth of 80 and 40.
        player.func_226284_e_(true);
        use(DimensionShiftAbility.INSTANCE);
        assertSame(world, player.field_70170_p, "sneaking only picks the mode");
        player.func_226284_e_(false);
        player.func_70107_b(80.5, 64, 40.5);
        use(DimensionShiftAbility.INSTANCE);
        assertEquals(World.field_234919_h_, player.field_70170_p.func_234923_W_());
        assertEquals(10, player.func_233580_cy_().func_177958_n());
        assertEquals(5, player.func_233580_cy_().func_177952_p());
    }

    @Test
    void dimensionShiftToTheEndLeavesTheBlocksAtTheOrigin() {
        // Two blocks at y 64 and 65 of the End's origin must still be there after arrival; two
        // sneaking uses step the mode twice before the plain use travels.
        World end = server.func_71218_a(World.field_234920_i_);
        end.func_175656_a(new BlockPos(0, 64, 0), Blocks.field_150357_h.func_176223_P());
        end.func_175656_a(new BlockPos(0, 65, 0), Blocks.field_150357_h.func_176223_P());
        player.func_226284_e_(true);
        use(DimensionShiftAbility.INSTANCE);
        use(DimensionShiftAbility.INSTANCE);
        player.func_226284_e_(false);
        use(DimensionShiftAbility.INSTANCE);
        assertSame(end, player.field_70170_p);
        assertSame(Blocks.field_150357_h, end.func_180495_p(new BlockPos(0, 64, 0)).func_177230_c());
        assertSame(Blocks.field_150357_h, end.func_180495_p(new BlockPos(0, 65, 0)).func_177230_c());
    }

    @Test
    void zoanRouletteTakesARandomZoanForm() {
        // The form must be gone after 601 ticks, thirty seconds of 20 ticks plus one.
        use(ZoanRouletteAbility.INSTANCE);
        assertNotNull(DevilFruitCapability.get(player).getZoanInfo());
        ticks(601);
        assertNull(DevilFruitCapability.get(player).getZoanInfo(), "the form lasts thirty seconds");
    }

    @Test
    void floatLetsTheUserFly() {
        // Once flying, the player is lifted to 40 above 64, and one tick later vertical motion
        // must be negative, since the ceiling is 35 above the ground.
        use(Float.INSTANCE);
        ticks(1);
        assertTrue(player.field_71075_bZ.field_75100_b);
        player.func_70107_b(0.5, 64 + 40, 0.5);
        ticks(1);
        assertTrue(player.func_213322_ci().field_72448_b < 0, "no higher than 35 above the ground");
    }
}
