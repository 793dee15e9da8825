// Plain stand-in for net.minecraft.network.IPacket, written for this project.
package net.minecraft.network;

/** A packet; here packets are handed on in memory, so it only carries its data (toString shows it). */
public interface IPacket<T> {
}
