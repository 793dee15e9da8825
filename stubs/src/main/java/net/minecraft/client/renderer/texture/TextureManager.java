// Plain stand-in for net.minecraft.client.renderer.texture.TextureManager, written for this project.
package net.minecraft.client.renderer.texture;

import net.minecraft.util.ResourceLocation;

public class TextureManager {
    private ResourceLocation boundTexture;

    /** bindTexture */
    public void func_110577_a(ResourceLocation texture) {
        this.boundTexture = texture;
    }

    public ResourceLocation getBoundTexture() {
        return this.boundTexture;
    }
}
