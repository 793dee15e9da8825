// Plain stand-in for net.minecraft.item.ItemUseContext, written for this project.
package net.minecraft.item;

public class ItemUseContext {
}
