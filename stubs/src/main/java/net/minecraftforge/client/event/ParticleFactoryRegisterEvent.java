// Plain stand-in for net.minecraftforge.client.event.ParticleFactoryRegisterEvent, written for this project.
package net.minecraftforge.client.event;

import net.minecraftforge.eventbus.api.Event;

/** Fired on the mod bus on the client once particle types are registered. */
public class ParticleFactoryRegisterEvent extends Event {
}
