/*
 * Runs a two-player wager duel: one player pulls another into a casino room built far from the
 * world, they agree on bets through chat, then fight in an arena generated from a text prompt.
 * Static maps track every live BetSession and which session each player belongs to.
 * startBetSession registers a session, builds the room and moves both players in, and Forge events
 * then drive it: chat commands change its state, world ticks keep players contained and enforce a
 * timeout, and a participant's death names the winner. Ending a session returns players, pays out
 * the chests and removes every recorded block, and the next world tick unregisters the session.
 */
package net.galririx.crazy.abilities.kake;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.block.ChestBlock;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Direction;
import net.minecraft.util.RegistryKey;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.event.ServerChatEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;

@Mod.EventBusSubscriber
public class AllBetsAreFinalManager {

    /**
     * Live sessions keyed by their own random id; a session stays here after it finishes until
     * onWorldTick removes it.
     */
    private static final Map<UUID, BetSession> SESSIONS = new ConcurrentHashMap<>();
    /**
     * Maps each participant's id to their session id; both entries of a session are added together
     * in startBetSession and removed together in removeSession.
     */
    private static final Map<UUID, UUID> PLAYER_TO_SESSION = new ConcurrentHashMap<>();

    /**
     * Height of every session's build spot; the casino floor sits at this y and the arena floor at
     * the same y.
     */
    private static final int ROOM_Y = 180;
    /**
     * Half-width of the casino room: floor, ceiling and walls span offsets -6..6, giving a 13 by
     * 13 footprint.
     */
    private static final int ROOM_HALF = 6;
    private static final int ROOM_HEIGHT = 6;

    /**
     * Arena half-width: floor spans -22..22 (45 by 45), and ARENA_HEIGHT only bounds the
     * containment box, not the 5-high walls.
     */
    private static final int ARENA_HALF = 22;
    private static final int ARENA_HEIGHT = 11;

    /**
     * 20 ticks per second times 600 gives 12000 ticks; tick ends the session once age exceeds
     * this, so on tick 12001.
     */
    private static final int MAX_SESSION_TICKS = 20 * 600;

    /**
     * BETTING holds players in the casino room; tryStartGame switches to GAME, which holds them in
     * the arena instead, and nothing switches back.
     */
    private enum Phase {
        BETTING,
        GAME
    }

    /**
     * Snapshot of where a player stood before being pulled in, taken in the BetSession constructor
     * before any teleport, so endSession can put them back.
     */
    private static class ReturnPoint {
        private final RegistryKey<World> dimension;
        private final double x;
        private final double y;
        private final double z;
        private final float yaw;
        private final float pitch;

        private ReturnPoint(ServerPlayerEntity player) {
            this.dimension = player.field_70170_p.func_234923_W_();
            this.x = player.func_226277_ct_();
            this.y = player.func_226278_cu_();
            this.z = player.func_226281_cx_();
            this.yaw = player.field_70177_z;
            this.pitch = player.field_70125_A;
        }

        /**
         * Falls back to the player's current world when the saved dimension key finds no world, so
         * the return always has a destination.
         */
        private void teleport(ServerPlayerEntity player) {
            ServerWorld returnWorld = player.func_184102_h().func_71218_a(this.dimension);
            if (returnWorld == null) {
                returnWorld = player.func_71121_q();
            }

            // Same reset sequence as BetSession.teleport: the player is detached, zeroed in motion
            // and cleared of fall distance before moving.
            player.func_184210_p();
            player.func_213317_d(Vector3d.field_186680_a);
            player.field_70143_R = 0;
            player.func_200619_a(returnWorld, this.x, this.y, this.z, this.yaw, this.pitch);
        }
    }

    /**
     * One wager between an owner, who controls the game choice and start, and an opponent; the
     * owner/opponent split decides chat permissions, spawn sides, chest sides and payout.
     */
    private static class BetSession {

        private final UUID sessionId = UUID.randomUUID();
        private final UUID ownerId;
        private final UUID opponentId;
        private final ServerWorld world;

