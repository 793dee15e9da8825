// Plain stand-in for xyz.pixelatedw.mineminenomi.items.weapons.DyeableModSwordItem, written for this project.
package xyz.pixelatedw.mineminenomi.items.weapons;

public class DyeableModSwordItem {
}
