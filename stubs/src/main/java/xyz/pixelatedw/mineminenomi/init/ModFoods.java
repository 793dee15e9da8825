// Plain stand-in for xyz.pixelatedw.mineminenomi.init.ModFoods, written for this project.
package xyz.pixelatedw.mineminenomi.init;

import net.minecraft.item.Food;

public class ModFoods {
    public static final Food COLA = new Food.Builder().func_221456_a(2).func_221454_a(0.2F).func_221453_d();
}
