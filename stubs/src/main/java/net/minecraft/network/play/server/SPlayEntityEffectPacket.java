// Plain stand-in for net.minecraft.network.play.server.SPlayEntityEffectPacket, written for this project.
package net.minecraft.network.play.server;

public class SPlayEntityEffectPacket {
}
