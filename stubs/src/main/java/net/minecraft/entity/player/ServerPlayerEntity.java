// Plain stand-in for net.minecraft.entity.player.ServerPlayerEntity, written for this project.
package net.minecraft.entity.player;

public class ServerPlayerEntity {
}
