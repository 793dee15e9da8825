// Plain stand-in for net.minecraft.client.renderer.entity.EntityRendererManager, written for this project.
package net.minecraft.client.renderer.entity;

/** Handed to every renderer's constructor; renderers are made by their IRenderFactory with one of these. */
public class EntityRendererManager {
}
