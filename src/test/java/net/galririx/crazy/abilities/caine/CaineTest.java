/*
 * Checks the Hito Hito Model Caine abilities: the morph, deleting a target, revealing mobs, a
 * curse on meat, corrupting the world, a pit under the target, a summoned staff, NPC images, a
 * genie bubble, command privileges, levitation and a warp. The helpers list every loaded entity of
 * a class and fetch a player's last chat message. Several tests bring in a second player with
 * ModLoader.join, and the command tests run text commands through the server's command manager
 * using the player's own command source.
 */
package net.galririx.crazy.abilities.caine;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.stream.Collectors;

import net.galririx.crazy.ModTest;
import net.galririx.crazy.entities.abilities.BubbleEntity;
import net.galririx.crazy.entities.projectiles.caine.NPCEntity;
import net.galririx.crazy.init.CrazyAbilities;
import net.galririx.crazy.init.CrazyMorphs;
import net.galririx.crazy.init.CrazyWeapons;
import net.minecraft.block.Blocks;
import net.minecraft.command.Commands;
import net.minecraft.entity.Entity;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.potion.Effects;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fml.ModLoader;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import xyz.pixelatedw.mineminenomi.data.entity.devilfruit.DevilFruitCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;

class CaineTest extends ModTest {
    @BeforeEach
    void eatFruit() {
        eat(CrazyAbilities.HITO_HITO_NO_MI_MODEL_CAINE);
        ticks(1); // the genie ignores a hit stamped at its owner's tick 0, the value its goal starts from
    }

    /**
     * Keeps every loaded entity that is an instance of the class, subclasses included, and casts
     * it, so counts such as the ten images cover all matching entities.
     */
    private <T extends Entity> List<T> all(Class<T> type) {
        return world.loadedEntities().stream().filter(type::isInstance).map(type::cast).collect(Collectors.toList());
    }

    /**
     * Returns an empty string when no message has arrived, so the contains() checks fail as plain
     * assertions instead of throwing on an empty list.
     */
    private String lastMessage(ServerPlayerEntity p) {
        return p.receivedMessages.isEmpty() ? "" : p.receivedMessages.get(p.receivedMessages.size() - 1);
    }

    @Test
    void cainePointTransformsAndStrengthens() {
        double toughness = player.func_110148_a(Attributes.field_233827_j_).func_111126_e();
        // The ability toggles: the first use sets the Caine morph and gives armor above 0, and the
        // second clears the morph and brings armor back to 0.
        use(CainePointAbility.INSTANCE);
        assertSame(CrazyMorphs.CAINE.get(), DevilFruitCapability.get(player).getZoanInfo());
        assertTrue(player.func_110148_a(Attributes.field_233826_i_).func_111126_e() > 0, "armor while morphed");
        use(CainePointAbility.INSTANCE);
        assertNull(DevilFruitCapability.get(player).getZoanInfo());
        assertEquals(0, player.func_110148_a(Attributes.field_233826_i_).func_111126_e(), 0.01);
    }

    @Test
    void timeToDeleteDeletesWhatTheUserLooksAt() {
        use(TimeToDelete.INSTANCE);
        assertFalse(mob.func_70089_S());
        mob = null;
        // A second use right after a successful delete must reply with a message that mentions the
        // cooldown.
        use(TimeToDelete.INSTANCE);
        assertTrue(lastMessage(player).contains("cooldown"), "a day's cooldown");
    }

    @Test
    void timeToDeleteKillsAPlayerInSightForANonOperator() {
        // A second player stands at 0.5, 2.5, in the line of sight, and is killed by a single use.
        ServerPlayerEntity other = ModLoader.join(server, "Other", 0.5, 2.5);
        use(TimeToDelete.INSTANCE);
        assertFalse(other.func_70089_S());
    }

