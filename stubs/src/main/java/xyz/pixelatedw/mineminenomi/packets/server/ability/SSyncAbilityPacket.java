// Plain stand-in for xyz.pixelatedw.mineminenomi.packets.server.ability.SSyncAbilityPacket, written for this project.
package xyz.pixelatedw.mineminenomi.packets.server.ability;

import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;

// Tells a client the current state of one ability of an entity.
public class SSyncAbilityPacket {
    private final int entityId;
    private final IAbility ability;

    public SSyncAbilityPacket(int entityId, IAbility ability) {
        this.entityId = entityId;
        this.ability = ability;
    }

    @Override
    public String toString() {
        return "SSyncAbilityPacket[" + this.entityId + ", " + this.ability + "]";
    }
}
