// Plain stand-in for net.minecraft.enchantment.EnchantmentHelper, written for this project.
package net.minecraft.enchantment;

import net.minecraft.entity.CreatureAttribute;
import net.minecraft.entity.LivingEntity;
import net.minecraft.item.ItemStack;

/**
 * Enchantments are not modelled: nothing here puts one on a stack, so every stack is unenchanted
 * and the bonuses below are those of an unenchanted stack.
 */
public class EnchantmentHelper {
    /** getModifierForCreature: extra damage from Sharpness and the like. */
    public static float func_152377_a(ItemStack stack, CreatureAttribute attribute) {
        return 0.0F;
    }

    /** getKnockbackModifier: Knockback level of the held item. */
    public static int func_77501_a(LivingEntity entity) {
        return 0;
    }
}
