// Plain stand-in for xyz.pixelatedw.mineminenomi.particles.effects.CommonExplosionParticleEffect, written for this project.
package xyz.pixelatedw.mineminenomi.particles.effects;

public class CommonExplosionParticleEffect {
}
