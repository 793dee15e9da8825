/*
 * Voice-chat plugin that decodes each player's Opus microphone packets into PCM on the server and
 * forwards the samples to NewOrderVoiceTranscription.acceptAudio. One decoder is kept per player
 * UUID, created on that player's first packet and closed when they disconnect.
 */
package net.galririx.crazy.compat.voice;

import de.maxhenkel.voicechat.api.ForgeVoicechatPlugin;
import de.maxhenkel.voicechat.api.VoicechatApi;
import de.maxhenkel.voicechat.api.VoicechatConnection;
import de.maxhenkel.voicechat.api.VoicechatPlugin;
import de.maxhenkel.voicechat.api.events.EventRegistration;
import de.maxhenkel.voicechat.api.events.MicrophonePacketEvent;
import de.maxhenkel.voicechat.api.events.PlayerDisconnectedEvent;
import de.maxhenkel.voicechat.api.opus.OpusDecoder;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.entity.player.ServerPlayerEntity;

@ForgeVoicechatPlugin
public class NewOrderVoicechatPlugin implements VoicechatPlugin {

    /**
     * Set in initialize; microphone packets are ignored while this is null.
     */
    private static VoicechatApi API;

    private static final Map<UUID, OpusDecoder> DECODERS = new ConcurrentHashMap<>();

    @Override
    public String getPluginId() {
        return "crimszsaddon_new_order_voice";
    }

    @Override
    public void initialize(VoicechatApi api) {
        API = api;
    }

    @Override
    public void registerEvents(EventRegistration registration) {
        registration.registerEvent(MicrophonePacketEvent.class, this::onMicrophonePacket);
        registration.registerEvent(PlayerDisconnectedEvent.class, this::onPlayerDisconnected);
    }

    /**
     * Releases the departed player's decoder, if one exists, so that a later connection starts
     * with a fresh one.
     */
    private void onPlayerDisconnected(PlayerDisconnectedEvent event) {
        OpusDecoder decoder = DECODERS.remove(event.getPlayerUuid());

        if (decoder != null) {
            decoder.close();
        }
    }

    private void onMicrophonePacket(MicrophonePacketEvent event) {
        if (API == null) {
            return;
        }

        VoicechatConnection connection = event.getSenderConnection();

        if (connection == null || connection.getPlayer() == null) {
            return;
        }

        Object rawPlayer = connection.getPlayer().getPlayer();

        // Skips senders whose underlying object is not a server player entity.
        if (!(rawPlayer instanceof ServerPlayerEntity)) {
            return;
        }

        ServerPlayerEntity player = (ServerPlayerEntity) rawPlayer;

        if (player.field_70170_p == null || player.field_70170_p.field_72995_K) {
            return;
        }

        UUID playerId = player.func_110124_au();

        // One decoder per player, since Opus decoding is stateful
        OpusDecoder decoder = DECODERS.computeIfAbsent(playerId, id -> API.createDecoder());

        byte[] opus = event.getPacket().getOpusEncodedData();

        if (opus == null || opus.length <= 0) {
            return;
        }

        short[] pcm;

        try {
            pcm = decoder.decode(opus);
        } catch (Throwable ignored) {
            // After a failed decode the decoder state is reset so that the next packet starts
            // clean; the failed packet is dropped.
            decoder.resetState();
            return;
        }

        if (pcm == null || pcm.length <= 0) {
            return;
        }

        // Passes every non-empty decoded frame on; the voice and ability filtering happens in
        // acceptAudio.
        NewOrderVoiceTranscription.acceptAudio(player, pcm);
    }
}
