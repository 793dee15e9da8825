/*
 * Single-stack item tied to a domain instance kept by CrazyDomainManager. While the item lies
 * dropped, each server update of its item entity is handed to the manager. Used on a chest on the
 * server, it looks up the domain for the stack, spawns that domain's random blocks and consumes
 * the item.
 */
package net.galririx.crazy.items;

import net.galririx.crazy.helpers.CrazyDomainManager;
import net.minecraft.block.Blocks;
import net.minecraft.entity.Entity;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemGroup;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemUseContext;
import net.minecraft.util.ActionResultType;
import net.minecraft.world.World;

public class PocketDomainItem extends Item {

    public PocketDomainItem() {
        super(new Properties()
                .func_200916_a(ItemGroup.field_78026_f)
                .func_200917_a(1));
    }

    @Override
    public boolean onEntityItemUpdate(ItemStack stack, ItemEntity entity) {
        if (!entity.field_70170_p.field_72995_K) {
            CrazyDomainManager.handleDroppedPocketDomain(entity);
        }
        // Returning false lets the normal item entity update run after the manager call.
        return false;
    }
    
    @Override
    public ActionResultType func_195939_a(ItemUseContext context) {
        World world = context.func_195991_k();
        // Both the server check and the chest check must hold; any other block, or the client,
        // goes straight to the default use.
        if (!world.field_72995_K && world.func_180495_p(context.func_195995_a()).func_177230_c() == Blocks.field_150486_ae) {
            CrazyDomainManager.DomainInstance domain = CrazyDomainManager.getDomainFromItem(context.func_195996_i());
            // When no domain matches the stack, the use falls back to the default behaviour and
            // the item is kept.
            if (domain != null) {
                domain.spawnRandomBlocks();
                
                context.func_195996_i().func_190918_g(1);
                
                return ActionResultType.SUCCESS;
            }
        }
        
        return super.func_195939_a(context);
    }
    
    @Override
    public void func_77663_a(ItemStack stack, World world, Entity entity, int slot, boolean selected) {
        super.func_77663_a(stack, world, entity, slot, selected);
    }
}
