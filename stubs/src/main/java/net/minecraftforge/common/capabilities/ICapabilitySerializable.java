// Plain stand-in for net.minecraftforge.common.capabilities.ICapabilitySerializable, written for this project.
package net.minecraftforge.common.capabilities;

public interface ICapabilitySerializable<T> {
}
