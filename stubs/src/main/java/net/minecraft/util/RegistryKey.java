// Plain stand-in for net.minecraft.util.RegistryKey, written for this project.
package net.minecraft.util;

public class RegistryKey<T> {
}
