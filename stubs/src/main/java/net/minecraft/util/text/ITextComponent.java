// Plain stand-in for net.minecraft.util.text.ITextComponent, written for this project.
package net.minecraft.util.text;

public interface ITextComponent {
}
