// Plain stand-in for net.minecraft.item.ItemUseContext, written for this project.
package net.minecraft.item;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.world.World;

/** A use of an item on a block by a player. */
public class ItemUseContext {
    private final World world;
    private final ItemStack stack;
    private final BlockRayTraceResult hit;

    public ItemUseContext(PlayerEntity player, Hand hand, BlockRayTraceResult hit) {
        this.world = player.field_70170_p;
        this.stack = player.func_184586_b(hand);
        this.hit = hit;
    }

    /** getWorld */
    public World func_195991_k() {
        return world;
    }

    /** getPos */
    public BlockPos func_195995_a() {
        return hit.func_216350_a();
    }

    /** getItem */
    public ItemStack func_195996_i() {
        return stack;
    }
}
