// Plain stand-in for xyz.pixelatedw.mineminenomi.api.abilities.components.ItemSpawnComponent, written for this project.
package xyz.pixelatedw.mineminenomi.api.abilities.components;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;

/** Gives the user an item: into a player's inventory, else dropped at its feet. */
public class ItemSpawnComponent extends AbilityComponent<IAbility> {
    public ItemSpawnComponent(IAbility ability) {
        super(ability);
    }

    public void spawnItem(LivingEntity entity, ItemStack stack) {
        if (entity instanceof PlayerEntity && ((PlayerEntity) entity).field_71071_by.func_70441_a(stack)) {
            return;
        }
        entity.func_199701_a_(stack);
    }
}
