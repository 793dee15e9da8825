// Plain stand-in for net.minecraftforge.event.CommandEvent, written for this project.
package net.minecraftforge.event;

import com.mojang.brigadier.ParseResults;

import net.minecraft.command.CommandSource;
import net.minecraftforge.eventbus.api.Cancelable;
import net.minecraftforge.eventbus.api.Event;

/** Fired on MinecraftForge.EVENT_BUS before a parsed command runs; cancelling stops it. */
@Cancelable
public class CommandEvent extends Event {
    private final ParseResults<CommandSource> parse;

    public CommandEvent(ParseResults<CommandSource> parse) {
        this.parse = parse;
    }

    public ParseResults<CommandSource> getParseResults() {
        return parse;
    }
}
