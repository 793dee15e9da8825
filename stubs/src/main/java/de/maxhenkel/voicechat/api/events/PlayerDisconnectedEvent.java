// Plain stand-in for de.maxhenkel.voicechat.api.events.PlayerDisconnectedEvent, written for this project.
package de.maxhenkel.voicechat.api.events;

import java.util.UUID;

/** A player's voice connection has ended. */
public class PlayerDisconnectedEvent {
    private final UUID playerUuid;

    public PlayerDisconnectedEvent(UUID playerUuid) {
        this.playerUuid = playerUuid;
    }

    public UUID getPlayerUuid() {
        return playerUuid;
    }
}
