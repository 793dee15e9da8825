// Plain stand-in for net.minecraft.util.math.vector.Vector3f, written for this project.
package net.minecraft.util.math.vector;

public class Vector3f {
}
