/*
 * Creates one Forge SimpleChannel, crazyfruits:main, registers SUpdateEnergyPacket on it and sends
 * messages to a single server player. register must run before sendToPlayer is used. Both version
 * predicates accept only the string "1", so peers that report any other protocol version are
 * refused.
 */
package net.galririx.crazy.network;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.network.NetworkRegistry;
import net.minecraftforge.fml.network.PacketDistributor;
import net.minecraftforge.fml.network.simple.SimpleChannel;

public class CrazyNetwork
{
    private static final String PROTOCOL_VERSION = "1";
    public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
            new ResourceLocation("crazyfruits", "main"),
            () -> PROTOCOL_VERSION,
            version -> PROTOCOL_VERSION.equals(version),
            version -> PROTOCOL_VERSION.equals(version)
    );

    /**
     * Counter behind nextId: each registered message type takes the next value, starting at 0.
     */
    private static int packetId = 0;

    private static boolean registered = false;

    private static int nextId()
    {
        return packetId++;
    }

    public static void register()
    {
        // Repeat calls stop here, so the packet is never registered a second time under a new id.
        if (registered)
            return;
        registered = true;

        CHANNEL.registerMessage(nextId(),
                SUpdateEnergyPacket.class,
                SUpdateEnergyPacket::encode,
                SUpdateEnergyPacket::decode,
                SUpdateEnergyPacket::handle);
    }

    public static void sendToPlayer(ServerPlayerEntity player, Object msg)
    {
        CHANNEL.send(PacketDistributor.PLAYER.with(() -> player), msg);
    }
}
