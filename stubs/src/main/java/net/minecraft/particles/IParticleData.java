// Plain stand-in for net.minecraft.particles.IParticleData, written for this project.
package net.minecraft.particles;

/** Particle data; toString() names the particle and its parameters (worlds record it so). */
public interface IParticleData {
    /** getType */
    ParticleType<?> func_197554_b();
}
