// Plain stand-in for net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent, written for this project.
package net.minecraftforge.fml.event.lifecycle;

import java.util.concurrent.CompletableFuture;

import net.minecraftforge.eventbus.api.Event;

/** Fired on the mod bus after registration. Work handed to enqueueWork runs on the calling thread. */
public class FMLCommonSetupEvent extends Event {
    public CompletableFuture<Void> enqueueWork(Runnable work) {
        work.run();
        return CompletableFuture.completedFuture(null);
    }
}
