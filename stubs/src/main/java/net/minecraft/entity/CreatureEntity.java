// Plain stand-in for net.minecraft.entity.CreatureEntity, written for this project.
package net.minecraft.entity;

import net.minecraft.world.World;

public class CreatureEntity extends MobEntity {
    protected CreatureEntity(EntityType<? extends CreatureEntity> type, World world) {
        super(type, world);
    }
}
