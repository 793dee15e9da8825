// Plain stand-in for xyz.pixelatedw.mineminenomi.abilities.SourceImmunityAbility, written for this project.
package xyz.pixelatedw.mineminenomi.abilities;

public class SourceImmunityAbility {
}
