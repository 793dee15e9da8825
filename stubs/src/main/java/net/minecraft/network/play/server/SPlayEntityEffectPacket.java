// Plain stand-in for net.minecraft.network.play.server.SPlayEntityEffectPacket, written for this project.
package net.minecraft.network.play.server;

import net.minecraft.network.IPacket;
import net.minecraft.potion.EffectInstance;

/** Tells a client that an entity has an effect. */
public class SPlayEntityEffectPacket implements IPacket<Object> {
    private final int entityId;
    private final EffectInstance effect;

    public SPlayEntityEffectPacket(int entityId, EffectInstance effect) {
        this.entityId = entityId;
        this.effect = effect;
    }

    @Override
    public String toString() {
        return "SPlayEntityEffectPacket{entity=" + entityId + ", effect=" + effect + "}";
    }
}
