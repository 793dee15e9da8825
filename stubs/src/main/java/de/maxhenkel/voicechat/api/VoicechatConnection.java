// Plain stand-in for de.maxhenkel.voicechat.api.VoicechatConnection, written for this project.
package de.maxhenkel.voicechat.api;

/** A player's voice connection. */
public class VoicechatConnection {
    private final ServerPlayer player;

    public VoicechatConnection(ServerPlayer player) {
        this.player = player;
    }

    public ServerPlayer getPlayer() {
        return player;
    }
}
