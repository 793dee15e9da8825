// Plain stand-in for net.minecraft.client.world.ClientWorld, written for this project.
package net.minecraft.client.world;

public class ClientWorld {
}
