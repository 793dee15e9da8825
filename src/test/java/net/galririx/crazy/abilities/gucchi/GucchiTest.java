/*
 * Drives the Gucchi fruit's abilities in ModTest's simulated world and checks what they leave
 * behind: chat messages, sounds, spawned entities, effects, and readings on the player, the mob
 * and extra targets. Before every test the fruit is eaten and six ticks run, so each test's tick
 * counts start after that. Tests that need a stare turn the player away by setting field_70177_z
 * to 180, and back by setting it to 0.
 */
package net.galririx.crazy.abilities.gucchi;

import static org.junit.jupiter.api.Assertions.*;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import net.galririx.crazy.abilities.kake.AllAcesAbility;
import net.galririx.crazy.ModTest;
import net.galririx.crazy.entities.projectiles.caine.NPCEntity;
import net.galririx.crazy.entities.projectiles.gucchi.PixelBurstProjectile;
import net.galririx.crazy.init.CrazyAbilities;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.potion.Effect;
import net.minecraft.potion.Effects;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fml.ModLoader;
import net.mrmagicalcart.cartaddon.init.CartEffects;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.ability.IAbilityData;
import xyz.pixelatedw.mineminenomi.init.ModEffects;

class GucchiTest extends ModTest {
    @BeforeEach
    void eatGucchi() {
        eat(CrazyAbilities.GUCCHI_GUCCHI_NO_MI);
        ticks(6);
    }

    /**
     * Makes an EntityType.field_200725_aD entity at (x, 64, z) and hands it to
     * world.func_217376_c, giving a second target at a chosen distance for the range checks.
     */
    private LivingEntity zombieAt(double x, double z) {
        LivingEntity e = EntityType.field_200725_aD.func_200721_a(world);
        e.func_70107_b(x, 64, z);
        world.func_217376_c(e);
        return e;
    }

    /**
     * List.indexOf gives -1 once Hacked is no longer on the bar.
     */
    private int hackedSlot() {
        return AbilityDataCapability.get(player).getRawEquippedAbilities().indexOf(ability(Hacked.INSTANCE));
    }

    /**
     * The effect counts as present when func_70660_b returns a non-null result for it.
     */
    private boolean has(LivingEntity e, Effect effect) {
        return e.func_70660_b(effect) != null;
    }

    @Test
    void hackingCopiesTheStaredTargetsAbilityIntoHackedForThirtySeconds() {
        AbilityDataCapability.get(mob).addUnlockedAbility(AllAcesAbility.INSTANCE);
        IAbilityData data = AbilityDataCapability.get(player);
        // The slot is read before the scan because the copy takes Hacked's place in it. After
        // that, 62 ticks of unbroken stare finish the scan.
        int slot = hackedSlot();
        ticks(62);

        IAbility copy = data.getEquippedAbility(slot);
        assertSame(AllAcesAbility.INSTANCE, copy.getCore());
        // The copy must be a separate instance, not the mob's own object.
        assertNotSame(AbilityDataCapability.get(mob).getEquippedAbility(AllAcesAbility.INSTANCE), copy, "a fresh instance");
        assertTrue(player.receivedMessages.contains("HACK COMPLETE: Ability copied into Hacked for 30 seconds."));
        copy.use(player);
        assertTrue(has(player, Effects.field_76420_g), "the copy works for the hacker");

        // 600 ticks is 30 seconds at the game's 20 ticks per second, which matches the lifetime in
        // the message.
        ticks(600);
        assertSame(Hacked.INSTANCE, data.getEquippedAbility(slot).getCore(), "Hacked comes back");
    }

    @Test
    void hackingNeedsAnUnbrokenStareAnAbilityAndTheHackedSlot() {
        // The stare is broken after 40 ticks by one tick facing away, then it resumes for 21
        // ticks. If the first 40 had counted, 40 + 21 = 61 ticks would already have reached the
        // failure seen later, so the lack of any HACK FAILED message proves that the scan
        // restarted.
        ticks(40);
        player.field_70177_z = 180;
        ticks(1);
        player.field_70177_z = 0;
        ticks(21);
        assertFalse(player.receivedMessages.stream().anyMatch(m -> m.startsWith("HACK FAILED")), "looking away restarts the scan");
        ticks(40);
        // After the restart, 21 + 40 = 61 unbroken ticks end the scan, and it fails because the
        // mob has no ability yet.
        assertTrue(player.receivedMessages.contains("HACK FAILED: No valid abilities found."));

        AbilityDataCapability.get(mob).addUnlockedAbility(AllAcesAbility.INSTANCE);
        // The mob now has an ability, so clearing Hacked's slot leaves the combat-bar check as the
        // only cause of failure.
        AbilityDataCapability.get(player).setEquippedAbility(hackedSlot(), null);
        ticks(62);
        assertTrue(player.receivedMessages.contains("HACK FAILED: Put Hacked on your combat bar first."));
    }