    @Test
    void allSeeingEyesRevealsEveryoneAround() {
        // Moved 40 blocks away, the mob still gets the effect, while the user does not.
        mob.func_70107_b(40.5, 64, 0.5);
        use(AllSeeingEyes.INSTANCE);
        assertNotNull(mob.func_70660_b(Effects.field_188423_x));
        assertNull(player.func_70660_b(Effects.field_188423_x));
    }

    @Test
    void veganCurseForbidsMeatUntilLifted() {
        // The cursed player at 0.5, 6.5 tries to use a meat item; the effect appears at once, and
        // 40 ticks later the stack still holds 1.
        ServerPlayerEntity other = ModLoader.join(server, "Other", 0.5, 6.5);
        use(VeganCurse.INSTANCE);
        other.func_184611_a(Hand.MAIN_HAND, new ItemStack(Items.field_151082_bd));
        Items.field_151082_bd.func_77659_a(world, other, Hand.MAIN_HAND);
        assertNotNull(other.func_70660_b(Effects.field_76431_k), "meat makes the cursed sick");
        ticks(40);
        assertEquals(1, other.func_184614_ca().func_190916_E(), "and is never eaten");
    }

    @Test
    void behavioralIssuesEmpowersTheUserAndCorruptsTheWorld() {
        int before = world.placedBlocks.size();
        use(BehavioralIssues.INSTANCE);
        // The user gets the effect at amplifier 2, and over 200 ticks the world's placedBlocks
        // list grows.
        assertEquals(2, player.func_70660_b(Effects.field_76420_g).func_76458_c());
        ticks(200);
        assertTrue(world.placedBlocks.size() > before);
    }

    @Test
    void trapDoorOpensAPitUnderTheTarget() {
        use(TrapDoor.INSTANCE);
        // The pit spans x -2 to 2 and z 2 to 6 around the target's column at 0, 4, down to y 10,
        // so x 3 at y 63 stays solid.
        assertTrue(world.func_180495_p(new BlockPos(0, 63, 4)).func_196958_f());
        assertTrue(world.func_180495_p(new BlockPos(2, 10, 6)).func_196958_f(), "5x5 down to the bottom");
        assertFalse(world.func_180495_p(new BlockPos(3, 63, 4)).func_196958_f());
    }

    @Test
    void caineStaffPutsTheStaffInHand() {
        use(CaineStaff.INSTANCE);
        assertEquals(CrazyWeapons.CAINE_STAFF.get(), player.func_184614_ca().func_77973_b());
        use(CaineStaff.INSTANCE);
        assertTrue(player.func_184614_ca().func_190926_b());
    }

    @Test
    void npcSummoningSummonsImagesThatJoinTheFight() {
        // With default stats ten images spawn; another test sets Doriki 9000 and gets twenty.
        use(NPCSummoning.INSTANCE);
        List<NPCEntity> npcs = all(NPCEntity.class);
        assertEquals(10, npcs.size());
        // The owner's hit on the mob makes the first image target it one tick later, and the
        // owner's own hit of 5 on an image is refused.
        mob.func_70097_a(DamageSource.func_76358_a(player), 1);
        ticks(1);
        assertSame(mob, npcs.get(0).func_70638_az());
        assertFalse(npcs.get(0).func_70097_a(DamageSource.func_76358_a(player), 5), "the owner's hits pass through");
    }

    @Test
    void bubbleSummonsAGenieUntilItFalls() {
        use(Bubble.INSTANCE);
        List<BubbleEntity> bubbles = all(BubbleEntity.class);
        assertEquals(1, bubbles.size());
        assertSame(player, bubbles.get(0).getOwner());
        // A second use while the genie lives adds nothing; once it is removed and two ticks pass,
        // a third use spawns nothing because the loss started the cooldown.
        use(Bubble.INSTANCE);
        assertEquals(1, all(BubbleEntity.class).size(), "one genie at a time");
        bubbles.get(0).func_70106_y();
        ticks(2);
        use(Bubble.INSTANCE);
        assertTrue(all(BubbleEntity.class).isEmpty(), "its loss starts the cooldown");
    }

