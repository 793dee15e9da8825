/*
 * Holds the banana's food values, built with 5 and 0.3.
 */
package net.galririx.crazy.init;

import net.minecraft.item.Food;

public class CrazyFoods
{
    public static final Food BANANA = new Food.Builder().func_221456_a(5).func_221454_a(0.3F).func_221453_d();
}
