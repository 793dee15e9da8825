// Plain stand-in for de.maxhenkel.voicechat.api.packets.MicrophonePacket, written for this project.
package de.maxhenkel.voicechat.api.packets;

/** One Opus frame of a player's microphone audio. */
public class MicrophonePacket {
    private final byte[] opusEncodedData;

    public MicrophonePacket(byte[] opusEncodedData) {
        this.opusEncodedData = opusEncodedData;
    }

    public byte[] getOpusEncodedData() {
        return opusEncodedData;
    }
}
