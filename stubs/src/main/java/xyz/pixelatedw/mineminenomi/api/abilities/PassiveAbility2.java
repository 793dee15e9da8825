// Plain stand-in for xyz.pixelatedw.mineminenomi.api.abilities.PassiveAbility2, written for this project.
package xyz.pixelatedw.mineminenomi.api.abilities;

public class PassiveAbility2 {
}