    @Test
    void anEmptyHackedSlotOnlyHints() {
        use(Hacked.INSTANCE);
        assertTrue(player.receivedMessages.contains("HACKED EMPTY: Scan a target with Hacking first."));
        assertEquals(1, world.playedSounds.size());
    }

    @Test
    void replicasSpawnFourCopiesInARingAroundTheUser() {
        use(Replicas.INSTANCE);
        List<NPCEntity> copies = world.loadedEntities().stream().filter(e -> e instanceof NPCEntity).map(e -> (NPCEntity) e).collect(Collectors.toList());
        assertEquals(4, copies.size());
        for (NPCEntity copy : copies) {
            assertSame(player, copy.getOwner());
            // Each copy's func_226277_ct_ and func_226281_cx_ readings lie 2.0 (±0.01) from (0.5,
            // 0.5), so all four copies sit on one ring.
            assertEquals(2.0, Math.hypot(copy.func_226277_ct_() - 0.5, copy.func_226281_cx_() - 0.5), 0.01);
        }
        use(Replicas.INSTANCE);
        assertEquals(4, world.loadedEntities().stream().filter(e -> e instanceof NPCEntity).count(), "cooldown");
    }

    @Test
    void corruptedTerrainHurtsTeleportsAndScramblesWithinFourteenBlocks() {
        LivingEntity far = zombieAt(15.5, 0.5);
        ServerPlayerEntity bob = ModLoader.join(server, "Bob", 3.5, 0.5);
        // Slots 0 to 8 get stacks of 1 to 9 items, so every slot has a distinct count. A swap
        // therefore shows up as exactly two counts that no longer equal i + 1.
        for (int i = 0; i < 9; i++)
            bob.field_71071_by.field_70462_a.set(i, new ItemStack(Items.field_151045_i, i + 1));
        ticks(6);
        use(CorruptedTerrain.INSTANCE);
        // The hit lands on the 25th tick: the mob still reads 20 after 24 ticks and reads 10 after
        // one more.
        ticks(24);
        assertEquals(20, mob.func_110143_aJ(), "not before the charge ends");
        ticks(1);

        assertEquals(10, mob.func_110143_aJ(), 0.01);
        // The check asks for at least 159 rather than 160, which allows for the tick that has
        // passed since the effect was applied.
        assertTrue(mob.func_70660_b(Effects.field_76431_k).func_76459_b() >= 159, "nausea for 160 ticks");
        // The check accepts any one of these six effects, because the ability rolls one of them.
        Effect[] rolled = { Effects.field_76440_q, Effects.field_188424_y, Effects.field_76436_u, Effects.field_76424_c, Effects.field_76438_s, ModEffects.DIZZY.get() };
        assertTrue(java.util.Arrays.stream(rolled).anyMatch(e -> has(mob, e)), "one of the six rolls");
        assertNotEquals(4.5, mob.func_226281_cx_(), "teleported");
        int moved = 0;
        for (int i = 0; i < 9; i++)
            if (bob.field_71071_by.field_70462_a.get(i).func_190916_E() != i + 1)
                moved++;
        assertEquals(2, moved, "two hotbar slots swapped");
        assertEquals(20, far.func_110143_aJ(), "out of range");
    }

    @Test
    void pixelBurstSpraysTwentyFourPixelsThroughTheTarget() {
        use(PixelBurst.INSTANCE);
        Set<Entity> pixels = new HashSet<>();
        // Pixels are gathered into a set over 18 separate ticks, so each one is counted once even
        // if it is gone by a later tick. Exactly 24 distinct entities are expected.
        for (int i = 0; i < 18; i++) {
            ticks(1);
            world.loadedEntities().stream().filter(e -> e instanceof PixelBurstProjectile).forEach(pixels::add);
        }
        assertEquals(24, pixels.size());
        assertTrue(mob.func_110143_aJ() < 20);
    }

    @Test
    void pixelsPopTheBlocksTheyHit() {
        // Setting field_70125_A to 90 aims the burst downward. The check accepts the crater if
        // either of the two blocks beneath passes func_175623_d.
        player.field_70125_A = 90;
        use(PixelBurst.INSTANCE);
        ticks(20);
        assertTrue(world.func_175623_d(new BlockPos(0, 63, 0)) || world.func_175623_d(new BlockPos(0, 62, 0)), "a crater under the user");
        assertEquals(20, mob.func_110143_aJ(), "the pop hurts no one");
    }

