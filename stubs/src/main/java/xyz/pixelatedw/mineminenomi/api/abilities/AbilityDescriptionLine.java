// Plain stand-in for xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine, written for this project.
package xyz.pixelatedw.mineminenomi.api.abilities;

public class AbilityDescriptionLine {
}
