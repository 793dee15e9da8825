// Plain stand-in for net.minecraft.util.math.MathHelper, written for this project.
package net.minecraft.util.math;

public class MathHelper {
}
