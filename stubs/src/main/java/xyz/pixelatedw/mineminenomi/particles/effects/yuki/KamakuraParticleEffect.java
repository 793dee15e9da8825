// Plain stand-in for xyz.pixelatedw.mineminenomi.particles.effects.yuki.KamakuraParticleEffect, written for this project.
package xyz.pixelatedw.mineminenomi.particles.effects.yuki;

public class KamakuraParticleEffect {
}
