// Plain stand-in for xyz.pixelatedw.mineminenomi.particles.effects.BreakingBlocksParticleEffect, written for this project.
package xyz.pixelatedw.mineminenomi.particles.effects;

public class BreakingBlocksParticleEffect {
}
