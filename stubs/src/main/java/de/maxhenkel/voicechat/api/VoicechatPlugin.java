// Plain stand-in for de.maxhenkel.voicechat.api.VoicechatPlugin, written for this project.
package de.maxhenkel.voicechat.api;

public class VoicechatPlugin {
}