        private final BlockPos origin;
        /**
         * 42 blocks along z from the casino origin: the casino clear box ends at z+8 and the arena
         * clear box starts at 42-25 = 17, so the two builds never overlap.
         */
        private final BlockPos arenaOrigin;
        private final ReturnPoint ownerReturn;
        private final ReturnPoint opponentReturn;
        /**
         * Every position written through place; a HashSet, so positions placed twice (overlapping
         * pillars, chests over the checkerboard) are stored once and removed once.
         */
        private final Set<BlockPos> placedBlocks = new HashSet<>();
        private final Random random = new Random();

        private Phase phase = Phase.BETTING;

        /**
         * An empty string means no bet yet; acceptBet refuses while it is empty and
         * broadcastStatus shows it as "No bet".
         */
        private String ownerBet = "";
        private String opponentBet = "";
        private boolean ownerAccepted = false;
        private boolean opponentAccepted = false;

        private String gamePrompt = "";

        /**
         * Counts ticks only while unfinished, since onWorldTick skips tick once finished is set.
         */
        private int age = 0;
        /**
         * Set as the last step of endSession; onWorldTick collects finished sessions and
         * unregisters them.
         */
        private boolean finished = false;
        /**
         * Assigned only by endBecausePlayerDied and read by endSession to send both chests to one
         * player; null means each player gets their own chest back.
         */
        private ServerPlayerEntity winner;

        private BetSession(ServerPlayerEntity owner, ServerPlayerEntity opponent, ServerWorld world, BlockPos origin) {
            this.ownerId = owner.func_110124_au();
            this.opponentId = opponent.func_110124_au();
            this.world = world;
            this.origin = origin;
            this.arenaOrigin = origin.func_177982_a(0, 0, 42);
            this.ownerReturn = new ReturnPoint(owner);
            this.opponentReturn = new ReturnPoint(opponent);
        }

        /**
         * Called by onWorldTick once per end-of-tick of this session's world. Abilities are locked
         * again on every tick so the lock keeps renewing, containment depends on the phase, and
         * the timeout check runs last so a player is still pulled back on the final tick.
         */
        private void tick() {
            this.age++;

            ServerPlayerEntity owner = this.getOwner();
            ServerPlayerEntity opponent = this.getOpponent();

            // If a player can't be looked up by id, the session is ended through endSession, so
            // whoever is still online is sent back and the placed blocks are removed.
            if (owner == null || opponent == null) {
                this.endSession("The bet ended.");
                return;
            }

            lockAbilities(owner);
            lockAbilities(opponent);

            // Keep both players inside the area of the current phase
            if (this.phase == Phase.BETTING) {
                if (!this.isInsideCasino(owner)) {
                    this.teleport(owner, this.origin.func_177982_a(-2, 1, 0));
                }

                if (!this.isInsideCasino(opponent)) {
                    this.teleport(opponent, this.origin.func_177982_a(2, 1, 0));
                }
            } else {
                if (!this.isInsideArena(owner)) {
                    this.teleport(owner, this.arenaOrigin.func_177982_a(-4, 1, 0));
                }

                if (!this.isInsideArena(opponent)) {
                    this.teleport(opponent, this.arenaOrigin.func_177982_a(4, 1, 0));
                }
            }

            if (this.age > MAX_SESSION_TICKS) {
                this.endSession("The bet timed out. No winner was chosen.");
            }
        }

        // Disables every ability except All Bets Are Final itself
        private void lockAbilities(ServerPlayerEntity player) {
            AbilityHelper.disableAbilities(player, 20, abl -> !abl.getCore().equals(AllBetsAreFinal.INSTANCE));
        }

