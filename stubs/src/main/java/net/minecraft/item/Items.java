// Plain stand-in for net.minecraft.item.Items, written for this project.
package net.minecraft.item;

public class Items {
}
