// Plain stand-in for net.minecraft.server.management.PlayerList, written for this project.
package net.minecraft.server.management;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.entity.player.ServerPlayerEntity;

/** The players on the server; a ServerWorld adds a player here when the player is added to it. */
public class PlayerList {
    private final List<ServerPlayerEntity> players = new ArrayList<>();

    public List<ServerPlayerEntity> func_181057_v() {
        return players;
    }

    public ServerPlayerEntity func_177451_a(UUID uuid) {
        for (ServerPlayerEntity p : players) if (p.func_110124_au().equals(uuid)) return p;
        return null;
    }
}
