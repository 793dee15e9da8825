// Plain stand-in for xyz.pixelatedw.mineminenomi.packets.server.ability.SRecalculateEyeHeightPacket, written for this project.
package xyz.pixelatedw.mineminenomi.packets.server.ability;

public class SRecalculateEyeHeightPacket {
}
