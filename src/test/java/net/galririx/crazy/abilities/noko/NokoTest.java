/*
 * Drives the Noko Noko no Mi abilities through the shared ModTest harness, which supplies a
 * player, a target mob, a world, fruit eating, ability use and tick stepping. Each test eats the
 * fruit, triggers one ability, advances ticks and then checks block changes, effects, attributes,
 * projectiles or the mob's health. A cooldown is checked by whether the ability can be used again,
 * so most tests end by asserting that the ability is resting.
 */
package net.galririx.crazy.abilities.noko;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import net.galririx.crazy.ModTest;
import net.galririx.crazy.entities.projectiles.noko.ShroomBulletProjectile;
import net.galririx.crazy.init.CrazyAbilities;
import net.minecraft.block.Blocks;
import net.minecraft.entity.Entity;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;

import org.junit.jupiter.api.Test;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.entities.projectiles.doku.ChloroBallProjectile;
import xyz.pixelatedw.mineminenomi.init.ModAttributes;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.init.ModMorphs;

class NokoTest extends ModTest {
    /**
     * Box 120 blocks wide and 256 high around the origin, large enough to hold every projectile a
     * volley can spawn near the player.
     */
    private static final AxisAlignedBB AREA = new AxisAlignedBB(-60, 0, -60, 60, 256, 60);

    /**
     * Lists the entities of one type inside AREA that also pass func_70089_S, so removed
     * projectiles do not count toward a volley's size.
     */
    private <T extends Entity> List<T> all(Class<T> type) {
        return world.func_175647_a(type, AREA, e -> e.func_70089_S());
    }

    /**
     * An ability counts as resting when canUse reports a failure, so this also returns true for
     * any other reason the ability is refused.
     */
    private boolean onCooldown(Ability ability) {
        return ability.canUse(player).isFail();
    }

    private void eatNoko() {
        eat(CrazyAbilities.NOKO_NOKO_NO_MI);
    }

    @Test
    void sporeImmunityShedsPoison() {
        eatNoko();
        // Gives vanilla poison, the mod's own poison and a third effect, so one tick can show that
        // only the two poisons are shed.
        player.func_195064_c(new EffectInstance(Effects.field_76436_u, 100, 0));
        player.func_195064_c(new EffectInstance(ModEffects.DOKU_POISON.get(), 100, 0));
        player.func_195064_c(new EffectInstance(Effects.field_76421_d, 100, 0));
        // One tick is enough for the immunity to act, so it must work on every tick and not after
        // a delay.
        ticks(1);
        assertNull(player.func_70660_b(Effects.field_76436_u));
        assertNull(player.func_70660_b(ModEffects.DOKU_POISON.get()));
        assertNotNull(player.func_70660_b(Effects.field_76421_d), "other effects stay");
    }

    @Test
    void shroomBoomDetonatesMushrooms() {
        eatNoko();
        // Puts a mushroom block five blocks in front of the origin, so the burst has something to
        // set off.
        world.func_175656_a(new BlockPos(0, 64, 5), Blocks.field_150419_aX.func_176223_P());
        Ability boom = use(ShroomBoom.INSTANCE);
        assertTrue(world.func_180495_p(new BlockPos(0, 64, 5)).func_196958_f(), "the mushroom is gone");
        // The mob must be at or below zero health, which needs the burst to deal at least the
        // mob's full health.
        assertTrue(mob.func_110143_aJ() <= 0, "25 damage from the burst");
        assertTrue(onCooldown(boom));
    }

    @Test
    void shroomBoomNeedsMushroomsAndThenRests() {
        eatNoko();
        Ability boom = use(ShroomBoom.INSTANCE);
        // Reads only the latest chat message, so the "No mushrooms" notice has to be the last
        // thing the player was sent.
        assertTrue(player.receivedMessages.get(player.receivedMessages.size() - 1).contains("No mushrooms"));
        // Nothing detonated, so no cooldown starts and the ability can be used again at once.
        assertFalse(onCooldown(boom), "a miss costs nothing");
        world.func_175656_a(new BlockPos(5, 64, 0), Blocks.field_150419_aX.func_176223_P());
        use(ShroomBoom.INSTANCE);
        // Puts the mushroom back after the first boom clears it, so the second use has a target it
        // could reach.
        world.func_175656_a(new BlockPos(5, 64, 0), Blocks.field_150419_aX.func_176223_P());
        use(ShroomBoom.INSTANCE);
        // The second use falls inside the cooldown, so the mushroom placed again is left standing.
        assertFalse(world.func_180495_p(new BlockPos(5, 64, 0)).func_196958_f(), "on cooldown, nothing goes off");
    }

