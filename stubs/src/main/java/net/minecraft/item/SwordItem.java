// Plain stand-in for net.minecraft.item.SwordItem, written for this project.
package net.minecraft.item;

public class SwordItem extends Item {
    public SwordItem(Properties properties) {
        super(properties);
    }
}
