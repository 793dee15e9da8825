// Plain stand-in for net.minecraftforge.registries.RegistryBuilder, written for this project.
package net.minecraftforge.registries;

public class RegistryBuilder {
}
