// Plain stand-in for xyz.pixelatedw.mineminenomi.abilities.haki.BusoshokuHakiHardeningAbility, written for this project.
package xyz.pixelatedw.mineminenomi.abilities.haki;

public class BusoshokuHakiHardeningAbility {
}
