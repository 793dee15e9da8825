// Plain stand-in for net.minecraftforge.fml.server.ServerLifecycleHooks, written for this project.
package net.minecraftforge.fml.server;

import net.minecraft.server.MinecraftServer;

/** The running server: set when a server starts, cleared when it stops. */
public class ServerLifecycleHooks {
    private static volatile MinecraftServer currentServer;

    public static MinecraftServer getCurrentServer() {
        return currentServer;
    }

    public static void setCurrentServer(MinecraftServer server) {
        currentServer = server;
    }
}
