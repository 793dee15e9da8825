// Plain stand-in for xyz.pixelatedw.mineminenomi.particles.effects.SpecialFlyingParticleEffect, written for this project.
package xyz.pixelatedw.mineminenomi.particles.effects;

public class SpecialFlyingParticleEffect {
}
