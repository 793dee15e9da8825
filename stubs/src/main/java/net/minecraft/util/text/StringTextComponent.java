// Plain stand-in for net.minecraft.util.text.StringTextComponent, written for this project.
package net.minecraft.util.text;

public class StringTextComponent extends TextComponent {
    /** EMPTY */
    public static final ITextComponent field_240750_d_ = new StringTextComponent("");
    private final String text;

    public StringTextComponent(String text) {
        this.text = text;
    }

    @Override
    protected String text() {
        return text;
    }

    @Override
    protected TextComponent copyRaw() {
        return new StringTextComponent(text);
    }
}
