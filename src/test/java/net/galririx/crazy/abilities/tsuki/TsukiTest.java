/*
 * Checks the moon fruit's abilities. The setup eats the fruit, gives the mob 300 health so that
 * large hits can be measured, sets the world time to 1000 and runs six ticks. Helpers list loaded
 * entities by class, read attribute values, set the Lunar Energy mode through its
 * AltModeComponent, and count changed ground cells in a 121 by 121 square. The tests cover the
 * storm and its cleanup, blocks lifted and put back, charged moves, healing that breaks on damage,
 * morph and night-time attribute bonuses, and day or night logia behaviour.
 */
package net.galririx.crazy.abilities.tsuki;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.stream.Collectors;

import net.galririx.crazy.ModTest;
import net.galririx.crazy.entities.NewTornadoEntity;
import net.galririx.crazy.entities.projectiles.supe.SpaceBeamProjectile;
import net.galririx.crazy.init.CrazyAbilities;
import net.galririx.crazy.init.CrazyMorphs;
import net.minecraft.block.Blocks;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.Attribute;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.item.FallingBlockEntity;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.item.BlockItem;
import net.minecraft.potion.Effects;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.BlockPos;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AltModeComponent;
import xyz.pixelatedw.mineminenomi.entities.LightningDischargeEntity;
import xyz.pixelatedw.mineminenomi.entities.projectiles.mera.HikenProjectile;
import xyz.pixelatedw.mineminenomi.init.ModEffects;

class TsukiTest extends ModTest {
    @BeforeEach
    void eatTsuki() {
        eat(CrazyAbilities.TSUKI_TSUKI_NO_MI);
        // 300 health keeps the mob alive through the beam, storm and lightning, so exact amounts
        // lost can be compared.
        toughen(mob, 300);
        world.func_241114_a_(1000);
        ticks(6);
    }

    private void toughen(LivingEntity e, float health) {
        // Raises the base maximum first, then sets health, so the new value is not capped by the
        // old maximum.
        e.func_110148_a(Attributes.field_233818_a_).func_111128_a(health);
        e.func_70606_j(health);
    }

    private <T extends Entity> List<T> all(Class<T> type) {
        // Unlike a box search, this scans every loaded entity, so it finds tornadoes anywhere in
        // the ring.
        return world.loadedEntities().stream().filter(type::isInstance).map(type::cast).collect(Collectors.toList());
    }

    private double attr(Attribute attribute) {
        return player.func_110148_a(attribute).func_111126_e();
    }

    @SuppressWarnings("unchecked")
    private void mode(LunarEnergy.Mode mode) {
        // Walks the ability's components and sets the mode on every AltModeComponent, so one call
        // chooses the mode without cycling through it.
        for (var c : ((Ability) ability(LunarEnergy.INSTANCE)).getComponents())
            if (c instanceof AltModeComponent)
                ((AltModeComponent<LunarEnergy.Mode>) c).setMode(player, mode);
    }

    @Test
    void moonShiftBringsMidnightStormTornadoesAndRuin() {
        long before = world.func_72820_D();
        use(MoonShift.INSTANCE);
        // The use sets the time to 18000 at once and starts thunder, with no ticks in between.
        assertEquals(18000, world.func_72820_D());
        assertTrue(world.func_72911_I(), "thunder");
        List<NewTornadoEntity> tornadoes = all(NewTornadoEntity.class);
        assertEquals(10, tornadoes.size());
        for (NewTornadoEntity t : tornadoes) {
            // Horizontal distance from (0.5, 0.5); each of the ten tornadoes must lie in a ring 10
            // to 55 blocks out.
            double d = Math.hypot(t.func_226277_ct_() - 0.5, t.func_226281_cx_() - 0.5);
            assertTrue(d >= 10 && d <= 55, "ring " + d);
            assertEquals(18, t.getSize());
        }

        ticks(10);
        // Ten ticks into the storm the mob has lost 12 of its 300 and reads 2 on its effect.
        assertEquals(288, mob.func_110143_aJ(), 0.01);
        assertEquals(2, mob.func_70660_b(Effects.field_76421_d).func_76458_c());

        ticks(290);
        assertTrue(all(NewTornadoEntity.class).isEmpty(), "the storm clears");
        // After 300 ticks the storm is gone and the time reads the starting time plus the 300
        // elapsed ticks, within 2, so the jump to 18000 was undone.
        assertEquals(before + 300, world.func_72820_D(), 2, "time runs on from where it was");
        world.func_241114_a_(1000);
        use(MoonShift.INSTANCE);
        // Set back to 1000, a second use must leave the time at 1000, which shows the cooldown.
        assertEquals(1000, world.func_72820_D(), "cooldown");
    }

    @Test
    void moonShiftPutsTheLandBackWhenItEnds() {
        use(MoonShift.INSTANCE);
        ticks(100);
        assertTrue(changedGround() > 0, "cracked and flooded");
        ticks(210);
        assertEquals(0, changedGround(), "the land is put back");
    }

