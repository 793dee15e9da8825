// Plain stand-in for net.minecraftforge.event.ServerChatEvent, written for this project.
package net.minecraftforge.event;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.text.ITextComponent;
import net.minecraftforge.eventbus.api.Cancelable;
import net.minecraftforge.eventbus.api.Event;

/** Fired on MinecraftForge.EVENT_BUS when a player sends a chat line; cancelling drops the line. */
@Cancelable
public class ServerChatEvent extends Event {
    private final ServerPlayerEntity player;
    private final String message;
    private final ITextComponent component;

    public ServerChatEvent(ServerPlayerEntity player, String message, ITextComponent component) {
        this.player = player;
        this.message = message;
        this.component = component;
    }

    public ServerPlayerEntity getPlayer() {
        return player;
    }

    public String getMessage() {
        return message;
    }

    public ITextComponent getComponent() {
        return component;
    }
}