        /**
         * The clear box reaches two blocks past the room on every side and above, removing
         * anything already there; blocks it clears are not recorded, so cleanup only removes what
         * place wrote.
         */
        private void buildCasinoRoom() {
            this.clearBox(this.origin, ROOM_HALF + 2, ROOM_HEIGHT + 2, ROOM_HALF + 2);

            for (int x = -ROOM_HALF; x <= ROOM_HALF; x++) {
                for (int z = -ROOM_HALF; z <= ROOM_HALF; z++) {
                    this.place(this.origin.func_177982_a(x, 0, z), Blocks.field_235410_nt_.func_176223_P());
                    this.place(this.origin.func_177982_a(x, ROOM_HEIGHT, z), Blocks.field_150371_ca.func_176223_P());

                    if (Math.abs(x) == ROOM_HALF || Math.abs(z) == ROOM_HALF) {
                        for (int y = 1; y < ROOM_HEIGHT; y++) {
                            this.place(this.origin.func_177982_a(x, y, z), Blocks.field_150371_ca.func_176223_P());
                        }
                    }

                    // A checkerboard within the inner 9 by 9 area; Java's % keeps the sign, but
                    // even negative sums still give 0, e.g. x=-1, z=-1 gives -2 % 2 == 0 and a
                    // block is placed.
                    if ((x + z) % 2 == 0 && Math.abs(x) <= 4 && Math.abs(z) <= 4) {
                        this.place(this.origin.func_177982_a(x, 1, z), Blocks.field_196751_fV.func_176223_P());
                    }
                }
            }

            // These two positions lie on the north wall (z = -6), so they replace wall blocks
            // already placed there.
            this.place(this.origin.func_177982_a(0, 1, -ROOM_HALF), Blocks.field_150340_R.func_176223_P());
            this.place(this.origin.func_177982_a(0, 2, -ROOM_HALF), Blocks.field_150340_R.func_176223_P());

            BlockState ownerChest = Blocks.field_150486_ae.func_176223_P().func_206870_a(ChestBlock.field_176459_a, Direction.EAST);
            BlockState opponentChest = Blocks.field_150486_ae.func_176223_P().func_206870_a(ChestBlock.field_176459_a, Direction.WEST);

            // Placed after the checkerboard loop on purpose: (-4, 2) and (4, 2) both have even
            // sums and got checkerboard blocks, which the chests overwrite. payOutChest reads
            // these same offsets, so moving one means moving both.
            this.place(this.origin.func_177982_a(-4, 1, 2), ownerChest);
            this.place(this.origin.func_177982_a(4, 1, 2), opponentChest);

            // Corner accents at x = ±5, just outside the checkerboard's |x| <= 4 limit and inside
            // the walls.
            this.place(this.origin.func_177982_a(-5, 1, -4), Blocks.field_180398_cJ.func_176223_P());
            this.place(this.origin.func_177982_a(5, 1, -4), Blocks.field_180398_cJ.func_176223_P());
            this.place(this.origin.func_177982_a(-5, 1, 4), Blocks.field_180398_cJ.func_176223_P());
            this.place(this.origin.func_177982_a(5, 1, 4), Blocks.field_180398_cJ.func_176223_P());
        }

        /**
         * Spawn spots (-2,1,0) and (2,1,0) match the positions tick uses to pull players back
         * during BETTING.
         */
        private void teleportToCasino() {
            ServerPlayerEntity owner = this.getOwner();
            ServerPlayerEntity opponent = this.getOpponent();

            if (owner != null) {
                this.teleport(owner, this.origin.func_177982_a(-2, 1, 0));
            }

            if (opponent != null) {
                this.teleport(opponent, this.origin.func_177982_a(2, 1, 0));
            }

            this.world.func_184133_a(
                    null,
                    this.origin,
                    SoundEvents.field_193807_ew,
                    SoundCategory.PLAYERS,
                    2.0F,
                    0.6F
            );
        }

        /**
         * The owner's instructions include game and start because setGame and tryStartGame reject
         * anyone else.
         */
        private void sendInstructions() {
            ServerPlayerEntity owner = this.getOwner();
            ServerPlayerEntity opponent = this.getOpponent();

            message(owner, "Casino Phase:");
            message(owner, "Type: bet <anything>");
            message(owner, "Put item bets inside your chest if needed.");
            message(owner, "Type: game <arena idea>, then start once both accepted.");

            message(opponent, "Casino Phase:");
            message(opponent, "Type: bet <anything>");
            message(opponent, "Put item bets inside your chest if needed.");
            message(opponent, "Type: accept when ready.");
        }

