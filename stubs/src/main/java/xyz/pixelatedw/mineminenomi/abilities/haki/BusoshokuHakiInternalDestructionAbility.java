// Plain stand-in for xyz.pixelatedw.mineminenomi.abilities.haki.BusoshokuHakiInternalDestructionAbility, written for this project.
package xyz.pixelatedw.mineminenomi.abilities.haki;

public class BusoshokuHakiInternalDestructionAbility {
}
