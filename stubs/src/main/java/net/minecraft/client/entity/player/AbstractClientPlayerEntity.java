// Plain stand-in for net.minecraft.client.entity.player.AbstractClientPlayerEntity, written for this project.
package net.minecraft.client.entity.player;

public class AbstractClientPlayerEntity {
}
