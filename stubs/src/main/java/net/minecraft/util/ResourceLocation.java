// Plain stand-in for net.minecraft.util.ResourceLocation, written for this project.
package net.minecraft.util;

public class ResourceLocation {
}