    @Test
    void shroomBulletFiresASpreadOfFive() {
        eatNoko();
        Ability bullet = use(ShroomBullet.INSTANCE);
        // The spread is counted right after use, before any cap can hit something and be removed.
        assertEquals(5, all(ShroomBulletProjectile.class).size());
        ticks(3);
        assertTrue(mob.func_110143_aJ() < mob.func_110138_aP(), "the caps hit");
        assertTrue(onCooldown(bullet));
    }

    @Test
    void megaMushroomMakesAGiantThenLeavesItDizzy() {
        eatNoko();
        // Base movement speed, read before the morph, is the reference for both the 2.7x boost and
        // the later return to normal.
        double speed = player.func_233637_b_(Attributes.field_233821_d_);
        Ability mega = use(MegaMushroom.INSTANCE);
        assertTrue(ModMorphs.MEGA.get().isActive(player));
        // For example, a base of 0.1 must read 0.27 while the morph is active.
        assertEquals(speed * 2.7, player.func_233637_b_(Attributes.field_233821_d_), 1e-6);
        assertEquals(10, player.func_233637_b_(Attributes.field_233826_i_), 1e-6);
        assertEquals(10, player.func_233637_b_(ModAttributes.STEP_HEIGHT.get()), 1e-6);
        // 400 ticks is long enough for the morph to end on its own; once it ends, the speed is
        // back to base and the two after-effects are applied.
        ticks(400);
        assertFalse(ModMorphs.MEGA.get().isActive(player));
        assertEquals(speed, player.func_233637_b_(Attributes.field_233821_d_), 1e-6);
        assertNotNull(player.func_70660_b(ModEffects.DIZZY.get()));
        assertNotNull(player.func_70660_b(Effects.field_76431_k));
        assertTrue(onCooldown(mega));
    }

    @Test
    void megaMushroomTrampleStompsWhileGiantAndWalking() {
        eatNoko();
        float health = mob.func_110143_aJ();
        // Moving while normal sized sets the baseline: no damage may come from the trample yet.
        player.func_213293_j(0.2, 0, 0);
        ticks(10);
        assertEquals(health, mob.func_110143_aJ(), "no stomping while normal sized");
        use(MegaMushroom.INSTANCE);
        // Giant but still, so the movement check alone is what prevents stomping here.
        player.func_213293_j(0, 0, 0);
        ticks(10);
        assertEquals(health, mob.func_110143_aJ(), "no stomping while standing still");
        // Motion is set again before each tick because the game may damp it, and the trample needs
        // the player to keep moving.
        for (int i = 0; i < 10; i++) {
            player.func_213293_j(0.2, 0, 0);
            ticks(1);
        }
        assertTrue(mob.func_110143_aJ() < health);
        // After a stomp the mob's upward motion is about 0.5, allowing 0.1 either way for the
        // game's own changes to velocity.
        assertEquals(0.5, mob.func_213322_ci().field_72448_b, 0.1, "shoved up");
    }

    @Test
    void sporeBurstPoisonsThoseNearWhenHurt() {
        eatNoko();
        // 75% a drop: ten drops all but surely burst at least once
        for (int i = 0; i < 10 && mob.func_70660_b(Effects.field_76436_u) == null; i++) {
            // Each pass lowers health by one point without a damage source, so the burst reacts to
            // a drop in health and not to a hit.
            player.func_70606_j(player.func_110143_aJ() - 1);
            ticks(1);
        }
        assertNotNull(mob.func_70660_b(Effects.field_76436_u));
        assertNotNull(mob.func_70660_b(Effects.field_76431_k));
    }

    @Test
    void sporeBurstIgnoresHealing() {
        // Health starts at 10 so the following increases of one point each have room to grow.
        player.func_70606_j(10);
        eatNoko();
        for (int i = 0; i < 10; i++) {
            // Ten rises of one point each must never set off the burst, which reacts only to
            // drops.
            player.func_70606_j(player.func_110143_aJ() + 1);
            ticks(1);
        }
        assertNull(mob.func_70660_b(Effects.field_76436_u));
    }

