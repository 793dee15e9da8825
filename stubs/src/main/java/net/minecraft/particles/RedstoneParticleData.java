// Plain stand-in for net.minecraft.particles.RedstoneParticleData, written for this project.
package net.minecraft.particles;

public class RedstoneParticleData {
}
