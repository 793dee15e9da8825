// Plain stand-in for net.minecraft.item.crafting.Ingredient, written for this project.
package net.minecraft.item.crafting;

import java.util.Arrays;
import java.util.List;

import net.minecraft.util.IItemProvider;

/** The items that match, as given. */
public class Ingredient {
    private final List<IItemProvider> items;

    private Ingredient(List<IItemProvider> items) {
        this.items = items;
    }

    /** fromItems */
    public static Ingredient func_199804_a(IItemProvider... items) {
        return new Ingredient(Arrays.asList(items));
    }

    @Override
    public String toString() {
        return "Ingredient" + items;
    }
}
