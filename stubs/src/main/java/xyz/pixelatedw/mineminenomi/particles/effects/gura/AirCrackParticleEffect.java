// Plain stand-in for xyz.pixelatedw.mineminenomi.particles.effects.gura.AirCrackParticleEffect, written for this project.
package xyz.pixelatedw.mineminenomi.particles.effects.gura;

public class AirCrackParticleEffect {
}
