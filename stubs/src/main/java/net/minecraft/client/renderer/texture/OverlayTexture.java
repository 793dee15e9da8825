// Plain stand-in for net.minecraft.client.renderer.texture.OverlayTexture, written for this project.
package net.minecraft.client.renderer.texture;

public class OverlayTexture {
    /** NO_OVERLAY: packed u 0, v 10. */
    public static final int field_229196_a_ = 10 << 16;
}
