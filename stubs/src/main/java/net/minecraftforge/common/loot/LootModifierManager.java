// Plain stand-in for Forge's loot modifier manager, written for this project: it reads the global
// loot modifiers named in data/forge/loot_modifiers/global_loot_modifiers.json on the class path
// and lets each modify the loot a table generates.
package net.minecraftforge.common.loot;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.item.ItemStack;
import net.minecraft.loot.LootContext;
import net.minecraft.loot.conditions.ILootCondition;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.RegistryManager;

public class LootModifierManager {
    private static List<LootModifier> modifiers;

    public static List<ItemStack> modifyLoot(List<ItemStack> loot, LootContext context) {
        for (LootModifier modifier : modifiers())
            loot = modifier.apply(loot, context);
        return loot;
    }

    private static synchronized List<LootModifier> modifiers() {
        if (modifiers != null)
            return modifiers;
        List<LootModifier> loaded = new ArrayList<>();
        // Reads this one class-path file once and keeps the result for good, unlike Forge, which
        // builds the list from every data pack on each data reload and honours the file's replace
        // flag.
        JsonObject global = read("data/forge/loot_modifiers/global_loot_modifiers.json");
        if (global != null) {
            for (JsonElement entry : global.getAsJsonArray("entries")) {
                ResourceLocation name = new ResourceLocation(entry.getAsString());
                JsonObject json = read("data/" + name.func_110624_b() + "/loot_modifiers/" + name.func_110623_a() + ".json");
                GlobalLootModifierSerializer<?> serializer = json == null ? null
                        : RegistryManager.ACTIVE.getRegistry(GlobalLootModifierSerializer.class).getValue(new ResourceLocation(json.get("type").getAsString()));
                if (serializer == null)
                    throw new IllegalStateException("unknown loot modifier " + name);
                // The conditions are always an empty array here, whereas Forge parses the JSON's
                // conditions array and passes it to the serializer.
                loaded.add(serializer.read(name, json, new ILootCondition[0]));
            }
        }
        return modifiers = loaded;
    }

    private static JsonObject read(String path) {
        InputStream in = LootModifierManager.class.getClassLoader().getResourceAsStream(path);
        if (in == null)
            return null;
        try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException("could not read " + path, e);
        }
    }
}
