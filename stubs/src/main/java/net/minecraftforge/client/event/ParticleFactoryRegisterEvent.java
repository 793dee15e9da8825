// Plain stand-in for net.minecraftforge.client.event.ParticleFactoryRegisterEvent, written for this project.
package net.minecraftforge.client.event;

public class ParticleFactoryRegisterEvent {
}
