// Plain stand-in for xyz.pixelatedw.mineminenomi.api.abilities.PunchAbility2, written for this project.
package xyz.pixelatedw.mineminenomi.api.abilities;

public class PunchAbility2 {
}
