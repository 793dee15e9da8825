// Plain stand-in for de.maxhenkel.voicechat.api.VoicechatApi, written for this project.
package de.maxhenkel.voicechat.api;

public class VoicechatApi {
}
