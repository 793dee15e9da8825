// Plain stand-in for net.minecraft.world.biome.Biome, written for this project.
package net.minecraft.world.biome;

/**
 * Holds only a category; no climate, colours or spawn settings.
 */
public class Biome {
    private final Biome.Category category;

    public Biome(Biome.Category category) {
        this.category = category;
    }

    public Biome.Category func_201856_r() {
        return category;
    }

    @Override
    public String toString() {
        return "Biome{" + category + "}";
    }

    public enum Category {
        PLAINS,
        OCEAN,
        RIVER,
        BEACH,
        SWAMP
    }
}
