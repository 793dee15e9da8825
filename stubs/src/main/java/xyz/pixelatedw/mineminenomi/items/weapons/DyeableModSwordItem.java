// Plain stand-in for xyz.pixelatedw.mineminenomi.items.weapons.DyeableModSwordItem, written for this project.
package xyz.pixelatedw.mineminenomi.items.weapons;

// A sword whose blade can be dyed.
public class DyeableModSwordItem extends ModSwordItem {
    public DyeableModSwordItem(int damage, float speed, int durability) {
        super(damage, speed, durability);
    }
}
