// Plain stand-in for xyz.pixelatedw.mineminenomi.items.weapons.AbilitySwordItem, written for this project.
package xyz.pixelatedw.mineminenomi.items.weapons;

public class AbilitySwordItem {
}
