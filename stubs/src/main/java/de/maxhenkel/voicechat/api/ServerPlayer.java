// Plain stand-in for de.maxhenkel.voicechat.api.ServerPlayer, written for this project.
package de.maxhenkel.voicechat.api;

/** Wraps the game's player object (a ServerPlayerEntity). */
public class ServerPlayer {
    private final Object player;

    public ServerPlayer(Object player) {
        this.player = player;
    }

    public Object getPlayer() {
        return player;
    }
}
