// Plain stand-in for xyz.pixelatedw.mineminenomi.abilities.PropelledFlightAbility, written for this project.
package xyz.pixelatedw.mineminenomi.abilities;

public class PropelledFlightAbility {
}
