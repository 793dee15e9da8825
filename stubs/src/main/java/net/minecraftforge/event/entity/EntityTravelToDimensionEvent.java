// Plain stand-in for net.minecraftforge.event.entity.EntityTravelToDimensionEvent, written for this project.
package net.minecraftforge.event.entity;

import net.minecraft.entity.Entity;

/** Fired before an entity leaves its world for another; the entity still stands in the old one. */
public class EntityTravelToDimensionEvent extends EntityEvent {
    public EntityTravelToDimensionEvent(Entity entity) {
        super(entity);
    }
}
