// Plain stand-in for xyz.pixelatedw.mineminenomi.api.abilities.AbilityOverlay, written for this project.
package xyz.pixelatedw.mineminenomi.api.abilities;

public class AbilityOverlay {
}
