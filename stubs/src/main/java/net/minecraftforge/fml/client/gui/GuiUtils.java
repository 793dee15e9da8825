// Plain stand-in for net.minecraftforge.fml.client.gui.GuiUtils, written for this project.
package net.minecraftforge.fml.client.gui;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.Tessellator;

public class GuiUtils {
    /** Draws a textured rectangle (u/v in a 256x256 texture) as one quad into the shared Tessellator buffer. */
    public static void drawTexturedModalRect(MatrixStack matrixStack, int x, int y, int u, int v, int width, int height, float zLevel) {
        final float uScale = 1f / 0x100;
        final float vScale = 1f / 0x100;
        BufferBuilder buffer = Tessellator.func_178181_a().func_178180_c();
        quadVertex(buffer, x, y + height, zLevel, u * uScale, (v + height) * vScale);
        quadVertex(buffer, x + width, y + height, zLevel, (u + width) * uScale, (v + height) * vScale);
        quadVertex(buffer, x + width, y, zLevel, (u + width) * uScale, v * vScale);
        quadVertex(buffer, x, y, zLevel, u * uScale, v * vScale);
    }

    private static void quadVertex(BufferBuilder buffer, float x, float y, float z, float u, float v) {
        buffer.func_225588_a_(x, y, z, 1f, 1f, 1f, 1f, u, v, 0, 0xF000F0, 0f, 0f, 1f);
    }
}
