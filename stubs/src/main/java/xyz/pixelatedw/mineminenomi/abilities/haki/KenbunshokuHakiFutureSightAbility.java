// Plain stand-in for xyz.pixelatedw.mineminenomi.abilities.haki.KenbunshokuHakiFutureSightAbility, written for this project.
package xyz.pixelatedw.mineminenomi.abilities.haki;

public class KenbunshokuHakiFutureSightAbility {
}
