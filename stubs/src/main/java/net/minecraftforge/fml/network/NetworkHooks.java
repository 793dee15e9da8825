// Plain stand-in for net.minecraftforge.fml.network.NetworkHooks, written for this project.
package net.minecraftforge.fml.network;

public class NetworkHooks {
}
