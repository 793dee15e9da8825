// Plain stand-in for de.maxhenkel.voicechat.api.opus.OpusDecoder, written for this project.
package de.maxhenkel.voicechat.api.opus;

import io.github.jaredmdobson.concentus.OpusException;

/** Decodes Opus frames to 48 kHz mono 16-bit PCM, using concentus. Stateful: one per stream. */
public class OpusDecoder {
    private static final int SAMPLE_RATE = 48000;
    /** 120 ms, the longest Opus frame. */
    private static final int MAX_FRAME_SIZE = 5760;
    /** 20 ms, the frame length voice chat sends; used for a lost packet. */
    private static final int FRAME_SIZE = 960;

    private final io.github.jaredmdobson.concentus.OpusDecoder decoder;

    public OpusDecoder() {
        try {
            decoder = new io.github.jaredmdobson.concentus.OpusDecoder(SAMPLE_RATE, 1);
        } catch (OpusException e) {
            throw new IllegalStateException("Opus decoder could not be created", e);
        }
    }

    /** One frame in, its samples out; null or empty data conceals a lost frame. */
    public synchronized short[] decode(byte[] data) {
        short[] out = new short[MAX_FRAME_SIZE];
        int samples;
        try {
            if (data == null || data.length == 0) {
                samples = decoder.decode(null, 0, 0, out, 0, FRAME_SIZE, false);
            } else {
                samples = decoder.decode(data, 0, data.length, out, 0, MAX_FRAME_SIZE, false);
            }
        } catch (OpusException e) {
            throw new IllegalArgumentException("Could not decode Opus frame: " + e.getMessage(), e);
        }
        short[] pcm = new short[samples];
        System.arraycopy(out, 0, pcm, 0, samples);
        return pcm;
    }

    public synchronized void resetState() {
        decoder.resetState();
    }

    /** concentus holds no native memory, so closing only drops the stream's state. */
    public synchronized void close() {
        decoder.resetState();
    }
}
