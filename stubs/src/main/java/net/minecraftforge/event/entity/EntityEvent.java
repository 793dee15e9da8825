// Plain stand-in for net.minecraftforge.event.entity.EntityEvent, written for this project.
package net.minecraftforge.event.entity;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntitySize;
import net.minecraft.entity.Pose;
import net.minecraftforge.eventbus.api.Event;

public class EntityEvent extends Event {
    private final Entity entity;

    public EntityEvent(Entity entity) {
        this.entity = entity;
    }

    public Entity getEntity() {
        return entity;
    }

    /** Fired when an entity's size is (re)computed for a pose. */
    public static class Size extends EntityEvent {
        public Size(Entity entity, Pose pose, EntitySize size, float defaultEyeHeight) {
            super(entity);
        }
    }
}
