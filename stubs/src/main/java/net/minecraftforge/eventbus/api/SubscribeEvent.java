// Plain stand-in for net.minecraftforge.eventbus.api.SubscribeEvent, written for this project.
package net.minecraftforge.eventbus.api;

public class SubscribeEvent {
}
