// Plain stand-in for net.minecraft.client.renderer.entity.model.PlayerModel, written for this project.
package net.minecraft.client.renderer.entity.model;

public class PlayerModel<T> {
}
