// Plain stand-in for de.maxhenkel.voicechat.api.VoicechatApi, written for this project.
package de.maxhenkel.voicechat.api;

import de.maxhenkel.voicechat.api.opus.OpusDecoder;

/** What a plugin gets from the voice chat host. */
public class VoicechatApi {
    /** A new decoder for one audio stream (Opus at 48 kHz mono). */
    public OpusDecoder createDecoder() {
        return new OpusDecoder();
    }
}
