// Plain stand-in for net.minecraft.enchantment.EnchantmentHelper, written for this project.
package net.minecraft.enchantment;

public class EnchantmentHelper {
}
