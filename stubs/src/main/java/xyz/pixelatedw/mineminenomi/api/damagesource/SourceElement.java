// Plain stand-in for xyz.pixelatedw.mineminenomi.api.damagesource.SourceElement, written for this project.
package xyz.pixelatedw.mineminenomi.api.damagesource;

public enum SourceElement {
    NONE, AIR, EXPLOSION, FIRE, GRAVITY, ICE, LIGHTNING, MAGMA, POISON, SHOCKWAVE, SLIME, SMOKE, WATER
}
