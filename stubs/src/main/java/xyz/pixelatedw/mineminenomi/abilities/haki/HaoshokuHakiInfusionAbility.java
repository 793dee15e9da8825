// Plain stand-in for xyz.pixelatedw.mineminenomi.abilities.haki.HaoshokuHakiInfusionAbility, written for this project.
package xyz.pixelatedw.mineminenomi.abilities.haki;

public class HaoshokuHakiInfusionAbility {
}
