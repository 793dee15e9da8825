// Plain stand-in for xyz.pixelatedw.mineminenomi.entities.mobs.pirates.AbstractPirateEntity, written for this project.
package xyz.pixelatedw.mineminenomi.entities.mobs.pirates;

import net.minecraft.entity.EntityType;
import net.minecraft.world.World;
import xyz.pixelatedw.mineminenomi.entities.mobs.OPEntity;

// A pirate.
public abstract class AbstractPirateEntity extends OPEntity {
    protected AbstractPirateEntity(EntityType type, World world) {
        super(type, world);
    }
}
