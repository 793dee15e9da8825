// Plain stand-in for net.minecraftforge.common.util.ITeleporter, written for this project.
package net.minecraftforge.common.util;

import java.util.function.Function;

import net.minecraft.entity.Entity;
import net.minecraft.world.server.ServerWorld;

/** Places an entity in the destination world during a dimension change. */
public interface ITeleporter {
    /** repositionEntity moves the entity into destWorld (true: also search for a portal) and returns it. */
    default Entity placeEntity(Entity entity, ServerWorld currentWorld, ServerWorld destWorld, float yaw, Function<Boolean, Entity> repositionEntity) {
        return repositionEntity.apply(true);
    }
}