    @Test
    void bubbleDefendsItsOwner() {
        use(Bubble.INSTANCE);
        // When the mob hits the owner, the genie targets the mob on the next tick.
        player.func_70097_a(DamageSource.func_76358_a(mob), 2);
        ticks(1);
        assertSame(mob, all(BubbleEntity.class).get(0).func_70638_az());
    }

    @Test
    void npcSummoningSummonsTwentyImagesForTheStrong() {
        EntityStatsCapability.get(player).setDoriki(9000);
        use(NPCSummoning.INSTANCE);
        assertEquals(20, all(NPCEntity.class).size());
    }

    @Test
    void trapDoorWithNoTargetOpensWhereTheUserLooks() {
        mob.func_70106_y();
        ticks(1);
        // With no mob and the pitch at 45, the view falls on the ground ahead, and the pit opens
        // at 0, 62, 1.
        player.field_70125_A = 45;
        use(TrapDoor.INSTANCE);
        assertTrue(world.func_180495_p(new BlockPos(0, 62, 1)).func_196958_f());
    }

    @Test
    void timeToDeleteWithNothingInSightCostsNothing() {
        // Facing away with yaw 180, the first use finds nothing and must not start the cooldown,
        // which is why the second use, facing the mob, still deletes it.
        player.field_70177_z = 180;
        use(TimeToDelete.INSTANCE);
        player.field_70177_z = 0;
        use(TimeToDelete.INSTANCE);
        assertFalse(mob.func_70089_S());
    }

    @Test
    void adminPrivilegesRunAllowedCommandsAndBlockOthers() {
        // tp runs and moves the player to x 10, kill is blocked with a message, the same kill
        // wrapped in execute is also blocked, and seed is rejected as not allowed.
        server.func_195571_aL().func_197059_a(player.func_195051_bN(), "tp Player 10 64 10");
        assertEquals(10.0, player.func_226277_ct_(), 0.01);
        server.func_195571_aL().func_197059_a(player.func_195051_bN(), "kill Player");
        assertTrue(player.func_70089_S());
        assertTrue(lastMessage(player).contains("blocked"));
        server.func_195571_aL().func_197059_a(player.func_195051_bN(), "execute as Player run kill Player");
        assertTrue(player.func_70089_S(), "nor hidden behind execute");
        server.func_195571_aL().func_197059_a(player.func_195051_bN(), "seed");
        assertTrue(lastMessage(player).contains("not allowed"));
    }

    @Test
    void adminPrivilegesShowTheResultAndLeaveCommandsEveryoneMayUse() {
        server.func_195571_aL().func_197059_a(player.func_195051_bN(), "tp Player 10 64 10");
        assertTrue(lastMessage(player).contains("Teleported"));
        // The one-element array lets the lambda increase a counter; registering a counting help
        // command shows that a command open to everyone is dispatched normally and runs exactly
        // once.
        int[] ran = {0};
        server.func_195571_aL().func_197054_a().register(Commands.func_197057_a("help").executes(c -> ++ran[0]));
        server.func_195571_aL().func_197059_a(player.func_195051_bN(), "help");
        assertEquals(1, ran[0]);
    }

    @Test
    void levitationLetsTheUserFly() {
        // One tick after use, the player's flight flag checked here is set.
        use(Levitation.INSTANCE);
        ticks(1);
        assertTrue(player.field_71075_bZ.field_75100_b);
    }

    @Test
    void fractalNoiseWarpsToTheSpotInSightAndSparesTheFall() {
        // With the pitch at 30 the warp moves the user more than 1.5 along the look, and a
        // fall-damage hit of 4 afterwards leaves health at 20.
        player.field_70125_A = 30;
        use(FractalNoise.INSTANCE);
        assertTrue(player.func_226281_cx_() > 1.5, "moved along the look");
        player.func_70097_a(DamageSource.field_76379_h, 4);
        assertEquals(20, player.func_110143_aJ());
    }
}
