// Plain stand-in for net.minecraft.item.BlockItem, written for this project.
package net.minecraft.item;

public class BlockItem {
}
