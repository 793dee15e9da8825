// Plain stand-in for xyz.pixelatedw.mineminenomi.entities.mobs.bandits.AbstractBanditEntity, written for this project.
package xyz.pixelatedw.mineminenomi.entities.mobs.bandits;

import net.minecraft.entity.EntityType;
import net.minecraft.world.World;
import xyz.pixelatedw.mineminenomi.entities.mobs.OPEntity;

// A bandit.
public abstract class AbstractBanditEntity extends OPEntity {
    protected AbstractBanditEntity(EntityType type, World world) {
        super(type, world);
    }
}
