// Plain stand-in for xyz.pixelatedw.mineminenomi.particles.data.SimpleParticleData, written for this project.
package xyz.pixelatedw.mineminenomi.particles.data;

public class SimpleParticleData {
}
