// Plain stand-in for net.minecraft.particles.ItemParticleData, written for this project.
package net.minecraft.particles;

public class ItemParticleData {
}
