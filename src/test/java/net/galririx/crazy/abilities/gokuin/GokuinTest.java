/*
 * Checks the GOKUIN_GOKUIN_NO_MI abilities against the inherited player, mob and world. The
 * Mommyraga tests find the summoned beast through mommies and follow it through summoning,
 * dismissal, a save and reload, and its death, each time checking that the next use is refused
 * during the cooldown. The other tests check effects, health moved between target and user, a
 * hollow shell of blocks and its expiry, and reflected damage.
 */
package net.galririx.crazy.abilities.gokuin;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.stream.Collectors;

import net.galririx.crazy.ModTest;
import net.galririx.crazy.effects.SealedBeastEffect;
import net.galririx.crazy.entities.abilities.MommyEntity;
import net.galririx.crazy.entities.projectiles.gokuin.GokuinProjectiles;
import net.galririx.crazy.init.CrazyAbilities;
import net.minecraft.block.Blocks;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.BlockPos;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class GokuinTest extends ModTest {
    @BeforeEach
    void eatFruit() {
        eat(CrazyAbilities.GOKUIN_GOKUIN_NO_MI);
    }

    private List<MommyEntity> mommies() {
        // Collects every loaded MommyEntity, so counts include any beast left over from an earlier
        // use.
        return world.loadedEntities().stream().filter(e -> e instanceof MommyEntity).map(e -> (MommyEntity) e).collect(Collectors.toList());
    }

    @Test
    void mommyragaSummonsTheBeastUntilUsedAgain() {
        use(Mommyraga.INSTANCE);
        ticks(2);
        assertEquals(1, mommies().size());
        MommyEntity mommy = mommies().get(0);
        assertSame(player, mommy.getOwner());
        // A 10-point hit with the owner as source returns false: the owner cannot damage its own
        // beast.
        assertFalse(mommy.func_70097_a(DamageSource.func_76358_a(player), 10), "its owner cannot hurt it");
        // A second use dismisses the beast; a third right after is refused because dismissal
        // started the cooldown.
        use(Mommyraga.INSTANCE);
        ticks(1);
        assertTrue(mommies().isEmpty());
        use(Mommyraga.INSTANCE);
        ticks(1);
        assertTrue(mommies().isEmpty(), "on cooldown after dismissal");
    }

    @Test
    void mommyragaStrikesWithCrushingForceForAWeakOwner() {
        use(Mommyraga.INSTANCE);
        // The default user counts as weak, so the beast strikes for 2000; 1000 health would
        // survive the usual 105 but not this.
        mob.func_110148_a(Attributes.field_233818_a_).func_111128_a(1000);
        mob.func_70606_j(1000);
        mommies().get(0).func_70652_k(mob);
        assertFalse(mob.func_70089_S(), "2000 damage, not the usual 105");
    }

    @Test
    void mommyragaStillFightsAfterTheWorldIsReloaded() {
        use(Mommyraga.INSTANCE);
        MommyEntity saved = mommies().get(0);
        // The beast is saved to NBT, removed, and loaded into a fresh entity of the MOMMY type, as
        // a world reload would do.
        CompoundNBT nbt = saved.func_189511_e(new CompoundNBT());
        saved.func_70106_y();
        MommyEntity mommy = (MommyEntity) GokuinProjectiles.MOMMY.get().func_200721_a(world);
        mommy.func_70020_e(nbt);
        world.func_217376_c(mommy);
        // 100 ticks let the reloaded beast find and kill the mob, so its owner and fighting state
        // survived the reload.
        ticks(100);
        assertFalse(mob.func_70089_S());
    }

    @Test
    void mommyragaEndsWhenTheBeastDies() {
        use(Mommyraga.INSTANCE);
        ticks(1);
        // 10000 damage kills the beast; the following use is refused, showing the death ended the
        // ability and started its cooldown.
        mommies().get(0).func_70097_a(DamageSource.field_76380_i, 10000);
        ticks(2);
        use(Mommyraga.INSTANCE);
        ticks(1);
        assertTrue(mommies().isEmpty(), "the death ended the ability and started its cooldown");
    }

    @Test
    void tetherWeakensTheTargetAndHealsTheUserFromItsWounds() {
        // The user is at 10 health so healing can be measured.
        player.func_70606_j(10);
        use(Tether.INSTANCE);
        // The effect read through field_82731_v has amplifier 2.
        assertEquals(2, mob.func_70660_b(Effects.field_82731_v).func_76458_c());
        assertNotNull(mob.func_70660_b(Effects.field_76421_d));
        assertNotNull(mob.func_70660_b(Effects.field_76437_t));
        assertNotNull(mob.func_70660_b(Effects.field_76438_s));
        // 4 damage to the mob heals the user by 4, from 10 to 14, while the mob still loses its
        // full 4, ending at 16.
        mob.func_70097_a(DamageSource.field_76380_i, 4);
        assertEquals(14, player.func_110143_aJ(), 0.01);
        assertEquals(16, mob.func_110143_aJ(), 0.01, "the target's own damage is unchanged");
    }

    @Test
    void tetherNeedsATargetInTheLookConeAndLastsFifteenSeconds() {
        // Facing yaw 180 leaves the mob outside the look cone, so nothing is applied; turning back
        // to yaw 0 lets the second use link it.
        player.field_70177_z = 180;
        use(Tether.INSTANCE);
        assertNull(mob.func_70660_b(Effects.field_82731_v));
        player.field_70177_z = 0;
        use(Tether.INSTANCE);
        // 301 ticks pass the 15-second (300-tick) hold, after which damage to the mob no longer
        // heals the user.
        ticks(301);
        player.func_70606_j(10);
        mob.func_70097_a(DamageSource.field_76380_i, 4);
        assertEquals(10, player.func_110143_aJ(), 0.01, "the link is gone after the hold");
    }

    @Test
    void sealingBlocksImprisonsTheTargetForTenSeconds() {
        use(SealingBlocks.INSTANCE);
        // The shell is centred one block above the mob's feet at z 4; blocks two above and two
        // along x are part of it.
        BlockPos center = new BlockPos(0, 65, 4);
        assertEquals(Blocks.field_150343_Z, world.func_180495_p(center.func_177981_b(2)).func_177230_c());
        assertEquals(Blocks.field_150343_Z, world.func_180495_p(center.func_177982_a(2, 0, 0)).func_177230_c());
        assertTrue(world.func_180495_p(center).func_196958_f(), "hollow inside");
        // 200 ticks are ten seconds; one more lets the shell be removed.
        ticks(201);
        assertTrue(world.func_180495_p(center.func_177981_b(2)).func_196958_f());
    }

    @Test
    void sealingRedirectSendsLivingAttackersHitsBack() {
        use(SealingRedirect.INSTANCE);
        float health = player.func_110143_aJ();
        float mobHealth = mob.func_110143_aJ();
        // 5 damage from the mob leaves the user's health unchanged and takes 5 from the mob
        // instead.
        player.func_70097_a(DamageSource.func_76358_a(mob), 5);
        assertEquals(health, player.func_110143_aJ());
        assertEquals(mobHealth - 5, mob.func_110143_aJ(), 0.01);
        // After 11 ticks a fall still lands on the user: only hits from a living attacker are sent
        // back.
        ticks(11);
        player.func_70097_a(DamageSource.field_76379_h, 3);
        assertEquals(health - 3, player.func_110143_aJ(), 0.01, "a fall still lands");
    }

    @Test
    void sealedBeastKeepsItsVictimAtSlownessThree() {
        // SealedBeastEffect is applied for 40 ticks at amplifier 0; one tick later the mob's
        // field_76421_d effect has amplifier 2, which the test name calls slowness three.
        mob.func_195064_c(new EffectInstance(new SealedBeastEffect(), 40, 0));
        ticks(1);
        assertEquals(2, mob.func_70660_b(Effects.field_76421_d).func_76458_c());
    }
}
