// Plain stand-in for net.minecraft.entity.player.PlayerInventory, written for this project.
package net.minecraft.entity.player;

import java.util.Arrays;
import java.util.List;
import java.util.Set;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;

/** Slots 0-35 main (0-8 hotbar), 36-39 armor, 40 off hand. */
public class PlayerInventory {
    public final NonNullList<ItemStack> field_70462_a = NonNullList.func_191197_a(36, ItemStack.field_190927_a);
    public final NonNullList<ItemStack> field_70460_b = NonNullList.func_191197_a(4, ItemStack.field_190927_a);
    public final NonNullList<ItemStack> field_184439_c = NonNullList.func_191197_a(1, ItemStack.field_190927_a);
    private final List<NonNullList<ItemStack>> allInventories = Arrays.asList(this.field_70462_a, this.field_70460_b,
            this.field_184439_c);
    public final PlayerEntity field_70458_d;
    public int field_70461_c;
    private int timesChanged;

    public PlayerInventory(PlayerEntity player) {
        this.field_70458_d = player;
    }

    public ItemStack func_70448_g() {
        return this.field_70461_c >= 0 && this.field_70461_c < 9 ? this.field_70462_a.get(this.field_70461_c)
                : ItemStack.field_190927_a;
    }

    public int func_70302_i_() {
        return this.field_70462_a.size() + this.field_70460_b.size() + this.field_184439_c.size();
    }

    public int getContainerSize() {
        return this.func_70302_i_();
    }

    public ItemStack func_70301_a(int index) {
        for (NonNullList<ItemStack> list : this.allInventories) {
            if (index < list.size()) {
                return list.get(index);
            }
            index -= list.size();
        }
        return ItemStack.field_190927_a;
    }

    public ItemStack getItem(int index) {
        return this.func_70301_a(index);
    }

    public void func_70299_a(int index, ItemStack stack) {
        for (NonNullList<ItemStack> list : this.allInventories) {
            if (index < list.size()) {
                list.set(index, stack);
                this.func_70296_d();
                return;
            }
            index -= list.size();
        }
    }

    public void setItem(int index, ItemStack stack) {
        this.func_70299_a(index, stack);
    }

    /** decrStackSize: takes up to count items out of the slot and returns them. */
    public ItemStack func_70298_a(int index, int count) {
        ItemStack stack = this.func_70301_a(index);
        if (stack.func_190926_b() || count <= 0) {
            return ItemStack.field_190927_a;
        }
        ItemStack taken = stack.func_77946_l();
        taken.func_190920_e(Math.min(count, stack.func_190916_E()));
        stack.func_190918_g(taken.func_190916_E());
        if (stack.func_190926_b()) {
            this.func_70299_a(index, ItemStack.field_190927_a);
        }
        this.func_70296_d();
        return taken;
    }

    /** addItemStackToInventory: tops up stacks of the same item, then fills empty main slots. */
    public boolean func_70441_a(ItemStack stack) {
        if (stack.func_190926_b()) {
            return false;
        }
        for (int i = 0; i < this.field_70462_a.size() && !stack.func_190926_b(); i++) {
            ItemStack slot = this.field_70462_a.get(i);
            // This matches by item alone, ignoring tags, and skips Minecraft's first try at the
            // held and off-hand slots.
            if (!slot.func_190926_b() && slot.func_77973_b() == stack.func_77973_b()) {
                int room = slot.func_77976_d() - slot.func_190916_E();
                int moved = Math.min(room, stack.func_190916_E());
                if (moved > 0) {
                    slot.func_190917_f(moved);
                    stack.func_190918_g(moved);
                }
            }
        }
        for (int i = 0; i < this.field_70462_a.size() && !stack.func_190926_b(); i++) {
            if (this.field_70462_a.get(i).func_190926_b()) {
                // The whole rest goes into one slot even past the max stack size, where Minecraft
                // splits it.
                this.field_70462_a.set(i, stack.func_77946_l());
                stack.func_190920_e(0);
            }
        }
        this.func_70296_d();
        return stack.func_190926_b();
    }

    public boolean add(ItemStack stack) {
        return this.func_70441_a(stack);
    }

    /** deleteStack: empties the slot that holds this very stack. */
    public void func_184437_d(ItemStack stack) {
        for (NonNullList<ItemStack> list : this.allInventories) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i) == stack) {
                    list.set(i, ItemStack.field_190927_a);
                    this.func_70296_d();
                    return;
                }
            }
        }
    }

    /** hasAny: whether some non-empty slot holds one of the items. */
    public boolean func_213902_a(Set<Item> items) {
        for (NonNullList<ItemStack> list : this.allInventories) {
            for (ItemStack stack : list) {
                if (!stack.func_190926_b() && items.contains(stack.func_77973_b())) {
                    return true;
                }
            }
        }
        return false;
    }

    public void func_70296_d() {
        this.timesChanged++;
    }
}
