// Plain stand-in for net.minecraft.network.play.server.SPlayerPositionLookPacket, written for this project.
package net.minecraft.network.play.server;

/** Only its Flags are used here: which coordinates of a teleport are relative. */
public class SPlayerPositionLookPacket {
    public enum Flags {
        X,
        Y,
        Z
    }
}
