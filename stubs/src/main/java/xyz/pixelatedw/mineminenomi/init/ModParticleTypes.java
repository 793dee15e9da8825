// Plain stand-in for xyz.pixelatedw.mineminenomi.init.ModParticleTypes, written for this project.
package xyz.pixelatedw.mineminenomi.init;

public class ModParticleTypes {
}
