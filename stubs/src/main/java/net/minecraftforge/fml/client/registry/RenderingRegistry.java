// Plain stand-in for net.minecraftforge.fml.client.registry.RenderingRegistry, written for this project.
package net.minecraftforge.fml.client.registry;

public class RenderingRegistry {
}
