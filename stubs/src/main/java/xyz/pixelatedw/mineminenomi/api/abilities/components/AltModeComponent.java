// Plain stand-in for xyz.pixelatedw.mineminenomi.api.abilities.components.AltModeComponent, written for this project.
package xyz.pixelatedw.mineminenomi.api.abilities.components;

public class AltModeComponent<T> {
}
