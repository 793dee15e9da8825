// Plain stand-in for com.mojang.blaze3d.vertex.IVertexBuilder, written for this project.
package com.mojang.blaze3d.vertex;

import net.minecraft.util.math.vector.Matrix4f;

public interface IVertexBuilder {
    /** addVertex: one finished vertex (position already transformed, colour, uv, overlay, light, normal). */
    void func_225588_a_(float x, float y, float z, float red, float green, float blue, float alpha, float u, float v,
            int packedOverlay, int packedLight, float normalX, float normalY, float normalZ);

    /** pos: starts a vertex at (x, y, z) moved by the matrix; finish it with color and endVertex. */
    IVertexBuilder func_227888_a_(Matrix4f matrix, float x, float y, float z);

    /** color, 0-255 each */
    IVertexBuilder func_225586_a_(int red, int green, int blue, int alpha);

    /** endVertex */
    void func_181675_d();
}
