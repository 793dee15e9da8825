// Plain stand-in for Simple Voice Chat's server side (the mod itself), written for this project: it loads the
// @ForgeVoicechatPlugin classes and hands players' microphone audio to their listeners.
package de.maxhenkel.voicechat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import de.maxhenkel.voicechat.api.ForgeVoicechatPlugin;
import de.maxhenkel.voicechat.api.ServerPlayer;
import de.maxhenkel.voicechat.api.VoicechatApi;
import de.maxhenkel.voicechat.api.VoicechatConnection;
import de.maxhenkel.voicechat.api.VoicechatPlugin;
import de.maxhenkel.voicechat.api.events.EventRegistration;
import de.maxhenkel.voicechat.api.events.MicrophonePacketEvent;
import de.maxhenkel.voicechat.api.packets.MicrophonePacket;
import io.github.jaredmdobson.concentus.OpusApplication;
import io.github.jaredmdobson.concentus.OpusEncoder;
import io.github.jaredmdobson.concentus.OpusException;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

/**
 * The plug-ins get the API and register their listeners once, as the mods load. A player's microphone sends one
 * Opus frame (20 ms, 48 kHz mono) per 20 ms of game time: a game tick (50 ms) carries two or three frames.
 */
public class Voicechat {
    private static final int FRAME_SIZE = 960;
    private static final int FRAME_MILLIS = 20;
    private static final int TICK_MILLIS = 50;
    private static final VoicechatApi API = new VoicechatApi();
    private static final EventRegistration EVENTS = new EventRegistration();
    private static final Map<ServerPlayerEntity, Microphone> MICROPHONES = new LinkedHashMap<>();

    private static class Microphone {
        final List<byte[]> frames = new ArrayList<>();
        int sent;
        int millis;
    }

    /** Constructs each of the classes annotated @ForgeVoicechatPlugin, initialises it and lets it register its events. */
    public static void loadPlugins(List<Class<?>> classes) {
        for (Class<?> type : classes) {
            if (!type.isAnnotationPresent(ForgeVoicechatPlugin.class))
                continue;
            try {
                VoicechatPlugin plugin = (VoicechatPlugin) type.getConstructor().newInstance();
                plugin.initialize(API);
                plugin.registerEvents(EVENTS);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("could not construct voice chat plug-in " + type.getName(), e);
            }
        }
        MinecraftForge.EVENT_BUS.register(Voicechat.class);
    }

    /** The player speaks 48 kHz mono audio into the microphone; it is sent over the next game ticks. */
    public static void speak(ServerPlayerEntity player, short[] pcm) {
        Microphone microphone = MICROPHONES.computeIfAbsent(player, p -> new Microphone());
        try {
            OpusEncoder encoder = new OpusEncoder(48000, 1, OpusApplication.OPUS_APPLICATION_VOIP);
            for (int start = 0; start < pcm.length; start += FRAME_SIZE) {
                short[] frame = Arrays.copyOfRange(pcm, start, start + FRAME_SIZE);
                byte[] out = new byte[1275];
                microphone.frames.add(Arrays.copyOf(out, encoder.encode(frame, 0, FRAME_SIZE, out, 0, out.length)));
            }
        } catch (OpusException e) {
            throw new IllegalStateException("could not encode the microphone audio", e);
        }
    }

    @SubscribeEvent
    public static void onServerTick(TickEvent.ServerTickEvent event) {
        if (event.phase != TickEvent.Phase.END)
            return;
        Iterator<Map.Entry<ServerPlayerEntity, Microphone>> iterator = MICROPHONES.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<ServerPlayerEntity, Microphone> entry = iterator.next();
            Microphone microphone = entry.getValue();
            microphone.millis += TICK_MILLIS;
            VoicechatConnection connection = new VoicechatConnection(new ServerPlayer(entry.getKey()));
            while (microphone.sent < microphone.frames.size() && microphone.sent * FRAME_MILLIS < microphone.millis)
                EVENTS.post(new MicrophonePacketEvent(connection, new MicrophonePacket(microphone.frames.get(microphone.sent++))));
            if (microphone.sent == microphone.frames.size())
                iterator.remove();
        }
    }
}
