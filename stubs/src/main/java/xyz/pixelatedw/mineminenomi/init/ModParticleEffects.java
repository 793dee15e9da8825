// Plain stand-in for xyz.pixelatedw.mineminenomi.init.ModParticleEffects, written for this project.
package xyz.pixelatedw.mineminenomi.init;

public class ModParticleEffects {
}