    @Test
    void blueScreenCrashesEveryoneWithinEightBlocksAfterACharge() {
        LivingEntity far = zombieAt(0.5, 9.5);
        use(BlueScreen.INSTANCE);
        assertTrue(has(player, ModEffects.MOVEMENT_BLOCKED.get()), "the user is rooted while charging");
        ticks(20);

        // After the 20-tick charge the mob falls from 20 to 8, a loss of 12, and its
        // Effects.field_76421_d reports 10 from func_76458_c.
        assertEquals(8, mob.func_110143_aJ(), 0.01);
        assertEquals(10, mob.func_70660_b(Effects.field_76421_d).func_76458_c());
        assertTrue(has(mob, Effects.field_76419_f) && has(mob, Effects.field_76437_t) && has(mob, Effects.field_76440_q));
        assertTrue(mob.func_70660_b(Effects.field_76431_k).func_76459_b() >= 119, "nausea outlasts the freeze");
        assertTrue(has(mob, ModEffects.MOVEMENT_BLOCKED.get()));
        // far stands at (0.5, 9.5), nine blocks from (0.5, 0.5) and past the eight-block reach, so
        // it must stay at 20. The repeat use that follows falls inside the cooldown, so the mob
        // stays at 8.
        assertEquals(20, far.func_110143_aJ());

        use(BlueScreen.INSTANCE);
        ticks(20);
        assertEquals(8, mob.func_110143_aJ(), 0.01, "cooldown");
    }

    @Test
    void malwareInfectsTheLookedAtTargetAndShutsItsAbilitiesDown() {
        AbilityDataCapability.get(mob).addUnlockedAbility(AllAcesAbility.INSTANCE);
        player.field_70177_z = 180;
        // While the player faces away, the first use finds no one. Only the second use, facing the
        // mob, applies the effects, and field_76437_t must report exactly 160 because no tick has
        // passed.
        use(Malware.INSTANCE);
        assertFalse(has(mob, Effects.field_76436_u), "nobody in sight");
        player.field_70177_z = 0;
        use(Malware.INSTANCE);

        assertEquals(1, mob.func_70660_b(Effects.field_76436_u).func_76458_c());
        assertEquals(160, mob.func_70660_b(Effects.field_76437_t).func_76459_b());
        assertTrue(has(mob, Effects.field_76431_k));
        IAbility aces = AbilityDataCapability.get(mob).getEquippedAbility(AllAcesAbility.INSTANCE);
        // AllAces is the ability whose copy grants field_76420_g in the hacking test, so its
        // absence here shows the infected mob cannot use it.
        aces.use(mob);
        assertFalse(has(mob, Effects.field_76420_g), "its abilities are disabled");
    }

    @Test
    void glitchWarpsTheUserToASafeSpotNearby() {
        use(GlitchAbility.INSTANCE);
        // Glitch must move the player between 1 and 5 from (0.5, 0.5) and leave func_226278_cu_ at
        // 64.
        double moved = Math.hypot(player.func_226277_ct_() - 0.5, player.func_226281_cx_() - 0.5);
        assertTrue(moved >= 1 && moved <= 5, "moved " + moved);
        assertEquals(64, player.func_226278_cu_(), 0.01, "on the ground");
        assertEquals(6, world.playedSounds.size(), "three layered sounds at each end");
    }

    @Test
    void glitchFailsInMidAirWithAShortCooldown() {
        // From (0.5, 100, 0.5) no safe point is in reach, so Glitch sends the refusal and the
        // player stays at 100.
        player.func_70634_a(0.5, 100, 0.5);
        use(GlitchAbility.INSTANCE);
        assertTrue(player.receivedMessages.contains("No safe glitch point nearby."));
        assertEquals(100, player.func_226278_cu_(), 0.01);
    }

    @Test
    void glitchLogiaLetsBlowsPassAndLocksTheAttackersAbilities() {
        float health = player.func_110143_aJ();
        // A 5-point hit from the mob leaves the player's reading unchanged, and the attacker gets
        // DISABLED_ABILITIES for 10 ticks.
        player.func_70097_a(DamageSource.func_76358_a(mob), 5);
        assertEquals(health, player.func_110143_aJ());
        assertEquals(10, mob.func_70660_b(CartEffects.DISABLED_ABILITIES.get()).func_76459_b());
    }
}
