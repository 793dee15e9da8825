// Plain stand-in for net.minecraft.util.text.Style, written for this project.
package net.minecraft.util.text;

public class Style {
}
