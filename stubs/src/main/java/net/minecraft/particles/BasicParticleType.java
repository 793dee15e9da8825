// Plain stand-in for net.minecraft.particles.BasicParticleType, written for this project.
package net.minecraft.particles;

public class BasicParticleType {
}
