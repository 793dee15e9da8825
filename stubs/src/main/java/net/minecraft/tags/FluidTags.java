// Plain stand-in for net.minecraft.tags.FluidTags, written for this project.
package net.minecraft.tags;

import net.minecraft.fluid.Fluid;
import net.minecraft.fluid.Fluids;

public class FluidTags {
    public static final ITag.INamedTag<Fluid> field_206959_a = f -> f == Fluids.field_204546_a;
    public static final ITag.INamedTag<Fluid> field_206960_b = f -> f == Fluids.field_204547_b;
}
