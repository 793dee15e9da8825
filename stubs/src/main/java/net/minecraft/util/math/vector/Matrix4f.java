// Plain stand-in for net.minecraft.util.math.vector.Matrix4f, written for this project.
package net.minecraft.util.math.vector;

public class Matrix4f {
}
