// Plain stand-in for net.minecraft.loot.LootParameters, written for this project.
package net.minecraft.loot;

import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;

public class LootParameters {
    /** THIS_ENTITY */
    public static final LootParameter<Entity> field_216281_a = new LootParameter<>(new ResourceLocation("this_entity"));
}
