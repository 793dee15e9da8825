// Plain stand-in for net.minecraft.util.text.TextComponent, written for this project.
package net.minecraft.util.text;

/** Common part of the text components: a style and the plain text. */
public abstract class TextComponent implements IFormattableTextComponent {
    private Style style = Style.field_240709_b_;

    /** The text of this component itself. */
    protected abstract String text();

    protected abstract TextComponent copyRaw();

    @Override
    public String getString() {
        return text();
    }

    @Override
    public Style func_150256_b() {
        return style;
    }

    @Override
    public IFormattableTextComponent func_230530_a_(Style style) {
        this.style = style;
        return this;
    }

    @Override
    public IFormattableTextComponent func_230532_e_() {
        TextComponent copy = copyRaw();
        copy.style = style;
        return copy;
    }

    @Override
    public String toString() {
        return getString();
    }
}
