// Plain stand-in for net.minecraft.network.PacketBuffer, written for this project.
package net.minecraft.network;

public class PacketBuffer {
}
