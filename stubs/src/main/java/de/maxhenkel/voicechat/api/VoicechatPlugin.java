// Plain stand-in for de.maxhenkel.voicechat.api.VoicechatPlugin, written for this project.
package de.maxhenkel.voicechat.api;

import de.maxhenkel.voicechat.api.events.EventRegistration;

/** A voice chat add-on: the host gives it the API, then lets it register its event listeners. */
public interface VoicechatPlugin {
    String getPluginId();

    default void initialize(VoicechatApi api) {
    }

    default void registerEvents(EventRegistration registration) {
    }
}
