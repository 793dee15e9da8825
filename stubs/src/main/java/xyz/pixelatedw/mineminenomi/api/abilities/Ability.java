// Plain stand-in for xyz.pixelatedw.mineminenomi.api.abilities.Ability, written for this project.
package xyz.pixelatedw.mineminenomi.api.abilities;

public class Ability {
}
