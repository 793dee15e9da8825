// Plain stand-in for net.minecraftforge.fml.network.simple.SimpleChannel, written for this project.
package net.minecraftforge.fml.network.simple;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.function.Supplier;

import net.minecraft.network.PacketBuffer;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.LogicalSide;
import net.minecraftforge.fml.network.NetworkEvent;
import net.minecraftforge.fml.network.PacketDistributor;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Both sides live in this one process: send() encodes the message into a PacketBuffer, decodes it
 * again and hands it to the registered handler with a Context for the target's direction.
 */
public class SimpleChannel {
    private static final Logger LOGGER = LogManager.getLogger("SimpleChannel");

    private final ResourceLocation name;
    private final String version;
    private final Predicate<String> clientAcceptedVersions;
    private final Predicate<String> serverAcceptedVersions;
    private final Map<Class<?>, Handler<?>> byClass = new HashMap<>();
    private final Map<Integer, Handler<?>> byIndex = new HashMap<>();

    public SimpleChannel(ResourceLocation name, String version, Predicate<String> clientAcceptedVersions, Predicate<String> serverAcceptedVersions) {
        this.name = name;
        this.version = version;
        this.clientAcceptedVersions = clientAcceptedVersions;
        this.serverAcceptedVersions = serverAcceptedVersions;
    }

    public <MSG> void registerMessage(int index, Class<MSG> messageType, BiConsumer<MSG, PacketBuffer> encoder,
            Function<PacketBuffer, MSG> decoder, BiConsumer<MSG, Supplier<NetworkEvent.Context>> messageConsumer) {
        if (byIndex.containsKey(index) || byClass.containsKey(messageType)) {
            throw new IllegalArgumentException("Message index " + index + " or type " + messageType.getName() + " registered twice on " + name);
        }
        Handler<MSG> h = new Handler<>(index, encoder, decoder, messageConsumer);
        byIndex.put(index, h);
        byClass.put(messageType, h);
    }

    /**
     * Unlike Forge, which hands the packet to the network, this stub runs the receiver's handler
     * inside this call, on the sender's thread, before send returns.
     */
    public <MSG> void send(PacketDistributor.PacketTarget target, MSG message) {
        @SuppressWarnings("unchecked")
        Handler<MSG> h = (Handler<MSG>) byClass.get(message.getClass());
        if (h == null) {
            throw new IllegalArgumentException("Unregistered message " + message.getClass().getName() + " on " + name);
        }
        // Forge tests the accepted versions once, when the connection is made; this stub tests
        // them on every send and drops a refused message with a warning.
        Predicate<String> receiver = target.getDirection().getReceptionSide() == LogicalSide.CLIENT ? clientAcceptedVersions : serverAcceptedVersions;
        if (!receiver.test(version)) {
            LOGGER.warn("Channel {} version {} refused by the receiving side, message dropped", name, version);
            return;
        }
        PacketBuffer buf = new PacketBuffer();
        // The index goes out as an int, where Forge writes one byte.
        buf.writeInt(h.index);
        h.encoder.accept(message, buf);
        deliver(buf, new NetworkEvent.Context(target.getDirection()));
    }

    private <MSG> void deliver(PacketBuffer buf, NetworkEvent.Context context) {
        @SuppressWarnings("unchecked")
        Handler<MSG> h = (Handler<MSG>) byIndex.get(buf.readInt());
        MSG decoded = h.decoder.apply(buf);
        h.handler.accept(decoded, () -> context);
        if (!context.getPacketHandled()) {
            LOGGER.warn("Message {} on channel {} was not marked handled", decoded.getClass().getSimpleName(), name);
        }
    }

    private static final class Handler<MSG> {
        final int index;
        final BiConsumer<MSG, PacketBuffer> encoder;
        final Function<PacketBuffer, MSG> decoder;
        final BiConsumer<MSG, Supplier<NetworkEvent.Context>> handler;

        Handler(int index, BiConsumer<MSG, PacketBuffer> encoder, Function<PacketBuffer, MSG> decoder,
                BiConsumer<MSG, Supplier<NetworkEvent.Context>> handler) {
            this.index = index;
            this.encoder = encoder;
            this.decoder = decoder;
            this.handler = handler;
        }
    }
}
