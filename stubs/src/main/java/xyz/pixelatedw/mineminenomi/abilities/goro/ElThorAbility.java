// Plain stand-in for xyz.pixelatedw.mineminenomi.abilities.goro.ElThorAbility, written for this project.
package xyz.pixelatedw.mineminenomi.abilities.goro;

public class ElThorAbility {
}
