// Plain stand-in for net.minecraft.network.IPacket, written for this project.
package net.minecraft.network;

public interface IPacket<T> {
}
