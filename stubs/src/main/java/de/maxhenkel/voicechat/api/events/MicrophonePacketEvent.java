// Plain stand-in for de.maxhenkel.voicechat.api.events.MicrophonePacketEvent, written for this project.
package de.maxhenkel.voicechat.api.events;

import de.maxhenkel.voicechat.api.VoicechatConnection;
import de.maxhenkel.voicechat.api.packets.MicrophonePacket;

/** A microphone packet arriving at the server from a player. */
public class MicrophonePacketEvent {
    private final VoicechatConnection senderConnection;
    private final MicrophonePacket packet;

    public MicrophonePacketEvent(VoicechatConnection senderConnection, MicrophonePacket packet) {
        this.senderConnection = senderConnection;
        this.packet = packet;
    }

    public VoicechatConnection getSenderConnection() {
        return senderConnection;
    }

    public MicrophonePacket getPacket() {
        return packet;
    }
}
