// Plain stand-in for de.maxhenkel.voicechat.api.VoicechatConnection, written for this project.
package de.maxhenkel.voicechat.api;

public class VoicechatConnection {
}
