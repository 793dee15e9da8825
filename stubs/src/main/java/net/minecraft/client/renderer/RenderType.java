// Plain stand-in for net.minecraft.client.renderer.RenderType, written for this project.
package net.minecraft.client.renderer;

import java.util.Objects;

import net.minecraft.util.ResourceLocation;

/** A named render state and the texture it draws with (null when it has none). */
public class RenderType {
    /**
     * Only a name and texture are kept; Minecraft's render types also carry vertex format, draw
     * mode and states such as blending and depth.
     */
    private final String name;
    private final ResourceLocation texture;

    public RenderType(String name, ResourceLocation texture) {
        this.name = name;
        this.texture = texture;
    }

    /** getEntityCutoutNoCull */
    public static RenderType func_228640_c_(ResourceLocation texture) {
        return new RenderType("entity_cutout_no_cull", texture);
    }

    /** getEntityTranslucent */
    public static RenderType func_228644_e_(ResourceLocation texture) {
        return new RenderType("entity_translucent", texture);
    }

    /** getLightning */
    public static RenderType func_228657_l_() {
        return new RenderType("lightning", null);
    }

    public String getName() {
        return this.name;
    }

    public ResourceLocation getTexture() {
        return this.texture;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RenderType && ((RenderType) o).name.equals(this.name)
                && Objects.equals(((RenderType) o).texture, this.texture);
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.name, this.texture);
    }

    @Override
    public String toString() {
        return this.name + (this.texture == null ? "" : "[" + this.texture + "]");
    }
}