        /**
         * Changing a bet clears only that player's acceptance, so an acceptance always refers to
         * the bet as it currently stands; the other player's acceptance is kept.
         */
        private void setBet(ServerPlayerEntity player, String bet) {
            if (bet.isEmpty()) {
                message(player, "Your bet cannot be empty.");
                return;
            }

            if (player.func_110124_au().equals(this.ownerId)) {
                this.ownerBet = bet;
                this.ownerAccepted = false;
                message(player, "Your bet was set: " + bet);
            } else if (player.func_110124_au().equals(this.opponentId)) {
                this.opponentBet = bet;
                this.opponentAccepted = false;
                message(player, "Your bet was set: " + bet);
            }

            this.broadcastStatus();
        }

        /**
         * Acceptance needs a non-empty bet from the same player, and setBet undoes it whenever
         * that bet changes.
         */
        private void acceptBet(ServerPlayerEntity player) {
            if (player.func_110124_au().equals(this.ownerId)) {
                if (this.ownerBet.isEmpty()) {
                    message(player, "Set a bet first: bet <anything>");
                    return;
                }

                this.ownerAccepted = true;
                message(player, "You accepted your bet.");
            } else if (player.func_110124_au().equals(this.opponentId)) {
                if (this.opponentBet.isEmpty()) {
                    message(player, "Set a bet first: bet <anything>");
                    return;
                }

                this.opponentAccepted = true;
                message(player, "You accepted your bet.");
            }

            this.broadcastStatus();
        }

        /**
         * Only the owner may set the prompt; an empty prompt becomes "default battle arena", the
         * same fallback tryStartGame uses.
         */
        private void setGame(ServerPlayerEntity player, String prompt) {
            if (!player.func_110124_au().equals(this.ownerId)) {
                message(player, "Only the ability user can choose the game.");
                return;
            }

            if (prompt.isEmpty()) {
                prompt = "default battle arena";
            }

            this.gamePrompt = prompt;
            message(player, "Game set to: " + this.gamePrompt);
        }

        private void tryStartGame(ServerPlayerEntity player) {
            if (!player.func_110124_au().equals(this.ownerId)) {
                message(player, "Only the ability user can start the game.");
                return;
            }

            // Both flags must be true, and since setBet clears a flag, both players have accepted
            // the bets currently shown.
            if (!this.ownerAccepted || !this.opponentAccepted) {
                message(player, "Both players must type accept first.");
                return;
            }

            if (this.gamePrompt.isEmpty()) {
                this.gamePrompt = "default battle arena";
            }

            // The arena is built before the phase changes and before the teleports, so players
            // land on a finished floor and the next tick checks them against the arena box.
            this.buildArenaFromPrompt(this.gamePrompt);
            this.phase = Phase.GAME;

            ServerPlayerEntity owner = this.getOwner();
            ServerPlayerEntity opponent = this.getOpponent();

            if (owner != null) {
                this.teleport(owner, this.arenaOrigin.func_177982_a(-4, 1, 0));
            }

            if (opponent != null) {
                this.teleport(opponent, this.arenaOrigin.func_177982_a(4, 1, 0));
            }

            this.broadcast("The game begins: " + this.gamePrompt);
            this.broadcast("Owner bet: " + this.ownerBet);
            this.broadcast("Opponent bet: " + this.opponentBet);
        }

