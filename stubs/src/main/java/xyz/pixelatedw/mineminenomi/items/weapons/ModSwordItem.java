// Plain stand-in for xyz.pixelatedw.mineminenomi.items.weapons.ModSwordItem, written for this project.
package xyz.pixelatedw.mineminenomi.items.weapons;

public class ModSwordItem {
}
