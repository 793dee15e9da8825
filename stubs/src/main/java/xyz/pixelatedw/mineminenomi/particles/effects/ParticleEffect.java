// Plain stand-in for xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect, written for this project.
package xyz.pixelatedw.mineminenomi.particles.effects;

public class ParticleEffect<T> {
}
