/*
 * Tests the Kagaku fruit's element abilities, eating the fruit at the start of each test rather
 * than in a setup method. One helper counts live entities of a type in a fixed 120-by-120 area.
 * Another counts blocks in a square around x 0, z 0 over heights 60 to 68, and a third treats a
 * failed canUse as a cooldown. Tests step the world with ticks, then check effects on the mob,
 * placed or changed blocks, attributes, and whether the ability refuses another use. Hydrogen and
 * Liquid Nitrogen are also checked together, where they combine into a bomb.
 */
package net.galririx.crazy.abilities.kagaku;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import net.galririx.crazy.ModTest;
import net.galririx.crazy.entities.projectiles.kagaku.AntimonyProjectile;
import net.galririx.crazy.entities.projectiles.kagaku.PlutoniumProjectile;
import net.galririx.crazy.init.CrazyAbilities;
import net.galririx.crazy.init.CrazyBlocks;
import net.galririx.crazy.init.CrazyItems;
import net.minecraft.block.Blocks;
import net.minecraft.entity.Entity;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.potion.Effects;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.mrmagicalcart.cartaddon.init.CartMorphs;

import org.junit.jupiter.api.Test;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.data.entity.devilfruit.DevilFruitCapability;
import xyz.pixelatedw.mineminenomi.init.ModBlocks;
import xyz.pixelatedw.mineminenomi.init.ModEffects;

class KagakuTest extends ModTest {
    /**
     * The box runs x and z from -60 to 60 over the full height, wide enough to hold projectiles
     * and drops thrown far from the origin.
     */
    private static final AxisAlignedBB AREA = new AxisAlignedBB(-60, 0, -60, 60, 256, 60);

    private <T extends Entity> List<T> all(Class<T> type) {
        // Only entities passing the func_70089_S predicate are kept, so removed projectiles are
        // left out of counts.
        return world.func_175647_a(type, AREA, e -> e.func_70089_S());
    }

    private boolean onCooldown(Ability ability) {
        // Any failed canUse counts here, so a refusal for another reason would also read as a
        // cooldown.
        return ability.canUse(player).isFail();
    }

    /**
     * The scan covers a (2r+1)-wide square over y 60 to 68; radius 10 checks 21*21*9 = 3969
     * positions.
     */
    private int count(net.minecraft.block.Block block, int radius) {
        int n = 0;
        for (int x = -radius; x <= radius; x++)
            for (int z = -radius; z <= radius; z++)
                for (int y = 60; y <= 68; y++)
                    if (world.func_180495_p(new BlockPos(x, y, z)).func_177230_c() == block)
                        n++;
        return n;
    }

    private void eatKagaku() {
        eat(CrazyAbilities.KAGAKU_KAGAKU_NO_MI);
    }

    @Test
    void carbonMakesPlantsAndFoodSprout() {
        // The wheat placed at (3,64,0) must reach age 7, the crop's top stage, from a single use.
        eatKagaku();
        world.func_175656_a(new BlockPos(3, 64, 0), Blocks.field_150464_aj.func_176223_P());
        Ability carbon = use(Carbon.INSTANCE);
        assertTrue(world.func_180495_p(new BlockPos(0, 64, 3)).func_185904_a() == Blocks.field_150349_c.func_176223_P().func_185904_a(), "a plant grows");
        assertEquals(7, (int) world.func_180495_p(new BlockPos(3, 64, 0)).func_177229_b(net.minecraft.block.CropsBlock.field_176488_a), "the wheat ripens");
        int food = all(ItemEntity.class).size();
        // The number of drops varies, so any count from 1 to 15 item entities is accepted.
        assertTrue(food >= 1 && food <= 15, "food drops: " + food);
        assertTrue(onCooldown(carbon));
    }

