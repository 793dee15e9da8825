// Plain stand-in for net.minecraft.server.MinecraftServer, written for this project.
package net.minecraft.server;

public class MinecraftServer {
}