        /**
         * Matches keywords by substring in the lowercased prompt. The floor checks are an else-if
         * chain where the first match wins, while maze and casino are checked separately: "sand
         * casino" gives the sand-group floor plus the casino decoration.
         */
        private void buildArenaFromPrompt(String prompt) {
            String lower = prompt.toLowerCase();

            // Clears 25 blocks out and 14 up around the arena origin, three beyond the floor edge
            // and ARENA_HEIGHT.
            this.clearBox(this.arenaOrigin, ARENA_HALF + 3, ARENA_HEIGHT + 3, ARENA_HALF + 3);

            BlockState floor = Blocks.field_150348_b.func_176223_P();

            if (lower.contains("grass") || lower.contains("field") || lower.contains("forest")) {
                floor = Blocks.field_196658_i.func_176223_P();
            } else if (lower.contains("sand") || lower.contains("desert")) {
                floor = Blocks.field_150322_A.func_176223_P();
            } else if (lower.contains("casino")) {
                floor = Blocks.field_235410_nt_.func_176223_P();
            }

            // Walls sit only on the outermost ring (|x| or |z| == 22) and stand 5 blocks above the
            // floor.
            for (int x = -ARENA_HALF; x <= ARENA_HALF; x++) {
                for (int z = -ARENA_HALF; z <= ARENA_HALF; z++) {
                    this.place(this.arenaOrigin.func_177982_a(x, 0, z), floor);

                    if (Math.abs(x) == ARENA_HALF || Math.abs(z) == ARENA_HALF) {
                        for (int y = 1; y <= 5; y++) {
                            this.place(this.arenaOrigin.func_177982_a(x, y, z), Blocks.field_196696_di.func_176223_P());
                        }
                    }
                }
            }

            // i takes -16, -8, 0, 8, 16 on each of four sides, so there are 20 calls; the four
            // corners (±16, ±16) are built twice, leaving 16 distinct pillars.
            for (int i = -16; i <= 16; i += 8) {
                this.buildPillar(this.arenaOrigin.func_177982_a(i, 1, -16));
                this.buildPillar(this.arenaOrigin.func_177982_a(i, 1, 16));
                this.buildPillar(this.arenaOrigin.func_177982_a(-16, 1, i));
                this.buildPillar(this.arenaOrigin.func_177982_a(16, 1, i));
            }

            // Maze and casino features are laid after the pillars and may overwrite or share
            // positions with them.
            if (lower.contains("maze")) {
                this.buildMaze();
            }

            if (lower.contains("casino")) {
                this.buildCasinoArenaDecoration();
            }

            this.world.func_184133_a(
                    null,
                    this.arenaOrigin,
                    SoundEvents.field_187525_aO,
                    SoundCategory.PLAYERS,
                    2.0F,
                    0.75F
            );
        }

        /**
         * Six blocks from base up to base+5, plus a cap at base+6; called with base one above the
         * floor, the cap sits at floor+7.
         */
        private void buildPillar(BlockPos base) {
            for (int y = 0; y <= 5; y++) {
                this.place(base.func_177981_b(y), Blocks.field_196696_di.func_176223_P());
            }

            this.place(base.func_177981_b(6), Blocks.field_180398_cJ.func_176223_P());
        }

        private void buildMaze() {
            // Seven walls along z at x = -18, -12, -6, 0, 6, 12, 18, each running z -18..18 and 3
            // high, with gaps where z % 10 == 0, i.e. at z = -10, 0 and 10.
            for (int x = -18; x <= 18; x += 6) {
                for (int z = -18; z <= 18; z++) {
                    if (z % 10 != 0) {
                        for (int y = 1; y <= 3; y++) {
                            this.place(this.arenaOrigin.func_177982_a(x, y, z), Blocks.field_196696_di.func_176223_P());
                        }
                    }
                }
            }

            // Six cross walls at z = -15, -9, -3, 3, 9, 15, each running x -18..18, with gaps
            // where x % 11 == 0, i.e. at x = -11, 0 and 11.
            for (int z = -15; z <= 15; z += 6) {
                for (int x = -18; x <= 18; x++) {
                    if (x % 11 != 0) {
                        for (int y = 1; y <= 3; y++) {
                            this.place(this.arenaOrigin.func_177982_a(x, y, z), Blocks.field_196696_di.func_176223_P());
                        }
                    }
                }
            }
        }

        /**
         * A 21-block row along z = 0 from x -10..10, plus four single blocks at (±8, ±8).
         */
        private void buildCasinoArenaDecoration() {
            for (int x = -10; x <= 10; x++) {
                this.place(this.arenaOrigin.func_177982_a(x, 1, 0), Blocks.field_196751_fV.func_176223_P());
            }

            this.place(this.arenaOrigin.func_177982_a(-8, 1, -8), Blocks.field_150340_R.func_176223_P());
            this.place(this.arenaOrigin.func_177982_a(8, 1, -8), Blocks.field_150340_R.func_176223_P());
            this.place(this.arenaOrigin.func_177982_a(-8, 1, 8), Blocks.field_150340_R.func_176223_P());
            this.place(this.arenaOrigin.func_177982_a(8, 1, 8), Blocks.field_150340_R.func_176223_P());
        }

