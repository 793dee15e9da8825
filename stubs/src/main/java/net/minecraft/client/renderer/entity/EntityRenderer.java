// Plain stand-in for net.minecraft.client.renderer.entity.EntityRenderer, written for this project.
package net.minecraft.client.renderer.entity;

public class EntityRenderer<T> {
}
