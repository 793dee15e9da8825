// Plain stand-in for xyz.pixelatedw.mineminenomi.init.ModRenderTypes, written for this project.
package xyz.pixelatedw.mineminenomi.init;

import net.minecraft.client.renderer.RenderType;
import net.minecraft.util.ResourceLocation;

public class ModRenderTypes {
    public static RenderType getZoanWithCullingRenderType(ResourceLocation texture) {
        return RenderType.func_228640_c_(texture);
    }
}
