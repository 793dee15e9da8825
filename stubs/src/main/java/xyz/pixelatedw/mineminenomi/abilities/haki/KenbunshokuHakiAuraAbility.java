// Plain stand-in for xyz.pixelatedw.mineminenomi.abilities.haki.KenbunshokuHakiAuraAbility, written for this project.
package xyz.pixelatedw.mineminenomi.abilities.haki;

public class KenbunshokuHakiAuraAbility {
}
