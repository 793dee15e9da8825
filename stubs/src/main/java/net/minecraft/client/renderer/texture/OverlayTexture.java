// Plain stand-in for net.minecraft.client.renderer.texture.OverlayTexture, written for this project.
package net.minecraft.client.renderer.texture;

public class OverlayTexture {
}
