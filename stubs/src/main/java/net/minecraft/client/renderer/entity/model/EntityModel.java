// Plain stand-in for net.minecraft.client.renderer.entity.model.EntityModel, written for this project.
package net.minecraft.client.renderer.entity.model;

public class EntityModel<T> {
}
