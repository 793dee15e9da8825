// Plain stand-in for net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent, written for this project.
package net.minecraftforge.fml.event.lifecycle;

public class FMLCommonSetupEvent {
}