        private void broadcastStatus() {
            this.broadcast("Bet Status:");
            this.broadcast("Owner: " + (this.ownerBet.isEmpty() ? "No bet" : this.ownerBet) + " | Accepted: " + this.ownerAccepted);
            this.broadcast("Opponent: " + (this.opponentBet.isEmpty() ? "No bet" : this.opponentBet) + " | Accepted: " + this.opponentAccepted);
        }

        /**
         * Only reached through onDeath, so dead is always the owner or the opponent; the other
         * player wins, and if they can't be looked up there is no winner and each chest goes back
         * to its own player.
         */
        private void endBecausePlayerDied(ServerPlayerEntity dead) {
            ServerPlayerEntity winner = dead.func_110124_au().equals(this.ownerId) ? this.getOpponent() : this.getOwner();

            this.winner = winner;

            if (winner != null) {
                this.endSession(winner.func_200200_C_().getString() + " won. All bets are final.");
            } else {
                this.endSession("The bet ended.");
            }
        }

        private void endSession(String reason) {
            this.broadcast(reason);

            ServerPlayerEntity owner = this.getOwner();
            ServerPlayerEntity opponent = this.getOpponent();

            // Players are only moved back when they pass the func_70089_S check, so this depends
            // on each player's state at that moment rather than on why the session ended.
            if (owner != null && owner.func_70089_S()) {
                this.ownerReturn.teleport(owner);
            }

            if (opponent != null && opponent.func_70089_S()) {
                this.opponentReturn.teleport(opponent);
            }

            // The winner takes the item bets from both chests; with no winner each player takes
            // back their own.
            this.payOutChest(this.origin.func_177982_a(-4, 1, 2), this.winner != null ? this.winner : owner);
            this.payOutChest(this.origin.func_177982_a(4, 1, 2), this.winner != null ? this.winner : opponent);

            // Must follow payOutChest: removing the placed chest blocks first would leave
            // payOutChest no chest to read.
            this.cleanupPlacedBlocks();
            this.finished = true;
        }

        /**
         * Writes directly to the world with flag 3 and records nothing in placedBlocks.
         */
        private void clearBox(BlockPos center, int rx, int ry, int rz) {
            for (int x = -rx; x <= rx; x++) {
                for (int y = 0; y <= ry; y++) {
                    for (int z = -rz; z <= rz; z++) {
                        this.world.func_180501_a(center.func_177982_a(x, y, z), Blocks.field_150350_a.func_176223_P(), 3);
                    }
                }
            }
        }

        /**
         * Every block this session builds should go through here so cleanupPlacedBlocks can remove
         * it; writing to the world directly would leave the block in place after the session.
         */
        private void place(BlockPos pos, BlockState state) {
            this.world.func_180501_a(pos, state, 3);
            this.placedBlocks.add(pos.func_185334_h());
        }

        /**
         * Moves everything in the chest at pos into the player's inventory, dropping what doesn't
         * fit at their feet. With no player the chest is left as it is.
         */
        private void payOutChest(BlockPos pos, ServerPlayerEntity player) {
            TileEntity chest = this.world.func_175625_s(pos);
            if (player == null || !(chest instanceof IInventory)) {
                return;
            }

            IInventory inventory = (IInventory) chest;
            // A slot that can't be fully added to the player's inventory is dropped with
            // func_71019_a instead of staying in the chest.
            for (int i = 0; i < inventory.func_70302_i_(); i++) {
                ItemStack stack = inventory.func_70304_b(i);
                if (!stack.func_190926_b() && !player.field_71071_by.func_70441_a(stack)) {
                    player.func_71019_a(stack, false);
                }
            }
        }

        /**
         * Clears the set afterwards so a repeated call writes nothing.
         */
        private void cleanupPlacedBlocks() {
            for (BlockPos pos : this.placedBlocks) {
                this.world.func_180501_a(pos, Blocks.field_150350_a.func_176223_P(), 3);
            }

            this.placedBlocks.clear();
        }

