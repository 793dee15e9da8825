// Plain stand-in for net.minecraftforge.fml.common.registry.IEntityAdditionalSpawnData, written for this project.
package net.minecraftforge.fml.common.registry;

import net.minecraft.network.PacketBuffer;

/** Extra data an entity writes into its spawn packet and reads back on the client. */
public interface IEntityAdditionalSpawnData {
    void writeSpawnData(PacketBuffer buffer);

    void readSpawnData(PacketBuffer additionalData);
}
