// Plain stand-in for net.minecraft.network.play.server.SUpdateTileEntityPacket, written for this project.
package net.minecraft.network.play.server;

public class SUpdateTileEntityPacket {
}
