// Plain stand-in for xyz.pixelatedw.mineminenomi.api.helpers.RendererHelper, written for this project.
package xyz.pixelatedw.mineminenomi.api.helpers;

import java.awt.Color;

import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.util.math.vector.Matrix4f;

/** The four vertices of a light ray triangle fan: the tip (A) and three base corners (B, C, D). */
public class RendererHelper {
    private static final float SQRT3_HALF = (float) (Math.sqrt(3.0) / 2.0);

    public static void drawA(IVertexBuilder builder, Matrix4f matrix, Color color) {
        builder.func_227888_a_(matrix, 0.0F, 0.0F, 0.0F).func_225586_a_(color.getRed(), color.getGreen(), color.getBlue(), color.getAlpha()).func_181675_d();
    }

    public static void drawB(IVertexBuilder builder, Matrix4f matrix, float x, float y, Color color) {
        builder.func_227888_a_(matrix, -SQRT3_HALF * y, x, -0.5F * y).func_225586_a_(color.getRed(), color.getGreen(), color.getBlue(), color.getAlpha()).func_181675_d();
    }

    public static void drawC(IVertexBuilder builder, Matrix4f matrix, float x, float y, Color color) {
        builder.func_227888_a_(matrix, SQRT3_HALF * y, x, -0.5F * y).func_225586_a_(color.getRed(), color.getGreen(), color.getBlue(), color.getAlpha()).func_181675_d();
    }

    public static void drawD(IVertexBuilder builder, Matrix4f matrix, float x, float y, Color color) {
        builder.func_227888_a_(matrix, 0.0F, x, y).func_225586_a_(color.getRed(), color.getGreen(), color.getBlue(), color.getAlpha()).func_181675_d();
    }
}
