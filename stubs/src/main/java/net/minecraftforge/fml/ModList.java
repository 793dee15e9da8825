// Plain stand-in for net.minecraftforge.fml.ModList, written for this project.
package net.minecraftforge.fml;

import java.util.LinkedHashSet;
import java.util.Set;

/** The ids of the loaded mods; the loader adds each mod it loads. */
public class ModList {
    private static final ModList INSTANCE = new ModList();

    private final Set<String> loaded = new LinkedHashSet<>();

    public static ModList get() {
        return INSTANCE;
    }

    public synchronized boolean isLoaded(String modId) {
        return loaded.contains(modId);
    }

    public synchronized void addLoaded(String modId) {
        loaded.add(modId);
    }
}
