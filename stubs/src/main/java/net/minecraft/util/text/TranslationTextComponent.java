// Plain stand-in for net.minecraft.util.text.TranslationTextComponent, written for this project.
package net.minecraft.util.text;

/** No language files are loaded here, so the text is the key, as the game shows an untranslated key. */
public class TranslationTextComponent extends TextComponent {
    private final String key;
    private final Object[] args;

    public TranslationTextComponent(String key, Object... args) {
        this.key = key;
        this.args = args;
    }

    @Override
    protected String text() {
        return key;
    }

    @Override
    protected TextComponent copyRaw() {
        return new TranslationTextComponent(key, args);
    }
}
