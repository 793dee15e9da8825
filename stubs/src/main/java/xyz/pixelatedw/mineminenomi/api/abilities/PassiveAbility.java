// Plain stand-in for xyz.pixelatedw.mineminenomi.api.abilities.PassiveAbility, written for this project.
package xyz.pixelatedw.mineminenomi.api.abilities;

public class PassiveAbility {
}
