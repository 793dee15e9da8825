// Plain stand-in for net.minecraft.fluid.Fluids, written for this project.
package net.minecraft.fluid;

public class Fluids {
}
