// Plain stand-in for net.minecraft.client.renderer.entity.IEntityRenderer, written for this project.
package net.minecraft.client.renderer.entity;

public interface IEntityRenderer<T, U> {
}
