// Plain stand-in for net.minecraftforge.fml.network.NetworkEvent, written for this project.
package net.minecraftforge.fml.network;

public class NetworkEvent {
}
