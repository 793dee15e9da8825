/*
 * A passive ability plus a Forge command listener that lets players who hold it run an
 * allow-listed set of commands from an elevated source. Gate.onCommand runs at highest priority on
 * each command event. It skips non-players and sources for which func_197034_c(4) is true. It then
 * checks the root command and, for execute chains, the command they run against HARD_BLOCK,
 * CB_GUARDED and ALLOW. A command that passes has its event canceled and is re-dispatched with the
 * elevated source, and RUNNING_ELEVATED marks that nested dispatch on the current thread so the
 * gate lets it through. Ownership comes from a persistent-data flag or, through reflection, from
 * the player's ability data.
 */
package net.galririx.crazy.abilities.caine;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.ParseResults;
import com.mojang.brigadier.context.CommandContextBuilder;
import com.mojang.brigadier.context.ParsedCommandNode;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.regex.Pattern;

import net.minecraft.command.CommandSource;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraftforge.event.CommandEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityType;
import xyz.pixelatedw.mineminenomi.api.abilities.PassiveAbility;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;

public class AdminPrivileges extends PassiveAbility {
    /**
     * Persistent-data boolean key; when it is set, hasAdminPrivileges grants access without
     * looking at ability data.
     */
    private static final String TAG = "crimszs_admin_privileges";
    /**
     * Per-thread flag set only around the re-dispatch in onCommand and cleared in a finally block,
     * so an exception during the elevated run cannot leave later commands on that thread ungated.
     */
    private static final ThreadLocal<Boolean> RUNNING_ELEVATED = ThreadLocal.withInitial(() -> false);

    /**
     * A command is elevated only if its root and every command resolved from its parse are in this
     * set.
     */
    private static final Set<String> ALLOW = new HashSet<>(Arrays.asList(
            "tp", "teleport",
            "execute",
            "summon",
            "effect",
            "time",
            "weather",
            "difficulty",
            "gamerule",
            "locate",
            "spreadplayers",
            "title",
            "tellraw",
            "particle",
            "playsound",
            "stopsound",
            "attribute",
            "data",
            "tag",
            "team",
            "give",
            "setblock",
            "fill"
    ));

    /**
     * Checked before ALLOW in both passes, so these commands are refused with the "blocked"
     * message even inside an execute chain.
     */
    private static final Set<String> HARD_BLOCK = new HashSet<>(Arrays.asList(
            "gamemode", "gm",
            "defaultgamemode",
            "op", "deop",
            "kill",
            "whitelist",
            "ban", "ban-ip", "pardon", "pardon-ip",
            "kick",
            "stop",
            "reload",
            "save-all", "save-on", "save-off",
            "function"
    ));

    /**
     * Matched exactly against whitespace tokens, which is why both the namespaced and the bare
     * form are listed.
     */
    private static final Set<String> BLOCKED_CB_IDS = new HashSet<>(Arrays.asList(
            "minecraft:command_block",
            "minecraft:chain_command_block",
            "minecraft:repeating_command_block",
            "minecraft:command_block_minecart",
            "command_block",
            "chain_command_block",
            "repeating_command_block",
            "command_block_minecart"
    ));

    /**
     * Only these commands have their raw text scanned for command-block ids or a command NBT key.
     */
    private static final Set<String> CB_GUARDED = new HashSet<>(Arrays.asList(
            "give", "setblock", "fill", "summon", "data"
    ));

    /**
     * Matches a command key, quoted or bare, followed by a colon; the raw text is lowercased
     * first, so {Command:"say hi"} matches.
     */
    private static final Pattern COMMAND_NBT_KEY = Pattern.compile("\"?command\"?\\s*:");

    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText(
            "crimszsaddon","admin_privileges",
            new Pair[]{ImmutablePair.of("Lets you use a limited set of operator commands. Some commands are always blocked.", null)}
    );

    public AdminPrivileges(AbilityCore<AdminPrivileges> core) {
        super(core);
        this.isNew = true;
    }

