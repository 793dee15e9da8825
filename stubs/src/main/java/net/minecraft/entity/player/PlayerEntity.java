// Plain stand-in for net.minecraft.entity.player.PlayerEntity, written for this project.
package net.minecraft.entity.player;

public class PlayerEntity {
}
