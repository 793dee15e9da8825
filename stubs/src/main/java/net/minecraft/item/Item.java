// Plain stand-in for net.minecraft.item.Item, written for this project.
package net.minecraft.item;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.ActionResult;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.util.IItemProvider;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;
import net.minecraftforge.registries.ForgeRegistryEntry;

public class Item extends ForgeRegistryEntry<Item> implements IItemProvider {
    private final int maxStackSize;
    private final int maxDamage;
    private final ItemGroup group;
    private final Food food;

    public Item(Properties properties) {
        this.maxStackSize = properties.maxStackSize;
        this.maxDamage = properties.maxDamage;
        this.group = properties.group;
        this.food = properties.food;
    }

    /** isFood */
    public boolean func_219971_r() {
        return food != null;
    }

    /** getFood */
    public Food func_219967_s() {
        return food;
    }

    int maxStackSize() {
        return maxStackSize;
    }

    int maxDamage() {
        return maxDamage;
    }

    /** onItemRightClick: food starts being eaten, anything else passes. */
    public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity player, Hand hand) {
        ItemStack stack = player.func_184586_b(hand);
        if (func_219971_r()) {
            // Starts eating even when the player is full; the game first checks whether the player
            // can eat and returns a failure if not.
            player.func_184598_c(hand);
            return new ActionResult<>(ActionResultType.CONSUME, stack);
        }
        return ActionResult.func_226251_d_(stack);
    }

    /** onItemUse (on a block): passes. */
    public ActionResultType func_195939_a(ItemUseContext context) {
        return ActionResultType.PASS;
    }

    /** getUseDuration: 32 ticks for food, else 0. */
    public int func_77626_a(ItemStack stack) {
        // Every food takes 32 ticks here; the game gives 16 ticks to fast-eating food.
        return func_219971_r() ? 32 : 0;
    }

    /** getUseAction */
    public UseAction func_77661_b(ItemStack stack) {
        return func_219971_r() ? UseAction.EAT : UseAction.NONE;
    }

    /** onItemUseFinish: a food item is used up. */
    public ItemStack func_77654_b(ItemStack stack, World world, LivingEntity entity) {
        if (func_219971_r()) {
            // Eating only removes one item here, even for a creative player, and restores no
            // hunger or saturation and applies no effects; in the game the eater consumes the
            // food.
            stack.func_190918_g(1);
        }
        return stack;
    }

    /** inventoryTick: nothing by default. */
    public void func_77663_a(ItemStack stack, World world, Entity entity, int slot, boolean selected) {
    }

    /** addInformation: no tooltip lines by default. */
    public void func_77624_a(ItemStack stack, @Nullable World world, List<ITextComponent> tooltip, ITooltipFlag flag) {
    }

    /** Forge: called each tick of a dropped item; true skips the normal update. */
    public boolean onEntityItemUpdate(ItemStack stack, ItemEntity entity) {
        return false;
    }

    @Override
    public String toString() {
        return getRegistryName() != null ? getRegistryName().func_110623_a() : getClass().getSimpleName();
    }

    public static class Properties {
        private int maxStackSize = 64;
        private int maxDamage;
        private ItemGroup group;
        private Food food;

        /** group */
        public Properties func_200916_a(ItemGroup group) {
            this.group = group;
            return this;
        }

        /** maxStackSize */
        public Properties func_200917_a(int size) {
            this.maxStackSize = size;
            return this;
        }

        /** maxDamage: a damageable item (see ItemStack.func_222118_a) stacks to 1 */
        public Properties func_200918_c(int maxDamage) {
            this.maxDamage = maxDamage;
            this.maxStackSize = 1;
            return this;
        }

        /** food */
        public Properties func_221540_a(Food food) {
            this.food = food;
            return this;
        }
    }
}
