// Plain stand-in for net.minecraft.util.text.TextFormatting, written for this project.
package net.minecraft.util.text;

public class TextFormatting {
}
