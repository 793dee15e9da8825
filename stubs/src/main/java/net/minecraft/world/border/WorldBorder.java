// Plain stand-in for net.minecraft.world.border.WorldBorder, written for this project.
package net.minecraft.world.border;

/** A square border around the centre 0,0. */
public class WorldBorder {
    private double size = 5.9999968E7D;

    public double func_177726_b() { return -size / 2; }
    public double func_177736_c() { return -size / 2; }
    public double func_177728_d() { return size / 2; }
    public double func_177733_e() { return size / 2; }
}
