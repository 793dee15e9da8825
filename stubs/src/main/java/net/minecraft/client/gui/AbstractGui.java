// Plain stand-in for net.minecraft.client.gui.AbstractGui, written for this project.
package net.minecraft.client.gui;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.util.math.vector.Matrix4f;

public class AbstractGui {
    /** fill: a rectangle of one ARGB colour, written as a quad into the Tessellator's buffer. */
    public static void func_238467_a_(MatrixStack matrixStack, int x1, int y1, int x2, int y2, int color) {
        Matrix4f matrix = matrixStack.func_227866_c_().func_227870_a_();
        float a = (color >>> 24 & 255) / 255.0F;
        float r = (color >> 16 & 255) / 255.0F;
        float g = (color >> 8 & 255) / 255.0F;
        float b = (color & 255) / 255.0F;
        // Unlike Minecraft, which begins, draws and resets the Tessellator buffer here, this stub
        // only appends four vertices that stay recorded.
        BufferBuilder buffer = Tessellator.func_178181_a().func_178180_c();
        int[][] corners = {{Math.min(x1, x2), Math.max(y1, y2)}, {Math.max(x1, x2), Math.max(y1, y2)},
            {Math.max(x1, x2), Math.min(y1, y2)}, {Math.min(x1, x2), Math.min(y1, y2)}};
        for (int[] c : corners) {
            float[] p = matrix.transform(c[0], c[1], 0.0F);
            buffer.func_225588_a_(p[0], p[1], p[2], r, g, b, a, 0.0F, 0.0F, 0, 0, 0.0F, 0.0F, 1.0F);
        }
    }
}
