// Plain stand-in for net.minecraft.tags.FluidTags, written for this project.
package net.minecraft.tags;

public class FluidTags {
}
