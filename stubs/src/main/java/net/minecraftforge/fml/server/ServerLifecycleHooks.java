// Plain stand-in for net.minecraftforge.fml.server.ServerLifecycleHooks, written for this project.
package net.minecraftforge.fml.server;

public class ServerLifecycleHooks {
}
