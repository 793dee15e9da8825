// Plain stand-in for net.minecraft.item.crafting.Ingredient, written for this project.
package net.minecraft.item.crafting;

public class Ingredient {
}
