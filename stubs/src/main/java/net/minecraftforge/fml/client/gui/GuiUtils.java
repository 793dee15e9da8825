// Plain stand-in for net.minecraftforge.fml.client.gui.GuiUtils, written for this project.
package net.minecraftforge.fml.client.gui;

public class GuiUtils {
}
