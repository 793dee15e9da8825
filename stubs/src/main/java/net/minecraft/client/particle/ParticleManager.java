// Plain stand-in for net.minecraft.client.particle.ParticleManager, written for this project.
package net.minecraft.client.particle;

public class ParticleManager {
}
