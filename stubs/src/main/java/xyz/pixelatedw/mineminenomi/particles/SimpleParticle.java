// Plain stand-in for xyz.pixelatedw.mineminenomi.particles.SimpleParticle, written for this project.
package xyz.pixelatedw.mineminenomi.particles;

public class SimpleParticle {
}
