// Plain stand-in for net.minecraftforge.common.capabilities.ICapabilitySerializable, written for this project.
package net.minecraftforge.common.capabilities;

import net.minecraft.nbt.INBT;

/** A provider whose state is saved to and loaded from NBT with its owner. */
public interface ICapabilitySerializable<T extends INBT> extends ICapabilityProvider {
    T serializeNBT();

    void deserializeNBT(T nbt);
}
