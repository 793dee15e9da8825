// Plain stand-in for net.minecraft.loot.LootTableManager, written for this project.
package net.minecraft.loot;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Loads loot tables as the game does from data packs: data/<namespace>/loot_tables/<path>.json on the
 * classpath, reading "pools" with "rolls" and item "entries" ("name", "weight", a "set_count"
 * function's "count"). A missing table is empty.
 */
public class LootTableManager {
    private final Map<ResourceLocation, LootTable> tables = new HashMap<>();

    /** getLootTableFromLocation */
    public LootTable func_186521_a(ResourceLocation id) {
        // Tables load lazily from the classpath on first request and stay cached; the game loads
        // them all from data packs on reload.
        return tables.computeIfAbsent(id, LootTableManager::load);
    }

    private static LootTable load(ResourceLocation id) {
        String path = "data/" + id.func_110624_b() + "/loot_tables/" + id.func_110623_a() + ".json";
        InputStream in = LootTableManager.class.getClassLoader().getResourceAsStream(path);
        if (in == null) {
            return new LootTable(id, Collections.emptyList());
        }
        List<LootTable.Pool> pools = new ArrayList<>();
        try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            JsonObject root = JsonParser.parseReader(reader).getAsJsonObject();
            if (root.has("pools")) {
                for (JsonElement p : root.getAsJsonArray("pools")) {
                    JsonObject pool = p.getAsJsonObject();
                    List<LootTable.Entry> entries = new ArrayList<>();
                    for (JsonElement e : pool.getAsJsonArray("entries")) {
                        JsonObject entry = e.getAsJsonObject();
                        Item item = entry.has("name") ? ForgeRegistries.ITEMS.getValue(new ResourceLocation(entry.get("name").getAsString())) : null;
                        if (item != null) {
                            entries.add(new LootTable.Entry(item, entry.has("weight") ? entry.get("weight").getAsInt() : 1, count(entry)));
                        }
                    }
                    // A range given for rolls fails here and aborts the whole table; the game
                    // accepts ranges.
                    pools.add(new LootTable.Pool(pool.has("rolls") ? pool.get("rolls").getAsInt() : 1, entries));
                }
            }
        } catch (Exception e) {
            // A broken table throws here; the game logs the error and leaves that table out.
            throw new IllegalStateException("Could not read loot table " + id, e);
        }
        return new LootTable(id, pools);
    }

    private static int count(JsonObject entry) {
        if (entry.has("functions")) {
            for (JsonElement f : entry.getAsJsonArray("functions")) {
                JsonObject fn = f.getAsJsonObject();
                if (fn.get("function").getAsString().endsWith("set_count") && fn.get("count").isJsonPrimitive()) {
                    return fn.get("count").getAsInt();
                }
            }
        }
        return 1;
    }
}
