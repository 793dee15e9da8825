// Plain stand-in for xyz.pixelatedw.mineminenomi.api.enums.NPCCommand, written for this project.
package xyz.pixelatedw.mineminenomi.api.enums;

public enum NPCCommand {
    IDLE
}
