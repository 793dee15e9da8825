// Plain stand-in for net.minecraft.tileentity.ChestTileEntity, written for this project.
package net.minecraft.tileentity;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;

/** A chest's 27 slots. The stand-in keeps no tile entity types for vanilla blocks, so its type is null. */
public class ChestTileEntity extends TileEntity implements IInventory {
    private final NonNullList<ItemStack> items = NonNullList.func_191197_a(27, ItemStack.field_190927_a);

    public ChestTileEntity() {
        super(null);
    }

    @Override
    public int func_70302_i_() {
        return this.items.size();
    }

    @Override
    public void func_70299_a(int index, ItemStack stack) {
        this.items.set(index, stack);
        this.func_70296_d();
    }

    @Override
    public ItemStack func_70304_b(int index) {
        ItemStack stack = this.items.get(index);
        this.items.set(index, ItemStack.field_190927_a);
        return stack;
    }
}
