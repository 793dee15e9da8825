// Plain stand-in for net.minecraftforge.registries.IForgeRegistryEntry, written for this project.
package net.minecraftforge.registries;

public interface IForgeRegistryEntry<T> {
}
