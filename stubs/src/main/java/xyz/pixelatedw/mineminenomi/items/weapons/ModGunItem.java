// Plain stand-in for xyz.pixelatedw.mineminenomi.items.weapons.ModGunItem, written for this project.
package xyz.pixelatedw.mineminenomi.items.weapons;

public class ModGunItem {
}
