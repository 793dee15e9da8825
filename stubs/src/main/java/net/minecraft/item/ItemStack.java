// Plain stand-in for net.minecraft.item.ItemStack, written for this project.
package net.minecraft.item;

public class ItemStack {
}
