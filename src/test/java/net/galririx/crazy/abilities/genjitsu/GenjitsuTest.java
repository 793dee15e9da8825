/*
 * Checks the GENJITSU_GENJITSU_NO_MI abilities against the inherited player, mob and world. all
 * scans loaded entities by class to find bubbles, soldiers and dropped items, and isAir checks
 * single blocks. Several tests give the mob WaterSummonAbility so that a disabled ability can be
 * observed in its ability data. Cooldowns are checked through receivedMessages, since a use during
 * a cooldown produces a message and an accepted use produces none. The passive water clearing
 * needs only a tick, with no use call.
 */
package net.galririx.crazy.abilities.genjitsu;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.stream.Collectors;

import net.galririx.crazy.ModTest;
import net.galririx.crazy.entities.SeaStoneSoldierEntity;
import net.galririx.crazy.helpers.CrazyDomainManager;
import net.galririx.crazy.init.CrazyAbilities;
import net.minecraft.block.Blocks;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fml.ModLoader;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.ability.IAbilityData;
import xyz.pixelatedw.mineminenomi.entities.projectiles.awa.RelaxHourProjectile;

class GenjitsuTest extends ModTest {
    @BeforeEach
    void eatFruit() {
        eat(CrazyAbilities.GENJITSU_GENJITSU_NO_MI);
    }

    private <T extends Entity> List<T> all(Class<T> type) {
        // Filters every loaded entity by runtime type and casts, so subclasses of the requested
        // type are included.
        return world.loadedEntities().stream().filter(type::isInstance).map(type::cast).collect(Collectors.toList());
    }

    private boolean isAir(int x, int y, int z) {
        // True when the block state at the given coordinates reports air.
        return world.func_180495_p(new BlockPos(x, y, z)).func_196958_f();
    }

    @Test
    void abilityNullHitDisablesTheTargetsAbilitiesOnTheNextHit() {
        IAbilityData mobData = AbilityDataCapability.get(mob);
        // The mob needs an equipped ability for the null hit to have something to disable.
        mobData.addUnlockedAbility(WaterSummonAbility.INSTANCE);
        use(AbilityNullHitAbility.INSTANCE);
        // A 1-point hit with the player as source is the landing hit that the armed ability
        // consumes.
        mob.func_70097_a(DamageSource.func_76358_a(player), 1);
        assertTrue(mobData.isAbilityDisabled(mobData.getEquippedAbility(WaterSummonAbility.INSTANCE)));
        // Once the hit has landed the cooldown is running, so this second use is refused with a
        // message.
        use(AbilityNullHitAbility.INSTANCE);
        assertFalse(player.receivedMessages.isEmpty(), "the landed hit started the cooldown");
    }

    @Test
    void abilityNullHitNeedsArmingAndCostsNothingUntilItLands() {
        IAbilityData mobData = AbilityDataCapability.get(mob);
        mobData.addUnlockedAbility(WaterSummonAbility.INSTANCE);
        // Hitting before arming must leave the ability enabled.
        mob.func_70097_a(DamageSource.func_76358_a(player), 1);
        assertFalse(mobData.isAbilityDisabled(mobData.getEquippedAbility(WaterSummonAbility.INSTANCE)), "not armed");
        use(AbilityNullHitAbility.INSTANCE);
        // Arming twice without a hit produces no message, so no cooldown started.
        use(AbilityNullHitAbility.INSTANCE);
        assertTrue(player.receivedMessages.isEmpty(), "arming again starts no cooldown");
    }

    @Test
    void bubbleConvertTurnsAWeakEnemyIntoABubble() {
        // Health 3 makes the mob weak enough to be converted.
        mob.func_70606_j(3);
        use(BubbleConvertAbility.INSTANCE);
        assertFalse(mob.func_70089_S());
        RelaxHourProjectile bubble = all(RelaxHourProjectile.class).get(0);
        // The bubble appears at z 4.5, where the converted mob stood.
        assertEquals(4.5, bubble.func_226281_cx_(), 0.01);
    }

