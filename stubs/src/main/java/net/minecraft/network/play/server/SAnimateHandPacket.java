// Plain stand-in for net.minecraft.network.play.server.SAnimateHandPacket, written for this project.
package net.minecraft.network.play.server;

public class SAnimateHandPacket {
}
