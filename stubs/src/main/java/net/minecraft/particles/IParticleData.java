// Plain stand-in for net.minecraft.particles.IParticleData, written for this project.
package net.minecraft.particles;

public interface IParticleData {
}
