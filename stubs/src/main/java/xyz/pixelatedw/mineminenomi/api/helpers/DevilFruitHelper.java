// Plain stand-in for xyz.pixelatedw.mineminenomi.api.helpers.DevilFruitHelper, written for this project.
package xyz.pixelatedw.mineminenomi.api.helpers;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import xyz.pixelatedw.mineminenomi.items.AkumaNoMiItem;

/** Devil fruit checks. */
public class DevilFruitHelper {
    /** How many fruits one player may carry. */
    public static final int INVENTORY_LIMIT = 1;

    public static boolean hasDFLimitInInventory(PlayerEntity player) {
        int count = 0;
        for (int i = 0; i < player.field_71071_by.func_70302_i_(); i++) {
            ItemStack stack = player.field_71071_by.func_70301_a(i);
            if (!stack.func_190926_b() && stack.func_77973_b() instanceof AkumaNoMiItem) {
                count++;
            }
        }
        return count >= INVENTORY_LIMIT;
    }

    /** Blocks between the entity and the first solid block below it. */
    public static double getDifferenceToFloor(Entity entity) {
        BlockPos pos = entity.func_233580_cy_();
        int y = pos.func_177956_o();
        while (y > 0 && entity.field_70170_p.func_175623_d(new BlockPos(pos.func_177958_n(), y - 1, pos.func_177952_p()))) {
            y--;
        }
        return entity.func_226278_cu_() - y;
    }
}
