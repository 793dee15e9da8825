// Plain stand-in for xyz.pixelatedw.mineminenomi.renderers.abilities.AbilityProjectileRenderer, written for this project.
package xyz.pixelatedw.mineminenomi.renderers.abilities;

public class AbilityProjectileRenderer {
}
