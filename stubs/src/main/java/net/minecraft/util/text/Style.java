// Plain stand-in for net.minecraft.util.text.Style, written for this project.
package net.minecraft.util.text;

/** An immutable style: a colour and a bold flag. */
public class Style {
    /** EMPTY */
    public static final Style field_240709_b_ = new Style(null, null);
    private final TextFormatting color;
    private final Boolean bold;

    private Style(TextFormatting color, Boolean bold) {
        this.color = color;
        this.bold = bold;
    }

    /** setBold */
    public Style func_240713_a_(Boolean bold) {
        return new Style(color, bold);
    }

    /** applyFormatting: a colour replaces the colour, BOLD sets bold */
    public Style func_240712_a_(TextFormatting formatting) {
        if (formatting == TextFormatting.BOLD) {
            return new Style(color, true);
        }
        return new Style(formatting, bold);
    }

    @Override
    public String toString() {
        return "Style{color=" + (color == null ? null : color.name()) + ", bold=" + bold + "}";
    }
}