    @Test
    void plutoniumVolleyPoisonsAndSpillsAcid() {
        eatKagaku();
        Ability plutonium = use(Plutonium.INSTANCE);
        ticks(20);
        // After 20 ticks, between 6 and 10 shots must still be alive, since the volley size
        // varies.
        int shots = all(PlutoniumProjectile.class).size();
        assertTrue(shots >= 6 && shots <= 10, "volley of " + shots);
        ticks(5);
        assertNotNull(mob.func_70660_b(ModEffects.DOKU_POISON.get()));
        assertTrue(count(CrazyBlocks.ACID_BLOCK.get(), 10) > 0, "acid spilled");
        assertTrue(onCooldown(plutonium));
    }

    @Test
    void chemicalFlyLiftsTheUser() {
        eatKagaku();
        use(ChemicalFly.INSTANCE);
        ticks(1);
        assertTrue(player.field_71075_bZ.field_75100_b);
    }

    @Test
    void ammoniaCloudPoisonsThoseAround() {
        eatKagaku();
        Ability ammonia = use(Ammonia.INSTANCE);
        // At tick 19 the cloud is still charging and has not poisoned the mob; by tick 22 it has.
        ticks(19);
        assertNull(mob.func_70660_b(ModEffects.DOKU_POISON.get()), "still charging");
        ticks(3);
        assertNotNull(mob.func_70660_b(ModEffects.DOKU_POISON.get()));
        // A second use ends the cloud, and the ability must then refuse use.
        use(Ammonia.INSTANCE);
        assertTrue(onCooldown(ammonia), "a second press ends the cloud");
    }

    @Test
    void antimonyFiresALongBarrage() {
        eatKagaku();
        Ability antimony = use(Antimony.INSTANCE);
        // Shots exist by tick 21 and the mob is hurt by tick 24. At tick 51 the 14 bursts, 3 ticks
        // apart (42 ticks), are not yet done, and by tick 66 the cooldown has started.
        ticks(21);
        assertFalse(all(AntimonyProjectile.class).isEmpty());
        ticks(3);
        assertTrue(mob.func_110143_aJ() < mob.func_110138_aP(), "mucus bursts on the mob");
        ticks(27);
        assertFalse(onCooldown(antimony), "14 bursts, 3 ticks apart, still firing");
        ticks(15);
        assertTrue(onCooldown(antimony));
    }

    @Test
    void tungstenHardensAndSlowsTheBody() {
        eatKagaku();
        double speed = player.func_233637_b_(Attributes.field_233821_d_);
        Ability tungsten = use(Tungsten.INSTANCE);
        // Armour must be exactly 15, and speed was read beforehand so the 0.75 factor applies to
        // the player's own value; a 10-point hit must then cost less than 6.
        assertEquals(15, player.func_233637_b_(Attributes.field_233826_i_), 1e-6);
        assertEquals(speed * 0.75, player.func_233637_b_(Attributes.field_233821_d_), 1e-6);
        float health = player.func_110143_aJ();
        player.func_70097_a(DamageSource.field_180137_b, 10);
        assertTrue(health - player.func_110143_aJ() < 6, "armour takes most of the hit");
        use(Tungsten.INSTANCE);
        // The second use drops armour back to 0 and starts the cooldown.
        assertEquals(0, player.func_233637_b_(Attributes.field_233826_i_), 1e-6);
        assertTrue(onCooldown(tungsten));
    }

    @Test
    void iodineSpreadsPoisonOil() {
        eatKagaku();
        Ability iodine = use(Iodine.INSTANCE);
        ticks(25);
        // More than 40 poison blocks must lie within radius 20 after 25 ticks; the cooldown is
        // checked after another 40.
        assertTrue(count(ModBlocks.POISON.get(), 20) > 40, "oil spreads");
        assertNotNull(mob.func_70660_b(ModEffects.DOKU_POISON.get()));
        ticks(40);
        assertTrue(onCooldown(iodine));
    }

    @Test
    void potassiumHandsTheUserABanana() {
        eatKagaku();
        Ability potassium = use(Potassium.INSTANCE);
        assertTrue(player.field_71071_by.field_70462_a.stream().anyMatch(s -> s.func_77973_b() == CrazyItems.BANANA.get()));
        assertTrue(onCooldown(potassium));
    }

