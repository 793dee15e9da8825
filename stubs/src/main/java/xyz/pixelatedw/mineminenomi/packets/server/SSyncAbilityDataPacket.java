// Plain stand-in for xyz.pixelatedw.mineminenomi.packets.server.SSyncAbilityDataPacket, written for this project.
package xyz.pixelatedw.mineminenomi.packets.server;

import xyz.pixelatedw.mineminenomi.data.entity.ability.IAbilityData;

// Tells a client all ability data of an entity.
public class SSyncAbilityDataPacket {
    private final int entityId;
    private final IAbilityData data;

    public SSyncAbilityDataPacket(int entityId, IAbilityData data) {
        this.entityId = entityId;
        this.data = data;
    }

    @Override
    public String toString() {
        return "SSyncAbilityDataPacket[" + this.entityId + "]";
    }
}
