// Plain stand-in for net.minecraft.client.renderer.entity.layers.LayerRenderer, written for this project.
package net.minecraft.client.renderer.entity.layers;

public class LayerRenderer<T, U> {
}
