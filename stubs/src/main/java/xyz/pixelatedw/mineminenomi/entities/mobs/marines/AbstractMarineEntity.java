// Plain stand-in for xyz.pixelatedw.mineminenomi.entities.mobs.marines.AbstractMarineEntity, written for this project.
package xyz.pixelatedw.mineminenomi.entities.mobs.marines;

import net.minecraft.entity.EntityType;
import net.minecraft.world.World;
import xyz.pixelatedw.mineminenomi.entities.mobs.OPEntity;

// A marine.
public abstract class AbstractMarineEntity extends OPEntity {
    protected AbstractMarineEntity(EntityType type, World world) {
        super(type, world);
    }
}