        /**
         * The box spans the room's floor-to-ceiling and wall-to-wall bounds and is tested against
         * the entity's position, not its hitbox.
         */
        private boolean isInsideCasino(Entity entity) {
            AxisAlignedBB box = new AxisAlignedBB(
                    this.origin.func_177958_n() - ROOM_HALF,
                    this.origin.func_177956_o(),
                    this.origin.func_177952_p() - ROOM_HALF,
                    this.origin.func_177958_n() + ROOM_HALF,
                    this.origin.func_177956_o() + ROOM_HEIGHT,
                    this.origin.func_177952_p() + ROOM_HALF
            );

            return box.func_72318_a(entity.func_213303_ch());
        }

        private boolean isInsideArena(Entity entity) {
            AxisAlignedBB box = new AxisAlignedBB(
                    this.arenaOrigin.func_177958_n() - ARENA_HALF,
                    this.arenaOrigin.func_177956_o(),
                    this.arenaOrigin.func_177952_p() - ARENA_HALF,
                    this.arenaOrigin.func_177958_n() + ARENA_HALF,
                    this.arenaOrigin.func_177956_o() + ARENA_HEIGHT,
                    this.arenaOrigin.func_177952_p() + ARENA_HALF
            );

            return box.func_72318_a(entity.func_213303_ch());
        }

        /**
         * Centers the player on the block by adding 0.5 to x and z, keeps their facing, and always
         * moves them within this session's world.
         */
        private void teleport(ServerPlayerEntity player, BlockPos pos) {
            player.func_184210_p();
            player.func_213317_d(Vector3d.field_186680_a);
            player.field_70143_R = 0;

            player.func_200619_a(
                    this.world,
                    pos.func_177958_n() + 0.5D,
                    pos.func_177956_o(),
                    pos.func_177952_p() + 0.5D,
                    player.field_70177_z,
                    player.field_70125_A
            );
        }

        /**
         * Looked up by id on every call instead of kept as a reference, so null means the player
         * is no longer found, which tick treats as a reason to end.
         */
        private ServerPlayerEntity getOwner() {
            return this.world.func_73046_m().func_184103_al().func_177451_a(this.ownerId);
        }

        private ServerPlayerEntity getOpponent() {
            return this.world.func_73046_m().func_184103_al().func_177451_a(this.opponentId);
        }

        /**
         * message ignores null players, so a broadcast still reaches whoever can be found.
         */
        private void broadcast(String text) {
            message(this.getOwner(), text);
            message(this.getOpponent(), text);
        }
    }

    /**
     * True from startBetSession until removeSession runs on the world tick after the session
     * finishes, so it stays true for that gap too.
     */
    public static boolean isInBetSession(ServerPlayerEntity player) {
        return player != null && PLAYER_TO_SESSION.containsKey(player.func_110124_au());
    }

    /**
     * Order matters: the constructor captures return points before any teleport, the session is
     * registered before building so chat and ticks can find it, and the room is built before
     * players are moved in.
     */
    public static void startBetSession(ServerPlayerEntity owner, ServerPlayerEntity opponent) {
        if (owner == null || opponent == null) {
            return;
        }

        // Only the owner is told why the start was refused.
        if (isInBetSession(owner) || isInBetSession(opponent)) {
            message(owner, "Someone is already in another bet.");
            return;
        }

        ServerWorld world = owner.func_71121_q();
        BlockPos origin = createPocketOrigin(owner);
        BetSession session = new BetSession(owner, opponent, world, origin);

        SESSIONS.put(session.sessionId, session);
        PLAYER_TO_SESSION.put(owner.func_110124_au(), session.sessionId);
        PLAYER_TO_SESSION.put(opponent.func_110124_au(), session.sessionId);

        session.buildCasinoRoom();
        session.teleportToCasino();

        message(owner, "All Bets Are Final has begun.");
        message(opponent, "You have been dragged into All Bets Are Final.");
        session.sendInstructions();
    }

    // Far-away build spot, spread out per owner so sessions don't overlap
    private static BlockPos createPocketOrigin(ServerPlayerEntity owner) {
        // Taking % 10000 before Math.abs keeps the value in -9999..9999, so abs can't overflow and
        // the result is 0..9999. For a hash of -123456: -123456 % 10000 = -3456, abs gives 3456,
        // offset 3456 * 128 = 442368, origin x = 1442368.
        int hash = Math.abs(owner.func_110124_au().hashCode() % 10000);
        // 128 blocks between neighbouring slots is wider than an arena's 51-block cleared span, so
        // spots from different slots don't overlap.
        int offset = hash * 128;
        return new BlockPos(1000000 + offset, ROOM_Y, 1000000);
    }

