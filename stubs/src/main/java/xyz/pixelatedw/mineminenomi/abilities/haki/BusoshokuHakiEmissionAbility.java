// Plain stand-in for xyz.pixelatedw.mineminenomi.abilities.haki.BusoshokuHakiEmissionAbility, written for this project.
package xyz.pixelatedw.mineminenomi.abilities.haki;

public class BusoshokuHakiEmissionAbility {
}
