// Plain stand-in for net.minecraftforge.registries.IForgeRegistry, written for this project.
package net.minecraftforge.registries;

public interface IForgeRegistry<T> {
}
