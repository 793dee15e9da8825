// Plain stand-in for xyz.pixelatedw.mineminenomi.packets.server.ability.SSyncAbilityPacket, written for this project.
package xyz.pixelatedw.mineminenomi.packets.server.ability;

public class SSyncAbilityPacket {
}
