// Plain stand-in for xyz.pixelatedw.mineminenomi.api.abilities.components.AbilityComponent, written for this project.
package xyz.pixelatedw.mineminenomi.api.abilities.components;

public class AbilityComponent<T> {
}
