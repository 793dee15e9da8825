// Plain stand-in for net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext, written for this project.
package net.minecraftforge.fml.javafmlmod;

import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;

/** One context per mod; a loader makes the mod's context current while it constructs the mod. */
public class FMLJavaModLoadingContext {
    private static FMLJavaModLoadingContext current = new FMLJavaModLoadingContext("default");

    private final IEventBus modEventBus;

    public FMLJavaModLoadingContext(String modId) {
        this.modEventBus = new EventBus("mod:" + modId);
    }

    public static FMLJavaModLoadingContext get() {
        return current;
    }

    /** For a loader: make the given mod's context the one get() returns. */
    public static void setCurrent(FMLJavaModLoadingContext context) {
        current = context;
    }

    public IEventBus getModEventBus() {
        return modEventBus;
    }
}
