// Plain stand-in for net.minecraft.entity.item.ItemEntity, written for this project.
package net.minecraft.entity.item;

import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.tags.FluidTags;
import net.minecraft.world.World;

/** A dropped stack: falls, waits out its pickup delay, goes to a player who touches it, despawns at 6000 ticks. */
public class ItemEntity extends Entity {
    private static final EntityType<ItemEntity> TYPE = EntityType.Builder.func_220322_a(
            (EntityType.IFactory<ItemEntity>) ItemEntity::new, EntityClassification.MISC)
            .func_220321_a(0.25F, 0.25F).func_206830_a("minecraft:item");

    private ItemStack stack = ItemStack.field_190927_a;
    private int pickupDelay;
    private int age;

    public ItemEntity(EntityType<? extends ItemEntity> type, World world) {
        super(type, world);
    }

    public ItemEntity(World world, double x, double y, double z, ItemStack stack) {
        this(TYPE, world);
        this.func_70107_b(x, y, z);
        this.stack = stack;
    }

    public ItemStack func_92059_d() {
        return this.stack;
    }

    public void func_174867_a(int ticks) {
        this.pickupDelay = ticks;
    }

    public void func_174869_p() {
        this.pickupDelay = 0;
    }

    public boolean func_180799_ab() {
        return this.isInFluid(FluidTags.field_206960_b);
    }

    @Override
    public void func_70071_h_() {
        if (!this.stack.func_190926_b() && this.stack.func_77973_b().onEntityItemUpdate(this.stack, this)) {
            return;
        }
        super.func_70071_h_();
        // Every delay counts down here, whereas Minecraft never counts down a delay of 32767,
        // which blocks pickup.
        if (this.pickupDelay > 0) {
            this.pickupDelay--;
        }
        if (++this.age >= 6000 || this.stack.func_190926_b()) {
            this.func_70106_y();
            return;
        }
        // Live players within a block take the stack here, and nearby dropped stacks are never
        // merged as Minecraft merges them.
        if (this.pickupDelay == 0 && this.field_70170_p != null && !this.field_70170_p.field_72995_K) {
            List<PlayerEntity> players = this.field_70170_p.func_175647_a(PlayerEntity.class,
                    this.func_174813_aQ().func_186662_g(1.0D), p -> p.func_70089_S());
            for (PlayerEntity player : players) {
                player.field_71071_by.func_70441_a(this.stack);
                if (this.stack.func_190926_b()) {
                    this.func_70106_y();
                    break;
                }
            }
        }
    }
}
