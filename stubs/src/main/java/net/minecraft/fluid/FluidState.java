// Plain stand-in for net.minecraft.fluid.FluidState, written for this project.
package net.minecraft.fluid;

public class FluidState {
}
