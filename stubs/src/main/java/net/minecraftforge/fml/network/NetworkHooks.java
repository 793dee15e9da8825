// Plain stand-in for net.minecraftforge.fml.network.NetworkHooks, written for this project.
package net.minecraftforge.fml.network;

import net.minecraft.entity.Entity;
import net.minecraft.network.IPacket;
import net.minecraft.network.PacketBuffer;
import net.minecraftforge.fml.common.registry.IEntityAdditionalSpawnData;

public class NetworkHooks {
    /** The packet that spawns the entity on a client, carrying its extra spawn data. */
    public static IPacket<?> getEntitySpawningPacket(Entity entity) {
        return new SpawnEntity(entity);
    }

    /** Holds the entity and the bytes of IEntityAdditionalSpawnData.writeSpawnData. */
    public static class SpawnEntity implements IPacket<Object> {
        private final Entity entity;
        private final PacketBuffer additionalData;

        SpawnEntity(Entity entity) {
            this.entity = entity;
            if (entity instanceof IEntityAdditionalSpawnData) {
                additionalData = new PacketBuffer();
                ((IEntityAdditionalSpawnData) entity).writeSpawnData(additionalData);
            } else {
                additionalData = null;
            }
        }

        @Override
        public String toString() {
            return "SpawnEntity[" + entity + (additionalData != null ? ", with additional spawn data" : "") + "]";
        }
    }
}
