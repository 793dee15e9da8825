// Plain stand-in for net.minecraft.client.particle.IParticleFactory, written for this project.
package net.minecraft.client.particle;

import net.minecraft.particles.IParticleData;

/** Makes the client particle for one particle type; registered with ParticleManager. */
public interface IParticleFactory<T extends IParticleData> {
}
