// Plain stand-in for xyz.pixelatedw.mineminenomi.api.abilities.DropHitAbility, written for this project.
package xyz.pixelatedw.mineminenomi.api.abilities;

public class DropHitAbility {
}
