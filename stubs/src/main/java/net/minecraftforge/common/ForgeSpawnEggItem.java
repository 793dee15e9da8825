// Plain stand-in for net.minecraftforge.common.ForgeSpawnEggItem, written for this project.
package net.minecraftforge.common;

import java.util.function.Supplier;

import net.minecraft.entity.EntityType;
import net.minecraft.item.Item;

/** A spawn egg for an entity type that may be registered after the egg is made. */
public class ForgeSpawnEggItem extends Item {
    public ForgeSpawnEggItem(Supplier<? extends EntityType<?>> type, int primaryColor, int secondaryColor, Item.Properties props) {
        super(props);
    }
}
