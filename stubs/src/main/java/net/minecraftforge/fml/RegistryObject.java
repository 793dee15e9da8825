// Plain stand-in for net.minecraftforge.fml.RegistryObject, written for this project.
package net.minecraftforge.fml;

public class RegistryObject<T> {
}
