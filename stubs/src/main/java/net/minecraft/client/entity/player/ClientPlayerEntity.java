// Plain stand-in for net.minecraft.client.entity.player.ClientPlayerEntity, written for this project.
package net.minecraft.client.entity.player;

public class ClientPlayerEntity {
}
