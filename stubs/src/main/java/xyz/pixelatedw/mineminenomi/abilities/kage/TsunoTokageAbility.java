// Plain stand-in for xyz.pixelatedw.mineminenomi.abilities.kage.TsunoTokageAbility, written for this project.
package xyz.pixelatedw.mineminenomi.abilities.kage;

public class TsunoTokageAbility {
}
