// Plain stand-in for net.minecraft.network.play.server.SPlayerPositionLookPacket, written for this project.
package net.minecraft.network.play.server;

public class SPlayerPositionLookPacket {
}