    @Test
    void bubbleConvertLeavesAWeakPlayerInTheWorld() {
        mob.func_70106_y();
        ticks(1);
        // With the mob removed, a player with health 3 takes the target spot at z 4.5; players are
        // not converted.
        ServerPlayerEntity other = ModLoader.join(server, "Other", 0.5, 4.5);
        other.func_70606_j(3);
        use(BubbleConvertAbility.INSTANCE);
        assertTrue(other.func_70089_S());
    }

    @Test
    void bubbleConvertTakesTheBlockInSightWhenTheEnemyIsTooStrong() {
        // Setting field_70125_A to 60 changes the line of sight, so with the full-health mob
        // refused, the ability takes a block instead.
        player.field_70125_A = 60;
        use(BubbleConvertAbility.INSTANCE);
        assertTrue(mob.func_70089_S());
        assertEquals(1, all(RelaxHourProjectile.class).size());
        // The block conversion still succeeds without any message.
        assertTrue(player.receivedMessages.isEmpty());
        use(BubbleConvertAbility.INSTANCE);
        assertFalse(player.receivedMessages.isEmpty(), "cooldown refuses a second use");
    }

    @Test
    void randomPillarsRaisesPillarsAroundTheUser() {
        use(RandomPillarsAbility.INSTANCE);
        int placed = 0;
        // Scans a 17 × 17 square two blocks above the user's feet for any non-air block left by a
        // pillar.
        for (int x = -8; x <= 8; x++)
            for (int z = -8; z <= 8; z++)
                if (!isAir(x, 66, z))
                    placed++;
        assertTrue(placed > 0);
        assertFalse(isAir(0, 63, 0), "the ground stays");
    }

    @Test
    void seaStoneSoldiersSummonsFourSoldiersAroundTheUser() {
        use(SeaStoneSoldiersAbility.INSTANCE);
        List<SeaStoneSoldierEntity> soldiers = all(SeaStoneSoldierEntity.class);
        assertEquals(4, soldiers.size());
        // Each soldier must stand within 3.5 of the origin on both x and z.
        assertTrue(soldiers.stream().allMatch(s -> Math.abs(s.func_226277_ct_()) <= 3.5 && Math.abs(s.func_226281_cx_()) <= 3.5));
        // 200 ticks are ten seconds; the extra tick lets the expiry run.
        ticks(201);
        assertTrue(all(SeaStoneSoldierEntity.class).isEmpty(), "they last ten seconds");
    }

    @Test
    void seaStoneSoldiersDisableTheirTargetButSpareTheirOwner() {
        IAbilityData mobData = AbilityDataCapability.get(mob);
        mobData.addUnlockedAbility(WaterSummonAbility.INSTANCE);
        use(SeaStoneSoldiersAbility.INSTANCE);
        SeaStoneSoldierEntity soldier = all(SeaStoneSoldierEntity.class).get(0);
        // The soldier is moved next to the mob at z 5.5 and given it as its target, so one tick is
        // enough for a hit.
        soldier.func_70107_b(0.5, 64, 5.5);
        soldier.func_70624_b(mob);
        ticks(1);
        assertTrue(mobData.isAbilityDisabled(mobData.getEquippedAbility(WaterSummonAbility.INSTANCE)));
        soldier.func_70107_b(0.5, 64, 1.5);
        // Targeting its own owner must not disable the owner's abilities, even though the user
        // also has WaterSummonAbility.
        soldier.func_70624_b(player);
        ticks(1);
        assertFalse(AbilityDataCapability.get(player).isAbilityDisabled(ability(WaterSummonAbility.INSTANCE)));
    }

