// Plain stand-in for net.minecraft.network.play.ServerPlayNetHandler, written for this project.
package net.minecraft.network.play;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.network.IPacket;
import net.minecraft.network.play.server.SPlayerPositionLookPacket;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.text.StringTextComponent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.ServerChatEvent;

/** The server side of one player's connection: packets sent are kept in order. */
public class ServerPlayNetHandler {
    public final ServerPlayerEntity field_147369_b;
    private final MinecraftServer server;
    public final List<IPacket<?>> sentPackets = new ArrayList<>();

    public ServerPlayNetHandler(MinecraftServer server, ServerPlayerEntity player) {
        this.server = server;
        this.field_147369_b = player;
    }

    public void func_147359_a(IPacket<?> packet) {
        this.sentPackets.add(packet);
    }

    /** The player sends a chat line: Forge's ServerChatEvent is fired and, unless cancelled, every player gets the line. */
    public void chat(String line) {
        ServerChatEvent event = new ServerChatEvent(field_147369_b, line,
                new StringTextComponent("<" + field_147369_b.func_200200_C_().getString() + "> " + line));
        if (!MinecraftForge.EVENT_BUS.post(event)) {
            for (ServerPlayerEntity player : server.func_184103_al().func_181057_v()) {
                player.func_145747_a(event.getComponent(), field_147369_b.func_110124_au());
            }
        }
    }

    /** setPlayerLocation */
    public void func_147364_a(double x, double y, double z, float yaw, float pitch) {
        this.field_147369_b.func_70012_b(x, y, z, yaw, pitch);
    }

    /** setPlayerLocation: the player is put at x, y, z; relative only shapes what the client is told. */
    public void func_175089_a(double x, double y, double z, float yaw, float pitch,
            Set<SPlayerPositionLookPacket.Flags> relative) {
        this.field_147369_b.func_70012_b(x, y, z, yaw, pitch);
    }
}
