/*
 * Tests each Seki ability against the mob that ModTest shares with all tests, after the fruit is
 * eaten and six ticks pass. hurt compares the mob's health with its maximum, oily checks its
 * oil-covered effect and isOil looks for the oil block. Tests cover the fire and hit reactions,
 * spilling and igniting oil, shots, waves, the dash, the armour toggle and the spear.
 */
package net.galririx.crazy.abilities.seki;

import static org.junit.jupiter.api.Assertions.*;

import net.galririx.crazy.ModTest;
import net.galririx.crazy.entities.projectiles.seki.CrudeWaveProjectile;
import net.galririx.crazy.entities.projectiles.seki.OilSpitsProjectile;
import net.galririx.crazy.init.CrazyAbilities;
import net.galririx.crazy.init.CrazyBlocks;
import net.galririx.crazy.init.CrazyWeapons;
import net.minecraft.block.Blocks;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.BlockPos;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import xyz.pixelatedw.mineminenomi.init.ModDamageSource;
import xyz.pixelatedw.mineminenomi.init.ModEffects;

class SekiTest extends ModTest {
    @BeforeEach
    void eatFruit() {
        eat(CrazyAbilities.SEKI_SEKI_NO_MI);
        ticks(6);
    }

    /**
     * True once any damage at all has landed, since only health below the maximum is compared.
     */
    private boolean hurt() {
        return mob.func_110143_aJ() < mob.func_110138_aP();
    }

    private boolean oily() {
        return mob.func_70644_a(ModEffects.OIL_COVERED.get());
    }

    private boolean isOil(BlockPos pos) {
        return world.func_180495_p(pos).func_177230_c() == CrazyBlocks.SEKI_BLOCK.get();
    }

    @Test
    void combustiveBodyTurnsFireIntoABlast() {
        // After func_70015_d(5) the player must be out of fire within two ticks, and the blast
        // must already have hurt the mob.
        player.func_70015_d(5);
        ticks(2);
        assertFalse(player.func_70027_ad(), "put out");
        assertTrue(hurt());
    }

    @Test
    void oilBodyLetsHitsSlipAndOilsTheAttacker() {
        float health = player.func_110143_aJ();
        player.func_70097_a(DamageSource.func_76358_a(mob), 5);
        // Health must not drop at all, because the hit slips off rather than being reduced.
        assertEquals(health, player.func_110143_aJ());
        assertTrue(oily());
    }

    @Test
    void oilSpillSpreadsOilThatCoversTargets() {
        use(OilSpill.INSTANCE);
        ticks(30);
        // After 30 ticks the spill must have reached x 1 at y 64, beside the player's column.
        assertTrue(isOil(new BlockPos(1, 64, 0)));
        assertTrue(oily());
    }

    @Test
    void petroleumExplosionBlowsUpPuddlesAndOiledTargets() {
        // a puddle blast also hurts whoever stands near it
        BlockPos puddle = new BlockPos(0, 64, 12);
        // A hand-placed puddle at z 12 and 200 ticks of oil effect on the mob let one use cover
        // both kinds of target.
        world.func_175656_a(puddle, CrazyBlocks.SEKI_BLOCK.get().func_176223_P());
        mob.func_195064_c(new EffectInstance(ModEffects.OIL_COVERED.get(), 200, 0));
        use(PetroleumExplosion.INSTANCE);
        ticks(15);
        assertFalse(isOil(puddle));
        assertTrue(hurt());
        assertFalse(oily(), "the oil burns off");
        assertTrue(mob.func_70027_ad());
    }

    @Test
    void petroleumExplosionSparesItsUserAndSetsOffTheWholeSpill() {
        use(OilSpill.INSTANCE);
        ticks(30);
        use(PetroleumExplosion.INSTANCE);
        ticks(200);
        // Full health shows the chain of blasts spared its user; the scan then requires every
        // block from -30 to 30 on both axes at y 64 to be free of oil.
        assertEquals(player.func_110138_aP(), player.func_110143_aJ());
        for (int x = -30; x <= 30; x++)
            for (int z = -30; z <= 30; z++)
                assertFalse(isOil(new BlockPos(x, 64, z)), x + ", " + z);
    }

    @Test
    void oilShotsSprayOil() {
        use(OilShots.INSTANCE);
        int shots = world.func_175647_a(OilSpitsProjectile.class, player.func_174813_aQ().func_186662_g(5), e -> true).size();
        // Counted straight after use within 5 blocks of the player's box, so any count from 6 to
        // 10 passes.
        assertTrue(shots >= 6 && shots <= 10);
        ticks(5);
        assertTrue(hurt() && oily());
    }

    @Test
    void crudeArmorArmoursAndOilsAttackers() {
        double armor = player.func_110148_a(Attributes.field_233826_i_).func_111126_e();
        use(CrudeArmor.INSTANCE);
        ticks(1);
        // Crude Armor adds exactly 12 armour, and a second use removes all of it with no tick in
        // between.
        assertEquals(armor + 12, player.func_110148_a(Attributes.field_233826_i_).func_111126_e(), 1e-6);
        player.func_70097_a(ModDamageSource.causeAbilityDamage(mob, CrudeWave.INSTANCE), 2);
        assertTrue(oily());
        use(CrudeArmor.INSTANCE);
        assertEquals(armor, player.func_110148_a(Attributes.field_233826_i_).func_111126_e(), 1e-6);
    }

    @Test
    void slickDashSlidesForward() {
        use(SlickDash.INSTANCE);
        // 5.25 is read with no tick after use, so the ability itself must set it.
        assertEquals(5.25, player.func_213322_ci().field_72449_c, 0.01);
        ticks(1);
        assertTrue(player.func_226281_cx_() > 4);
    }

    @Test
    void crudeWaveSendsFiveOilWaves() {
        // the waves fly 1.5 blocks above the eyes, so the target stands on a pillar
        for (int y = 64; y < 67; y++)
            world.func_175656_a(new BlockPos(0, y, 4), Blocks.field_150348_b.func_176223_P());
        mob.func_70107_b(0.5, 67, 4.5);
        use(CrudeWave.INSTANCE);
        // All five waves must exist immediately after use, counted within 5 blocks of the player.
        assertEquals(5, world.func_175647_a(CrudeWaveProjectile.class, player.func_174813_aQ().func_186662_g(5), e -> true).size());
        ticks(5);
        assertTrue(hurt());
    }

    @Test
    void oilSpearIsPutInTheHand() {
        use(OilSpear.INSTANCE);
        assertEquals(CrazyWeapons.OIL_SPEAR.get(), player.func_184614_ca().func_77973_b());
    }
}
