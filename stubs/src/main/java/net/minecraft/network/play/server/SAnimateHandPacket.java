// Plain stand-in for net.minecraft.network.play.server.SAnimateHandPacket, written for this project.
package net.minecraft.network.play.server;

import net.minecraft.entity.Entity;
import net.minecraft.network.IPacket;

/** Tells clients to play an animation (0 = swing main arm) of an entity. */
public class SAnimateHandPacket implements IPacket<Object> {
    private final int entityId;
    private final int type;

    public SAnimateHandPacket(Entity entity, int type) {
        this.entityId = entity.func_145782_y();
        this.type = type;
    }

    @Override
    public String toString() {
        return "SAnimateHandPacket{entity=" + entityId + ", type=" + type + "}";
    }
}
