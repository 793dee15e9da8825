// Plain stand-in for xyz.pixelatedw.mineminenomi.renderers.abilities.StretchingProjectileRenderer, written for this project.
package xyz.pixelatedw.mineminenomi.renderers.abilities;

public class StretchingProjectileRenderer<T, U> {
}
