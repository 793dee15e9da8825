// Plain stand-in for net.minecraft.command.arguments.EntityArgument, written for this project.
package net.minecraft.command.arguments;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.command.CommandSource;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;

/** A player argument: "@s" (the source), "@p" (the nearest player to the source) or a player name. */
public class EntityArgument implements ArgumentType<String> {
    /** player */
    public static EntityArgument func_197096_c() {
        return new EntityArgument();
    }

    @Override
    public String parse(StringReader reader) throws CommandSyntaxException {
        String selector = reader.readUnquotedString();
        // Vanilla also accepts @a, @r, @e, bracketed filters and UUIDs. Here other @ selectors
        // fail at parse time, and a UUID is read as a name that no player has. From the console,
        // "@p" is looked up as a player name and fails.
        if (selector.isEmpty() || selector.startsWith("@") && !selector.equals("@s") && !selector.equals("@p")) {
            throw new CommandSyntaxException("Invalid entity selector '" + selector + "'");
        }
        return selector;
    }

    /** getPlayer */
    public static ServerPlayerEntity func_197089_d(CommandContext<CommandSource> context, String name) throws CommandSyntaxException {
        String selector = context.getArgument(name, String.class);
        Entity self = context.getSource().func_197022_f();
        if (selector.equals("@s")) {
            if (self instanceof ServerPlayerEntity) {
                return (ServerPlayerEntity) self;
            }
        } else if (self != null) {
            ServerPlayerEntity found = null;
            for (PlayerEntity player : self.field_70170_p.func_217369_A()) {
                if (!(player instanceof ServerPlayerEntity)) {
                    continue;
                }
                if (selector.equals("@p") ? found == null || player.func_70068_e(self) < found.func_70068_e(self)
                        : player.func_200200_C_().getString().equals(selector)) {
                    found = (ServerPlayerEntity) player;
                }
            }
            if (found != null) {
                return found;
            }
        } else {
            // The console has no entity: the name is looked up in the server's player list.
            for (ServerPlayerEntity player : context.getSource().func_197028_i().func_184103_al().func_181057_v()) {
                if (player.func_200200_C_().getString().equals(selector)) {
                    return player;
                }
            }
        }
        throw new CommandSyntaxException("No player was found");
    }
}
