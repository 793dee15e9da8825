// Plain stand-in for xyz.pixelatedw.mineminenomi.entities.mobs.ability.NightmareSoldierEntity, written for this project.
package xyz.pixelatedw.mineminenomi.entities.mobs.ability;

import net.minecraft.entity.EntityType;
import net.minecraft.world.World;
import xyz.pixelatedw.mineminenomi.entities.mobs.OPEntity;

// A soldier summoned by an ability.
public class NightmareSoldierEntity extends OPEntity {
    protected NightmareSoldierEntity(EntityType type, World world) {
        super(type, world);
    }
}
