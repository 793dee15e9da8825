// Plain stand-in for net.minecraft.fluid.FluidState, written for this project.
package net.minecraft.fluid;

import net.minecraft.tags.ITag;

public class FluidState {
    private final Fluid fluid;

    FluidState(Fluid fluid) {
        this.fluid = fluid;
    }

    public Fluid func_206886_c() {
        return fluid;
    }

    public boolean func_206888_e() {
        return fluid == Fluids.field_204541_a;
    }

    public boolean func_206884_a(ITag<Fluid> tag) {
        return tag.func_230235_a_(fluid);
    }

    @Override
    public String toString() {
        return "FluidState{" + fluid + "}";
    }
}
