// Plain stand-in for xyz.pixelatedw.mineminenomi.abilities.haki.HaoshokuHakiAbility, written for this project.
package xyz.pixelatedw.mineminenomi.abilities.haki;

public class HaoshokuHakiAbility {
}
