// Plain stand-in for net.minecraftforge.common.capabilities.Capability, written for this project.
package net.minecraftforge.common.capabilities;

public class Capability<T> {
}
