// Plain stand-in for net.minecraft.item.Item, written for this project.
package net.minecraft.item;

public class Item {
}
