package net.galririx.crazy.abilities.supe;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import net.galririx.crazy.ModTest;
import net.galririx.crazy.entities.projectiles.supe.SpaceSpikeEntity;
import net.galririx.crazy.init.CrazyAbilities;
import net.minecraft.block.Blocks;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.Effects;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.BlockPos;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import xyz.pixelatedw.mineminenomi.entities.projectiles.mera.HikenProjectile;
import xyz.pixelatedw.mineminenomi.init.ModEffects;

class SupeTest extends ModTest {
    @BeforeEach
    void eatFruit() {
        eat(CrazyAbilities.SUPE_SUPE_NO_MI);
    }

    private <T extends Entity> List<T> around(Class<T> type, double range) {
        return world.func_175647_a(type, player.func_174813_aQ().func_186662_g(range), e -> true);
    }

    /** Sneak + the ability key: the next mode. */
    private void switchMode(xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore<?> core) {
        player.func_226284_e_(true);
        use(core);
        player.func_226284_e_(false);
    }

    private boolean hurt(LivingEntity e) {
        return e.func_110143_aJ() < e.func_110138_aP() || !e.func_70089_S();
    }

    @Test
    void cosmicFireShootsThreeFlamingFists() {
        use(CosmicEnergy.INSTANCE);
        ticks(59);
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
        assertEquals(player.func_110138_aP(), player.func_110143_aJ(), "the caster is spared");
    }

    @Test
    void cosmicHealingHealsWhileHeld() {
        switchMode(CosmicEnergy.INSTANCE);
        switchMode(CosmicEnergy.INSTANCE);
        player.func_70606_j(2);
        use(CosmicEnergy.INSTANCE);
        ticks(61);
        ticks(25);
        assertTrue(player.func_110143_aJ() >= 12, "ten health a second");
    }

    @Test
    void starShieldNullifiesHitsAtLowHealth() {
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
        assertEquals(100, mob.func_226278_cu_(), 1.0);
    }

    @Test
    void shootingStarsRainDownAroundTheUser() {
        use(ShootingStars.INSTANCE);
        ticks(3);
        assertTrue(around(ShootingStarsProjectile.class, 80).size() >= 8);
    }

    @Test
    void spaceAbyssPullsInAndCrushesTheTarget() {
        use(SpaceAbyss.INSTANCE);
        ticks(41 + 101);
        assertFalse(mob.func_70089_S());
    }

    @Test
    void spaceSpikesEruptFromTheGround() {
        use(SpaceSpikes.INSTANCE);
        List<SpaceSpikeEntity> spikes = around(SpaceSpikeEntity.class, 40);
        assertTrue(spikes.size() >= 20 && spikes.size() <= 30);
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
        world.func_175656_a(new BlockPos(0, 65, 20), Blocks.field_150348_b.func_176223_P());
        use(SpaceWarp.INSTANCE);
        assertTrue(player.func_226281_cx_() > 15, "z " + player.func_226281_cx_());
    }

    @Test
    void spaceLogiaLetsBlowsPassThrough() {
        player.func_70097_a(DamageSource.func_76358_a(mob), 5);
        assertEquals(player.func_110138_aP(), player.func_110143_aJ());
    }
}