    /**
     * Also passed as the argument to the reflective loadout and unlock checks in
     * hasAdminPrivileges.
     */
    public static final AbilityCore<AdminPrivileges> INSTANCE =
            new AbilityCore.Builder<>("Admin Privileges", AbilityCategory.DEVIL_FRUITS, AbilityType.PASSIVE, AdminPrivileges::new)
                    .addDescriptionLine(DESCRIPTION)
                    .build();

    @Mod.EventBusSubscriber(modid = "crazyfruits", bus = Mod.EventBusSubscriber.Bus.FORGE)
    public static class Gate {
        @SubscribeEvent(priority = EventPriority.HIGHEST)
        public static void onCommand(CommandEvent event) {
            if (event == null || event.getParseResults() == null) return;
            // Commands re-dispatched with elevated permissions pass through untouched
            if (RUNNING_ELEVATED.get()) return;

            final CommandSource source;
            // If the source cannot be read, the handler ends and the command runs unchanged.
            try {
                source = event.getParseResults().getContext().getSource();
            } catch (Throwable t) {
                return;
            }

            Entity ent = source.func_197022_f();
            // Console, command blocks and non-player entities fall through unchanged.
            if (!(ent instanceof ServerPlayerEntity)) return;

            ServerPlayerEntity player = (ServerPlayerEntity) ent;

            try {
                // When this returns true the player already runs the command normally; an
                // exception here is ignored and gating continues.
                if (source.func_197034_c(4)) return;
            } catch (Throwable ignored) { }

            if (!hasAdminPrivileges(player)) return;

            String raw = getRaw(event);
            if (raw == null) return;

            // Taken from the first parsed node, or from the first token of the text when the
            // player's parse matched nothing.
            String root = getRoot(event, raw);
            if (root == null) return;

            root = stripNamespace(root).toLowerCase(Locale.ROOT);
            // For execute ... run chains this is the innermost command found by text scanning; it
            // falls back to root when empty.
            String enforceCmd = getEnforcedCommand(raw, root);
            if (enforceCmd == null || enforceCmd.isEmpty()) enforceCmd = root;

            if (HARD_BLOCK.contains(enforceCmd)) {
                deny(event, source, "Admin Privileges: that command is blocked.");
                return;
            }

            // This text check runs before the allow check, so for example give with a command
            // block id is refused with its own message.
            if (CB_GUARDED.contains(enforceCmd) && containsBlockedCommandBlockToken(raw)) {

                deny(event, source, "Admin Privileges: command blocks are disabled for you.");
                return;
            }

            // Roots outside ALLOW are never elevated; they are either left to run normally or
            // denied.
            if (!ALLOW.contains(root)) {
                // A command the player may use anyway runs with the player's own permissions
                if (!event.getParseResults().getContext().getNodes().isEmpty()) return;
                deny(event, source, "Admin Privileges: you are not allowed to use that command.");
                return;
            }

            // Example: "execute as @s run say hi" has root execute, which is allowed, but
            // enforceCmd is "say", which is not in ALLOW, so the whole line is denied.
            if (!ALLOW.contains(enforceCmd)) {
                deny(event, source, "Admin Privileges: you are not allowed to run that command.");
                return;
            }

            MinecraftServer server = player.func_184102_h();
            if (server == null) return;

            // Built from the player's func_195051_bN with func_197033_a(4); it is used for both
            // the re-parse and the dispatch below.
            CommandSource elevated = player.func_195051_bN().func_197033_a(4);

            // Resolve every command in the parsed tree (including "execute ... run" chains) as it will actually run
            CommandDispatcher<CommandSource> dispatcher = server.func_195571_aL().func_197054_a();
            // The text is re-parsed with the elevated source rather than the event's own parse,
            // and the command names of the whole chain are collected; when none resolve, only root
            // is checked.
            List<String> commands = resolveCommands(dispatcher, dispatcher.parse(raw, elevated));
            if (commands.isEmpty()) commands.add(root);

            // Each resolved command must pass all three checks; a single failure denies the entire
            // line.
            for (String cmd : commands) {
                if (HARD_BLOCK.contains(cmd)) {
                    deny(event, source, "Admin Privileges: that command is blocked.");
                    return;
                }
                if (!ALLOW.contains(cmd)) {
                    deny(event, source, "Admin Privileges: you are not allowed to run that command.");
                    return;
                }
                // The scan covers the whole raw line, so a command-block id anywhere in the line
                // counts for any guarded command in the chain.
                if (CB_GUARDED.contains(cmd) && containsBlockedCommandBlockToken(raw)) {
                    deny(event, source, "Admin Privileges: command blocks are disabled for you.");
                    return;
                }
            }

            // Canceling the original event stops it from also running with the player's own
            // permissions.
            event.setCanceled(true);

            try {
                RUNNING_ELEVATED.set(true);
                // The nested dispatch raises a new command event; RUNNING_ELEVATED makes the gate
                // return at once for it.
                server.func_195571_aL().func_197059_a(elevated, raw);
            } finally {
                RUNNING_ELEVATED.set(false);
            }
        }

