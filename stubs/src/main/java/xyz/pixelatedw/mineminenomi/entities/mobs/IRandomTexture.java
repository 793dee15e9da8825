// Plain stand-in for xyz.pixelatedw.mineminenomi.entities.mobs.IRandomTexture, written for this project.
package xyz.pixelatedw.mineminenomi.entities.mobs;

import net.minecraft.util.ResourceLocation;

// A mob that wears one of several textures.
public interface IRandomTexture {
    ResourceLocation getCurrentTexture();

    ResourceLocation getDefaultTexture();
}
