// Plain stand-in for net.minecraftforge.fml.network.NetworkRegistry, written for this project.
package net.minecraftforge.fml.network;

public class NetworkRegistry {
}
