// Plain stand-in for net.minecraft.util.text.IFormattableTextComponent, written for this project.
package net.minecraft.util.text;

public interface IFormattableTextComponent {
}
