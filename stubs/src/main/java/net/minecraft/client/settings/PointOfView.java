// Plain stand-in for net.minecraft.client.settings.PointOfView, written for this project.
package net.minecraft.client.settings;

public class PointOfView {
}
