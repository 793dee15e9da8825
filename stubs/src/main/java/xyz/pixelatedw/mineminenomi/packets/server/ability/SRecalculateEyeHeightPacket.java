// Plain stand-in for xyz.pixelatedw.mineminenomi.packets.server.ability.SRecalculateEyeHeightPacket, written for this project.
package xyz.pixelatedw.mineminenomi.packets.server.ability;

// Tells clients to recompute an entity's eye height after its size changed.
public class SRecalculateEyeHeightPacket {
    private final int entityId;

    public SRecalculateEyeHeightPacket(int entityId) {
        this.entityId = entityId;
    }

    @Override
    public String toString() {
        return "SRecalculateEyeHeightPacket[" + this.entityId + "]";
    }
}
