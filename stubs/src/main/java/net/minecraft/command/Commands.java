// Plain stand-in for net.minecraft.command.Commands, written for this project.
package net.minecraft.command;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.ParseResults;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.builder.RequiredArgumentBuilder;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.command.arguments.EntityArgument;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.DamageSource;
import net.minecraft.util.text.StringTextComponent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.CommandEvent;
import xyz.pixelatedw.mineminenomi.init.ModCommands;

/**
 * The server's command manager: its dispatcher and command handling. Of the vanilla commands it holds those
 * the project runs, "tp <player> <x> <y> <z>", "kill <player>" and "execute as <player> run <command>"; the
 * host mod's commands are registered with them; mods add theirs on RegisterCommandsEvent.
 */
public class Commands {
    /**
     * Only plain numbers are read. Vanilla's position argument also takes the "~" and "^" relative
     * forms and centres whole x and z values, so 5 becomes 5.5; here "~" is a syntax error and 5
     * stays 5.
     */
    private static final ArgumentType<Double> COORDINATE = reader -> {
        String s = reader.readUnquotedString();
        try {
            return Double.parseDouble(s);
        } catch (NumberFormatException e) {
            throw new CommandSyntaxException("Expected a coordinate, found '" + s + "'");
        }
    };
    private static final ArgumentType<String> REST_OF_LINE = reader -> {
        String rest = reader.getString().substring(reader.getCursor());
        reader.setCursor(reader.getString().length());
        return rest;
    };
    private final CommandDispatcher<CommandSource> dispatcher = new CommandDispatcher<>();

    public Commands() {
        dispatcher.register(func_197057_a("tp").requires(s -> s.func_197034_c(2))
                .then(func_197056_a("target", EntityArgument.func_197096_c())
                        .then(func_197056_a("x", COORDINATE).then(func_197056_a("y", COORDINATE).then(func_197056_a("z", COORDINATE)
                                .executes(c -> {
                                    ServerPlayerEntity target = EntityArgument.func_197089_d(c, "target");
                                    double x = c.getArgument("x", Double.class);
                                    double y = c.getArgument("y", Double.class);
                                    double z = c.getArgument("z", Double.class);
                                    target.func_70634_a(x, y, z);
                                    c.getSource().func_197030_a(new StringTextComponent("Teleported " + target.func_200200_C_().getString() + " to " + x + ", " + y + ", " + z), true);
                                    return 1;
                                }))))));
        dispatcher.register(func_197057_a("kill").requires(s -> s.func_197034_c(2))
                .then(func_197056_a("target", EntityArgument.func_197096_c())
                        .executes(c -> {
                            ServerPlayerEntity target = EntityArgument.func_197089_d(c, "target");
                            target.func_70097_a(DamageSource.field_76380_i, Float.MAX_VALUE);
                            c.getSource().func_197030_a(new StringTextComponent("Killed " + target.func_200200_C_().getString()), true);
                            return 1;
                        })));
        // The rest of the line runs as the named player, with the source's permission level.
        dispatcher.register(func_197057_a("execute").requires(s -> s.func_197034_c(2))
                .then(func_197057_a("as").then(func_197056_a("target", EntityArgument.func_197096_c())
                        .then(func_197057_a("run").then(func_197056_a("command", REST_OF_LINE)
                                .executes(c -> {
                                    CommandSource source = c.getSource().func_197024_a(EntityArgument.func_197089_d(c, "target"));
                                    return dispatcher.execute(dispatcher.parse(c.getArgument("command", String.class), source));
                                }))))));
        ModCommands.register(dispatcher);
    }

    /** literal */
    public static LiteralArgumentBuilder<CommandSource> func_197057_a(String name) {
        return LiteralArgumentBuilder.literal(name);
    }

    /** argument */
    public static <T> RequiredArgumentBuilder<CommandSource, T> func_197056_a(String name, ArgumentType<T> type) {
        return RequiredArgumentBuilder.argument(name, type);
    }

    /** getDispatcher */
    public CommandDispatcher<CommandSource> func_197054_a() {
        return dispatcher;
    }

    /**
     * handleCommand: parses, fires Forge's CommandEvent (cancelling it stops the command), then runs it.
     * Errors go to the source; returns the command's result, 0 on failure.
     */
    public int func_197059_a(CommandSource source, String command) {
        String line = command.startsWith("/") ? command.substring(1) : command;
        ParseResults<CommandSource> parse = dispatcher.parse(line, source);
        // Forge runs the parse results read back from the event after posting it, which a listener
        // may have replaced. This stub always runs its own parse.
        if (MinecraftForge.EVENT_BUS.post(new CommandEvent(parse))) {
            return 1;
        }
        try {
            return dispatcher.execute(parse);
        } catch (CommandSyntaxException e) {
            source.func_197021_a(new StringTextComponent(e.getMessage() + ": /" + line));
            return 0;
        }
    }
}
