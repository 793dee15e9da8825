/*
 * Checks the FOSU_FOSU_NO_MI abilities against the inherited player, mob and world: each test uses
 * an ability, advances the game with ticks(n) and asserts on position, velocity, health, effects,
 * blocks or the COOLDOWN component. Setup eats the fruit and then uses ForceField once, so tests
 * that need the field running use it a second time. The relog test also rebuilds the player from
 * saved NBT and eats the fruit again before checking that ForcePunch's timed field shutdown
 * carried over.
 */
package net.galririx.crazy.abilities.force;

import static org.junit.jupiter.api.Assertions.*;

import net.galririx.crazy.ModTest;
import net.galririx.crazy.init.CrazyAbilities;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.potion.Effects;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fml.ModLoader;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.entities.projectiles.gura.GekishinProjectile;
import xyz.pixelatedw.mineminenomi.init.ModAbilityKeys;
import xyz.pixelatedw.mineminenomi.init.ModEffects;

class ForceTest extends ModTest {
    @BeforeEach
    void eatFruit() {
        eat(CrazyAbilities.FOSU_FOSU_NO_MI);
        ability(ForceField.INSTANCE).use(player); // pause the field so it does not shove the zombie away
    }

    /**
     * True while the ability's COOLDOWN component reports a running cooldown; one-shot tests use
     * it to show the ability was spent rather than refused.
     */
    private boolean cooling(AbilityCore<?> core) {
        return ability(core).getComponent(ModAbilityKeys.COOLDOWN).get().isOnCooldown();
    }

    private float health() {
        return mob.func_110143_aJ();
    }

    @Test
    void upYouGoLiftsTargetsHighAndSlamsThemDown() {
        use(UpYouGo.INSTANCE);
        ticks(20);
        // The mob starts on the ground at 64, as the later check shows, so a value above 70 means
        // it rose more than six blocks in 20 ticks.
        assertTrue(mob.func_226278_cu_() > 70, "lifted toward 20 blocks up");
        assertNotNull(mob.func_70660_b(Effects.field_76421_d));
        // 60 ticks in total are enough for the lift and the fall; the position must be within 3 of
        // 64.
        ticks(40);
        assertEquals(64, mob.func_226278_cu_(), 3, "back on the ground");
        // A full mob reads 20 here, so any value below that shows the slam dealt damage.
        assertTrue(health() < 20, "slammed");
        assertTrue(world.func_175623_d(new BlockPos(0, 62, 4)), "a crater where it landed");
    }

    @Test
    void upYouGoEndsOnASecondPressWithACooldownThatGrowsWithTheHold() {
        use(UpYouGo.INSTANCE);
        ticks(10);
        use(UpYouGo.INSTANCE);
        // Ending after a 10-tick hold gives 100 + 2 × 10 = 120, with a tolerance of one tick.
        assertEquals(120, ability(UpYouGo.INSTANCE).getComponent(ModAbilityKeys.COOLDOWN).get().getCooldown(), 1, "100 + twice the hold");
    }

    @Test
    void forcePunchFiresAShockwaveThatHurts() {
        use(ForcePunch.INSTANCE);
        // Exactly one shockwave projectile must exist within a box grown by 10 around the player.
        assertEquals(1, world.func_175647_a(GekishinProjectile.class, player.func_174813_aQ().func_186662_g(10), e -> true).size());
        ticks(3);
        // 50 damage against the mob's 20 health leaves it dead after 3 ticks of flight.
        assertFalse(mob.func_70089_S(), "50 damage");
        assertTrue(cooling(ForcePunch.INSTANCE));
    }

    @Test
    void downYouGoSlamsAndPinsEveryoneAround() {
        use(DownYouGo.INSTANCE);
        // 20 damage against 20 health leaves 0, within half a point.
        assertEquals(0, health(), 0.5, "20 damage");
        assertEquals(-3, mob.func_213322_ci().field_72448_b, 1e-6);
        assertNotNull(mob.func_70660_b(ModEffects.MOVEMENT_BLOCKED.get()));
        assertTrue(cooling(DownYouGo.INSTANCE));
    }

    @Test
    void comerePullsEveryoneToTheUser() {
        mob.func_70107_b(0.5, 64, 10.5);
        use(Comere.INSTANCE);
        // The mob is 10 blocks from the player at z 0.5, so the pull is 0.35 × 10 = 3.5, capped to
        // 3 and negative because it points back toward the user.
        assertEquals(-3, mob.func_213322_ci().field_72449_c, 1e-6, "0.35 of 10 blocks, capped at 3");
        ticks(5);
        assertTrue(mob.func_226281_cx_() < 5);
        assertTrue(cooling(Comere.INSTANCE));
    }

