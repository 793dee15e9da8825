// Plain stand-in for xyz.pixelatedw.mineminenomi.api.abilities.PotionPassiveAbility, written for this project.
package xyz.pixelatedw.mineminenomi.api.abilities;

public class PotionPassiveAbility {
}
