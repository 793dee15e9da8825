// Plain stand-in for net.minecraftforge.common.loot.GlobalLootModifierSerializer, written for this project.
package net.minecraftforge.common.loot;

import com.google.gson.JsonObject;

import net.minecraft.loot.conditions.ILootCondition;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistryEntry;

/** Reads a loot modifier from its JSON file and writes it back; registered by name. */
public abstract class GlobalLootModifierSerializer<T extends LootModifier> extends ForgeRegistryEntry<GlobalLootModifierSerializer<?>> {
    public abstract T read(ResourceLocation location, JsonObject object, ILootCondition[] ailootcondition);

    public abstract JsonObject write(T instance);
}
