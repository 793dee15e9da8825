// Plain stand-in for xyz.pixelatedw.mineminenomi.wypi.WyNetwork, written for this project.
package xyz.pixelatedw.mineminenomi.wypi;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;

/**
 * The host's packet sender. Client and server share one process here, so a sync packet has
 * nothing to carry over; each send is recorded (packet and target) so a run can show it.
 */
public class WyNetwork {
    public static final List<String> SENT = new ArrayList<>();

    public static void sendTo(Object packet, PlayerEntity player) {
        SENT.add(packet.getClass().getSimpleName() + " -> " + player.func_200200_C_().getString());
    }

    public static void sendToAllTrackingAndSelf(Object packet, Entity entity) {
        SENT.add(packet.getClass().getSimpleName() + " -> tracking " + entity.func_145782_y());
    }
}
