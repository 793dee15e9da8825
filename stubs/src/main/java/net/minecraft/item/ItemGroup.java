// Plain stand-in for net.minecraft.item.ItemGroup, written for this project.
package net.minecraft.item;

public class ItemGroup {
}
