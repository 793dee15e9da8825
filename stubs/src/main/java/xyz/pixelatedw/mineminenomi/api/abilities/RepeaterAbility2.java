// Plain stand-in for xyz.pixelatedw.mineminenomi.api.abilities.RepeaterAbility2, written for this project.
package xyz.pixelatedw.mineminenomi.api.abilities;

public class RepeaterAbility2 {
}
