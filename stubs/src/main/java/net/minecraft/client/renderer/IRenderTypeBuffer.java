// Plain stand-in for net.minecraft.client.renderer.IRenderTypeBuffer, written for this project.
package net.minecraft.client.renderer;

public interface IRenderTypeBuffer {
}
