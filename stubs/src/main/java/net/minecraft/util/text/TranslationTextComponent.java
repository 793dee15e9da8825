// Plain stand-in for net.minecraft.util.text.TranslationTextComponent, written for this project.
package net.minecraft.util.text;

public class TranslationTextComponent {
}
