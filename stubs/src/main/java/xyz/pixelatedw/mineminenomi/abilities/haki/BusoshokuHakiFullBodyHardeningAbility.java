// Plain stand-in for xyz.pixelatedw.mineminenomi.abilities.haki.BusoshokuHakiFullBodyHardeningAbility, written for this project.
package xyz.pixelatedw.mineminenomi.abilities.haki;

public class BusoshokuHakiFullBodyHardeningAbility {
}
