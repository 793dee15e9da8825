/*
 * Checks the snail fruit's abilities using the player, mob and world fixtures and the eat, use and
 * ticks helpers inherited from ModTest. Each test eats the fruit, uses abilities, and advances the
 * server before reading attributes, entities or health. Speed, armour and step height are read
 * before the morph, so their expected values are relative to that baseline (half speed, 20 more
 * armour); toughness is compared to a fixed number. The Slimey moves are checked both ways:
 * refused without the full snail form, and, once active, for their counter damage, poison and
 * timed expiry.
 */
package net.galririx.crazy.abilities.snail;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import net.galririx.crazy.ModTest;
import net.galririx.crazy.init.CrazyAbilities;
import net.galririx.crazy.init.CrazyMorphs;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.AxisAlignedBB;

import org.junit.jupiter.api.Test;

import xyz.pixelatedw.mineminenomi.data.entity.devilfruit.DevilFruitCapability;
import xyz.pixelatedw.mineminenomi.entities.projectiles.doku.ChloroBallProjectile;
import xyz.pixelatedw.mineminenomi.init.ModAttributes;
import xyz.pixelatedw.mineminenomi.init.ModEffects;

class SnailTest extends ModTest {
    /**
     * Gathers every ChloroBallProjectile in a 100 by 128 by 100 box centred on the origin column;
     * the predicate accepts all of them, so the size is simply how many pellets exist.
     */
    private List<ChloroBallProjectile> spits() {
        return world.func_175647_a(ChloroBallProjectile.class, new AxisAlignedBB(-50, 0, -50, 50, 128, 50), e -> true);
    }

    @Test
    void snailFullPointBecomesASlowArmouredSnail() {
        eat(CrazyAbilities.MUSHI_MUSHI_NO_MI);
        double speed = player.func_233637_b_(Attributes.field_233821_d_);
        double armor = player.func_233637_b_(Attributes.field_233826_i_);
        double step = player.func_233637_b_(ModAttributes.STEP_HEIGHT.get());
        use(SnailFullPoint.INSTANCE);
        // One tick lets the morph apply its modifiers before the attributes are read.
        ticks(1);
        assertEquals(CrazyMorphs.SNAIL_FULL.get(), DevilFruitCapability.get(player).getZoanInfo());
        assertEquals(speed * 0.5, player.func_233637_b_(Attributes.field_233821_d_), 1e-4);
        assertEquals(armor + 20, player.func_233637_b_(Attributes.field_233826_i_), 1e-4);
        assertEquals(10, player.func_233637_b_(ModAttributes.TOUGHNESS.get()), 1e-4);
        assertEquals(step + 1, player.func_233637_b_(ModAttributes.STEP_HEIGHT.get()), 1e-4);

        // A second use toggles the morph off, and the asserts then expect the step-height and
        // speed readings to match the baselines taken before the first use.
        use(SnailFullPoint.INSTANCE);
        ticks(1);
        assertEquals(step, player.func_233637_b_(ModAttributes.STEP_HEIGHT.get()), 1e-4, "step height leaves with the morph");
        assertEquals(speed, player.func_233637_b_(Attributes.field_233821_d_), 1e-4);
    }

    @Test
    void snailHybridPointGrowsAShell() {
        eat(CrazyAbilities.MUSHI_MUSHI_NO_MI);
        double speed = player.func_233637_b_(Attributes.field_233821_d_);
        double armor = player.func_233637_b_(Attributes.field_233826_i_);
        use(SnailHybridPoint.INSTANCE);
        ticks(1);
        assertEquals(CrazyMorphs.SNAIL_HYBRID.get(), DevilFruitCapability.get(player).getZoanInfo());
        assertEquals(speed * 0.75, player.func_233637_b_(Attributes.field_233821_d_), 1e-4);
        assertEquals(armor + 12, player.func_233637_b_(Attributes.field_233826_i_), 1e-4);
        assertEquals(6, player.func_233637_b_(ModAttributes.TOUGHNESS.get()), 1e-4);
    }

    @Test
    void slimeySpitsFiresAVolleyOfVenom() {
        eat(CrazyAbilities.MUSHI_MUSHI_NO_MI);
        use(SnailFullPoint.INSTANCE);
        // No ticks run between the use and the count, so the pellets must spawn inside the use
        // call itself; a range of 6 to 10 is accepted because the volley size may vary.
        SlimeySpits spits = use(SlimeySpits.INSTANCE);
        int count = spits().size();
        assertTrue(count >= 6 && count <= 10, "6 to 10 pellets, got " + count);
        assertTrue(spits.canUse(player).isFail(), "cooldown after the volley");
    }

    @Test
    void slimeyMovesNeedTheSnailForm() {
        eat(CrazyAbilities.MUSHI_MUSHI_NO_MI);
        // With no morph active, neither move fires: the pellet list stays empty and the player
        // gets the refusal message.
        use(SlimeySpits.INSTANCE);
        use(SlimeyBody.INSTANCE);
        assertTrue(spits().isEmpty());
        assertTrue(player.receivedMessages.contains("A transformation is needed to use this"));

        // The hybrid point is a different morph, so Slimey Body must stay inert; the 20 ticks give
        // it time to activate if it were going to.
        use(SnailHybridPoint.INSTANCE);
        use(SlimeyBody.INSTANCE);
        ticks(20);
        // Zeroed before the hit, the same reset the other tests make before a repeated hit.
        player.field_70172_ad = 0;
        float health = mob.func_110143_aJ();
        player.func_70097_a(DamageSource.func_76358_a(mob), 2);
        assertEquals(health, mob.func_110143_aJ(), "the hybrid is not the snail form: no coat");
    }

    @Test
    void slimeyBodyPoisonsStrikersAndStruckTargets() {
        eat(CrazyAbilities.MUSHI_MUSHI_NO_MI);
        use(SnailFullPoint.INSTANCE);
        use(SlimeyBody.INSTANCE);
        ticks(20);
        float health = mob.func_110143_aJ();
        player.func_70097_a(DamageSource.func_76358_a(mob), 2);
        // The mob loses a flat 10 even though the blow on the player was only 2.
        assertEquals(health - 10, mob.func_110143_aJ(), 0.01, "the coat strikes back for a flat 10");
        assertNotNull(mob.func_70660_b(ModEffects.DOKU_POISON.get()));

        // Poison is removed and the mob's field reset first, so the next check sees only what the
        // player's own hit applies, read from the effect as 2.
        mob.func_195063_d(ModEffects.DOKU_POISON.get());
        mob.field_70172_ad = 0;
        mob.func_70097_a(DamageSource.func_76358_a(player), 1);
        assertEquals(2, mob.func_70660_b(ModEffects.DOKU_POISON.get()).func_76458_c(), "bare-handed hits poison");
    }

    @Test
    void slimeyBodyWearsOffAndCoolsDown() {
        eat(CrazyAbilities.MUSHI_MUSHI_NO_MI);
        use(SnailFullPoint.INSTANCE);
        SlimeyBody body = use(SlimeyBody.INSTANCE);
        // 600 ticks cover the whole hold; the message puts the cooldown at 400, so right after the
        // hold the ability must be refused and a blow draws no counter.
        ticks(600);
        assertTrue(body.canUse(player).isFail(), "400-tick cooldown after the 600-tick hold");
        float health = mob.func_110143_aJ();
        player.func_70097_a(DamageSource.func_76358_a(mob), 2);
        assertEquals(health, mob.func_110143_aJ(), "no counter once the coat is gone");
    }
}
