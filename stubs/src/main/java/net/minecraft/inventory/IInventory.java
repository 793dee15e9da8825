// Plain stand-in for net.minecraft.inventory.IInventory, written for this project.
package net.minecraft.inventory;

import net.minecraft.item.ItemStack;

/** A fixed row of item slots, such as a chest's. */
public interface IInventory {
    /** getSizeInventory. */
    int func_70302_i_();

    /** setInventorySlotContents. */
    void func_70299_a(int index, ItemStack stack);

    /** removeStackFromSlot: empties the slot and returns what it held. */
    ItemStack func_70304_b(int index);
}
