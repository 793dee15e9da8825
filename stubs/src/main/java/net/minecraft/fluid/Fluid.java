// Plain stand-in for net.minecraft.fluid.Fluid, written for this project.
package net.minecraft.fluid;

public class Fluid {
    private final String name;
    private final FluidState defaultState;

    public Fluid(String name) {
        this.name = name;
        // Each fluid has one state only, while Minecraft fluids have several.
        this.defaultState = new FluidState(this);
    }

    public FluidState func_207188_f() {
        return defaultState;
    }

    @Override
    public String toString() {
        return "Fluid{" + name + "}";
    }
}
