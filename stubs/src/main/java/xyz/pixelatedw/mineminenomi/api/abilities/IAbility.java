// Plain stand-in for xyz.pixelatedw.mineminenomi.api.abilities.IAbility, written for this project.
package xyz.pixelatedw.mineminenomi.api.abilities;

public interface IAbility {
}
