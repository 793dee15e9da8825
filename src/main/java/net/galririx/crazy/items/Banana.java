/*
 * Food item in the mod's misc creative tab that stacks to 64 and is eaten with the CrazyFoods
 * BANANA food values.
 */
package net.galririx.crazy.items;

import net.galririx.crazy.init.CrazyFoods;
import net.minecraft.item.Item;

import xyz.pixelatedw.mineminenomi.init.ModCreativeTabs;

public class Banana extends Item {
    public Banana() {
        super(new Properties().func_200916_a(ModCreativeTabs.MISC).func_200917_a(64).func_221540_a(CrazyFoods.BANANA));
    }
}
