// Plain stand-in for net.mrmagicalcart.cartaddon.particles.effects.guraextra.NewAirCrackParticleEffect, written for this project.
package net.mrmagicalcart.cartaddon.particles.effects.guraextra;

public class NewAirCrackParticleEffect {
}
