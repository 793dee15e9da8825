// Plain stand-in for net.minecraft.client.renderer.entity.EntityRendererManager, written for this project.
package net.minecraft.client.renderer.entity;

public class EntityRendererManager {
}