    @SubscribeEvent
    public static void onWorldTick(TickEvent.WorldTickEvent event) {
        // Each world tick event fires twice; acting only at END runs sessions once per tick.
        if (event.phase != TickEvent.Phase.END) {
            return;
        }

        if (!(event.world instanceof ServerWorld)) {
            return;
        }

        ArrayList<UUID> finished = new ArrayList<>();

        for (BetSession session : SESSIONS.values()) {
            // A session ticks only with its own world, so it advances once per tick even when
            // several worlds tick.
            if (session.world != event.world) {
                continue;
            }

            if (!session.finished) {
                session.tick();
            }

            // Checked separately from the tick call so sessions already ended by onDeath (finished
            // set, tick skipped) are still collected for removal.
            if (session.finished) {
                finished.add(session.sessionId);
            }
        }

        // Removal happens after the loop, once the list of finished ids is complete.
        for (UUID id : finished) {
            removeSession(id);
        }
    }

    /**
     * Only chat from registered players is inspected; recognised commands are canceled so they
     * don't appear as normal chat, and anything else passes through unchanged.
     */
    @SubscribeEvent
    public static void onPlayerChat(ServerChatEvent event) {
        ServerPlayerEntity player = event.getPlayer();
        UUID sessionId = PLAYER_TO_SESSION.get(player.func_110124_au());

        if (sessionId == null) {
            return;
        }

        BetSession session = SESSIONS.get(sessionId);

        if (session == null) {
            return;
        }

        // Trimming first lets leading and trailing spaces through. For "  BET   5 diamonds ", the
        // trimmed text starts with "bet " case-insensitively, substring(4) gives "  5 diamonds",
        // and the second trim leaves "5 diamonds".
        String msg = event.getMessage().trim();

        // The prefix needs a trailing space, so a message that is just "bet" falls through to
        // normal chat.
        if (msg.toLowerCase().startsWith("bet ")) {
            event.setCanceled(true);
            session.setBet(player, msg.substring(4).trim());
            return;
        }

        if (msg.equalsIgnoreCase("accept")) {
            event.setCanceled(true);
            session.acceptBet(player);
            return;
        }

        // Same pattern as bet: "game " is five characters, so substring(5) takes the rest.
        if (msg.toLowerCase().startsWith("game ")) {
            event.setCanceled(true);
            session.setGame(player, msg.substring(5).trim());
            return;
        }

        if (msg.equalsIgnoreCase("start")) {
            event.setCanceled(true);
            session.tryStartGame(player);
        }
    }

    /**
     * A death of either participant ends the session in either phase, not only during the game.
     */
    @SubscribeEvent
    public static void onDeath(LivingDeathEvent event) {
        LivingEntity living = event.getEntityLiving();

        if (!(living instanceof ServerPlayerEntity)) {
            return;
        }

        ServerPlayerEntity dead = (ServerPlayerEntity) living;
        UUID sessionId = PLAYER_TO_SESSION.get(dead.func_110124_au());

        if (sessionId == null) {
            return;
        }

        BetSession session = SESSIONS.get(sessionId);

        if (session == null) {
            return;
        }

        // This only marks the session finished; it stays registered until the next end-of-tick in
        // its world calls removeSession.
        session.endBecausePlayerDied(dead);
    }

    /**
     * Also drops both players' entries, which is what makes isInBetSession false again and frees
     * them for a new bet.
     */
    private static void removeSession(UUID sessionId) {
        BetSession session = SESSIONS.remove(sessionId);

        if (session == null) {
            return;
        }

        PLAYER_TO_SESSION.remove(session.ownerId);
        PLAYER_TO_SESSION.remove(session.opponentId);
    }

    /**
     * The null check lets callers pass lookups that may fail, such as getOwner or getOpponent,
     * without checking them first.
     */
    private static void message(ServerPlayerEntity player, String text) {
        if (player != null) {
            player.func_146105_b(new StringTextComponent(text), false);
        }
    }
}
