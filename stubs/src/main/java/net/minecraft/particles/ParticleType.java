// Plain stand-in for net.minecraft.particles.ParticleType, written for this project.
package net.minecraft.particles;

public class ParticleType<T> {
}
