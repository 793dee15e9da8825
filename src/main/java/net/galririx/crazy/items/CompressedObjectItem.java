/*
 * Item that stores a compressed object and fires it when used. On right-click the server asks
 * CompressedObjectHelper to fire whatever the held stack stores, and a successful shot uses up one
 * item unless the player is in creative mode. The tooltip reads the stored kind and display text
 * from the same helper, but only when that helper reports the stack as compressed.
 */
package net.galririx.crazy.items;

import java.util.List;

import javax.annotation.Nullable;

import net.galririx.crazy.abilities.asshuku.CompressedObjectHelper;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemGroup;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ActionResult;
import net.minecraft.util.Hand;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.World;

public class CompressedObjectItem extends Item {

    public CompressedObjectItem() {
        super(new Properties()
                .func_200916_a(ItemGroup.field_78037_j)
                .func_200917_a(64)
        );
    }
    
    public CompressedObjectItem(Properties properties) {
        super(properties);
    }

    @Override
    public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity player, Hand hand) {
        ItemStack stack = player.func_184586_b(hand);
        
        // Firing and shrinking happen only on the logical server, so the client never consumes the
        // stack on its own.
        if (!world.field_72995_K) {
            boolean fired = CompressedObjectHelper.fireCompressed(player, stack);
            // A failed fire leaves the stack whole, and creative players keep it either way.
            if (fired && !player.field_71075_bZ.field_75098_d) {
                stack.func_190918_g(1);
            }
        }
        
        return ActionResult.func_226248_a_(stack);
    }

    @Override
    public void func_77624_a(ItemStack stack, @Nullable World world, List<ITextComponent> tooltip, ITooltipFlag flag) {
        // Stacks with nothing compressed get no extra lines, only the default tooltip from super.
        if (CompressedObjectHelper.isCompressed(stack)) {
            String kind = CompressedObjectHelper.getKind(stack);
            String stored = CompressedObjectHelper.getDisplay(stack);
            tooltip.add(new StringTextComponent("Stored: " + stored));
            tooltip.add(new StringTextComponent("Type: " + kind));
            tooltip.add(new StringTextComponent("Right-click to decompress and fire."));
        }
        super.func_77624_a(stack, world, tooltip, flag);
    }
}
