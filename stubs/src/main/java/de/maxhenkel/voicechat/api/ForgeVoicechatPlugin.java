// Plain stand-in for de.maxhenkel.voicechat.api.ForgeVoicechatPlugin, written for this project.
package de.maxhenkel.voicechat.api;

public class ForgeVoicechatPlugin {
}
