// Plain stand-in for net.minecraftforge.registries.RegistryManager, written for this project.
package net.minecraftforge.registries;

public class RegistryManager {
}
