// Plain stand-in for net.minecraft.client.renderer.culling.ClippingHelper, written for this project.
package net.minecraft.client.renderer.culling;

public class ClippingHelper {
}
