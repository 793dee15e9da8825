// Plain stand-in for xyz.pixelatedw.mineminenomi.data.world.OFPWWorldData, written for this project.
package xyz.pixelatedw.mineminenomi.data.world;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.util.ResourceLocation;
import xyz.pixelatedw.mineminenomi.api.OneFruitEntry;

/** The world's record of one-fruit entries. */
public class OFPWWorldData {
    /**
     * Held in memory only, never saved; the mod stores this record in the world's save data.
     */
    private static final OFPWWorldData INSTANCE = new OFPWWorldData();
    private final Map<ResourceLocation, OneFruitEntry> entries = new LinkedHashMap<>();

    public static OFPWWorldData get() {
        return INSTANCE;
    }

    public void updateOneFruit(ResourceLocation fruit, UUID owner, OneFruitEntry.Status status, String reason) {
        this.entries.put(fruit, new OneFruitEntry(fruit, owner, status, reason));
    }

    @Nullable
    public OneFruitEntry getOneFruitEntry(ResourceLocation fruit) {
        return this.entries.get(fruit);
    }
}
