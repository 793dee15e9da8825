// Plain stand-in for net.minecraft.network.play.ServerPlayNetHandler, written for this project.
package net.minecraft.network.play;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.network.IPacket;
import net.minecraft.network.play.server.SPlayerPositionLookPacket;
import net.minecraft.server.MinecraftServer;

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

    /** setPlayerLocation */
    public void func_147364_a(double x, double y, double z, float yaw, float pitch) {
        this.field_147369_b.func_70012_b(x, y, z, yaw, pitch);
    }

    /** setPlayerLocation; the coordinates named in relative are added to the current ones. */
    public void func_175089_a(double x, double y, double z, float yaw, float pitch,
            Set<SPlayerPositionLookPacket.Flags> relative) {
        ServerPlayerEntity p = this.field_147369_b;
        double nx = relative.contains(SPlayerPositionLookPacket.Flags.X) ? p.func_226277_ct_() + x : x;
        double ny = relative.contains(SPlayerPositionLookPacket.Flags.Y) ? p.func_226278_cu_() + y : y;
        double nz = relative.contains(SPlayerPositionLookPacket.Flags.Z) ? p.func_226281_cx_() + z : z;
        p.func_70012_b(nx, ny, nz, yaw, pitch);
    }
}
