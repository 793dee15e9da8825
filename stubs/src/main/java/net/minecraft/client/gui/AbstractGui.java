// Plain stand-in for net.minecraft.client.gui.AbstractGui, written for this project.
package net.minecraft.client.gui;

public class AbstractGui {
}
