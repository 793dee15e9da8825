// Plain stand-in for net.minecraft.world.server.ServerChunkProvider, written for this project.
package net.minecraft.world.server;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.network.IPacket;

public class ServerChunkProvider {
    /** Packets sent to the players tracking an entity ("packet for entity"), in order. */
    public final List<String> sentPackets = new ArrayList<>();

    /** sendToAllTracking: there are no remote clients here, so the packet is recorded. */
    public void func_217216_a(Entity entity, IPacket<?> packet) {
        sentPackets.add(packet.getClass().getSimpleName() + " for entity " + entity.func_145782_y());
    }
}
