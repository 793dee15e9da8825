// Plain stand-in for xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore, written for this project.
package xyz.pixelatedw.mineminenomi.api.abilities;

public class AbilityCore<T> {
}
