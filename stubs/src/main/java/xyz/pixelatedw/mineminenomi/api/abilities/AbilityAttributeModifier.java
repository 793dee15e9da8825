// Plain stand-in for xyz.pixelatedw.mineminenomi.api.abilities.AbilityAttributeModifier, written for this project.
package xyz.pixelatedw.mineminenomi.api.abilities;

public class AbilityAttributeModifier {
}
