// Plain stand-in for net.minecraft.client.gui.FontRenderer, written for this project.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.matrix.MatrixStack;

/** A fixed-width font: every character is 6 pixels wide (5 wide glyph and 1 pixel spacing). */
public class FontRenderer {
    /** Every string drawn, with its position and colour, so a run can show it. */
    public final List<String> drawnStrings = new ArrayList<>();

    /** drawString: records the text; gives back the x after it. */
    public int func_238421_b_(MatrixStack matrixStack, String text, float x, float y, int color) {
        this.drawnStrings.add(String.format("%s at %.0f %.0f color %08x", text, x, y, color));
        return (int) x + this.func_78256_a(text);
    }

    /** getStringWidth */
    public int func_78256_a(String text) {
        return text == null ? 0 : text.length() * 6;
    }
}
