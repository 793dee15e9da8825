// Plain stand-in for net.minecraft.world.server.ServerWorld, written for this project.
package net.minecraft.world.server;

public class ServerWorld {
}