    @Test
    void hydrogenTakesTheAirAround() {
        eatKagaku();
        use(Hydrogen.INSTANCE);
        ticks(21);
        assertNotNull(mob.func_70660_b(Effects.field_76421_d), "slowed");
        assertNotNull(mob.func_70660_b(Effects.field_76437_t), "weakened");
        // Air is read at tick 21 and must be exactly 50 lower two ticks later; 20 more ticks must
        // bring drowning damage.
        int air = mob.func_70086_ai();
        ticks(2);
        assertEquals(air - 50, mob.func_70086_ai());
        ticks(20);
        assertTrue(mob.func_110143_aJ() < mob.func_110138_aP(), "drowning once the air is gone");
    }

    @Test
    void hydrogenReachesFurtherInShinokuniForm() {
        eatKagaku();
        // At z 11.5 the mob is out of normal reach; setting the Shinokuni zoan info during the
        // ability must bring it within reach two ticks later.
        mob.func_70107_b(0.5, 64, 11.5);
        use(Hydrogen.INSTANCE);
        ticks(22);
        assertNull(mob.func_70660_b(Effects.field_76421_d), "out of reach");
        DevilFruitCapability.get(player).setZoanInfo(CartMorphs.SHINOKUNI.get());
        ticks(2);
        assertNotNull(mob.func_70660_b(Effects.field_76421_d), "three blocks more");
    }

    @Test
    void liquidNitrogenFreezesTheArea() {
        eatKagaku();
        // Water on one side and lava on the other at y 63 must become the two blocks checked
        // below.
        world.func_175656_a(new BlockPos(3, 63, 0), Blocks.field_150355_j.func_176223_P());
        world.func_175656_a(new BlockPos(-3, 63, 0), Blocks.field_150353_l.func_176223_P());
        Ability nitrogen = use(LiquidNitrogen.INSTANCE);
        ticks(20);
        // The mob must lose about 15 health, give or take 2.
        assertEquals(mob.func_110138_aP() - 15, mob.func_110143_aJ(), 2);
        assertNotNull(mob.func_70660_b(ModEffects.FROZEN.get()));
        assertEquals(Blocks.field_150432_aD, world.func_180495_p(new BlockPos(3, 63, 0)).func_177230_c());
        assertEquals(Blocks.field_150343_Z, world.func_180495_p(new BlockPos(-3, 63, 0)).func_177230_c());
        assertTrue(onCooldown(nitrogen));
    }

    @Test
    void hydrogenAndLiquidNitrogenTogetherMakeAFreezingBomb() {
        eatKagaku();
        use(Hydrogen.INSTANCE);
        // Used back to back, the two abilities combine into the bomb: the mob must reach 0 or
        // below, and both abilities go on cooldown.
        use(LiquidNitrogen.INSTANCE);
        ticks(20);
        assertTrue(mob.func_110143_aJ() <= 0, "40 damage from the bomb");
        assertTrue(onCooldown(ability(Hydrogen.INSTANCE)));
        assertTrue(onCooldown(ability(LiquidNitrogen.INSTANCE)));
    }

    @Test
    void liquidNitrogenFreezesAgainAfterACombo() {
        eatKagaku();
        // The mob sits 30 blocks out during the combo. After 320 ticks it is moved to z 4.5, and a
        // plain Liquid Nitrogen must freeze it.
        mob.func_70107_b(0.5, 64, 30.5);
        use(Hydrogen.INSTANCE);
        use(LiquidNitrogen.INSTANCE);
        ticks(320);
        mob.func_70107_b(0.5, 64, 4.5);
        use(LiquidNitrogen.INSTANCE);
        ticks(20);
        assertNotNull(mob.func_70660_b(ModEffects.FROZEN.get()));
    }

    @Test
    void chemicalLogiaLetsBlowsPassAndKnocksOutTheAttacker() {
        eatKagaku();
        float health = player.func_110143_aJ();
        // No ability is used, so the unchanged health and the unconscious attacker both come from
        // the fruit's passive.
        player.func_70097_a(DamageSource.func_76358_a(mob), 5);
        assertEquals(health, player.func_110143_aJ());
        assertNotNull(mob.func_70660_b(ModEffects.UNCONSCIOUS.get()));
    }
}
