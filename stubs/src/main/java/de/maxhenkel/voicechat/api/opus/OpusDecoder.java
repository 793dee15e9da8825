// Plain stand-in for de.maxhenkel.voicechat.api.opus.OpusDecoder, written for this project.
package de.maxhenkel.voicechat.api.opus;

public class OpusDecoder {
}
