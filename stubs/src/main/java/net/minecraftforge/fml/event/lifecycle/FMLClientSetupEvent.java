// Plain stand-in for net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent, written for this project.
package net.minecraftforge.fml.event.lifecycle;

import net.minecraftforge.eventbus.api.Event;

/** Fired on the mod bus after common setup, on the client only. */
public class FMLClientSetupEvent extends Event {
}
