// Plain stand-in for net.minecraft.util.text.TextFormatting, written for this project.
package net.minecraft.util.text;

public enum TextFormatting {
    DARK_GREEN('2'),
    DARK_PURPLE('5'),
    GOLD('6'),
    GREEN('a'),
    AQUA('b'),
    RED('c'),
    LIGHT_PURPLE('d'),
    YELLOW('e'),
    WHITE('f'),
    BOLD('l');

    private final char code;

    TextFormatting(char code) {
        this.code = code;
    }

    /** The formatting code as it is written into chat text. */
    @Override
    public String toString() {
        return "\u00a7" + code;
    }
}
