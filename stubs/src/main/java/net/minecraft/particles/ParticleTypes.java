// Plain stand-in for net.minecraft.particles.ParticleTypes, written for this project.
package net.minecraft.particles;

public class ParticleTypes {
}
