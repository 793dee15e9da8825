// Plain stand-in for net.minecraft.util.text.StringTextComponent, written for this project.
package net.minecraft.util.text;

public class StringTextComponent {
}