    @Test
    void waterSummonFloodsADiscAroundTheUser() {
        use(WaterSummonAbility.INSTANCE);
        // Water reaches 4 blocks out along x and along z.
        assertEquals(Blocks.field_150355_j, world.func_180495_p(new BlockPos(4, 64, 0)).func_177230_c());
        assertEquals(Blocks.field_150355_j, world.func_180495_p(new BlockPos(0, 65, -4)).func_177230_c());
        // (3, 64, 3) is about 4.24 from the centre, outside the disc.
        assertTrue(isAir(3, 64, 3), "outside the radius");
        assertTrue(isAir(0, 66, 0), "only three layers");
        // The grass below the user stays, so flooding only fills the space above the ground.
        assertEquals(Blocks.field_196658_i, world.func_180495_p(new BlockPos(1, 63, 0)).func_177230_c(), "ground kept");
    }

    @Test
    void waterVanishClearsWaterAroundTheUser() {
        world.func_175656_a(new BlockPos(1, 65, 1), Blocks.field_150355_j.func_176223_P());
        world.func_175656_a(new BlockPos(2, 64, 0), Blocks.field_150355_j.func_176223_P());
        ticks(1);
        // Water one block away diagonally and one block up is cleared.
        assertTrue(isAir(1, 65, 1));
        // Water two blocks away stays, so the cleared cube reaches only one block out.
        assertFalse(isAir(2, 64, 0), "outside the cube");
    }

    @Test
    void worldEnderTrapsNearbyEnemiesInADomain() {
        use(WorldEnderAbility.INSTANCE);
        // The domain is high above the world, so a height above 90 shows the mob was moved in.
        assertTrue(mob.func_226278_cu_() > 90, "moved into the domain");
        ItemEntity item = all(ItemEntity.class).get(0);
        // A dropped item holds the data that leads back to the active domain.
        assertNotNull(CrazyDomainManager.getDomainFromItem(item.func_92059_d()));
    }

    @Test
    void worldEnderDomainLastsSixHundredTicks() {
        use(WorldEnderAbility.INSTANCE);
        // After 599 ticks the mob is still inside; the 600th tick sends it back.
        ticks(599);
        assertTrue(mob.func_226278_cu_() > 90, "still in the domain");
        ticks(1);
        assertTrue(mob.func_226278_cu_() < 90, "sent home");
    }

    @Test
    void worldEnderDomainsThatOverlapLeaveNoShellBehind() {
        use(WorldEnderAbility.INSTANCE);
        // A second player at x 20.5 eats the fruit and, with a zombie nearby at x 24.5 as its
        // target, opens a domain of its own near the first.
        ServerPlayerEntity other = ModLoader.join(server, "Other", 20.5, 0.5);
        CrazyAbilities.GENJITSU_GENJITSU_NO_MI.func_77654_b(new ItemStack(CrazyAbilities.GENJITSU_GENJITSU_NO_MI), world, other);
        LivingEntity zombie = EntityType.field_200725_aD.func_200721_a(world);
        zombie.func_70107_b(24.5, 64, 0.5);
        world.func_217376_c(zombie);
        ticks(10);
        AbilityDataCapability.get(other).getEquippedOrPassiveAbility(WorldEnderAbility.INSTANCE).use(other);
        // 620 ticks pass beyond both 600-tick lifetimes, so every domain block should be gone.
        ticks(620);
        // The scanned box covers where the two domains meet; any leftover block fails with its
        // coordinates.
        for (int x = 5; x <= 15; x++)
            for (int y = 154; y <= 168; y++)
                for (int z = -15; z <= 15; z++)
                    assertTrue(isAir(x, y, z), "sky at " + x + " " + y + " " + z);
    }

    @Test
    void worldEnderWithNoTargetsCostsNothing() {
        mob.func_70106_y();
        ticks(1);
        // With the mob removed there are no targets, so no item is dropped.
        use(WorldEnderAbility.INSTANCE);
        assertTrue(all(ItemEntity.class).isEmpty());
        // A second use still gets no message, so the empty use started no cooldown.
        use(WorldEnderAbility.INSTANCE);
        assertTrue(player.receivedMessages.isEmpty());
    }
}