    @Test
    void forceFieldRepelsAndHurtsWhatComesClose() {
        // A second use turns the field back on after setup paused it.
        ability(ForceField.INSTANCE).use(player);
        mob.func_70107_b(0.5, 64, 3.5);
        ticks(1);
        // At 3 blocks out, one tick leaves a z velocity near 1.1, positive because it points away
        // from the user.
        assertEquals(1.1, mob.func_213322_ci().field_72449_c, 0.15);
        float before = health();
        // The mob is put back at 1.5 blocks every tick so it stays inside the field for 10 ticks,
        // one damage interval.
        for (int i = 0; i < 10; i++) {
            mob.func_70107_b(0.5, 64, 2);
            ticks(1);
        }
        assertEquals(5, before - health(), 0.5, "5 damage once every 10 ticks at 1.5 blocks");
    }

    @Test
    void forcePunchSwitchesTheFieldOffForFiveSeconds() {
        ability(ForceField.INSTANCE).use(player);
        // The mob is 2 blocks away on the negative z side, where it stays clear of the shockwave,
        // so only the field could move or hurt it.
        mob.func_70107_b(0.5, 64, -1.5);
        use(ForcePunch.INSTANCE);
        ticks(99);
        assertEquals(20, health(), "not hurt");
        assertEquals(-1.5, mob.func_226281_cx_(), 1e-6, "not pushed");
        // 99 + 2 = 101 ticks passes the 100-tick shutdown, so the field pushes again.
        ticks(2);
        assertTrue(mob.func_226281_cx_() < -1.5, "on again after 100 ticks");
    }

    @Test
    void forcePunchSwitchesTheFieldOffForFiveSecondsAcrossARelog() {
        player.field_70173_aa = 400; // online for a while
        mob.func_70107_b(0.5, 64, -1.5);
        use(ForcePunch.INSTANCE);
        // 40 ticks pass before the save, so 60 of the 100-tick shutdown remain.
        ticks(40); // the shockwave flies off
        // Saving, removing the player and loading the data into a newly joined player rebuilds the
        // user the way a relog would.
        CompoundNBT saved = player.func_189511_e(new CompoundNBT());
        player.func_70106_y();
        player = ModLoader.join(server, "Player", 0.5, 0.5);
        player.func_70020_e(saved);
        eat(CrazyAbilities.FOSU_FOSU_NO_MI);
        mob.func_70107_b(0.5, 64, -1.5);
        // 40 + 61 = 101 ticks after the punch, one past the window, so the push shows the
        // remaining time came from the saved data rather than restarting.
        ticks(61);
        assertTrue(mob.func_226281_cx_() < -1.5, "on again 100 ticks after the punch");
    }

    @Test
    void forceFlightPropelsTheUserAlongItsLook() {
        use(ForceFlight.INSTANCE);
        ticks(20);
        assertTrue(player.func_226281_cx_() > 1.5);
        assertTrue(player.func_226278_cu_() >= 64);
    }

    @Test
    void cataclysmCarvesAndBlastsAtTheUsersCost() {
        ability(ForceField.INSTANCE).use(player);
        // Raising max health and health to 100 lets the user survive the 35-point cost, leaving
        // 65.
        player.func_110148_a(net.minecraft.entity.ai.attributes.Attributes.field_233818_a_).func_111128_a(100);
        player.func_70606_j(100);
        use(CataclysmAbility.INSTANCE);
        // Moving the user after the use tests the pin: one tick later x must be back at 0.5.
        player.func_70107_b(3, 64, 3);
        ticks(1);
        assertEquals(0.5, player.func_226277_ct_(), 1e-6, "pinned while charging");
        assertTrue(AbilityDataCapability.get(player).isAbilityDisabled(ability(ForceField.INSTANCE)), "the field is off while charging");
        // 1 + 99 = 100 ticks complete the charge and the blast.
        ticks(99);
        assertFalse(mob.func_70089_S(), "60 damage");
        assertEquals(65, player.func_110143_aJ(), 0.5, "35 taken from the user");
        // The block four below the ground at the user's column must be gone, showing the carve.
        assertTrue(world.func_175623_d(new BlockPos(0, 60, 0)));
        assertTrue(cooling(CataclysmAbility.INSTANCE));
    }
}
