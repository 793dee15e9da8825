/*
 * Runs a timed number-guessing game as a passive ability. While the passive runs, duringPassive
 * picks one other player inside a box around the owner that passes its filter. It stores a secret
 * 1-10 number in the owner's Round and maps that target back to the owner. onChat reads the
 * target's next chat number and either rewards or debuffs, and onServerTick debuffs the target
 * once the deadline passes. Both close the round through endRound, which starts the cooldown. The
 * two static maps are shared by every instance and both event handlers, so a round is found either
 * by owner or by target.
 */
package net.galririx.crazy.abilities.kake;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.event.ServerChatEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.server.ServerLifecycleHooks;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityType;
import xyz.pixelatedw.mineminenomi.api.abilities.PassiveAbility2;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;

@Mod.EventBusSubscriber(modid = "crazyfruits", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class BlackJackPassiveAbility extends PassiveAbility2 {

    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText(
            "crimszsaddon",
            "black_jack",
            new Pair[]{
                    ImmutablePair.of("Every 60s, one nearby player must guess a number 1-10 within 10s.", null)
            }
    );

    public static final AbilityCore<BlackJackPassiveAbility> INSTANCE =
            new AbilityCore.Builder<>("Black Jack", AbilityCategory.DEVIL_FRUITS, AbilityType.PASSIVE, BlackJackPassiveAbility::new)
                    .addDescriptionLine(DESCRIPTION)
                    .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE)
                    .build();

    private static final int RADIUS = 5;
    /**
     * Times are in ticks at 20 per second: 1200 ticks is the 60 s pause between rounds, 200 ticks
     * the 10 s guessing window, and 100 ticks the 5 s debuff.
     */
    private static final int COOLDOWN_TICKS = 20 * 60;
    private static final int GUESS_WINDOW_TICKS = 20 * 10;
    private static final int DEBUFF_TICKS = 20 * 5;
    private static final String PROMPT = "Im thinking of a number from 1-10 guess correctly and something good may come of you";

    // Matches a standalone number from 1 to 10 anywhere in a chat message
    private static final Pattern GUESS_PATTERN = Pattern.compile("\\b(10|[1-9])\\b");
    /**
     * Rounds are kept per owner UUID and never removed, so cooldownUntilTick survives between
     * rounds. OWNER_BY_TARGET is filled when a round starts and cleared when it ends, and it lets
     * onChat find the round from the speaker.
     */
    private static final Map<UUID, Round> ROUNDS_BY_OWNER = new HashMap<>();
    private static final Map<UUID, UUID> OWNER_BY_TARGET = new HashMap<>();

    public BlackJackPassiveAbility(AbilityCore<BlackJackPassiveAbility> core) {
        super(core);
        this.addDuringPassiveEvent(this::duringPassive);
    }

    /**
     * Returns early until no round is active and the cooldown tick has passed. A brand-new Round
     * has cooldownUntilTick 0, so the first round can start on the first server-side call that
     * finds a player.
     */
    private void duringPassive(LivingEntity user) {
        if(!(user.field_70170_p instanceof ServerWorld)) return;

        ServerWorld world = (ServerWorld) user.field_70170_p;
        long now = world.func_82737_E();
        UUID ownerId = user.func_110124_au();

        Round r = ROUNDS_BY_OWNER.computeIfAbsent(ownerId, k -> new Round());
        r.ownerId = ownerId;

        if(r.active) return;
        if(now < r.cooldownUntilTick) return;

        AxisAlignedBB box = user.func_174813_aQ().func_72314_b(RADIUS, RADIUS, RADIUS);
        List<ServerPlayerEntity> players = world.func_175647_a(
                ServerPlayerEntity.class,
                box,
                p -> p != null && p.func_70089_S() && !p.func_175149_v() && !p.func_110124_au().equals(ownerId)
        );

        if(players.isEmpty()) return;

        // The target is chosen uniformly from the filtered list; with three players, nextInt(3)
        // gives index 0-2.
        ServerPlayerEntity target = players.get(world.field_73012_v.nextInt(players.size()));

        r.active = true;
        r.targetId = target.func_110124_au();
        // nextInt(10) yields 0-9, so the number is 1-10, the same range GUESS_PATTERN accepts.
        r.number = 1 + world.field_73012_v.nextInt(10);
        r.deadlineTick = now + GUESS_WINDOW_TICKS;
        // The dimension id is stored so onServerTick can end the round when the owner changes
        // dimension, and onChat can ignore guesses from another dimension.
        r.worldDim = world.func_234923_W_().func_240901_a_().toString();

        // put replaces any earlier mapping, so if two owners pick the same player, that player's
        // guesses go to the most recent owner's round.
        OWNER_BY_TARGET.put(r.targetId, ownerId);

        target.func_145747_a(new StringTextComponent(PROMPT).func_240699_a_(TextFormatting.DARK_GREEN), r.targetId);

        ServerPlayerEntity owner = world.func_73046_m().func_184103_al().func_177451_a(ownerId);
        if(owner != null) {
            owner.func_145747_a(new StringTextComponent("Black Jack number: " + r.number).func_240699_a_(TextFormatting.DARK_GREEN), ownerId);
        }
    }

    /**
     * Clears the round and starts the cooldown from the given world's current tick. The
     * two-argument remove drops the target entry only while it still points to this owner, so a
     * newer round that reuses the same target keeps its mapping.
     */
    private static void endRound(ServerWorld world, Round r) {
        r.active = false;
        r.cooldownUntilTick = world.func_82737_E() + COOLDOWN_TICKS;

        if(r.targetId != null)
            OWNER_BY_TARGET.remove(r.targetId, r.ownerId);

        r.targetId = null;
        r.number = 0;
        r.deadlineTick = 0;
        r.worldDim = null;
    }

    /**
     * Applies the penalty only; endRound must be called afterwards, as onServerTick does, and not
     * before, because it clears the targetId read here.
     */
    private static void timeout(ServerWorld world, Round r) {
        if(r.targetId == null) return;

        ServerPlayerEntity target = world.func_73046_m().func_184103_al().func_177451_a(r.targetId);
        if(target == null || !target.func_70089_S()) return;

        target.func_195064_c(new EffectInstance(Effects.field_76421_d, DEBUFF_TICKS, 1, false, true));
        target.func_195064_c(new EffectInstance(Effects.field_76437_t, DEBUFF_TICKS, 0, false, true));
        target.func_145747_a(new StringTextComponent("Too slow. Debuffed.").func_240699_a_(TextFormatting.DARK_GREEN), r.targetId);
    }

    @SubscribeEvent
    public static void onServerTick(TickEvent.ServerTickEvent event) {
        // Each tick is handled once, at END, and the owner keys are copied before looping.
        if(event.phase != TickEvent.Phase.END) return;
        if(ROUNDS_BY_OWNER.isEmpty()) return;

        MinecraftServer server = ServerLifecycleHooks.getCurrentServer();
        if(server == null) return;

        List<UUID> owners = new ArrayList<>(ROUNDS_BY_OWNER.keySet());

        for(UUID ownerId : owners) {
            Round r = ROUNDS_BY_OWNER.get(ownerId);
            if(r == null || !r.active) continue;

            // This first lookup only acts as a guard; once the owner is found, world is replaced
            // by the owner's own world, whose tick is compared with deadlineTick.
            ServerWorld world = server.func_71218_a(World.field_234918_g_);
            if(world == null) continue;

            ServerPlayerEntity owner = server.func_184103_al().func_177451_a(ownerId);
            // If the owner is gone, the round is dropped with no penalty and no new cooldown, so
            // duringPassive may start another round as soon as it runs again.
            if(owner == null || !owner.func_70089_S()) {
                if(r.targetId != null)
                    OWNER_BY_TARGET.remove(r.targetId, ownerId);

                r.active = false;
                r.targetId = null;
                continue;
            }

            world = (ServerWorld) owner.field_70170_p;
            long now = world.func_82737_E();

            // A dimension change by the owner ends the round with a cooldown but without the
            // timeout penalty.
            if(r.worldDim != null && !r.worldDim.equals(world.func_234923_W_().func_240901_a_().toString())) {
                endRound(world, r);
                continue;
            }

            // With deadlineTick = start + 200, this fires on the first checked tick at least 200
            // ticks after the prompt: the target is debuffed, then the round closes.
            if(now >= r.deadlineTick) {
                timeout(world, r);
                endRound(world, r);
            }
        }
    }

    /**
     * Every server chat message passes through here; most return early at the regex or at the
     * OWNER_BY_TARGET lookup, which is what links a speaker to a round.
     */
    @SubscribeEvent
    public static void onChat(ServerChatEvent event) {
        ServerPlayerEntity guesser = event.getPlayer();
        if(guesser == null) return;
        if(!(guesser.field_70170_p instanceof ServerWorld)) return;

        String msg;
        // If getMessage throws, the text falls back to the component's plain string; if both fail,
        // the message is ignored.
        try {
            msg = event.getMessage();
        } catch(Throwable t) {
            try {
                msg = event.getComponent().getString();
            } catch(Throwable ignored) {
                return;
            }
        }
        if(msg == null) return;

        // Only the first match counts: "3 or 4" guesses 3, while "17" or "100" match nothing
        // because of the word boundaries, so such messages are ignored rather than counted as
        // wrong.
        Matcher m = GUESS_PATTERN.matcher(msg.trim());
        if(!m.find()) return;

        int guess;
        try {
            guess = Integer.parseInt(m.group(1));
        } catch(Throwable ignored) {
            return;
        }

        UUID targetId = guesser.func_110124_au();
        UUID ownerId = OWNER_BY_TARGET.get(targetId);
        if(ownerId == null) return;

        Round r = ROUNDS_BY_OWNER.get(ownerId);
        if(r == null || !r.active) return;
        // The round's own target is checked as well, so a mapping left over for another round
        // cannot let this speaker answer.
        if(r.targetId == null || !r.targetId.equals(targetId)) return;

        ServerWorld world = (ServerWorld) guesser.field_70170_p;
        long now = world.func_82737_E();

        // A guess from another dimension or after the deadline is ignored and the round stays
        // open; the tick handler then applies the timeout.
        if(r.worldDim != null && !r.worldDim.equals(world.func_234923_W_().func_240901_a_().toString())) return;
        if(now >= r.deadlineTick) return;

        ServerPlayerEntity owner = world.func_73046_m().func_184103_al().func_177451_a(ownerId);
        // If the owner is gone, the round ends with a cooldown and no reward or penalty.
        if(owner == null || !owner.func_70089_S()) {
            endRound(world, r);
            return;
        }

        // On a right answer the guesser gets func_82242_a(1) and the owner one effect. On a wrong
        // answer the guesser gets two effects for 5 s and the owner gets func_82242_a(1). Either
        // way, the round ends after a single guess.
        if(guess == r.number) {
            guesser.func_82242_a(1);
            owner.func_195064_c(new EffectInstance(Effects.field_76437_t, DEBUFF_TICKS, 0, false, true));
            guesser.func_145747_a(new StringTextComponent("Correct.").func_240699_a_(TextFormatting.DARK_GREEN), targetId);
            owner.func_145747_a(new StringTextComponent(guesser.func_200200_C_().getString() + " guessed correctly.").func_240699_a_(TextFormatting.DARK_GREEN), ownerId);
        }
        else {
            guesser.func_195064_c(new EffectInstance(Effects.field_76421_d, DEBUFF_TICKS, 1, false, true));
            guesser.func_195064_c(new EffectInstance(Effects.field_76437_t, DEBUFF_TICKS, 0, false, true));
            owner.func_82242_a(1);
            guesser.func_145747_a(new StringTextComponent("Wrong.").func_240699_a_(TextFormatting.DARK_GREEN), targetId);
            owner.func_145747_a(new StringTextComponent(guesser.func_200200_C_().getString() + " guessed wrong.").func_240699_a_(TextFormatting.DARK_GREEN), ownerId);
        }

        endRound(world, r);
    }

    /**
     * Mutable per-owner state: active marks an open round, and targetId, number, deadlineTick and
     * worldDim matter only while it is set, since endRound resets them.
     */
    private static class Round {
        UUID ownerId;
        boolean active;
        UUID targetId;
        int number;
        long deadlineTick;
        long cooldownUntilTick;
        String worldDim;
    }
}