    @Test
    void sporePuffsFireAPoisonVolley() {
        eatNoko();
        Ability puffs = use(SporePuffs.INSTANCE);
        // The volley size varies from use to use; any count from 6 to 10 passes.
        int shots = all(ChloroBallProjectile.class).size();
        assertTrue(shots >= 6 && shots <= 10, "volley of " + shots);
        ticks(3);
        assertNotNull(mob.func_70660_b(ModEffects.DOKU_POISON.get()));
        assertTrue(onCooldown(puffs));
    }

    @Test
    void mushroomBarrierGuardsWhileHeld() {
        eatNoko();
        Ability barrier = use(MushroomBarrier.INSTANCE);
        ticks(10);
        assertNotNull(player.func_70660_b(ModEffects.GUARDING.get()));
        // A second use releases the held barrier, which ends the guarding effect and starts the
        // cooldown.
        use(MushroomBarrier.INSTANCE);
        ticks(3);
        assertNull(player.func_70660_b(ModEffects.GUARDING.get()), "lapses on release");
        assertTrue(onCooldown(barrier));
        // After a 10-tick hold the cooldown is consistent with 100 + 4 per held tick, so 140: 3 +
        // 136 = 139 ticks are still inside it and 2 more (141) clear it.
        ticks(100 + 10 * 4 - 4);
        assertTrue(onCooldown(barrier), "longer hold, longer cooldown");
        ticks(2);
        assertFalse(onCooldown(barrier));
    }

    @Test
    void capBlockChokesThoseAround() {
        eatNoko();
        Ability cap = use(CapBlock.INSTANCE);
        ticks(10);
        // The cap's choking takes exactly 2 health in 10 ticks; 1e-4 only absorbs float rounding.
        assertEquals(mob.func_110138_aP() - 2, mob.func_110143_aJ(), 1e-4);
        assertNotNull(mob.func_70660_b(Effects.field_76431_k));
        assertNotNull(mob.func_70660_b(Effects.field_76421_d));
        ticks(100);
        assertTrue(onCooldown(cap));
    }

    @Test
    void shroomBloomGrowsMushroomsThatSpreadSpores() {
        eatNoko();
        // The other mushroom block is placed near the mob, so spores reach it by the time the
        // check runs.
        world.func_175656_a(new BlockPos(0, 64, 6), Blocks.field_150420_aW.func_176223_P());
        Ability bloom = use(ShroomBloom.INSTANCE);
        // Scans a 63 by 63 column from y 64 to 79 and counts the two cap block kinds the bloom can
        // grow.
        int caps = 0;
        for (int x = -31; x <= 31; x++)
            for (int z = -31; z <= 31; z++)
                for (int y = 64; y < 80; y++)
                    if (world.func_180495_p(new BlockPos(x, y, z)).func_177230_c() == Blocks.field_150419_aX
                            || world.func_180495_p(new BlockPos(x, y, z)).func_177230_c() == Blocks.field_196706_do)
                        caps++;
        // More than 20 caps in the scanned area counts as a bloom.
        assertTrue(caps > 20, "mushrooms grew: " + caps);
        ticks(20);
        assertNotNull(mob.func_70660_b(ModEffects.DOKU_POISON.get()));
        assertNotNull(mob.func_70660_b(Effects.field_76431_k));
        ticks(100);
        assertTrue(onCooldown(bloom));
    }

    @Test
    void mushroomBarrierHeldToTheEndRestsThreeHundredTicks() {
        eatNoko();
        Ability barrier = use(MushroomBarrier.INSTANCE);
        ticks(55);
        // Held without release, the barrier ends by itself after 50 ticks, so by tick 55 the guard
        // is already gone.
        assertNull(player.func_70660_b(ModEffects.GUARDING.get()), "continuity ends after 50 ticks");
        assertTrue(onCooldown(barrier));
        // 5 ticks have passed since the end plus 300 more, so the test expects a rest of at most
        // 305 ticks after a hold that runs to the end.
        ticks(300);
        assertFalse(onCooldown(barrier));
    }
}