    /**
     * Counts cells in the 121 by 121 square around the origin where y 63 is not the expected
     * ground block or y 64 is not air.
     */
    private int changedGround() {
        int changed = 0;
        for (int x = -60; x <= 60; x++)
            for (int z = -60; z <= 60; z++)
                if (world.func_180495_p(new BlockPos(x, 63, z)).func_177230_c() != Blocks.field_196658_i || !world.func_175623_d(new BlockPos(x, 64, z)))
                    changed++;
        return changed;
    }

    @Test
    void tornadoesFadeWithTheirOwnerOrTheirLife() {
        use(MoonShift.INSTANCE);
        // Damage of 1000 to the owner must clear all tornadoes within one tick.
        player.func_70097_a(DamageSource.field_76380_i, 1000);
        ticks(1);
        assertTrue(all(NewTornadoEntity.class).isEmpty());

        NewTornadoEntity lone = new NewTornadoEntity(world, mob);
        // A lone tornado with a life of 5 must still be alive after 4 ticks and gone after 6.
        lone.setMaxLife(5);
        world.func_217376_c(lone);
        ticks(4);
        assertTrue(lone.func_70089_S());
        ticks(2);
        assertFalse(all(NewTornadoEntity.class).contains(lone));
    }

    @Test
    void gravityShiftFloatsNearbyEntitiesAndBlocksThenSetsThemDown() {
        use(GravityShift.INSTANCE);
        ticks(31);
        // At tick 31 the mob reads 1 on levitation and carries the other two effects.
        assertEquals(1, mob.func_70660_b(Effects.field_188424_y).func_76458_c(), "levitation");
        assertTrue(mob.func_70644_a(Effects.field_204839_B) && mob.func_70644_a(Effects.field_76431_k));
        List<FallingBlockEntity> floating = all(FallingBlockEntity.class);
        assertFalse(floating.isEmpty());
        int holes = 0;
        for (int x = -10; x <= 10; x++)
            for (int z = -10; z <= 10; z++)
                if (world.func_175623_d(new BlockPos(x, 63, z)))
                    holes++;
        assertTrue(holes > 0, "lifted out of the ground");

        // 170 more ticks (201 in total) must set every lifted block back down: no falling blocks
        // remain and every y 63 cell in the 21 by 21 square is ground again.
        ticks(170);
        assertTrue(all(FallingBlockEntity.class).isEmpty());
        for (int x = -10; x <= 10; x++)
            for (int z = -10; z <= 10; z++)
                assertEquals(Blocks.field_196658_i, world.func_180495_p(new BlockPos(x, 63, z)).func_177230_c(), "ground put back");
        // More than 50 ticks must remain on the effect the message calls a soft landing.
        assertTrue(mob.func_70660_b(Effects.field_204839_B).func_76459_b() > 50, "soft landing");
    }

    @Test
    void gravityShiftDropsALiftedBlockWhoseHoleWasFilled() {
        use(GravityShift.INSTANCE);
        ticks(31);
        // Takes the last hole found in the scan; the test relies on at least one existing after 31
        // ticks, as the previous test asserts.
        BlockPos hole = null;
        for (int x = -10; x <= 10; x++)
            for (int z = -10; z <= 10; z++)
                if (world.func_175623_d(new BlockPos(x, 63, z)))
                    hole = new BlockPos(x, 63, z);
        // Filling the hole before the lifted block returns checks that the placed block stays and
        // the lifted one drops as an item.
        world.func_175656_a(hole, Blocks.field_150348_b.func_176223_P());
        ticks(170);
        assertSame(Blocks.field_150348_b, world.func_180495_p(hole).func_177230_c(), "the placed block stays");
        assertTrue(all(ItemEntity.class).stream().anyMatch(i -> i.func_92059_d().func_77973_b() instanceof BlockItem
                && ((BlockItem) i.func_92059_d().func_77973_b()).func_179223_d() == Blocks.field_196658_i), "the lifted grass drops");
    }

    @Test
    void lunarEnergyFireThrowsThreeFlamingFistsAfterTheCharge() {
        use(LunarEnergy.INSTANCE);
        // Movement is blocked at once and released at tick 60, when exactly three fists appear.
        assertTrue(player.func_70644_a(ModEffects.MOVEMENT_BLOCKED.get()));
        ticks(59);
        assertTrue(all(HikenProjectile.class).isEmpty());
        ticks(1);
        assertEquals(3, all(HikenProjectile.class).size());
        assertFalse(player.func_70644_a(ModEffects.MOVEMENT_BLOCKED.get()));
    }

    @Test
    void lunarEnergyLightningHitsEnemiesLessWithDistance() {
        LivingEntity far = net.minecraft.entity.EntityType.field_200725_aD.func_200721_a(world);
        far.func_70107_b(0.5, 64, 20.5);
        world.func_217376_c(far);
        toughen(far, 300);
        ticks(6);
        mode(LunarEnergy.Mode.LIGHTNING);
        use(LunarEnergy.INSTANCE);
        ticks(60);
        assertEquals(1, all(LightningDischargeEntity.class).size());
        // Worked falloff: a mob 4 blocks away takes 50 × (1 − 4/37.5) ≈ 44.7, leaving about 255.3.
        assertEquals(300 - 50 * (1 - 4 / 37.5), mob.func_110143_aJ(), 0.1);
        // 270 is 300 − 50 × 0.6; the linear factor for the far zombie would fall below 0.6, so the
        // floor applies.
        assertEquals(270, far.func_110143_aJ(), 0.1, "floored at 0.6");
        assertEquals(player.func_110138_aP(), player.func_110143_aJ(), "not the caster");
    }

