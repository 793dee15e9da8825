// Plain stand-in for net.minecraft.client.renderer.entity.layers.ElytraLayer, written for this project.
package net.minecraft.client.renderer.entity.layers;

public class ElytraLayer {
}
