// Plain stand-in for net.minecraft.util.text.ITextComponent, written for this project.
package net.minecraft.util.text;

public interface ITextComponent {
    /** The plain text of this component and its siblings, without formatting. */
    String getString();

    /** deepCopy */
    IFormattableTextComponent func_230532_e_();

    /** getTextComponentOrEmpty */
    static ITextComponent func_244388_a(String text) {
        return text != null ? new StringTextComponent(text) : StringTextComponent.field_240750_d_;
    }
}
