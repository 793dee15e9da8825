// Plain stand-in for net.minecraft.client.renderer.entity.layers.HeldItemLayer, written for this project.
package net.minecraft.client.renderer.entity.layers;

public class HeldItemLayer {
}
