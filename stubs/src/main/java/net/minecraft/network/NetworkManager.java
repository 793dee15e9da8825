// Plain stand-in for net.minecraft.network.NetworkManager, written for this project.
package net.minecraft.network;

public class NetworkManager {
}
