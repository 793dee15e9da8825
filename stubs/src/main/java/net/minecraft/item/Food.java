// Plain stand-in for net.minecraft.item.Food, written for this project.
package net.minecraft.item;

public class Food {
}
