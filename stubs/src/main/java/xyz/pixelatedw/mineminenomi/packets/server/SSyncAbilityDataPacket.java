// Plain stand-in for xyz.pixelatedw.mineminenomi.packets.server.SSyncAbilityDataPacket, written for this project.
package xyz.pixelatedw.mineminenomi.packets.server;

public class SSyncAbilityDataPacket {
}
