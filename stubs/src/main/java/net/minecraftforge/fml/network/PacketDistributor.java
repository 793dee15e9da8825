// Plain stand-in for net.minecraftforge.fml.network.PacketDistributor, written for this project.
package net.minecraftforge.fml.network;

import java.util.function.Supplier;

import net.minecraft.entity.player.ServerPlayerEntity;

/** Where a packet goes; with(..) names the receiver. */
public class PacketDistributor<T> {
    /** To one player (server to client). */
    public static final PacketDistributor<ServerPlayerEntity> PLAYER = new PacketDistributor<>(NetworkDirection.PLAY_TO_CLIENT);

    private final NetworkDirection direction;

    private PacketDistributor(NetworkDirection direction) {
        this.direction = direction;
    }

    /** In this one process the named receiver is the local client, so only the direction is kept. */
    public PacketTarget with(Supplier<T> input) {
        return new PacketTarget(direction);
    }

    public static class PacketTarget {
        private final NetworkDirection direction;

        PacketTarget(NetworkDirection direction) {
            this.direction = direction;
        }

        public NetworkDirection getDirection() {
            return direction;
        }
    }
}
