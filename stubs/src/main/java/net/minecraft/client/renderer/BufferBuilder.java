// Plain stand-in for net.minecraft.client.renderer.BufferBuilder, written for this project.
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.util.math.vector.Matrix4f;

/** Records what is drawn: each vertex as {x, y, z, red, green, blue, alpha}. */
public class BufferBuilder implements IVertexBuilder {
    public final List<float[]> vertices = new ArrayList<>();
    private final float[] pending = {0, 0, 0, 1, 1, 1, 1};

    /**
     * Drops u, v, overlay, light and normal, which Minecraft writes into the vertex data as its
     * format asks; only position and colour are kept.
     */
    @Override
    public void func_225588_a_(float x, float y, float z, float red, float green, float blue, float alpha, float u,
            float v, int packedOverlay, int packedLight, float normalX, float normalY, float normalZ) {
        this.vertices.add(new float[] {x, y, z, red, green, blue, alpha});
    }

    @Override
    public IVertexBuilder func_227888_a_(Matrix4f matrix, float x, float y, float z) {
        float[] p = matrix.transform(x, y, z);
        System.arraycopy(p, 0, this.pending, 0, 3);
        return this;
    }

    @Override
    public IVertexBuilder func_225586_a_(int red, int green, int blue, int alpha) {
        this.pending[3] = red / 255.0F;
        this.pending[4] = green / 255.0F;
        this.pending[5] = blue / 255.0F;
        this.pending[6] = alpha / 255.0F;
        return this;
    }

    @Override
    public void func_181675_d() {
        this.vertices.add(this.pending.clone());
    }

    public int getVertexCount() {
        return this.vertices.size();
    }
}