        private static List<String> resolveCommands(CommandDispatcher<CommandSource> dispatcher, ParseResults<CommandSource> parsed) {
            List<String> out = new ArrayList<>();
            CommandContextBuilder<CommandSource> ctx = parsed.getContext();
            while (ctx != null) {
                if (ctx.getRootNode() == dispatcher.getRoot() && !ctx.getNodes().isEmpty()) {
                    String name = stripNamespace(ctx.getNodes().get(0).getNode().getName());
                    if (name != null) out.add(name.toLowerCase(Locale.ROOT));
                }
                ctx = ctx.getChild();
            }
            return out;
        }

        /**
         * Cancels the event and passes msg to the source via func_197021_a.
         */
        private static void deny(CommandEvent event, CommandSource source, String msg) {
            event.setCanceled(true);
            source.func_197021_a(new StringTextComponent(msg));
        }

        private static String getRaw(CommandEvent event) {
            try {
                String raw = event.getParseResults().getReader().getString();
                if (raw == null) return null;
                raw = raw.trim();
                if (raw.startsWith("/")) raw = raw.substring(1).trim();
                return raw.isEmpty() ? null : raw;
            } catch (Throwable t) {
                return null;
            }
        }

        private static String getRoot(CommandEvent event, String raw) {
            try {
                if (!event.getParseResults().getContext().getNodes().isEmpty()) {
                    return event.getParseResults().getContext().getNodes().get(0).getNode().getName();
                }
            } catch (Throwable ignored) { }
            return firstToken(raw);
        }

        /**
         * Splits only at the first space character; with no space the whole trimmed text is
         * returned.
         */
        private static String firstToken(String raw) {
            raw = raw.trim();
            int space = raw.indexOf(' ');
            return space >= 0 ? raw.substring(0, space) : raw;
        }

        /**
         * Keeps only what follows the last colon, so "minecraft:tp" gives "tp" and "a:b:c" gives
         * "c".
         */
        private static String stripNamespace(String s) {
            if (s == null) return null;
            int idx = s.lastIndexOf(':');
            return idx >= 0 ? s.substring(idx + 1) : s;
        }

        // For "execute ... run <cmd>", resolves the command actually being run (up to 3 nested executes)
        private static String getEnforcedCommand(String rawNoSlash, String rootCmd) {
            // Each round below takes the text after the last run; it loops only when that text
            // begins with another execute. If three rounds pass, or no run remains, the result is
            // "execute".
            if (!"execute".equals(rootCmd)) return rootCmd;

            String cur = rawNoSlash;
            for (int depth = 0; depth < 3; depth++) {
                String lower = cur.toLowerCase(Locale.ROOT);
                int idx = lastRunIndex(lower);
                if (idx < 0) return "execute";

                // Example: "execute as @s run give @s stone" leaves "give @s stone", so the result
                // is "give".
                String after = cur.substring(idx).trim();

                if (after.toLowerCase(Locale.ROOT).startsWith("run")) {
                    after = after.substring(3).trim();
                }
                // Allows "run /tp ..." to resolve to tp.
                if (after.startsWith("/")) {
                    after = after.substring(1).trim();
                }
                if (after.isEmpty()) return "execute";

                String token = firstToken(after);
                if (token == null || token.isEmpty()) return "execute";

                String cmd = stripNamespace(token).toLowerCase(Locale.ROOT);
                if (!"execute".equals(cmd)) return cmd;

                cur = after;
            }
            return "execute";
        }

