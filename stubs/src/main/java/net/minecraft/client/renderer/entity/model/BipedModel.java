// Plain stand-in for net.minecraft.client.renderer.entity.model.BipedModel, written for this project.
package net.minecraft.client.renderer.entity.model;

public class BipedModel<T> {
}
