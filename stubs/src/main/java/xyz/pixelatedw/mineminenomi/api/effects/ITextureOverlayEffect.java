// Plain stand-in for xyz.pixelatedw.mineminenomi.api.effects.ITextureOverlayEffect, written for this project.
package xyz.pixelatedw.mineminenomi.api.effects;

import net.minecraft.util.ResourceLocation;

/** An effect drawn as a texture over the body. */
public interface ITextureOverlayEffect {
    ResourceLocation getBodyTexture(int duration, int amplifier);

    default float[] getOverlayColor() {
        return new float[] { 1.0F, 1.0F, 1.0F, 1.0F };
    }
}
