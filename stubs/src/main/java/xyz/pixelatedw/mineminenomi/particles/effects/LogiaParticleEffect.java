// Plain stand-in for xyz.pixelatedw.mineminenomi.particles.effects.LogiaParticleEffect, written for this project.
package xyz.pixelatedw.mineminenomi.particles.effects;

public class LogiaParticleEffect {
}