    @Test
    void lunarEnergyHealingHoldHealsAndAFullHoldAddsABonus() {
        toughen(player, 200);
        player.func_70606_j(10);
        mode(LunarEnergy.Mode.HEALING);
        use(LunarEnergy.INSTANCE);
        // Starting at 10 with a 200 maximum: the charge and ten heals of 10 plus a bonus of 20
        // would come to 130, and the bound of 120 is below that.
        ticks(60 + 200);
        assertTrue(player.func_110143_aJ() >= 120, "ten heals of 10 and 20 more: " + player.func_110143_aJ());
    }

    @Test
    void lunarEnergyHealingBreaksWhenHurt() {
        toughen(player, 200);
        player.func_70606_j(10);
        mode(LunarEnergy.Mode.HEALING);
        use(LunarEnergy.INSTANCE);
        ticks(90);
        float healed = player.func_110143_aJ();
        assertTrue(healed > 10);
        player.func_70097_a(DamageSource.field_76380_i, 1);
        ticks(200);
        // After the hit of 1, health must stay at the healed value minus 1 for 200 ticks: no
        // ticking heals and no end bonus.
        assertEquals(healed - 1, player.func_110143_aJ(), 0.01, "no more heals, no bonus");
    }

    @Test
    void moonBeamShootsABeamThatExplodesOnTheTarget() {
        use(MoonBeam.INSTANCE);
        assertEquals(1, all(SpaceBeamProjectile.class).size());
        ticks(3);
        // The mob falls from 300 to exactly 200; the explosion is only heard, because it lands
        // inside the hurt window of the beam's hit.
        assertEquals(200, mob.func_110143_aJ(), 0.01, "100 from the beam; the blast falls in its hurt window");
        assertTrue(world.playedSounds.stream().anyMatch(s -> s.startsWith("explosion")));
        assertEquals(player.func_110138_aP(), player.func_110143_aJ(), "the blast spares the user");
    }

    @Test
    void moonGodHybridPointTransformsAndStrengthens() {
        use(MoonGodHybridPoint.INSTANCE);
        assertTrue(CrazyMorphs.MOON_GOD_HYBRID.get().isActive(player));
        // With the morph on, the two attributes read 20 and 4; toggling it off puts the first back
        // to 0.
        assertEquals(20, attr(Attributes.field_233826_i_), 0.01);
        assertEquals(4, attr(Attributes.field_233827_j_), 0.01);
        assertSame(CrazyAbilities.TSUKI_TSUKI_NO_MI, CrazyMorphs.MOON_GOD_HYBRID.get().getDevilFruit());

        use(MoonGodHybridPoint.INSTANCE);
        assertFalse(CrazyMorphs.MOON_GOD_HYBRID.get().isActive(player));
        assertEquals(0, attr(Attributes.field_233826_i_), 0.01);
    }

    @Test
    void moonBlessingStrengthensAtNightAndDoublesUnderTheFullMoon() {
        ticks(1);
        double jump = attr(xyz.pixelatedw.mineminenomi.init.ModAttributes.JUMP_HEIGHT.get());
        assertEquals(0, attr(Attributes.field_233826_i_), 0.01, "nothing by day");
        // 37000 falls on the second night and gives the base 5, plus 0.7 jump height.
        world.func_241114_a_(24000 + 13000);
        ticks(1);
        assertEquals(5, attr(Attributes.field_233826_i_), 0.01);
        assertEquals(jump + 0.7, attr(xyz.pixelatedw.mineminenomi.init.ModAttributes.JUMP_HEIGHT.get()), 0.01);
        // 13000 falls on the first night, which the message calls the full moon, and gives 10 in
        // place of 5.
        world.func_241114_a_(13000);
        ticks(1);
        assertEquals(10, attr(Attributes.field_233826_i_), 0.01, "the full moon replaces the base bonus");
        // 204000 is eight whole days plus 12000; the message calls this dawn, and the bonus must
        // be gone two ticks later.
        world.func_241114_a_(24000 * 8 + 12000);
        ticks(2);
        assertEquals(0, attr(Attributes.field_233826_i_), 0.01, "gone at dawn");
    }

    @Test
    void moonLogiaLetsBlowsPassOnlyAtNight() {
        player.func_70097_a(DamageSource.func_76358_a(mob), 4);
        // By day a blow of 4 lands, leaving 16.
        assertEquals(16, player.func_110143_aJ(), 0.01, "by day the body is solid");
        world.func_241114_a_(14000);
        player.field_70172_ad = 0;
        // At 14000, after the reset, the same blow must take nothing more, so health stays at 16.
        player.func_70097_a(DamageSource.func_76358_a(mob), 4);
        assertEquals(16, player.func_110143_aJ(), 0.01);
    }
}
