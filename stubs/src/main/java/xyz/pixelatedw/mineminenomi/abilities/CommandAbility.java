// Plain stand-in for xyz.pixelatedw.mineminenomi.abilities.CommandAbility, written for this project.
package xyz.pixelatedw.mineminenomi.abilities;

public class CommandAbility {
}
