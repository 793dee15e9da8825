// Plain stand-in for net.minecraftforge.fml.network.PacketDistributor, written for this project.
package net.minecraftforge.fml.network;

public class PacketDistributor {
}
