// Plain stand-in for de.maxhenkel.voicechat.api.events.MicrophonePacketEvent, written for this project.
package de.maxhenkel.voicechat.api.events;

public class MicrophonePacketEvent {
}