        /**
         * Returns the index just past the last " run " (idx + 5), otherwise just past the last "
         * run" (idx + 4), or -1 when neither occurs.
         */
        private static int lastRunIndex(String lower) {
            int idx = lower.lastIndexOf(" run ");
            if (idx >= 0) return idx + 5;

            idx = lower.lastIndexOf(" run");
            if (idx >= 0) return idx + 4;

            return -1;
        }

        private static boolean containsBlockedCommandBlockToken(String raw) {
            String lower = raw.toLowerCase(Locale.ROOT);

            // Any substring match is enough, including inside NBT or item text.
            if (lower.contains("command_block")) return true;
            if (COMMAND_NBT_KEY.matcher(lower).find()) return true;

            String[] tokens = lower.split("\\s+");
            for (String tok : tokens) {
                if (tok == null || tok.isEmpty()) continue;

                // Strips trailing , ; ] ) } so a token such as "command_block}," still matches
                // exactly.
                tok = tok.replaceAll("[,;\\]\\)\\}]+$", "");

                if (BLOCKED_CB_IDS.contains(tok)) return true;

                // Covers ids followed directly by NBT, e.g. "command_block{...}".
                int brace = tok.indexOf('{');
                if (brace > 0) {
                    String head = tok.substring(0, brace);
                    if (BLOCKED_CB_IDS.contains(head)) return true;
                }
            }
            return false;
        }
    }

    private static boolean hasAdminPrivileges(ServerPlayerEntity player) {
        if (player == null) return false;

        // A true flag grants access without any reflection.
        if (player.getPersistentData().func_74767_n(TAG)) return true;

        try {
            Class<?> capClass = Class.forName("xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability");
            Method getMethod = null;

            // Uses the first public get method with one parameter and invokes it statically with
            // the player.
            for (Method m : capClass.getMethods()) {
                if (m.getName().equals("get") && m.getParameterCount() == 1) {
                    getMethod = m;
                    break;
                }
            }
            if (getMethod == null) return false;

            Object abilityData = getMethod.invoke(null, player);
            if (abilityData == null) return false;

            // The names are tried in order, and the first call that returns true grants access;
            // any exception along the way gives false.
            if (invokeBoolean(abilityData, "isAbilityInLoadout", INSTANCE)) return true;
            if (invokeBoolean(abilityData, "hasAbilityInLoadout", INSTANCE)) return true;
            if (invokeBoolean(abilityData, "isInLoadout", INSTANCE)) return true;

            if (invokeBoolean(abilityData, "hasUnlockedAbility", INSTANCE)) return true;
            if (invokeBoolean(abilityData, "hasAbility", INSTANCE)) return true;

        } catch (Throwable ignored) { }

        return false;
    }

    /**
     * Invokes the first public one-argument method with this name whose parameter type is
     * assignable to or from arg's class. It returns after that single call and is true only for a
     * Boolean true result; with no match it returns false.
     */
    private static boolean invokeBoolean(Object target, String methodName, Object arg) {
        try {
            for (Method m : target.getClass().getMethods()) {
                if (!m.getName().equals(methodName)) continue;
                if (m.getParameterCount() != 1) continue;

                Class<?> param = m.getParameterTypes()[0];
                if (!param.isAssignableFrom(arg.getClass()) && !arg.getClass().isAssignableFrom(param)) continue;

                Object out = m.invoke(target, arg);
                return out instanceof Boolean && (Boolean) out;
            }
        } catch (Throwable ignored) { }
        return false;
    }
}
