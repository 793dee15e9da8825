// Plain stand-in for net.minecraftforge.fml.client.registry.IRenderFactory, written for this project.
package net.minecraftforge.fml.client.registry;

public interface IRenderFactory<T> {
}
