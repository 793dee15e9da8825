// Plain stand-in for xyz.pixelatedw.mineminenomi.abilities.FlyAbility, written for this project.
package xyz.pixelatedw.mineminenomi.abilities;

public class FlyAbility {
}
